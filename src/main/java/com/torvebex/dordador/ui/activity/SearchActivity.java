/*
 * Runs a three-category search screen: a query box, a confirm label, and a ViewPager with language
 * school, university and major tabs. Typing only changes the confirm label's text; tapping it
 * posts the trimmed query on the default EventBus as code 0 and then requests the per-category
 * totals. The totals are written into the summary text and the three radio buttons, and if the
 * visible tab has no results the screen moves to another tab that has some. changeTab is the one
 * place that keeps the pager page and the checked radio button in step.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiSearchCollection;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.SearchCountBean;
import com.torvebex.dordador.ui.fragment.BaseGlobFragment;
import com.torvebex.dordador.ui.fragment.SearLanguageSchoolFragment;
import com.torvebex.dordador.ui.fragment.SearchProfressionFragment;
import com.torvebex.dordador.ui.fragment.SearchUniversityFragment;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.ClearEditText;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, TextWatcher {
	
		/**
		 * The injected fields are package-visible because SearchActivity$$ViewInjector assigns
		 * them directly.
		 */
		@InjectView(R.id.et_search)
		ClearEditText et_search;
		
		@InjectView(R.id.tv_sure)
		TextView tv_sure;
		
		@InjectView(R.id.titile_left_imageview)
		ImageView titile_left_imageview;
		
		@InjectView(R.id.searchCountTextView)
		TextView searchCountTextView;
	
        
   	    @InjectView(R.id.language_school_radio_button)
		RadioButton language_school_radio_button;
		@InjectView(R.id.viewPager)
		ViewPager viewPager;
		@InjectView(R.id.profression_radio_button)
		RadioButton profression_radio_button;
		@InjectView(R.id.university_radio_button)
		RadioButton university_radio_button;
		private SearLanguageSchoolFragment  searLanguageSchoolFragment=new SearLanguageSchoolFragment ();
        private SearchUniversityFragment   searchUniversityFragment=new SearchUniversityFragment();
		private SearchProfressionFragment searchProfressionFragment=new  SearchProfressionFragment();
		private BaseGlobFragment[] mFragments;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search_type;
	}
	@Override
	protected void initViewsAndEvents() {
		titile_left_imageview.setOnClickListener(this);
		language_school_radio_button.setOnClickListener(this);
		university_radio_button.setOnClickListener(this);
		profression_radio_button.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		et_search.setFilters(new InputFilter[] { StringUtils.emojiFilter() });  
		et_search.addTextChangedListener(this);
		// initFraments runs after the listeners are set and dereferences the injected viewPager,
		// so this method needs the views already bound.
		initFraments();
		
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	   
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// The label reads 确定 only when the trimmed text is non-empty; for example, input of three
		// spaces leaves it blank. Only the text changes; the click listener on tv_sure stays
		// attached.
		tv_sure.setText(TextUtils.isEmpty(et_search.getText().toString().trim())?"":"确定");
	}
	
	private void initFraments() {   
		// Array order fixes the tab positions: 0 language schools, 1 universities, 2 majors,
		// matching the radio buttons in onClick, changeTab and the count switch.
		mFragments=new BaseGlobFragment[] { searLanguageSchoolFragment, searchUniversityFragment, searchProfressionFragment };
		FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.length;
			}
			
			@Override
			public Fragment getItem(int position) {
				// Returns the same fragment instance for a position each time rather than building
				// a new one.
				return mFragments[position];
			}
		};		
		// With three pages, a limit of 3 exceeds the at most two neighbours any page has, so all
		// three fragments stay created while the user switches tabs.
		viewPager.setOffscreenPageLimit(3);
		// The page-change callbacks below are empty, so a swipe moves the page without updating
		// the radio buttons; only changeTab checks them.
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(fragmentAdapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titile_left_imageview:
				AppContext.getInstance().finishCurrentActivity(this);
				break;
			
			case R.id.tv_sure:
				// Taps are skipped entirely while UIUtil.isFastDoubleClick returns true.
				if (!UIUtil.isFastDoubleClick()) {
					// Subscribers get the trimmed query with code 0 first; loadCountData then
					// reads the box again for its own request.
					EventBus.getDefault().post(new EventBusCenter<String>(0,et_search.getText().toString().trim()));
					loadCountData();
					UIUtil.closeSoftKeyboard(this);
				}
				break;
			case R.id.language_school_radio_button:	
				changeTab(0);
				break;
			case R.id.university_radio_button:
				changeTab(1);
				break;
			case R.id.profression_radio_button:
				changeTab(2);
				break;
			default:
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
	}
	
	/**
	 * Moves the pager without smooth scrolling only when the page differs, then checks exactly one
	 * radio button and unchecks the other two. A position outside 0 to 2 leaves the checked states
	 * as they were.
	 */
	public void changeTab(int position){
		if(viewPager.getCurrentItem() != position){
			viewPager.setCurrentItem(position, false);
		}

		switch (position) {
		case 0://语言
			language_school_radio_button.setChecked(true);
			university_radio_button.setChecked(false);
			profression_radio_button.setChecked(false);
			break;
		case 1://大学
			language_school_radio_button.setChecked(false);
			university_radio_button.setChecked(true);
			profression_radio_button.setChecked(false);
			break;
		case 2://专业
			language_school_radio_button.setChecked(false);
			university_radio_button.setChecked(false);
			profression_radio_button.setChecked(true);
			break;
		}
		
	}
	/**
	 * 加载三种类型的搜索结果总量
	 */
	private void loadCountData(){
		// Without a connection only a toast appears; the labels keep their previous counts.
		if (!NetUtil.isNetworkConnected(SearchActivity.this)) {
			Toast.makeText(SearchActivity.this, R.string.network_not_connected,Toast.LENGTH_SHORT).show();
		} else {
			IApi<JSONObject> api = new ApiSearchCollection(et_search.getText().toString().trim());
			JsonWarpperApi<SearchCountBean> warpperApi = new JsonWarpperApi<SearchCountBean>(api);
			Callback<SearchCountBean> callback = new Callback<SearchCountBean>() {
				@Override
				public void onUIResult(RootResult<SearchCountBean> data) {
					try {
						// Any result other than IApi.SUCCESS is dropped without a message.
						if(data.mSuccess == IApi.SUCCESS) {
							SearchCountBean count = data.mData;
							// For example 3 schools, 0 universities and 5 majors give 找到8条相关结果 and
							// tab labels 语言学校 3, 大学 0 and 专业 5.
							int number = count.shcoolCount + count.collegeCount + count.majorCount;
							searchCountTextView.setText("找到" + number + "条相关结果");
							language_school_radio_button.setText("语言学校 " + count.shcoolCount);
							university_radio_button.setText("大学 " + count.collegeCount);
							profression_radio_button.setText("专业 " + count.majorCount);
							//当前类型的搜索结果为空时，跳转到有搜索结果的那一类的界面
							switch (viewPager.getCurrentItem()) {
								// Fallback order is fixed per tab: from tab 0 try 1 then 2, from 1
								// try 0 then 2, from 2 try 0 then 1. With counts 0, 0 and 4 on tab
								// 0 the screen moves to tab 2; with all counts zero it stays.
								case 0:
									if(count.shcoolCount <= 0) {
										if(count.collegeCount > 0) {
											changeTab(1);
										}else if(count.majorCount > 0) {
											changeTab(2);
										}
									}
									break;
								case 1:
									if(count.collegeCount <= 0) {
										if(count.shcoolCount > 0) {
											changeTab(0);
										}else if(count.majorCount > 0) {
											changeTab(2);
										}
									}
									break;
								case 2:
									if(count.majorCount <= 0) {
										if(count.shcoolCount > 0) {
											changeTab(0);
										}else if(count.collegeCount > 0) {
											changeTab(1);
										}
									}
									break;
							}
						};
					}catch(Exception e){
						// A null mData makes the count sum throw; the exception is printed here
						// and the labels keep their old text.
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					try {
						// Errors only show the toast built by AppException.http for errorCode; the
						// labels stay unchanged.
						AppException.http(errorCode).makeToast(SearchActivity.this);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				
			};	
		   warpperApi.excute(callback, SearchCountBean.class);
		}	
	}
	
}
