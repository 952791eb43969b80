/*
 * Binds LiuXueDetialsLessonFragment's listView field to the view with id listView, cast to
 * GridView; reset sets the field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class LiuXueDetialsLessonFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.LiuXueDetialsLessonFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The cast throws if the layout's listView is not a GridView.
    target.listView = (GridView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.LiuXueDetialsLessonFragment target) {
    target.listView = null;
  }
}
