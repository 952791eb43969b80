/*
 * Shows a swipeable set of grammar pages for one unit and problem type. initViewsAndEvents reads
 * unitId and problemType from the intent extras, then loadData requests a ProgramBean through
 * ApiProgram wrapped in JsonWarpperApi. On success, updataUi builds one page per image entry
 * followed by one per audio entry, attaches the pager adapter and adds a row of indicator dots.
 * onPageSelected keeps the dots in step with the current page, and the left title image closes the
 * screen through AppContext.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiProgram;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ProgramBean;
import com.torvebex.dordador.ui.fragment.BaseLazyFragment;
import com.torvebex.dordador.ui.fragment.ProgramFragmentOne;
import com.torvebex.dordador.ui.fragment.ProgramFragmentTwo;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProgramActivity extends BaseActivity implements  OnClickListener,OnPageChangeListener{
	
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.viewPager)
	ViewPager viewPager;
	@InjectView(R.id.llviewGroup)
	LinearLayout llviewGroup;
	/**
	 * Both ids stay 0 when the intent has no extras, and they are sent unchanged to ApiProgram.
	 */
	private int unitId;
	private int problemType;
	/**
	 * Page order is list order: image fragments first, then audio fragments. updataUi appends to
	 * this list without clearing it.
	 */
	private List<BaseLazyFragment> mFragments = new ArrayList<BaseLazyFragment>();
	/**
	 * One dot per fragment, with the index equal to the page position. It stays null until
	 * updataUi runs with at least one fragment.
	 */
	private ImageView[] imageViews;
	private int previousSelectPosition = 0;
	ProgramBean programBean;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_viewpager_program;
	}

	@Override
	protected void initViewsAndEvents() {
		titile_center_text.setText("语法");
		titile_right_text.setVisibility(View.GONE);
		titile_left_imageview.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			unitId = bundle.getInt("unitId");
			problemType = bundle.getInt("problemType");
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// Without a network only a toast is shown; no request is made and nothing retries later.
		if(!NetUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		}else{
			IApi<JSONObject> api = new ApiProgram(unitId, problemType);
			JsonWarpperApi<ProgramBean> warpperApi = new JsonWarpperApi<ProgramBean>(api);
			Callback<ProgramBean> callback = new Callback<ProgramBean>() {
				
				@Override
				public void onUIResult(RootResult<ProgramBean> data) {
					// The result is applied only when mSuccess equals IApi.SUCCESS and mData is
					// non-null. Any other outcome leaves the pager empty without a message.
					if(data.mSuccess == IApi.SUCCESS){
						programBean = data.mData;
						if(programBean != null)
							updataUi();
					}
					
				}
				
				@Override
				public void onUIError(int errorCode, String errorMsg) {
					Toast.makeText(ProgramActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			};
			warpperApi.excute(callback, ProgramBean.class);
		}
	}
	
	private void updataUi(){
		if(mFragments == null || viewPager == null)
			return;
		// For example, 2 image entries and 1 audio entry give 3 pages: positions 0 and 1 are
		// images and position 2 is audio.
		if(programBean.grammarImagePojoList!=null && !programBean.grammarImagePojoList.isEmpty()){
			for(int i = 0;i<programBean.grammarImagePojoList.size();i++){
				ProgramFragmentOne programFragmentOne = new ProgramFragmentOne(programBean.grammarImagePojoList.get(i));
				mFragments.add(programFragmentOne);
			}
		}
		
		if(programBean.grammarAudioPojoList!=null && !programBean.grammarAudioPojoList.isEmpty()){
			for(int i = 0;i<programBean.grammarAudioPojoList.size();i++){
				ProgramFragmentTwo programFragmentTwo = new ProgramFragmentTwo(programBean.grammarAudioPojoList.get(i));
				mFragments.add(programFragmentTwo);
			}
		}
		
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
		// With zero fragments no adapter or page listener is set, so onPageSelected never runs
		// against a null imageViews.
		if (mFragments.size() > 0 ) {
			imageViews = new ImageView[mFragments.size()];
			// A single LayoutParams object, 15 by 15, is shared by every dot, so setMargins
			// repeats the same values on each pass.
			LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(15, 15);
			for (int i = 0; i < mFragments.size(); i++) {
				vp.setMargins(10, 10, 10, 10);
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(vp);
				imageView.setPadding(10, 0, 10, 0);
	
				imageViews[i] = imageView;
				// page indicator dots are only drawn when there is more than one page
				if (mFragments.size() > 1) {
					// The first page starts focused; with a single page the lone dot gets no
					// background at all.
					if (i == 0) {
						imageViews[i]
								.setBackgroundResource(R.drawable.page_indicator_focused_gray);
					} else {
						imageViews[i]
								.setBackgroundResource(R.drawable.page_indicator_gray);
					}
				}
				// Dots are still kept in imageViews when the row is missing, so onPageSelected can
				// index them safely.
				if (llviewGroup != null) {
					llviewGroup.addView(imageViews[i]);
				}
			}
			viewPager.setAdapter(fragmentAdapter);
			viewPager.setCurrentItem(0);
			// The listener is registered after setCurrentItem(0), so the dot colours for the first
			// page come from the loop above.
			viewPager.setOnPageChangeListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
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
	public void onPageSelected(int position) {
		// The current item is moved only when it differs, and without animation.
		if (viewPager.getCurrentItem() != position) {
			viewPager.setCurrentItem(position, false);
		}
		if(mFragments.size() >0 ){
			// Adapter positions already lie below the fragment count, so the modulo leaves them
			// unchanged; with 3 pages, position 2 stays 2.
			previousSelectPosition = position % mFragments.size();
			for (int i = 0; i < mFragments.size(); i++) {
				// The selected dot is marked focused and every other dot is reset to gray, so only
				// one dot shows as focused after each selection.
				imageViews[previousSelectPosition].setBackgroundResource(R.drawable.page_indicator_focused_gray);
				if (previousSelectPosition != i) {
					imageViews[i].setBackgroundResource(R.drawable.page_indicator_gray);
				}
			}
		}
		
	}
	
}
