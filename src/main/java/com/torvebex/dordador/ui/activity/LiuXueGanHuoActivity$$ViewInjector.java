/*
 * Copies the four views that LiuXueGanHuoActivity marks with @InjectView, one of them the
 * pull-to-refresh list, from a layout into its fields, casting each to its widget type; reset
 * clears the same four fields to null. Every lookup is required, so a missing id stops injection
 * at that view.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LiuXueGanHuoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.LiuXueGanHuoActivity target, Object source) {
    View view;
    // The quoted field name is only used in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.pullToRefre_listView, "field 'pullToRefre_listView'");
    target.pullToRefre_listView = (PullToRefreshListView) view;
  }

  public static void reset(com.torvebex.dordador.ui.activity.LiuXueGanHuoActivity target) {
    target.titile_right_imageview = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
    target.pullToRefre_listView = null;
  }
}
