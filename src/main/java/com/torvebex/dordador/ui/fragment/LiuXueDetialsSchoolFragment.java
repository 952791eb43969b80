/*
 * Supplies only the fragment_liuxu_detail_school layout. getContentViewLayoutId logs a verbose
 * message each time it is called, and every other hook returns null or false or does nothing.
 */
package com.torvebex.dordador.ui.fragment;

import android.util.Log;
import android.view.View;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;

public class LiuXueDetialsSchoolFragment extends BaseGlobFragment{
	@Override
	protected int getContentViewLayoutId() {
		Log.v("LiuXueDetialsSchoolFragment--", "LiuXueDetialsSchoolFragment");
		return R.layout.fragment_liuxu_detail_school;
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
	}

	@Override
	protected boolean isBindEventBusHere() {	
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}
}
