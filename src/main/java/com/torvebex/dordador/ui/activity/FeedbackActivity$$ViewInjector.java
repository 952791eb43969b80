/*
 * Binds the seven views FeedbackActivity uses: three title-bar views, three edit fields and the
 * commit button. Each id is found in the source and cast onto the activity field of the same name,
 * and reset sets every one of those fields back to null.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class FeedbackActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout stops the injection at
   * that field and reports the given description, leaving the fields after it unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_edit, "field 'input_edit'");
    target.input_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.contants_edit, "field 'contants_edit'");
    target.contants_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_edit, "field 'content_edit'");
    target.content_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_button, "field 'commit_button'");
    target.commit_button = (Button) view;
  }

  /**
   * Mirrors inject field for field; after it runs, any use of these fields in FeedbackActivity
   * meets null.
   */
  public static void reset(FeedbackActivity target) {
    target.input_edit = null;
    target.titile_left_imageview = null;
    target.contants_edit = null;
    target.titile_center_text = null;
    target.content_edit = null;
    target.titile_right_text = null;
    target.commit_button = null;
  }
}
