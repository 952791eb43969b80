/*
 * Shows a paged, pull-to-refresh list of schools that match a search keyword, and opens a school's
 * detail screen when a row is tapped. A keyword arrives in an event-bus event, which resets paging
 * and calls loadListData; pull-down and pull-up reach the same method through loadData. Each
 * successful response is merged by refreshLanguageUi into lvFaxsData, the one list the adapter
 * shows. pageNum is shared by all these paths and picks the page to request next, and
 * languageSchool keeps the latest response so pull-up can compare the number of shown rows with
 * its total.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.torvebex.dordador.bean.UniversityBean;
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;
import com.torvebex.dordador.ui.adapter.Main_university_school_adapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchUniversityFragment extends BaseGlobFragment  implements View.OnClickListener{
    @InjectView(R.id.pullToRefre_language_school)
    PullToRefreshListView lvRefresh;

    private Main_university_school_adapter adapter;  //适配器

    /**
     * The adapter and the row click handler read this same list, so it is cleared and appended in
     * place rather than replaced.
     */
    private List<UniversityBean.University> lvFaxsData = new ArrayList<UniversityBean.University>();  //集合对象
    private AppContext appContext; //appContext
    private String keyWord = "";   //搜索关键字

    /**
     * Page to request next: starts at 1, goes back to 1 on a pull-down or a new keyword, and rises
     * by one only when a response with a non-null list is merged.
     */
    private int pageNum = 1; //页码

    /**
     * Latest successful response, which may itself be null; its total limits pull-up loading.
     */
    private UniversityBean languageSchool; //搜索结果对象
    private Callback<UniversityBean> callback; //请求回调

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

    /**
     * 上下拉刷新
     */
    private void initPullToReFresh(){

        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH); //设置刷新类型（下拉刷新 上拉刷新两者都有）
        lvRefresh.setPullToRefreshOverScrollEnabled(false); //当OverScrollMode=ALWAYS时是否有弹性效果
        lvRefresh.setScrollingWhileRefreshingEnabled(false); //刷新时是否允许滚动
        lvRefresh.setOnRefreshListener(onRefreshListener2);

        //适配器
        adapter = new Main_university_school_adapter(getActivity(),lvFaxsData);
        lvRefresh.setAdapter(adapter);

        //点击事件
        lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Row positions run one ahead of lvFaxsData indexes, so the row at position 1 maps
                // to index 0.
                bundle.putString("collegeId", lvFaxsData.get(position - 1).id);
                bundle.putString("westName", lvFaxsData.get(position - 1).westName);
                AppContext.getInstance().intentJump(getActivity(), SchoolInfomationActivity.class, bundle);
            }
        });
    }

    /**
     * 数据加载
     */
    private void loadListData(){
        // When offline a toast is shown and the refresh header is reset: no request is made and pageNum is unchanged.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            lvRefresh.post(new Runnable() {
                @Override
                public void run() {
                    lvRefresh.onRefreshComplete();
                }
            });
        } else {
            // The loading state covers the view from getLoadingTargetView, which is the list
            // itself; only the success branch below switches it off.
            toggleShowLoading(true, "");
            // 提交数据请求
            IApi<JSONObject> api = new ApiMySeachLanguageSchoolList(pageNum,"2",keyWord);
            JsonWarpperApi<UniversityBean> warpperApi = new JsonWarpperApi<UniversityBean>(api);

            // A new callback replaces the stored one on every request.
            callback = new Callback<UniversityBean>() {
                @Override
                public void onUIResult(RootResult<UniversityBean> data) {
                    try {
                        if (data.mSuccess == IApi.SUCCESS) {
                            toggleShowLoading(false, "");
                            languageSchool = data.mData;
                            // With null data or a null list nothing is merged, so neither the rows
                            // nor pageNum change.
                            if (data.mData != null && data.mData.list != null) {

                                refreshLanguageUi(data.mData.list);
                                // Checked after merging, so the empty view shows only when the
                                // first page comes back with no rows and nothing was shown before.
                                if (lvFaxsData.isEmpty()) {
                                    toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
                                }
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
                        // Reached after both branches to end the pull animation; if an earlier
                        // step throws, the catch below skips it.
                        lvRefresh.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errCode, String errMsg) {
                    try {
                        // The refresh header is reset before the error toast and the retry view
                        // are shown.
                        lvRefresh.onRefreshComplete();
                        AppException.http(errCode).makeToast(getActivity());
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
            warpperApi.excute(callback, UniversityBean.class);
        }
    }

    /**
     * 刷新UI
     * @param  data 数据源
     */
    private void refreshLanguageUi(List<UniversityBean.University>  data){
        // A page-1 result replaces earlier rows and later pages are appended. Example: page 1 with
        // 20 rows gives 20 rows and pageNum 2; a pull-up then brings page 2 and gives 40 rows and
        // pageNum 3; a pull-down sets pageNum to 1 and the next result clears the list first.
        if(!lvFaxsData.isEmpty() && pageNum == 1){
            lvFaxsData.clear();
        }
        if(pageNum > 1 && !data.isEmpty()){
            data.size();
        }
        pageNum++; //加一页
        lvFaxsData.addAll(data);// 添加数据
        // The adapter gets the same list object back and is then told to redraw.
        adapter.setList(lvFaxsData);
        adapter.notifyDataSetChanged();  //刷新UI
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        // Only the title's left image id is handled; any other id does nothing.
        switch (v.getId()){
            case R.id.titile_left_imageview:
                appContext.finishCurrentActivity(getActivity());
                break;

        }
    }

    /**
     * 上下拉刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Resetting to page 1 first makes the merge clear the old rows once the response
            // arrives.
            pageNum = 1;
            loadData(); // 重新加载数据
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            try {
                // Example: with a total of 45 and 40 rows shown, the next page is requested; with
                // 45 shown, or before any response, no request is made and after 500 ms a
                // no-more-data toast shows and the header is reset.
                if (languageSchool != null && lvFaxsData.size() < languageSchool.total) {
                    loadData();
                } else {
                    lvRefresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.pullToRefre_comm_no_data,Toast.LENGTH_SHORT).show();
                            lvRefresh.onRefreshComplete();
                        }
                    }, 500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 是否绑定Bus
     */
    @Override
    protected boolean isBindEventBusHere() {
        // The base class reads this flag; the events it lets in reach onEventComming.
        return true;
    }

    /**
     * 处理Bus传过来的数据
     * @param event Bus事件中心
     */
    @Override
    protected void onEventComming(EventBusCenter event) {
        // Only event code 0 with non-null data is handled: the data is cast to String, becomes the
        // keyword, and the search restarts at page 1.
        if (event != null && event.getEvenCode() == 0) {

            //更新列表数据
            if(event.getData() != null){
                keyWord = (String) event.getData();
                pageNum = 1;
                loadListData();
            }
        }
    }
}
