/*
 * Looks up the four annotated views of PritaceOneFragment by id under the given source and assigns
 * them, cast to the field types. reset sets the same four fields back to null when the view is
 * released.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceOneFragment$$ViewInjector {
  /**
   * A missing id makes the required-view finder fail with an error naming the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final PritaceOneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.choose_one_text, "field 'choose_one_text'");
    target.choose_one_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_two_text, "field 'choose_two_text'");
    target.choose_two_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.pritace_number, "field 'pritace_number'");
    target.pritace_number = (TextView) view;
  }

  public static void reset(PritaceOneFragment target) {
    target.commit_btn = null;
    target.choose_one_text = null;
    target.choose_two_text = null;
    target.pritace_number = null;
  }
}
