/*
 * Lists a language school's prices in a GridView. The bean given to the constructor supplies
 * pricePojoList, and loadData gives it to a LiuXueDetailPriceAdapter; unlike the course fragment,
 * the adapter is set here rather than in initViewsAndEvents. With no bean, or a null or empty
 * price list, the grid keeps no adapter. onResume and onPause track the page under one matching
 * name.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;
import com.torvebex.dordador.ui.adapter.LiuXueDetailPriceAdapter;
import com.umeng.analytics.MobclickAgent;

public class LiuXueDetialsPriceFragment extends BaseGlobFragment{
	/**
	 * Stays null when the no-argument constructor is used.
	 */
	private LanguageSchoolInfoBean languageSchoolInfoBean;
	@InjectView(R.id.listView)
	GridView  listView;
	public LiuXueDetialsPriceFragment(){
	}
	public LiuXueDetialsPriceFragment(LanguageSchoolInfoBean languageSchoolInfoBean){
		this.languageSchoolInfoBean = languageSchoolInfoBean;
	}
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_liuxu_detail_price;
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
		// Null or empty price data leaves the grid without an adapter, and nothing is shown
		// instead.
		if(languageSchoolInfoBean != null && languageSchoolInfoBean.pricePojoList != null){
			if(!languageSchoolInfoBean.pricePojoList.isEmpty()){
				//适配器
				LiuXueDetailPriceAdapter adapter = new LiuXueDetailPriceAdapter(getActivity(),languageSchoolInfoBean.pricePojoList);
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计（实现Fragment中的统计）
		MobclickAgent.onPageStart( "语言学校-价格" );
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd( "语言学校-价格" );
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}
}
