/*
 * Looks up the pager, the tab strip and the three title views of MainLanguageFragment from the
 * given source through the ButterKnife finder, casts each one and assigns it to the fragment's
 * fields. inject has to finish before initViewsAndEvents touches these fields. A missing view
 * makes findRequiredView fail, and its message names the quoted field.
 */
package com.torvebex.dordador.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;

public class MainLanguageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainLanguageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  /**
   * Nulls all five bound fields, so the fragment no longer points at views once they are gone.
   */
  public static void reset(MainLanguageFragment target) {
    target.customViewPager = null;
    target.tabs = null;
    target.titile_right_imageview = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
  }
}
