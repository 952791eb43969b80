/*
 * Shows language school search results page by page in a pull-to-refresh list. The starting key
 * and type come from the intent extras; each request asks for page pageNum, and refreshLanguageUi
 * clears the list on page 1, appends the returned rows and advances pageNum. Pulling down restarts
 * from page 1, pulling up fetches the next page only while fewer rows are held than the server's
 * total, and the confirm label reruns the search for the edited key. Tapping a row opens
 * LanguageSchoolInfoActivity with its schoolId when type is 1.
 */
package com.torvebex.dordador.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiSeachLanguageSchoolList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.SearchLanguageSchoolBean;
import com.torvebex.dordador.ui.adapter.SearchLanguageSchoolAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchLanguageSchoolResultActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	@InjectView(R.id.et_search)
	ClearEditText et_search;

	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.listView)
	PullToRefreshListView lvRefresh;
	@InjectView(R.id.tv_sure)
	TextView tv_sure;
	/**
	 * Backing list handed to the adapter; it grows across pages and is cleared only when page 1 is
	 * loaded again.
	 */
	private List<SearchLanguageSchoolBean.LanguageSchool> lvFaxsData = new ArrayList<SearchLanguageSchoolBean.LanguageSchool>();
	/**
	 * Stays 1 when there are no extras, but becomes 0 if extras exist without a type entry, since
	 * Bundle.getInt defaults to 0; row taps then do nothing.
	 */
	private int type = 1;

	private String key;
	private Callback<SearchLanguageSchoolBean> callback;
	private SearchLanguageSchoolAdapter adapter;
	private AppContext appContext;
	private SearchLanguageSchoolBean languageSchool;
	private PopupWindow pop;
	/**
	 * Number of the next page to request; a successful list response advances it by one.
	 */
	private int pageNum=1;
	
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2=new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			pageNum = 1;
			loadData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// With a total of 25 and 20 rows held the next page loads; with 25 held, or before any
			// successful response, the no-data toast shows instead.
			if (languageSchool != null && lvFaxsData.size()<languageSchool.total) {
				loadData();
			} else {
				lvRefresh.postDelayed(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(SearchLanguageSchoolResultActivity.this, R.string.pullToRefre_comm_no_data, Toast.LENGTH_SHORT).show();
						lvRefresh.onRefreshComplete();
					}
				}, 500);	
			}	
		}				
	};

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search_language_school_result;
	}

	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getApplication();
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			key=bundle.getString("key");
			type=bundle.getInt("type");
		}
		if(!TextUtils.isEmpty(key)){
			// The text is set before the text watcher is added, so onTextChanged does not run for
			// the prefilled key and tv_sure keeps its layout text.
			et_search.setText(key);
		}
		titile_left_imageview.setOnClickListener(this);
		et_search.setFilters(new InputFilter[] { StringUtils.emojiFilter() });
		et_search.addTextChangedListener(this);
		tv_sure.setOnClickListener(this);
		initPullToReFresh();
	}

	@Override
	protected View getLoadingTargetView() {
		return lvRefresh;
	}

	@Override
	protected void loadData() {
		loadLanguageListData();
	}

	


	private void initPullToReFresh() {
		// BOTH enables pull-down and pull-up, which reach the two callbacks of onRefreshListener2.
		lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		lvRefresh.setPullToRefreshOverScrollEnabled(false);
		lvRefresh.setScrollingWhileRefreshingEnabled(false);
		lvRefresh.setOnRefreshListener(onRefreshListener2);
		adapter = new SearchLanguageSchoolAdapter(
				SearchLanguageSchoolResultActivity.this, lvFaxsData);
		lvRefresh.setAdapter(adapter);
		lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				  if(type==1){//语言学校
					  Bundle bundle=new Bundle();
					  // The row position is reduced by one before indexing lvFaxsData, so position
					  // 1 opens the first school.
					  bundle.putString("schoolId", lvFaxsData.get(position-1).schoolId);
					  appContext.intentJump(SearchLanguageSchoolResultActivity.this, LanguageSchoolInfoActivity.class, bundle);
				  }
			}
		});
	}

	/**
	 * 加载语言学校数据
	 */
	private void loadLanguageListData() {
		// Without a connection the network error state offers a retry that calls this method again
		// with the same pageNum and key.
		if (!NetUtil.isNetworkConnected(SearchLanguageSchoolResultActivity.this)) {
			Toast.makeText(SearchLanguageSchoolResultActivity.this,
					R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			toggleNetworkError(true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadLanguageListData();
				}
			});
		} else {
			toggleShowLoading(true, "");
			IApi<JSONObject> api = new ApiSeachLanguageSchoolList(
					pageNum, type+"",key);
			JsonWarpperApi<SearchLanguageSchoolBean> warpperApi = new JsonWarpperApi<SearchLanguageSchoolBean>(
					api);
			callback = new Callback<SearchLanguageSchoolBean>() {
				@Override
				public void onUIResult(RootResult<SearchLanguageSchoolBean> data) {
					try {
						if (data.mSuccess == IApi.SUCCESS) {
							toggleShowLoading(false, "");
							// languageSchool is replaced even when mData is null, so a later
							// pull-up then finds no total and shows the no-data toast.
							languageSchool = data.mData;
							if (data.mData != null
									&& data.mData.schoolList != null) {
								refreshLanguageUi(data.mData.schoolList);
								// An empty list shows the empty-state message after the list is
								// refreshed.
								if(lvFaxsData.isEmpty()) {
									toggleShowEmpty(true, "抱歉喔 没有找到结果", null);
								}
							}
						} else {
							// A non-success result shows the server message and the server error
							// state, whose retry repeats the same page request.
							UIUtil.ToastMessage(SearchLanguageSchoolResultActivity.this, data.mErrorMsg);
							toggleShowServerError(true, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadLanguageListData();
								}
							});
						}
						// Ends the refreshing state for both branches, but an exception thrown
						// above skips it.
						lvRefresh.onRefreshComplete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					lvRefresh.onRefreshComplete();
					AppException.http(errorCode).makeToast(SearchLanguageSchoolResultActivity.this);
					toggleShowServerError(true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadLanguageListData();
						}
					});
				}

			};
			warpperApi.excute(callback, SearchLanguageSchoolBean.class);
		}
	}

	private void refreshLanguageUi(List<SearchLanguageSchoolBean.LanguageSchool> list) {
		// Page 1 replaces old rows: 10 held rows are cleared, the new rows added and pageNum
		// becomes 2. A page 2 response of 10 rows appends to 20 and pageNum becomes 3. pageNum
		// advances even on an empty page.
		if (lvFaxsData != null && !lvFaxsData.isEmpty() && (pageNum == 1)) {
			lvFaxsData.clear();
		}
		if(pageNum>1&&!list.isEmpty()){
			int sizeList=list.size();
			
		}
		pageNum++;
		lvFaxsData.addAll(list);

		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Builds a focusable 260 by 300 popup with the school and university rows; the profession row
	 * is hidden. Both visible rows send their clicks to this activity's onClick.
	 */
	private void popWindow(){
		View popView=LayoutInflater.from(this).inflate(R.layout.pop_type_layout, null);
		
		RelativeLayout language_school_layout=(RelativeLayout) popView.findViewById(R.id.language_school_layout);
		RelativeLayout university_layout=(RelativeLayout) popView.findViewById(R.id.university_layout);
		RelativeLayout profression_layout=(RelativeLayout) popView.findViewById(R.id.profression_layout);
		profression_layout.setVisibility(View.GONE);
		language_school_layout.setOnClickListener(this);
		university_layout.setOnClickListener(this);

		pop =new PopupWindow(popView, 260,300,true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}
	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		tv_sure.setText(TextUtils.isEmpty(et_search.getText().toString().trim())?"":"确定");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			appContext.finishCurrentActivity(this);
			break;
		case R.id.tv_sure:
			// The action follows the label text: 取消 closes the screen, 确定 reruns the search, and
			// any other text, such as the blank label shown for empty input, does nothing.
			String searchText=tv_sure.getText().toString().trim();
			if("取消".equals(searchText)){
				appContext.finishCurrentActivity(this);
				return;
			}
			if("确定".equals(searchText)){
				// key changes only here; an empty trimmed entry leaves key and pageNum untouched.
				key=et_search.getText().toString().trim();
				if(!TextUtils.isEmpty(key)){
					pageNum=1;
					loadLanguageListData();
					UIUtil.closeSoftKeyboard(this);	
				}
			}
			break;
		
		case R.id.seach_type_text:
			// The first click builds and shows the popup; later clicks toggle it.
			if (pop==null) {
				popWindow();
				pop.showAsDropDown(v);
			}else{
				if(pop.isShowing()){
					pop.dismiss();
				}else{
					pop.showAsDropDown(v);
				}
			}
			break;
		}
	}
}
