/*
 * Binds LoginActivity's background image and three buttons from a source by resource id, casting
 * each found view to its widget type. reset clears the same four fields.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView takes a description naming the field so that a missing id is reported by
   * field name. Each cast assumes the layout holds that widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_bg_layout, "field 'login_bg_layout'");
    target.login_bg_layout = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
    target.image_close = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = (android.widget.Button) view;
  }

  /**
   * After this, the activity holds no references to these four views until inject runs again.
   */
  public static void reset(com.torvebex.dordador.ui.activity.LoginActivity target) {
    target.login_bg_layout = null;
    target.btn_register = null;
    target.image_close = null;
    target.btn_login = null;
  }
}
