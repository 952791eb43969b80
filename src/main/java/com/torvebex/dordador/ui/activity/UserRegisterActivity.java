/*
 * Runs the registration screen: phone, SMS verification code and password. initViewsAndEvents
 * caches the AppContext, registers this activity as click listener and builds a 60-second
 * CountDownTimer for the get-code label. A get-code tap validates the phone and network, starts
 * the timer and calls getCode. A register tap validates phone, code and password, then calls
 * commitResister. Its success callback stores registerBean before saveUserInfo saves a User and
 * finishes LoginActivity and this screen. onDestroy cancels the timer.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.AppManager;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCommitResiter;
import com.torvebex.dordador.api.iml.ApiGetCode;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.GetCodeBean;
import com.torvebex.dordador.bean.RegisterBean;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

/**
 * 注册
 */
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;//关闭
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;//标题
	@InjectView(R.id.btn_register)
	Button btn_register;//注册按钮
	@InjectView(R.id.edit_user_psw)
	EditText edit_user_psw;//密码
	@InjectView(R.id.edit_user_name)
	EditText edit_phone;//手机号
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;//返回
	@InjectView(R.id.edit_user_code)
	TextView edit_user_code; //验证码
	@InjectView(R.id.agree_xiuxn_text)
	TextView agree_xiuxn_text;//同意息讯守则
	@InjectView(R.id.comm_layout_title)
	RelativeLayout comm_layout_title;//标题栏
	@InjectView(R.id.get_code_text)
	TextView get_code_text;//获取验证吗
    /**
     * Built in initViewsAndEvents, started by each valid get-code tap, and cancelled and nulled in
     * onDestroy.
     */
    CountDownTimer timer;//调用倒计时，设置60秒后可再次获取验证
	/**
	 * Set from getApplication in initViewsAndEvents; saveUserInfo uses it, so that setup must have
	 * run before a registration result arrives.
	 */
	private AppContext appContext;
	private RegisterBean registerBean;//请求返回数据
	private GetCodeBean codeBean;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_register;
	}

    @Override
    protected void initViewsAndEvents() {
		appContext=(AppContext) getApplication();
        //标题栏背景色
    	comm_layout_title.setBackgroundDrawable(null);
        //返回和关闭
    	titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_login_close);
        edit_user_code.setOnClickListener(this);
        //注册按钮
        btn_register.setOnClickListener(this);
        //获取验证吗
        get_code_text.setOnClickListener(this);
        //用户协议
        agree_xiuxn_text.setOnClickListener(this);
        // Lasts 60000 ms with a tick every 1000 ms. Integer division drops the fraction: 45500 ms
        // left shows "(45s)". Each tick disables the label, so a disabled view ignores taps during
        // the countdown, and onFinish restores the text and enables it again.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onFinish() {
                get_code_text.setText("获取验证码");
                get_code_text.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                get_code_text.setText("(" + millisUntilFinished / 1000 + "s)重新获取");
                get_code_text.setEnabled(false);
            }
        } ;
    }

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.titile_left_imageview:
        //返回
            AppContext.getInstance().finishCurrentActivity(this);
            break;
    	case  R.id.titile_right_imageview:
          //关闭
    		if(  AppManager.getAppManager().getActivity(LoginActivity.class)!=null){
    			AppManager.getAppManager().finishActivity(LoginActivity.class);
    		}
        	AppManager.getAppManager().finishActivity(UserRegisterActivity.this);
        	break;
        case  R.id.get_code_text:
    	//获取验证码
            if (TextUtils.isEmpty(edit_phone.getText().toString().trim())){
                UIUtil.ToastMessage(UserRegisterActivity.this, "手机号为空");
            } else if (edit_phone.getText().toString().trim().length() != 11) {
                UIUtil.ToastMessage(UserRegisterActivity.this, "请输入正确的手机号");
            }else if (!NetUtil.isNetworkConnected(UserRegisterActivity.this)) {
                UIUtil.ToastMessage(UserRegisterActivity.this,R.string.network_not_connected);
            } else{
            // The countdown starts before the request is sent, so the label stays locked for the
            // full minute whatever the server answers.
            timer.start();
            getCode(edit_phone.getText().toString().trim());
            }
        	break;
        case  R.id.btn_register:
        //注册
            if (TextUtils.isEmpty(edit_phone.getText().toString().trim())){
                UIUtil.ToastMessage(UserRegisterActivity.this, "手机号为空");
            } else if (edit_phone.getText().toString().trim().length() != 11) {
                UIUtil.ToastMessage(UserRegisterActivity.this, "请输入正确的手机号");
            } else if (TextUtils.isEmpty(edit_user_code.getText().toString().trim())) {
                UIUtil.ToastMessage(UserRegisterActivity.this, "验证码为空");
            } else if (TextUtils.isEmpty(edit_user_psw.getText().toString().trim())) {
                UIUtil.ToastMessage(UserRegisterActivity.this, "密码为空");
            } else if (!(edit_user_psw.getText().toString().trim().length() >= 6)
                    || !(edit_user_psw.getText().toString().trim().length() <= 20)) {
                UIUtil.ToastMessage(UserRegisterActivity.this, "密码长度为6-20位");
            } else {
                commitResister(edit_phone.getText().toString().trim(),
                        edit_user_code.getText().toString().trim(),
                        edit_user_psw.getText().toString().trim());
            }
        	break;
        case R.id.agree_xiuxn_text:
        	// Passes the agreement page address to WebViewActivity under the Bundle key "url".
        	Bundle bundle = new Bundle();
			bundle.putString("url", "http://app.example/wap/#!/agreement?device=android");
			AppContext.getInstance().intentJump(this, WebViewActivity.class,bundle);
        	break;
    	}
	}
	
	  /**
     * 请求注册接口
     * @param phone
     * @param code
     * @param pws
     */
	private void commitResister(String phone, String code, String pws) {
		// Offline, the method toasts and returns before building the request.
		if (!NetUtil.isNetworkConnected(UserRegisterActivity.this)) {
			Toast.makeText(UserRegisterActivity.this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			return;
		}
		IApi<JSONObject> iApi = new ApiCommitResiter(phone, code, pws);
		JsonWarpperApi<RegisterBean> warpperApi = new JsonWarpperApi<RegisterBean>(iApi);
		Callback<RegisterBean> callBack = new Callback<RegisterBean>() {

			@Override
			public void onUIResult(RootResult<RegisterBean> data) {
				// On failure mErrorMsg is toasted whatever it holds, with no empty check.
				if (data.mSuccess == IApi.SUCCESS) {
					registerBean = data.mData;
					saveUserInfo();
				} else {
					UIUtil.ToastMessage(UserRegisterActivity.this,data.mErrorMsg);
				}
			}

			@Override
			public void onUIError(int errorCode, String errorMsg) {
				// The server's errorMsg is ignored; the toast is built from errorCode through
				// AppException.http.
				AppException.http(errorCode).makeToast(
						UserRegisterActivity.this);
			}
		};
		warpperApi.excute(callBack, RegisterBean.class);
	}

    /**
     * 保存用户信息
     */
	protected void saveUserInfo() {
		// A successful registration saves the current phone and password fields as the logged-in
		// User. When registerBean is null, user code and head image are left unset.
		User user = new User();
			user.setUser_name(edit_phone.getText().toString().trim());
			user.setUser_psd(edit_user_psw.getText().toString().trim());
			if(registerBean!=null){
				user.setUserCode(registerBean.userCode);
				user.setUser_head_image(registerBean.headImage);
		  }
		// Saves through the AppContext cached at setup rather than AppContext.getInstance.
		appContext.saveLoginInfo(user);
		if(  AppManager.getAppManager().getActivity(LoginActivity.class)!=null){
			// LoginActivity is finished first if AppManager has one, then this screen.
			AppManager.getAppManager().finishActivity(LoginActivity.class);
		}
		AppManager.getAppManager().finishActivity(UserRegisterActivity.this);
	}
	
	  /**
     * 请求获取验证码接口
     * @param phone
     */
	private void getCode(String phone) {
        // Repeats the network check already done by the click handler; if it fails here, the timer
        // is already running.
        if (!NetUtil.isNetworkConnected(UserRegisterActivity.this)) {
            Toast.makeText(UserRegisterActivity.this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        IApi<JSONObject> iApi = new ApiGetCode(phone);
        JsonWarpperApi<GetCodeBean> warpperApi = new JsonWarpperApi<GetCodeBean>(iApi);
        Callback<GetCodeBean> callBack = new Callback<GetCodeBean>() {

            @Override
            public void onUIResult(RootResult<GetCodeBean> data) {
                if (data.mSuccess == IApi.SUCCESS) {
                    codeBean = data.mData;
                } else {
                    UIUtil.ToastMessage(UserRegisterActivity.this,data.mErrorMsg);
                }
            }

            @Override
            public void onUIError(int errorCode, String errorMsg) {
                AppException.http(errorCode).makeToast(UserRegisterActivity.this);
            }
        };
        warpperApi.excute(callBack, GetCodeBean.class);
    }

	/**
	 * Cancelling stops pending ticks so the timer no longer updates get_code_text after the screen
	 * is gone. The null check covers a timer never created, and nulling it keeps cancel from
	 * running twice.
	 */
	@Override  
    protected void onDestroy() {  
        super.onDestroy();  
        //取消计时器  
        if(timer!= null){  
            timer.cancel();  
            timer = null;  
        }  
    }  
}
