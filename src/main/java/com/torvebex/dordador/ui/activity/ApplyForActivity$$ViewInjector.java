/*
 * Binds the ten view fields of ApplyForActivity to views looked up by resource id, and clears them
 * again. inject fills each field from the given source through the Butterknife Finder, casting the
 * result to the field's widget type. reset sets the same fields back to null so the views are no
 * longer referenced. A field added with @InjectView in the activity needs a matching lookup here
 * and a matching null in reset.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ApplyForActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails during
   * injection instead of leaving a null field. The quoted field name is only used in that failure
   * message. The cast must match the widget type in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.ApplyForActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_text, "field 'center_text'");
    target.center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.schoolText, "field 'schoolText'");
    target.schoolText = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.schoolInfoLayout, "field 'schoolInfoLayout'");
    target.schoolInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.consult_tip_textView, "field 'consult_tip_textView'");
    target.consult_tip_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = (EditText) view;
  }

  /**
   * Clears the same ten fields that inject assigned, so nothing in the target still points at the
   * old views.
   */
  public static void reset(com.torvebex.dordador.ui.activity.ApplyForActivity target) {
    target.center_text = null;
    target.titile_center_text = null;
    target.schoolText = null;
    target.commit_btn = null;
    target.schoolInfoLayout = null;
    target.titile_right_text = null;
    target.titile_left_imageview = null;
    target.consult_tip_textView = null;
    target.edit_name = null;
    target.edit_phone = null;
  }
}
