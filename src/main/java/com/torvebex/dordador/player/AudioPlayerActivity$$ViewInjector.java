/*
 * Binds and unbinds the activity's view fields for ButterKnife. inject looks up each id in source
 * through the finder and casts the view into the matching field. It fails on a missing view, with
 * the quoted field name in the message. reset nulls the same four fields so that the activity
 * stops referencing the views.
 */
package com.torvebex.dordador.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class AudioPlayerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.player.AudioPlayerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
    target.titile_right_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
  }

  public static void reset(com.torvebex.dordador.player.AudioPlayerActivity target) {
    target.playerImage = null;
    target.titile_center_text = null;
    target.titile_right_text = null;
    target.titile_left_imageview = null;
  }
}
