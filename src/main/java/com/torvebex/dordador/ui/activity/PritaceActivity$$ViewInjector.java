/*
 * Binds the three title-bar widgets of PritaceActivity into its fields and can clear them again.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceActivity$$ViewInjector {
  /**
   * Each view is fetched with findRequiredView, whose string names the field for ButterKnife's
   * missing-view report, and is then cast to that field's type.
   */
  public static void inject(ButterKnife.Finder finder, final PritaceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  /**
   * Nulls the three bound fields so the activity no longer references its views.
   */
  public static void reset(PritaceActivity target) {
    target.titile_right_text = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
  }
}
