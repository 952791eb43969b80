/*
 * Shows a paged list of articles that reloads on pull-down, loads more on pull-up and opens an
 * article's web view on tap. loadListData fetches page pageNum through ApiLiuXueGanHuoList; its
 * callback passes the items to refreshUi or shows the empty, server-error or network-error state,
 * each error state with a retry that calls loadListData again. refreshUi replaces the rows on page
 * 1, appends on later pages and then advances pageNum. The pull-up handler keeps loading only
 * while fewer rows are held than the total the server reported.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiLiuXueGanHuoList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.XiyouBean;
import com.torvebex.dordador.ui.adapter.LiuXueGanHuoAdapter;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiuXueGanHuoActivity extends BaseActivity implements View.OnClickListener {
	
	@InjectView(R.id.titile_right_imageview) ImageView titile_right_imageview;
	@InjectView(R.id.titile_left_imageview) ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text) TextView titile_center_text;
	@InjectView(R.id.pullToRefre_listView) PullToRefreshListView pullToRefre_listView;
	
	/**
	 * Next page to request; starts at 1 and is raised by refreshUi after each merged page.
	 */
	private int pageNum = 1;
	/**
	 * Last successful response, kept for its total, which the pull-up handler compares against.
	 */
	private XiyouBean xiyouBean;
	private List<XiyouBean.Infomation> lvFaxsData = new ArrayList<XiyouBean.Infomation>();
	private LiuXueGanHuoAdapter adapter;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_liuxue_ganhuo;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitle();
		initPullToRefresh();
	}

	private void initPullToRefresh() {
		pullToRefre_listView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefre_listView.setPullToRefreshOverScrollEnabled(false);
		pullToRefre_listView.setOnRefreshListener(onRefreshListener2);
		// The adapter wraps lvFaxsData, the list refreshUi fills, so adding rows and notifying is
		// enough to show them.
		adapter = new LiuXueGanHuoAdapter(this, lvFaxsData);
		pullToRefre_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// position counts the pull-to-refresh header row, so position 1 is lvFaxsData
				// index 0.
				bundle.putInt("infoId", lvFaxsData.get(position - 1).infoId);
				AppContext.getInstance().intentJump(LiuXueGanHuoActivity.this, ZiXunWebViewActivity.class, bundle);
			}
		});
		pullToRefre_listView.setAdapter(adapter);
	}

	private void initTitle() {
		titile_center_text.setText("留学干货");
		titile_right_imageview.setVisibility(View.GONE);
		titile_left_imageview.setOnClickListener(this);
	}

	private void loadListData() {
		if(!NetUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override public void onClick(View v) {
					loadListData();
				}
			});
			return;
		}
		toggleShowLoading(true, "");
		IApi<JSONObject> api = new ApiLiuXueGanHuoList(pageNum);
		JsonWarpperApi<XiyouBean> warpperApi= new JsonWarpperApi<XiyouBean>(api);
		com.torvebex.dordador.util.Callback<XiyouBean> callback = new com.torvebex.dordador.util.Callback<XiyouBean>() {
						
			
						@Override
						public void onUIResult(RootResult<XiyouBean> data) {
							try {
								if(data.mSuccess == IApi.SUCCESS){
									xiyouBean = data.mData;
									toggleShowLoading(false, "");
									// A successful reply without data or without a list is shown
									// as a server error.
									if(data.mData != null  && data.mData.infomationList != null){
										refreshUi(data.mData.infomationList);
										// The empty state appears when no rows are held at all
										// after merging, e.g. page 1 returned none.
										if(lvFaxsData.isEmpty()){
											toggleShowEmpty(true,"抱歉喔 没有找到结果",null);
										}
									}else {
										toggleShowServerError(true,new View.OnClickListener() {
											@Override public void onClick(View v) {
												loadListData();
											}
										});
									}
								}else{
									toggleShowServerError(true,new View.OnClickListener() {
										@Override public void onClick(View v) {
											loadListData();
										}
									});
								}
								// Runs after each handled reply so the pull indicator closes
								// whatever the outcome.
								pullToRefre_listView.onRefreshComplete();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						
						
						@Override
						public void onUIError(int errorCode, String errorMsg) {
							try {
								pullToRefre_listView.onRefreshComplete();
								AppException.http(errorCode).makeToast(LiuXueGanHuoActivity.this);
								toggleShowServerError(true,new View.OnClickListener() {
									@Override public void onClick(View v) {
										loadListData();
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
		};
		warpperApi.excute(callback,XiyouBean.class);
	}
	
	
	private void refreshUi(List<XiyouBean.Infomation> infoList) {
		// A page-1 load, from first open or pull-down, drops the old rows first; later pages
		// append, e.g. 10 rows held at pageNum 2 plus 10 more give 20 rows and pageNum 3.
		if(!lvFaxsData.isEmpty() && pageNum == 1){
			lvFaxsData.clear();
		}
		
		if(pageNum > 1 && !infoList.isEmpty()){
			infoList.size();
		}
		
		lvFaxsData.addAll(infoList);
		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();
		
		// Advanced only here, after a page is merged, so a failed request retries the same page.
		pageNum ++ ;
		
		if (pullToRefre_listView != null) {
			pullToRefre_listView.onRefreshComplete();
		}
		
	}

	private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Pull-down restarts from page 1; the old rows stay visible until refreshUi clears
			// them when the reply arrives.
			pageNum = 1;
			loadData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// More pages are requested only while held rows are fewer than total; e.g. 20 of 25
			// loads again, while 25 of 25 shows the no-data toast. With no reply yet, xiyouBean is
			// null and the toast branch runs too.
			if(xiyouBean != null && (lvFaxsData.size() < xiyouBean.total)) {
				loadListData();
			}else {
				pullToRefre_listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(LiuXueGanHuoActivity.this, R.string.pullToRefre_comm_no_data, Toast.LENGTH_SHORT).show();
						pullToRefre_listView.onRefreshComplete();
					}
				}, 500);
			}
		}
	};
	
	@Override
	protected View getLoadingTargetView() {
		return pullToRefre_listView;
	}

	@Override
	protected void loadData() {
		loadListData();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		}
	}
}
