/*
 * Plays one remote MP3 with a round progress bar and a play/pause button. Preparation starts from
 * initViewsAndEvents, and onPrepared starts playback automatically. A Timer task checks once per
 * second whether the player is playing and, if so, posts a message. The handler then converts the
 * position into progress units. mediaPlayer is shared by the timer thread, the handler and the
 * click handler. onDestroy releases it and cancels the timer, and the null checks make later ticks
 * do nothing.
 */
package com.torvebex.dordador.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.RoundProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class AudioTransFormChinaActivity extends BaseActivity implements
		MediaPlayer.OnPreparedListener,
		MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		View.OnClickListener{

	private MediaPlayer mediaPlayer;
	/**
	 * Set false before each preparation and true in onPrepared. It stops a tap from calling
	 * start() before the player is ready.
	 */
	private boolean mPrepared;
	
	private Timer mTimer = new Timer();
	private TimerTask mTimerTask;

	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.progress_audio)
	RoundProgressBar progress_audio;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.playerImage)
	ImageView playerImage;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;

	@Override
	protected void initViewsAndEvents() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_text.setVisibility(View.GONE);
		titile_center_text.setText("语言");
		progress_audio.setRoundWidth(10);

		initMediaPlayer();

		String uri = "";
		prepare(uri);

		playerImage.setOnClickListener(this);

		// The task runs on the Timer's own thread, so it only sends an empty message. The progress
		// bar is updated by handleProgress instead.
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (mediaPlayer == null)
					return;
				try {
					if (mediaPlayer.isPlaying()) {
						handleProgress.sendEmptyMessage(0);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};
		// The first run is immediate, then it repeats every 1000 ms until stopPlay cancels it.
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_audio_transfrom_china;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	private void initMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Scales the play position to the bar's range. For example, max 100, position 30000 ms and
		// duration 120000 ms give 25.
		int bfPercent = progress_audio.getMax()
				* mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
		Log.e(bfPercent + "% play", percent + "% buffer");
		progress_audio.setProgress(bfPercent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// A tap pauses if playing, and resumes only once preparation has finished. Before that,
		// the tap is ignored.
		case R.id.playerImage:
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					pausePlay();
				} else if (mPrepared) {
					reStarPlay();
				}
			}
			break;
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		default:
			break;
		}
	}

	/** Called when MediaPlayer is ready */
	public void onPrepared(MediaPlayer player) {
		mPrepared = true;
		mediaPlayer.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}


	/**
	 * 开始播放音乐
	 */
	private void prepare(String uri) {
		String url = "http://203.0.113.10:8080/123456.mp3";
		try {
			mPrepared = false;
			// reset returns the player to the idle state, which setDataSource requires. The pause
			// icon is shown at once, but sound starts only after onPrepared.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
			playerImage.setImageResource(R.drawable.btn_pause_normal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reStarPlay() {
		mediaPlayer.start();
		playerImage.setImageResource(R.drawable.btn_pause_normal);
	}

	private void pausePlay() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			playerImage.setImageResource(R.drawable.btn_play_normal);
		}
	}

	/**
	 * Releases the player and cancels the timer task and the Timer. Nulling mediaPlayer makes any
	 * pending tick or handler message return early. After this the Timer cannot be scheduled
	 * again.
	 */
	private void stopPlay() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (mTimerTask != null && mTimer != null) {
				mTimerTask.cancel();
				mTimerTask = null;
				mTimer.cancel();
				mTimer = null;
			}
		}catch(Exception e){
			e.printStackTrace();
			mediaPlayer = null;
			mTimerTask = null;
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * Created at field initialisation with no explicit Looper, so it binds to the thread that
	 * builds the activity. UI updates from timer ticks therefore happen there.
	 */
	private Handler handleProgress = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (mediaPlayer == null)
				return false;

			int position = mediaPlayer.getCurrentPosition();
			int duration = mediaPlayer.getDuration();
			// The duration is checked because it can be unknown or 0 before playback. For example,
			// max 100, position 45000 and duration 180000 set progress to 25.
			if (duration > 0) {
				long pos = progress_audio.getMax() * position / duration;
				progress_audio.setProgress((int) pos);
			}
			return false;
		}
	});

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Playback and the timer are torn down only when the activity is destroyed, not when it is
		// paused.
		stopPlay();
	}
}
