package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.RoundProgressBar;

/**
 * Initializes views in a class that has declared {@link InjectView} fields and populates them with
 * appropriate application resources.
 *
 * <p>This is generated code. Do not modify!
 */
public class WordAudioPlayerFragment$$ViewInjector {
  /**
   * findRequiredView fails if either id is missing from the inflated layout, so both views are set
   * once this returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.WordAudioPlayerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
    target.playerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.progress_audio, "field 'progress_audio'");
    target.progress_audio = (RoundProgressBar) view;
  }

  /**
   * After reset the fields are null, which is why the progress handler checks progress_audio.
   */
  public static void reset(com.torvebex.dordador.ui.fragment.WordAudioPlayerFragment target) {
    target.playerImage = null;
    target.progress_audio = null;
  }
}
