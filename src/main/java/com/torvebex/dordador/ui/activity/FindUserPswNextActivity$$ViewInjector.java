/*
 * Binds the seven views that FindUserPswNextActivity's @InjectView fields name, and clears them
 * again. inject finds each id in source through the ButterKnife finder and casts it into the
 * matching field. reset nulls those same fields.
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
 * Has no fields. Both static methods act only on the target passed in.
 */
public class FindUserPswNextActivity$$ViewInjector {
  /**
   * Every id is looked up with findRequiredView, so the layout in source must contain all seven.
   * Each quoted description names the field for the failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.FindUserPswNextActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_psw_agin, "field 'edit_psw_agin'");
    target.edit_psw_agin = (EditText) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.edit_new_psw, "field 'edit_new_psw'");
    target.edit_new_psw = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = (Button) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.comm_layout_title, "field 'comm_layout_title'");
    target.comm_layout_title = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the activity keeps no view references
   * afterwards.
   */
  public static void reset(com.torvebex.dordador.ui.activity.FindUserPswNextActivity target) {
    target.edit_psw_agin = null;
    target.titile_left_imageview = null;
    target.edit_new_psw = null;
    target.btn_commit = null;
    target.titile_right_imageview = null;
    target.comm_layout_title = null;
    target.titile_center_text = null;
  }
}
