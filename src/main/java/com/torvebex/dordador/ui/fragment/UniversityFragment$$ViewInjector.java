/*
 * Looks up three views by id in the given source through ButterKnife's finder, the pull-to-refresh
 * list, the area-selection layout and its label, and stores each in the matching field of the
 * target fragment. reset sets the same three fields back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UniversityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.UniversityFragment target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView fail with the quoted field
    // description instead of storing null.
    view = finder.findRequiredView(source, R.id.pullToRefre_school, "field 'lvRefresh'");
    target.lvRefresh = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.choose_left_layout, "field 'choose_left_layout'");
    target.choose_left_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_choose_left_tip, "field 'text_choose_left_tip'");
    target.text_choose_left_tip = (TextView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.UniversityFragment target) {
    target.lvRefresh = null;
    target.choose_left_layout = null;
    target.text_choose_left_tip = null;
  }
}
