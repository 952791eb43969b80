/*
 * Copies the eight views that LessionDialogueActivity marks with @InjectView out of an inflated
 * layout into its fields, and clears them again. inject looks up each id through the ButterKnife
 * finder and casts the result to the field's widget type. reset sets the same eight fields back to
 * null, so the activity holds none of those views afterwards.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class LessionDialogueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.LessionDialogueActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure, so it should match the field being filled.
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.transfrom_text, "field 'transfrom_text'");
    target.transfrom_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dialogue_listView, "field 'dialogue_listView'");
    target.dialogue_listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.jixu_btn, "field 'jixu_btn'");
    target.jixu_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.media_controller_progress, "field 'media_controller_progress'");
    target.media_controller_progress = (SeekBar) view;
  }

  /**
   * Clears exactly the fields inject fills; a field added to inject but not here would keep its
   * view after reset.
   */
  public static void reset(com.torvebex.dordador.ui.activity.LessionDialogueActivity target) {
    target.titile_left_imageview = null;
    target.titile_right_text = null;
    target.titile_center_text = null;
    target.transfrom_text = null;
    target.playerImage = null;
    target.dialogue_listView = null;
    target.jixu_btn = null;
    target.media_controller_progress = null;
  }
}
