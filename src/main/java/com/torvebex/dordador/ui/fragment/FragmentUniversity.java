/*
 * Shows a saved list of colleges in a pull-to-refresh list and opens a college's detail screen
 * when a row is tapped. The list comes from outside, through the constructor before the views
 * exist or later through setList. Both initViewsAndEvents and setList sort it the same way: null
 * shows the server-error state, an empty list shows the no-results message, and otherwise
 * initListView sets up the list view once, with later updates going to the existing adapter.
 * Pulling down only closes the refresh indicator after a short delay, since loadData fetches
 * nothing.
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
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;
import com.torvebex.dordador.ui.adapter.MyStoreUniversityAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @ClassName: FragmentUniversity
 * @Description:这是我的收藏中大学的fragment
 */
public class FragmentUniversity extends BaseGlobFragment {

	@InjectView(R.id.pullToRefre_listView)
	PullToRefreshListView lvRefresh;
	/**
	 * Null is shown as a server error and an empty list as the no-results message; the item click
	 * handler indexes into this same list.
	 */
	private List<MyStore.College> collegeList;

	/**
	 * 
	 * @param collegeList
	 *            大学列表
	 */
	public FragmentUniversity(List<MyStore.College> collegeList) {
		super();
		this.collegeList = collegeList;
	}

	public FragmentUniversity() {
	}
	
	
	/**
	 * Unlike initViewsAndEvents, this first hides any empty state and checks only the adapter
	 * field, so the views must already be injected when the adapter is still null.
	 */
	public void setList(List<MyStore.College> collegeList) {
		this.collegeList = collegeList;
		
		if (collegeList != null) {
			if (!collegeList.isEmpty()) {
				toggleShowEmpty(false, null, null);
				if (adapter == null) {
					initListView();
				} else {
					adapter.setList(collegeList);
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
		if (collegeList != null) {
			if (!collegeList.isEmpty()) {
				// The adapter field can outlive a recreated list view whose new instance has no
				// adapter yet, so in that case the setup is run again instead of only swapping
				// data.
				if (adapter == null || lvRefresh.getRefreshableView().getAdapter() == null) {
					initListView();
				} else {
					adapter.setList(collegeList);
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

	MyStoreUniversityAdapter adapter;
	private void initListView() {
		lvRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Nothing is reloaded; the 500 ms delay lets the refresh header show briefly
				// before it is closed.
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
				// Subtracts 1 because the pull-to-refresh list counts its header as row 0, so a
				// tap on the first college gives position 1 and index 0.
				bundle.putString("collegeId", collegeList.get(position - 1).id);
				AppContext.getInstance().intentJump(getActivity(),
						SchoolInfomationActivity.class, bundle);
			}
		});
		// 添加适配器
		adapter = new MyStoreUniversityAdapter(getActivity(), collegeList);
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
		MobclickAgent.onPageStart("我的收藏-大学"); 
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的收藏-大学");
	}
}
