/*
 * Screen with a title bar and one image that serves as a play/pause button for a single fixed
 * remote audio URL. The first tap creates a MediaPlayer and starts preparing it asynchronously,
 * and onPrepared marks it ready and starts playback. Later taps pause or resume depending on
 * isPlaying and isPrepared, and the icon swaps between the pause and play drawables. The player is
 * released when the activity is destroyed.
 */
package com.torvebex.dordador.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.ui.activity.BaseActivity;

public class AudioPlayerActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
          MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener{



    @InjectView(R.id.playerImage)
    ImageView playerImage;
    public  MediaPlayer mediaPlayer;
    /**
     * False from each prepare until onPrepared, so a resume tap never calls start on a player that
     * is still preparing.
     */
    private boolean isPrepared;

    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;
    @InjectView(R.id.titile_right_text)
    TextView titile_right_text;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audio_transfrom_china;
    }

    @Override
    protected void initViewsAndEvents() {
        titile_center_text.setText("语言");
        titile_right_text.setVisibility(View.GONE);

        titile_left_imageview.setOnClickListener(this);
        playerImage.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only the buffering and prepared listeners are attached, so onCompletion and onError below
     * are not called by this player.
     */
    private void initMediaPlayer(){
        //播放音乐
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }

    private void  prepare(int indext){
        String url = "http://203.0.113.10:8080/123456.mp3";
        try {
            isPrepared = false;
            // reset returns the player to the idle state, where setDataSource is allowed.
            mediaPlayer.reset();
            //设置指定音频文件的路径
            mediaPlayer.setDataSource(url);
            // Returns at once; onPrepared starts playback when the player is ready.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pause icon appears as soon as preparation starts, before any sound plays.
        playerImage.setImageResource(R.drawable.btn_pause_normal);
    }

    /**
     * After a pause, playback continues from the paused position; after playback has completed,
     * start plays from the beginning.
     */
    public void reStarPlay(){
        mediaPlayer.start();
        playerImage.setImageResource(R.drawable.btn_pause_normal);
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        isPrepared = true;
        mediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void pausePlay(){
        if (mediaPlayer != null){
            mediaPlayer.pause();
            playerImage.setImageResource(R.drawable.btn_play_normal);
        }
    }

    private void stopPlay(){
        if (mediaPlayer != null){
            // The field is nulled so that pausePlay and onClick see that no player exists.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here means playback continues through onPause and onStop.
        stopPlay();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titile_left_imageview:
                finish();
                break;
            // With no player yet, a tap builds one and starts preparing. Otherwise a tap pauses,
            // or resumes once the player is prepared.
            case R.id.playerImage:
                if (mediaPlayer != null){
                    if (mediaPlayer.isPlaying()){
                        pausePlay();
                    }else if (isPrepared) {
                        reStarPlay();
                    }
                }else {
                    initMediaPlayer();
                    prepare(0);
                }
                break;
        }
    }
}
