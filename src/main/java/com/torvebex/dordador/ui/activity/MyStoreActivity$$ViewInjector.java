/*
 * Binds the six views MyStoreActivity uses into the activity's fields: the title-bar widgets, the
 * content layout, the pager and its tab strip. It can also clear those fields again.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;

public class MyStoreActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView with a description naming the field for ButterKnife's report
   * when the id is absent. The casts fix each view's class: center_layout must be a LinearLayout,
   * customViewPager a ViewPager, and tabs a PagerSlidingTabStrip.
   */
  public static void inject(ButterKnife.Finder finder, final MyStoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.center_layout, "field 'center_layout'");
    target.center_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
  }

  /**
   * Clears all six bound fields so the activity keeps no references to its views.
   */
  public static void reset(MyStoreActivity target) {
    target.titile_left_imageview = null;
    target.titile_center_text = null;
    target.center_layout = null;
    target.titile_right_imageview = null;
    target.customViewPager = null;
    target.tabs = null;
  }
}
