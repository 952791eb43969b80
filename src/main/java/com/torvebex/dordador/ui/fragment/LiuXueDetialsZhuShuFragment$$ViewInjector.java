/*
 * Binds LiuXueDetialsZhuShuFragment's listView field to the view with id listView, cast to a plain
 * ListView here, not a GridView; reset sets the field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class LiuXueDetialsZhuShuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.LiuXueDetialsZhuShuFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The cast throws if the layout's listView is not a ListView.
    target.listView = (ListView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.LiuXueDetialsZhuShuFragment target) {
    target.listView = null;
  }
}
