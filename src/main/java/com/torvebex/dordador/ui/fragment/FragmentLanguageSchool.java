/*
 * Shows a list of language schools in a pull-to-refresh list and opens a school's detail page when
 * one is tapped. The list comes from the constructor or from setList. A null list shows the
 * server-error state, an empty one the empty message, and a non-empty one fills the adapter.
 * initViewsAndEvents applies the same rules when the views are bound, and initListView sets up the
 * adapter and listeners for the current list view.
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
import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.adapter.MyStoreLanguageShcoolAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * <p>----------------------------------------------------------------<br>
 * <p/>
 * <p>----------------------------------------------------------------<br>
 * Function:我的收藏—语言大学界面<br>
 */
public class FragmentLanguageSchool extends BaseGlobFragment {
    @InjectView(R.id.pullToRefre_listView)
    PullToRefreshListView lvRefresh;
    MyStoreLanguageShcoolAdapter adapter;
    private List<MyStore.School> schoolList;

    public FragmentLanguageSchool() {
    }

    public FragmentLanguageSchool(List<MyStore.School> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * <p>功能描述：提示文字处理</p>
     */
    public void setList(List<MyStore.School> schoolList) {
        // Stores the list before the checks, so the item click handler reads the new list even
        // when only the adapter is refreshed.
        this.schoolList = schoolList;
        if (schoolList != null) {
            if (!schoolList.isEmpty()) {
                toggleShowEmpty(false, null, null);
                // The first non-empty list builds the list view; later lists are handed to the
                // existing adapter.
                if (adapter == null)
                    initListView();
                else
                    adapter.setList(schoolList);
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
        if (schoolList != null) {
            if (!schoolList.isEmpty()) {
                // The views are bound again when this runs, so an adapter kept from an earlier
                // view may not be attached to the new list view. A null adapter on the list view
                // forces a rebuild.
                if (adapter == null || lvRefresh.getRefreshableView().getAdapter() == null)
                    initListView();
                else
                    adapter.setList(schoolList);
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
                // Nothing is reloaded; the refresh indicator just closes after 500 ms.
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
                // Subtracts one from the clicked position to get the list index, so position 1
                // opens schoolList.get(0). The school id goes to the detail activity under
                // schoolId.
                bundle.putString("schoolId", schoolList.get(position - 1).id);
                AppContext.getInstance().intentJump(getActivity(), LanguageSchoolInfoActivity.class, bundle);
            }
        });
        adapter = new MyStoreLanguageShcoolAdapter(getActivity(), schoolList);
        lvRefresh.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟渠道统计
        MobclickAgent.onPageStart("我的收藏-语言大学");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏-语言大学");
    }

}
