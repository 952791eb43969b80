/*
 * Settings screen that fills the title bar, routes every settings row to one click handler, and
 * shows the logout row only when the current user info has a non-empty user name. onClick
 * dispatches by view id. The about, agreement and privacy rows open WebViewActivity with a url and
 * isShowRightImage false. The update row runs a version check, the share row opens the app's store
 * page when online, and the logout row opens a confirmation dialog. The switch only shows a toast
 * when turned on, and loadData does nothing.
 */
package com.torvebex.dordador.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.widget.SwitchButton;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
	//标题
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_right_imageview)
	ImageView titile_right_imageview;
	@InjectView(R.id.exit_login_layout)
	RelativeLayout exit_login_layout;
	@InjectView(R.id.share_layout)
	RelativeLayout share_layout;
	@InjectView(R.id.app_layout)
	RelativeLayout app_layout;
	@InjectView(R.id.secrect_layout)
	RelativeLayout secrect_layout;
	@InjectView(R.id.soft_layout)
	RelativeLayout soft_layout;
	@InjectView(R.id.updata_layout)
	RelativeLayout updata_layout;
	@InjectView(R.id.about_layout)
	RelativeLayout about_layout;
	@InjectView(R.id.switchButton)
	SwitchButton switchButton;
	
	private AppContext appContext;
	@Override
	protected int getContentViewLayoutID() {
		
		return R.layout.activity_setting;
	}

	@Override
	protected void initViewsAndEvents() {
		appContext = (AppContext) getApplication();
		initView();
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected View getLoadingTargetView() {
		// Returns null, so BaseActivity is given no view to use as a loading target.
		return null;
	}

	private void initView(){
		titile_center_text.setText("设置");
		titile_left_imageview.setImageResource(R.drawable.ic_common_back);
		titile_right_imageview.setVisibility(View.GONE);
		titile_left_imageview.setOnClickListener(this);
		
		
		about_layout.setOnClickListener(this);
		updata_layout.setOnClickListener(this);
		soft_layout.setOnClickListener(this);
		secrect_layout.setOnClickListener(this);
		app_layout.setOnClickListener(this);
		share_layout.setOnClickListener(this);
		exit_login_layout.setOnClickListener(this);
		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Reads the state from the button rather than the isChecked argument; turning the
				// switch off shows nothing, and no setting is stored here.
				if(buttonView.isChecked())Toast.makeText(SettingActivity.this, "接收消息", Toast.LENGTH_SHORT).show();
				
			}
		});
		
		// Example: with no user info, or with a user name that is null or empty, the logout row is
		// hidden.
		if(AppContext.getInstance().getUserInfo() != null && !TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())){
			exit_login_layout.setVisibility(View.VISIBLE);
		}else exit_login_layout.setVisibility(View.GONE);
		
	}
	@Override
	public void onClick(View v) {
		// Shared by the web-page cases, each of which assigns a new Bundle before filling it.
		Bundle b ;
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			appContext.finishCurrentActivity(this);
			break;
		case R.id.about_layout:
			 b = new Bundle();  
			 b.putString("url", "http://app.studyapp.example/wap/#!/about?device=android");
			 b.putBoolean("isShowRightImage", false);
			 appContext.intentJump(this, WebViewActivity.class,b);
			 break;
		case R.id.updata_layout:
			AppContext.getInstance().checkVersion(this,false);
			 break;
		case R.id.soft_layout:
			 b = new Bundle();  
			 b.putBoolean("isShowRightImage", false);
			 b.putString("url", "http://app.studyapp.example/wap/#!/agreement?device=android");
			 appContext.intentJump(this, WebViewActivity.class,b);
			 break;
		case R.id.secrect_layout:
			 b = new Bundle();  
			 b.putBoolean("isShowRightImage", false);
			 b.putString("url", "http://app.studyapp.example/wap/#!/privacy?device=android");
			 appContext.intentJump(this, WebViewActivity.class,b);
			 break;
		// This row and secrect_layout open the same privacy page.
		case R.id.app_layout://隐私
			 b = new Bundle();  
			 b.putBoolean("isShowRightImage", false);
			 b.putString("url", "http://app.studyapp.example/wap/#!/privacy?device=android");
			 appContext.intentJump(this, WebViewActivity.class,b);
			 break;
		case R.id.share_layout:
			 if(NetUtil.isNetworkConnected(this)){
				 try {
					 Uri uri = Uri.parse("market://details?id=" +getPackageName());
					 Intent localIntent = new Intent("android.intent.action.VIEW", uri);
					 // FLAG_ACTIVITY_NEW_TASK starts the store screen in a new task.
					 localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 startActivity(localIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 else Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			 break;
		case R.id.exit_login_layout:
			// Logging out happens only through this dialog; the click itself changes no state.
			UIUtil.showAppExitDialog(this, "退出登录", R.string.sure, R.string.cancel,exit_login_layout);
			break;
		default:
			break;
		}
		
	}

}
