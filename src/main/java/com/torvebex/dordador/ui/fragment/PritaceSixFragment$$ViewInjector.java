/*
 * Binds the nine views of PritaceSixFragment to its fields by resource id through ButterKnife's
 * Finder, and sets them all back to null in reset. The fragment uses two FlowLayouts:
 * choose_flowlayout holds the word tiles that can still be tapped, and flowlayout holds the words
 * picked so far. result_layout, result_image, right_text and right_text_tip show the checked
 * answer, while playerImage and progressBar start the audio and show that it is playing.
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
import com.torvebex.dordador.widget.FlowLayout;

public class PritaceSixFragment$$ViewInjector {
  /**
   * source is the object Finder looks the ids up in, and each lookup fails with its description if
   * the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final PritaceSixFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_layout, "field 'result_layout'");
    target.result_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text'");
    target.right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.choose_flowlayout, "field 'choose_flowlayout'");
    target.choose_flowlayout = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.right_text_tip, "field 'right_text_tip'");
    target.right_text_tip = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.result_image, "field 'result_image'");
    target.result_image = (ImageView) view;
  }

  /**
   * After reset the fragment must not touch these fields until inject runs again.
   */
  public static void reset(PritaceSixFragment target) {
    target.result_layout = null;
    target.right_text = null;
    target.commit_btn = null;
    target.choose_flowlayout = null;
    target.playerImage = null;
    target.right_text_tip = null;
    target.progressBar = null;
    target.flowlayout = null;
    target.result_image = null;
  }
}
