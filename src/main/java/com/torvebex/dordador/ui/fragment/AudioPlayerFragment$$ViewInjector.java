/*
 * Binds AudioPlayerFragment's play image and round progress bar fields to the views found by id in
 * the source. reset sets both fields back to null.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.RoundProgressBar;

public class AudioPlayerFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AudioPlayerFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.playerImage, "field 'playerImage'");
        target.playerImage = (ImageView) view;

        view = finder.findRequiredView(source, R.id.progress_audio, "field 'progress_audio'");
        target.progress_audio = (RoundProgressBar) view;

    }

    public static void reset(AudioPlayerFragment target) {
        target.playerImage = null;
        target.progress_audio = null;

    }

}
