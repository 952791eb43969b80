/*
 * Plays one video for a unit and shows its details. initViewsAndEvents reads unitId and
 * problemType from the launching intent, and loadData needs them to have been read first. loadData
 * fetches a VideoBean with them, then updataUi fills the text views from the first list entry and
 * stores its video path in url, and a record for that entry is posted. Tapping the play button
 * reveals the player and streams that path. The player callback and onConfigurationChanged
 * together switch between a full-screen landscape page and a 200 dp portrait strip.
 */
package com.torvebex.dordador.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.iml.ApiVideo;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.bean.VideoBean;
import com.torvebex.dordador.ui.activity.BaseActivity;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

public class ViedoPlayerActivity extends BaseActivity implements
		OnClickListener {

	@InjectView(R.id.comm_layout_title)
	RelativeLayout comm_layout_title;
	@InjectView(R.id.play_btn)
	ImageView mPlayBtnView;

	@InjectView(R.id.video_player_item_1)
	SuperVideoPlayer mSuperVideoPlayer;

	@InjectView(R.id.name_text)
	TextView name_text;
	@InjectView(R.id.china_name_text)
	TextView china_name_text;
	@InjectView(R.id.time_text)
	TextView time_text;
	@InjectView(R.id.content_text)
	TextView content_text;

	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;

	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;

	/**
	 * Relative video path of the first list entry, set by updataUi. It stays null until a load
	 * succeeds, and playback is refused while it is null or empty.
	 */
	private String url;

	private VideoBean videoBean;
	/**
	 * Both default to 0 when the intent has no extras or lacks the key, and are passed unchanged
	 * to ApiVideo.
	 */
	private int unitId;
	private int problemType;

	private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
		@Override
		public void onCloseVideo() {
			mSuperVideoPlayer.close();
			mPlayBtnView.setVisibility(View.VISIBLE);
			mSuperVideoPlayer.setVisibility(View.GONE);
			resetPageToPortrait();
		}

		@Override
		public void onSwitchPageType() {
			// Decides by the requested orientation, not the current one. Anything other than
			// landscape, including the unspecified default, switches to landscape with an expanded
			// player and a hidden title bar.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
				comm_layout_title.setVisibility(View.VISIBLE);

			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
				comm_layout_title.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPlayFinish() {
		}
	};

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_viedo_player;
	}

	@Override
	protected void initViewsAndEvents() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			unitId = b.getInt("unitId");
			problemType = b.getInt("problemType");
		}

		initTitleView();

		// The activity is the single listener for the play button and both title icons, and
		// onClick tells them apart by view id.
		mPlayBtnView.setOnClickListener(this);
		mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
	}

	private void initTitleView() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_imageview.setOnClickListener(this);

		titile_right_imageview.setImageResource(R.drawable.ic_share);
		titile_center_text.setText("视频");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(ViedoPlayerActivity.this);
			break;
		case R.id.play_btn:
			mPlayBtnView.setVisibility(View.GONE);
			mSuperVideoPlayer.setVisibility(View.VISIBLE);
			mSuperVideoPlayer.setAutoHideController(false);
			// Only url decides whether anything plays. Before loadData has succeeded it is unset,
			// so the warning toast is shown instead.
			if (!TextUtils.isEmpty(url)) {

				// url is relative, so it is appended to a fixed host, and loadAndPlay starts from
				// position 0.
				Uri uri = Uri.parse("http://image.app.example/" + url);
				mSuperVideoPlayer.loadAndPlay(uri, 0);

			} else {
				UIUtil.ToastMessage(ViedoPlayerActivity.this, "视频地址错误");
			}
			break;
		case R.id.titile_right_imageview: {

			// Sharing needs loaded data. The title, text and page link all come from the first
			// list entry, and the link ends in that entry's unitId.
			if(videoBean!=null&&videoBean.videoPojoList!=null&&!videoBean.videoPojoList.isEmpty()){
				// 分享
				Bundle bundle = new Bundle();
				bundle.putString("title",videoBean.videoPojoList.get(0).problemName);
				bundle.putString("content",videoBean.videoPojoList.get(0).descText);
				bundle.putString("image_path","");
				bundle.putString("web_url", "http://www.app.example/#!/video/"+videoBean.videoPojoList.get(0).unitId);
				UIUtil.showThirdShareDialog(this, bundle);
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 横屏时全屏显示播放器，竖屏时恢复窗口并缩小播放器
		if (mSuperVideoPlayer != null) {
			// In landscape the window goes full screen. The locals cross over, so in the end the
			// player's width is set from getWidthInPx and its height from getHeightInPx.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getWindow()
						.setFlags(
								WindowManager.LayoutParams.FLAG_FULLSCREEN,
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().getDecorView().invalidate();
				float height = DensityUtil.getWidthInPx(this);
				float width = DensityUtil.getHeightInPx(this);
				mSuperVideoPlayer.getLayoutParams().height = (int) width;
				mSuperVideoPlayer.getLayoutParams().width = (int) height;
			}
			// Portrait clears both window flags and sets the player to the full width and a fixed
			// height of 200 dp, converted to pixels.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				WindowManager.LayoutParams attr = getWindow().getAttributes();
				attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().setAttributes(attr);
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				float width = DensityUtil.getWidthInPx(this);
				float height = DensityUtil.dip2px(this, 200.f);
				mSuperVideoPlayer.getLayoutParams().height = (int) height;
				mSuperVideoPlayer.getLayoutParams().width = (int) width;
			}
		}

	}

	/**
	 * 回到竖屏
	 */
	private void resetPageToPortrait() {
		// Acts only if landscape was requested. Otherwise the page is already in the portrait
		// layout and nothing changes.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
			comm_layout_title.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// With no connection nothing is requested, so videoBean and url stay unset; play shows the
		// address warning and share does nothing.
		if (!NetUtil.isNetworkConnected(ViedoPlayerActivity.this)) {
			Toast.makeText(ViedoPlayerActivity.this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {

			// The wrapper turns the JSON reply of the ApiVideo request into a VideoBean and hands
			// it to the callback below.
			IApi<JSONObject> api = new ApiVideo(unitId, problemType);

			JsonWarpperApi<VideoBean> warpperApi = new JsonWarpperApi<VideoBean>(
					api);

			Callback<VideoBean> callback = new Callback<VideoBean>() {
				@Override
				public void onUIResult(RootResult<VideoBean> data) {
					try {
						// Only a success code with a non-null bean updates the page. An exception
						// thrown while filling the views is caught and printed, and the page may
						// be left partly filled.
						if (data.mSuccess == IApi.SUCCESS) {
							videoBean = data.mData;
							if (videoBean != null) {
								updataUi();

								// Each successful load posts a record with value 0 for the first
								// entry's problemId.
								commitRecordsProblem(0);

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int code, String msg) {
					Toast.makeText(ViedoPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			};

			warpperApi.excute(callback, VideoBean.class);
		}
	}

	protected void updataUi() {
		// Uses only the first entry. An empty text field leaves the layout's existing text in
		// place, but url is copied even when it is empty or null.
		if(videoBean!=null&&videoBean.videoPojoList!=null&&!videoBean.videoPojoList.isEmpty()){
			if (!TextUtils.isEmpty(videoBean.videoPojoList.get(0).westName)) {
				name_text.setText(videoBean.videoPojoList.get(0).westName);
			}
			if (!TextUtils.isEmpty(videoBean.videoPojoList.get(0).problemName)) {
				if (china_name_text != null) {
					china_name_text.setText(videoBean.videoPojoList.get(0).problemName);
				}
			}

			if (!TextUtils.isEmpty(videoBean.videoPojoList.get(0).descText)) {
				content_text.setText(videoBean.videoPojoList.get(0).descText);
			}
			if (!TextUtils.isEmpty(videoBean.videoPojoList.get(0).createTime)) {
				time_text.setText(videoBean.videoPojoList.get(0).createTime);
			}
			url = videoBean.videoPojoList.get(0).videoUrl;
		}
	}

	private void commitRecordsProblem(int isCorrec
			) {
		if(videoBean!=null&&videoBean.videoPojoList!=null&&!videoBean.videoPojoList.isEmpty()){
			if (!NetUtil.isNetworkConnected(ViedoPlayerActivity.this)) {
				Toast.makeText(ViedoPlayerActivity.this, R.string.network_not_connected,
						Toast.LENGTH_SHORT).show();
			} else {
				// A value of 0 increments the shared counter in AppContext before the request is
				// sent. loadData always passes 0, so each successful load with entries and a
				// connection adds one.
				if(isCorrec==0){
					AppContext.recordErrorPritace++;

				}

				IApi<JSONObject> api = new ApiRecordsProblem(
						videoBean.videoPojoList.get(0).problemId,
						isCorrec);

				JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(
						api);

				Callback<RecordProblemBean> callback = new Callback<RecordProblemBean>() {
					@Override
					public void onUIResult(RootResult<RecordProblemBean> data) {
						if (data.mSuccess == IApi.SUCCESS) {
						}
					}

					@Override
					public void onUIError(int code, String msg) {
					}
				};

				warpperApi.excute(callback, RecordProblemBean.class);
			}
		}
	}
}
