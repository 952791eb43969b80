/*
 * Builds the home screen: a title bar with a search button, a header view that holds a banner
 * pager and four entry links, and a pull-to-refresh list of articles loaded page by page.
 * initViewsAndEvents has to run initHeadView before initBannerHelper and initPullToReFresh,
 * because both use views or the header created there. loadData asks for the banner and the current
 * page of the list. Each page answer goes through refreshUi into lvFaxsData. The refresh listener
 * either resets pageNum to 1 or asks for the next page while fewer items are loaded than
 * homeBean.total. pageNum, lvFaxsData and homeBean are shared by these paths.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.HomeBannerHelper;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiHomeBanner;
import com.torvebex.dordador.api.iml.ApiHomeList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.HomeBannerBean;
import com.torvebex.dordador.bean.HomeBean;
import com.torvebex.dordador.bean.XiyouBean;
import com.torvebex.dordador.intetface.OnImageClickListener;
import com.torvebex.dordador.ui.activity.ApplyForActivityFromHome;
import com.torvebex.dordador.ui.activity.LiuXueGanHuoActivity;
import com.torvebex.dordador.ui.activity.ManHuaActivity;
import com.torvebex.dordador.ui.activity.SearchActivity;
import com.torvebex.dordador.ui.activity.WebViewActivity;
import com.torvebex.dordador.ui.activity.ZiXunWebViewActivity;
import com.torvebex.dordador.ui.adapter.HomeGridViewAdapter;
import com.torvebex.dordador.ui.adapter.HomeListAdapter;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.MyGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页
 *
 */
public class MainHomeFragment extends BaseGlobFragment implements View.OnClickListener {

    @InjectView(R.id.pullToRefre_listView)
    PullToRefreshListView lvRefresh;
    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    /**
     * These three header fields and the four link fields below come from headView in initHeadView,
     * not from injection.
     */
    TextView chinaName_text;
    LinearLayout viewGroup;
    ViewPager adViewPages;

    TextView liuxueText;
    TextView manhuaText;
    TextView applayText;
    TextView serviceGuideText;


    private AppContext appContext;
    private View headView;
    private HomeListAdapter adapter;
    private ListView listView;

    private HomeBannerHelper bannerHelper;
    private HomeBannerBean homeBannerBean;
    private HomeGridViewAdapter homeGridViewAdapter;
    private MyGridView home_gridview_tab;
    private HomeBean homeBean;

    private List<XiyouBean.Infomation> actList = new ArrayList<XiyouBean.Infomation>();

    /**
     * Holds the next page to request. It starts at 1, refreshUi raises it after each page it
     * shows, and a pull-down resets it to 1.
     */
    private int pageNum = 1;

    /**
     * Collects articles across pages. The adapter is built on this same list instance.
     */
    private List<HomeBean.Home> lvFaxsData = new ArrayList<HomeBean.Home>();

    /**
     * Holds the most recent list callback. Each call to loadListData replaces it.
     */
    private com.torvebex.dordador.util.Callback<HomeBean> callback;

    private int type = 0;  //==0 表示下拉刷新新闻列表     ==1 表示上拉加载最多的新闻列表

    /**
     * The same list instance is handed to bannerHelper and refilled in place whenever banner data
     * arrives.
     */
    private List<String> bannerPics = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast holds only if the application object is an AppContext; otherwise it throws
        // ClassCastException.
        appContext = (AppContext) getActivity().getApplication();

