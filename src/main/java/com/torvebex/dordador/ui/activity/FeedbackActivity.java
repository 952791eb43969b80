/*
 * Collects a feedback subject, content and contact entry, and prefills the contact field with the
 * logged-in user's name when one exists. The commit button checks that all three fields are
 * non-blank, in that order, and commitData then sends the trimmed texts through ApiFeedBack
 * wrapped in JsonWarpperApi. On success a toast is shown and the screen closes; a server failure
 * with a message, or a transport error, is shown as a toast and the inputs are kept.
 */
package com.torvebex.dordador.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiFeedBack;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.FeedBackBean;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;

	@InjectView(R.id.input_edit)
	EditText input_edit;

	@InjectView(R.id.content_edit)
	EditText content_edit;

	@InjectView(R.id.contants_edit)
	EditText contants_edit;

	@InjectView(R.id.commit_button)
	Button commit_button;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initViewsAndEvents() {
		titile_center_text.setText("意见反馈");
		titile_left_imageview.setOnClickListener(this);
		titile_right_text.setVisibility(View.GONE);
		commit_button.setOnClickListener(this);
		// Both null checks are needed before setText, because either the user info or its user
		// name may be absent; in that case the contact field is left for the user to fill in.
		if (AppContext.getInstance().getUserInfo() != null&&AppContext.getInstance().getUserInfo().getUser_name()!=null) {
			contants_edit.setText(AppContext.getInstance().getUserInfo().getUser_name());
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.titile_left_imageview:// 返回按钮
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		case R.id.commit_button:
			// Only the first empty field gets a toast. Because the text is trimmed, a subject of "
			// " counts as empty and stops there without the content or contact fields being
			// checked.
			if (TextUtils.isEmpty(input_edit.getText().toString().trim())) {
				UIUtil.ToastMessage(FeedbackActivity.this, "主题不能为空");
			} else if (TextUtils.isEmpty(content_edit.getText().toString()
					.trim())) {
				UIUtil.ToastMessage(FeedbackActivity.this, "内容不能为空");
			} else if (TextUtils.isEmpty(contants_edit.getText().toString()
					.trim())) {
				UIUtil.ToastMessage(FeedbackActivity.this, "联系方式不能为空");
			} else {
				commitData();
			}
			break;
		default:
			break;
		}
	}

	// 提交数据
	private void commitData() {
		// When offline, only a toast is shown; the typed text stays, so pressing commit again
		// retries.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			// Re-reads and trims the same three fields that onClick just checked, passing them as
			// subject, content and contact.
			IApi<JSONObject> api = new ApiFeedBack(input_edit.getText()
					.toString().trim(), content_edit.getText().toString()
					.trim(), contants_edit.getText().toString().trim());
			JsonWarpperApi<FeedBackBean> warpperApi = new JsonWarpperApi<FeedBackBean>(
					api);
			Callback<FeedBackBean> callback = new Callback<FeedBackBean>() {

				@Override
				public void onUIResult(RootResult<FeedBackBean> data) {
					// On failure the screen stays open with its inputs so they can be resubmitted;
					// an empty mErrorMsg leaves the user with no message.
					if (data.mSuccess == IApi.SUCCESS) {
						UIUtil.ToastMessage(FeedbackActivity.this, "提交成功");
						AppContext.getInstance().finishCurrentActivity(
								FeedbackActivity.this);
					} else {
						if (!TextUtils.isEmpty(data.mErrorMsg))
							UIUtil.ToastMessage(FeedbackActivity.this,
									data.mErrorMsg);
					}
				}

				// The transport error text is toasted as given, and the screen stays open.
				@Override
				public void onUIError(int errorCode, String errorMsg) {
					UIUtil.ToastMessage(FeedbackActivity.this, errorMsg);
				}
			};

			warpperApi.excute(callback, FeedBackBean.class);
		}

	}

}
