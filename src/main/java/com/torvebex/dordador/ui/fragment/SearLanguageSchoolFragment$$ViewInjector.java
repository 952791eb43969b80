/*
 * Generated view binding that finds the required pull-to-refresh list by its id and stores it in
 * the fragment's lvRefresh field; reset clears that field.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearLanguageSchoolFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.SearLanguageSchoolFragment target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so the fragment never receives a null
    // list here.
    view = finder.findRequiredView(source, R.id.pullToRefre_language_school, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.SearLanguageSchoolFragment target) {
    target.lvRefresh = null;
  }
}
