/*
 * Binds the fragment's pull-to-refresh list view from the inflated layout into its lvRefresh
 * field, and on reset clears that field so the fragment no longer holds the view.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentUniversity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final FragmentUniversity target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.pullToRefre_listView,
				"field 'lvRefresh'");
		target.lvRefresh = (PullToRefreshListView) view;

	}

	public static void reset(FragmentUniversity target) {
		target.lvRefresh = null;

	}
}
