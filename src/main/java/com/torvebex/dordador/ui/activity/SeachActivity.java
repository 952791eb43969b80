/*
 * Search screen where the user picks a category, types a keyword and opens a result screen. The
 * category is held in type as 0 (university), 1 (language school) or 2 (major). Hot keywords for
 * the current type are fetched from the network and shown as clickable chips in a flow layout, and
 * past searches are read from a local DAO into a list. A typed search is saved to history before
 * the jump, and a flag makes onResume reload the list on return. Choosing a category in the popup
 * changes type and fetches that category's hot keywords.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiHotList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.SearHotBean;
import com.torvebex.dordador.bean.SearchHistroyBean;
import com.torvebex.dordador.dao.SearchHistroyDao;
import com.torvebex.dordador.intetface.CommDialogClickListener;
import com.torvebex.dordador.ui.adapter.SearchHistroyAdapter;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.ClearEditText;
import com.torvebex.dordador.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SeachActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

	@InjectView(R.id.et_search)
	ClearEditText et_search;

	@InjectView(R.id.title_layout)
	RelativeLayout title_layout;

	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;

	@InjectView(R.id.search_listView)
	ListView search_listView;

	@InjectView(R.id.seach_type_text)
	TextView seach_type_text;//学校类型
	@InjectView(R.id.right_tip)
	TextView right_tip;
	@InjectView(R.id.tv_sure)
	TextView tv_sure;
	@InjectView(R.id.featuer)
	FlowLayout featuer;//热门关键词
	private SearchHistroyAdapter adapter;
	private List<SearchHistroyBean> histroyList = new ArrayList<SearchHistroyBean>();
	private PopupWindow pop;
	private SearchHistroyDao searchHistroyDao;
	//0：大学   1：语言学校   2：专业 
	private int type = 1;
	private AppContext appContext;
	/**
	 * Keyword last submitted with the confirm button; intentActivity reads it both to save history
	 * and to jump.
	 */
	private String key;
	/**
	 * Latest successful hot-keyword response; replaced on each successful load, including after a
	 * category change.
	 */
	private SearHotBean searHotBean;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		// Only the hot keywords come from the network; history is read locally in initView.
		loadHotData();
	}

	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getApplication();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getInt returns 0 when the key is absent, so extras without "type" select the
			// university category.
			type = extras.getInt("type");
		}
		// A type outside 0 to 2 leaves the label as it is.
		if (type == 1) {
			seach_type_text.setText("语言学校");
		} else if (type == 0) {
			seach_type_text.setText("大学");
		} else if (type == 2) {
			seach_type_text.setText("专业");
		}
		initView();
	}

	/**
	 * Set after a typed search is saved, so that the next onResume re-reads history from the DAO;
	 * cleared as soon as it is used.
	 */
	private boolean isRefreshSearchHistroy = false;

	private void initView() {
		seach_type_text.setOnClickListener(this);
		titile_left_imageview.setOnClickListener(this);
		et_search.setFilters(new InputFilter[] { StringUtils.emojiFilter() });
		et_search.addTextChangedListener(this);
		tv_sure.setOnClickListener(this);
		right_tip.setOnClickListener(this);
		// The adapter starts with the empty list; setData later hands it the list read from the
		// DAO.
		adapter = new SearchHistroyAdapter(SeachActivity.this, histroyList);
		search_listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		search_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Checks for an empty list before indexing by position; a history click repeats
				// the stored search without saving it again.
				if (histroyList == null || histroyList.isEmpty())
					return;
				intentActivity(false, position);
			}
		});
		searchHistroyDao = new SearchHistroyDao(SeachActivity.this);
		try {
			// The field is reassigned to the DAO's list and reversed in place before display; a
			// failure is only printed, and the list stays empty.
			histroyList = searchHistroyDao.getSearchHistroyList(0, 0);
			if (histroyList == null || histroyList.isEmpty())
				return;
			Collections.reverse(histroyList);
			adapter.setData(histroyList);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadHotData() {
		// With no connection only a toast is shown, and the existing chips stay on screen.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		} else {
			// ApiHotList is built from the current type, so calling this after a category change
			// fetches that category's keywords.
			IApi<JSONObject> api = new ApiHotList(type);
			JsonWarpperApi<SearHotBean> warpperApi = new JsonWarpperApi<SearHotBean>(api);
			com.torvebex.dordador.util.Callback<SearHotBean> callback = new com.torvebex.dordador.util.Callback<SearHotBean>() {
				@Override
				public void onUIResult(RootResult<SearHotBean> rootResult) {
					try {
						// Only a result whose mSuccess equals IApi.SUCCESS replaces searHotBean;
						// errors reach the empty onUIError and change nothing.
						if (rootResult.mSuccess == IApi.SUCCESS) {
							searHotBean = rootResult.mData;
							initHotKey();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorno, String error) {
				}
			};
			warpperApi.excute(callback, SearHotBean.class);
		}
	}

	private void initHotKey() {
		// Old chips are removed first so repeated loads do not stack; a null list leaves the
		// layout empty.
		featuer.removeAllViews();
		if (searHotBean.list == null)
			return;
		for (int i = 0; i < searHotBean.list.size(); i++) {
			TextView textView = new TextView(SeachActivity.this);
			textView.setBackgroundResource(R.drawable.bg_lightgray_conner);
			if (!TextUtils.isEmpty(searHotBean.list.get(i).keyword)) {
				textView.setText(searHotBean.list.get(i).keyword);
			}
			// Each chip carries its entry's typeId as tag and its list index as view id, and
			// textonClickListener relies on both. Padding and margins are raw pixel values.
			textView.setTag(searHotBean.list.get(i).typeId);
			textView.setPadding(10, 10, 10, 10);
			textView.setId(i);
			textView.setOnClickListener(textonClickListener);
			textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(8, 8, 8, 8);
			featuer.addView(textView, lp);
		}
	}

	/**
	 * Builds the category popup once. Its three rows send clicks back to this activity's onClick,
	 * and the window is 260 by 350 pixels and focusable.
	 */
	private void popWindow() {
		// 加载popupWindow的布局文件
		View view = LayoutInflater.from(SeachActivity.this).inflate(R.layout.pop_type_layout, null);
		RelativeLayout language_school_layout = (RelativeLayout) view.findViewById(R.id.language_school_layout);
		RelativeLayout university_layout = (RelativeLayout) view.findViewById(R.id.university_layout);
		RelativeLayout profression_layout = (RelativeLayout) view.findViewById(R.id.profression_layout);
		language_school_layout.setOnClickListener(this);
		university_layout.setOnClickListener(this);
		profression_layout.setOnClickListener(this);
		// 生成一个popupWindow，宽260、高350，可获得焦点
		pop = new PopupWindow(view, 260, 350, true);
		// 设置透明背景
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titile_left_imageview:
				appContext.finishCurrentActivity(this);
				break;
			case R.id.tv_sure:
				String searchText = tv_sure.getText().toString().trim();
				// The button text decides the action: "取消" closes the screen, "确定" (set by
				// onTextChanged when the field has non-blank text) searches, and any other text
				// does nothing.
				if ("取消".equals(searchText)) {
					appContext.finishCurrentActivity(this);
					return;
				} else if ("确定".equals(searchText)) {
					key = et_search.getText().toString().trim();
					if (TextUtils.isEmpty(key)) {
						return;
					} else {
						intentActivity(true, 0);
						// Raised after the jump so that returning to this screen refreshes history
						// with the entry just saved.
						isRefreshSearchHistroy = true;
					}
				}
				break;
			case R.id.seach_type_text:
				// The first click creates the popup and shows it 40 pixels below the label; later
				// clicks toggle it.
				if (pop == null) {
					popWindow();
					pop.showAsDropDown(v, 0, 40);
				} else if (pop.isShowing()) {
					pop.dismiss();
				} else {
					pop.showAsDropDown(v, 0, 40);
				}
				break;
			case R.id.right_tip: //清空搜索记录
				if (histroyList.isEmpty()) {
					Toast.makeText(SeachActivity.this, "没有搜索记录",
							Toast.LENGTH_SHORT).show();
				} else {
					// The left button of the confirm dialog performs the clearing; the right
					// button does nothing.
					UIUtil.showCommTipDialog(this, "清空全部", "确定", "取消", new CommDialogClickListener() {
						@Override
						public void setRightClick() {
						}

						@Override
						public void setLeftClick() {
							if (searchHistroyDao != null && adapter != null) {
								// Deletes in the DAO first, then empties the in-memory list and
								// refreshes the adapter, so the screen matches storage.
								searchHistroyDao.decectAllHistroy();
								histroyList.clear();
								adapter.setData(histroyList);
								adapter.notifyDataSetChanged();
							}
						}
					});
				}
				break;
			case R.id.university_layout: //大学
				// Row clicks count only while the popup is open; each row dismisses it, relabels,
				// sets type and refetches hot keywords.
				if (pop == null || !pop.isShowing())
					return;
				pop.dismiss();
				seach_type_text.setText("大学");
				type = 0;
				loadHotData();
				break;
			case R.id.profression_layout: //专业
				if (pop == null || !pop.isShowing())
					return;
				pop.dismiss();
				seach_type_text.setText("专业");
				type = 2;
				loadHotData();
				break;
			case R.id.language_school_layout: //语言大学
				if (pop == null || !pop.isShowing())
					return;
				pop.dismiss();
				seach_type_text.setText("语言大学");
				type = 1;
				loadHotData();
				break;
			default:
				break;
		}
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
		// Reads the field rather than s; trimming means whitespace-only input clears the button
		// text, so confirm cannot search.
		String seachKye = et_search.getText().toString().trim();
		if (TextUtils.isEmpty(seachKye)) {
			tv_sure.setText("");
		} else {
			tv_sure.setText("确定");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the history load from initView, but only once per flagged search and only if the
		// DAO and adapter exist.
		if (isRefreshSearchHistroy) {
			isRefreshSearchHistroy = false;
			try {
				if (searchHistroyDao == null) return;
				histroyList = searchHistroyDao.getSearchHistroyList(0, 0);
				if (histroyList == null || histroyList.isEmpty() || adapter == null)
					return;
				Collections.reverse(histroyList);
				adapter.setData(histroyList);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//跳转，只有当点击搜索的时候才存到本地数据库
	private void intentActivity(boolean isSaveLocalData, int position) {
		// Only typed searches are saved, with a fresh UUID id, the current type and the key. A
		// save failure is printed and the jump still happens.
		if (isSaveLocalData) {
			try {
				SearchHistroyBean entityBean = new SearchHistroyBean();
				entityBean.setId(StringUtils.getUUID());
				entityBean.setType(type);
				entityBean.setName(key);
				SearchHistroyDao searchHistroyDao = new SearchHistroyDao(SeachActivity.this);
				searchHistroyDao.saveSearchHistroy(entityBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			intentSearchResult(type, key);
		} else {
			// History clicks use the entry's own type and name, not the currently selected
			// category.
			intentSearchResult(histroyList.get(position).getType(), histroyList.get(position).getName());
		}
	}

	private View.OnClickListener textonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Finds the chip again by the index id set in initHotKey. The tag must be a numeric
			// string, or parseInt throws NumberFormatException.
			TextView textView = (TextView) findViewById(v.getId());
			if (textView == null) return;
			String type = (String) textView.getTag();
			int typeValue = Integer.parseInt(type);
			intentSearchResult(typeValue, textView.getText().toString());
		}
	};

	/**
	 * The bundle carries type and key. Types 0 and 2 both open SearchUniversityResultActivity,
	 * type 1 opens SearchLanguageSchoolResultActivity, and any other value opens nothing.
	 */
	private void intentSearchResult(int type, String key) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("key", key);
		if (type == 0) {
			appContext.intentJump(this, SearchUniversityResultActivity.class,bundle);
		} else if (type == 1) {
			appContext.intentJump(this, SearchLanguageSchoolResultActivity.class,bundle);
		} else if (type == 2) {
			appContext.intentJump(this, SearchUniversityResultActivity.class,bundle);
		}
	}
}
