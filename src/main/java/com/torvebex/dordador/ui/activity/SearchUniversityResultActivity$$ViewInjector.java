/*
 * Binds the search result screen's four views by resource id into the activity's fields, and
 * clears them again. inject looks up each view with findRequiredView, passing a field description
 * for its failure message, and casts it to the field's declared type, so a view of another type
 * throws ClassCastException. reset sets the same four fields back to null.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchUniversityResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.SearchUniversityResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (ClearEditText) view;
    // The listView id is bound to the field lvRefresh, whose name differs from the id.
    view = finder.findRequiredView(source, R.id.listView, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
  }

  public static void reset(com.torvebex.dordador.ui.activity.SearchUniversityResultActivity target) {
    target.tv_sure = null;
    target.et_search = null;
    target.lvRefresh = null;
    target.titile_left_imageview = null;
  }
}
