/*
 * Screen for a name-and-phone application form. It can be linked to a school passed in the launch
 * intent. While the user types, two text watchers recolour the phone field and the submit button.
 * The phone field is limited to 11 characters. On submit, the name and phone must be non-empty and
 * the user must be logged in. The fields plus schoolId then go to ApiCommitApplyFor, through
 * JsonWarpperApi, which hands back an ApplyForBean result. The back arrow asks for confirmation
 * before leaving. The two underlined texts open the agreement and privacy pages in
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCommitApplyFor;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ApplyForBean;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.intetface.CommDialogClickListener;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApplyForActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.edit_name)
    EditText edit_name;
    @InjectView(R.id.edit_phone)
    EditText edit_phone;
    @InjectView(R.id.consult_tip_textView)
    TextView consult_tip_textView;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.titile_right_text)
    TextView titile_right_text;
    @InjectView(R.id.schoolInfoLayout)
    LinearLayout schoolInfoLayout;
    @InjectView(R.id.commit_btn)
    Button commit_btn;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;
    @InjectView(R.id.center_text)
    TextView center_text;
    @InjectView(R.id.schoolText)
    TextView schoolText;
    /**
     * Filled from the launch extras. When true, the school row is hidden. Otherwise westTitle, if
     * non-empty, is shown in that row. schoolId is sent unchanged as the "schoolId" parameter and
     * is null when no extras were given.
     */
    private boolean isLoadSchoolData = false;
    private String schoolId;
    private String westTitle;

    @Override
    protected void initViewsAndEvents() {
        // The logged-in user's user_name is pre-filled into the phone field, so that name is
        // treated here as the phone number.
        if (AppContext.getInstance().getUserInfo() != null && AppContext.getInstance().getUserInfo().getUser_name() != null){
            edit_phone.setText(AppContext.getInstance().getUserInfo().getUser_name());
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            isLoadSchoolData = bundle.getBoolean("isLoadSchoolData");
            schoolId = bundle.getString("schoolId");
            westTitle = bundle.getString("westTitle");
        }
        // If no extras are present, both flags stay at their defaults. The row then keeps whatever
        // visibility the layout gives it.
        if (isLoadSchoolData){
            schoolInfoLayout.setVisibility(View.GONE);
        }else{
            if (!TextUtils.isEmpty(westTitle)){
                schoolInfoLayout.setVisibility(View.VISIBLE);
                schoolText.setText(westTitle);
            }
        }

        // setFlags replaces the text paint's flags with the underline flag alone. This marks these
        // two texts as links, which onClick opens.
        center_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        consult_tip_textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        titile_left_imageview.setOnClickListener(this);
        titile_right_text.setOnClickListener(this);
        // The right title text still gets a click listener, but it is hidden, and onClick has no
        // case for its id.
        titile_right_text.setVisibility(View.GONE);
        titile_center_text.setText("立即申请");

        commit_btn.setOnClickListener(this);
        edit_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns red only when the trimmed name is non-empty and the trimmed
                // phone is exactly 11 characters. For example, name "  " gives gray, and name "Li"
                // with a 10-digit phone also gives gray. Only the background changes; the button
                // stays clickable.
                if (TextUtils.isEmpty(edit_name.getText().toString().trim()) || edit_phone.getText().toString().trim().length() != 11){
                    commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
                }else{
                    commit_btn.setBackgroundResource(R.drawable.bg_button_red);
                }
            }
        });

        // The length filter caps input at 11 characters, so the "== 11" checks mean the field is
        // full.
        edit_phone.setFilters(new InputFilter[] { StringUtils.emojiFilter(), new InputFilter.LengthFilter(11)});

        edit_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone field background by trimmed length: empty is normal, 1 to 10 is red, and
                // 11 is green.
                if (edit_phone.getText().toString().trim().length() == 0){
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_normal_bg);
                }else if (edit_phone.getText().toString().trim().length() < 11) {
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_red_bg);
                }else{
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_green_bg);
                }

                // Repeats the name watcher's rule, so the button colour is right whichever field
                // changed last.
                if (TextUtils.isEmpty(edit_name.getText().toString().trim()) || edit_phone.getText().toString().trim().length() != 11){
                    commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
                }else{
                    commit_btn.setBackgroundResource(R.drawable.bg_button_red);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        // requestWindowFeature must run before any content is set on the window, or it throws.
        // This relies on the layout id being requested ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_apply_for;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        Bundle mBundle = null;
        switch (view.getId()) {
            // The left dialog button ("give up") closes the screen. The right one ("keep filling
            // in") does nothing here.
            case R.id.titile_left_imageview:
                UIUtil.showCommTipDialog(this, "资料尚未填写完整，确定要离开吗？", "放弃申请", "继续填写", new CommDialogClickListener() {
                    @Override
                    public void setRightClick() {

                    }

                    @Override
                    public void setLeftClick() {
                        AppContext.getInstance().finishCurrentActivity(ApplyForActivity.this);
                    }
                });
                break;
            case R.id.consult_tip_textView:
                mBundle = new Bundle();
                mBundle.putString("url", "http://app.sample-host.example/wap/#!/agreement?device=android");
                AppContext.getInstance().intentJump(this, WebViewActivity.class,
                        mBundle);
                break;
            case R.id.center_text:
                mBundle = new Bundle();
                mBundle.putString("url", "http://app.sample-host.example/wap/#!/privacy?device=android");
                AppContext.getInstance().intentJump(this, WebViewActivity.class,
                        mBundle);
                break;
            case R.id.commit_btn:
                // isFastDoubleClick filters rapid repeated taps, so one tap sends at most one
                // submission.
                if (!UIUtil.isFastDoubleClick()){
                    checkedEditResult();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here. The 11-character rule changes just the button colour, so a
     * shorter non-empty phone still reaches the request.
     */
    private void checkedEditResult(){
        if (TextUtils.isEmpty(edit_name.getText().toString().trim())){
            UIUtil.ToastMessage(this, "姓名为空");
        }else if (TextUtils.isEmpty(edit_phone.getText().toString().trim())){
            UIUtil.ToastMessage(this, "手机号为空");
        }else{
            User user = AppContext.getInstance().getUserInfo();
            // Without a logged-in user that has a user_name, the login screen opens and nothing is
            // sent. The form text stays in place.
            if (user == null || TextUtils.isEmpty(user.getUser_name())){
                AppContext.getInstance().intentJump(this, LoginActivity.class);
            }else {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", edit_phone.getText().toString().trim());
                params.put("schoolId", schoolId);
                params.put("name", edit_name.getText().toString().trim());
                commmitData(params);
            }
        }
    }

    /**
     * Returns early with a toast when there is no network. Otherwise it wraps the raw JSON API in
     * JsonWarpperApi, which parses the response into ApplyForBean and reports back through the
     * callback.
     */
    private void commmitData(Map<String, String> params){
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        IApi<JSONObject> api = new ApiCommitApplyFor(params);
        JsonWarpperApi<ApplyForBean> warpperApi = new JsonWarpperApi<>(api);
        Callback<ApplyForBean> callback = new Callback<ApplyForBean>() {

            @Override
            public void onUIResult(RootResult<ApplyForBean> data) {
                // On success, a single-button tip dialog confirms submission. On failure, a toast
                // appears only if the server sent an error message, so a failure without one shows
                // nothing.
                if (data.mSuccess == IApi.SUCCESS){
                    UIUtil.showCommSingleTipDialog(ApplyForActivity.this, "您的申请已提交，我们将尽快与您取得联系。进入<我的申请>可查询进度^O^");
                }else if (!TextUtils.isEmpty(data.mErrorMsg)){
                    UIUtil.ToastMessage(ApplyForActivity.this, data.mErrorMsg);
                }
            }

            @Override
            public void onUIError(int errorCode, String errorMsg) {
                UIUtil.ToastMessage(ApplyForActivity.this, errorMsg);
            }

        };
        warpperApi.excute(callback, ApplyForBean.class);
    }
}
