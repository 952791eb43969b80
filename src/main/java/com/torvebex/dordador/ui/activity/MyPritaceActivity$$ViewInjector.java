/*
 * Binds the pager and the three title-bar widgets that MyPritaceActivity uses from a source view
 * tree into the activity's fields, and can later clear those fields again.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.CustomViewPager;

public class MyPritaceActivity$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, whose description string names the field for
   * ButterKnife's report when the id is absent. The result is then cast to the field's declared
   * type, so a layout view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MyPritaceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
  }

  /**
   * Nulls the same four fields so the activity stops holding references to its views.
   */
  public static void reset(MyPritaceActivity target) {
    target.viewPager = null;
    target.titile_right_text = null;
    target.titile_center_text = null;
    target.titile_left_imageview = null;
  }
}
