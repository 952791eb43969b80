/*
 * Shows a paged, pull-to-refresh list of universities that can be filtered by city through a
 * popup, and opens a school's detail screen when a row is tapped. loadListData requests the page
 * in pageNum for the current cityId and, while no city list has been received, also starts a
 * separate city-list request whose result later fills the popup. Pull-down, pull-up, retry buttons
 * and a city choice all lead to loadListData, and refreshUi merges each successful page into
 * lvFaxsData, the list the adapter shows. onResume and onPause report page start and end to the
 * analytics agent.
 */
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
import com.torvebex.dordador.api.iml.ApiUniversityList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CityInfoBean;
import com.torvebex.dordador.bean.UniversityBean;
import com.torvebex.dordador.intetface.PopPositionSelect;
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;
import com.torvebex.dordador.ui.adapter.Main_university_school_adapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.MyPopWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UniversityFragment extends BaseGlobFragment  implements View.OnClickListener{
    /**
     * Page to request next: set back to 1 by a pull-down or a city choice, and raised by one only
     * after a non-null list is merged.
     */
    private int pageNum = 1; //分页起始索引

    @InjectView(R.id.pullToRefre_school)
    PullToRefreshListView lvRefresh; //刷新listview

    @InjectView(R.id.choose_left_layout) //地区布局
    RelativeLayout choose_left_layout;

    @InjectView(R.id.text_choose_left_tip)
    TextView text_choose_left_tip;  //地区

    /**
     * Stays null until a city-list request succeeds; loadListData and initLeftPop both check it.
     */
    private CityInfoBean cityInfoBean; //城市信息
    /**
     * Created on the first tap that finds city data, then shown or hidden on later taps.
     */
    private MyPopWindow leftPopWindow; //弹出框对象
    private UniversityBean universityBean; //大学信息
    private Callback<UniversityBean> callback; //请求回调
    private Main_university_school_adapter adapter;  //适配器
    private List<UniversityBean.University> lvFaxsData = new ArrayList<UniversityBean.University>();  //集合对象
    /**
     * Sent with every list request and changed only by a popup choice.
     */
    private String cityId = ""; //城市ID
    private AppContext appContext; //appContext

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_university;
    }

    @Override
    protected void initViewsAndEvents() {
        // Taken from the application object here; the row click handler uses it to open the detail
        // screen.
        appContext = (AppContext)getActivity().getApplication();
        initTextDrawable();
        initPullToReFresh();
        choose_left_layout.setOnClickListener(this);
    }

    /**
     * 初始化地区文字右侧的下拉箭头
     */
    private void initTextDrawable(){
        Drawable iv_arrow = getResources().getDrawable(R.drawable.ic_arrows_down);
        // setCompoundDrawables draws the drawable within its bounds, so they are set first, each
        // side 5 px under its minimum size: a 40x40 arrow is drawn at 35x35.
        iv_arrow.setBounds(0, 0, iv_arrow.getMinimumWidth() - 5, iv_arrow.getMinimumHeight() - 5);
        text_choose_left_tip.setCompoundDrawables(null,null, iv_arrow, null);
        text_choose_left_tip.setCompoundDrawablePadding(16);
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
     * 加载数据
     */
    private void loadListData(){

        // When offline, no request is made and the network error view appears, whose retry calls
        // this method again.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), com.torvebex.dordador.R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadListData();
                }
            });
        } else {
            //获取城市
            if(cityInfoBean == null)
                loadCityListData();

            IApi<JSONObject> api = new ApiUniversityList(pageNum,cityId);
            JsonWarpperApi<UniversityBean> warpperApi = new JsonWarpperApi<UniversityBean>(api);
            callback = new Callback<UniversityBean>() {
                @Override
                public void onUIResult(RootResult<UniversityBean> data) {
                    try {
                        if (data.mSuccess == IApi.SUCCESS) {
                            toggleShowLoading(false, "");
                            universityBean = data.mData;
                            // A success with null data or a null list shows the server error view,
                            // not the empty view.
                            if(data.mData != null&& data.mData.collegePojoList != null){
                                refreshUi(data.mData.collegePojoList);
                                // The empty view appears only if the list is still empty after
                                // merging, for example when page 1 comes back with no rows.
                                if (lvFaxsData.isEmpty()) {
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
                            UIUtil.ToastMessage(getActivity(), data.mErrorMsg);

                            toggleShowServerError(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadListData();
                                }
                            });
                        }
                        // Ends the pull animation after any branch; an exception above skips it
                        // and is only printed.
                        lvRefresh.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errCode, String errMsg) {
                    // Unlike onUIResult, this body has no try, so an exception here is not caught
                    // in this method.
                    AppException.http(errCode).makeToast(getActivity());
                    lvRefresh.onRefreshComplete();
                    toggleShowServerError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadListData();
                        }
                    });
                }
            };
            warpperApi.excute(callback, UniversityBean.class);
        }
    }

    /**
     * 刷新UI
     * @param data 数据源
     */
    private void refreshUi(List<UniversityBean.University> data) {

        // A page-1 result replaces earlier rows and later pages are appended: page 1 with 20 rows
        // gives 20 rows, then page 2 gives 40. Here pageNum rises after the adapter is told to
        // redraw.
        if(!lvFaxsData.isEmpty() && pageNum == 1){
            lvFaxsData.clear();
        }

        if(pageNum > 1 && !data.isEmpty()){
            data.size();
        }

        lvFaxsData.addAll(data);// 添加数据
        adapter.setList(lvFaxsData);
        adapter.notifyDataSetChanged();
        pageNum++; //加一页
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.choose_left_layout:
                // The first tap builds and shows the popup through initLeftPop; if the city data
                // has not arrived, nothing is built and the next tap tries again. After that, taps
                // hide a showing popup and show a hidden one.
                if(leftPopWindow == null){
                    initLeftPop();
                }else if(leftPopWindow != null && leftPopWindow.isShowing()){
                    leftPopWindow.hidePop();
                }else{
                    leftPopWindow.showPop(choose_left_layout);
                }
                break;
        }
    }

    /**
     * 上下刷新
     */
    private void initPullToReFresh(){

        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        lvRefresh.setPullToRefreshOverScrollEnabled(false); //当OverScrollMode=ALWAYS时是否有弹性效果
        lvRefresh.setScrollingWhileRefreshingEnabled(false); //刷新时是否允许滚动
        lvRefresh.setOnRefreshListener(onRefreshListener2);

        adapter = new Main_university_school_adapter(getActivity(),lvFaxsData);
        lvRefresh.setAdapter(adapter);
        lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Row positions run one ahead of lvFaxsData indexes, so position 1 maps to index
                // 0.
                bundle.putString("collegeId", lvFaxsData.get(position - 1).id);
                bundle.putString("westName", lvFaxsData.get(position - 1).westName);
                appContext.intentJump(getActivity(), SchoolInfomationActivity.class, bundle);
            }
        });
    }

    /**
     * 上下拉刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Resetting to page 1 first makes refreshUi clear the old rows when the response
            // arrives.
            pageNum = 1;
            loadData(); // 重新加载数据
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Example: with a total of 30 and 20 rows shown the next page loads; with 30
                // shown, or before any response, a no-more-data toast appears after 500 ms and the
                // header is reset.
                if(universityBean != null && lvFaxsData.size() < universityBean.total){
                   loadData();
                }else{
                    lvRefresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.pullToRefre_comm_no_data,Toast.LENGTH_SHORT).show();
                            lvRefresh.onRefreshComplete();
                        }
                    }, 500L);
                }
        }
    };

    /**
     * 加载城市数据
     */
    private void loadCityListData(){
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), com.torvebex.dordador.R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            // 提交数据请求
            IApi<JSONObject> api = new ApiCityList(1);
            JsonWarpperApi<CityInfoBean> warpperApi = new JsonWarpperApi<CityInfoBean>(api);
            Callback<CityInfoBean> callback = new Callback<CityInfoBean>() {
                @Override
                public void onUIResult(RootResult<CityInfoBean> data) {
                    if (data.mSuccess == IApi.SUCCESS) {
                        cityInfoBean = data.mData;
                    }
                }

                @Override
                public void onUIError(int errCode, String errMsg) {
                    AppException.http(errCode).makeToast(getActivity());
                }

            };
            warpperApi.excute(callback, CityInfoBean.class);
        }
    }

    /**
     * 初始化左边的弹出框
     */
    private void initLeftPop(){
        // Without city data, or with a null city list, the method returns and leftPopWindow stays
        // null.
        if(cityInfoBean != null){
            if(cityInfoBean.sysCityList == null){
                return;
            }try{
                final List<CityInfoBean.SysCityList> list = new ArrayList<CityInfoBean.SysCityList>();
                // A leading entry gets the same id as cityId's starting value, so picking it sends
                // the same city id as the first load; it shifts each city one place, so popup
                // position 3 is sysCityList index 2.
                CityInfoBean.SysCityList city = new CityInfoBean.SysCityList();
                city.id = "";
                city.cityName = "全部";
                list.add(city);
                list.addAll(cityInfoBean.sysCityList);
                leftPopWindow = new MyPopWindow(getActivity(), list, new PopPositionSelect() {
                    @Override
                    public void selectPosition(int position) {
                        // A choice sets the label and cityId, then restarts at page 1, so the new
                        // city's first page replaces the old rows.
                        text_choose_left_tip.setText(list.get(position).cityName);
                        cityId = list.get(position).id;
                        pageNum = 1;
                        loadListData();
                    }
                });
                leftPopWindow.SetRightView(text_choose_left_tip);
                leftPopWindow.showPop(choose_left_layout);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否绑定Bus
     */
    @Override
    protected boolean isBindEventBusHere() {
        // The base class reads this flag; it is false here, and onEventComming below has no body.
        return false;
    }

    /**
     * 处理Bus消息
     * @param event Bus事件中心
     */
    @Override
    protected void onEventComming(EventBusCenter event) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and onPageEnd so the analytics agent pairs them
        // into one page visit.
        MobclickAgent.onPageStart("\u5927\u5b66");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u5927\u5b66");
    }
}
