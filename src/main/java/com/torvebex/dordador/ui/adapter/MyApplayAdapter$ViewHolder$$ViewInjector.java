/*
 * Fills the four TextView fields of a MyApplayAdapter.ViewHolder. inject looks each one up by id
 * in source through the Finder, casts it and assigns it. reset sets the same four fields back to
 * null. Each description string names the field that a failed lookup was meant for.
 */
package com.torvebex.dordador.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class MyApplayAdapter$ViewHolder$$ViewInjector {
  /**
   * Each cast assumes that the id names a TextView in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final MyApplayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profression_name_text, "field 'profression_name_text'");
    target.profression_name_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_text, "field 'detail_text'");
    target.detail_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.school_name_text, "field 'school_name_text'");
    target.school_name_text = (TextView) view;
  }

  public static void reset(MyApplayAdapter.ViewHolder target) {
    target.profression_name_text = null;
    target.time_text = null;
    target.detail_text = null;
    target.school_name_text = null;
  }
}
