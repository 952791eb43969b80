/*
 * Binds three views from the inflated layout into the fragment: the pull-to-refresh list, the city
 * chooser row and its label text. On reset all three fields are set to null so the fragment no
 * longer holds the views. Each lookup is required, so each id must exist in the layout.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LanguageSchoolFragment$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final LanguageSchoolFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.pullToRefre_language_school, "field 'lvRefresh'");
		target.lvRefresh = (PullToRefreshListView) view;
		view = finder.findRequiredView(source, R.id.choose_city_layout, "field 'choose_city_layout'");
		target.choose_city_layout = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.text_choose_tip, "field 'text_choose_tip'");
		target.text_choose_tip = (TextView) view;
	}

	public static void reset(LanguageSchoolFragment target) {
		target.lvRefresh = null;
		target.choose_city_layout = null;
		target.text_choose_tip = null;
	}
}
