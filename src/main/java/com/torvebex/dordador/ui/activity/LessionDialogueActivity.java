/*
 * Plays a lesson's dialogue sentence by sentence while highlighting the current line in a list.
 * loadData fetches the dialogue for the unitId and problemType passed in the intent, and on
 * success updataUi fills the adapter, sizes the SeekBar to the sentence count and builds the
 * MediaPlayer and a one-second timer. Tapping the play image prepares the first sentence's audio
 * and onPrepared starts it. Each onCompletion then moves playOverPosition to the next sentence and
 * reports it through commitRecordsProblem. The timer posts to handleProgress, which moves the
 * SeekBar, and onDestroy releases the player and timer through stopPlay.
 */
package com.torvebex.dordador.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiDialogue;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.DialogueBean;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.ui.adapter.LessionDialogueAdapter;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LessionDialogueActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, 
MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener {
	
	@InjectView(R.id.titile_left_imageview) ImageView titile_left_imageview;//标题栏返回箭头
	@InjectView(R.id.titile_right_text) TextView titile_right_text;
	@InjectView(R.id.titile_center_text) TextView titile_center_text;
	@InjectView(R.id.transfrom_text) TextView transfrom_text;//转换中文和英文
	@InjectView(R.id.playerImage) ImageView playerImage;
	@InjectView(R.id.dialogue_listView) ListView dialogue_listView;
	@InjectView(R.id.jixu_btn) Button jixu_btn;
	@InjectView(R.id.media_controller_progress) SeekBar media_controller_progress;
	

	private int unitId;
	private int problemType;
	private DialogueBean dialogBean;
	private LessionDialogueAdapter adapter;
	/**
	 * Starts as an empty list rather than null so the click handlers' isEmpty checks work before
	 * data arrives; updataUi later replaces it with the fetched sentence list, the same list the
	 * adapter shows.
	 */
	private List<DialogueBean.Sentence> list = new ArrayList<DialogueBean.Sentence>();
	
	private MediaPlayer mediaPlayer;
	private Timer mTimer;
	private TimerTask mTimerTask;
	
	private boolean isTransFor = false;
	/**
	 * Index in list of the sentence now playing; it is 0 both before playback and after the last
	 * sentence finishes, which is what the play button checks.
	 */
	private int playOverPosition = 0;
	
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_lessions_dialogue;
	}

	@Override
	protected void initViewsAndEvents() {
		
		// With no extras or a missing key, unitId and problemType stay 0, getInt's default, and
		// are sent to ApiDialogue as such.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			unitId = bundle.getInt("unitId");
			problemType = bundle.getInt("problemType");
		}

		titile_center_text.setText("对话");
		titile_left_imageview.setOnClickListener(this);
		titile_right_text.setVisibility(View.GONE);
		transfrom_text.setOnClickListener(this);
		playerImage.setOnClickListener(this);
		jixu_btn.setOnClickListener(this);
		
	}
	
	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		if(!NetUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			return;
		}
		IApi<JSONObject> api = new ApiDialogue(unitId , problemType);
		JsonWarpperApi<DialogueBean> warpperApi= new JsonWarpperApi<DialogueBean>(api);
		com.torvebex.dordador.util.Callback<DialogueBean> callback = new com.torvebex.dordador.util.Callback<DialogueBean>() {
						
						@Override
						public void onUIResult(RootResult<DialogueBean> data) {
							try {
								// Only mSuccess == 1 is used. Other results leave the screen
								// unchanged, with no message; onUIError shows its message.
								if(data.mSuccess == IApi.SUCCESS){
									dialogBean = data.mData;
									updataUi();
									
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						
						@Override
						public void onUIError(int errorCode, String errorMsg) {
							Toast.makeText(LessionDialogueActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
						}
		};
		warpperApi.excute(callback,DialogueBean.class);
	}
	
	protected void updataUi() {
		// Nothing is built for a missing or empty sentence list, so mediaPlayer, mTimer and
		// adapter stay null and list stays empty.
		if(dialogBean != null && dialogBean.dialoguePojoList != null && !dialogBean.dialoguePojoList.isEmpty()){
			adapter = new LessionDialogueAdapter(this, dialogBean.dialoguePojoList);
			dialogue_listView.setAdapter(adapter);
			media_controller_progress.setProgress(0);
			// The bar's max is the sentence count, so each sentence is one step; e.g. 6 sentences
			// give max 6, and playing index 2 puts the bar at 2.
			media_controller_progress.setMax(dialogBean.dialoguePojoList.size());
			list = dialogBean.dialoguePojoList;
			initMediaPlayer();
			initTimer();
		}
	}
	
	private void initMediaPlayer(){
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
	}
	
	private void initTimer(){
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			// Runs on the Timer's background thread, so it only checks the player and hands UI
			// work to handleProgress, whose Handler was created with the activity on the main
			// thread and delivers there.
			@Override public void run() {
				if (mediaPlayer == null) {
					return;
				}
				// isPlaying throws IllegalStateException in some player states, such as after
				// release, which stopPlay can do between the null check and this call; the catch
				// keeps the timer thread running.
				try {
					if (mediaPlayer.isPlaying()) {
						// 发送相应的消息出去
						handleProgress.sendEmptyMessage(0);
					}
				} catch (Exception e) {
				}
			}
		};
		// First run at once, then every 1000 ms until stopPlay cancels it.
		mTimer.schedule(mTimerTask, 0, 1000);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.playerImage:
			// 开始播放的时候要判断有没有播放过，如果有播放过要判断是否播放完成过，如果播放完成了要让其重新播放，否则不重新播放
			if (playOverPosition == 0 && !list.isEmpty()) {
				if (!TextUtils.isEmpty(list.get(playOverPosition).audioUrl)) {
					//开始播放默认显示第一项被选中
					adapter.setSelected(0);
					adapter.notifyDataSetChanged();
					// prepare resets the player first, so a second tap during sentence 0 restarts
					// it from its beginning.
					prepare("http://image.xixunapp.com/" + list.get(playOverPosition).audioUrl);
					commitRecordsProblem(list.get(playOverPosition).problemId, 0);
				}
			}
			break;
		case R.id.transfrom_text:
			if (list != null && !list.isEmpty()) {
				if (!isTransFor) {
					isTransFor = true;
				}else{
					isTransFor = false;
				}
				adapter.setIsTransFor(isTransFor);
				adapter.notifyDataSetChanged();
			}
			break;
			
		// Continue and the back arrow both close the activity through AppContext; onDestroy then
		// stops the player and timer.
		case R.id.jixu_btn:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
			
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		}
		
	}

	/**
	 * Returning false makes MediaPlayer call onCompletion after an error, so a failed sentence
	 * moves playback on as a finished one does.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		//当播放完成了此单元的音频，要紧接着播放下一个单元的音频
		if (list.size() - 1 > playOverPosition && !TextUtils.isEmpty(list.get(playOverPosition + 1).audioUrl)) {
			playOverPosition++;
			prepare("http://image.xixunapp.com/" + list.get(playOverPosition).audioUrl);
			adapter.setSelected(playOverPosition);
			adapter.notifyDataSetChanged();
			
			// When the new current row is the last one on screen, selecting the row after it
			// scrolls the list so the playing row stays visible.
			if (playOverPosition == dialogue_listView.getLastVisiblePosition()) {
				dialogue_listView.requestFocusFromTouch();
				dialogue_listView.setSelection(dialogue_listView.getLastVisiblePosition() + 1);
				Log.d(TAG_LOG, "ssssssssssssssssssssssssssssssssssssssssssssss");
			}
			commitRecordsProblem(list.get(playOverPosition).problemId, 0);
			
		}else {//全部播放完成后复位到第一项
			// -1 leaves no row highlighted, and resetting playOverPosition to 0 lets the play
			// button start a fresh run from the first sentence.
			adapter.setSelected(-1);
			adapter.notifyDataSetChanged();
			playerImage.setImageResource(R.drawable.btn_play_normal);
			media_controller_progress.setProgress(0);
			dialogue_listView.requestFocusFromTouch();
			dialogue_listView.setSelection(0);
			playOverPosition = 0;
			Log.e(TAG_LOG, "全部播放完成--------------------");
		}
		
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Moves the bar only while playing, using the same index-based value as handleProgress.
		if (mediaPlayer.isPlaying()) {
			int currentProgress = mediaPlayer.getCurrentPosition() * 1 / mediaPlayer.getDuration();
			Log.e(currentProgress+"% play", media_controller_progress+"% buffer");
			media_controller_progress.setProgress(playOverPosition + currentProgress);
		}
		
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Called once prepareAsync finishes, so each sentence starts playing here rather than in
		// prepare.
		mediaPlayer.start();
		
	}
	
	private void prepare(String pathUrl){
		try {
			// reset returns the player to its idle state, the only state in which setDataSource is
			// accepted, whether it was new, playing or completed.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(pathUrl);
			mediaPlayer.prepareAsync();
			// The pause icon appears as soon as loading begins, before any sound; onCompletion
			// switches it back only at the end of the whole run.
			playerImage.setImageResource(R.drawable.btn_pause_normal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unused")
	private void reStarPlay(){
		mediaPlayer.start();
		playerImage.setImageResource(R.drawable.btn_pause_normal);
	}
	
	@SuppressWarnings("unused")
	private void pausePlay(){
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			playerImage.setImageResource(R.drawable.btn_play_normal);
		}
	}
	
	private void stopPlay(){
		try {
			// Releasing the player and nulling the field first lets a timer run still in flight
			// return at its null check.
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				Log.e(TAG_LOG, "stopPlay-----------");
			}
			if(mTimerTask != null && mTimer != null){
				mTimerTask.cancel();
				mTimerTask = null;
				mTimer.cancel();
				mTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
			mTimerTask = null;
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopPlay();
	}
	
	
	private Handler handleProgress = new Handler(new Handler.Callback() {  
		@Override  
		public boolean handleMessage(Message msg) {
			try {
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();
				Log.e(TAG_LOG, "position----------->>>" + position);
				Log.e(TAG_LOG, "duration----------->>>" + duration);
				// getDuration gives no positive value before the player is prepared, so such ticks
				// are skipped and no division by zero occurs.
				if (duration > 0) {
					long pos = 1 * position / duration;
					media_controller_progress.setProgress(playOverPosition + (int) pos);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}  
	}); 
	
	/**
	 * Reports one played sentence through ApiRecordsProblem; nothing is sent without a network,
	 * and the reply and any error are ignored.
	 */
	private void commitRecordsProblem(int problemId , int isCorrec){
		if(!NetUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The shared AppContext.recordErrorPritace counter rises before the request is sent, so it
		// counts the sentence even if the request fails.
		if (isCorrec == 0) {
			AppContext.recordErrorPritace ++;
		}
		
		IApi<JSONObject> api = new ApiRecordsProblem(problemId , isCorrec);
		JsonWarpperApi<RecordProblemBean> warpperApi= new JsonWarpperApi<RecordProblemBean>(api);
		com.torvebex.dordador.util.Callback<RecordProblemBean> callback = new com.torvebex.dordador.util.Callback<RecordProblemBean>() {

					@Override
					public void onUIResult(RootResult<RecordProblemBean> data) {
						int mSuccess = data.mSuccess;
						
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						
					}
		};
		warpperApi.excute(callback,RecordProblemBean.class);
	}
	
}
