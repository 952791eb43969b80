/*
 * Shows one article, news or comic-teaching depending on the "manhua" extra, as a remote page in a
 * WebView, with a title bar for closing and sharing and, for news only, a bar to like and collect
 * it. initViewsAndEvents builds the page URL from infoId, sets up the progress bar before the
 * WebView so the page callbacks can use it, and separately requests the article detail; that
 * detail fills ziXunBean, whose presence gates like, collect and share. The isZan and isCollection
 * fields carry the like and collect state between requests and onResume redraws. Page script can
 * send share JSON through the android bridge; it is parsed on a worker thread and handed back to
 * the main thread through handler. loadData sends a read record.
 */
package com.torvebex.dordador.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCollection;
import com.torvebex.dordador.api.iml.ApiLikes;
import com.torvebex.dordador.api.iml.ApiRed;
import com.torvebex.dordador.api.iml.ApiZiXun;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CollectionBean;
import com.torvebex.dordador.bean.LikesBean;
import com.torvebex.dordador.bean.WebViewJsonBean;
import com.torvebex.dordador.bean.ZiXunBean;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.SmoothProgressDrawable;
import com.umeng.socialize.sso.UMSsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯
 */
public class ZiXunWebViewActivity extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * Starts empty and receives either an inflated smooth progress layout or a plain horizontal
     * bar, chosen in initProgressBar by SDK level.
     */
    @InjectView(R.id.progressbarcontainer)
    RelativeLayout progressbarcontainer;
    /**
     * Not injected: assigned only in initProgressBar, so it is null until then, and every WebView
     * callback that touches it relies on initProgressBar running before initWebView.
     */
    ProgressBar progressbar;

    /**
     * The left title icon closes the screen, and the right one, given the share icon in initTitle,
     * opens the share dialog.
     */
    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;
    /**
     * Shows the collect count as plain digits; setCollectionData parses this text back with
     * Integer.parseInt, so it must hold only a number once the detail has arrived.
     */
    @InjectView(R.id.store_text)
    TextView store_text;

    /**
     * Holds the like and collect controls; hidden for comic articles and shown for news.
     */
    @InjectView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    /**
     * Shows the like count; unlike the collect count, setLikesData writes zanNumber plus one
     * rather than reading this text back.
     */
    @InjectView(R.id.zan_text)
    TextView zan_text;

    @InjectView(R.id.webView)
    WebView webView;


    private AppContext appContext;
    /**
     * Article id from the intent extras; 0 when there are no extras or no "infoId" key. It goes
     * into the page URL, the share URL and every API request.
     */
    private int infoId;
    /**
     * Page address built in initViewsAndEvents; its host is also the one shouldOverrideUrlLoading
     * compares each link against.
     */
    private String web_url;
    /**
     * Read from the "manhua" extra; switches the URL path, hides the bottom bar and changes the
     * share text.
     */
    private boolean isFromManhua = false;

    private WebViewJsonBean shareJsonBean;
    /**
     * Codes the bridge thread posts to handler: parsed share data, empty input, and a JSON parse
     * failure.
     */
    private static final int MESSAGE_GET_SHAREDATA_SUCCESS = 0;
    private static final int MESSAGE_GET_SHAREDATA_FAILED = 1;
    private static final int MESSAGE_GET_SHAREDATA_ERROR = 2;


    /**
     * Detail returned by getZiXunInfo; null until that request succeeds, and while it or its
     * advInfomationPojo is null the like and collect requests and the share dialog are skipped.
     */
    private ZiXunBean ziXunBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xiyou_detail;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        appContext = (AppContext) getApplication();
        Bundle bundle = getIntent().getExtras();
        // Without extras infoId stays 0 and isFromManhua stays false, so the news path is used.
        if (bundle != null) {
            infoId = bundle.getInt("infoId");
            isFromManhua = bundle.getBoolean("manhua");
        }
        if (isFromManhua) {
            // For example infoId 42 gives the page path teaching_detail/42 followed by the device
            // query.
            web_url = "http://app.news-portal.example/wap/#!/teaching_detail/" + infoId + "?device=android";
            // Comic pages have no like or collect bar.
            bottom_layout.setVisibility(View.GONE);
        } else {
            web_url = "http://app.news-portal.example/wap/#!/news/" + infoId + "?device=android";
            bottom_layout.setVisibility(View.VISIBLE);
        }

        Log.v(TAG_LOG, "web_url--" + web_url);

        // Order matters: progressbar must exist before initWebView starts a load whose callbacks
        // use it. getZiXunInfo is a separate request that does not wait on the page.
        initTitle();
        initProgressBar();
        initWebView();
        getZiXunInfo();
    }

    private void initTitle() {
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_share);
        titile_right_imageview.setOnClickListener(this);
        zan_text.setOnClickListener(this);
        store_text.setOnClickListener(this);
    }

    private void initProgressBar() {
        // SDK 11 and up get an indeterminate bar with an animated smooth drawable; older versions
        // get a horizontal bar 6 dp high driven by real progress values out of 100.
        if (appContext.getAndroidSDKVersion() >= 11) {
            final View view = getLayoutInflater().inflate(R.layout.webviewprogressbar, null);
            progressbar = (ProgressBar) view.findViewById(R.id.pb);
            progressbar.setIndeterminateDrawable(new SmoothProgressDrawable.Builder(this).interpolator(new AccelerateInterpolator()).build());
            progressbarcontainer.addView(view);
        } else {
            progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 6.0F));
            progressbar.setLayoutParams(layoutParams);
            progressbarcontainer.addView(progressbar);
            progressbar.setMax(100);
        }
        // Hidden until a page starts loading.
        progressbar.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Both the app cache and per-load caching are turned off, so each open fetches the page
        // from the network.
        settings.setAppCacheEnabled(false);// 是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        appContext.getAndroidSDKVersion();

        // JavaScript must be on for page script to reach the bridge added below.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // MyWebViewClient routes outside links, and defaultWebChromeClient drives the progress bar
        // and turns alert() into a native dialog.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(defaultWebChromeClient);
        webView.setOnLongClickListener(this);
        // Only methods marked @JavascriptInterface are reachable from page script, which calls
        // them as window.android.<method>. Below SDK 17 that limit does not hold, so the bridge is
        // added only from SDK 17 on.
        if (appContext.getAndroidSDKVersion() >= 17) {
            webView.addJavascriptInterface(new MyJavascriptInterface(this), "android");
        }

        loadContent(web_url);
    }

    /**
     * With no network a toast is shown and nothing is loaded, so the WebView stays blank for this
     * screen.
     */
    private void loadContent(String url) {
        // 是否有网络连接
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(web_url);
        } else {
            Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner class so it can reach progressbar, appContext and web_url of the activity.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // On old SDKs the determinate bar starts at 1 out of 100 before onProgressChanged
            // reports real values.
            progressbar.setVisibility(View.VISIBLE);
            if (appContext.getAndroidSDKVersion() < 11)
                progressbar.setProgress(1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ishandle = false;
            // tel: links and pages of other hosts are handed to the system with ACTION_VIEW, so
            // the bridge serves only the news page's host. Returning false for every other URL
            // lets the WebView load it itself.
            if (!TextUtils.isEmpty(url) && (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(web_url).getHost()))) {
                // Uri.parse gives a null host for a tel: URI, which also differs from the page
                // host; either way the link leaves the WebView with the activity transition
                // animation.
                Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(callIntent);
                UIUtil.setGoActivityAnim(ZiXunWebViewActivity.this);
                // Returning true stops the WebView from loading the URL itself as well.
                ishandle = true;
            }
            return ishandle;
        }

    }

    /**
     * Initialised as a field when the activity is constructed, so it exists before initWebView
     * installs it.
     */
    private final WebChromeClient defaultWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            boolean ishandle = false;
            // While the activity is finishing no dialog is shown and false is returned, leaving
            // the alert to the WebView's default handling.
            if (!isFinishing()) {
                AlertDialog.Builder b = new AlertDialog.Builder(ZiXunWebViewActivity.this)
                        .setTitle(R.string.hint)
                        .setMessage(message)
                        .setPositiveButton(R.string.sure,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        // confirm() settles the JsResult and releases the page
                                        // script waiting on alert(); since the dialog cannot be
                                        // cancelled, this button is its only way out.
                                        result.confirm();
                                    }
                                }
                        );

                if (b != null) {
                    b.setCancelable(false);
                    b.create();
                    b.show();
                }
                ishandle = true;
            }

            return ishandle;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Both 0 and 100 hide the bar, 100 being the end of a load. On old SDKs values 1 to 99
            // move the determinate bar; newer ones only toggle visibility because their bar is
            // indeterminate.
            if (newProgress == 0 || newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                if (appContext.getAndroidSDKVersion() < 11) {
                    progressbar.setProgress(newProgress);
                }
            }
        }
    };

    /**
     * Page script reaches this object as window.android. Its methods run on a WebView background
     * thread rather than the UI thread, which is why results travel through handler.
     */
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
                    // Message.obtain takes a message from the shared pool; each branch below sets
                    // its what code.
                    Message msg = Message.obtain();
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
                    // handler was built on the thread that constructed the activity, the main
                    // thread, so its callback and toasts run there.
                    handler.sendMessage(msg);
                }

            }).start();
        }
    }

    /**
     * The callback returns false for each code, so the Handler's own handleMessage is also called,
     * and without an override that adds nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_GET_SHAREDATA_SUCCESS:// 成功
                    WebViewJsonBean data = (WebViewJsonBean) message.obj;
                {

                }
                break;
                case MESSAGE_GET_SHAREDATA_FAILED:// 失败
                    // Reached when page script passed an empty or null string.
                    UIUtil.ToastMessage(ZiXunWebViewActivity.this, "数据异常");
                    break;
                case MESSAGE_GET_SHAREDATA_ERROR:// 失败
                    // Reached when the JSON was malformed or lacked a key.
                    UIUtil.ToastMessage(ZiXunWebViewActivity.this, "数据解析异常");
                    break;
            }
            return false;
        }
    });


    @Override
    protected void loadData() {
        setReadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titile_left_imageview:
                AppContext.getInstance().finishCurrentActivity(this);
                break;
            case R.id.titile_right_imageview:
                // Sharing needs the detail response and a page URL; before getZiXunInfo succeeds
                // the share button does nothing.
                if (ziXunBean != null && ziXunBean.advInfomationPojo != null && !TextUtils.isEmpty(web_url)) {
                    String contents = "";
                    if (!TextUtils.isEmpty(ziXunBean.advInfomationPojo.contents) && ziXunBean.advInfomationPojo.contents.length() >= 30) {
                        contents = ziXunBean.advInfomationPojo.contents.substring(0, 30);
                    } else {
                        contents = ziXunBean.advInfomationPojo.contents;
                    }
                    // Comic shares send a fixed lead-in plus the title as text, news shares send
                    // ext1. Both prefix the image name with the image host and share the page URL
                    // without the device query.
                    if (isFromManhua) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", ziXunBean.advInfomationPojo.title);
                        bundle.putString("content", "小编喊你来看漫画，" + ziXunBean.advInfomationPojo.title);
                        bundle.putString("image_path", "http://image.news-portal.example/" + ziXunBean.advInfomationPojo.image);
                        bundle.putString("web_url", "http://app.news-portal.example/wap/#!/teaching_detail/" + infoId);
                        UIUtil.showThirdShareDialog(this, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", ziXunBean.advInfomationPojo.title);
                        bundle.putString("content", ziXunBean.advInfomationPojo.ext1);
                        bundle.putString("image_path", "http://image.news-portal.example/" + ziXunBean.advInfomationPojo.image);
                        bundle.putString("web_url", "http://app.news-portal.example/wap/#!/news/" + infoId);
                        UIUtil.showThirdShareDialog(this, bundle);
                    }
                }
                break;
            case R.id.zan_text:
                setLikesData();
                break;
            case R.id.store_text:
                // Collecting needs a logged-in user with a non-empty user name; otherwise the
                // login screen slides in from the bottom and no request is sent.
                if (AppContext.getInstance().getUserInfo() == null || TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_shareboard_animation_out);
                    return;
                }
                setCollectionData();
                break;
            default:
                break;
        }
    }

    /**
     * Local 0/1 copies of the server flags: set by refreshUi, flipped by successful collect
     * requests, and used by onResume to redraw the icons.
     */
    private int isCollection;
    /**
     * Only moves from 0 to 1 here, by refreshUi or a successful like; nothing sets it back.
     */
    private int isZan;

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * 第三方 SSO 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes third-party login results to the share library's SSO handler for requestCode; a
        // code with no handler gets null and is ignored.
        UMSsoHandler ssoHandler = ShareUitl.getInstance(this).getController().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Icons are rebuilt from the local isZan and isCollection fields, which follow successful
        // requests after the load. The red icon is applied only for a logged-in user; otherwise the
        // current drawable is kept.
        if (ziXunBean != null && ziXunBean.advInfomationPojo != null) {
            if (isZan == 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_like_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zan_text.setCompoundDrawables(drawable, null, null, null);
            } else {
                if (AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_like_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zan_text.setCompoundDrawables(drawable, null, null, null);
                }
            }
            if (isCollection == 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_store_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                store_text.setCompoundDrawables(drawable, null, null, null);
            } else {
                if (AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_store_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    store_text.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }


    /**
     * 获取资讯/漫画详情
     */
    private void getZiXunInfo() {
        // With no network a toast is shown and ziXunBean stays null, which keeps like, collect and
        // share inactive for this screen.
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        // ApiZiXun makes the request for infoId, and JsonWarpperApi maps the JSON reply into a
        // ZiXunBean passed to the callback.
        IApi<JSONObject> api = new ApiZiXun(infoId);
        JsonWarpperApi<ZiXunBean> warp = new JsonWarpperApi<ZiXunBean>(api);
        Callback<ZiXunBean> callback = new Callback<ZiXunBean>() {
            @Override
            public void onUIResult(RootResult<ZiXunBean> result) {
                // Any exception while storing or drawing is caught and printed instead of
                // propagating out of the callback.
                try {
                    // Only a success code with data stores the bean; a failure, or an error
                    // through onUIError, changes nothing.
                    if (result.mSuccess == IApi.SUCCESS && result.mData != null) {
                        ziXunBean = result.mData;
                        if (ziXunBean.advInfomationPojo != null) {
                            refreshUi();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUIError(int errCode, String errMsg) {

            }
        };
        warp.excute(callback, ZiXunBean.class);
    }

    /**
     * Copies the server's isZan and isCollection into the local fields before the view check, so
     * they are set even when the views are gone; then writes counts and icons.
     */
    private void refreshUi() {
        if (ziXunBean == null || ziXunBean.advInfomationPojo == null) {
            return;
        }
        isCollection = ziXunBean.advInfomationPojo.isCollection;
        isZan = ziXunBean.advInfomationPojo.isZan;

        if (zan_text == null || store_text == null) {
            return;
        }
        // Counts are written as bare integers, so zanNumber 12 shows "12"; setCollectionData later
        // parses this text.
        zan_text.setText(ziXunBean.advInfomationPojo.zanNumber + "");
        store_text.setText(ziXunBean.advInfomationPojo.collectNumber + "");

        if (ziXunBean.advInfomationPojo.isZan == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            zan_text.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Same login check as onResume: a flag of 1 turns the icon red only for a user with a
            // user name.
            if (AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_like_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zan_text.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (ziXunBean.advInfomationPojo.isCollection == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_store_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            store_text.setCompoundDrawables(drawable, null, null, null);
        } else {
            if (AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_store_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                store_text.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }


    /**
     * 收藏咨询
     */
    private void setCollectionData() {
        // Toggles the collect state: on success the icon, the count and isCollection all flip
        // together.
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ziXunBean == null || ziXunBean.advInfomationPojo == null) {
            return;
        }
        // Arguments are infoId, 1 and the current isCollection flag, and the same flag picks the
        // success branch below.
        IApi<JSONObject> api = new ApiCollection(infoId, 1, isCollection);
        JsonWarpperApi<CollectionBean> warp = new JsonWarpperApi<CollectionBean>(api);
        Callback<CollectionBean> callback = new Callback<CollectionBean>() {
            @Override
            public void onUIResult(RootResult<CollectionBean> result) {
                if (result.mSuccess == IApi.SUCCESS) {
                    // Example: flag 0 with text "7" becomes a red icon, "8" and flag 1; another
                    // successful tap gives gray, "7" and flag 0.
                    if (isCollection == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_store_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        store_text.setCompoundDrawables(drawable, null, null, null);
                        // The count is read from the shown text, not from the bean, so successive
                        // toggles build on each other.
                        int num = Integer.parseInt(store_text.getText().toString());
                        store_text.setText((num + 1) + "");
                        isCollection = 1;
                        UIUtil.ToastMessage(ZiXunWebViewActivity.this, "收藏成功");
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_store_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        store_text.setCompoundDrawables(drawable, null, null, null);
                        int num = Integer.parseInt(store_text.getText().toString());
                        store_text.setText((num - 1) + "");
                        isCollection = 0;
                        UIUtil.ToastMessage(ZiXunWebViewActivity.this, "取消收藏成功");
                    }
                } else if (!TextUtils.isEmpty(result.mErrorMsg)) {
                    UIUtil.ToastMessage(ZiXunWebViewActivity.this, result.mErrorMsg);
                }

            }

            @Override
            public void onUIError(int errCode, String errMsg) {

            }
        };
        warp.excute(callback, CollectionBean.class);
    }

    /**
     * 点赞
     */
    private void setLikesData() {
        // Liking is one-way: once isZan is 1, from the server or from a successful request,
        // further taps return before any request is made.
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ziXunBean == null || ziXunBean.advInfomationPojo == null || isZan == 1) {
            return;
        }
        // Arguments are infoId and 1; no current state is sent, unlike setCollectionData.
        IApi<JSONObject> api = new ApiLikes(infoId, 1);
        JsonWarpperApi<LikesBean> warp = new JsonWarpperApi<LikesBean>(api);
        Callback<LikesBean> callback = new Callback<LikesBean>() {
            @Override
            public void onUIResult(RootResult<LikesBean> result) {
                if (result.mSuccess == IApi.SUCCESS) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_like_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zan_text.setCompoundDrawables(drawable, null, null, null);
                    // The new count is the bean's zanNumber plus one, so 12 shows 13; the bean
                    // itself keeps its old count.
                    int num = ziXunBean.advInfomationPojo.zanNumber;
                    zan_text.setText((num + 1) + "");
                    UIUtil.ToastMessage(ZiXunWebViewActivity.this, "点赞成功");
                    isZan = 1;
                } else if (!TextUtils.isEmpty(result.mErrorMsg)) {
                    UIUtil.ToastMessage(ZiXunWebViewActivity.this, result.mErrorMsg);
                }
            }

            @Override
            public void onUIError(int errCode, String errMsg) {

            }
        };
        warp.excute(callback, LikesBean.class);
    }


    /**
     * 阅读记录
     */
    private void setReadData() {
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends ApiRed with infoId and 1 for both news and comic articles; the reply is decoded as
        // a LikesBean and its success branch does nothing.
        IApi<JSONObject> api = new ApiRed(infoId, 1);
        JsonWarpperApi<LikesBean> warp = new JsonWarpperApi<LikesBean>(api);
        Callback<LikesBean> callback = new Callback<LikesBean>() {
            @Override
            public void onUIResult(RootResult<LikesBean> result) {
                if (result.mSuccess == IApi.SUCCESS) {

                }
            }

            @Override
            public void onUIError(int errCode, String errMsg) {

            }
        };
        warp.excute(callback, LikesBean.class);
    }
}
