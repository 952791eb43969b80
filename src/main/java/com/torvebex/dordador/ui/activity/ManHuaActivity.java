/*
 * Shows a paged list fetched with ApiManhuaList and opens ZiXunWebViewActivity with the tapped
 * item's infoId. Every load goes through loadListData. Pull-down resets pageNum to 1 and reloads.
 * Pull-up requests another page only while fewer items are held than the server's total. A
 * successful response reaches refreshUi, which replaces the rows on page 1, appends them
 * otherwise, and then advances pageNum. lvFaxsData is the single list shared by the adapter and
 * the click handler.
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
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiManhuaList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ManhuaBean;
import com.torvebex.dordador.ui.adapter.ManhuaAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManHuaActivity extends BaseActivity {
    @InjectView(R.id.pullToRefre_listView)
    PullToRefreshListView lvRefresh;
    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    private ManhuaAdapter adapter;
    private ManhuaBean manhuaBean;
    /**
     * Mutated in place by refreshUi, so the adapter and onItemClick index the same items.
     */
    private List<ManhuaBean.Information> lvFaxsData = new ArrayList<ManhuaBean.Information>();
    /**
     * The next page to request. It is reset to 1 by pull-down and incremented only after a
     * response reaches refreshUi. After page 1 loads it holds 2.
     */
    private int pageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manhua;
    }

    @Override
    protected void initViewsAndEvents() {
        titile_left_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.getInstance().finishCurrentActivity(ManHuaActivity.this);
            }
        });
        titile_right_imageview.setVisibility(View.GONE);
        // BOTH allows pull-down (reload from page 1) and pull-up (next page). Scrolling is blocked
        // while a refresh runs.
        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        lvRefresh.setPullToRefreshOverScrollEnabled(false);
        lvRefresh.setScrollingWhileRefreshingEnabled(false);
        lvRefresh.setOnRefreshListener(onRefreshListener2);
        adapter = new ManhuaAdapter(this, lvFaxsData);
        lvRefresh.setAdapter(adapter);
        lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!UIUtil.isFastDoubleClick()) {
                    // position counts the list's header row ahead of the data, so position 1 maps
                    // to lvFaxsData index 0. Taps that isFastDoubleClick rejects are ignored.
                    ManhuaBean.Information information = lvFaxsData.get(position - 1);
                    if(information!=null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("infoId", information.infoId);
                        bundle.putBoolean("manhua",true);
                        AppContext.getInstance().intentJump(ManHuaActivity.this, ZiXunWebViewActivity.class, bundle);
                    }
                }
            }
        });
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
        // When offline, only a toast is shown and the pull indicator stops. pageNum is untouched.
        if (!NetUtil.isNetworkConnected(ManHuaActivity.this)) {
            UIUtil.ToastMessage(this, R.string.network_not_connected);
            lvRefresh.onRefreshComplete();
            return;
        } else {
            toggleShowLoading(true,"");
            // pageNum advances only in refreshUi, so a failed request or a retry asks for the same
            // page again.
            IApi<JSONObject> api = new ApiManhuaList(3,pageNum);
            JsonWarpperApi<ManhuaBean> warpperApi = new JsonWarpperApi<ManhuaBean>(api);
            Callback<ManhuaBean> callback = new Callback<ManhuaBean>() {
                @Override
                public void onUIResult(RootResult<ManhuaBean> data) {
                    try {
                        if (data.mSuccess == IApi.SUCCESS) {
                            toggleShowLoading(false,"");
                            manhuaBean = data.mData;
                            // An empty list still reaches refreshUi below. On page 1 that clears
                            // the old rows and advances pageNum, while the empty-state view is
                            // shown.
                            if (manhuaBean != null && manhuaBean.infomationList != null && manhuaBean.infomationList.isEmpty()){
                                toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
                            }
                            if (manhuaBean != null && manhuaBean.infomationList != null) {
                                refreshUi(data.mData.infomationList);
                            }
                        } else {
                            // A non-success status shows the server-error view. Its retry button
                            // calls loadListData again with the unchanged pageNum.
                            toggleShowServerError(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadListData();
                                }
                            });
                        }
                        lvRefresh.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Toasts a message derived from errorCode, stops the indicator and offers the
                    // same retry as a server error.
                    AppException.http(errorCode).makeToast(ManHuaActivity.this);
                    lvRefresh.onRefreshComplete();
                    toggleShowServerError(true,  new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadListData();
                        }
                    });
                }
            };
            warpperApi.excute(callback, ManhuaBean.class);
        }
    }
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageNum = 1;
            loadListData();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // manhuaBean holds the last successful response. Example: with total 25 and 20 items
            // held, the next page loads; with 25 held, the no-more-data toast shows. Before any
            // success, the else branch runs.
            if (manhuaBean != null && lvFaxsData.size() < manhuaBean.total) {
                loadData();
            } else {
                // The toast and onRefreshComplete run together 500 ms after the pull.
                lvRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ManHuaActivity.this, R.string.pullToRefre_comm_no_data, Toast.LENGTH_SHORT).show();
                        lvRefresh.onRefreshComplete();
                    }
                }, 500);
            }
        }
    };

    private void refreshUi(List<ManhuaBean.Information> infomationList) {
        // If any of these is null, the method returns without adding items or advancing pageNum.
        if (lvFaxsData == null || adapter == null || lvRefresh == null) return;
        // Page 1 replaces the held items and later pages append. Example: 20 held and page 2
        // returns 10, so 30 are held and pageNum becomes 3.
        if (!lvFaxsData.isEmpty() && pageNum == 1) {
            lvFaxsData.clear();
        }
        if (pageNum > 1 && !infomationList.isEmpty()) {
            int c = infomationList.size();
        }
        lvFaxsData.addAll(infomationList);
        // The adapter receives the same list instance it was built with, then redraws.
        adapter.setList(lvFaxsData);
        adapter.notifyDataSetChanged();
        pageNum++;
        lvRefresh.onRefreshComplete();
    }
}
