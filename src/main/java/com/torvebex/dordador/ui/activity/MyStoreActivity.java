/*
 * Shows the user's collected items in four tabbed pages, one per list in the response's
 * collectionPojo. The list is fetched on every onResume. The first successful load builds the tab
 * strip, fragments and pager, and later loads push fresh lists into the existing fragments.
 * Offline, error and empty-result cases switch BaseActivity's loading area, center_layout, to an
 * error view whose click repeats the request.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiMyStore;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.MyStore;
import com.torvebex.dordador.ui.fragment.BaseGlobFragment;
import com.torvebex.dordador.ui.fragment.FragmentLanguageSchool;
import com.torvebex.dordador.ui.fragment.FragmentProfession;
import com.torvebex.dordador.ui.fragment.FragmentUniversity;
import com.torvebex.dordador.ui.fragment.FragmentZiXun;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyStoreActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	/**
	 * The four tab fragments in tab order; filled once by initTab on the first successful load.
	 */
	private List<BaseGlobFragment> mfragments = new ArrayList<BaseGlobFragment>();
	private MyStore myStore;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.center_layout)
	LinearLayout center_layout;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;
	@InjectView(R.id.customViewPager)
	ViewPager customViewPager;
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	/**
	 * The four tab fragments. school being null marks that the tabs have not yet been built.
	 */
	FragmentZiXun school;
	FragmentLanguageSchool language;
	FragmentUniversity university;
	FragmentProfession profression;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_my_store;
	}

	@Override
	protected void initViewsAndEvents() {
		 initTitle();
	}

	@Override
	protected View getLoadingTargetView() {
		// center_layout is the area BaseActivity switches between content, loading and error
		// views.
		return center_layout;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadListData();
	}

	private void loadListData() {
		// When offline, a toast and a network-error view are shown. Clicking that view calls
		// loadListData again, so the request is retried on demand.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					loadListData();
				}
			});
		} else {
			toggleShowLoading(true, "");
			IApi<JSONObject> api = new ApiMyStore();
			JsonWarpperApi<MyStore> wapi = new JsonWarpperApi<MyStore>(api);
			Callback<MyStore> callback = new Callback<MyStore>() {
				@Override
				public void onUIError(int errorType, String error) {
					// On a request failure, a toast chosen by errorType is shown through
					// AppException, and a server-error view offers a retry. Any exception here is
					// printed and not passed on.
					try {
						AppException.http(errorType).makeToast(
								MyStoreActivity.this);
						toggleShowServerError(true,
								new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										loadListData();
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onUIResult(RootResult<MyStore> result) {
					try {
						// Tabs are built or refreshed only when the result is a success with
						// non-null data and collectionPojo. Any other result shows the retryable
						// server-error view instead.
						if (result.mSuccess == IApi.SUCCESS) {
							myStore = result.mData;
							if (result.mData != null && result.mData.collectionPojo != null) {
								toggleShowLoading(false, "");
								initTab();
							} else {
								toggleShowServerError(true,
										new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												loadListData();
											}
										});
							}
						} else {
							toggleShowServerError(true,
									new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											loadListData();
										}
									});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			wapi.excute(callback, MyStore.class);
		}
	}

	private void initTitle() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_imageview.setOnClickListener(this);
		titile_right_imageview.setVisibility(View.GONE);
		titile_center_text.setText("我的收藏");
	}

	private void initTab() {
		// On the first successful load, the strip is configured with four titles and equal weight,
		// the fragments and adapter are created, and the pager is attached. Later loads only call
		// setList on each fragment, keeping the adapter and current tab.
		if (school == null) {
			tabs.setSumWeight(4);
			tabs.setActivity(this);
			tabs.setTitles(new String[] { "资讯", "语言学校", "大学", "大学专业" });
			tabs.setTextColorResource(R.color.comm_text_color_black);
			tabs.setUnderlineHeight(1);
			school = new FragmentZiXun(myStore.collectionPojo.informationList);
			language = new FragmentLanguageSchool(myStore.collectionPojo.schoolList);
			university = new FragmentUniversity(myStore.collectionPojo.collegeList);
			profression = new FragmentProfession(myStore.collectionPojo.majorList);
			mfragments.add(school);
			mfragments.add(language);
			mfragments.add(university);
			mfragments.add(profression);
			FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(
					getSupportFragmentManager()) {
				@Override
				public int getCount() {
					return mfragments.size();
				}

				@Override
				public Fragment getItem(int position) {
					return mfragments.get(position);
				}
			};
			// A limit of size minus 1 (3 for four tabs) keeps every tab's fragment alive while
			// another tab is shown.
			customViewPager.setOffscreenPageLimit(mfragments.size() - 1);
			customViewPager.setAdapter(fragmentAdapter);
			customViewPager.setCurrentItem(0);
			customViewPager.setOnPageChangeListener(this);
			// The strip is linked only after the pager has its adapter, current item and listener.
			tabs.setViewPager(customViewPager);
		} else {
			school.setList(myStore.collectionPojo.informationList);
			language.setList(myStore.collectionPojo.schoolList);
			university.setList(myStore.collectionPojo.collegeList);
			profression.setList(myStore.collectionPojo.majorList);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back image finishes the activity. The right image is hidden, and its clicks match no
		// case.
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		if (customViewPager.getCurrentItem() != arg0) {
			customViewPager.setCurrentItem(arg0, false);
		}
	}

}
