/*
 * Collects a name and a phone number for a consultation request, then submits them together with
 * the consult type and school id taken from the launching intent. initViewsAndEvents wires the
 * injected views: two text watchers recolour the phone field and the submit button as the user
 * types, and all clicks go to onClick. A submit tap runs checkedEditResult, which validates the
 * fields and builds a parameter map for commmitData. commmitData checks connectivity, wraps
 * ApiCommitConsult in JsonWarpperApi and reports the outcome through a dialog or a toast. The back
 * image asks for confirmation before leaving, and the two underlined texts open web pages in
 * WebViewActivity.
 */
package com.torvebex.dordador.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCommitConsult;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ApplyForBean;
import com.torvebex.dordador.intetface.CommDialogClickListener;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 立即咨询
 */
public class ConsultActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.edit_name)
	EditText edit_name;
	@InjectView(R.id.edit_phone)
	EditText edit_phone;
	@InjectView(R.id.center_text)
	TextView center_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.consult_tip_textView)
	TextView consult_tip_textView;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.commit_btn)
	Button commit_btn;
	/**
	 * Defaults to "0" and is replaced by the intent's "schoolId" extra whenever extras exist; it
	 * is sent as the consultSchool parameter.
	 */
	private String schoolId = "0";
	/**
	 * Read from the "consultType" extra and left at 0 when there are no extras; it is sent as a
	 * decimal string, so 2 becomes "2".
	 */
	private int consultType;

	@Override
	protected int getContentViewLayoutID() {
		// requestWindowFeature only takes effect before a content view is set, so it is called
		// here, where the layout ID is supplied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		return R.layout.activity_consult;
	}

	@Override
	protected void initViewsAndEvents() {
		// Prefills the phone field with the stored user name; both null checks cover the case
		// where no user info or no user name is held.
		if (AppContext.getInstance().getUserInfo() != null && AppContext.getInstance().getUserInfo().getUser_name() != null)
			edit_phone.setText(AppContext.getInstance().getUserInfo().getUser_name());
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			consultType = bundle.getInt("consultType");
			schoolId = bundle.getString("schoolId");
		}
		titile_left_imageview.setOnClickListener(this);
		titile_right_text.setOnClickListener(this);
		titile_right_text.setVisibility(View.GONE);
		titile_center_text.setText("立即咨询");
		center_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		consult_tip_textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		center_text.setOnClickListener(this);
		consult_tip_textView.setOnClickListener(this);
		commit_btn.setOnClickListener(this);
		edit_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button turns red only when the trimmed name is non-empty and the trimmed
				// phone is exactly 11 characters. For example, "Li" with a 10-digit phone stays
				// gray. The phone watcher repeats this check, so editing either field updates the
				// button.
				if (!TextUtils.isEmpty(edit_name.getText().toString().trim()) && edit_phone.getText().toString().trim().length() == 11)
					commit_btn.setBackgroundResource(R.drawable.bg_button_red);
				else
					commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
			}
		});
		// The length filter caps the phone at 11 characters, so lengths below 11 are the only
		// too-short case the checks below must handle.
		edit_phone.setFilters(new InputFilter[] { StringUtils.emojiFilter(), new InputFilter.LengthFilter(11) });
		edit_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Three states for the trimmed phone: empty gives the normal background, lengths 1
				// to 10 give red, and 11 gives green.
				if (edit_phone.getText().toString().trim().length() == 0) {
					edit_phone.setBackgroundResource(R.drawable.apply_phone_normal_bg);
				} else if (edit_phone.getText().toString().trim().length() < 11) {

					edit_phone.setBackgroundResource(R.drawable.apply_phone_red_bg);
				} else {

					edit_phone.setBackgroundResource(R.drawable.apply_phone_green_bg);
				}
				if (!TextUtils.isEmpty(edit_name.getText().toString().trim()) && edit_phone.getText().toString().trim().length() == 11)
					commit_btn.setBackgroundResource(R.drawable.bg_button_red);
				else
					commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each link passes its page address under the "url" key for WebViewActivity to load.
		case R.id.center_text: {
			// 隐私政策
			Bundle bundle = new Bundle();
			bundle.putString("url", "http://app.vendor.example/wap/#!/privacy?device=android");
			AppContext.getInstance().intentJump(ConsultActivity.this, WebViewActivity.class, bundle);
			break;
		}
		case R.id.consult_tip_textView: {
			Bundle bundle = new Bundle();
			bundle.putString("url", "http://app.vendor.example/wap/#!/agreement?device=android");
			AppContext.getInstance().intentJump(ConsultActivity.this, WebViewActivity.class, bundle);
			break;
		}
		case R.id.titile_left_imageview:
			UIUtil.showCommTipDialog(this, "资料尚未填写完整，确定要离开吗？", "放弃咨询", "继续填写", new CommDialogClickListener() {

				@Override
				public void setRightClick() {

				}

				// Only this button finishes the activity through AppContext; the other button does
				// nothing, so the form stays open with its input intact.
				@Override
				public void setLeftClick() {
					AppContext.getInstance().finishCurrentActivity(ConsultActivity.this);
				}
			});
			break;
		case R.id.commit_btn:
			// Ignores a rapid repeat tap so one intent to submit does not send two requests.
			if (!UIUtil.isFastDoubleClick()) {
				checkedEditResult();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows only the first failing check, in the order name, then empty phone, then short phone.
	 * Because input is capped at 11 characters, a phone that passes has a trimmed length of
	 * exactly 11.
	 */
	private void checkedEditResult() {
		if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
			UIUtil.ToastMessage(this, "姓名为空");
		} else if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
			UIUtil.ToastMessage(this, "手机号为空");
		} else if (edit_phone.getText().toString().trim().length() < 11) {
			UIUtil.ToastMessage(this, "手机号格式不正确");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("consultType", consultType + "");
			params.put("name", edit_name.getText().toString().trim());
			params.put("mobile", edit_phone.getText().toString().trim());
			params.put("consultSchool", schoolId);
			commmitData(params);

		}
	}

	private void commmitData(Map<String, String> params) {
		// When offline, shows a toast and returns before any request object is built.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			return;
		}
		IApi<JSONObject> api = new ApiCommitConsult(params);
		JsonWarpperApi<ApplyForBean> warpperApi = new JsonWarpperApi<ApplyForBean>(api);
		Callback<ApplyForBean> callback = new Callback<ApplyForBean>() {
			@Override
			public void onUIError(int errorCode, String errorMsg) {
				// Shows the error message passed to onUIError as a toast.
				UIUtil.ToastMessage(ConsultActivity.this, errorMsg);

			}

			@Override
			public void onUIResult(RootResult<ApplyForBean> data) {
				// On success, shows a single-button confirmation dialog; otherwise a toast appears
				// only when the server sent a non-empty message, so a failure without a message
				// produces no feedback.
				if (data.mSuccess == IApi.SUCCESS) {
					UIUtil.showCommSingleTipDialog(ConsultActivity.this, "示例平台已成功接收到您的咨询，我们会尽快与您联系，如有疑问请致电4000000000");
				} else {
					if (!TextUtils.isEmpty(data.mErrorMsg))
						UIUtil.ToastMessage(ConsultActivity.this, data.mErrorMsg);
				}

			}
		};
		// ApplyForBean.class matches the callback's type parameter, and the outcome arrives
		// through onUIResult or onUIError.
		warpperApi.excute(callback, ApplyForBean.class);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

}
