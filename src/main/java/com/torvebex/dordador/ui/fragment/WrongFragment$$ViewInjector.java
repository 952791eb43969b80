package com.torvebex.dordador.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;

/**
 * Initializes views in a class that has declared {@link InjectView} fields and populates them with
 * appropriate application resources.
 *
 * <p>This is generated code. Do not modify!
 */
public class WrongFragment$$ViewInjector {
  /**
   * findRequiredView fails if the layout has no R.id.list, so expandableListView is set once this
   * returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.WrongFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'expandableListView'");
    target.expandableListView = (FloatingGroupExpandableListView) view;
  }

  /**
   * After reset the field is null until the view is bound again.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.WrongFragment target) {
    target.expandableListView = null;
  }
}
