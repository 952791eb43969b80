/*
 * Runs the phone-and-password login screen. initViewsAndEvents makes the activity the click
 * listener for back, close, login and forgot-password, and onClick dispatches on the view id. A
 * login tap validates the trimmed phone and password and filters fast repeat taps. It then calls
 * commitLogin, which checks the network, wraps ApiCommitLogin in a JsonWarpperApi and executes it
 * with a Callback. On success the callback stores the response in loginBean before calling
 * saveUserInfo, which saves a User through AppContext and finishes LoginActivity and this screen.
 */
package com.torvebex.dordador.ui.activity;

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
import com.torvebex.dordador.api.iml.ApiCommitLogin;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.LoginBean;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

/**
 * 登录
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener{
     @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;//关闭
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;//标题
    @InjectView(R.id.btn_login)
    Button btn_login;//登录按钮
    
    @InjectView(R.id.edit_user_psw)
    EditText edit_user_psw;//密码
    @InjectView(R.id.edit_user_name)
    EditText edit_user_name;//帐号
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;//返回
    @InjectView(R.id.comm_layout_title)
    RelativeLayout comm_layout_title;//标题
    @InjectView(R.id.forget_psw)
    TextView forget_psw;//忘记密码
    
    /**
     * Written only in the success branch of the login callback, just before saveUserInfo reads it;
     * stays null if the response carried no data.
     */
    private LoginBean  loginBean;//请求返回数据
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_login;
    }
    

    /**
     * Clears the shared title bar background and gives the right title icon the close image; the
     * title text is left as the layout sets it.
     */
    @Override
    protected void initViewsAndEvents() {
      //标题栏背景色
        comm_layout_title.setBackgroundDrawable(null);
       //返回和关闭
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_login_close);
        
        
        //登录按钮
        btn_login.setOnClickListener(this);
        forget_psw.setOnClickListener(this);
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
        // Ids without a case here, such as the text fields, fall through and do nothing.
        switch (view.getId()) {
        case R.id.btn_login:
            //登录
            if (TextUtils.isEmpty(edit_user_name.getText().toString().trim())){
                UIUtil.ToastMessage(UserLoginActivity.this, "手机号为空");
            } else if (edit_user_name.getText().toString().trim().length() != 11) {
                UIUtil.ToastMessage(UserLoginActivity.this, "请输入正确的手机号");
            } else if (TextUtils.isEmpty(edit_user_psw.getText().toString().trim())) {
                UIUtil.ToastMessage(UserLoginActivity.this, "密码为空");
            } else if (!(edit_user_psw.getText().toString().trim().length() >= 6)
                    || !(edit_user_psw.getText().toString().trim().length() <= 20)) {
                UIUtil.ToastMessage(UserLoginActivity.this, "密码长度为6-20位");
            } else {
                // The request is sent only when UIUtil.isFastDoubleClick() returns false;
                // otherwise the tap is dropped without any message.
                if (!UIUtil.isFastDoubleClick()) {
                    commitLogin(edit_user_name.getText().toString().trim(),edit_user_psw.getText().toString().trim());
                }
            }
            break;
        case R.id.titile_left_imageview:
            //返回
            AppContext.getInstance().finishCurrentActivity(this);
            break;
        case R.id.forget_psw:
            //忘记登录密码
            AppContext.getInstance().intentJump(this, FindUserPswActivity.class);
            break;
        case  R.id.titile_right_imageview:
            //关闭
            if(  AppManager.getAppManager().getActivity(LoginActivity.class)!=null){
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }
            AppManager.getAppManager().finishActivity(UserLoginActivity.this);
            break;
        }
    }
    
    
    /**
     * 请求登录接口
     * @param phone
     * @param pws
     */
    private void commitLogin(String phone, String pws) {
        // Offline, the method shows the network string and returns before any API object is built.
        if (!NetUtil.isNetworkConnected(UserLoginActivity.this)) {
            Toast.makeText(UserLoginActivity.this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        IApi<JSONObject> iApi = new ApiCommitLogin(phone, pws);
        JsonWarpperApi<LoginBean> warpperApi = new JsonWarpperApi<LoginBean>(iApi);
        Callback<LoginBean> callBack = new Callback<LoginBean>() {

            @Override
            public void onUIResult(RootResult<LoginBean> data) {
                // Any exception while handling the result, including one thrown inside
                // saveUserInfo, is caught and printed. In that case the success toast has already
                // shown but the screen stays open.
                try {
                    if (data.mSuccess == IApi.SUCCESS) {
                        loginBean = data.mData;//登陆信息
                        UIUtil.ToastMessage(UserLoginActivity.this,"登录成功");
                        saveUserInfo();
                    } else {
                        // A failed result with an empty or null error message shows nothing.
                        if (!TextUtils.isEmpty(data.mErrorMsg)) {
                            UIUtil.ToastMessage(UserLoginActivity.this,data.mErrorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUIError(int errorCode, String errorMsg) {
                // The error code is not used; only the supplied message is toasted.
                UIUtil.ToastMessage(UserLoginActivity.this, errorMsg);
            }
        };
        warpperApi.excute(callBack, LoginBean.class);
    }
    
    
    
    
    /**
     * 保存用户信息
     */
    protected void saveUserInfo() {
        // Reads the text fields again at save time, so the saved name and password are whatever
        // the fields hold now, trimmed.
        User user = new User();
            user.setUser_name(edit_user_name.getText().toString().trim());
            user.setUser_psd(edit_user_psw.getText().toString().trim());
            // A null loginBean still saves a User, just without user code or head image.
            if(loginBean!=null){
                user.setUserCode(loginBean.userCode);
                user.setUser_head_image(loginBean.headImage);
          }
        AppContext.getInstance().saveLoginInfo(user);
        // Same finishing order as the close button: LoginActivity first if present, then this
        // screen.
        if(  AppManager.getAppManager().getActivity(LoginActivity.class)!=null){
            AppManager.getAppManager().finishActivity(LoginActivity.class);
        }
        AppManager.getAppManager().finishActivity(UserLoginActivity.this);
    }
}
