/*
 * Lists a language school's courses in a GridView. The bean passed to the constructor supplies
 * coursesPojoList, and initViewsAndEvents gives that list to a LiuXueDetailLessionAdapter. With no
 * bean, or a null or empty list, no adapter is set and the grid stays empty. onResume and onPause
 * start and end page tracking under one matching name.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;
import com.torvebex.dordador.ui.adapter.LiuXueDetailLessionAdapter;
import com.umeng.analytics.MobclickAgent;

public class LiuXueDetialsLessonFragment extends BaseGlobFragment{
	/**
	 * Set only by the one-argument constructor, so it is null when the no-argument constructor is
	 * used.
	 */
	private LanguageSchoolInfoBean languageSchoolInfoBean;
	@InjectView(R.id.listView)
	GridView  listView;
	public LiuXueDetialsLessonFragment(){
	}
	public LiuXueDetialsLessonFragment(LanguageSchoolInfoBean languageSchoolInfoBean){
		this.languageSchoolInfoBean	= languageSchoolInfoBean;
	}
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_liuxu_detail_lession;
	}

	@Override
	protected void initViewsAndEvents() {
		// Both the bean and its course list must be non-null, and the list must also be non-empty,
		// before an adapter is made.
		if(languageSchoolInfoBean != null && languageSchoolInfoBean.coursesPojoList != null){
			if(!languageSchoolInfoBean.coursesPojoList.isEmpty()){
				// The adapter receives the bean's own course list object.
				LiuXueDetailLessionAdapter adapter = new LiuXueDetailLessionAdapter(getActivity(),languageSchoolInfoBean.coursesPojoList);
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		
	}
	@Override
	public void onResume() {
		super.onResume();
		//友盟统计（实现Fragment中的统计）
		MobclickAgent.onPageStart( "语言学校-课程" );
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd( "语言学校-课程" );
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}
}
