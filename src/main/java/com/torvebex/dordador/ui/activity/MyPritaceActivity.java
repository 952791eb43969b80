/*
 * Runs a practice session as a row of pages. It reads a unit id and problem type from the
 * launching intent, requests the matching question set, and turns the returned PritaceBean into
 * one fragment per question plus a closing page. Every question fragment shares one commit
 * listener, and each positive report moves the pager one page forward. The listener is created in
 * initViewsAndEvents, so that must run before updataUi builds pages, or the fragments receive
 * null. mFragments is filled by updataUi and read lazily by the adapter, so the adapter sees
 * whatever the list holds when the pager asks.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiPritace;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.PritaceBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.ui.fragment.BaseGlobFragment;
import com.torvebex.dordador.ui.fragment.PritaceComplectFragment;
import com.torvebex.dordador.ui.fragment.PritaceFiveFragment;
import com.torvebex.dordador.ui.fragment.PritaceFourFragment;
import com.torvebex.dordador.ui.fragment.PritaceOneFragment;
import com.torvebex.dordador.ui.fragment.PritaceSevenFramgent;
import com.torvebex.dordador.ui.fragment.PritaceSixFragment;
import com.torvebex.dordador.ui.fragment.PritaceThreeFragment;
import com.torvebex.dordador.ui.fragment.PritaceTwoFragment;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyPritaceActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	@InjectView(R.id.viewPager)
	CustomViewPager viewPager;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	// 存储Fragment
	private List<BaseGlobFragment> mFragments = new ArrayList<BaseGlobFragment>();
	/**
	 * Index of the page the listener advances to. It starts at the first page and is only ever
	 * increased by the listener.
	 */
	private int selectPosition = 0;
	/**
	 * Question set from the last successful response; updataUi reads it and expects it to be
	 * non-null.
	 */
	private PritaceBean pritaceBean;
	private PritaceCommitListener pritaceCommitListener;
	private int problemType;
	private int unitId;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_viewpager_pritace;
	}

	@Override
	protected void initViewsAndEvents() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt gives 0 for a missing key, and both fields stay 0 when the intent has
			// no extras, so the request is then sent with 0 for either value.
			unitId = bundle.getInt("unitId");
			problemType = bundle.getInt("problemType");
		}
		// A true flag advances one page, and a false flag leaves the page unchanged; questionId is
		// not used here. Example with three questions: pages 0–2 hold questions and page 3 is the
		// closing page. After the third positive report selectPosition is 3, so the closing page
		// is shown.
		pritaceCommitListener = new PritaceCommitListener() {
			@Override
			public void isStartNexPritace(boolean isStartNexPritace, int questionId) {
				if (isStartNexPritace) {
					// 自动跳到下一题
					selectPosition++;
					// 切换Fragment
					Log.d(TAG_LOG, "selectPosition--" + selectPosition);
					viewPager.setCurrentItem(selectPosition);

				}
			}
		};
		titile_left_imageview.setOnClickListener(this);
		titile_center_text.setText("练习");
		titile_right_text.setVisibility(View.GONE);
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// When offline, only a toast is shown and nothing is requested, with no retry path on this
		// screen.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			IApi<JSONObject> api = new ApiPritace(unitId, problemType);
			// The wrapper sends the ApiPritace request and parses its JSON into a PritaceBean,
			// which it hands back through onUIResult, or reports a failure through onUIError.
			JsonWarpperApi<PritaceBean> wapi = new JsonWarpperApi<PritaceBean>(api);
			Callback<PritaceBean> callback = new Callback<PritaceBean>() {
				@Override
				public void onUIError(int errorType, String error) {
					Toast.makeText(MyPritaceActivity.this, error, Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onUIResult(RootResult<PritaceBean> result) {
					// Pages are built only when the request succeeded with a result of 1 and
					// returned data; request errors are shown in onUIError.
					if (result.mSuccess == IApi.SUCCESS) {
						pritaceBean = result.mData;
						if (pritaceBean != null) {
							updataUi();

						}
					}
				}

			};
			wapi.excute(callback, PritaceBean.class);
		}
	}

	/**
	 * Builds pages in a fixed type order: single choice, pairing, translation, short-dialogue
	 * audio, sentence completion, sentence listening, then read-along. Each non-null, non-empty
	 * list adds one fragment per item in list order. Example: two radio items and one read item
	 * give radio pages 0 and 1, read page 2 and closing page 3.
	 */
	protected void updataUi() {
		// 单选题
		if (pritaceBean.radioList != null && !pritaceBean.radioList.isEmpty()) {
			for (int i = 0; i < pritaceBean.radioList.size(); i++) {
				// Only the single-choice fragments also receive their index within radioList.
				PritaceOneFragment pritaceOneFragment = new PritaceOneFragment(pritaceCommitListener, pritaceBean.radioList.get(i), i);
				mFragments.add(pritaceOneFragment);
			}
		}
		// 配对
		if (pritaceBean.pairingPojoList != null && !pritaceBean.pairingPojoList.isEmpty()) {
			for (int i = 0; i < pritaceBean.pairingPojoList.size(); i++) {
				PritaceTwoFragment pritaceTwoFragment = new PritaceTwoFragment(pritaceCommitListener, pritaceBean.pairingPojoList.get(i));
				mFragments.add(pritaceTwoFragment);
			}
		}
		// 翻译
		if (pritaceBean.selectTranslateList != null && !pritaceBean.selectTranslateList.isEmpty()) {
			for (int i = 0; i < pritaceBean.selectTranslateList.size(); i++) {
				PritaceThreeFragment pritaceThreeFragment = new PritaceThreeFragment(pritaceCommitListener, pritaceBean.selectTranslateList.get(i));
				mFragments.add(pritaceThreeFragment);
			}
		}
		// 听音.短对话
		if (pritaceBean.audioTranslateList != null && !pritaceBean.audioTranslateList.isEmpty()) {
			for (int i = 0; i < pritaceBean.audioTranslateList.size(); i++) {
				// True is passed only when no earlier list added a page and this is the list's
				// first item, meaning this fragment is page 0 of the whole session. Across the
				// three audio lists, at most one fragment gets true. Example: with radio, pairing
				// and translation empty, audio item 0 gets true and every later item gets false.
				if (mFragments.size() == 0 && i == 0) {
					PritaceFourFragment pritaceFourFragment = new PritaceFourFragment(pritaceCommitListener, pritaceBean.audioTranslateList.get(i), true);
					mFragments.add(pritaceFourFragment);
				} else {
					PritaceFourFragment pritaceFourFragment = new PritaceFourFragment(pritaceCommitListener, pritaceBean.audioTranslateList.get(i), false);
					mFragments.add(pritaceFourFragment);
				}
			}
		}
		// 补全句子
		if (pritaceBean.audioSupplySentenceList != null && !pritaceBean.audioSupplySentenceList.isEmpty()) {
			for (int i = 0; i < pritaceBean.audioSupplySentenceList.size(); i++) {
				// The same page-0 rule applies. This list's first item gets true only when all
				// earlier lists, including the short-dialogue list, added nothing.
				if (mFragments.size() == 0 && i == 0) {
					PritaceFiveFragment pritaceFiveFragment = new PritaceFiveFragment(pritaceCommitListener, pritaceBean.audioSupplySentenceList.get(i), true);
					mFragments.add(pritaceFiveFragment);
				} else {
					PritaceFiveFragment pritaceFiveFragment = new PritaceFiveFragment(pritaceCommitListener, pritaceBean.audioSupplySentenceList.get(i), false);
					mFragments.add(pritaceFiveFragment);
				}
			}
		}
		// 听音.听句子
		if (pritaceBean.audioGroupSentenceList != null && !pritaceBean.audioGroupSentenceList.isEmpty()) {
			for (int i = 0; i < pritaceBean.audioGroupSentenceList.size(); i++) {
				// The same page-0 rule applies, here after all six earlier lists added nothing.
				if (mFragments.size() == 0 && i == 0) {
					PritaceSixFragment pritaceSixFragment = new PritaceSixFragment(pritaceCommitListener, pritaceBean.audioGroupSentenceList.get(i), true);
					mFragments.add(pritaceSixFragment);
				} else {
					PritaceSixFragment pritaceSixFragment = new PritaceSixFragment(pritaceCommitListener, pritaceBean.audioGroupSentenceList.get(i), false);
					mFragments.add(pritaceSixFragment);
				}
			}
		}
		// 跟读
		if (pritaceBean.readList != null && !pritaceBean.readList.isEmpty()) {
			for (int i = 0; i < pritaceBean.readList.size(); i++) {
				PritaceSevenFramgent pritaceSevenFramgent = new PritaceSevenFramgent(pritaceCommitListener, pritaceBean.readList.get(i));
				mFragments.add(pritaceSevenFramgent);
			}
		}
		// 发出最后一个提示
		if (!mFragments.isEmpty()) {
			// The closing page receives the number of question pages, which is also its own index
			// after being appended. Example: four questions give a count of 4 at position 4. With
			// no questions, no closing page is added, and the pager gets an adapter with zero
			// pages after the toast.
			PritaceComplectFragment pritaceComplectFragment = new PritaceComplectFragment(mFragments.size());
			mFragments.add(pritaceComplectFragment);
		} else {
			UIUtil.ToastMessage(MyPritaceActivity.this, "没有内容");
		}
		Log.d(TAG_LOG, "刷新成功-----");

		// The adapter returns the same fragment instances held in mFragments and reads the list's
		// size on each getCount call.
		FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}
		};
		// Page 0 is shown first, matching selectPosition's start of 0, so the listener's first
		// advance leads to page 1.
		if (viewPager != null && fragmentAdapter != null) {
			viewPager.setAdapter(fragmentAdapter);
			// 一开始显示第一页
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			// Before finishing, the shared AppContext.recordErrorPritace field is set back to 0.
			// Neither of the other activities here sets it on their back buttons.
			AppContext.recordErrorPritace=0;
			AppContext.getInstance().finishCurrentActivity(MyPritaceActivity.this);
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
		if (viewPager.getCurrentItem() != arg0) {
			viewPager.setCurrentItem(arg0, false);
		}
	}
}
