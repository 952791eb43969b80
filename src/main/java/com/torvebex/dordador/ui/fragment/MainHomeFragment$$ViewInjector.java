/*
 * Looks up the four views MainHomeFragment needs, from the given source, through the ButterKnife
 * finder, casts each one and assigns it to the matching field. inject must run before those fields
 * are used. findRequiredView fails when a view is absent, and the quoted field name feeds that
 * failure message. reset undoes the binding.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MainHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefre_listView, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  /**
   * Nulls every field set by inject, so the fragment holds no views once they are gone; calling
   * inject again rebinds them.
   */
  public static void reset(MainHomeFragment target) {
    target.lvRefresh = null;
    target.titile_right_imageview = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
  }
}
