/*
 * Looks up the pull-to-refresh list by id in the given source through ButterKnife's finder and
 * stores it in the fragment's lvRefresh field; reset sets that field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchUniversityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.SearchUniversityFragment target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name goes into that failure.
    view = finder.findRequiredView(source, R.id.pullToRefre_language_school, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.SearchUniversityFragment target) {
    target.lvRefresh = null;
  }
}