        // Order matters: initHeadView creates adViewPages, viewGroup and headView, which the
        // banner helper and the list setup rely on.
        initTitle();
        initHeadView();
        initBannerHelper();
        initPullToReFresh();
    }

    private void initTitle() {
        titile_center_text.setText("西巡");
        titile_left_imageview.setVisibility(View.GONE);

        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_search);
    }

    private void initHeadView() {
        // Inflated with no parent, because the view is attached later as a list header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_head_ad_act, null);
        chinaName_text = (TextView) headView.findViewById(R.id.chinaName_text);
        viewGroup = (LinearLayout) headView.findViewById(R.id.viewGroup);
        adViewPages = (ViewPager) headView.findViewById(R.id.adViewPages);

        liuxueText = (TextView) headView.findViewById(R.id.liuxueText);
        manhuaText = (TextView) headView.findViewById(R.id.manhuaText);
        applayText = (TextView) headView.findViewById(R.id.applayText);
        serviceGuideText = (TextView) headView.findViewById(R.id.serviceGuideText);

        liuxueText.setOnClickListener(this);
        manhuaText.setOnClickListener(this);
        applayText.setOnClickListener(this);
        serviceGuideText.setOnClickListener(this);
    }

    private void initBannerHelper() {
        // The click handler uses position as an index into homeBannerBean.bannerList and passes
        // that entry's channelId as "infoId" and its url as "url". It does nothing until banner
        // data with at least one entry has arrived.
        bannerHelper = new HomeBannerHelper(getActivity(), adViewPages, viewGroup, R.drawable.ic_xiyou_def, new OnImageClickListener() {
            @Override
            public void onItemClick(int position) {

                if(null!=homeBannerBean&&null!=homeBannerBean.bannerList&&!homeBannerBean.bannerList.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("infoId", homeBannerBean.bannerList.get(position).channelId);
                    bundle.putString("url", homeBannerBean.bannerList.get(position).url);
                    AppContext.getInstance().intentJump(MainHomeFragment.this.getActivity(), ZiXunWebViewActivity.class, bundle);
                }


            }
        });

        // Starts with the empty shared list; loadBanner fills it later.
        bannerHelper.setPicList(bannerPics);
    }


    @Override
    protected View getLoadingTargetView() {
        return lvRefresh;
    }

    @Override
    protected void loadData() {
        loadBanner();
        loadListData();
    }

    private void loadBanner() {
        // When offline the banner is skipped without any message; loadListData handles the offline
        // screen.
        if (NetUtil.isNetworkConnected(getActivity())) {
            IApi<JSONObject> api = new ApiHomeBanner();
            JsonWarpperApi<HomeBannerBean> warpperApi = new JsonWarpperApi<HomeBannerBean>(api);
            com.torvebex.dordador.util.Callback<HomeBannerBean> callback = new com.torvebex.dordador.util.Callback<HomeBannerBean>() {
                @Override
                public void onUIResult(RootResult<HomeBannerBean> data) {
                    try {
                        // Stored even when null, in which case banner clicks do nothing.
                        homeBannerBean = data.mData;
                        if (null != data.mData && null != data.mData.bannerList) {
                            // Cleared in place so the helper's reference still points to the
                            // current list.
                            if (bannerPics.size() > 0) {
                                bannerPics.clear();
                            }

                            if (!data.mData.bannerList.isEmpty()) {
                                for (int i = 0; i < data.mData.bannerList.size(); i++) {
                                    bannerPics.add(data.mData.bannerList.get(i).imgUrl);
                                }
                            }
                            // Hands over the refilled list, refreshes the pager, sets the caption
                            // from bannerList and turns looping on. This also runs when bannerList
                            // is empty.
                            bannerHelper.setPicList(bannerPics);
                            bannerHelper.notifyDataSetChanged();
                            bannerHelper.setBannerText(chinaName_text, data.mData.bannerList);
                            bannerHelper.setLooper(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    try {
                        AppException.http(errorCode).makeToast(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            warpperApi.excute(callback, HomeBannerBean.class);
        }
    }

    private void loadListData() {
        // Offline: shows a toast and the network error view. Its retry click calls loadListData
        // again with the unchanged pageNum.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadListData();
                }
            });
        } else {
            //显示加载的Loading
            toggleShowLoading(true, "");
            IApi<JSONObject> api = new ApiHomeList(pageNum);
            JsonWarpperApi<HomeBean> warpperApi = new JsonWarpperApi<HomeBean>(api);
            callback = new com.torvebex.dordador.util.Callback<HomeBean>() {
                @Override
                public void onUIResult(RootResult<HomeBean> data) {
                    try {
                        // Only an mSuccess equal to IApi.SUCCESS counts as a good answer; any
                        // other value shows the server error view with a retry.
                        if (data.mSuccess == IApi.SUCCESS) {
                            toggleShowLoading(false, "");
                            // Kept so onPullUpToRefresh can compare the loaded count with total.
                            homeBean = data.mData;
                            if (null != data.mData && null != data.mData.infomationList) {
                                refreshUi(data.mData.infomationList);
                            }

                            // The empty view shows only when both channelList and infomationList
                            // are null or empty. An empty infomationList has already gone through
                            // refreshUi above and raised pageNum.
                            if (data.mData != null && (data.mData.channelList == null || data.mData.channelList.isEmpty()) && (data.mData.infomationList == null || data.mData.infomationList.isEmpty())) {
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
                        // Stops the pull indicator in both the success branch and the server-error
                        // branch.
                        lvRefresh.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    try {
                        AppException.http(errorCode).makeToast(getActivity());
                        // The transport error path also stops the indicator and offers a retry of
                        // the same page.
                        lvRefresh.onRefreshComplete();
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
            warpperApi.excute(callback, HomeBean.class);
        }

    }

    /**
     * Page 1 replaces the list and later pages append to it. Example: pageNum 1 with 10 items
     * gives 10 entries and pageNum 2; a pull-up that returns 10 more gives 20 entries and pageNum
     * 3. A pull-down sets pageNum back to 1, so the next answer clears the 20 first.
     */
    private void refreshUi(List<HomeBean.Home> list) {

        if (!lvFaxsData.isEmpty() && pageNum == 1) {
            lvFaxsData.clear();
        }

        if (pageNum > 1 && !list.isEmpty()) {
            int cou = list.size();
        }
        lvFaxsData.addAll(list);

        // The adapter gets back the same list it was built with, then redraws.
        adapter.setList(lvFaxsData);
        adapter.notifyDataSetChanged();
        pageNum++;
        if (lvRefresh != null) {
            lvRefresh.onRefreshComplete();
        }
    }

    /**
     * Pull-down restarts from page 1. Pull-up loads more only while more items are known to exist.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            type = 0;
            pageNum = 1;
            loadListData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            type = 1;
            // Example: total 25 with 20 loaded asks for the next page; with 25 loaded it shows the
            // no-more-data toast. Before any page has loaded homeBean is null, which also leads to
            // the toast.
            if (homeBean != null && lvFaxsData.size() < homeBean.total) {
                loadListData();
            } else {
                // The toast and the end of the indicator are posted 500 ms later, not run inside
                // the listener call.
                lvRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), R.string.pullToRefre_comm_no_data, Toast.LENGTH_SHORT).show();
                        lvRefresh.onRefreshComplete();
                    }
                }, 500);
            }
        }
    };

    private void initPullToReFresh() {
        // BOTH turns on pull-down and pull-up, so the listener receives both callbacks.
        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        lvRefresh.setPullToRefreshOverScrollEnabled(false);
        // Scrolling is blocked while a refresh is in progress.
        lvRefresh.setScrollingWhileRefreshingEnabled(false);
        lvRefresh.setOnRefreshListener(onRefreshListener2);
        adapter = new HomeListAdapter(getActivity(), lvFaxsData);
        listView = lvRefresh.getRefreshableView();
        // The header is added before setAdapter; older Android versions reject addHeaderView once
        // an adapter is set.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that come too fast after a previous one, as judged by
                // UIUtil.isFastDoubleClick, are ignored.
                if (!UIUtil.isFastDoubleClick()) {
                    // two header rows come before the list items
                    int index = position - 2;
                    // Example: position 2 maps to index 0, the first article. Positions 0 and 1,
                    // and any index past the data, return without opening anything.
                    if (index < 0 || index >= lvFaxsData.size()) {
                        return;
                    }
                    HomeBean.Home article = lvFaxsData.get(index);
                    if (article != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("infoId", article.infoId);
                        // Only infoId is passed here, unlike a banner click, which also passes a
                        // url.
                        appContext.intentJump(getActivity(), ZiXunWebViewActivity.class, bundle);
                    }
                }

            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }


    /**
     * Handles clicks from the search button in the title and from the four header links, matched
     * by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titile_right_imageview:
                appContext.intentJump(getActivity(), SearchActivity.class);
                break;
            case R.id.liuxueText:
                AppContext.getInstance().intentJump(getActivity(), LiuXueGanHuoActivity.class);
                break;
            case R.id.manhuaText:
                AppContext.getInstance().intentJump(getActivity(), ManHuaActivity.class);
                break;
            case R.id.applayText:
                Bundle bundle=new Bundle();
                // Tells the apply screen to load school data when it is opened from here.
                bundle.putBoolean("isLoadSchoolData",true);
                AppContext.getInstance().intentJump(getActivity(), ApplyForActivityFromHome.class,bundle);
                break;
            case R.id.serviceGuideText:
                Bundle bundle1 = new Bundle();
                // Opens the service guide page in WebViewActivity with a fixed address, tagging
                // the source with "from".
                bundle1.putString("url", "http://guide.example/wap/#!/guide?device=android");
                bundle1.putString("from", "MainHomeFragment");
                AppContext.getInstance().intentJump(getActivity(), WebViewActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page tracking under "首页". The matching end call is in onPause with the
        // same name.
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }
}
