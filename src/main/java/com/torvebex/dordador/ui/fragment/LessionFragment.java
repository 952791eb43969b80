/*
 * Shows the course levels as an expandable list with one group per level. Each onResume calls
 * loadListData, which checks the network and then requests the levels through ApiLessionList
 * wrapped in JsonWarpperApi. The callback turns every level into a Lession group and passes the
 * list to refreshUi. refreshUi builds the adapter and listeners on the first result, and on later
 * results refills the shared lessionList field and notifies the adapter. Offline, failed, null or
 * empty responses switch the view to a network-error, server-error or empty state, and the error
 * states call loadListData again when clicked.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiLessionList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.LessionBean;
import com.torvebex.dordador.bean.LessionBean.ChildItem;
import com.torvebex.dordador.bean.LessionBean.GirdItem;
import com.torvebex.dordador.bean.LessionBean.Lession;
import com.torvebex.dordador.bean.LessionLevelBean;
import com.torvebex.dordador.ui.adapter.MyLessionAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;
import com.torvebex.dordador.widget.WrapperExpandableListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LessionFragment extends BaseGlobFragment{
	/**
	 * Bound by LessionFragment$$ViewInjector; it is also the view that getLoadingTargetView
	 * returns.
	 */
	@InjectView(R.id.lession_list)
	FloatingGroupExpandableListView expandableListView;
	/**
	 * Null until the first successful load; refreshUi uses that null to choose between building
	 * the list and updating it.
	 */
	private MyLessionAdapter lessionAdapter;
	/**
	 * The same list object is refilled on every load and passed to the adapter; the expand
	 * listener uses its size as the group count.
	 */
	private List<LessionBean.Lession> lessionList = new ArrayList<>();
	/**
	 * Holds the payload of the latest successful response.
	 */
	private LessionLevelBean lessionLevelBean;
	
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_lession;
	}

	@Override
	protected void initViewsAndEvents() {
		
	}

	@Override
	protected View getLoadingTargetView() {
		return expandableListView;
	}

	@Override
	protected void loadData() {
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	//获取课程列表数据
	private void loadListData(){
		//判断网络是否连接
		if (!NetUtil.isNetworkConnected(getActivity())) {
			// When offline, show a toast and the network-error state; clicking that state runs
			// loadListData again, so the network check repeats on each retry.
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadListData();
				}
			});
		}else{
			// excute at the end of this branch takes the callback and LessionLevelBean.class. The
			// callback then gets either a RootResult through onUIResult or an error code and
			// message through onUIError.
			IApi<JSONObject> api = new ApiLessionList();
			JsonWarpperApi<LessionLevelBean> warpperApi = new JsonWarpperApi<LessionLevelBean>(api);
			Callback<LessionLevelBean> callback = new Callback<LessionLevelBean>() {
				
				@Override
				public void onUIResult(RootResult<LessionLevelBean> data) {
					try {
						// Success needs a non-null result whose mSuccess equals IApi.SUCCESS. Any
						// other result goes to the else branch, which toasts mErrorMsg when data
						// exists and then shows the server-error state.
						if (data != null && data.mSuccess == IApi.SUCCESS) {
							// Loading is hidden first, before the code picks between the list, the
							// empty state and the server error.
							toggleShowLoading(false, "");
							lessionLevelBean = data.mData;
							// A null bean or a null levelPojoList counts as a server error. A list
							// that is present but empty shows the empty state instead.
							if(lessionLevelBean != null && lessionLevelBean.levelPojoList != null){
								if(!lessionLevelBean.levelPojoList.isEmpty()){
									//格式化列表数据
									List<Lession> lessionList = new ArrayList<LessionBean.Lession>();
									// Each level gives one Lession group, copying its id,
									// levelName and studyProcess.
									for (int i = 0; i < lessionLevelBean.levelPojoList.size(); i++) {
										Lession lession = new Lession();
										lession.id = lessionLevelBean.levelPojoList.get(i).id;
										lession.levelName = lessionLevelBean.levelPojoList.get(i).levelName;
										lession.studyProcess = lessionLevelBean.levelPojoList.get(i).studyProcess;
										List<ChildItem> childList = new ArrayList<LessionBean.ChildItem>();
										// This loop runs once, so each group gets exactly one
										// ChildItem holding all of the level's units as grid
										// items. For example, levels with 3 and 0 units give two
										// groups, whose single children hold 3 and 0 GirdItems.
										for (int j = 0; j < 1; j++) {
											ChildItem chidItem = new ChildItem();
											List<GirdItem> girdList = new ArrayList<LessionBean.GirdItem>();
											// A null unitPojoList ends the loop at once and leaves
											// an empty grid list, instead of throwing.
											for (int k = 0; lessionLevelBean.levelPojoList.get(i).unitPojoList != null && k < lessionLevelBean.levelPojoList.get(i).unitPojoList.size(); k++) {
												GirdItem girdItem = new GirdItem();
												girdItem.id = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).id;
												girdItem.icon1 = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).icon1;
												girdItem.icon2 = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).icon2;
												girdItem.icon3 = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).icon3;
												girdItem.levelId = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).levelId;
												girdItem.studyProcess = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).studyProcess;
												girdItem.unitName = lessionLevelBean.levelPojoList.get(i).unitPojoList.get(k).unitName;
												girdList.add(girdItem);
											}
											chidItem.girdItem = girdList;
											childList.add(chidItem);
										}
										lession.childItm = childList;
										lessionList.add(lession);
									}
									//刷新ui
									refreshUi(lessionList);
								}else{
									// A level list that is present but empty shows the empty state
									// with no retry listener.
									toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
								}
							}else{
								toggleShowServerError(true, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										loadListData();
									}
								});
							}
						} else {
							if(data != null){
								UIUtil.ToastMessage(getActivity(), data.mErrorMsg);
							}
							toggleShowServerError(true, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadListData();
								}
							});
						}
					} catch (Exception e) {
						// Any exception thrown while building or showing the list is printed and
						// then dropped.
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					// On a request error, AppException shows a toast for the error code, then the
					// server-error state offers a retry.
					AppException.http(errorCode).makeToast(getActivity());
					toggleShowServerError(true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadListData();
						}
					});
				}
			};
			warpperApi.excute(callback, LessionLevelBean.class);
		}
	}
	private void refreshUi(List<Lession> list){
		// The first data fills the field and wires up the list view. Later loads clear and refill
		// the same list instead, so the adapter and listeners are created only once.
		if(lessionAdapter == null){
			lessionList.addAll(list);
			initExpandableListView();
		}else{
			lessionList.clear();
			lessionList.addAll(list);
			// The adapter gets the same field list it was built with, then is told to redraw.
			lessionAdapter.setData(lessionList); //更新数据
			lessionAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Called only from refreshUi while lessionAdapter is null. It wraps a MyLessionAdapter in
	 * WrapperExpandableListAdapter and sets that on the floating-group list view, then attaches
	 * the collapse, expand and child-click listeners.
	 */
	private void initExpandableListView(){
		//自定义的适配器
		lessionAdapter = new MyLessionAdapter(getActivity(), lessionList);
		//将自定义的适配器,作为WrapperExpandableListAdapter的参数进行初始化 
		WrapperExpandableListAdapter adpter = new WrapperExpandableListAdapter(lessionAdapter);
		//设置适配器
		expandableListView.setAdapter(adpter);
		//通知一下更新
		lessionAdapter.notifyDataSetChanged();
		//二级列表收起监听事件
		expandableListView.setOnGroupCollapseListener( new ExpandableListView.OnGroupCollapseListener() {
			// Collapsing a group needs no extra handling.
			public void onGroupCollapse(int groupPosition) {
			}
		});
		//二级列表展开监听事件
		expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			//参数groupPosition就是当前展开的父项,使用一个for循环,只让展开的父项是唯一展开的就可以了
			public void onGroupExpand(int groupPosition) {
				// Every group except the one just opened is collapsed, so at most one stays open.
				// For example, expanding group 2 of 4 collapses groups 0, 1 and 3.
				for(int i=0; i<lessionList.size(); i++){
					if(groupPosition != i){
						expandableListView.collapseGroup(i);
					}
				}
			}
		});
		//子项点击事件
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,int ChildPosition, long id) {
				// Shows the tapped child's position. Returning false reports the click as not
				// handled.
				Toast.makeText(getActivity(), "ChildPosition--" + ChildPosition, Toast.LENGTH_SHORT).show();
				return false;
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Set to 0 before each reload.
		AppContext.recordErrorPritace = 0;
		// The list is fetched on every resume, not in loadData, so coming back to this fragment
		// requests it again; later results take the update branch of refreshUi.
		loadListData();
		//友盟统计（实现Fragment中的统计）
		MobclickAgent.onPageStart( "课程" );
	}
	
	/**
	 * Ends the MobclickAgent page started in onResume. Both calls must use the same page name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd( "课程" );
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}
}
