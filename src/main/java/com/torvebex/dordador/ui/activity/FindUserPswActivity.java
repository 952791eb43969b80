/*
 * Runs the first step of password recovery. The user enters a phone number, requests a
 * verification code through ApiGetCode, and then moves to FindUserPswNextActivity with the phone
 * and code in a Bundle. initViewsAndEvents wires the click handlers, the 60-second resend timer
 * and the phone-length colour hint onto the injected views, so those fields must already be set
 * when it runs. onClick sends each tap to close, resend or continue. onDestroy cancels the shared
 * timer.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.AppManager;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiGetCode;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.GetCodeBean;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

public class FindUserPswActivity extends BaseActivity  implements View.OnClickListener  {

    @InjectView(R.id.comm_layout_title)
    RelativeLayout comm_layout_title;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;

    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;

    @InjectView(R.id.get_code_text)
    TextView get_code_text;

    @InjectView(R.id.btn_next)
    Button btn_next;

    @InjectView(R.id.edit_user_name)
    EditText edit_user_name;

    @InjectView(R.id.edit_code)
    EditText edit_code;


    /**
     * Created in initViewsAndEvents and started by each accepted code request. It is cancelled and
     * set to null in onDestroy.
     */
    CountDownTimer timer;
    /**
     * Set from a successful code response in getCode's callback. It is not read anywhere in this
     * class.
     */
    private GetCodeBean codeBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_psw;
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

        // Clears the title bar background. The right image is then set to the close icon.
        comm_layout_title.setBackgroundDrawable(null);
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_login_close);
        get_code_text.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        // Counts down 60000 ms in 1000 ms steps. For example, a tick with 59999 ms left gives
        // 59999 / 1000 = 59, so the label reads "(59s)".
        timer = new CountDownTimer(60000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the label disabled on every tick, so a new request cannot start until
                // onFinish enables it again.
                if(get_code_text != null) {
                    get_code_text.setText("(" + millisUntilFinished / 1000 + "s)重新获取");
                    get_code_text.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                get_code_text.setText("获取验证码");
                get_code_text.setEnabled(true);
            }
        };

        edit_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the code link red only when the trimmed text is exactly 11 characters. For
                // example, " 12345678901 " trims to 11 characters and turns red, while 10 or 12
                // characters fall back to the grey colour.
                if(edit_user_name.getText().toString().trim().length() == 11) {
                    get_code_text.setTextColor(getResources().getColor(R.color.comm_red_navigation_color));
                } else {
                    get_code_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titile_left_imageview:
                // The back arrow closes only this screen.
                AppContext.getInstance().finishCurrentActivity(this);
                break;
            case R.id.titile_right_imageview:
                // The close icon leaves the whole login flow. It finishes LoginActivity and
                // UserLoginActivity only when AppManager currently holds them, then finishes this
                // screen.
                if(AppManager.getAppManager().getActivity(LoginActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                }
                if(AppManager.getAppManager().getActivity(UserLoginActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(UserLoginActivity.class);
                }
                AppContext.getInstance().finishCurrentActivity(this);
                break;
            case R.id.get_code_text:
                // Checks run in order: empty phone, then a trimmed length other than 11, then
                // network. Only when all three pass does the countdown start and the request go
                // out.
                if (TextUtils.isEmpty(edit_user_name.getText().toString().trim())) {
                    UIUtil.ToastMessage(this , "手机号为空");
                } else if (edit_user_name.getText().toString().trim().length() != 11) {
                    UIUtil.ToastMessage(this , "请输入正确的手机号");
                } else {
                    if(!NetUtil.isNetworkConnected(this)) {
                        UIUtil.ToastMessage(this, R.string.network_not_connected);
                    } else {
                        // The timer starts before the request is made, so the link is disabled
                        // even while the request is still in flight.
                        timer.start();
                        getCode( edit_user_name.getText().toString().trim());
                    }
                }
                break;
            case R.id.btn_next:
                // Same phone checks as the code request, plus a non-empty code. The code itself is
                // not checked here; it travels with the phone to the next screen, which sends both
                // in the password update.
                if (TextUtils.isEmpty( edit_user_name.getText().toString().trim()))
                    UIUtil.ToastMessage(this, "手机号为空");
                else if  ( edit_user_name.getText().toString().trim().length() != 11)
                    UIUtil.ToastMessage(this, "请输入正确的手机号");
                else if ( TextUtils.isEmpty(edit_code.getText().toString().trim()))
                    UIUtil.ToastMessage(this, "验证码为空");
                else {
                    // Uses the keys "phone" and "code", which FindUserPswNextActivity reads back
                    // from its extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",edit_user_name.getText().toString().trim());
                    bundle.putString("code",edit_code.getText().toString().trim());
                    AppContext.getInstance().intentJump(this,FindUserPswNextActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, so they do not touch the code link
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Checks connectivity again, so a call that skips onClick's check still shows a toast instead
     * of sending. Otherwise it wraps ApiGetCode in JsonWarpperApi and hands over a callback for
     * the GetCodeBean result.
     */
    private void getCode(String phone) {
        if (!NetUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            IApi<JSONObject> api = new ApiGetCode( phone);
            JsonWarpperApi<GetCodeBean> warpperApi = new JsonWarpperApi<GetCodeBean>(api);
            Callback<GetCodeBean> callback = new Callback<GetCodeBean>(){

                @Override
                public void onUIResult(RootResult<GetCodeBean> data) {
                    // Success is decided by comparing mSuccess with IApi.SUCCESS. Any other value
                    // counts as failure.
                    if(data.mSuccess == IApi.SUCCESS) {
                        codeBean = data.mData;
                    } else {
                        // On failure the server's message is shown only when it is non-empty;
                        // otherwise nothing is shown.
                        if(!TextUtils.isEmpty(data.mErrorMsg)) {
                            UIUtil.ToastMessage(FindUserPswActivity.this, data.mErrorMsg);
                        }
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Request-level errors are turned into a toast through AppException.http using
                    // only the error code; errorMsg is not used.
                    AppException.http(errorCode).makeToast(FindUserPswActivity.this);
                }
            };
            // Passes GetCodeBean.class together with the callback, matching the type carried in
            // the RootResult that onUIResult receives.
            warpperApi.excute(callback, GetCodeBean.class);
        }
    }
}
