/*
 * Plays a bundled video as a splash screen and then moves on to ShouActivity. A "frist" flag in
 * the "info" preferences decides the path. On the first launch the flag is set to false and the
 * screen stays until the video completes. On later launches it jumps to ShouActivity at once and
 * finishes.
 */
package com.dordador.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.Window;
import android.widget.VideoView;

import com.torvebex.dordador.R;

import java.io.IOException;

/*欢迎界面*/
public class WelcomeActivity extends Activity {
	private VideoView video;
	/**
	 * Target started by the completion listener; it is set inside play().
	 */
	private Intent intent;
	/**
	 * Playback position captured when the video surface is created; onPrepared seeks back to it.
	 */
	private int currentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		video = (VideoView) findViewById(R.id.videoView);
		try {
			play();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SharedPreferences preference = getSharedPreferences("info",
				Context.MODE_PRIVATE);
		// The flag defaults to true when absent, so a fresh install counts as the first launch.
		boolean isFirst = preference.getBoolean("frist", true);
		if (isFirst) {
			SharedPreferences.Editor editor = preference.edit();
			editor.putBoolean("frist", false);
			// commit writes synchronously, so the flag is stored before the video finishes.
			editor.commit();

		} else {
			Intent intent = new Intent(WelcomeActivity.this, ShouActivity.class);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * Points the VideoView at a raw app resource by numeric id and starts it, then wires the
	 * listeners that resume and finish playback.
	 */
	private void play() throws IOException {

		String url = "android.resource://" + getPackageName() + "/2131099648";
		Uri uri = Uri.parse(url);
		video.setVideoURI(uri);
		video.requestFocus();
		video.start();
		intent = new Intent(WelcomeActivity.this, ShouActivity.class);
		video.getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Records where playback was when the surface appears again, for example on return
				// to the app.
				currentPosition = video.getCurrentPosition();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {// 播放完监听

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Moves on when the video ends; finishing removes the splash from the back
						// stack.
						startActivity(intent);
						WelcomeActivity.this.finish();
					}
				});
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 初始化监听

			@Override
			public void onPrepared(MediaPlayer mp) {
				// Starts playback and then seeks to the saved position, so a recreated player
				// resumes rather than restarting.
				video.start();
				video.seekTo(currentPosition);
			}
		});

	}

}
