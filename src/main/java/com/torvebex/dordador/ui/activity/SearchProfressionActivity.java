/*
 * Shows a college's majors, grouped in an expandable list, and opens a detail dialog for a tapped
 * major with a star that adds it to or removes it from the user's collection. initViewsAndEvents
 * reads collegeId and key from the launching Intent, and loadData then requests the list; its
 * success path fills the header texts and builds the adapter. A child tap records the major id and
 * calls loadInfo. On success loadInfo stores profressionInfo and calls showpPop, which builds one
 * reusable CommDialog on first use and fills it through updataInfo. profressionInfo, isCollection,
 * id and isrefresh are shared between these callbacks and onResume, which reloads the detail after
 * a visit to LoginActivity.
 */
package com.torvebex.dordador.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCollection;
import com.torvebex.dordador.api.iml.ApiProfressionInfo;
import com.torvebex.dordador.api.iml.ApiSeachProfressionList;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CollectionBean;
import com.torvebex.dordador.bean.ProfressionInfo;
import com.torvebex.dordador.bean.SearchProfressionBean;
import com.torvebex.dordador.ui.adapter.ProfessionAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.CommDialog;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;
import com.torvebex.dordador.widget.WrapperExpandableListAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 专业搜索列表页
 *
 */
public class SearchProfressionActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * These annotated fields are filled by SearchProfressionActivity$$ViewInjector.inject and
	 * nulled by its reset, so they must stay package-visible.
	 */
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.china_text)
	TextView china_text;
	@InjectView(R.id.profession_list)
	FloatingGroupExpandableListView expandableListView;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.university_layout)
	RelativeLayout university_layout;
	@InjectView(R.id.xiyu_text)
	TextView xiyu_text;

	/**
	 * Created in initExpandableListView only once the list data arrives. The group listeners use
	 * it afterwards.
	 */
	private ProfessionAdapter professionAdapter;
	private SearchProfressionBean searchProfressionBean;
	private AppContext appContext;
	private String key;
	private String collegeId;
	/**
	 * Maps a group index to 0 (collapsed) or 1 (expanded). It is seeded with 0 for every group and
	 * handed to the adapter.
	 */
	private Map<Integer, Integer> selectGroupMap = new HashMap<Integer, Integer>();
	/**
	 * Root of the inflated dialog layout, set once in showpPop and reused by updataInfo for every
	 * later major.
	 */
	private View view;
	/**
	 * Detail of the major last loaded by loadInfo. The dialog, the star handler and the
	 * child-click check all read it.
	 */
	private ProfressionInfo profressionInfo;
	/**
	 * These dialog text views are looked up again from view on each updataInfo call.
	 */
	TextView title_china_text, title_text, ambit_china_text, code_text,
			ambit_text, degree_of_education_china_text, degree_of_education_text,
			basic_education_text, compulsory_points_text, minors_points_text,
			practice_points_text, paper_points_text, total_points_text,
			total_west_text, paper_west_text, practice_west_text,
			minors_west_text, compulsory_west_text, basic_education_west_name,
			degreeWestCode_text;
	private CommDialog commDialog;
	ImageView store_imaege;
	/**
	 * Collection state of the shown major: 0 means not collected, 1 means collected. It is sent to
	 * ApiCollection and flipped after a successful call.
	 */
	private int isCollection;
	/**
	 * Id of the last tapped major, kept so that onResume can reload it.
	 */
	private String id;
	/**
	 * Set by the star tap, then consumed and reset by the next onResume.
	 */
	private boolean isrefresh = false;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search_profression_result;
	}

	@Override
	protected void initViewsAndEvents() {
		// If the Intent has no extras, collegeId and key stay null and are passed as null to the
		// list request.
		appContext = (AppContext) getApplication();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			collegeId = bundle.getString("collegeId");
			key = bundle.getString("key");
		}
		titile_left_imageview.setOnClickListener(this);
		// Hides the right title text, so only the back image and the center title remain in the
		// header.
		titile_right_text.setVisibility(View.GONE);
		titile_center_text.setText("专业");
		university_layout.setOnClickListener(this);
	}

	/**
	 * 搜索专业列表
	 */
	private void loadProfressionData() {

		// With no connection the request is never sent and the list stays empty. Only a toast is
		// shown.
		if (!NetUtil.isNetworkConnected(this)) {

			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			IApi<JSONObject> api = new ApiSeachProfressionList(collegeId, key);

			JsonWarpperApi<SearchProfressionBean> warpperApi = new JsonWarpperApi<SearchProfressionBean>(
					api);

			Callback<SearchProfressionBean> callback = new Callback<SearchProfressionBean>() {

				@Override
				public void onUIResult(RootResult<SearchProfressionBean> data) {

					try {
						// A non-success result is dropped without a message; only onUIError shows
						// a toast.
						if (data.mSuccess == IApi.SUCCESS) {
							searchProfressionBean = data.mData;
							if (searchProfressionBean != null) {
								refreshUi();
								// The expandable list is built only when collegeDegreePojo has at
								// least one group. The header texts are still refreshed when it is
								// empty.
								if (searchProfressionBean.collegeDegreePojo != null
										&& !searchProfressionBean.collegeDegreePojo
												.isEmpty())
									initExpandableListView();
							}

						}

					} catch (Exception e) {
						// Any exception thrown while refreshing the UI or building the list is
						// printed and swallowed, so the page stays as far as it got.
						e.printStackTrace();
					}
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {

					AppException.http(errorCode).makeToast(
							SearchProfressionActivity.this);
				}
			};
			warpperApi.excute(callback, SearchProfressionBean.class);
		}
	}

	/**
	 * 刷新界面
	 */
	protected void refreshUi() {

		// Empty names leave whatever text the two header views already hold.
		if (!TextUtils.isEmpty(searchProfressionBean.chinaName))
			china_text.setText(searchProfressionBean.chinaName);

		if (!TextUtils.isEmpty(searchProfressionBean.westName))

			xiyu_text.setText(searchProfressionBean.westName);

	}

	/**
	 * 初始化ExpandableListView
	 */
	private void initExpandableListView() {

		// Seeds every group as collapsed. With 3 groups the map becomes {0:0, 1:0, 2:0}.
		for (int i = 0; i < searchProfressionBean.collegeDegreePojo.size(); i++)
			selectGroupMap.put(i, 0);

		professionAdapter = new ProfessionAdapter(this,
				searchProfressionBean.collegeDegreePojo, selectGroupMap);
		// ProfessionAdapter is wrapped before it is handed to the FloatingGroupExpandableListView.
		// notifyDataSetChanged is still called on the inner adapter.
		WrapperExpandableListAdapter adpter = new WrapperExpandableListAdapter(
				professionAdapter);
		expandableListView.setAdapter(adpter);
		professionAdapter.notifyDataSetChanged();

		expandableListView
				.setOnGroupCollapseListener(new OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						// Marks the group collapsed, pushes the map to the adapter and redraws, so
						// the group row reflects its new state.
						selectGroupMap.put(groupPosition, 0);
						professionAdapter.setExpanded(selectGroupMap);
						professionAdapter.notifyDataSetChanged();
					}
				});
		expandableListView.setOnGroupExpandListener(new OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// Marks the group expanded and pushes the map. No notifyDataSetChanged is called
				// here, unlike on collapse.
				selectGroupMap.put(groupPosition, 1);
				professionAdapter.setExpanded(selectGroupMap);
			}
		});
		expandableListView.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View view,
					int groupPosition, int ChildPosition, long childRowId) {
				// A tap inside a group that has no majors does nothing. Otherwise the tapped
				// major's id is stored and its detail requested.
				if (searchProfressionBean.collegeDegreePojo.get(groupPosition).majorPojoList != null
						&& !searchProfressionBean.collegeDegreePojo.get(
								groupPosition).majorPojoList.isEmpty()) {

					// remembered so onResume can reload it after login
					id = searchProfressionBean.collegeDegreePojo.get(
							groupPosition).majorPojoList.get(ChildPosition).id;

					loadInfo(id);
					// On a later tap the existing dialog is shown straight away only if it already
					// holds this major. Otherwise showpPop creates or updates and shows it once the
					// detail arrives.
					if (commDialog != null && !commDialog.isShowing()
							&& profressionInfo != null
							&& TextUtils.equals(id, profressionInfo.id))

						commDialog.show();
					Log.v("id---", "id:" + id);
				}
				// Returning false leaves the click unconsumed, as ExpandableListView's listener
				// contract defines.
				return false;

			}
		});

	}

	@Override
	protected View getLoadingTargetView() {

		// Returning null gives the base class no view to use as a loading target.
		return null;
	}

	@Override
	protected void loadData() {
		// The list request starts here, after initViewsAndEvents has read collegeId and key.
		loadProfressionData();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// This branch runs only after a star tap. It refetches the detail of id, which may now
		// carry a changed collection state after login, and shows the existing dialog at once.
		// showpPop refreshes the dialog's content when the data arrives.
		if (isrefresh) {
			isrefresh = false;
			loadInfo(id);
			if (commDialog != null && !commDialog.isShowing())

				commDialog.show();
		}
	}

	/**
	 * 显示专业详细信息框
	 */
	private void showpPop(final String id) {

		// The dialog and its listeners are built only on the first call. Later calls reuse them
		// and reach only the update below.
		if (commDialog == null) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.pop_profression_detail, null);
			RelativeLayout cotent_layout = (RelativeLayout) view
					.findViewById(R.id.content_layout);
			cotent_layout.setAlpha(100);
			ImageView image_close = (ImageView) view
					.findViewById(R.id.image_close);
			store_imaege = (ImageView) view.findViewById(R.id.store_imaege);

			commDialog = new CommDialog(this, R.style.customDialogStyle);
			commDialog.setContentView(view);
			commDialog.getWindow().setWindowAnimations(
					R.style.commonAnimDialogStyle);
			commDialog.getWindow().setLayout(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			// Lets the dialog's root view take focus in touch mode.
			view.setFocusableInTouchMode(true);
			// On first creation the dialog is shown before its fields are filled; updataInfo below
			// fills them right after.
			commDialog.show();

			image_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// The close image only dismisses the dialog. The dialog object and view stay
					// for reuse.
					if (commDialog != null && commDialog.isShowing())

						commDialog.dismiss();
				}
			});
			store_imaege.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// A logged-in user, meaning a user with a non-empty user name, toggles the
					// collection straight away. Anyone else is sent to LoginActivity with a bottom
					// slide animation.
					if (AppContext.getInstance().getUserInfo() != null
							&& !TextUtils.isEmpty(AppContext.getInstance()
									.getUserInfo().getUser_name())) {
						setCollectionData(profressionInfo.id, store_imaege);
					} else {
						startActivity(new Intent(SearchProfressionActivity.this,
								LoginActivity.class));
						overridePendingTransition(
								R.anim.umeng_socialize_slide_in_from_bottom,
								R.anim.umeng_socialize_shareboard_animation_out);
					}
					// This is set in both branches, so the next onResume reloads the detail and
					// shows the dialog again.
					isrefresh = true;

				}
			});
		}

		// Runs on every call, whether the dialog was just built or reused, so the shown content
		// always matches the current profressionInfo.
		if (view != null) {

			updataInfo(view);
			if (!commDialog.isShowing())
				commDialog.show();

		}
	}

	/**
	 * 更新专业信息
	 */

	private void updataInfo(View view) {

		// Each field is written only when it is non-empty. Because the dialog is reused, an empty
		// field is cleared so no text of the previous major remains.
		if (profressionInfo != null) {
			// The text views are looked up from the dialog view on every call rather than cached
			// once.
			title_china_text = (TextView) view
					.findViewById(R.id.title_china_text);
			title_text = (TextView) view.findViewById(R.id.title_text);
			ambit_china_text = (TextView) view
					.findViewById(R.id.ambit_china_text);
			code_text = (TextView) view.findViewById(R.id.code_text);
			ambit_text = (TextView) view.findViewById(R.id.ambit_text);
			degree_of_education_china_text = (TextView) view
					.findViewById(R.id.degree_of_education_china_text);
			degree_of_education_text = (TextView) view
					.findViewById(R.id.degree_of_education_text);
			basic_education_text = (TextView) view
					.findViewById(R.id.basic_education_text);
			compulsory_points_text = (TextView) view
					.findViewById(R.id.compulsory_points_text);
			minors_points_text = (TextView) view
					.findViewById(R.id.minors_points_text);
			practice_points_text = (TextView) view
					.findViewById(R.id.practice_points_text);
			paper_points_text = (TextView) view
					.findViewById(R.id.paper_points_text);
			total_points_text = (TextView) view
					.findViewById(R.id.total_points_text);

			if (!TextUtils.isEmpty(profressionInfo.title)) {

				title_china_text.setText(profressionInfo.title);
			} else {
				title_china_text.setText("");
			}
			if (!TextUtils.isEmpty(profressionInfo.westTitle)) {

				title_text.setText(profressionInfo.westTitle);
			} else {
				title_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.degreeCode)) {

				code_text.setText(profressionInfo.degreeCode);
			} else {
				code_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.fieldName)) {

				ambit_china_text.setText(profressionInfo.fieldName);
			} else {
				ambit_china_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.fieldWestName)) {

				ambit_text.setText(profressionInfo.fieldWestName);
			} else {
				ambit_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.degreeName)) {

				degree_of_education_china_text
						.setText(profressionInfo.degreeName);
			} else {
				degree_of_education_china_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.degreeWestName)) {

				degree_of_education_text
						.setText(profressionInfo.degreeWestName);
			} else {
				degree_of_education_text.setText("");
			}

			// Scores get the unit suffix appended: a basicsScore of "30" is shown as "30" followed
			// by that character.
			if (!TextUtils.isEmpty(profressionInfo.basicsScore)) {

				basic_education_text
						.setText(profressionInfo.basicsScore + "分");
			} else {
				basic_education_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.bligatoryScore)) {

				compulsory_points_text.setText(profressionInfo.bligatoryScore
						+ "分");
			} else {
				compulsory_points_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.electiveScore)) {

				minors_points_text
						.setText(profressionInfo.electiveScore + "分");
			} else {
				minors_points_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.internshipsScore)) {

				practice_points_text.setText(profressionInfo.internshipsScore
						+ "分");
			} else {
				practice_points_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.paperScore)) {

				paper_points_text.setText(profressionInfo.paperScore + "分");
			} else {
				paper_points_text.setText("");
			}

			if (!TextUtils.isEmpty(profressionInfo.totalPoints)) {

				total_points_text.setText(profressionInfo.totalPoints + "分");
			} else {
				total_points_text.setText("");
			}
			// The star shows and sends this major's own state (0: not collected), as in ProfessionFragment.
			isCollection = profressionInfo.isCollection == 0 ? 0 : 1;
			// The star icon is reset for each major, so a red star never carries over from the
			// previous one.
			store_imaege.setImageResource(isCollection == 0 ? R.drawable.ic_store_gray : R.drawable.ic_store_red);
		}

	}

	/**
	 * 加载某个专业详情信息
	 */
	private void loadInfo(String id) {
		// With no connection nothing is fetched, and any open dialog keeps its previous content.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {

			IApi<JSONObject> api = new ApiProfressionInfo(id);

			JsonWarpperApi<ProfressionInfo> warpperApi = new JsonWarpperApi<ProfressionInfo>(
					api);

			Callback<ProfressionInfo> callback = new Callback<ProfressionInfo>() {

				@Override
				public void onUIResult(RootResult<ProfressionInfo> data) {

					if (data.mSuccess == IApi.SUCCESS) {
						profressionInfo = data.mData;
						// Every successful detail load goes through showpPop, which creates the
						// dialog if needed, then updates and shows it.
						showpPop(profressionInfo.id);
					}

				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {

					AppException.http(errorCode).makeToast(
							SearchProfressionActivity.this);
				}
			};
			warpperApi.excute(callback, ProfressionInfo.class);

		}

	}

	@Override
	public void onClick(View v) {

		// Only the back image and the university layout are registered with this listener in
		// initViewsAndEvents.
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			appContext.finishCurrentActivity(this);
			break;
		case R.id.university_layout:
			// The school page opens only after the list has loaded, because it needs westName from
			// the response.
			if (searchProfressionBean != null) {

				Bundle bundle = new Bundle();
				bundle.putString("collegeId", collegeId);
				bundle.putString("westName", searchProfressionBean.westName);
				appContext.intentJump(this, SchoolInfomationActivity.class,
						bundle);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 收藏专业
	 */
	private void setCollectionData(String id, final ImageView store_imaege) {

		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			// With no detail loaded yet, the tap sends nothing.
			if (profressionInfo != null) {
				// The id must be a decimal integer string; Integer.parseInt throws
				// NumberFormatException otherwise. The current isCollection is sent as the state
				// before the toggle.
				IApi<JSONObject> api = new ApiCollection(Integer.parseInt(id),
						4, isCollection);
				JsonWarpperApi<CollectionBean> warpperApi = new JsonWarpperApi<CollectionBean>(
						api);
				Callback<CollectionBean> callback = new Callback<CollectionBean>() {

					@Override
					public void onUIResult(RootResult<CollectionBean> data) {

						if (data.mSuccess == IApi.SUCCESS) {
							// The flip happens only on success. From 0 the star turns red and
							// isCollection becomes 1; from 1 it turns gray and becomes 0.
							if (isCollection == 0) {
								store_imaege
										.setImageResource(R.drawable.ic_store_red);
								UIUtil.ToastMessage(
										SearchProfressionActivity.this, "收藏成功");
								isCollection = 1;
							} else {

								store_imaege
										.setImageResource(R.drawable.ic_store_gray);
								UIUtil.ToastMessage(
										SearchProfressionActivity.this,
										"取消收藏成功");
								isCollection = 0;
							}

						} else if (!TextUtils.isEmpty(data.mErrorMsg)) {
							UIUtil.ToastMessage(
									SearchProfressionActivity.this,
									data.mErrorMsg);
						}

					}

					// Transport errors on this call are shown as a toast, like the other
					// requests.
					@Override
					public void onUIError(int errorCode, String errorMsg) {

						AppException.http(errorCode).makeToast(
								SearchProfressionActivity.this);
					}
				};
				warpperApi.excute(callback, CollectionBean.class);
			}
		}

	}

}
