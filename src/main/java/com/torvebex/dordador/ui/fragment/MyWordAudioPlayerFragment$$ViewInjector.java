/*
 * Binds the five views of a MyWordAudioPlayerFragment from a view source: the play image, the
 * picture, two word texts and the progress bar. reset nulls them again.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class MyWordAudioPlayerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.MyWordAudioPlayerFragment target, Object source) {
    View view;
    // A missing id fails the bind with an error naming the quoted field. Casts must match the
    // layout's view classes.
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.chinaNameText, "field 'chinaNameText'");
    target.chinaNameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  /**
   * Nulls the same five fields inject set. The playback completion callback checks for these
   * nulls.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.MyWordAudioPlayerFragment target) {
    target.playerImage = null;
    target.chinaNameText = null;
    target.image = null;
    target.nameText = null;
    target.progressBar = null;
  }
}
