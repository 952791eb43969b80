/*
 * Loads the user's wrong-answer list from the server every time the fragment resumes and shows it
 * in a floating-group expandable list. loadListData checks the network, then runs ApiErrorList
 * through JsonWarpperApi. Its Callback's onUIResult runs on the main thread and picks the empty,
 * server-error or list state. updataUi builds the adapter on the first data and refreshes it on
 * later loads. initExpandableListView wires the list listeners so that only one group stays
 * expanded. onResume and onPause also mark this page's start and end for the analytics agent.
 */
package com.torvebex.dordador.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiErrorList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ErrorBean;
import com.torvebex.dordador.ui.adapter.ErrorAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;
import com.torvebex.dordador.widget.WrapperExpandableListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 错题
 */
public class WrongFragment extends BaseGlobFragment{

    @InjectView(R.id.list)
    FloatingGroupExpandableListView expandableListView;

    /**
     * errorBean holds the most recent successful response, and errorList is the list the adapter
     * displays.
     */
    private ErrorBean errorBean;
    private ErrorAdapter adapter;
    private List<ErrorBean.MyError> errorList=new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Returned to the base class as the loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return expandableListView;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }

    /**
     * Left empty; the list is loaded from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadListData() {

        // When offline, it shows a toast and the network-error state. Its retry calls loadListData
        // again, so connectivity is checked again before any request is made.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadListData();
                }
            });
        }
        else{

            // Each call builds a new request and wrapper. The wrapper parses the response JSON
            // into an ErrorBean and delivers it to callback.
            IApi<JSONObject> api=new ApiErrorList();
            JsonWarpperApi<ErrorBean> warpperApi=new JsonWarpperApi<ErrorBean>(api);
            Callback<ErrorBean> callback=new Callback<ErrorBean>() {
                @Override
                public void onUIResult(RootResult<ErrorBean> data) {

                    try {

                        // There are three outcomes. Success with a non-empty list goes to
                        // updataUi. Success with a null or empty list shows the empty state.
                        // Success with null data, or a non-success code, shows the server-error
                        // state with a retry.
                        if (data.mSuccess == IApi.SUCCESS) {

                            // The loading state is switched off only in this success branch.
                            toggleShowLoading(false, "");

                            errorBean = data.mData;

                            if (errorBean != null) {

                                if (errorBean.errorList == null ||
                                        errorBean.errorList.isEmpty()) {
                                    toggleShowEmpty(true, "抱歉噢 没有找到结果", null);
                                }
                                else {
                                    updataUi();
                                }

                            }
                            else {
                                toggleShowServerError(true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadListData();
                                    }
                                });
                            }
                        }
                        else {
                            toggleShowServerError(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadListData();
                                }
                            });
                        }

                    }
                    catch (Exception e)
                    {
                        // Any exception while updating is printed and the server error view with
                        // a retry is shown.
                        e.printStackTrace();
                        toggleShowServerError(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadListData();
                            }
                        });
                    }

                }

                // Transport failures and the parse failures reported by JsonWarpperApi both arrive
                // here on the main thread and get the same retry.
                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    toggleShowServerError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadListData();
                        }
                    });
                }
            };

            // Returns at once; the result comes later through the Callback's main-thread handler.
            warpperApi.excute(callback, ErrorBean.class);
        }
    }

    protected void updataUi() {

        // If the response has no list, the displayed list is left as it was.
        if (errorBean != null && errorBean.errorList != null) {

            if (adapter == null || expandableListView.getExpandableListAdapter() == null) {
                // When the list view has no adapter yet, errorList becomes the bean's own list and
                // the adapter is built on it. Later loads reuse that adapter.
                errorList = errorBean.errorList;
                initExpandableListView();

            }
            else {
                // The new response's groups are copied into the list the adapter already holds,
                // then the adapter is given the list again and notified.
                errorList.clear();
                errorList.addAll(errorBean.errorList);
                adapter.setList(errorList);
                adapter.notifyDataSetChanged();

                Log.d("更新成功----", "更新成功----");
            }
        }

    }

    private void initExpandableListView(){

        adapter = new ErrorAdapter(getActivity(), errorList, new ErrorAdapter.OnRefreshExpandable() {
            @Override
            public void setRefresh() {

            }
        });
        // The ErrorAdapter is wrapped before it is set on the list view. Later refreshes in
        // updataUi notify the inner adapter directly.
        WrapperExpandableListAdapter adpter = new WrapperExpandableListAdapter(adapter);
        expandableListView.setAdapter(adpter);
        adapter.notifyDataSetChanged();

        /**
         * 监听有没有折叠分组事件
         */
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // 控制同一时间只展开一个
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // errorList.size() is used as the group count. Expanding group 2 of 4 collapses
                // groups 0, 1 and 3.
                for (int i = 0; i < errorList.size(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }

            }
        });

        /**
         * 点击每个分组的子项触发事件
         */
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int ChildPosition, long id) {
                // Returning false leaves the child click unconsumed.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so coming back to this page fetches the list again.
        loadListData();

        Log.d("错题列表刷新页面----->>", "onResume");
        // Resets the static AppContext.recordErrorPritace field to 0 each time this page resumes.
        AppContext.recordErrorPritace = 0;
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("错题");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("错题");

    }

}
