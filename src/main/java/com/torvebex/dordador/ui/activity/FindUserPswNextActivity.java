/*
 * Runs the second step of password recovery. It takes the phone and code passed in the intent
 * extras, checks the new password typed twice, and sends phone, code and both passwords through
 * ApiUpdataUserPassword. phone and code are written in initViewsAndEvents and read in commit, so
 * commit depends on that setup having run. On success it closes the login screens, the first
 * recovery step and itself.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppManager;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiUpdataUserPassword;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.FindPassWordBean;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

public class FindUserPswNextActivity extends BaseActivity implements View.OnClickListener  {

    @InjectView(R.id.comm_layout_title)
    RelativeLayout comm_layout_title;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;

    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;

    @InjectView(R.id.edit_psw_agin)
    EditText edit_psw_agin;

    @InjectView(R.id.btn_commit)
    Button btn_commit;

    @InjectView(R.id.edit_new_psw)
    EditText edit_new_psw;
    private FindPassWordBean findPassWordBean;
    /**
     * Read from the "phone" extra set by FindUserPswActivity. It stays null if the activity was
     * started without extras.
     */
    private String phone;
    /**
     * Read from the "code" extra. Like phone, it stays null when no extras were supplied, and is
     * sent as-is in commit.
     */
    private String code;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_psw_next;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initViewsAndEvents() {

        comm_layout_title.setBackgroundDrawable(null);
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_login_close);
        btn_commit.setOnClickListener(this);

        // Only reads the extras when a bundle is present, so a start without extras leaves phone
        // and code null instead of failing here.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titile_left_imageview:
                AppContext.getInstance().finishCurrentActivity(this);
                break;
            case R.id.titile_right_imageview:
                // The close icon finishes LoginActivity, UserLoginActivity and
                // FindUserPswActivity, each only when AppManager holds it, then finishes this
                // screen.
                if(AppManager.getAppManager().getActivity(LoginActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                }
                if(AppManager.getAppManager().getActivity(UserLoginActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(UserLoginActivity.class);
                }
                if(AppManager.getAppManager().getActivity(FindUserPswActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(FindUserPswActivity.class);
                }
                AppContext.getInstance().finishCurrentActivity(this);
                break;
            case R.id.btn_commit:
                // Checks stop at the first failure, and every length is taken after trimming. For
                // example, new "abc" fails the 6-character minimum before the second field is
                // looked at. " abcdef " trims to 6 and passes. "abcdef" with "abcdeg" passes both
                // length checks but fails the equality check.
                if (TextUtils.isEmpty(edit_new_psw.getText().toString().trim()))
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                else if ( edit_new_psw.getText().toString().trim().length() < 6)
                    Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show();
                else if (  TextUtils.isEmpty(edit_psw_agin.getText().toString().trim()))
                    Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                else if ( edit_psw_agin.getText().toString().trim().length() < 6)
                    Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show();
                else if (!edit_new_psw.getText().toString().trim().equals(edit_psw_agin.getText().toString().trim()))
                    Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                else {
                    // The network check comes last, after all input checks have passed.
                    if(!NetUtil.isNetworkConnected(this)) {
                        Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
                    } else {
                        commit( edit_new_psw.getText().toString().trim(), edit_psw_agin.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Checks connectivity once more, then sends the stored phone and code with both trimmed
     * passwords. By this point onClick has already made the two passwords equal.
     */
    private void commit(String newPsd, String newPsdAgin) {
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            IApi<JSONObject> api = new ApiUpdataUserPassword(phone, code, newPsd, newPsdAgin);
            JsonWarpperApi<FindPassWordBean> warpperApi = new JsonWarpperApi<FindPassWordBean>(api);
            Callback<FindPassWordBean> callBack = new Callback<FindPassWordBean>() {
                @Override
                public void onUIResult(RootResult<FindPassWordBean> data) {
                    // On success it clears the same screens that the close icon clears, so the
                    // user does not land back on a login or recovery screen.
                    if (data.mSuccess == IApi.SUCCESS) {
                        if(AppManager.getAppManager().getActivity(LoginActivity.class) != null) {
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                        }
                        if(AppManager.getAppManager().getActivity(UserLoginActivity.class) != null) {
                            AppManager.getAppManager().finishActivity(UserLoginActivity.class);
                        }
                        if(AppManager.getAppManager().getActivity(FindUserPswActivity.class) != null) {
                            AppManager.getAppManager().finishActivity(FindUserPswActivity.class);
                        }
                        AppContext.getInstance().finishCurrentActivity(FindUserPswNextActivity.this);
                    } else {
                        // When the server reports failure without a message, nothing is shown and
                        // the screen stays open.
                        if (!TextUtils.isEmpty(data.mErrorMsg)) {
                            UIUtil.ToastMessage(FindUserPswNextActivity.this, data.mErrorMsg);
                        }
                    }
                }
                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Unlike the first step, request errors show the errorMsg text directly rather
                    // than building a message from errorCode.
                    UIUtil.ToastMessage(FindUserPswNextActivity.this, errorMsg);
                }
            };
            warpperApi.excute(callBack, FindPassWordBean.class);
        }
    }


}
