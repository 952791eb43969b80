/*
 * Copies the practice page's eleven views into the PritaceThreeFragment fields and later clears
 * them. inject looks up each view by id in source through the ButterKnife Finder and casts it to
 * the field's widget type. reset nulls the same eleven fields, so the fragment keeps no view
 * references once reset has been called.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceThreeFragment$$ViewInjector {
  /**
   * Each findRequiredView call throws an error naming the field given in its third argument when
   * source has no view with that id, so the layout must contain all eleven ids. A view of a
   * different widget type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.PritaceThreeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_one_text, "field 'choose_one_text'");
    target.choose_one_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiyu_name_text, "field 'xiyu_name_text'");
    target.xiyu_name_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_three_image, "field 'choose_three_image'");
    target.choose_three_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose_three_text, "field 'choose_three_text'");
    target.choose_three_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose3_layout, "field 'choose3_layout'");
    target.choose3_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.choose_one_image, "field 'choose_one_image'");
    target.choose_one_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose_two_text, "field 'choose_two_text'");
    target.choose_two_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.choose_two_image, "field 'choose_two_image'");
    target.choose_two_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.choose1_layout, "field 'choose1_layout'");
    target.choose1_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.choose2_layout, "field 'choose2_layout'");
    target.choose2_layout = (RelativeLayout) view;
  }

  /**
   * Mirrors inject field for field; a field bound there but missing here would keep its view after
   * reset.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.PritaceThreeFragment target) {
    target.choose_one_text = null;
    target.xiyu_name_text = null;
    target.choose_three_image = null;
    target.choose_three_text = null;
    target.choose3_layout = null;
    target.choose_one_image = null;
    target.choose_two_text = null;
    target.commit_btn = null;
    target.choose_two_image = null;
    target.choose1_layout = null;
    target.choose2_layout = null;
  }
}
