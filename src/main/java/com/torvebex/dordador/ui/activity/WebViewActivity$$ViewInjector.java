/*
 * Binds the six views of WebViewActivity from a source by resource id and casts each one into its
 * package-visible field. reset nulls the same six fields. findRequiredView gets the field name for
 * the error raised when a view is absent, and each cast fails with ClassCastException if the
 * layout holds another view class under that id.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressbarcontainer, "field 'progressbarcontainer'");
    target.progressbarcontainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_btn, "field 'bottom_btn'");
    target.bottom_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
  }

  /**
   * Must clear exactly the fields that inject fills.
   */
  public static void reset(WebViewActivity target) {
    target.titile_right_imageview = null;
    target.webView = null;
    target.titile_center_text = null;
    target.progressbarcontainer = null;
    target.bottom_btn = null;
    target.titile_left_imageview = null;
  }
}
