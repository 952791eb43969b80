/*
 * Binds the eight views that FindUserPswActivity's @InjectView fields name, and clears them again.
 * inject looks up each id in source through the ButterKnife finder and casts the result into the
 * target's field. reset sets those same fields back to null.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

/**
 * Holds no state. Both static methods work on the activity instance passed in.
 */
public class FindUserPswActivity$$ViewInjector {
  /**
   * Each id must be present in source, since findRequiredView is used for every field. The quoted
   * description names the field in the failure, and each cast must match the view type in the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.FindUserPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.comm_layout_title, "field 'comm_layout_title'");
    target.comm_layout_title = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.get_code_text, "field 'get_code_text'");
    target.get_code_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = (Button) view;
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'edit_user_name'");
    target.edit_user_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
  }

  /**
   * Clears exactly the eight fields that inject assigns, so the activity no longer holds those
   * views after reset.
   */
  public static void reset(com.torvebex.dordador.ui.activity.FindUserPswActivity target) {
    target.titile_center_text = null;
    target.edit_code = null;
    target.comm_layout_title = null;
    target.titile_left_imageview = null;
    target.get_code_text = null;
    target.btn_next = null;
    target.edit_user_name = null;
    target.titile_right_imageview = null;
  }
}
