/*
 * Binds the four views of the score page to the fields of PritaceComplectFragment and clears them
 * again. inject looks each id up in source through the ButterKnife finder and casts the result to
 * the field's type, and reset sets the same four fields to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceComplectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PritaceComplectFragment target, Object source) {
    View view;
    // The description string names the field in the finder's error when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title_tip_text, "field 'title_tip_text'");
    target.title_tip_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.result_textView, "field 'result_textView'");
    target.result_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jixu_textView, "field 'jixu_textView'");
    target.jixu_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_jiangbei, "field 'image_jiangbei'");
    target.image_jiangbei = (ImageView) view;
  }

  public static void reset(PritaceComplectFragment target) {
    target.title_tip_text = null;
    target.result_textView = null;
    target.jixu_textView = null;
    target.image_jiangbei = null;
  }
}
