/*
 * Shows a VideoView above a MediaController bar and sends the bar's two buttons and the video's
 * end to one callback, skipping each while none is set; loadAndPlay hides the bar after 3 s unless
 * auto-hide is off.
 */
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

/**
 * Stand-in for the video player library's SuperVideoPlayer (com.android.tedcoder.wkvideoplayer, not
 * on Maven Central): the platform VideoView with a control bar whose buttons and the end of the
 * video go to the screen's callback.
 */
public class SuperVideoPlayer extends LinearLayout {

	public interface VideoPlayCallbackImpl {
		void onCloseVideo();

		void onSwitchPageType();

		void onPlayFinish();
	}

	private final VideoView videoView;
	private final MediaController controller;
	private VideoPlayCallbackImpl callback;
	private boolean autoHideController = true;

	public SuperVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		videoView = new VideoView(context);
		addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		controller = new MediaController(context);
		addView(controller);
		controller.switchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onSwitchPageType();
				}
			}
		});
		controller.closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onCloseVideo();
				}
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (callback != null) {
					callback.onPlayFinish();
				}
			}
		});
	}

	public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
		this.callback = callback;
	}

	public void setAutoHideController(boolean autoHideController) {
		this.autoHideController = autoHideController;
	}

	public void setPageType(MediaController.PageType pageType) {
		controller.setPageType(pageType);
	}

	/** Plays the video from the given position (ms). */
	public void loadAndPlay(Uri uri, int seekTime) {
		videoView.setVideoURI(uri);
		videoView.seekTo(seekTime);
		videoView.start();
		controller.setVisibility(VISIBLE);
		if (autoHideController) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					controller.setVisibility(GONE);
				}
			}, 3000);
		}
	}

	public void close() {
		videoView.stopPlayback();
	}
}
