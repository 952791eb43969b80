/*
 * Shows a language school's summary in one TextView. The school bean arrives through the
 * one-argument constructor, and initViewsAndEvents writes its summary into content_text when both
 * the bean and the summary are present. onResume and onPause start and end MobclickAgent page
 * tracking under one matching page name.
 */
package com.torvebex.dordador.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;
import com.umeng.analytics.MobclickAgent;

public class LiuXueDetialsIntroductionFragment extends BaseGlobFragment{
	@InjectView(R.id.content_text)
	TextView  content_text;
	/**
	 * Stays null when the no-argument constructor is used.
	 */
	private LanguageSchoolInfoBean languageSchoolInfoBean;
	public LiuXueDetialsIntroductionFragment(){
	}
	public LiuXueDetialsIntroductionFragment(LanguageSchoolInfoBean languageSchoolInfoBean){
		this.languageSchoolInfoBean = languageSchoolInfoBean;
	}
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_liuxu_detail_introduction;
	}

	@Override
	protected void initViewsAndEvents() {
		// With a null bean, or a summary that is null or empty, the TextView keeps the text the
		// layout gives it.
		if(languageSchoolInfoBean != null){
			if(!TextUtils.isEmpty(languageSchoolInfoBean.summary)){
				content_text.setText(languageSchoolInfoBean.summary);
			}
		}
	}

	@Override
	protected View getLoadingTargetView() {
		// No view is given as a loading target for this screen.
		return null;
	}

	@Override
	protected void loadData() {	
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计（实现Fragment中的统计）
		MobclickAgent.onPageStart( "语言学校-学校" );
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd( "语言学校-学校" );
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {	
	}
}
