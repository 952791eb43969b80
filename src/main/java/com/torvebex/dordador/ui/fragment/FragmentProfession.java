/*
 * Shows a list of majors in a pull-to-refresh list and opens the college of a major when it is
 * tapped. Data arrives through the constructor or setList. A null list shows the server-error
 * state, an empty list the empty message, and a non-empty list hides both states and fills the
 * adapter. initViewsAndEvents repeats these rules when the views are bound, and rebuilds the list
 * when the freshly bound list view has no adapter.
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
import com.torvebex.dordador.ui.adapter.MyStoreProfressionAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FragmentProfession extends BaseGlobFragment {
    @InjectView(R.id.pullToRefre_listView)
    PullToRefreshListView lvRefresh;

    private List<MyStore.Major> majorList;
    MyStoreProfressionAdapter adapter;

    public FragmentProfession() {
    }

    public FragmentProfession(List<MyStore.Major> majorList) {
        this.majorList = majorList;
    }

    public void setList(List<MyStore.Major> majorList) {
        // Assigned before the checks, so the click handler indexes the latest list.
        this.majorList = majorList;
        if (majorList != null) {
            if (!majorList.isEmpty()) {
                toggleShowEmpty(false, null, null);
                toggleShowServerError(false, null);
                // Builds the list view on the first non-empty list, and afterwards only swaps the
                // adapter's data.
                if (adapter == null)
                    initListView();
                else
                    adapter.setList(majorList);
            } else {
                toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
            }
        } else {
            toggleShowServerError(true, null);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_my_store_zixun;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the pull-to-refresh list to the base class as its loading target.
        return lvRefresh;
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        if (majorList != null) {
            if (!majorList.isEmpty()) {
                // A list view bound again after the adapter was made has no adapter attached. This
                // null check then rebuilds the listeners and adapter for it.
                if (adapter == null || lvRefresh.getRefreshableView().getAdapter() == null)
                    initListView();
                else
                    adapter.setList(majorList);
            } else {
                toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
            }
        } else {
            toggleShowServerError(true, null);
        }

    }

    private void initListView() {
        lvRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvRefresh.setPullToRefreshOverScrollEnabled(false);
        lvRefresh.setScrollingWhileRefreshingEnabled(false);

        //下拉刷新监听器
        lvRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh reloads nothing; the indicator closes after 500 ms.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Position 1 maps to majorList.get(0). That major's collegeId is sent to
                // SchoolInfomationActivity with isSelectTwo set to true.
                bundle.putBoolean("isSelectTwo", true);
                bundle.putString("collegeId", majorList.get(position - 1).collegeId);
                AppContext.getInstance().intentJump(getActivity(), SchoolInfomationActivity.class, bundle);
            }
        });
        adapter = new MyStoreProfressionAdapter(getActivity(), majorList);
        lvRefresh.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟渠道统计
        MobclickAgent.onPageStart("我的收藏-专业");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏-专业");
    }

}
