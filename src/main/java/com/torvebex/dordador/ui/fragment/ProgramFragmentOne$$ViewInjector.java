/*
 * Binds the fragment's imageView field to the view with id imageView, which must exist in the
 * source, and sets the field back to null on reset.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ProgramFragmentOne$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProgramFragmentOne target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(ProgramFragmentOne target) {
    target.imageView = null;
  }
}
