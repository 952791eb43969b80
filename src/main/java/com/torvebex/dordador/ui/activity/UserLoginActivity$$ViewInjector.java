/*
 * Binds the login screen's views to the matching UserLoginActivity fields and later clears them.
 * inject looks up each of eight layout ids through the ButterKnife Finder on the given source,
 * casts the view to the field's widget type and assigns it to target. reset sets the same eight
 * fields back to null, so any code that touches them after reset sees null.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class UserLoginActivity$$ViewInjector {
    /**
     * Each lookup is required: if source has no view with that id, ButterKnife fails, and the
     * quoted text names the field in that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.UserLoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
        // The cast fixes the widget type, so a view of another class under this id would throw
        // ClassCastException here instead of failing later in the activity.
        target.titile_right_imageview = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
        target.titile_center_text = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.edit_user_psw, "field 'edit_user_psw'");
        target.edit_user_psw = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.edit_user_name, "field 'edit_user_name'");
        target.edit_user_name = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
        target.titile_left_imageview = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.comm_layout_title, "field 'comm_layout_title'");
        target.comm_layout_title = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.forget_psw, "field 'forget_psw'");
        target.forget_psw = (android.widget.TextView) view;
    }

    /**
     * Clears exactly the fields inject set, in the same order, so the activity stops holding its
     * views.
     */
    public static void reset(com.torvebex.dordador.ui.activity.UserLoginActivity target) {
        target.titile_right_imageview = null;
        target.titile_center_text = null;
        target.btn_login = null;
        target.edit_user_psw = null;
        target.edit_user_name = null;
        target.titile_left_imageview = null;
        target.comm_layout_title = null;
        target.forget_psw = null;
    }
}
