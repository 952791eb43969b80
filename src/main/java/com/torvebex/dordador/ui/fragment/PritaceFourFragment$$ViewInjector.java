/*
 * Binds the twelve annotated view fields of PritaceFourFragment to views found under a given
 * source, and clears them again. inject takes the fragment's root view once the layout exists;
 * reset nulls the same fields so the fragment keeps no view references after its view is gone.
 * Both lists must stay in step with the fragment's @InjectView fields.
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

public class PritaceFourFragment$$ViewInjector {
  /**
   * Each lookup uses the required-view finder, so a missing id stops injection with an error
   * naming the quoted field. Each cast must match the widget type declared in the layout, or a
   * ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final PritaceFourFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_two_text, "field 'choose_two_text'");
    target.choose_two_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose_three_text, "field 'choose_three_text'");
    target.choose_three_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose3_layout, "field 'choose3_layout'");
    target.choose3_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.choose_two_image, "field 'choose_two_image'");
    target.choose_two_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.choose_three_image, "field 'choose_three_image'");
    target.choose_three_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose_one_text, "field 'choose_one_text'");
    target.choose_one_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose1_layout, "field 'choose1_layout'");
    target.choose1_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.choose_one_image, "field 'choose_one_image'");
    target.choose_one_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose2_layout, "field 'choose2_layout'");
    target.choose2_layout = (RelativeLayout) view;
  }

  /**
   * After this runs, any callback that still holds the fragment sees null fields. The audio
   * completion handler is one such callback, which is why it checks them first.
   */
  public static void reset(PritaceFourFragment target) {
    target.choose_two_text = null;
    target.playerImage = null;
    target.choose_three_text = null;
    target.choose3_layout = null;
    target.choose_two_image = null;
    target.commit_btn = null;
    target.choose_three_image = null;
    target.choose_one_text = null;
    target.choose1_layout = null;
    target.progressBar = null;
    target.choose_one_image = null;
    target.choose2_layout = null;
  }
}
