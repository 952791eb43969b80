/*
 * Binds the five view fields of ProgramFragmentTwo to views looked up by resource id in a source
 * object, and clears them again. inject must run once the fragment's layout exists and before any
 * field is read; reset belongs after those views are released.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.CenterTextView;

public class ProgramFragmentTwo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.ProgramFragmentTwo target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field name, when the source has no view with that
    // id; each cast fails if the layout puts another view type there.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.chinaNameText, "field 'chinaNameText'");
    target.chinaNameText = (CenterTextView) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = (CenterTextView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.ProgramFragmentTwo target) {
    target.image = null;
    target.chinaNameText = null;
    target.playerImage = null;
    target.nameText = null;
    target.progressBar = null;
  }
}
