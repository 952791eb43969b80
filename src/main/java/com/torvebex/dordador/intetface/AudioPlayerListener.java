/*
 * Playback controls that each act on an ImageView, with startPlay also taking a WordBean.
 */
package com.torvebex.dordador.intetface;

import android.widget.ImageView;

import com.torvebex.dordador.bean.WordBean;

public interface AudioPlayerListener {


    public void startPlay(ImageView imageView,WordBean wordBean);

    public void stop(ImageView imageView);

    public void pause(ImageView imageView);

    public void replay(ImageView imageView);
}
