/*
 * Shows a web page whose URL and title-bar options arrive as intent extras, with a progress bar, a
 * JavaScript bridge for share data, and routing of outside links. initViewsAndEvents reads the
 * extras before initTitle, initProgressBar and initWebView use them. initWebView loads the page
 * last, after its clients and bridge are attached. When the page calls getShareInfo, a background
 * thread parses the JSON and posts it to the handler, which stores shareJsonBean and may show a
 * share icon. A click on the right image then shares from that bean, or opens a phone dialog in
 * tel mode.
 */
package com.torvebex.dordador.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.ShareUitl;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.bean.WebViewJsonBean;
import com.torvebex.dordador.widget.SmoothProgressDrawable;
import com.umeng.socialize.sso.UMSsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
	/**
	 * Codes the bridge thread sends to the handler: parsed share data, an empty JSON string, and a
	 * JSON parse failure.
	 */
	private static final int MESSAGE_GET_SHAREDATA_SUCCESS = 0;
	private static final int MESSAGE_GET_SHAREDATA_FAILED = 1;
	private static final int MESSAGE_GET_SHAREDATA_ERROR = 2;
	private AppContext appContext;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;
	@InjectView(R.id.webView)
	WebView webView;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.progressbarcontainer)
	RelativeLayout progressbarcontainer;
	@InjectView(R.id.bottom_btn)
	Button bottom_btn;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	private String web_url;
	private String from;
	/**
	 * The true default holds only when there are no extras; with extras and no key, getBoolean
	 * gives false and the right image is hidden.
	 */
	private boolean isShowRightImage = true;
	private boolean isShowTel = false;
	private boolean isShowShare = false;
	private WebViewJsonBean shareJsonBean;
	/**
	 * Created in initProgressBar, which runs before initWebView, so both WebView clients can use
	 * it from the first load.
	 */
	ProgressBar progressbar;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_webview;
	}

	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getApplication();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			web_url = extras.getString("url");
			from = extras.getString("from");
			isShowTel = extras.getBoolean("isShowTel");
			isShowRightImage = extras.getBoolean("isShowRightImage");
			Log.v(TAG_LOG, "web_url--" + web_url);
		}
		initTitle();
		initProgressBar();
		initWebView();
	}

	@Override
	protected void loadData() {

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		// With both caches off, every load fetches from the network.
		webSettings.setAppCacheEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true);
		appContext.getAndroidSDKVersion();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(defaultWebChromeClient);
		webView.setOnLongClickListener(this);
		// Page scripts reach MyJavascriptInterface as the global object named "android". Renaming
		// it breaks every getShareInfo call. Below SDK 17 scripts reach more than the marked
		// methods, so the bridge is added only from SDK 17 on.
		if (appContext.getAndroidSDKVersion() >= 17) {
			webView.addJavascriptInterface(new MyJavascriptInterface(this), "android");
		}
		loadContent(web_url);
	}

	/**
	 * Checks url for emptiness but loads web_url; initWebView passes the same value as both.
	 */
	private void loadContent(String url) {
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtils.isEmpty(url)) {
				webView.loadUrl(web_url);
			} else {
				Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_SHORT).show();
			}
		}
	}



	/**
	 * Shows page alerts as native dialogs. While the activity is finishing it returns false, so
	 * WebView handles the alert itself.
	 */
	private final WebChromeClient defaultWebChromeClient = new WebChromeClient() {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			boolean handled = false;
			if (!isFinishing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this).setTitle(R.string.hint)
						.setMessage(message).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								result.confirm();
							}
						});
				if (builder != null) {
					// Not cancelable, so the button and its result.confirm() call are the only way
					// to close the dialog and let the script resume.
					builder.setCancelable(false);
					builder.create();
					builder.show();
				}
				handled = true;
			}
			return handled;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Empty titles keep the previous text; setSelected lets a marquee title scroll.
			if (!TextUtils.isEmpty(title) && titile_center_text != null) {
				titile_center_text.setText(title);
				titile_center_text.setSelected(true);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// Progress 0 and 100 hide the bar. From SDK 11 the bar is indeterminate, so only its
			// visibility changes. Below 11 the horizontal bar shows the percentage out of max 100,
			// for example 40 fills 40 percent.
			if (progress == 0 || progress == 100) {
				progressbar.setVisibility(View.GONE);
			} else {
				progressbar.setVisibility(View.VISIBLE);
				if (appContext.getAndroidSDKVersion() < 11)
					progressbar.setProgress(progress);
			}
		}
	};

	public class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (!TextUtils.isEmpty(url)) {
				// The page can close this screen by navigating to a URL that contains
				// #!/close_page.
				if (url.contains("#!/close_page")) {
					finish();
				}
			}
		
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressbar.setVisibility(View.VISIBLE);
			// Below SDK 11, progress 1 makes the horizontal bar visible before the first progress
			// callback.
			if (appContext.getAndroidSDKVersion() < 11)
				progressbar.setProgress(1);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled;
			// tel: links go to the dialer and pages of other hosts to the browser, through
			// ACTION_VIEW, so the bridge serves only the opened page's host. Returning false lets
			// the WebView load every other URL itself.
			if (!TextUtils.isEmpty(url) && (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(web_url).getHost()))) {
				// With the page opened on host A, a link to host B has a different host and goes
				// to another app, while another path on host A stays in the WebView. A tel: link
				// goes out by its prefix alone.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				UIUtil.setGoActivityAnim(WebViewActivity.this);
				handled = true;
			} else {
				if (!TextUtils.isEmpty(url)) {
					url.contains("/close_page/");
				}
				handled = false;
			}
			return handled;
		}
	}

	/**
	 * The bottom call button appears only when from equals MainHomeFragment. In tel mode the right
	 * image becomes a phone icon and keeps its layout visibility; otherwise isShowRightImage
	 * decides.
	 */
	private void initTitle() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_imageview.setOnClickListener(this);
		if ("MainHomeFragment".equals(from)) {
			bottom_btn.setVisibility(View.VISIBLE);
			bottom_btn.setOnClickListener(this);
		} else {
			bottom_btn.setVisibility(View.GONE);
		}
		if (isShowTel) {
			titile_right_imageview.setImageResource(R.drawable.ic_phone);
		} else {
			if (!isShowRightImage) {
				titile_right_imageview.setVisibility(View.GONE);
			} else {
				titile_right_imageview.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * From SDK 11 an inflated bar with an accelerating SmoothProgressDrawable is used. Below that,
	 * a 6dp horizontal bar with max 100 is built in code. Both start hidden.
	 */
	private void initProgressBar() {
		if (appContext.getAndroidSDKVersion() >= 11) {
			View pbrl = getLayoutInflater().inflate(R.layout.webviewprogressbar, null);
			progressbar = (ProgressBar) pbrl.findViewById(R.id.pb);
			progressbar.setIndeterminateDrawable(new SmoothProgressDrawable.Builder(this)
					.interpolator(new AccelerateInterpolator()).build());
			progressbarcontainer.addView(pbrl);

		} else {
			progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
			ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 6.0F));
			progressbar.setLayoutParams(lp);
			progressbarcontainer.addView(progressbar);
			progressbar.setMax(100);
		}
		progressbar.setVisibility(View.GONE);
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bottom_btn:
			appContext.intentPhoneNumberView(getResources().getString(R.string.phone));
			break;
		case R.id.titile_left_imageview:
			finish();
			break;
		case R.id.titile_right_imageview:
			// Outside tel mode the click shares only after the page has sent share data with
			// isShowShare "1"; before that it does nothing.
			if (isShowTel) {
				UIUtil.showPhoneDialog(WebViewActivity.this, "联系西巡", "联系西巡");
			} else {
				if (shareJsonBean != null) {
					if ("1".equals(shareJsonBean.isShowShare)) {
						Bundle bundle = new Bundle();
						// The titel key matches the bean field that getShareInfo fills from the
						// JSON key "titel".
						bundle.putString("title", shareJsonBean.titel);
						bundle.putString("content", shareJsonBean.content);
						bundle.putString("image_path", shareJsonBean.imageUrl);
						bundle.putString("web_url", shareJsonBean.url);
						UIUtil.showThirdShareDialog(this, bundle);
					}
				}
			}
			break;
		}
	}

	@Override
	public boolean onLongClick(View arg0) {
		return false;
	}

	public class MyJavascriptInterface {

		Context context;

		public MyJavascriptInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void getShareInfo(final String jsonfromJs) {
			final WebViewJsonBean jsonbean = new WebViewJsonBean();
			new Thread(new Runnable() {

				@Override
				public void run() {
					Message msg = Message.obtain();
					// All five keys are required: getString throws JSONException for any missing
					// one. For example, JSON without "url" yields the ERROR message and no bean is
					// delivered.
					if (!TextUtils.isEmpty(jsonfromJs)) {
						try {
							JSONObject json = new JSONObject(jsonfromJs);
							jsonbean.isShowShare = json.getString("isShowShare");
							jsonbean.titel = json.getString("titel");
							jsonbean.content = json.getString("content");
							jsonbean.imageUrl = json.getString("imageUrl");
							jsonbean.url = json.getString("url");
							msg.what = MESSAGE_GET_SHAREDATA_SUCCESS;
							msg.obj = jsonbean;
						} catch (JSONException e) {
							e.printStackTrace();
							msg.what = MESSAGE_GET_SHAREDATA_ERROR;
						}
					} else {
						msg.what = MESSAGE_GET_SHAREDATA_FAILED;
					}

					handler.sendMessage(msg);
				}
			}).start();

		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so its callbacks run there and
	 * may update views. Returning false also lets Handler.handleMessage run, which does nothing by
	 * default.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_GET_SHAREDATA_SUCCESS:
				WebViewJsonBean jsonBean = (WebViewJsonBean) msg.obj;
				// The bean is kept even when isShowShare is not "1", and onClick checks that flag
				// again before sharing.
				shareJsonBean = jsonBean;
				if (jsonBean != null) {
					if ("1".equals(jsonBean.isShowShare)) {
						titile_right_imageview.setImageResource(R.drawable.ic_share);
					}
				}
				break;
			case MESSAGE_GET_SHAREDATA_FAILED:
				UIUtil.ToastMessage(WebViewActivity.this, "数据异常");
				break;
			case MESSAGE_GET_SHAREDATA_ERROR:
				UIUtil.ToastMessage(WebViewActivity.this, "数据解析异常");
				break;
			}
			return false;
		}
	});

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssohandler = ShareUitl.getInstance(WebViewActivity.this).getController().getConfig()
				.getSsoHandler(requestCode);

		if (ssohandler != null) {
			ssohandler.authorizeCallBack(requestCode, resultCode, data);

		}
	}
}
