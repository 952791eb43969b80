/*
 * Shows a play button and a round progress bar for one word's audio, driven by a MediaPlayer
 * handed in through the constructor rather than created here. The first time the fragment becomes
 * visible, initTimer starts a Timer whose task fires once a second on a background thread. While
 * the player reports that it is playing, the task posts an empty message to handleProgress. That
 * handler reads the position and duration and sets the bar to the same fraction of its max. The
 * timer keeps running until onDestroy cancels it.
 */
package com.torvebex.dordador.ui.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.WordBean;
import com.torvebex.dordador.intetface.AudioPlayerListener;
import com.torvebex.dordador.widget.RoundProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放录音的Fragment
 */
public class WordAudioPlayerFragment extends BaseLazyFragment implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,View.OnClickListener {

    @InjectView(R.id.playerImage)
    ImageView playerImage;

    @InjectView(R.id.progress_audio)
    RoundProgressBar progress_audio;

    /**
     * Set only by the two-argument constructor. With the no-argument constructor it stays null,
     * and the timer task then never posts progress messages.
     */
    private MediaPlayer mediaPlayer;
    private WordBean wordBean;

    private boolean isPlayOver = false;
    private AudioPlayerListener audioPlayerListener;

    /**
     * mTimer and mTimerTask are created together in initTimer, and both are cancelled and set to
     * null in onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    public WordAudioPlayerFragment() {
        super();
    }


    public WordAudioPlayerFragment(MediaPlayer mediaPlayer, WordBean wordBean) {
        super();
        this.mediaPlayer = mediaPlayer;
        this.wordBean = wordBean;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    public AudioPlayerListener getAudioPlayerListener() {
        return audioPlayerListener;
    }

    public void setAudioPlayerListener(AudioPlayerListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.playerImage:

                break;
        }
    }

    // 根据播放位置更新圆形进度条
    private Handler handleProgress = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Runs on the Looper of the thread that built the fragment, so progress_audio can be
            // touched here. It is only reached after the timer task has already checked that
            // mediaPlayer is not null.
            int currentPosition=mediaPlayer.getCurrentPosition();
            int total=mediaPlayer.getDuration();

            if(total>0&&progress_audio!=null){
                // Scales the position to the bar's range before dividing. For example, if getMax()
                // is 100, the position is 15000 and the duration is 60000, then 100*15000/60000
                // sets progress to 25. A duration of 0 or less skips the update, which avoids
                // dividing by zero.
                long position = progress_audio.getMax() * currentPosition;
                int pos = (int) (position / total);
                progress_audio.setProgress(pos);
                Log.e(TAG_LOG,"当前播放进度");
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    private void startPlay() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each reference is nulled after cancel, so a later call finds nothing to cancel.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask=null;
        }

        if (mTimer!= null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    private void initTimer() {

        mTimer = new Timer();
        mTimerTask = new TimerTask() {

            @Override
            public void run() {


                if (mediaPlayer != null) {

                    try {

                        // The catch swallows any exception the player throws here, such as
                        // MediaPlayer's IllegalStateException in some states. An uncaught
                        // exception would end the Timer's thread.
                        if (!mediaPlayer.isPlaying()) {
                        } else {
                            handleProgress.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        };

        // The first run is immediate and the next ones follow every 1000 ms on the Timer's own
        // thread, which is why the UI work goes through handleProgress.
        mTimer.schedule(mTimerTask, 0, 1000);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_audio_player;
    }

    @Override
    protected void onFirstUserVisible() {

        // The timer starts before startPlay. The injected views are only used after both calls,
        // once the layout has been bound.
        initTimer();

        startPlay();

        progress_audio.setRoundWidth(10);
        playerImage.setOnClickListener(this);

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
        Log.e(TAG_LOG,"当前fragment------不可见onUserInvisible------");

    }
}
