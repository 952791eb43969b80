/*
 * Binds the fragment's thirteen view fields to views looked up by resource id, and clears them
 * again. inject resolves each id through the ButterKnife Finder against source and casts the
 * result to the field's declared widget type. reset sets the same thirteen fields back to null.
 * inject has to run once the layout holding these ids exists, and reset pairs with it when that
 * view goes away, so the fragment stops holding the old views.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class MainMineFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails with an error naming the field from
   * the description string rather than leaving a null. A view of the wrong widget type fails at
   * the cast. The lookups are independent of each other, so their order doesn't matter.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.MainMineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedback_layout'");
    target.feedback_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoyuandaibiao_layout, "field 'xiaoyuandaibiao_layout'");
    target.xiaoyuandaibiao_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.login_textView, "field 'login_textView'");
    target.login_textView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.contact_us_text, "field 'contact_us_text'");
    target.contact_us_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout'");
    target.user_info_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.login_layout, "field 'login_layout'");
    target.login_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.myshare_layout, "field 'myshare_layout'");
    target.myshare_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mystore_layout, "field 'mystore_layout'");
    target.mystore_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.myapply_layout, "field 'myapply_layout'");
    target.myapply_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (android.widget.ImageView) view;
  }

  /**
   * Clears every field that inject sets, so the old view hierarchy can be released while the
   * fragment object itself survives.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.MainMineFragment target) {
    target.feedback_layout = null;
    target.user_name = null;
    target.xiaoyuandaibiao_layout = null;
    target.login_textView = null;
    target.contact_us_text = null;
    target.titile_center_text = null;
    target.user_info_layout = null;
    target.titile_right_imageview = null;
    target.login_layout = null;
    target.myshare_layout = null;
    target.mystore_layout = null;
    target.myapply_layout = null;
    target.titile_left_imageview = null;
  }
}
