/*
 * Copies the five views of the pairing practice page into the PritaceTwoFragment fields and clears
 * them again. inject finds each view by id in source and casts it to its type, and reset nulls the
 * same five fields.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.MyGridView;

public class PritaceTwoFragment$$ViewInjector {
  /**
   * findRequiredView throws, naming the field, when source has no view with that id, so all five
   * ids must be in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.PritaceTwoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.china_featuer, "field 'china_featuer'");
    target.china_featuer = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.xiyu_featuer, "field 'xiyu_featuer'");
    target.xiyu_featuer = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.look_result_layout, "field 'look_result_layout'");
    target.look_result_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.result_featuer, "field 'result_featuer'");
    target.result_featuer = (MyGridView) view;
  }

  /**
   * Must null exactly the fields that inject sets.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.PritaceTwoFragment target) {
    target.commit_btn = null;
    target.china_featuer = null;
    target.xiyu_featuer = null;
    target.look_result_layout = null;
    target.result_featuer = null;
  }
}
