/*
 * Binds the activity's view fields: inject looks up each view by id in source through the finder,
 * casts it to the field's type and assigns it to target, and reset sets the same eight fields back
 * to null.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ZiXunWebViewActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, and the quoted
   * field name appears in the failure message. A view of the wrong type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.ZiXunWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbarcontainer, "field 'progressbarcontainer'");
    target.progressbarcontainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_text, "field 'store_text'");
    target.store_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.zan_text, "field 'zan_text'");
    target.zan_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
  }

  /**
   * After reset these fields read as null, which is why refreshUi checks zan_text and store_text
   * before writing to them.
   */
  public static void reset(com.torvebex.dordador.ui.activity.ZiXunWebViewActivity target) {
    target.progressbarcontainer = null;
    target.titile_right_imageview = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
    target.store_text = null;
    target.bottom_layout = null;
    target.zan_text = null;
    target.webView = null;
  }
}
