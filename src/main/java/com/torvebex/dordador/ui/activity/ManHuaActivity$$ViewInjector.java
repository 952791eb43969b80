/*
 * Looks up ManHuaActivity's pull-to-refresh list and its three title-bar views by resource id and
 * assigns them to its fields. reset clears the same four fields.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ManHuaActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.ManHuaActivity target, Object source) {
    View view;
    // The view with id pullToRefre_listView goes into the lvRefresh field. The description string
    // names the field, not the id, so a missing view is reported as lvRefresh.
    view = finder.findRequiredView(source, R.id.pullToRefre_listView, "field 'lvRefresh'");
    target.lvRefresh = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (android.widget.ImageView) view;
  }

  /**
   * Nulls the four view fields so the activity stops holding them.
   */
  public static void reset(com.torvebex.dordador.ui.activity.ManHuaActivity target) {
    target.lvRefresh = null;
    target.titile_right_imageview = null;
    target.titile_center_text = null;
    target.titile_left_imageview = null;
  }
}
