/*
 * Shows a saved list of news items in a pull-to-refresh list and opens the tapped item in a web
 * view screen. The list comes from the constructor or from a later setList call. A null list shows
 * the server-error state and an empty one shows the no-results message. Otherwise the list view is
 * set up by initListView. Pulling down only closes the refresh indicator after a short delay,
 * because loadData fetches nothing.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.MyStore;
import com.torvebex.dordador.ui.activity.ZiXunWebViewActivity;
import com.torvebex.dordador.ui.adapter.MyStoreZixunAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @ClassName: FragmentZiXun
 * @Description:这是我的收藏中资讯的fragment
 */
public class FragmentZiXun extends BaseGlobFragment {

	@InjectView(R.id.pullToRefre_listView)
	PullToRefreshListView lvRefresh;
	/**
	 * The item click handler reads ids from this field, so it always follows the list most
	 * recently passed to setList.
	 */
	private List<MyStore.Information> informationList;

	/**
	 * 
	 * @param informationList
	 *            资讯列表
	 */
	public FragmentZiXun(List<MyStore.Information> informationList) {
		super();
		this.informationList = informationList;
	}

	public FragmentZiXun() {
	}
	
	
	/**
	 * Replaces the list and hides any empty state. If no adapter exists yet the views are set up,
	 * which requires them to be injected already. Otherwise the data is handed to the existing
	 * adapter through setData.
	 */
	public void setList(List<MyStore.Information> informationList) {
		this.informationList = informationList;
		if (informationList != null) {
			if (!informationList.isEmpty()) {
				toggleShowEmpty(false, null, null);
				if (adapter == null) {
					initListView();
				} else {
					adapter.setData(informationList);
				}

			} else {
				// 没有数据
				toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
			}
		} else {
			// 网络异常
			toggleShowServerError(true, null);
		}
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_my_store_zixun;
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initViewsAndEvents() {
		if (informationList != null) {
			if (!informationList.isEmpty()) {
				// Unlike setList, this ignores any existing adapter and always builds a new one
				// with fresh listeners for a non-empty list.
				initListView();
			} else {
				// 没有数据
				toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
			}
		} else {
			// 网络异常
			toggleShowServerError(true, null);
		}
	}

	MyStoreZixunAdapter adapter;

	private void initListView() {
		lvRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Nothing is reloaded; the 500 ms delay only lets the refresh header show before
				// it closes.
				lvRefresh.postDelayed(new Runnable() {
					@Override
					public void run() {
						lvRefresh.onRefreshComplete();
					}
				}, 500);
			}
		});
		lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// Subtracts 1 for the list header row at position 0, and passes the item's id as
				// an int under infoId.
				bundle.putInt("infoId", informationList.get(position - 1).id);
				AppContext.getInstance().intentJump(getActivity(),
						ZiXunWebViewActivity.class, bundle);
			}
		});
		// 添加适配器
		adapter = new MyStoreZixunAdapter(getActivity(), informationList);
		lvRefresh.setAdapter(adapter);
	}

	@Override
	protected View getLoadingTargetView() {
		return lvRefresh;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the analytics page time covers only the visible
		// period.
		MobclickAgent.onPageStart("我的收藏-资讯"); 
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的收藏-资讯");
	}
}
