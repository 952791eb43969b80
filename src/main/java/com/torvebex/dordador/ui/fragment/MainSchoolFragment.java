/*
 * Shows a two-page pager of school lists, a language-school page and a university page, switched
 * by two radio buttons, plus a search control that opens the search screen. initViewsAndEvents
 * wires the click listeners and then builds the pager. Swipes reach changeTab through
 * onPageSelected, and button clicks call changeTab directly. The pager's current item therefore
 * decides which page shows.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.ui.activity.SearchActivity;
import com.torvebex.dordador.widget.CustomViewPager;

/**
 * 校园Fragment
 * 
 */
public class MainSchoolFragment extends BaseGlobFragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	@InjectView(R.id.language_school_radio_button)
	RadioButton language_school_radio_button;
	@InjectView(R.id.university_radio_button)
	RadioButton university_radio_button;
	@InjectView(R.id.tabs_radio_group)
	RadioGroup tabs_radio_group;
	@InjectView(R.id.right_search)
	TextView right_search;
	@InjectView(R.id.viewpager)
	CustomViewPager mViewPager;
	private BaseGlobFragment[] mFragments;
	/**
	 * Uses the opposite numbering to the page index: the language button sets 1 and shows page 0,
	 * while the university button sets 0 and shows page 1.
	 */
	private int type = 1;// 0 大学 ， 1是语言
	private AppContext appContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_main_school;
	}

	@Override
	protected void initViewsAndEvents() {
		// The application object is kept so the search click can call intentJump on it.
		appContext=(AppContext)getActivity().getApplication();
		right_search.setOnClickListener(this);
		language_school_radio_button.setOnClickListener(this);
		university_radio_button.setOnClickListener(this);
		initFraments();
	}

	private void initFraments() {
		// The array order fixes the page indexes, with 0 for LanguageSchoolFragment and 1 for
		// UniversityFragment. onClick's changeTab(0) and changeTab(1) depend on this order.
		mFragments = new BaseGlobFragment[] { new LanguageSchoolFragment(),
				new UniversityFragment() };
		// The adapter hands back the same two instances held in mFragments. It uses the child
		// fragment manager, so the pages are nested inside this fragment.
		FragmentPagerAdapter fragmentAdapter = (new FragmentPagerAdapter(
				getChildFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.length;
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments[position];
			}
		});
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setAdapter(fragmentAdapter);

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// After a swipe the pager's current item already equals position, so changeTab makes no
		// further call in that case.
		changeTab(position);
	}

	public void changeTab(int num) {
		// Skips the call when the requested page is already shown. Passing false jumps straight to
		// the page without the scroll animation.
		if (mViewPager.getCurrentItem() != num) {
			mViewPager.setCurrentItem(num, false);// 打开关闭 滑动效果
		}
	}

	@Override
	public void onClick(View v) {
	 	switch (v.getId()) {
		case R.id.language_school_radio_button: 	 
			type = 1;
			changeTab(0);
			// The radio group's background switches to the checked drawable for the language tab
			// and to the no-checked drawable for the university tab.
			tabs_radio_group.setBackgroundResource(R.drawable.ic_liuxue_checked);
			break; 
 		case R.id.university_radio_button:
			type = 0;
			changeTab(1);
			tabs_radio_group.setBackgroundResource(R.drawable.ic_liuxue_no_checked);
			break;
 		case R.id.right_search:
			appContext.intentJump(getActivity(), SearchActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}

 

}
