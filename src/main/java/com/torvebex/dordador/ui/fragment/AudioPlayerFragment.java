/*
 * Plays one WordBean's audio clip through a MediaPlayer passed in at construction, showing the
 * playback position on a round progress bar and swapping a play/pause icon. The first time the
 * fragment becomes visible, it starts a one-second Timer and prepares the clip, and onPrepared
 * starts playback at once. The Timer thread only posts an empty message to handleProgress, which
 * reads the player and sets the bar on the handler's thread. Hiding the fragment or destroying its
 * view stops the player and cancels the timer, and showing it again prepares the clip again.
 */
package com.torvebex.dordador.ui.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.WordBean;
import com.torvebex.dordador.intetface.AudioPlayerListener;
import com.torvebex.dordador.widget.RoundProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>----------------------------------------------------------------<br>
 * <p/>
 * <p>----------------------------------------------------------------<br>
 * Function:音频播放碎片<br>
 */
public class AudioPlayerFragment extends BaseGlobFragment
        implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        View.OnClickListener {
    @InjectView(R.id.playerImage)
    ImageView playerImage;//播放按钮的背景图片
    @InjectView(R.id.progress_audio)
    RoundProgressBar progress_audio;//环形进度条
    private Timer mTimer;//计时器
    private TimerTask mTimerTask;
    /**
     * True until the fragment is shown. setUserVisibleHint clears it on showing and sets it again
     * on hiding, so each return to view re-prepares.
     */
    private boolean isFristStart = true;
    /**
     * Set when a clip ends and cleared in onPrepared. While it is set, a tap prepares the clip
     * again instead of calling start.
     */
    private boolean isCompleted;
    private MediaPlayer mediaPlayer;//播放器
    private WordBean wordBean;
    private AudioPlayerListener audioPlayerListener;
    private Handler handleProgress = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Scales the position to the bar's range. With max 100, position 30000 ms and duration
            // 120000 ms, progress is 100*30000/120000 = 25. A non-positive duration leaves the bar
            // unchanged.
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                long pos = progress_audio.getMax() * position / duration;
                progress_audio.setProgress((int) pos);
            }
            return false;
        }
    });

    public AudioPlayerFragment() {
    }

    /**
     * @param mediaPlayer 当前播放的mediaPlayer
     * @param wordBean    当前播放的音频对象
     */
    public AudioPlayerFragment(MediaPlayer mediaPlayer, WordBean wordBean) {
        this.wordBean = wordBean;
        this.mediaPlayer = mediaPlayer;
    }

    public AudioPlayerListener getAudioPlayerListener() {
        return audioPlayerListener;
    }

    public void setAudioPlayerListener(AudioPlayerListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_audio_player;
    }

    @Override
    protected void initViewsAndEvents() {
        progress_audio.setRoundWidth(10);
        playerImage.setOnClickListener(this);
    }

    /**
     * <p>功能描述：初始化时间任务</p>
     */
    private void initTimer() {
        mTimer = new Timer();
        // Runs on the Timer's own thread, so it only checks the player and posts a message;
        // handleProgress updates the bar.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer == null) return;
                // isPlaying throws IllegalStateException in some player states. That tick is then
                // skipped.
                try {
                    if (mediaPlayer.isPlaying()) {
                        handleProgress.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                }
            }
        };
        // The first tick fires immediately, then one follows every 1000 ms until stopPlay cancels
        // the Timer.
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onCompletion(MediaPlayer arg0) {
        // Returns the player to idle once the clip ends and puts the play icon back; the next tap
        // prepares it again.
        if (mediaPlayer != null)
            mediaPlayer.reset();  // 重置播放器，回到空闲状态
        isCompleted = true;

        if (playerImage != null)
            playerImage.setImageResource(R.drawable.btn_play_normal);
    }


    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
        // Uses the same scaling as handleProgress; the buffered percentage is only logged.
        int duration = mediaPlayer.getDuration();
        int currentProgress = duration > 0 ? progress_audio.getMax()
                * mediaPlayer.getCurrentPosition() / duration : 0;
        Log.e(currentProgress + "% play", bufferingProgress + "% buffer");

        progress_audio.setProgress(currentProgress);
    }

    /**
     * <p>Function:当媒体播放出现错误时的处理方法 </p>
     */
    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "播放出错,请重试！", Toast.LENGTH_SHORT).show();
        // Returning false marks the error as unhandled, and MediaPlayer then calls its completion
        // listener.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playerImage:
                // A playing clip pauses; an ended clip is prepared again; otherwise playback resumes.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pausePlay();
                    } else if (isCompleted) {
                        prepare("");
                    } else {
                        reStarPlay();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Clears the ended state before starting, so the next tap pauses or resumes rather than
        // preparing again.
        isCompleted = false;
        startPlay();
    }

    /**
     * 播放音频
     *
     * @param url 音频路径
     */
    private void prepare(String url) {
        if (wordBean != null && !TextUtils.isEmpty(wordBean.url)) {
            try {
                if (mediaPlayer != null) {
                    // reset puts the player in the idle state that setDataSource requires,
                    // whatever state it was in. prepareAsync returns at once, and onPrepared
                    // starts playback later.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(wordBean.url);
                    mediaPlayer.prepareAsync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A missing bean or an empty url only shows a toast; the player is left untouched.
            Toast.makeText(getActivity(), "音频文件错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * <p>Function:刚开始播放 </p>
     */
    private void startPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (playerImage != null)
            playerImage.setImageResource(R.drawable.btn_pause_normal);
    }

    /**
     * <p>Function:重新开始播放 </p>
     */
    private void reStarPlay() {
        // Called only from onClick after its null check. It resumes from the paused position.
        mediaPlayer.start();
        playerImage.setImageResource(R.drawable.btn_pause_normal);
    }

    /**
     * <p>Function:开始暂停播放 </p>
     */
    private void pausePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            playerImage.setImageResource(R.drawable.btn_play_normal);
        }
    }


    /**
     * <p>Function:完全停播放放 </p>
     */
    private void stopPlay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            // A cancelled Timer cannot be scheduled again, so both fields are nulled and initTimer
            // builds fresh ones on the next show.
            if (mTimerTask != null && mTimer != null) {
                mTimerTask.cancel();
                mTimer.cancel();
                mTimerTask = null;
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mTimer != null) mTimer.cancel();
            mTimerTask = null;
            mTimer = null;
        }
        if (playerImage != null) {
            playerImage.setImageResource(R.drawable.btn_play_normal);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //fragment可见
            if (isFristStart) {
                isFristStart = false;
                // 定义计时器任务
                initTimer();
                // Ticks that fire before onPrepared post nothing, because the player is not yet
                // playing.
                prepare("");
                Log.v("isVisibleToUser", "当前页面第一次可见");
            }
        } else {
            //fragment不可见.
            isFristStart = true;
            Log.v("isVisibleToUser", "当前不可见");
            stopPlay();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback and the timer when the view goes away, so later ticks do not update a
        // detached progress bar.
        stopPlay();
    }
}
