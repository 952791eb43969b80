/*
 * Shows keyword search results for language schools in a paged pull-to-refresh list. Pulling down
 * resets to page 1 and reloads. Pulling up fetches the next page only while fewer rows are shown
 * than the last response's total. A keyword event sets the new keyword, resets the page and
 * reloads. Each load checks the network, shows loading and calls the search API with the current
 * page and keyword; on success refreshUi merges the rows and advances pageNum. Tapping a row opens
 * the school detail screen with that row's schoolId.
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
import com.torvebex.dordador.bean.LanguageSchoolBean;
import com.torvebex.dordador.bean.LanguageSchoolBean.LanguageSchool;
import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.adapter.Main_Language_school_adapter;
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
 * 搜索的语言学校
 */
public class SearLanguageSchoolFragment extends BaseGlobFragment {

	@InjectView(R.id.pullToRefre_language_school)
	PullToRefreshListView lvRefresh;
	private Main_Language_school_adapter adapter;
	private Callback<LanguageSchoolBean> callback;
	/**
	 * Next page to request, where 1 means the arriving rows replace the list. refreshUi advances
	 * it after each page, so after page 1 loads it is 2 and a pull-up asks for page 2.
	 */
	private int pageNum = 1;
	/**
	 * Last successful response body, whose total decides whether pull-up fetches more. It is null
	 * before any response or when a response carried no data, and pull-up then reports that there
	 * is no more data.
	 */
	private LanguageSchoolBean languageSchool;
	/**
	 * Rows accumulated across pages. The adapter is given this same list, and the click handler
	 * indexes into it.
	 */
	private List<LanguageSchool> lvFaxsData = new ArrayList<LanguageSchool>();
	private String keyWord = "";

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
		// BOTH turns on the pull-down gesture (reload) and the pull-up gesture (next page).
		lvRefresh.setMode(Mode.BOTH);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(onRefreshListener2);
		adapter = new Main_Language_school_adapter(getActivity(),
				lvFaxsData);
		lvRefresh.setAdapter(adapter);
		lvRefresh.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// positions are shifted by one for the pull-to-refresh header
				bundle.putString("schoolId", lvFaxsData.get(position - 1).schoolId
						+ "");
				AppContext.getInstance().intentJump(getActivity(),
						LanguageSchoolInfoActivity.class, bundle);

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

			// Example: with a total of 25 and 20 rows shown, the next page loads; with 25 shown, a
			// toast reports no data and the indicator is closed 500 ms later, so the footer does
			// not stay in its refreshing state.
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

		}
	};

	private void loadListData() {
		// When offline, no request is made, and the network error view's click calls this method
		// again.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					loadListData();
				}
			});


			return;
		} else {
			toggleShowLoading(true, "");
		}

		// The request carries the current page, the fixed argument "1" and the keyword; excute
		// gets the callback and bean class, and the outcome arrives in onUIResult or onUIError.
		IApi<JSONObject> api = new ApiMySeachLanguageSchoolList(pageNum, "1",keyWord);
		JsonWarpperApi<LanguageSchoolBean> warpperApi = new JsonWarpperApi<LanguageSchoolBean>(
				api);
		 callback = new Callback<LanguageSchoolBean>() {

			@Override
			public void onUIResult(RootResult<LanguageSchoolBean> data) {
				try {
					if (data.mSuccess == IApi.SUCCESS) {
						toggleShowLoading(false, "");
						languageSchool=data.mData;
						// A successful response without a school list is shown as a server error
						// with a retry click.
						if (data.mData!=null
								&&data.mData.schoolList != null) {
							refreshUi(data.mData.schoolList);
							// The check runs after merging, so the empty state appears only when
							// no rows exist at all, for example when page 1 returns zero schools.
							if(lvFaxsData.isEmpty()){
								toggleShowEmpty(true,"\u62b1\u6b49\u5594 \u6ca1\u6709\u627e\u5230\u7ed3\u679c",null);
							}
						} else {
							toggleShowServerError(true, new OnClickListener() {

								@Override
								public void onClick(View v) {
									loadListData();
								}
							});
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
					
					// This is reached after each branch unless an exception is thrown, so error
					// and no-list outcomes also close the pull indicator.
					lvRefresh.onRefreshComplete();
				} catch (Exception e) {
					// Exceptions raised while updating the UI are printed and not rethrown.
					e.printStackTrace();
				}

			}

			@Override
			public void onUIError(int errorCode, String errorMsg) {
				try {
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
		warpperApi.excute(callback, LanguageSchoolBean.class);

	}

	private void refreshUi(List<LanguageSchool> schoolList) {
		// On page 1 the old rows are dropped first, so a pull-down or a new keyword replaces the
		// list, while later pages append.
		if (!lvFaxsData.isEmpty() && pageNum == 1) {
			lvFaxsData.clear();
		}
		if (pageNum > 1 && !schoolList.isEmpty()) {
			schoolList.size();
		}
		lvFaxsData.addAll(schoolList);
		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();

		// pageNum is advanced only after a page arrives, so a failed request retries the same
		// page.
		pageNum++;
		lvRefresh.onRefreshComplete();
	
	}
	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}
	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
		if(eventCenter != null) {

			// Only event code 0 with non-null data is handled; the data is cast to String and
			// becomes the search keyword.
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
