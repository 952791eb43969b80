/*
 * Binds nine views of a MainXiYouFragment from a view source into its fields: the title bar's two
 * images and centre text, the banner pager, the layout passed beside it to the banner helper, the
 * two banner caption texts, the list, and the pull-to-refresh scroll view. reset nulls them again
 * so the fragment drops its view references.
 */
package com.torvebex.dordador.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MainXiYouFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.MainXiYouFragment target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id stops the bind with an error that names
    // the quoted field. Each cast must match the layout's view class; for example, listView must
    // be a MyListView and pullToScrollView a PullToRefreshScrollView.
    view = finder.findRequiredView(source, R.id.name_text, "field 'name_text'");
    target.name_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adViewPages, "field 'adViewPages'");
    target.adViewPages = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.chinaName_text, "field 'chinaName_text'");
    target.chinaName_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.pullToScrollView, "field 'pullToScrollView'");
    target.pullToScrollView = (PullToRefreshScrollView) view;
  }

  /**
   * Nulls the same nine fields that inject sets. A field added to one method must be added to the
   * other.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.MainXiYouFragment target) {
    target.name_text = null;
    target.titile_right_imageview = null;
    target.adViewPages = null;
    target.viewGroup = null;
    target.titile_center_text = null;
    target.titile_left_imageview = null;
    target.listView = null;
    target.chinaName_text = null;
    target.pullToScrollView = null;
  }
}
