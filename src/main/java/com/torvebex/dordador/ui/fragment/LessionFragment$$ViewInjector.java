/*
 * Binds and unbinds the course list view of LessionFragment: inject finds the view with id
 * lession_list in the given source and stores it in the fragment's expandableListView field, and
 * reset sets that field back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;

public class LessionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.LessionFragment target, Object source) {
    View view;
    // The lookup is required, and the string names the target field for the lookup's failure
    // message.
    view = finder.findRequiredView(source, R.id.lession_list, "field 'expandableListView'");
    // The cast throws ClassCastException if lession_list is not a FloatingGroupExpandableListView.
    target.expandableListView = (FloatingGroupExpandableListView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.LessionFragment target) {
    target.expandableListView = null;
  }
}
