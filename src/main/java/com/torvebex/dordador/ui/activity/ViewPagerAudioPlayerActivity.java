/*
 * Shows a pager of word audio pages for one unit and problem type, fetched from the word API.
 * loadData requests words using the unitId and problemType that initViewsAndEvents reads from the
 * intent extras. On a successful, non-null result the callback calls updataUi. updataUi builds one
 * player fragment per word plus a final word-list fragment, sets them on the pager, and switches
 * the content background when the last page is selected.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiWords;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.WordPojoBean;
import com.torvebex.dordador.ui.fragment.AllWordFragment;
import com.torvebex.dordador.ui.fragment.BaseLazyFragment;
import com.torvebex.dordador.ui.fragment.MyWordAudioPlayerFragment;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewPagerAudioPlayerActivity extends BaseActivity implements View.OnClickListener{
	@InjectView(R.id.viewPager)
	ViewPager viewPager;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.content_layout)
	LinearLayout content_layout;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	/**
	 * Both stay 0 when the intent has no extras or lacks the key, because Bundle.getInt returns 0
	 * in that case.
	 */
	private int unitId;
	private int problemType;
	
	/**
	 * The adapter reads this same list for both count and pages, and onPageSelected treats its
	 * last entry as the AllWordFragment page.
	 */
	private List<BaseLazyFragment> mFragments = new ArrayList<BaseLazyFragment>();
	private WordPojoBean wordPojoBean;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_viewpager_audio;
	}

	@Override
	protected void initViewsAndEvents() {
		Bundle bundle = getIntent().getExtras();
		
		if(bundle!=null){
			unitId = bundle.getInt("unitId");
			problemType = bundle.getInt("problemType");
		}
		
		titile_center_text.setText("词汇");
		titile_right_text.setVisibility(View.GONE);
		titile_left_imageview.setOnClickListener(this);
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// When offline no request is made, so the pager stays without an adapter.
		if(!NetUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		}else{
			IApi<JSONObject> api=new ApiWords(unitId,problemType);
			JsonWarpperApi<WordPojoBean> warpperApi = new JsonWarpperApi<WordPojoBean>(api);
			com.torvebex.dordador.util.Callback<WordPojoBean> callback = new com.torvebex.dordador.util.Callback<WordPojoBean>(){
				@Override
				public void onUIError(int errorCode, String errorMsg) {
					Toast.makeText(ViewPagerAudioPlayerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onUIResult(RootResult<WordPojoBean> data) {
					try {
						// A failed status or null data leaves the pager untouched and shows the
						// user no message.
						if (data.mSuccess ==IApi.SUCCESS) {
							wordPojoBean=data.mData;
							if(wordPojoBean!=null){
								updataUi();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				
				}
			};
			warpperApi.excute(callback, WordPojoBean.class);
		}
	
	}
	

	protected void updataUi() {
		// Returns early if any view or the bean is missing or the word list is empty, so no
		// adapter is set.
		if(mFragments==null||viewPager==null||content_layout==null||wordPojoBean==null||wordPojoBean.wordPojoList==null||wordPojoBean.wordPojoList.isEmpty()) return;
		// With 3 words, pages 0 to 2 are player fragments and page 3 is the word list, 4 pages in
		// all.
		for(int i=0;i<wordPojoBean.wordPojoList.size();i++){
			MyWordAudioPlayerFragment myWordAudioPlayerFragment = new MyWordAudioPlayerFragment(wordPojoBean.wordPojoList.get(i));
			mFragments.add(myWordAudioPlayerFragment);	
		}
		AllWordFragment allWordFragment = new AllWordFragment(wordPojoBean.wordPojoList);
		mFragments.add(allWordFragment);
		FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size(); 
			}
			@Override
			public BaseLazyFragment getItem(int position) {
				 return mFragments.get(position);
			}
		 };
		
		 viewPager.setAdapter(fragmentAdapter);
		 viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {
					
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}

				@Override
				public void onPageSelected(int arg0) {
					// Moves the pager onto the selected page without animation if it has not
					// settled there yet.
					if (viewPager.getCurrentItem() != arg0){
						viewPager.setCurrentItem(arg0, false);
					}	
					if(null!=content_layout){
						// Index size-1 is the AllWordFragment. With 3 words that is page 3, which
						// gets white, while player pages get gray.
						if(arg0==mFragments.size()-1){
							content_layout.setBackgroundResource(R.color.comm_white);
						}else{
							content_layout.setBackgroundResource(R.color.comm_content_gray);
						}			
					}
				}
				
			});
	}

	@Override
	public void onClick(View view) {
		// Only the back image has a case, and it closes the screen.
		switch (view.getId()) {
		case R.id.titile_left_imageview:
			finish();
			break;

		}
	}
}
