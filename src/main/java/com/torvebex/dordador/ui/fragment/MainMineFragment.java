/*
 * Drives a user-account screen that shows either a login prompt or the signed-in user's name, and
 * routes taps to settings, login, a list, a store screen, sharing, a web page, feedback and the
 * phone dialer. It also holds a head-image flow: album pick or camera capture, then a system crop,
 * then saving the cropped bitmap, uploading it on a background thread and recording it through
 * ApiSaveUserHeadImg. The steps hand off through onActivityResult request codes and through
 * messages on handler. They share state in imagePath, which holds a local file path until the
 * upload replaces it with the path the server returns.
 */
package com.torvebex.dordador.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.FileUtils;
import com.torvebex.dordador.ImageUtiles;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.UploadPicUtils;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiSaveUserHeadImg;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.UserHeadImgBean;
import com.torvebex.dordador.ui.activity.FeedbackActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.MyApplyForListActivity;
import com.torvebex.dordador.ui.activity.MyStoreActivity;
import com.torvebex.dordador.ui.activity.SettingActivity;
import com.torvebex.dordador.ui.activity.WebViewActivity;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.JKDCommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves both the screen's own views and the photo dialog's buttons, dispatching on
 * view id.
 */
public class MainMineFragment extends BaseGlobFragment implements
		View.OnClickListener {

	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;

	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;

	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;

	@InjectView(R.id.login_layout)
	RelativeLayout login_layout;

	@InjectView(R.id.user_info_layout)
	RelativeLayout user_info_layout;

	@InjectView(R.id.myapply_layout)
	RelativeLayout myapply_layout;

	@InjectView(R.id.mystore_layout)
	RelativeLayout mystore_layout;

	@InjectView(R.id.myshare_layout)
	RelativeLayout myshare_layout;

	@InjectView(R.id.xiaoyuandaibiao_layout)
	RelativeLayout xiaoyuandaibiao_layout;

	@InjectView(R.id.feedback_layout)
	RelativeLayout feedback_layout;

	@InjectView(R.id.contact_us_text)
	TextView contact_us_text;
	
	@InjectView(R.id.user_name)
	TextView user_name;
	
	@InjectView(R.id.login_textView)
	TextView login_textView;

	/**
	 * Request codes for startActivityForResult, matched in onActivityResult: album pick, camera
	 * capture and crop.
	 */
	private static final int PICTURE_ALBUM = 1001;
	private static final int CAMERA_NOW = 1002;
	private static final int PICTURE_CROP = 1006;
	/**
	 * A handler message code, not a request code; it shares the what field with UPLOAD_SUCCESS and
	 * UPLOAD_ERROR.
	 */
	private static final int SAVEHEADIMAGE = 1004;

	/**
	 * Passed as the second argument to ImageUtiles.saveBitmap when the cropped bitmap is stored.
	 */
	private static final int HEAD_IMAGE_RANDOM = 7;

	private static final int UPLOAD_SUCCESS = 2;
	/**
	 * Equals the default what of a freshly obtained Message, so an upload whose response is empty,
	 * which never sets what, is handled as an error.
	 */
	private static final int UPLOAD_ERROR = 0;

	/**
	 * File name of the crop output inside DCIM/Camera on external storage.
	 */
	private static final String HEADTEMP = "headtemp.jpg";

	private JKDCommonDialog photoDialog;

	/**
	 * MediaStore row created just before a camera capture; the camera writes into it, and the
	 * CAMERA_NOW branch reads it back instead of using the result intent.
	 */
	private Uri imageFileUri;
	private Uri imageTempUri;
	/**
	 * Static, so the directory set by startPhotoZoom is shared by every instance of this fragment.
	 */
	private static File PHOTO_DIR = null;
	/**
	 * Changes meaning along the flow: picked or compressed local path, then the crop temp path,
	 * then the saved bitmap path, then the server path after upload. saveHeadImage sends whatever
	 * it holds last.
	 */
	private String imagePath;
	/**
	 * Set only by saveImageSuccess, with the image path returned by the save request.
	 */
	private String net_imagePath;

	private AppContext appContext;
	private Callback<UserHeadImgBean> callback;

	/**
	 * Created without an explicit Looper, so messages run on the thread that constructs the
	 * fragment. The upload thread posts its result here, so the toast and the follow-up request
	 * run there. Returning false lets the Handler's own handleMessage run as well, which does
	 * nothing for this plain Handler.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case UPLOAD_ERROR:
				Toast.makeText(getActivity(), "网络异常,稍后再试", Toast.LENGTH_SHORT)
						.show();
				break;

			case UPLOAD_SUCCESS:
				saveHeadImage();
				break;

			// Posted by getImageToView after the cropped bitmap is saved; an empty path ends the
			// flow without any message.
			case SAVEHEADIMAGE:
				if (!TextUtils.isEmpty(imagePath)) {
					uploadHeadImage(imagePath);
				}
				break;
			default:
				break;
			}
			return false;
		}
	});

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_main_member;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void initViewsAndEvents() {
		// Cached so onClick can call intentJump through the application instance.
		appContext = (AppContext) getActivity().getApplication();
		initView();
	}

	private void initView() {

		// Hides the left title icon and turns the right one into the settings button handled in
		// onClick.
		titile_left_imageview.setVisibility(View.GONE);

		titile_right_imageview.setImageResource(R.drawable.ic_setting);
		titile_right_imageview.setOnClickListener(this);

		login_textView.setOnClickListener(this);
		contact_us_text.setOnClickListener(this);

		myapply_layout.setOnClickListener(this);
		myshare_layout.setOnClickListener(this);
		mystore_layout.setOnClickListener(this);
		xiaoyuandaibiao_layout.setOnClickListener(this);
		feedback_layout.setOnClickListener(this);

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The dialog buttons act only while photoDialog is showing, so a click arriving after
		// dismissal does nothing.
		case R.id.dialog_button:
			if (photoDialog != null && photoDialog.isShowing()) {
				photoDialog.dismiss();
				Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(choosePictureIntent, PICTURE_ALBUM);
			}
			break;

		case R.id.dialog_button2:
			if (photoDialog != null && photoDialog.isShowing()) {
				photoDialog.dismiss();
				// Inserting empty ContentValues yields a fresh media URI for the camera to write
				// into; if the insert returns null, the capture is skipped without a message.
				imageFileUri = getActivity().getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
				if (imageFileUri != null) {
					Intent imageCaptureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							imageFileUri);
					if (AppContext.isIntentSafe(getActivity(),
							imageCaptureIntent)) {
						startActivityForResult(imageCaptureIntent, CAMERA_NOW);
					} else {
						Toast.makeText(getActivity(), "手机没有拍照功能",
								Toast.LENGTH_SHORT).show();
					}
				}

			}

			break;
		case R.id.dialog_button_cancle:
			if (photoDialog != null && photoDialog.isShowing()) {
				photoDialog.dismiss();
			}
			break;

		case R.id.titile_right_imageview:
			appContext.intentJump(getActivity(), SettingActivity.class);
			break;

		case R.id.login_textView:
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().overridePendingTransition(
					R.anim.umeng_socialize_slide_in_from_bottom,
					R.anim.umeng_socialize_shareboard_animation_out);
			break;

		case R.id.myapply_layout:
			// Signed in means getUserInfo is non-null and has a non-empty user name, the same test
			// onResume uses. Otherwise the tap opens LoginActivity with the bottom slide
			// transition.
			if(AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())){
				appContext.intentJump(getActivity(), MyApplyForListActivity.class);
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				getActivity().overridePendingTransition(
						R.anim.umeng_socialize_slide_in_from_bottom,
						R.anim.umeng_socialize_shareboard_animation_out);
			}
			break;

		case R.id.mystore_layout:
			if(AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())){
				appContext.intentJump(getActivity(), MyStoreActivity.class);
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				getActivity().overridePendingTransition(
						R.anim.umeng_socialize_slide_in_from_bottom,
						R.anim.umeng_socialize_shareboard_animation_out);
			}
			break;

		case R.id.myshare_layout:
			// Share text and link go to showThirdShareDialog in a bundle, with image_path left
			// empty.
			Bundle bundle = new Bundle();
			bundle.putString("title", "发现最美的西班牙。。。和西班牙学校");
			bundle.putString("content", "我发现一个很有意思的app，这里有最美的西班牙和最优质的西班牙学校，你也来看看吧");
			bundle.putString("image_path", "");
			bundle.putString("web_url",
					"http://android.myapp.com/myapp/search.htm?kw=%E8%A5%BF%E5%B7%A1");
			UIUtil.showThirdShareDialog(getActivity(), bundle);
			break;
		case R.id.xiaoyuandaibiao_layout:
			Bundle bundle1 = new Bundle();
			bundle1.putString("url", "http://app.studyabroad.example/wap/#!/campus_agent?device=android");
			appContext.intentJump(getActivity(), WebViewActivity.class, bundle1);
			break;

		case R.id.feedback_layout:
			appContext.intentJump(getActivity(), FeedbackActivity.class);
			break;

		case R.id.contact_us_text:
			// Opens the dialer prefilled with the R.string.phone number; ACTION_DIAL does not
			// place the call itself.
			Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:"
							+ getResources().getString(R.string.phone)));
			startActivity(phone_intent);

			break;

		default:
			break;
		}

	}

	// 显示修改头像对话框
	private void showPhotoDialog() {
		// Builds a new dialog on each call and stores it in photoDialog, which onClick checks
		// before acting on the three buttons wired below.
		photoDialog = new JKDCommonDialog(getActivity(),
				R.style.customDialogStyle);
		photoDialog.getWindow().setWindowAnimations(
				R.style.commonAnimDialogStyle);

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.comm_dialog, null);
		// A touch on the content view dismisses the dialog and consumes the event only when the
		// dialog is showing; otherwise the touch passes on.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean flag = false;
				if (photoDialog != null && photoDialog.isShowing()) {
					photoDialog.dismiss();
					flag = true;
				}
				return flag;
			}
		});
		photoDialog.setContentView(view);
		photoDialog.show();
		// The size is set after show and fills the whole window, so the dismissing touch area
		// covers the full screen.
		photoDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		Button dialog_button = (Button) view.findViewById(R.id.dialog_button);
		Button dialog_button2 = (Button) view.findViewById(R.id.dialog_button2);
		Button dialog_button_cancle = (Button) view
				.findViewById(R.id.dialog_button_cancle);

		dialog_button.setOnClickListener(this);
		dialog_button2.setOnClickListener(this);
		dialog_button_cancle.setOnClickListener(this);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// For an album pick, imagePath first gets the picked file's path. startPhotoZoom then
		// overwrites it with the crop temp path when storage is mounted, and the PICTURE_CROP
		// result finally replaces it with the saved bitmap path.
		switch (requestCode) {
		case PICTURE_ALBUM:
			if (data != null) {
				Uri AlbumUri = data.getData();
				imagePath = getAbsoluteImagePath(AlbumUri);
				startPhotoZoom(AlbumUri);
			}
			break;
		case CAMERA_NOW:
			// The photo is located through imageFileUri, set before launch. An empty path from the
			// lookup stops here, and the compressed copy is what gets cropped.
			if (imageFileUri != null) {
				String path = getAbsoluteImagePath(imageFileUri);
				if (!TextUtils.isEmpty(path)) {
					String temppath = ImageUtiles.compressUserPic(
							getActivity(), path);
					imagePath = temppath;
					startPhotoZoom(Uri.fromFile(new File(temppath)));
				}
			}
			break;
		// 保存头像
		case PICTURE_CROP:
			if (data != null) {
				getImageToView(data);
			}
			break;

		default:
			break;
		}

	}

	// 工具方法：将剪切后的图片保存并上传到服务器上
	private void getImageToView(Intent data) {
		// The crop was launched with return-data, so the bitmap comes back in the extras under
		// data; missing extras end the flow here.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			imagePath = ImageUtiles.saveBitmap(photo, HEAD_IMAGE_RANDOM);
			// Going through the handler starts uploadHeadImage on the handler's thread.
			handler.sendEmptyMessage(SAVEHEADIMAGE);
		}
	}

	/**
	 * 方法名 ：getAbsoluteImagePath 描述 ： 获取图库选择的图片的路径
	 */
	private String getAbsoluteImagePath(Uri uri) {
		// Returns the DATA column of the first row, or null when there is no cursor, row or
		// such column.
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery leaves the cursor's lifetime to the activity, so the cursor is not closed
		// here.
		Cursor cursor = getActivity().managedQuery(uri, proj, // Which columns
																// to return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause (none)

		if (cursor == null) {
			return null;
		}
		int column_index = cursor
				.getColumnIndex(MediaStore.Images.Media.DATA);
		if (column_index < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column_index);
	}

	/**
	 * 方法名 ：startPhotoZoom 描述 ： 剪切头像裁剪 输入 ：Uri
	 */
	public void startPhotoZoom(Uri uri) {
		// 创建File对象用于存储拍照的图片
		imageTempUri = null;
		// Without mounted storage, imageTempUri stays null and imagePath keeps its earlier value,
		// while the crop intent is still started below.
		if (FileUtils.isExternalStorageMounted()) {
			PHOTO_DIR = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
			imagePath = PHOTO_DIR.getAbsolutePath() + "/" + HEADTEMP;
			imageTempUri = Uri
					.fromFile(new File(PHOTO_DIR, HEADTEMP));
		} else {
			Toast.makeText(getActivity(), "请安装SDCard", Toast.LENGTH_SHORT)
					.show();
		}
		// Requests a square 300 by 300 crop. return-data true makes the bitmap travel back in the
		// result intent, which getImageToView reads, and EXTRA_OUTPUT also names the temp file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("scale", true);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("noFaceDetection", true);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageTempUri);
		intent.putExtra("outputFormat", "JPEG");

		intent.putExtra("return-data", true);
		startActivityForResult(intent, PICTURE_CROP);
	}

	/**
	 * 方法名 ：uploadHeadImage 描述 ： 上传头像 输入 ：String
	 */
	private void uploadHeadImage(final String filepath) {
		// The network check runs on the calling thread; the blocking post runs on a new thread.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			new Thread() {
				public void run() {
					Message msg = handler.obtainMessage();
					try {
						String json = UploadPicUtils
								.sendDataByHttpClientPost(
										"http://app.studyabroad.example/pictures/upload.htm?category=5",
										filepath);
						// Success needs status equal to 1. The files value is read as a string,
						// parsed as an array, and its first entry supplies the server path.
						// Example: status 1 with files holding one entry whose path is p sets
						// imagePath to p and what to UPLOAD_SUCCESS. Status 0 gives UPLOAD_ERROR,
						// and a parse failure or a missing files key also ends in UPLOAD_ERROR
						// through the catch.
						if (!TextUtils.isEmpty(json)) {
							JSONObject object = new JSONObject(json);
							if (object.has("status")
									&& object.getInt("status") == 1) {
								if (object.has("status")) {
									JSONArray array = new JSONArray(object
											.getString("files"));
									JSONObject items = array.getJSONObject(0);
									// Written on the background thread; the UPLOAD_SUCCESS message
									// then has saveHeadImage read it on the handler's thread.
									imagePath = items.getString("path");
									msg.what = UPLOAD_SUCCESS;
								}
							} else {
								msg.what = UPLOAD_ERROR;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						msg.what = UPLOAD_ERROR;
					}
					handler.sendMessage(msg);
				}
			}.start();
		}
	}

	/**
	 * 方法名 ：saveHeadImage 描述 ： 保存头像信息
	 */
	private void saveHeadImage() {
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			// Sends the server path from the upload, trimmed. imagePath is non-null when this runs
			// from UPLOAD_SUCCESS.
			IApi<JSONObject> api = new ApiSaveUserHeadImg(imagePath.toString()
					.trim());
			JsonWarpperApi<UserHeadImgBean> warpperApi = new JsonWarpperApi<UserHeadImgBean>(
					api);
			// Kept in a field. Only a successful result carrying data reaches saveImageSuccess,
			// and errors are dropped without any message.
			callback = new Callback<UserHeadImgBean>() {
				@Override
				public void onUIResult(RootResult<UserHeadImgBean> data) {
					if (data.mSuccess == IApi.SUCCESS && data.mData != null) {
						saveImageSuccess(data.mData.img);
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {

				}
			};
			warpperApi.excute(callback, UserHeadImgBean.class);
		}

	}

	/**
	 * The parameter shadows the field. Any local file at that path is deleted, and the value is
	 * kept in net_imagePath when it is non-empty.
	 */
	private void saveImageSuccess(String imagePath) {
		File file = new File(imagePath);
		if (file.exists()) {
			file.delete();
		}
		if (!TextUtils.isEmpty(imagePath)) {
			net_imagePath = imagePath;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause bracket the visible period under one page name,
		// so the two calls must stay paired.
		MobclickAgent.onPageStart("我的");
		// Evaluated on every resume, so coming back from LoginActivity refreshes which block is
		// shown and the displayed name.
		if (AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
			login_layout.setVisibility(View.GONE);
			user_info_layout.setVisibility(View.VISIBLE);
			user_name.setText(AppContext.getInstance().getUserInfo().getUser_name());
		}else{
			login_layout.setVisibility(View.VISIBLE);
			user_info_layout.setVisibility(View.GONE);
			user_name.setText("");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的");
	}

}
