/*
 * Shows keyword search results for universities in a paged pull-to-refresh list. Pulling down
 * reloads page 1. Pulling up loads the next page only while fewer rows are shown than the last
 * response's total. A keyword event resets the page and reloads. Each load checks the network and
 * calls the search API with page, keyword and the argument "3"; successful rows are merged by
 * refreshLanguageUi, which advances pageNum. Tapping a row opens the profession search screen with
 * the keyword and that row's collegeId.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiMySeachLanguageSchoolList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.SearchUniversitySchoolBean;
import com.torvebex.dordador.bean.SearchUniversitySchoolBean.LanguageSchool;
import com.torvebex.dordador.ui.activity.SearchProfressionActivity;
import com.torvebex.dordador.ui.adapter.SearchUniversitySchoolAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索的大学
 */
public class SearchProfressionFragment extends BaseGlobFragment {
	@InjectView(R.id.pullToRefre_language_school)
	PullToRefreshListView lvRefresh;
	private SearchUniversitySchoolAdapter adapter;
	/**
	 * Last successful response body, whose total limits pull-up loading; while it is null, pull-up
	 * only reports that there is no more data.
	 */
	private SearchUniversitySchoolBean languageSchool;
	/**
	 * Rows accumulated across pages, shared with the adapter and indexed by the click handler.
	 */
	private List<LanguageSchool> lvFaxsData = new ArrayList<LanguageSchool>();
	private Callback<SearchUniversitySchoolBean> callback;
	private String keyWord = "";
	/**
	 * Next page to request; refreshLanguageUi increments it after each received page, and pulls
	 * down or new keywords reset it to 1.
	 */
	private int pageNum = 1;
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.my_fragment_language_school;
	}
	@Override
	protected void initViewsAndEvents() {
		initPullToReFresh();
	}

	@Override
	protected View getLoadingTargetView() {
		return lvRefresh;
	}
	@Override
	protected void loadData() {
		loadListData();
	}


	private void initPullToReFresh() {
		lvRefresh.setMode(Mode.BOTH);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(onRefreshListener2);
		// The adapter gets the same row list, so later changes only need notifyDataSetChanged.
		adapter = new SearchUniversitySchoolAdapter(getActivity(),
				lvFaxsData, 3);
		lvRefresh.setAdapter(adapter);
		lvRefresh.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// The current keyword travels with collegeId, so the next screen can repeat the
				// search for that college.
				bundle.putString("key",keyWord);
				// positions are shifted by one for the pull-to-refresh header
				bundle.putString("collegeId",
						lvFaxsData.get(position-1).collegeId);
				AppContext.getInstance().intentJump(
						getActivity(),
						SearchProfressionActivity.class,
						bundle);
			}
		});

	}

	private OnRefreshListener2<ListView> onRefreshListener2 = new OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			pageNum = 1;
			loadData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			try {
				// Example: a total of 40 with 20 rows shown requests the next page; with 40 shown,
				// a toast appears and the indicator closes 500 ms later.
				if (languageSchool != null
						&& lvFaxsData.size() < languageSchool.total) {
					loadData();
				} else {
					lvRefresh.postDelayed(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getActivity(),
									R.string.pullToRefre_comm_no_data,
									Toast.LENGTH_SHORT).show();
							lvRefresh.onRefreshComplete();
						}
					}, 500);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	private void loadListData() {
		// When offline, a toast is shown and the pull indicator is closed on the view's queue,
		// with no error view or retry.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			lvRefresh.post(new Runnable() {

				@Override
				public void run() {
					lvRefresh.onRefreshComplete();
				}
			});
			return;
		} else {
			toggleShowLoading(true, "");
		}

		// Same search API as the language-school list, but with the argument "3" and this
		// fragment's keyword and page.
		IApi<JSONObject> api = new ApiMySeachLanguageSchoolList(pageNum, "3", keyWord);
		JsonWarpperApi<SearchUniversitySchoolBean> warpperApi = new JsonWarpperApi<SearchUniversitySchoolBean>(
				api);
		callback = new Callback<SearchUniversitySchoolBean>() {

			@Override
			public void onUIResult(RootResult<SearchUniversitySchoolBean> data) {
				try {
					if (data.mSuccess == IApi.SUCCESS) {
						toggleShowLoading(false, "");
						languageSchool=data.mData;
						// A successful response without a list changes no rows; only the indicator
						// is closed below.
						if (data.mData!=null
								&&data.mData.list != null) {
							refreshLanguageUi(data.mData.list);
						// Checked after merging, so the empty state shows only when no rows exist
						// at all.
						if(lvFaxsData.isEmpty()){
							toggleShowEmpty(true,"\u62b1\u6b49\u5594 \u6ca1\u6709\u627e\u5230\u7ed3\u679c",null);
						}
						}
					} else {
						UIUtil.ToastMessage(getActivity(), data.mErrorMsg);
						toggleShowServerError(true, new OnClickListener() {

							@Override
							public void onClick(View v) {
								loadListData();
							}
						});
					}
					
					// Closes the pull indicator after both branches, because refreshLanguageUi
					// does not close it itself.
					lvRefresh.onRefreshComplete();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onUIError(int errorCode, String errorMsg) {
				try {
					// Closed first so a failure in the toast or error view below still leaves the
					// gesture finished.
					lvRefresh.onRefreshComplete();
					AppException e = AppException.http(errorCode);
					e.makeToast(getActivity());
					toggleShowServerError(true, new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadListData();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		warpperApi.excute(callback, SearchUniversitySchoolBean.class);

	}

	private void refreshLanguageUi(List<LanguageSchool> list) {
		// Page 1 replaces the rows and later pages append, so a pull-down after page 3 returns the
		// list to page 1 content only.
		if (!lvFaxsData.isEmpty() && pageNum == 1) {
			lvFaxsData.clear();
		}
		if (pageNum > 1 && !list.isEmpty()) {
			list.size();
		}
		// Incrementing before appending does not change the result, because the page-1 check has
		// already run.
		pageNum++;
		lvFaxsData.addAll(list);
		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}
	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
		if(eventCenter != null) {
			// Only event code 0 with non-null data triggers a new search; the data becomes the
			// keyword.
			if (eventCenter.getEvenCode() == 0) {
				if (eventCenter.getData() != null) {
					keyWord = (String) eventCenter.getData();
					pageNum=1;
					loadListData();
				}
			}
		}
	}
}
