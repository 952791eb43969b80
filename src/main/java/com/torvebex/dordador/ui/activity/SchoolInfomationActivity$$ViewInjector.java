/*
 * Binds the twelve view fields of the school information activity to views found by id, and clears
 * them again. inject asks the finder to look up each id in source and casts the result to the
 * field's declared type; reset sets the same fields back to null. inject has to run once the
 * layout exists and before the activity reads any of these fields.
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

public class SchoolInfomationActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent, so every id listed here must exist in the layout
   * behind source. The quoted field name is the text used to describe that failure. A view whose
   * type does not match its field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final SchoolInfomationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    // Each lookup reuses the local view and is cast straight into the field. For example, the id
    // tabs must refer to a PagerSlidingTabStrip.
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adViewPages, "field 'adViewPages'");
    target.adViewPages = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text'");
    target.right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_city, "field 'text_city'");
    target.text_city = (TextView) view;
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.left_text, "field 'left_text'");
    target.left_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_btn, "field 'bottom_btn'");
    target.bottom_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
  }

  /**
   * Nulls the same twelve fields that inject sets, so target stops holding references to these
   * views.
   */
  public static void reset(SchoolInfomationActivity target) {
    target.titile_left_imageview = null;
    target.adViewPages = null;
    target.right_text = null;
    target.content_layout = null;
    target.tabs = null;
    target.viewGroup = null;
    target.text_city = null;
    target.customViewPager = null;
    target.left_text = null;
    target.bottom_btn = null;
    target.titile_center_text = null;
    target.titile_right_imageview = null;
  }
}
