/*
 * Shows the "西游" page: a looping banner of channel images above a list of information items, both
 * filled from one network request, with a pull-down refresh that reruns it. initViewsAndEvents
 * sets up the title, banner and list, and loadData and the pull gesture both call loadListData.
 * Its callback refills the bannerPics and lvFaxsData lists in place and stores xiyouBean, which
 * the banner click handler reads later. Banner and list clicks open ZiXunWebViewActivity with the
 * chosen item's id. onResume and onPause report this page's start and end to MobclickAgent.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.BannerHelper;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiXiYouList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.XiyouBean;
import com.torvebex.dordador.intetface.OnImageClickListener;
import com.torvebex.dordador.ui.activity.ZiXunWebViewActivity;
import com.torvebex.dordador.ui.adapter.Main_xiyou_adapter;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//西游模块
public class MainXiYouFragment extends BaseGlobFragment implements
		View.OnClickListener {
	private AppContext appContext;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.listView)
	MyListView listView;
	@InjectView(R.id.pullToScrollView)
	PullToRefreshScrollView pullToScrollView;
	@InjectView(R.id.viewGroup)
	LinearLayout viewGroup;
	@InjectView(R.id.adViewPages)
	ViewPager adViewPages;
	private BannerHelper bannerHelper;
	/**
	 * The same list object is handed to BannerHelper in initBannerHelper. loadListData clears and
	 * refills it in place and hands it over again.
	 */
	private List<String> bannerPics = new ArrayList<String>();// 顶部广告栏图片列表
	private Main_xiyou_adapter adapter;
	@InjectView(R.id.name_text)
	TextView name_text;
	@InjectView(R.id.chinaName_text)
	TextView chinaName_text;

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_main_xiyou;
	}

	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getActivity().getApplication();
		initTitle();
		initBannerHelper();
		initListView();

	}

	private void initBannerHelper() {
		// 广告图片对象
		bannerHelper = new BannerHelper(getActivity(), adViewPages, viewGroup,
				R.drawable.ic_xiyou_def, new OnImageClickListener() {
					@Override
					public void onItemClick(int position) {
						// xiyouBean stays null until the first successful load, so banner taps
						// before then do nothing. position indexes channelList directly, which
						// works because bannerPics is built from channelList in the same order.
						if (xiyouBean != null && xiyouBean.channelList != null
								&& !xiyouBean.channelList.isEmpty()) {
							Bundle bundle = new Bundle();
							bundle.putInt("infoId",
									xiyouBean.channelList.get(position).channelId);
							bundle.putString("url",
									xiyouBean.channelList.get(position).url);
							AppContext.getInstance().intentJump(getActivity(),
									ZiXunWebViewActivity.class, bundle);
						}
					}
				});
		bannerHelper.setPicList(bannerPics);
	}

	private void initTitle() {
		titile_left_imageview.setVisibility(View.GONE);
		titile_right_imageview.setVisibility(View.GONE);
		titile_center_text.setText("西游");
	}

	/**
	 * 加载列表数据
	 */
	private void loadListData() {
		// When offline, the pull spinner stops, a toast appears, and the network-error view is
		// shown with a click that retries loadListData. No request is sent.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			pullToScrollView.onRefreshComplete();
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadListData();
				}
			});
			return;
		}
		toggleShowLoading(true, "");

		final IApi<JSONObject> api = new ApiXiYouList();
		JsonWarpperApi<XiyouBean> warpperApi = new JsonWarpperApi<XiyouBean>(
				api);
		com.torvebex.dordador.util.Callback<XiyouBean> callback = new com.torvebex.dordador.util.Callback<XiyouBean>() {
			@Override
			public void onUIResult(RootResult<XiyouBean> data) {
				try {
					// Only a result equal to IApi.SUCCESS fills the views. Any other value shows
					// the server-error view, whose click retries the request.
					if (data.mSuccess == IApi.SUCCESS) { 
						toggleShowLoading(false, "");
						xiyouBean = data.mData;
						// 广告
						if (data.mData != null && data.mData.channelList != null) {
							// Clearing before adding makes a refresh replace the images rather
							// than append them. For example, 3 earlier channels followed by 2 new
							// ones leaves 2.
							if (bannerPics.size() > 0) {
								bannerPics.clear();
							}
							if (!data.mData.channelList.isEmpty()) {
								for (int i = 0; i < data.mData.channelList
										.size(); i++) {
									bannerPics
											.add(data.mData.channelList.get(i).imgUrl);
								}
							}
							// The refreshed list is set and the helper notified before the
							// captions are set from channelList and looping restarts.
							bannerHelper.setPicList(bannerPics);
							bannerHelper.notifyDataSetChanged();
							bannerHelper.setBannerText(name_text,
									chinaName_text, data.mData.channelList);
							bannerHelper.setLooper(true);
						} 

						// 列表内容
						if (data.mData != null
								&& data.mData.infomationList != null) {
							// The list gets the same clear-then-add treatment, so a refresh
							// replaces the previous items.
							if (!lvFaxsData.isEmpty()) {
								lvFaxsData.clear();
							}

							lvFaxsData.addAll(data.mData.infomationList);
							adapter.setList(lvFaxsData);
						}
						// The empty view appears only when both lists are present and empty. A
						// null channelList, or any information items at all, leaves it hidden.
						if (data.mData != null
								&& data.mData.infomationList != null
								&& data.mData.infomationList.isEmpty()) {
							if (data.mData.channelList != null
									&& data.mData.channelList.isEmpty()) {
								toggleShowEmpty(true, "抱歉喔 没有找到结果", null);	
							} 
						} 
					} else {
						toggleShowServerError(true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadListData();
							}
						});
					}
					// The spinner is stopped on both the success and server-error paths. Any
					// exception in this block is caught and printed, so it goes no further than
					// this callback.
					pullToScrollView.onRefreshComplete(); 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onUIError(int errorCode, String info) {
				try {
					// On a request error the spinner stops, a toast comes from
					// AppException.http(errorCode), and the server-error view offers a retry.
					pullToScrollView.onRefreshComplete();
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
		warpperApi.excute(callback, XiyouBean.class);

	}

	/**
	 * lvFaxsData is the list given to the adapter and the one indexed by the list click position.
	 */
	private List<XiyouBean.Infomation> lvFaxsData = new ArrayList<XiyouBean.Infomation>();
	private XiyouBean xiyouBean;

	private void initListView() {
		// PULL_FROM_START means only pulling down from the top starts a refresh.
		pullToScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToScrollView.setPullToRefreshOverScrollEnabled(false);
		pullToScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadListData();
			}
		});
		adapter = new Main_xiyou_adapter(getActivity(), lvFaxsData); 
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// Only infoId is passed. Banner clicks also pass a url.
				bundle.putInt("infoId", lvFaxsData.get(position).infoId);
				appContext.intentJump(getActivity(),
						ZiXunWebViewActivity.class, bundle);
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	protected View getLoadingTargetView() {
		return pullToScrollView;
	}

	@Override
	protected void loadData() {
		loadListData();
	}

	@Override
	public void onClick(View v) {
	}



	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name here must match the one in onPause so that start and end pair up.
		MobclickAgent.onPageStart("西游");
 	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("西游");
 	}
}
