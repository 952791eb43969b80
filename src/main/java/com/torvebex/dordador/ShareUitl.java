/*
 * Posts user-supplied text, an image and a link to Sina Weibo, WeChat friends, WeChat Moments, QQ
 * and Qzone through one shared Umeng social service. A lazily built singleton holds that service
 * and the per-platform handlers, while a static field holds the Activity passed to the latest
 * getInstance call, which every share and toast uses. Each public method registers its platform
 * handler once, checks the client or the input, fills a platform content object, then calls
 * cleanListeners and setShareMedia before posting. Sina, QQ and Qzone post at once when already
 * authorized; otherwise they post only after OAuth reports a non-empty uid.
 */
package com.torvebex.dordador;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUitl {
	/**
	 * App credentials given to both WeChat handlers when they are first created.
	 */
	public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
	public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
	/**
	 * Descriptor key passed to UMServiceFactory; the constructor and getController use the same
	 * key.
	 */
	private static final String UMSocialService = "com.umeng.share";
	public static final String QQ_APPID = "YOUR_QQ_APPID";
	public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";

	/**
	 * Overwritten on every getInstance call, so each share method runs against the Activity most
	 * recently passed in, not the one captured when the singleton was built.
	 */
	private static Activity activity;

	/**
	 * Stores the Activity before touching Holder, so the first call builds the singleton with that
	 * Activity; later calls only swap the static Activity and return the same instance.
	 */
	public static ShareUitl getInstance(Activity context) {
		activity = context;
		return Holder.instance;
	}

	/**
	 * Holder is initialized on its first use, which makes construction lazy and run once by the
	 * JVM's class-initialization guarantee.
	 */
	private static class Holder {
		private static ShareUitl instance = new ShareUitl(activity);
	}

	/**
	 * The SDK's own toasts are turned off because this class shows its own success and error
	 * toasts.
	 */
	public ShareUitl(Activity activity) {
		if (mController == null) {
			mController = UMServiceFactory.getUMSocialService(UMSocialService);
			// 关闭SDK默认的提示
			mController.getConfig().closeToast();
		}
	}

	/**
	 * Creates the service on demand if it is null, configured the same way as in the constructor.
	 */
	public UMSocialService getController() {
		if (mController == null) {
			mController = UMServiceFactory.getUMSocialService(UMSocialService);
			mController.getConfig().closeToast();
		}
		return mController;
	}

	/**
	 * Shared by every platform: each share replaces its media with setShareMedia, so only the
	 * content set by the latest call is posted.
	 */
	private UMSocialService mController;

	/**
	 * Replaced on each Sina call, so an image set by an earlier call does not carry over.
	 */
	private SinaShareContent shareContent;

	// 分享到新浪微博
	public void Sina(String content, String image_path, Bitmap image_native,
			String web_url) {
		// Clears content listeners left by an earlier share on this shared service.
		mController.getConfig().cleanListeners(); // 清理所有的分享内容监听器
		shareContent = new SinaShareContent();
		// A link is required for Sina; without one nothing is posted and only a prompt toast
		// appears.
		if (!TextUtils.isEmpty(web_url)) {
			// The link is appended to the text with no separator, e.g. content "Read " and web_url
			// "abc" post "Read abc".
			shareContent.setShareContent(content+web_url);
			// A file path wins over a Bitmap; if both are absent the post has no image.
			if (!TextUtils.isEmpty(image_path)) {
				UMImage image = new UMImage(activity, image_path);
				shareContent.setShareImage(image);
			} else if (image_native != null) {
				UMImage image = new UMImage(activity, image_native);
				shareContent.setShareImage(image);
			}

			mController.getConfig().cleanListeners();
			mController.setShareMedia(shareContent);

			// 是否已授权新浪微博
			if (OauthHelper.isAuthenticated(activity, SHARE_MEDIA.SINA)) {
				sinaShare();
			} else {
				mController.getConfig().setSsoHandler(new SinaSsoHandler());
				mController.doOauthVerify(activity, SHARE_MEDIA.SINA,
						new SocializeListeners.UMAuthListener() {

							@Override
							public void onStart(SHARE_MEDIA arg0) {

							}

							@Override
							public void onError(SocializeException arg0,
									SHARE_MEDIA arg1) {
								Toast.makeText(activity, "授权错误",
										Toast.LENGTH_SHORT).show();
								Log.e("sina--doOauthVerify",
										arg0.getErrorCode() + "");

							}

							@Override
							public void onComplete(Bundle arg0,
									SHARE_MEDIA arg1) {
								// Posting happens only when OAuth returns a non-empty uid; cancel
								// does nothing, and an error shows a toast and logs the error
								// code.
								String uid = arg0.getString("uid");
								if (!TextUtils.isEmpty(uid)) {
									sinaShare();
								}

							}

							@Override
							public void onCancel(SHARE_MEDIA arg0) {

							}
						});
			}
		} else {
			Toast.makeText(activity, "请设置分享内容", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posts whatever media was last set on the controller, so it must follow setShareMedia in
	 * Sina.
	 */
	private void sinaShare() {
		mController.postShare(activity, SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// Only code 200 gives feedback; any other result is silent.
				if (eCode == 200) {
					Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Kept apart because the Moments handler is switched to circle mode and the friend handler is
	 * not.
	 */
	private UMWXHandler wxHandler;
	private UMWXHandler wxCircleHandler;

	/**
	 * 往微信好友分享
	 */
	public void WeixinFriend(String title, String content, String image_path,
			Bitmap image_native, String web_url) {
		// Built and added to the SDK once; later calls reuse it.
		if (wxHandler == null) {
			wxHandler = new UMWXHandler(activity, WEIXIN_APPID, WEIXIN_APPSECRET);
			wxHandler.showCompressToast(false);// 不显示图片压缩提示
			wxHandler.addToSocialSDK();
		}

		// Stops before any content is built when the WeChat client is missing.
		if (!wxHandler.isClientInstalled()) {
			Toast.makeText(activity,
					R.string.umeng_socialize_text_weixin_no_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// At least one of title or content must be non-empty, or the share is cancelled with a
		// toast.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
			Toast.makeText(activity, R.string.share_title_conent_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty title falls back to the content, e.g. title "" and content "Hi" give title "Hi"
		// and content "Hi".
		if (!TextUtils.isEmpty(title)) {
			weixinContent.setTitle(title);
		} else {
			weixinContent.setTitle(content);
		}
		// Empty content is sent as "" rather than left unset, e.g. title "T" and content null give
		// content "".
		if (!TextUtils.isEmpty(content)) {
			weixinContent.setShareContent(content);
		} else {
			weixinContent.setShareContent("");
		}
		// The same image choice as Sina: path first, then Bitmap, else no image.
		if (!TextUtils.isEmpty(image_path)) {
			UMImage image = new UMImage(activity, image_path);
			weixinContent.setShareImage(image);
		} else if (image_native != null) {
			UMImage image = new UMImage(activity, image_native);
			weixinContent.setShareImage(image);
		}
		// Without a link no target URL is set; unlike Sina, a link is not required here.
		if (!TextUtils.isEmpty(web_url)) {
			weixinContent.setTargetUrl(web_url);
		}
		// Listeners are cleared and media set right before postShare, so the post uses this
		// content.
		mController.getConfig().cleanListeners();
		mController.setShareMedia(weixinContent);

		mController.postShare(activity, SHARE_MEDIA.WEIXIN,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							Toast.makeText(activity, R.string.umeng_share_success,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * 往微信圈分享
	 */
	public void WeixinCircle(String title, String content, String image_path,
			Bitmap image_native, String web_url) {
		if (wxCircleHandler == null) {
			wxCircleHandler = new UMWXHandler(activity, WEIXIN_APPID,
					WEIXIN_APPSECRET);
			wxCircleHandler.showCompressToast(false);
			// Circle mode must be set before addToSocialSDK so this handler sends to Moments.
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();

		}
		if (!wxCircleHandler.isClientInstalled()) {
			Toast.makeText(activity,
					R.string.umeng_socialize_text_weixin_no_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		CircleShareContent circleContent = new CircleShareContent();
		// Same empty-input check and title and content fallback as WeixinFriend.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
			Toast.makeText(activity, R.string.share_title_conent_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtils.isEmpty(title)) {
			circleContent.setTitle(title);
		} else {
			circleContent.setTitle(content);
		}
		if (!TextUtils.isEmpty(content)) {
			circleContent.setShareContent(content);
		} else {
			circleContent.setShareContent("");
		}
		if (!TextUtils.isEmpty(image_path)) {
			UMImage image = new UMImage(activity, image_path);
			circleContent.setShareImage(image);
		} else if (image_native != null) {
			UMImage image = new UMImage(activity, image_native);
			circleContent.setShareImage(image);
		}
		if (!TextUtils.isEmpty(web_url)) {
			circleContent.setTargetUrl(web_url);
		}

		mController.getConfig().cleanListeners();
		mController.setShareMedia(circleContent);

		mController.postShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							Toast.makeText(activity, R.string.umeng_share_success,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * The QQ handler is shared by QQZone and QQFriend; whichever runs first creates and registers
	 * it.
	 */
	private QZoneSsoHandler qzoneHandler;
	private UMQQSsoHandler qqHandler;

	/**
	 * 往qq空间分享
	 */
	public void QQZone(String title, String content, String image_path,
			Bitmap image_native, String web_url) {
		// Qzone sharing registers both its own handler and the QQ handler.
		if (qzoneHandler == null) {
			qzoneHandler = new QZoneSsoHandler(activity, QQ_APPID, QQ_APPKEY);
			qzoneHandler.addToSocialSDK();
		}
		if (qqHandler == null) {
			qqHandler = new UMQQSsoHandler(activity, QQ_APPID, QQ_APPKEY);
			qqHandler.addToSocialSDK();

		}
		// Installation is checked on the QQ handler, so a missing QQ client blocks Qzone too.
		if (!qqHandler.isClientInstalled()) {
			Toast.makeText(activity,
					R.string.umeng_socialize_text_qq_no_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		QZoneShareContent qzoneContent = new QZoneShareContent();
		// Same title and content rules as the WeChat methods: one of them must be present, and
		// each fills in for the other.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
			Toast.makeText(activity, R.string.share_title_conent_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtils.isEmpty(title)) {
			qzoneContent.setTitle(title);
		} else {
			qzoneContent.setTitle(content);
		}
		if (!TextUtils.isEmpty(content)) {
			qzoneContent.setShareContent(content);
		} else {
			qzoneContent.setShareContent("");
		}
		if (!TextUtils.isEmpty(image_path)) {
			UMImage image = new UMImage(activity, image_path);
			qzoneContent.setShareImage(image);
		} else if (image_native != null) {
			UMImage image = new UMImage(activity, image_native);
			qzoneContent.setShareImage(image);
		}
		if (!TextUtils.isEmpty(web_url)) {
			qzoneContent.setTargetUrl(web_url);
		}
		mController.getConfig().cleanListeners();
		mController.setShareMedia(qzoneContent);

		// 是否已授权qq空间
		if (OauthHelper.isAuthenticated(activity, SHARE_MEDIA.QZONE)) {
			QzoneShare();
		} else {
			// Unlike Sina, no SSO handler is set here; OAuth uses the Qzone and QQ handlers
			// registered above.
			mController.doOauthVerify(activity, SHARE_MEDIA.QZONE,
					new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {

						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT)
									.show();
						}

						@Override
						public void onComplete(Bundle value, SHARE_MEDIA arg1) {
							// As with Sina, the post waits for a non-empty uid; an error shows a
							// toast only.
							String uid = value.getString("uid");
							if (!TextUtils.isEmpty(uid)) {
								QzoneShare();
							}
						}

						@Override
						public void onCancel(SHARE_MEDIA arg0) {

						}
					});
		}
	}

	/**
	 * Must run after QQZone has set the Qzone media, since it posts the controller's current
	 * content.
	 */
	private void QzoneShare() {
		mController.postShare(activity, SHARE_MEDIA.QZONE, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				if (eCode == 200) {
					Toast.makeText(activity, R.string.umeng_share_success,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 往qq分享
	 */
	public void QQFriend(String title, String content, String image_path,
			Bitmap image_native, String web_url) {
		// Reuses the handler if QQZone already created it.
		if (qqHandler == null) {
			qqHandler = new UMQQSsoHandler(activity, QQ_APPID, QQ_APPKEY);
			qqHandler.addToSocialSDK();
		}
		if (!qqHandler.isClientInstalled()) {
			Toast.makeText(activity,
					R.string.umeng_socialize_text_qq_no_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		QQShareContent qqShareContent = new QQShareContent();
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
			Toast.makeText(activity, R.string.share_title_conent_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtils.isEmpty(title)) {
			qqShareContent.setTitle(title);
		} else {
			qqShareContent.setTitle(content);
		}
		if (!TextUtils.isEmpty(content)) {
			qqShareContent.setShareContent(content);
		} else {
			qqShareContent.setShareContent("");
		}
		if (!TextUtils.isEmpty(image_path)) {
			UMImage image = new UMImage(activity, image_path);
			qqShareContent.setShareImage(image);
		} else if (image_native != null) {
			UMImage image = new UMImage(activity, image_native);
			qqShareContent.setShareImage(image);
		}
		if (!TextUtils.isEmpty(web_url)) {
			qqShareContent.setTargetUrl(web_url);
		}
		mController.getConfig().cleanListeners();
		mController.setShareMedia(qqShareContent);

		// 是否已授权qq
		if (OauthHelper.isAuthenticated(activity, SHARE_MEDIA.QQ)) {
			QQshare();
		} else {
			// Same authorize-then-post flow as Qzone, but for SHARE_MEDIA.QQ.
			mController.doOauthVerify(activity, SHARE_MEDIA.QQ,
					new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {

						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT)
									.show();
						}

						@Override
						public void onComplete(Bundle value, SHARE_MEDIA arg1) {
							String uid = value.getString("uid");
							if (!TextUtils.isEmpty(uid)) {
								QQshare();
							}
						}

						@Override
						public void onCancel(SHARE_MEDIA arg0) {

						}
					});
		}
	}

	/**
	 * Posts the QQ content set in QQFriend and shows a toast only on code 200.
	 */
	private void QQshare() {
		mController.postShare(activity, SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				if (eCode == 200) {
					Toast.makeText(activity, R.string.umeng_share_success,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}
