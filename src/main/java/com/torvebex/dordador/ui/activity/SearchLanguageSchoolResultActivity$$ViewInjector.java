/*
 * Copies the four views of SearchLanguageSchoolResultActivity's layout into its fields through the
 * ButterKnife finder and clears them in reset. The R.id.listView view goes into the lvRefresh
 * field, so that id must resolve to a PullToRefreshListView or the cast throws.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchLanguageSchoolResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchLanguageSchoolResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = (TextView) view;
  }

  /**
   * Nulls the same four fields inject sets.
   */
  public static void reset(SearchLanguageSchoolResultActivity target) {
    target.et_search = null;
    target.titile_left_imageview = null;
    target.lvRefresh = null;
    target.tv_sure = null;
  }
}
