/*
 * Binds the thirteen views of the fill-in-the-blank practice page to the fields of
 * PritaceFiveFragment and clears them. inject looks each id up in source through the ButterKnife
 * finder and casts the result to the type of the matching field, and reset sets each of the same
 * fields to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceFiveFragment$$ViewInjector {
  /**
   * Assigns the fields directly, which compiles because they are package-private and this class
   * shares their package.
   */
  public static void inject(ButterKnife.Finder finder, final PritaceFiveFragment target, Object source) {
    // view is reused for each lookup, and each cast must match the widget type in the layout or it
    // throws ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text'");
    target.right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.result_image, "field 'result_image'");
    target.result_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_requestion, "field 'title_requestion'");
    target.title_requestion = (TextView) view;
    view = finder.findRequiredView(source, R.id.two_text, "field 'two_text'");
    target.two_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.result_layout, "field 'result_layout'");
    target.result_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.right_text_tip, "field 'right_text_tip'");
    target.right_text_tip = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.china_text, "field 'china_text'");
    target.china_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.three_text, "field 'three_text'");
    target.three_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.one_text, "field 'one_text'");
    target.one_text = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the fragment must not touch these views until inject
   * runs again.
   */
  public static void reset(PritaceFiveFragment target) {
    target.right_text = null;
    target.result_image = null;
    target.title_requestion = null;
    target.two_text = null;
    target.playerImage = null;
    target.image = null;
    target.progressBar = null;
    target.result_layout = null;
    target.right_text_tip = null;
    target.commit_btn = null;
    target.china_text = null;
    target.three_text = null;
    target.one_text = null;
  }
}
