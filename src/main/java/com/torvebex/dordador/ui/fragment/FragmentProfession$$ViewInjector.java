/*
 * Binds FragmentProfession's lvRefresh field to the pull-to-refresh list found by id in the
 * source. reset sets the field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentProfession$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final FragmentProfession target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullToRefre_listView, "field 'lvRefresh'");
        target.lvRefresh = (PullToRefreshListView) view;

    }

    public static void reset(FragmentProfession target) {
        target.lvRefresh = null;
    }

}
