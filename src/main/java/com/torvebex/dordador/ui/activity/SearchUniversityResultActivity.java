/*
 * Shows paged search results for a keyword and type taken from the launching intent, in a
 * pull-to-refresh list. Pulling down or confirming a new keyword sets pageNum to 1 and calls
 * loadLanguageListData. That method builds an ApiSearchUniversityList request and handles its
 * callback. On success, refreshLanguageUi clears the rows when on page 1, appends the page to
 * lvFaxsData and advances pageNum. Pulling up loads the next page only while fewer rows are held
 * than the total in the last response. Tapping a row opens school details when type is 0 and a
 * profession search otherwise.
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
import com.torvebex.dordador.api.iml.ApiSearchUniversityList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.SearchUniversitySchoolBean;
import com.torvebex.dordador.ui.adapter.SearchUniversitySchoolAdapter;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//留学搜索结果界面
public class SearchUniversityResultActivity extends BaseActivity
		implements View.OnClickListener,TextWatcher{
	
	private AppContext appContext;
	@InjectView(R.id.et_search)
	ClearEditText et_search;
	@InjectView(R.id.tv_sure)
	TextView tv_sure;
	/**
	 * Search keyword sent with each request. It comes from the intent extra and is replaced by the
	 * trimmed edit text when the user confirms.
	 */
	private String key ;
	@InjectView(R.id.listView)
	PullToRefreshListView lvRefresh;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	private com.torvebex.dordador.util.Callback<SearchUniversitySchoolBean> callback;
	private SearchUniversitySchoolAdapter adapter;
	/**
	 * Rows accumulated across pages and handed to the adapter; item clicks index into this list.
	 */
	private List<SearchUniversitySchoolBean.LanguageSchool> lvFaxsData = new ArrayList<SearchUniversitySchoolBean.LanguageSchool>();
	/**
	 * Body of the last successful response; its total limits pull-up paging, and it is null before
	 * the first success.
	 */
	private SearchUniversitySchoolBean languageSchool;
	/**
	 * Defaults to 1 only when there are no extras; with extras, getInt yields 0 if type is absent,
	 * which selects the school-detail branch on item clicks.
	 */
	private int type=1;
	/**
	 * Created on the first seach_type_text click and reused after that.
	 */
	private PopupWindow pop;
	/**
	 * Next page to request, starting at 1; it only grows in refreshLanguageUi, so failed requests
	 * keep the same page.
	 */
	private int pageNum = 1 ;
	
	 private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
	        @Override
	        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	        	// Page 1 makes refreshLanguageUi replace the old rows instead of appending to
	        	// them.
	        	pageNum = 1;
	        	loadData();
	        }

	        @Override
	        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	        	
	        	try {
					// Example: with total 25 and 20 rows held, another page is fetched; with 25
					// rows, or before any success, the toast branch runs instead.
					if(languageSchool != null && lvFaxsData.size() < languageSchool.total ){
						 loadData();
			        }else{
			        	// onRefreshComplete must be called here because no request is made, and
			        	// only the request callbacks would otherwise end the refresh.
			        	lvRefresh.postDelayed(new Runnable() {

	    					@Override
	    					public void run() {
	    						Toast.makeText(SearchUniversityResultActivity.this, R.string.pullToRefre_comm_no_data, Toast.LENGTH_SHORT).show();
	    						lvRefresh.onRefreshComplete();
	    					}

	    				}, 500);
			        }
				} catch (Exception e) {
					e.printStackTrace();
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
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			
			// Key and type are read before initPullToReFresh, which passes type to the adapter
			// when it is built.
			key = bundle.getString("key");
			type = bundle.getInt("type");
		}
		
		// The text watcher is registered only after this, so prefilling the key does not change
		// tv_sure's label.
		if(!TextUtils.isEmpty(key))et_search.setText(key);
		titile_left_imageview.setOnClickListener(this);
		// setFilters replaces any filters already on the field with this single one.
		et_search.setFilters(new InputFilter[]{ StringUtils.emojiFilter() });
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
		// BOTH enables pull down (reload from page 1) and pull up (next page), both routed to
		// onRefreshListener2.
		lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		lvRefresh.setPullToRefreshOverScrollEnabled(false); // 回弹效果
		lvRefresh.setScrollingWhileRefreshingEnabled(false); // 滚动
		lvRefresh.setOnRefreshListener(onRefreshListener2);
		adapter = new SearchUniversitySchoolAdapter(this, lvFaxsData,type);
		lvRefresh.setAdapter(adapter);
		
		lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 // Clicked positions are shifted by one: position 1 reads lvFaxsData index 0.
				 if(type == 0){
					 
					
						Bundle bundle = new Bundle();
						// Type 0 passes the row's id and westName; other types pass the row's
						// collegeId together with the current key.
						bundle.putString("collegeId", lvFaxsData.get(position-1).id);
						bundle.putString("westName", lvFaxsData.get(position-1).westName);
						appContext.intentJump(SearchUniversityResultActivity.this, SchoolInfomationActivity.class,bundle);
					 
				}else {
						Bundle bundle = new Bundle();
						bundle.putString("key", key);
						bundle.putString("collegeId", lvFaxsData.get(position-1).collegeId);
						appContext.intentJump(SearchUniversityResultActivity.this, SearchProfressionActivity.class,bundle);
				}
				
			}
		});
	}

	/**
	 * Requests page pageNum for key and type. The offline branch and both callbacks call
	 * onRefreshComplete, so a pull gesture is ended on each normal path.
	 */
	private void loadLanguageListData() {
		// With no network a toast is shown, the refresh header is reset, and no request is made.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			lvRefresh.post(new Runnable() {

				@Override
				public void run() {
					lvRefresh.onRefreshComplete();
				}

			});
		} else {

			// 显示“正在加载”的视图
			toggleShowLoading(true, "");

			

			// 调用接口
			IApi<JSONObject> api = new ApiSearchUniversityList(pageNum,type, key);
			// excute receives the bean class together with the callback, whose methods get a
			// RootResult of that type or an error code.
			JsonWarpperApi<SearchUniversitySchoolBean> warpperApi = new JsonWarpperApi<SearchUniversitySchoolBean>(api);
			callback = new com.torvebex.dordador.util.Callback<SearchUniversitySchoolBean>() {

				@Override
				public void onUIResult(RootResult<SearchUniversitySchoolBean> data) {
					try {
						// Only mSuccess equal to IApi.SUCCESS counts as success; any other value
						// shows mErrorMsg and a retry view.
						if (data.mSuccess == IApi.SUCCESS) {
							

							// 隐藏“正在加载”的视图
							toggleShowLoading(false, "");
							// Stored even when null, so a null body blocks pull-up loading until
							// the next successful response.
							languageSchool = data.mData;

							// A null body or a null list leaves the rows and pageNum unchanged;
							// the loading view is already hidden.
							if (data.mData == null) {

							} else if (data.mData.list == null) {

							} else {

								refreshLanguageUi(data.mData.list);

								// An empty page still goes through refreshLanguageUi, so pageNum
								// advances and, on page 1, the old rows are cleared. The empty view
								// is shown only when no rows remain.
								if (lvFaxsData.isEmpty()) {
									// An empty page still passes through refreshLanguageUi, so on
									// page 1 it clears the old rows before this check.
									toggleShowEmpty(true,"抱歉喔 没有找到结果", null);
								}
							}

						} else {
							UIUtil.ToastMessage(SearchUniversityResultActivity.this, data.mErrorMsg);

							// 提示用户稍后重试的视图
							toggleShowServerError(true,
									new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {
											// Retrying uses the current pageNum, so a failed
											// next-page request is repeated for the same page.
											loadLanguageListData();
										}
									});
						}
						// Ends the refresh after either the success or the server-failure branch.
						lvRefresh.onRefreshComplete();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {
					try {
						lvRefresh.onRefreshComplete();
						// Shows a toast built from errorCode, then offers a retry view.
						AppException.http(errorCode ).makeToast(SearchUniversityResultActivity.this);

						// 出错重试的视图
						toggleShowServerError(true, new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								loadLanguageListData();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			};
			warpperApi.excute(callback, SearchUniversitySchoolBean.class);
		}
	}
	
	/**
	 * Example: on page 1 with 10 old rows and a 20-row response, the old rows are cleared, 20 are
	 * added and pageNum becomes 2; a page-2 response of 5 then makes 25 rows and pageNum 3.
	 */
	private void refreshLanguageUi(List<SearchUniversitySchoolBean.LanguageSchool> list) {

		if (!lvFaxsData.isEmpty() && pageNum == 1 ) {
			lvFaxsData.clear();
		}

		int total = list.size();
		if (pageNum > 1 &&  !list.isEmpty()) {
		}
		pageNum++;
		lvFaxsData.addAll(list);
		adapter.setList(lvFaxsData);
		adapter.notifyDataSetChanged();

	}
	
	
	
	
	/**
	 * Builds the type-choice popup with the profession row hidden; the other two rows send their
	 * clicks to onClick.
	 */
	private void popWindow(){
		View pop_layout = LayoutInflater.from(this).inflate(R.layout.pop_type_layout, null);
		RelativeLayout language_school_layout = (RelativeLayout) pop_layout.findViewById(R.id.language_school_layout);
		RelativeLayout university_layout = (RelativeLayout) pop_layout.findViewById(R.id.university_layout);
		RelativeLayout profression_layout = (RelativeLayout) pop_layout.findViewById(R.id.profression_layout);
		profression_layout.setVisibility(View.GONE);
		language_school_layout.setOnClickListener(this);
		university_layout.setOnClickListener(this);
		// Width 260 and height 300 are in pixels, and true makes the popup focusable.
		pop = new PopupWindow(pop_layout, 260, 300, true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole field rather than s, so input made only of spaces counts as empty and
		// clears the label, after which tapping tv_sure does nothing.
		String text = et_search.getText().toString().trim();
		tv_sure.setText(TextUtils.isEmpty(text)?"":"确定");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			appContext.finishCurrentActivity(this);
			break;
		case R.id.tv_sure:
			// The action follows the label: 取消 closes the screen, 确定 searches, and any other label
			// does nothing.
			String text = tv_sure.getText().toString().trim();
			if("取消".equals(text)){
				appContext.finishCurrentActivity(this);
			}else if("确定".equals(text)){
				 key = et_search.getText().toString().trim();
				// Only a non-empty key starts a new search from page 1.
				if(!TextUtils.isEmpty(key)){
					pageNum = 1;
					loadLanguageListData();
					UIUtil.closeSoftKeyboard(this);
				}
			}
			break;
		case R.id.seach_type_text:
			// The first click builds and shows the popup; later clicks toggle it.
			if(pop == null){
				popWindow();
				pop.showAsDropDown(v);
			}else{
				if(pop.isShowing())pop.dismiss();
				else pop.showAsDropDown(v);
			}
			break;
		default:
			break;
		}
	}

	

}
