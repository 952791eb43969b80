/*
 * Binds the settings screen's eleven views by resource id into SettingActivity's fields, and
 * clears them again. inject looks up each view with findRequiredView, giving a field description
 * for the failure message, then casts it to the field's declared type; a view of another type
 * throws ClassCastException. reset nulls the same eleven fields, so the two methods have to list
 * matching fields when a view is added or removed.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.SwitchButton;

public class SettingActivity$$ViewInjector {
  /**
   * source is the object the views are searched in, and target is the activity whose fields
   * receive them; a missing id fails inside findRequiredView before any later field is set.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.exit_login_layout, "field 'exit_login_layout'");
    target.exit_login_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.share_layout, "field 'share_layout'");
    target.share_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.app_layout, "field 'app_layout'");
    target.app_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.secrect_layout, "field 'secrect_layout'");
    target.secrect_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.soft_layout, "field 'soft_layout'");
    target.soft_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.updata_layout, "field 'updata_layout'");
    target.updata_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'");
    target.switchButton = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.about_layout, "field 'about_layout'");
    target.about_layout = (RelativeLayout) view;
  }

  /**
   * After this, the fields are null and must not be used until inject runs again.
   */
  public static void reset(com.torvebex.dordador.ui.activity.SettingActivity target) {
    target.titile_center_text = null;
    target.exit_login_layout = null;
    target.share_layout = null;
    target.titile_left_imageview = null;
    target.app_layout = null;
    target.secrect_layout = null;
    target.titile_right_imageview = null;
    target.soft_layout = null;
    target.updata_layout = null;
    target.switchButton = null;
    target.about_layout = null;
  }
}
