/*
 * Splash screen that stores device identifiers if they are not stored yet. After a 5000 ms delay
 * it opens either the guide or the main screen and finishes itself. The choice uses
 * AppStartData.getAppStartData: 0 opens GuideViewActivity and then saves 0, and any other value
 * opens MainActivity.
 */
package com.torvebex.dordador.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.sharedprf.AppStartData;

public class SplashScreen extends BaseActivity {

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_splash;
	}
	
	@Override
	protected void initViewsAndEvents() {
		preferencesSetting();
		startActivity();
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
		
	}
	
	private void startActivity(){
		
		// The Handler posts to the thread running initViewsAndEvents, and the runnable still runs
		// if the user leaves during the 5-second wait.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				AppStartData data = new AppStartData(SplashScreen.this);
				int dataNumericValue = data.getAppStartData();
				
				if(dataNumericValue == 0){
					redirectToGuidView();
					data.saveAppStartData(0);
				}else{
					redirectToMain();
				}
			}
		}, 5000);
	}
	
	protected void redirectToGuidView(){
		Intent intent = new Intent(this, GuideViewActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen, so Back from the next screen does not return to it.
		finish();
	}
	
	protected void redirectToMain(){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * preferencesSetting 保存设备的标识
	**/
	private void preferencesSetting(){
		// The identifiers are written only while app_key is missing or empty,
		// so they are computed once.
		SharedPreferences pre = getSharedPreferences("setting", MODE_PRIVATE);
		
		// A missing app_key reads as the default "", so the identifiers are written on the first
		// launch and whenever the stored key is empty.
		if(pre.getString("app_key", "") == null || "".equals(pre.getString("app_key", ""))){
			SharedPreferences.Editor editor = pre.edit();
					
			editor.putString("mac", AppContext.getInstance().getLocalMacAddress(this));
			editor.putString("app_key", AppContext.getInstance().get_app_key(this));
			// commit writes synchronously, so the values are saved before the delayed redirect
			// runs.
			editor.commit();
		}
    	   
	}

}
