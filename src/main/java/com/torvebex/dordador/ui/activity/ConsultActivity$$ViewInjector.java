/*
 * Binds the eight view fields of ConsultActivity by looking up each view ID through ButterKnife's
 * Finder and casting the result to that field's widget type, while reset clears the same eight
 * fields to null. The field list in both methods must stay in step with the @InjectView fields of
 * the activity.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ConsultActivity$$ViewInjector {
  /**
   * Each lookup passes a description of the field for the Finder to report if the ID is not found,
   * and each cast throws ClassCastException if the layout holds a different widget type under that
   * ID.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.ConsultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.center_text, "field 'center_text'");
    target.center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.consult_tip_textView, "field 'consult_tip_textView'");
    target.consult_tip_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
  }

  /**
   * Sets the same fields that inject assigns to null, so the activity no longer keeps references
   * to its views.
   */
  public static void reset(com.torvebex.dordador.ui.activity.ConsultActivity target) {
    target.edit_name = null;
    target.edit_phone = null;
    target.center_text = null;
    target.titile_left_imageview = null;
    target.titile_right_text = null;
    target.consult_tip_textView = null;
    target.titile_center_text = null;
    target.commit_btn = null;
  }
}
