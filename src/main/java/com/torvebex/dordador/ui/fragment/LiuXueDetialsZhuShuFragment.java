/*
 * Lists a language school's dormitory entries in a ListView. The bean passed to the constructor
 * supplies dormPojoList, and loadData wraps it in a LiuXueDetailZhuShouAdapter and sets that on
 * the list. With no bean, or a null or empty list, no adapter is set. onResume and onPause start
 * and end page tracking under one matching name.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;
import com.torvebex.dordador.ui.adapter.LiuXueDetailZhuShouAdapter;
import com.umeng.analytics.MobclickAgent;

public class LiuXueDetialsZhuShuFragment extends BaseGlobFragment{
	@InjectView(R.id.listView)
	ListView  listView;
	/**
	 * Stays null when the no-argument constructor is used, which leaves the list empty.
	 */
	private LanguageSchoolInfoBean languageSchoolInfoBean;
	
	public LiuXueDetialsZhuShuFragment(){
	}

	public LiuXueDetialsZhuShuFragment(LanguageSchoolInfoBean languageSchoolInfoBean){
		this.languageSchoolInfoBean = languageSchoolInfoBean;
	}
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_liuxu_detail_zhushu;
	}

	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// The bean and dormPojoList must both be non-null, and the list non-empty, before an
		// adapter is built.
		if(languageSchoolInfoBean != null && languageSchoolInfoBean.dormPojoList != null){
			if(!languageSchoolInfoBean.dormPojoList.isEmpty()){
				// The adapter receives the bean's own dorm list object.
				LiuXueDetailZhuShouAdapter adapter = new LiuXueDetailZhuShouAdapter(getActivity(),languageSchoolInfoBean.dormPojoList );
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
			}
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		//友盟统计（实现Fragment中的统计）
		MobclickAgent.onPageStart( "语言学校-住宿" );
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd( "语言学校-住宿" );
	}
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}
}
