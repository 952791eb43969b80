/*
 * Binds the five views of ViewPagerAudioPlayerActivity from a source by resource id and casts each
 * one into its package-visible field. reset sets the same five fields back to null. Each lookup
 * goes through findRequiredView, whose third argument names the field for the error raised when
 * the id is missing.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ViewPagerAudioPlayerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ViewPagerAudioPlayerActivity target, Object source) {
    View view;
    // Each cast assumes the layout's view type, so a view of another class under the same id fails
    // here with ClassCastException.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so both lists must change together when a view
   * is added or removed.
   */
  public static void reset(ViewPagerAudioPlayerActivity target) {
    target.viewPager = null;
    target.titile_right_text = null;
    target.titile_left_imageview = null;
    target.content_layout = null;
    target.titile_center_text = null;
  }
}
