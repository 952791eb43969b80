/*
 * Binds LiuXueDetialsIntroductionFragment's content_text field to the TextView with id
 * content_text found in the source; reset sets the field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class LiuXueDetialsIntroductionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.LiuXueDetialsIntroductionFragment target, Object source) {
    View view;
    // The lookup is required; the string names the field for the failure message.
    view = finder.findRequiredView(source, R.id.content_text, "field 'content_text'");
    target.content_text = (TextView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.LiuXueDetialsIntroductionFragment target) {
    target.content_text = null;
  }
}
