/*
 * Shows one university's details. It loads the record for a college id, fills in the name, city,
 * like count and collection count, builds two fragment tabs and an image banner, and handles like,
 * collect, consult, share and back taps. initViewsAndEvents reads the extras and wires listeners,
 * and loadData starts the record request plus a read report. The record callback stores
 * universityInfo, which the UI update, tabs, banner, share and like/collect handlers all read.
 * isZan and isCollection mirror the server flags and are flipped locally after successful
 * requests. isrefresh makes the next onResume fetch the record again.
 */
package com.torvebex.dordador.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.BannerHelper;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.ShareUitl;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCollection;
import com.torvebex.dordador.api.iml.ApiLikes;
import com.torvebex.dordador.api.iml.ApiRed;
import com.torvebex.dordador.api.iml.ApiUniversityInfo;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CollectionBean;
import com.torvebex.dordador.bean.LikesBean;
import com.torvebex.dordador.bean.UniversityInfo;
import com.torvebex.dordador.intetface.OnImageClickListener;
import com.torvebex.dordador.ui.fragment.BaseGlobFragment;
import com.torvebex.dordador.ui.fragment.ProfessionFragment;
import com.torvebex.dordador.ui.fragment.SchoolInfoFragment;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 院校信息页 */
public class SchoolInfomationActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Taken from getApplication in initViewsAndEvents and used only to finish this screen on back.
	 */
	private AppContext appContext;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.adViewPages)
	ViewPager adViewPages;

	/**
	 * Created before any data arrives. upDataBanner hands it the image list later and asks it to
	 * redraw.
	 */
	private BannerHelper bannerHelper;

	@InjectView(R.id.right_text)
	TextView right_text;

	/**
	 * Stays empty until the first successful load, and also serves as the marker that the tabs
	 * exist. The pager adapter reads this list live.
	 */
	private List<BaseGlobFragment> mfragments = new ArrayList<BaseGlobFragment>();
	@InjectView(R.id.content_layout)
	RelativeLayout content_layout;
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@InjectView(R.id.viewGroup)
	LinearLayout viewGroup;
	@InjectView(R.id.text_city)
	TextView text_city;
	@InjectView(R.id.customViewPager)
	ViewPager customViewPager;
	@InjectView(R.id.left_text)
	TextView left_text;
	@InjectView(R.id.bottom_btn)
	Button bottom_btn;

	/**
	 * 0 means not liked. Copied from the record in upDataUi and set to 1 after a successful like;
	 * setLikesData sends nothing while it is 1.
	 */
	private int isZan;
	/**
	 * 0 means not collected. Sent to the collection request as the current state and flipped after
	 * each successful reply.
	 */
	private int isCollection;
	/**
	 * Read from the extra of the same name; initTab opens page index 1 when it is true.
	 */
	private boolean isSelectTwo = false;// 是否选中tab2
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;
	/**院校id<大学id>*/
	private String collegeId;
	/**
	 * Null until the first successful load. The like, collect and share handlers do nothing while
	 * it is null.
	 */
	private UniversityInfo universityInfo;
	/**
	 * Null until upDataBanner sees a non-empty image list, so initBannerHelper passes null at
	 * start.
	 */
	private List<String> bannerPics;
	/**
	 * true Login and back here,need refresh
	 */
	private boolean isrefresh = false;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_school_information;
	}

	/**
	 * Prepares listeners and an empty banner only. Text, tabs and images wait for the reply to
	 * loadInfo.
	 */
	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getApplication();
		Bundle bundle = getIntent().getExtras();
		// Extras may be missing, in which case collegeId stays null and isSelectTwo stays false.
		if (bundle != null) {
			collegeId = bundle.getString("collegeId");
			isSelectTwo = bundle.getBoolean("isSelectTwo");
		}
		// A missing or empty id falls back to "0". The Integer.parseInt calls in the request
		// methods then receive "0" instead of null.
		if (TextUtils.isEmpty(collegeId)) {
			collegeId = "0";
		}
		initTitle();
		initBannerHelper();
	}

	/**
	 * Starts two separate requests: the record fetch and a read report whose reply is ignored.
	 * With no network, each one shows its own toast.
	 */
	@Override
	protected void loadData() {
		loadInfo();
		setReadData();
	}

	/**
	 * Returns content_layout, the view that toggleShowLoading targets while the record loads.
	 */
	@Override
	protected View getLoadingTargetView() {
		return content_layout;
	}

	/**
	 * With no network it only shows a toast and changes no UI. Otherwise it shows loading,
	 * requests the record by collegeId, and lets the JSON wrapper parse the reply into
	 * UniversityInfo for the callback below.
	 */
	private void loadInfo() {
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			toggleShowLoading(true, "");
			IApi<JSONObject> iApi = new ApiUniversityInfo(collegeId);
			JsonWarpperApi<UniversityInfo> warpperApi = new JsonWarpperApi<UniversityInfo>(iApi);
			Callback<UniversityInfo> callback = new Callback<UniversityInfo>() {
				@Override
				public void onUIResult(RootResult<UniversityInfo> data) {
					try {
						// A non-success code keeps any data already shown and only hides the
						// loading state.
						if (data.mSuccess == IApi.SUCCESS) {
							universityInfo = data.mData;
							upDataUi();
							// Tabs and banner are built once. A later reload refreshes the text
							// and icons, but the fragments keep the instance they were constructed
							// with.
							if (mfragments.isEmpty()) {
								initTab();
								upDataBanner();
							}
						}
						toggleShowLoading(false, "");
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					// AppException maps the HTTP code to a toast, and loading is hidden as on
					// success.
					AppException.http(errorCode).makeToast(SchoolInfomationActivity.this);
					toggleShowLoading(false, "");
				}
			};
			warpperApi.excute(callback, UniversityInfo.class);
		}

	}

	/**
	 * Names replace the current text only when non-empty, while counts and both flags are always
	 * copied. A 0 flag gives the white icon. A non-zero flag gives the red icon only when a user
	 * with a non-empty user name is logged in; otherwise the icon is left as it was.
	 */
	protected void upDataUi() {
		if (universityInfo != null) {
			if (!TextUtils.isEmpty(universityInfo.chinaName)) {
				titile_center_text.setText(universityInfo.chinaName);
			}
			if (!TextUtils.isEmpty(universityInfo.westName)) {
				text_city.setText(universityInfo.westName);
			}
			left_text.setText(universityInfo.zanNumber + "");
			right_text.setText(universityInfo.collectionNumber + "");
			isCollection = universityInfo.isCollection;
			isZan = universityInfo.isZan;
			if (universityInfo.isZan == 0) {
				Drawable like = getResources().getDrawable(R.drawable.ic_like_white);
				like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
				left_text.setCompoundDrawables(like, null, null, null);
			} else {
				if (AppContext.getInstance().getUserInfo() != null
						&& !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
					Drawable like = getResources().getDrawable(R.drawable.ic_like_red);
					like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
					left_text.setCompoundDrawables(like, null, null, null);
				}
			}
			if (universityInfo.isCollection == 0) {
				Drawable store = getResources().getDrawable(R.drawable.ic_store_white);
				store.setBounds(0, 0, store.getMinimumWidth(), store.getMinimumHeight());
				right_text.setCompoundDrawables(store, null, null, null);
			} else {
				if (AppContext.getInstance().getUserInfo() != null
						&& !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
					Drawable store = getResources().getDrawable(R.drawable.ic_store_red);
					store.setBounds(0, 0, store.getMinimumWidth(), store.getMinimumHeight());
					right_text.setCompoundDrawables(store, null, null, null);
				}
			}
		}
	}

	/**
	 * Runs the reload at most once per set flag. Clearing the flag stops later resumes from
	 * fetching again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isrefresh) {
			loadInfo();
			isrefresh = false;
		}
	}

	/**
	 * All five views send their taps to onClick, which switches on the view id.
	 */
	private void initTitle() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_imageview.setOnClickListener(this);
		titile_right_imageview.setImageResource(R.drawable.ic_share);
		bottom_btn.setOnClickListener(this);
		left_text.setOnClickListener(this);
		right_text.setOnClickListener(this);
	}

	/** 初始化Tab和ViewPage */
	private void initTab() {
		// Two equal weights for the two titles. Each fragment receives the universityInfo loaded
		// first.
		tabs.setSumWeight(2);
		tabs.setActivity(this);
		tabs.setTitles(new String[] { "大学信息", "专业分布" });
		tabs.setTextColorResource(R.color.comm_text_color_black);
		tabs.setUnderlineHeight(1);
		SchoolInfoFragment informaFragment = new SchoolInfoFragment(universityInfo);
		ProfessionFragment professionFragment = new ProfessionFragment(universityInfo);
		mfragments.add(informaFragment);
		mfragments.add(professionFragment);
		FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mfragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mfragments.get(position);
			}
		};
		customViewPager.setAdapter(fragmentAdapter);
		customViewPager.setOnPageChangeListener(this);
		// The strip is attached after the pager has its adapter, so it can read the two pages.
		tabs.setViewPager(customViewPager);
		// Index 1 is the second tab; every other case opens the first.
		if (isSelectTwo) {
			customViewPager.setCurrentItem(1);
		} else {
			customViewPager.setCurrentItem(0);
		}
	}

	/**
	 * Uses ic_school_detail as the banner drawable and an empty click handler. bannerPics is still
	 * null at this point.
	 */
	private void initBannerHelper() {
		bannerHelper = new BannerHelper(this, adViewPages, viewGroup, R.drawable.ic_school_detail,
				new OnImageClickListener() {
					@Override
					public void onItemClick(int position) {
					}
				});
		bannerHelper.setPicList(bannerPics);
	}

	/** View of BannerHelper show Data */
	private void upDataBanner() {
		// When imageList is null or empty, bannerPics keeps its previous value, null on a first
		// load, and is still passed on. With three images, bannerPics holds their three imageUrl
		// values in order.
		if (universityInfo != null && universityInfo.imageList != null && !universityInfo.imageList.isEmpty()) {
			if (bannerPics != null) {
				bannerPics.clear();
			} else {
				bannerPics = new ArrayList<String>();
			}
			for (int i = 0; i < universityInfo.imageList.size(); i++) {
				bannerPics.add(universityInfo.imageList.get(i).imageUrl);
			}
		}
		bannerHelper.setPicList(bannerPics);
		bannerHelper.notifyDataSetChanged();
	}

	/**
	 * Required by the page listener; scrolling needs no handling.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Moves without animation, and only when the pager's current item differs from position.
	 */
	@Override
	public void onPageSelected(int position) {
		if (customViewPager.getCurrentItem() != position) {
			customViewPager.setCurrentItem(position, false);
		}
	}

	/**
	 * A like tap goes straight to setLikesData, which does its own network and data checks.
	 * Collect and consult require a logged-in user with a non-empty user name; otherwise they open
	 * LoginActivity. Share needs a loaded record.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_text:
			setLikesData();
			break;
		case R.id.right_text:
			if (AppContext.getInstance().getUserInfo() != null
					&& !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
				setCollectionData();
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				this.overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom,
						R.anim.umeng_socialize_shareboard_animation_out);
			}
			// Set in both branches, so the next onResume reloads the counts and icons.
			isrefresh = true;
			break;
		case R.id.bottom_btn:
			if (AppContext.getInstance().getUserInfo() != null
					&& !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
				Bundle bundle2 = new Bundle();
				// Consultation type 2 with this college id as schoolId.
				bundle2.putInt("consultType", 2);
				bundle2.putString("schoolId", collegeId);
				AppContext.getInstance().intentJump(this, ConsultActivity.class, bundle2);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				this.overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom,
						R.anim.umeng_socialize_shareboard_animation_out);
			}// 进行院校咨询
			break;
		case R.id.titile_left_imageview:
			appContext.finishCurrentActivity(this);
			break;
		case R.id.titile_right_imageview:
			Bundle bundle = new Bundle();
			// The title, text, image path and page link are built from the loaded record's name,
			// listImage and id; nothing opens while the record is null.
			if (universityInfo != null) {
				bundle.putString("title", "我在这里发现一所好学校");
				bundle.putString("content", "#" + universityInfo.chinaName + "#" + "很值得考虑，你也下载西巡来申请吧");
				bundle.putString("image_path", "http://image.campus-app.example/" + universityInfo.listImage);
				bundle.putString("web_url", "http://app.campus-app.example/wap/#!/summary/" + universityInfo.id);
				UIUtil.showThirdShareDialog(this, bundle);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the result to the share controller's SSO handler for this request code. Codes that
	 * have no handler are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = ShareUitl.getInstance(this).getController().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/** 收藏接口，type 2 表示收藏院校 */
	private void setCollectionData() {
		// Sends the current isCollection so the server can switch the state. On success the icon
		// and count flip, and the count is worked out from the displayed text. For example, "12"
		// with flag 0 becomes "13" with the red icon and flag 1; a second tap returns to "12",
		// white and 0.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			if (universityInfo != null) {
				IApi<JSONObject> iApi = new ApiCollection(Integer.parseInt(collegeId), 2, isCollection);
				JsonWarpperApi<CollectionBean> warpperApi = new JsonWarpperApi<CollectionBean>(iApi);
				Callback<CollectionBean> callback = new Callback<CollectionBean>() {
					@Override
					public void onUIResult(RootResult<CollectionBean> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							if (isCollection == 0) {
								Drawable store = getResources().getDrawable(R.drawable.ic_store_red);
								store.setBounds(0, 0, store.getMinimumWidth(), store.getMinimumHeight());
								right_text.setCompoundDrawables(store, null, null, null);
								int rightnum = Integer.parseInt(right_text.getText().toString());
								right_text.setText((++rightnum) + "");
								UIUtil.ToastMessage(SchoolInfomationActivity.this, "收藏成功");
								isCollection = 1;
							} else {
								Drawable store = getResources().getDrawable(R.drawable.ic_store_white);
								store.setBounds(0, 0, store.getMinimumWidth(), store.getMinimumHeight());
								right_text.setCompoundDrawables(store, null, null, null);
								int rightnum = Integer.parseInt(right_text.getText().toString());
								right_text.setText((--rightnum) + "");
								UIUtil.ToastMessage(SchoolInfomationActivity.this, "取消收藏成功");
								isCollection = 0;
							}
						} else {
							// A failure code shows the server's message only when it is non-empty.
							if (!TextUtils.isEmpty(data.mErrorMsg)) {
								UIUtil.ToastMessage(SchoolInfomationActivity.this, data.mErrorMsg);
							}
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						AppException.http(errorCode).makeToast(SchoolInfomationActivity.this);
					}
				};
				warpperApi.excute(callback, CollectionBean.class);
			}
		}
	}

	/** 点赞接口，type 2 为点赞院校 */
	private void setLikesData() {
		// Likes only go one way: no request is sent once isZan is 1. The new count is the loaded
		// zanNumber plus one, not the displayed text, so a zanNumber of 7 shows "8".
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			if (universityInfo != null) {
				if (isZan != 1) {
					IApi<JSONObject> iApi = new ApiLikes(Integer.parseInt(collegeId), 2);
					JsonWarpperApi<LikesBean> warpperApi = new JsonWarpperApi<LikesBean>(iApi);
					Callback<LikesBean> callback = new Callback<LikesBean>() {
						@Override
						public void onUIResult(RootResult<LikesBean> data) {
							if (data.mSuccess == IApi.SUCCESS) {
								Drawable like = getResources().getDrawable(R.drawable.ic_like_red);
								like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
								left_text.setCompoundDrawables(like, null, null, null);
								left_text.setText((universityInfo.zanNumber + 1) + "");
								UIUtil.ToastMessage(SchoolInfomationActivity.this, "点赞成功");
								isZan = 1;
							} else {
								if (!TextUtils.isEmpty(data.mErrorMsg)) {
									UIUtil.ToastMessage(SchoolInfomationActivity.this, data.mErrorMsg);
								}
							}
						}

						@Override
						public void onUIError(int errorCode, String errorMsg) {
							AppException.http(errorCode).makeToast(SchoolInfomationActivity.this);
						}
					};
					warpperApi.excute(callback, LikesBean.class);
				}
			}
		}
	}

	/** 阅读接口，type 2 为阅读院校 */
	private void setReadData() {
		// Reports a read of this college. Both callbacks leave the UI untouched whatever the
		// outcome.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			IApi<JSONObject> iApi = new ApiRed(Integer.parseInt(collegeId), 2);
			JsonWarpperApi<LikesBean> warpperApi = new JsonWarpperApi<LikesBean>(iApi);
			Callback<LikesBean> callback = new Callback<LikesBean>() {
				@Override
				public void onUIResult(RootResult<LikesBean> data) {
					int success = data.mSuccess;

				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {

				}
			};
			warpperApi.excute(callback, LikesBean.class);
		}
	}

}
