/*
 * Binds the five view fields of AudioTransFormChinaActivity to views looked up by resource id, and
 * clears them in reset. inject fetches each view with findRequiredView and casts it to the field's
 * type, including the custom RoundProgressBar. reset nulls the same five fields.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.RoundProgressBar;

public class AudioTransFormChinaActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail, using the quoted field name in its message. A layout
   * view whose type differs from the field fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.activity.AudioTransFormChinaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_audio, "field 'progress_audio'");
    target.progress_audio = (RoundProgressBar) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
  }

  /**
   * Nulls the same five fields that inject assigned.
   */
  public static void reset(com.torvebex.dordador.ui.activity.AudioTransFormChinaActivity target) {
    target.titile_right_text = null;
    target.progress_audio = null;
    target.titile_center_text = null;
    target.playerImage = null;
    target.titile_left_imageview = null;
  }
}
