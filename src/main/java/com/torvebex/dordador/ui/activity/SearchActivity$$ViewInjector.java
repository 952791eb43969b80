/*
 * Copies the views of SearchActivity's layout into its fields and clears them again. inject looks
 * up each of eight ids in source through the ButterKnife finder and casts the result to the
 * field's type; reset sets the same eight fields to null. The casts mean each id must resolve to a
 * view of the declared class, or the assignment throws a ClassCastException.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.ClearEditText;

public class SearchActivity$$ViewInjector {
  /**
   * The description passed with each id names the field for ButterKnife's error when that view is
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searchCountTextView, "field 'searchCountTextView'");
    target.searchCountTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.language_school_radio_button, "field 'language_school_radio_button'");
    target.language_school_radio_button = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.profression_radio_button, "field 'profression_radio_button'");
    target.profression_radio_button = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.university_radio_button, "field 'university_radio_button'");
    target.university_radio_button = (RadioButton) view;
  }

  /**
   * Clears exactly the fields inject sets, so the activity keeps no view references afterwards.
   */
  public static void reset(SearchActivity target) {
    target.et_search = null;
    target.tv_sure = null;
    target.titile_left_imageview = null;
    target.searchCountTextView = null;
    target.language_school_radio_button = null;
    target.viewPager = null;
    target.profression_radio_button = null;
    target.university_radio_button = null;
  }
}
