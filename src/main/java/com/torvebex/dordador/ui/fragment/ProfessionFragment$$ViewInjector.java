/*
 * Binds the fragment's expandable list field to the view with id profession_list, and clears it
 * again on reset; findRequiredView raises an error instead of returning null when that view is
 * absent from the source.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;

public class ProfessionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProfessionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profession_list, "field 'expandableListView'");
    target.expandableListView = (FloatingGroupExpandableListView) view;
  }

  public static void reset(ProfessionFragment target) {
    target.expandableListView = null;
  }
}
