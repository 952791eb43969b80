/*
 * Binds the views of SearchProfressionActivity and releases them again. inject looks up each
 * listed view id in source through ButterKnife's Finder, casts the view and stores it in the
 * matching package-visible field of the activity. reset sets those same seven fields back to null.
 * inject must run before the activity touches any of these fields.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;

public class SearchProfressionActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted description names the
   * field in that error. A view of the wrong type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.SearchProfressionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.china_text, "field 'china_text'");
    target.china_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.profession_list, "field 'expandableListView'");
    target.expandableListView = (FloatingGroupExpandableListView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.university_layout, "field 'university_layout'");
    target.university_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.xiyu_text, "field 'xiyu_text'");
    target.xiyu_text = (TextView) view;
  }

  /**
   * Clears every reference that inject set, so the fields no longer point at the old view tree.
   */
  public static void reset(com.torvebex.dordador.ui.activity.SearchProfressionActivity target) {
    target.titile_left_imageview = null;
    target.china_text = null;
    target.expandableListView = null;
    target.titile_center_text = null;
    target.titile_right_text = null;
    target.university_layout = null;
    target.xiyu_text = null;
  }
}
