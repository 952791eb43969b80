package com.torvebex.dordador.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCityList;
import com.torvebex.dordador.api.iml.ApiLanguageList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CityInfoBean;
import com.torvebex.dordador.bean.LanguageSchoolBean;
import com.torvebex.dordador.intetface.PopPositionSelect;
import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.adapter.Main_Language_school_adapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.MyPopWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads a paged list of language schools from the server, filtered by a chosen city, and opens a
 * school's detail screen on tap. loadData calls loadListData, which checks the network and
 * requests the page in pageNum for cityId. On success refreshUi appends or replaces the rows and
 * advances pageNum. Pulling down resets to page 1, and pulling up loads the next page only while
 * fewer rows than the server's total are held. The city list is fetched once alongside the school
 * list and feeds a popup whose choice resets paging and reloads.
 */
public class LanguageSchoolFragment extends BaseGlobFragment implements
		View.OnClickListener {

	private Main_Language_school_adapter adapter;

	@InjectView(R.id.choose_city_layout)
	RelativeLayout choose_city_layout;
	@InjectView(R.id.text_choose_tip)
	TextView text_choose_tip;
	private MyPopWindow popWindow;
	private CityInfoBean cityInfoBean;
	private AppContext appContext;

	@InjectView(R.id.pullToRefre_language_school)
	PullToRefreshListView lvRefresh;
	private LanguageSchoolBean languageSchool;
	/**
	 * The next page to request: it starts at 1 and refreshUi increments it after each successful
	 * page, so after the first page it is 2.
	 */
	private int pageNum = 1;
	/**
	 * Holds the rows of every loaded page; the adapter is built on this same list object in
	 * initPullToReFresh.
	 */
	private List<LanguageSchoolBean.LanguageSchool> lvFaxsData = new ArrayList<LanguageSchoolBean.LanguageSchool>();
	private Callback<LanguageSchoolBean> callback;
	/**
	 * Starts as the same value that the first popup entry, 全部, assigns back to it.
	 */
	private String cityId = "";

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_language_school;
	}

	@Override
	protected void initViewsAndEvents() {
		// Kept for the item click handler, which navigates through it.
		appContext = (AppContext) getActivity().getApplication();
		initTextDrawable();
		initPullToReFresh();
		choose_city_layout.setOnClickListener(this);

	}

	private void initTextDrawable() {
		Drawable iv_arrow = getResources().getDrawable(
				R.drawable.ic_arrows_down);
		// setCompoundDrawables draws the drawable only within bounds already set, so the bounds
		// are set here, 5 px smaller than its minimum size in each direction.
		iv_arrow.setBounds(0, 0,
				iv_arrow.getMinimumWidth() - 5,
				iv_arrow.getMinimumHeight() - 5);
		text_choose_tip.setCompoundDrawables(null, null, iv_arrow, null);
		text_choose_tip.setCompoundDrawablePadding(16);

	}

	@Override
	protected View getLoadingTargetView() {
		return lvRefresh;
	}

	@Override
	protected void loadData() {
		loadListData();
	}

	private void loadListData() {
		// With no network, a toast is shown along with a network-error view whose retry runs this
		// method again.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadListData();

				}
			});
		} else {
			toggleShowLoading(true,"");
			// The city list is requested only while none has loaded. A failed request leaves
			// cityInfoBean null, so each later list load tries it again.
			if (cityInfoBean == null) {
				loadCityListData();
			}

			IApi<JSONObject> api = new ApiLanguageList(pageNum, cityId);
			JsonWarpperApi<LanguageSchoolBean> warpperApi = new JsonWarpperApi<LanguageSchoolBean>(
					api);

			callback = new Callback<LanguageSchoolBean>() {
				@Override
				public void onUIResult(RootResult<LanguageSchoolBean> data) {
					try {
						if (data.mSuccess == IApi.SUCCESS) {
							toggleShowLoading(false, "");
							languageSchool = data.mData;
							if (data.mData != null && data.mData.list != null) {

								refreshUi(data.mData.list);

								// Checked after refreshUi, so a first page with zero rows shows
								// the no-results message; on later pages the held rows keep it
								// hidden.
								if (lvFaxsData.isEmpty()) {
									toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
								}
							} else {
								toggleShowServerError(true, new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										loadListData();
									}
								});
							}

						} else {
							UIUtil.ToastMessage(getActivity(), data.mErrorMsg);
							toggleShowServerError(true, new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									loadListData();
								}
							});
						}
						// Closes the pull indicator on both the success and server-failure paths;
						// refreshUi has already closed it when a list arrived.
						lvRefresh.onRefreshComplete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					try {
						lvRefresh.onRefreshComplete();
						AppException.http(errorCode).makeToast(getActivity());
						toggleShowServerError(true, new View.OnClickListener() {
							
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

	}

	private void loadCityListData() {
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			IApi<JSONObject> api = new ApiCityList(0);
			JsonWarpperApi<CityInfoBean> warpperApi = new JsonWarpperApi<CityInfoBean>(
					api);

			Callback<CityInfoBean> callback = new Callback<CityInfoBean>() {
				@Override
				public void onUIResult(RootResult<CityInfoBean> data) {
					// Only a successful reply fills cityInfoBean; until then initPop does nothing
					// and the city popup cannot open.
					if (data.mSuccess == IApi.SUCCESS) {
						cityInfoBean = data.mData;
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					AppException.http(errorCode).makeToast(getActivity());
				}
			};
			warpperApi.excute(callback, CityInfoBean.class);
		}
	}

	private void refreshUi(List<LanguageSchoolBean.LanguageSchool> list) {

		// On page 1 (first load, pull-down or a new city) the old rows are cleared. For example,
		// after a pull-down the 20 held rows are replaced by the new first page instead of being
		// added to.
		if (!lvFaxsData.isEmpty() && pageNum == 1) {
			lvFaxsData.clear();
		}
		if (pageNum > 1 && !list.isEmpty()) {
			list.size();
		}
		lvFaxsData.addAll(list);

		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();
		// The page advances only after a successful page, so a failed request retries the same
		// page.
		pageNum++;
		lvRefresh.onRefreshComplete();
	}

	private void initPullToReFresh() {
		// BOTH lets pull-down reload from page 1 and pull-up load the next page through
		// onRefreshListener2.
		lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(onRefreshListener2);
		adapter = new Main_Language_school_adapter(getActivity(), lvFaxsData);

		lvRefresh.setAdapter(adapter);

		lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// Subtracts 1 for the header row at position 0, and the school id is turned into a
				// string by concatenation.
				bundle.putString("schoolId",
						"" + lvFaxsData.get(position - 1).schoolId);
				appContext.intentJump(getActivity(),
						LanguageSchoolInfoActivity.class, bundle);
			}
		});

	}

	private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			pageNum = 1;
			loadData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// For example, with a total of 25 and 20 rows held, the next page loads; with all 25
			// held, a no-more-data toast shows and the indicator closes after 500 ms.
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

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_city_layout:
			// The first tap builds and shows the popup only if the city list has arrived;
			// otherwise popWindow stays null and the next tap tries again. Later taps toggle the
			// popup between hidden and shown.
			if (popWindow == null) {
				initPop();
			} else if (popWindow != null && popWindow.isShowing()) {
				popWindow.hidePop();
			} else {
				popWindow.showPop(choose_city_layout);
			}

			break;

		default:
			break;
		}
	}

	private void initPop() {
		if (cityInfoBean != null && cityInfoBean.sysCityList != null) {
			try {
				// An extra 全部 entry is placed first, so position 0 sets cityId back to its initial
				// value and the server's cities follow from position 1.
				final List<CityInfoBean.SysCityList> list = new ArrayList<CityInfoBean.SysCityList>();
				CityInfoBean.SysCityList c = new CityInfoBean.SysCityList();
				c.id = "";
				c.cityName = "全部";
				list.add(c);
				list.addAll(cityInfoBean.sysCityList);
				popWindow = new MyPopWindow(getActivity(), list,
						new PopPositionSelect() {
							@Override
							public void selectPosition(int position) {

								// Resetting pageNum to 1 makes refreshUi replace the rows instead
								// of appending the new city's schools to the old ones.
								text_choose_tip.setText(list.get(position).cityName);
								cityId = list.get(position).id;
								pageNum = 1;
								loadListData();

							}
						});
				popWindow.SetRightView(text_choose_tip);
				popWindow.showPop(choose_city_layout);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the analytics page time covers only the visible
		// period.
		MobclickAgent.onPageStart("语言学校"); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("语言学校");
	}
}
