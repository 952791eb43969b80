/*
 * Binds the five views of a MainSchoolFragment from a view source into its fields, and clears them
 * again. inject finds each id with the Finder's required lookup and casts it to the field's type.
 * reset nulls the same five fields, so the fragment keeps no view references.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.CustomViewPager;

public class MainSchoolFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.MainSchoolFragment target, Object source) {
    View view;
    // findRequiredView reports a missing id as an error naming the quoted field. Each cast must
    // match the view class in the layout; for example, viewpager must be a CustomViewPager.
    view = finder.findRequiredView(source, R.id.university_radio_button, "field 'university_radio_button'");
    target.university_radio_button = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.right_search, "field 'right_search'");
    target.right_search = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
    view = finder.findRequiredView(source, R.id.language_school_radio_button, "field 'language_school_radio_button'");
    target.language_school_radio_button = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tabs_radio_group, "field 'tabs_radio_group'");
    target.tabs_radio_group = (RadioGroup) view;
  }

  /**
   * Clears exactly the fields that inject sets, so any field added to inject needs a matching line
   * here.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.MainSchoolFragment target) {
    target.university_radio_button = null;
    target.right_search = null;
    target.mViewPager = null;
    target.language_school_radio_button = null;
    target.tabs_radio_group = null;
  }
}
