/*
 * Binds the three title-bar views of ErrorDetailActivity. Each resource id is looked up through
 * the ButterKnife finder and the result is cast onto the activity field of the same name; reset
 * nulls those same three fields.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ErrorDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ErrorDetailActivity target, Object source) {
    View view;
    // The description string names the field, so a required view missing from the layout is
    // reported by name; the cast assumes the layout declares an ImageView.
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
  }

  public static void reset(ErrorDetailActivity target) {
    target.titile_left_imageview = null;
    target.titile_center_text = null;
    target.titile_right_text = null;
  }
}
