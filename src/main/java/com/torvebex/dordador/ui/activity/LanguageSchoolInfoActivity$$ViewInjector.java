/*
 * Binds the view fields of LanguageSchoolInfoActivity to the views with matching resource ids, and
 * clears them again. inject looks up each id through the ButterKnife finder on the given source,
 * casts the view to the field's declared widget type and stores it on the target. reset sets the
 * same thirteen fields back to null.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;

public class LanguageSchoolInfoActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout without any one of these ids stops injection, and the
   * finder's message names the quoted field. Each cast must match the widget class used in the
   * layout, or that assignment throws a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text'");
    target.right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.adViewPages, "field 'adViewPages'");
    target.adViewPages = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_city, "field 'text_city'");
    target.text_city = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    // The layout must use the app's PagerSlidingTabStrip class for this id, not a plain view.
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_right_btn, "field 'bottom_right_btn'");
    target.bottom_right_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.bottom_left_btn, "field 'bottom_left_btn'");
    target.bottom_left_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.left_text, "field 'left_text'");
    target.left_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (ViewPager) view;
  }

  /**
   * Drops each reference that inject set, so the target no longer holds its views. The fields stay
   * null until inject runs again.
   */
  public static void reset(com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity target) {
    target.right_text = null;
    target.content_layout = null;
    target.adViewPages = null;
    target.titile_right_imageview = null;
    target.text_city = null;
    target.tabs = null;
    target.viewGroup = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
    target.bottom_right_btn = null;
    target.bottom_left_btn = null;
    target.left_text = null;
    target.customViewPager = null;
  }
}
