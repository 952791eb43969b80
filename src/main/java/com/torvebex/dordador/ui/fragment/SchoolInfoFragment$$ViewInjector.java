/*
 * Binds the ten view fields of SchoolInfoFragment to views found by resource id in a source, and
 * clears them again; inject must run after the layout exists and before the fragment fills the
 * fields, reset after the views are released.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class SchoolInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.SchoolInfoFragment target, Object source) {
    View view;
    // Each lookup fails, citing the quoted field name, when the id is missing, and each cast fails
    // when the layout puts another view type there.
    view = finder.findRequiredView(source, R.id.text_city, "field 'text_city'");
    target.text_city = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_school_type, "field 'text_school_type'");
    target.text_school_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_net, "field 'text_net'");
    target.text_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.star_layout, "field 'star_layout'");
    target.star_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_fax, "field 'text_fax'");
    target.text_fax = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_email, "field 'text_email'");
    target.text_email = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_school_number, "field 'text_school_number'");
    target.text_school_number = (TextView) view;
    // The id text_dis is bound to the field named text, so a failure here names 'text', not the
    // id.
    view = finder.findRequiredView(source, R.id.text_dis, "field 'text'");
    target.text = (TextView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.SchoolInfoFragment target) {
    target.text_city = null;
    target.text_school_type = null;
    target.text_net = null;
    target.text_phone = null;
    target.text_address = null;
    target.star_layout = null;
    target.text_fax = null;
    target.text_email = null;
    target.text_school_number = null;
    target.text = null;
  }
}
