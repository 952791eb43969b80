/*
 * Binds the registration screen's views to the matching UserRegisterActivity fields and later
 * clears them. inject finds each of ten layout ids through the ButterKnife Finder on source, casts
 * the result to the field's widget type and assigns it. reset nulls the same ten fields. The
 * quoted descriptions use field names, which do not always match the layout id names.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class UserRegisterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.UserRegisterActivity target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids makes injection fail with
        // the quoted field named.
        view = finder.findRequiredView(source, R.id.edit_user_psw, "field 'edit_user_psw'");
        target.edit_user_psw = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.get_code_text, "field 'get_code_text'");
        target.get_code_text = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.agree_xiuxn_text, "field 'agree_xiuxn_text'");
        target.agree_xiuxn_text = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
        target.titile_right_imageview = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
        target.titile_center_text = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
        target.btn_register = (android.widget.Button) view;
        // The phone field edit_phone is filled from the layout id edit_user_name, which is why the
        // description names edit_phone rather than the id.
        view = finder.findRequiredView(source, R.id.edit_user_name, "field 'edit_phone'");
        target.edit_phone = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
        target.titile_left_imageview = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.edit_user_code, "field 'edit_user_code'");
        // The verification-code view is stored as a TextView, matching the declared field type, so
        // only TextView behaviour is available on it.
        target.edit_user_code = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.comm_layout_title, "field 'comm_layout_title'");
        target.comm_layout_title = (android.widget.RelativeLayout) view;
    }

    /**
     * Clears all ten fields set by inject.
     */
    public static void reset(com.torvebex.dordador.ui.activity.UserRegisterActivity target) {
        target.edit_user_psw = null;
        target.get_code_text = null;
        target.agree_xiuxn_text = null;
        target.titile_right_imageview = null;
        target.titile_center_text = null;
        target.btn_register = null;
        target.edit_phone = null;
        target.titile_left_imageview = null;
        target.edit_user_code = null;
        target.comm_layout_title = null;
    }
}
