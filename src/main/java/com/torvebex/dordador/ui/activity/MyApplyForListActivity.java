/*
 * Lists the user's apply-for records fetched with ApiMyApplayList in a list that refreshes only by
 * pulling down. loadData and each pull call loadListData. It requests the whole list without a
 * page number and hands the school list to refreshUi, which replaces whatever was shown.
 * lvFaxsData is the single list shared with the adapter created in initPullToReFresh. Failures
 * show a network or server error view whose retry button calls loadListData again.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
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
import com.torvebex.dordador.api.iml.ApiMyApplayList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.MyApplyFor;
import com.torvebex.dordador.ui.adapter.MyApplayAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public  class MyApplyForListActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;
    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.listView)
    PullToRefreshListView lvRefresh;

    private List<MyApplyFor.MyAppalySchool> lvFaxsData = new ArrayList<MyApplyFor.MyAppalySchool>();
    private int pageNum;
    private MyApplayAdapter adapter;
    /**
     * Holds the body of the last successful response.
     */
    private MyApplyFor myApplyFor;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_apply;
    }
    @Override
    protected void initViewsAndEvents() {
        titile_center_text.setText("我的申请记录");
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setVisibility(View.GONE);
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
    private void loadListData() {
        // When offline, a toast appears and the network-error view offers a retry.
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadListData();
                }
            });
        } else {
            toggleShowLoading(true,"");
            // The request takes no paging arguments, so each response carries the full list.
            IApi<JSONObject> api = new ApiMyApplayList();
            JsonWarpperApi<MyApplyFor> warpperApi = new JsonWarpperApi<MyApplyFor>(api);
            Callback<MyApplyFor> callback = new Callback<MyApplyFor>() {
                @Override
                public void onUIResult(RootResult<MyApplyFor> data) {
                    if (data.mSuccess == IApi.SUCCESS) {
                        toggleShowLoading(false,"");
                        myApplyFor = data.mData;
                        // A success with null data or a null schoolList is shown as a server
                        // error. An empty schoolList still runs refreshUi, clearing the old rows
                        // before the empty view appears.
                        if (data.mData != null && data.mData.schoolList != null) {
                            refreshUi(data.mData.schoolList);
                            if(data.mData.schoolList.isEmpty()){
                                toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
                            }
                        } else {
                            toggleShowServerError(true,new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadListData();
                                }
                            });
                        }
                    } else {
                        toggleShowServerError(true,  new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadListData();
                            }
                        });
                    }
                    // Runs after every branch above, so the pull indicator stops whether the
                    // response succeeded or failed.
                    lvRefresh.onRefreshComplete();
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Exceptions from stopping the indicator, the toast or the error view are
                    // printed and not rethrown.
                    try {
                        lvRefresh.onRefreshComplete();
                        AppException.http(errorCode).makeToast(MyApplyForListActivity.this);
                        toggleShowServerError(true,  new View.OnClickListener() {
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
            warpperApi.excute(callback, MyApplyFor.class);
        }
    }
    private void refreshUi(List<MyApplyFor.MyAppalySchool> schoolList) {
        // Replaces the rows every time: a response of 3 records after 5 were shown leaves exactly
        // 3.
        if (!lvFaxsData.isEmpty()) {
            lvFaxsData.clear();
        }
        lvFaxsData.addAll(schoolList);
        // Needs the adapter created in initPullToReFresh, which initViewsAndEvents calls before
        // any load.
        adapter.setList(lvFaxsData);
        adapter.notifyDataSetChanged();
        lvRefresh.onRefreshComplete();
    }
    /**
     * 初始化下拉刷新参数
     */
    private void initPullToReFresh() {
        // PULL_FROM_START allows pull-down only, which matches a list fetched whole. That is why a
        // single-direction OnRefreshListener is enough.
        lvRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvRefresh.setPullToRefreshOverScrollEnabled(false);
        lvRefresh.setScrollingWhileRefreshingEnabled(false);
        lvRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadListData();
            }
        });
        adapter = new MyApplayAdapter(this, lvFaxsData);
        lvRefresh.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it finishes the activity
        // through AppContext.
        switch (v.getId()) {
            case R.id.titile_left_imageview:
                AppContext.getInstance().finishCurrentActivity(this);
                break;
        }
    }
}
