/*
 * Shows one quiz word, with its picture, western text and Chinese text, and plays its audio
 * through the shared Config.service player. onActivityCreated submits a problem record for the
 * word with isCorrec 0. onFirstUserVisible fills the views and plays the audio once, and tapping
 * the play image plays it again. The word is set only by the one-argument constructor. With the
 * no-argument constructor wordPojo stays null, so the record, the view filling and playback are
 * all skipped.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.bean.WordPojoBean;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

/**
 * 游戏闯关模块-做题环节  一个音频播放Fragment
 * 
 *
 */
public class MyWordAudioPlayerFragment extends BaseLazyFragment implements View.OnClickListener{
	@InjectView(R.id.playerImage)
	ImageView playerImage;
	@InjectView(R.id.chinaNameText)
	TextView chinaNameText;
	@InjectView(R.id.image)
	ImageView image;
	@InjectView(R.id.nameText)
	TextView nameText;
	@InjectView(R.id.progressBar)
	ProgressBar progressBar;
	/**
	 * Makes the automatic playback in onFirstUserVisible happen only once for each fragment
	 * instance.
	 */
	private boolean isFristLoad=true;

	public MyWordAudioPlayerFragment() {
	}

	public MyWordAudioPlayerFragment(WordPojoBean.WordPojo wordPojo) { 
		this.wordPojo=wordPojo;
	}

	@Override
	protected void initViewsAndEvents() { 
	}

 	@Override
	protected View getLoadingTargetView() {
		return null;
	}
 	@Override
 	public void onClick(View v) {
 		switch (v.getId()) {
 		case R.id.playerImage:
 			startPlay();
 			break;
 		default:
 			break;
 		}
 	}
 	
 	@Override
 	public void onActivityCreated(Bundle savedInstanceState) {
 		super.onActivityCreated(savedInstanceState);
 			// 记录做题记录
 			commitRecordsProblem(0);
 		}

 	/**
 	 * 提交做题记录
 	 * @param isCorrec 是否答对了
 	 */
 	private void commitRecordsProblem(int isCorrec) { 
 		if (wordPojo!=null) {
 			// When offline, a toast is shown and nothing is sent, with no retry.
 			if (!NetUtil.isNetworkConnected(getActivity())) {
 				Toast.makeText(getActivity(),
 						R.string.network_not_connected, Toast.LENGTH_SHORT)
 						.show(); 
 				return;
 			}
 			final IApi<JSONObject> api = new ApiRecordsProblem(
 					wordPojo.problemId, isCorrec);
 			JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(
 					api);
 			com.torvebex.dordador.util.Callback<RecordProblemBean> callback = new com.torvebex.dordador.util.Callback<RecordProblemBean>() {
 				@Override
 				public void onUIResult(RootResult<RecordProblemBean> data) {
 					// The result and any error are ignored, so the record is sent without any
 					// follow-up.
 					if (data.mSuccess == IApi.SUCCESS) {
 					}
 				}
 				@Override
 				public void onUIError(int errorCode, String info) { 
 				}
 			};
 			warpperApi.excute(callback, RecordProblemBean.class);
 		}
 	}
 	
 	@Override
 	public void onDestroyView() {
 		super.onDestroyView(); 
 	}
 	
 	@Override
 	public void onDestroy() {
 		super.onDestroy(); 
 	}
	private WordPojoBean.WordPojo wordPojo;
 	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_audio_player;
	}
 
	@Override
	protected void onFirstUserVisible() { 
		// The listener is set here, so the play image does nothing until the fragment first
		// becomes visible.
		playerImage.setOnClickListener(this); 
		if (wordPojo!=null) {
			if (!TextUtils.isEmpty(wordPojo.imageUrl)) {
				if (image!=null) { 
					// The image address is built by adding a fixed media base prefix in front of
					// the relative imageUrl.
					ImageLoaderUtils.disPlayImage("http://media.example/"+wordPojo.imageUrl, image);
				} 
			} 
			if (!TextUtils.isEmpty(wordPojo.westText)) {
				nameText.setText(wordPojo.westText);
			} 
			if (!TextUtils.isEmpty(wordPojo.chinaText)) {
				chinaNameText.setText(wordPojo.chinaText);	
			} 
		}  
		if (isFristLoad) {  
			startPlay();
			isFristLoad=false;
		} 
	}
	@Override
	protected void onUserVisible() {
	}
	@Override
	protected void onUserInvisible() { 
	 
	}
 
	/**
	 *
	 *给service 传递信息 播放音乐
	 */
	private void startPlay() { 
 		// Does nothing when the shared service is not set, the word is missing, or audioUrl is
 		// empty. The audio address uses the same fixed prefix as the image.
 		if (Config.service!=null && wordPojo!=null) { 
 	 	 if (!TextUtils.isEmpty(wordPojo.audioUrl)) {
 	 		  Config.service.playAudio(getActivity(),"http://media.example/"+ wordPojo.audioUrl, new AIMPService.PlayCompletion() { 
 					@Override
 					public void completion() {
 						Log.e(TAG_LOG, "播放完成---------------"); 
 						// Both views are null-checked because playback can finish after reset has
 						// cleared them.
 						if (progressBar!=null&&playerImage!=null) { 
 							progressBar.setVisibility(View.GONE);
 						} 
 					}
 				});
 	 		   // The progress bar is shown right after playback starts and hidden by the
 	 		   // completion callback.
 	 		   progressBar.setVisibility(View.VISIBLE);
 	 	}    
		} 	 
	}
 
}
