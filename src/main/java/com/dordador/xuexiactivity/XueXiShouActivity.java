/*
 * Shows the learning-level screen, with six round progress views of which only the first two show
 * real progress. Creation first starts the login screen if the user is not logged in, then wires
 * clicks and fills progress from scores held statically in MainApplication. It also binds
 * AIMPService and publishes it through Config.service. Levels 1 and 2 open GradeActivity with a
 * grade extra, or the login screen again if still logged out. Levels 3 to 6 only show a popup that
 * closes itself after one second. Progress is recomputed whenever the activity restarts.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.Config;
import com.dordador.basis.MainApplication;
import com.dordador.dengluActivity.DengluActivity;
import com.dordador.service.AIMPService;
import com.dordador.view.RoundProgressBar2;

import java.util.Timer;
import java.util.TimerTask;

public class XueXiShouActivity extends Activity implements View.OnClickListener{
	private RoundProgressBar2 mRoundProgressBar1,mRoundProgressBar2,mRoundProgressBar3,mRoundProgressBar4,mRoundProgressBar5,mRoundProgressBar6;
	private LinearLayout linear_top;
	/**
	 * Running totals for lessons 1 and 2, built with += in setJingdu, so they must be zero before
	 * each call.
	 */
	private int zong,zong2;
	private AIMPService aimpService;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xue_xi_shou);
		// Starting the login screen does not finish this activity, so init still runs and this
		// screen stays underneath.
		isDenglu();
		init();
	}

	private void isDenglu() {
		if(!MainApplication.isDenglu()){
		Intent intent = new Intent(this,DengluActivity.class);
		startActivity(intent);
		}
	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		mRoundProgressBar1 = (RoundProgressBar2) findViewById(R.id.roundProgressBar1);
		mRoundProgressBar2 = (RoundProgressBar2) findViewById(R.id.roundProgressBar2);
		mRoundProgressBar3 = (RoundProgressBar2) findViewById(R.id.roundProgressBar3);
		mRoundProgressBar4 = (RoundProgressBar2) findViewById(R.id.roundProgressBar4);
		mRoundProgressBar5 = (RoundProgressBar2) findViewById(R.id.roundProgressBar5);
		mRoundProgressBar6 = (RoundProgressBar2) findViewById(R.id.roundProgressBar6);
		mRoundProgressBar1.setOnClickListener(this);
		mRoundProgressBar2.setOnClickListener(this);
		mRoundProgressBar3.setOnClickListener(this);
		mRoundProgressBar4.setOnClickListener(this);
		mRoundProgressBar5.setOnClickListener(this);
		mRoundProgressBar6.setOnClickListener(this);
		setJingdu();
		// zong is the sum of ten lesson averages, so dividing by 10 gives their mean; if every
		// lesson averages 80, zong is 800 and the bar shows 80. Integer division drops any
		// fraction.
		mRoundProgressBar1.setProgress(zong/10);
		mRoundProgressBar2.setProgress(zong2/10);
		
		Log.v("TAG", "绑定服务---前---》");
		Intent intent = new Intent(this,AIMPService.class);
		Log.v("TAG", "绑定服务---前---》");
		// BIND_AUTO_CREATE starts the service if it is not running; this binding is released in
		// onDestroy with the same conn.
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
		Log.v("TAG", "绑定服务---后---》");
	}
	

	@Override
	public void onClick(View v) {
		// Built for every click but only sent for levels 1 and 2, with the grade passed as a
		// String.
		Intent intent = new Intent(this,GradeActivity.class);
		switch (v.getId()) {
		case R.id.linear_top://返回键
			finish();
			break;
		case R.id.roundProgressBar1:
			if(!MainApplication.isDenglu()){
				Intent intent2 = new Intent(this,DengluActivity.class);
				startActivity(intent2);
			}else{
			intent.putExtra("grade","1");
			startActivity(intent);
			Log.v("TAG", "您点击了    等级1");
			}
			break;
		case R.id.roundProgressBar2:
			if(!MainApplication.isDenglu()){
				Intent intent2 = new Intent(this,DengluActivity.class);
				startActivity(intent2);
			}else{
			intent.putExtra("grade","2");
			startActivity(intent);
			Log.v("TAG", "您点击了    等级1");
			}
			break;
		case R.id.roundProgressBar3:
			// Levels 3 to 6 only show the short popup and open nothing.
			dialog("x暂未开放");
			Log.v("TAG", "您点击了    等级3");
			break;
		case R.id.roundProgressBar4:
			Log.v("TAG", "您点击了    等级4");
			dialog("x暂未开放");
			break;
		case R.id.roundProgressBar5:
			Log.v("TAG", "您点击了    等级5");
			dialog("x暂未开放");
			break;
		case R.id.roundProgressBar6:
			Log.v("TAG", "您点击了    等级6");
			dialog("x暂未开放");
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// Pairs with the bindService call in init, which runs on every creation, so conn is always
		// bound here.
		unbindService(conn);
		super.onDestroy();
	}

	// 需要创建一个ServiceConnection变量用来监听连接服务的各种状态
	public ServiceConnection conn = new ServiceConnection() {
		// 当与服务断开连接时的调用的方法
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.v("TAG", "没有拿到服务------");
		}

		// 当连接上服务的时候调用的方法
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.v("TAG", "拿到服务------");
			// 服务通讯实例的调用方法
			aimpService = ((AIMPService.AIMPBinder) service).getService();
			Config.service = aimpService;
		}
	};
	private void setJingdu() {
		
		// Both switches use the constant 1 and have no break until case 10, so every case from 1
		// to 10 runs and all ten lessons are added. Each term averages four score fields (_1, _2,
		// _4, _5), for example 70, 80, 90 and 100 give 340/4 = 85.
		switch (1) {
		case 1:
			switch (1) {//第一课
			case 1://第一题
				zong+=(MainApplication.A1_1_1+MainApplication.A1_1_2+MainApplication.A1_1_4+MainApplication.A1_1_5)/4;
			case 2:
				zong+=(MainApplication.A1_2_1+MainApplication.A1_2_2+MainApplication.A1_2_4+MainApplication.A1_2_5)/4;
			case 3:
				zong+=(MainApplication.A1_3_1+MainApplication.A1_3_2+MainApplication.A1_3_4+MainApplication.A1_3_5)/4;
			case 4:
				zong+=(MainApplication.A1_4_1+MainApplication.A1_4_2+MainApplication.A1_4_4+MainApplication.A1_4_5)/4;
			case 5:
				zong+=(MainApplication.A1_5_1+MainApplication.A1_5_2+MainApplication.A1_5_4+MainApplication.A1_5_5)/4;
			case 6:
				zong+=(MainApplication.A1_6_1+MainApplication.A1_6_2+MainApplication.A1_6_4+MainApplication.A1_6_5)/4;
			case 7:
				zong+=(MainApplication.A1_7_1+MainApplication.A1_7_2+MainApplication.A1_7_4+MainApplication.A1_7_5)/4;
			case 8:
				zong+=(MainApplication.A1_8_1+MainApplication.A1_8_2+MainApplication.A1_8_4+MainApplication.A1_8_5)/4;
			case 9:
				zong+=(MainApplication.A1_9_1+MainApplication.A1_9_2+MainApplication.A1_9_4+MainApplication.A1_9_5)/4;
			case 10:
				zong+=(MainApplication.A1_10_1+MainApplication.A1_10_2+MainApplication.A1_10_4+MainApplication.A1_10_5)/4;
				break;
			}
		case 2:
		}
		// Same fall-through pattern for lessons 11 to 20, summed into zong2.
		switch (1) {//第二课
		case 1://第一题
			zong2+=(MainApplication.A2_11_1+MainApplication.A2_11_2+MainApplication.A2_11_4+MainApplication.A2_11_5)/4;
		case 2:
			zong2+=(MainApplication.A2_12_1+MainApplication.A2_12_2+MainApplication.A2_12_4+MainApplication.A2_12_5)/4;
		case 3:
			zong2+=(MainApplication.A2_13_1+MainApplication.A2_13_2+MainApplication.A2_13_4+MainApplication.A2_13_5)/4;
		case 4:
			zong2+=(MainApplication.A2_14_1+MainApplication.A2_14_2+MainApplication.A2_14_4+MainApplication.A2_14_5)/4;
		case 5:
			zong2+=(MainApplication.A2_15_1+MainApplication.A2_15_2+MainApplication.A2_15_4+MainApplication.A2_15_5)/4;
		case 6:
			zong2+=(MainApplication.A2_16_1+MainApplication.A2_16_2+MainApplication.A2_16_4+MainApplication.A2_16_5)/4;
		case 7:
			zong2+=(MainApplication.A2_17_1+MainApplication.A2_17_2+MainApplication.A2_17_4+MainApplication.A2_17_5)/4;
		case 8:
			zong2+=(MainApplication.A2_18_1+MainApplication.A2_18_2+MainApplication.A2_18_4+MainApplication.A2_18_5)/4;
		case 9:
			zong2+=(MainApplication.A2_19_1+MainApplication.A2_19_2+MainApplication.A2_19_4+MainApplication.A2_19_5)/4;
		case 10:
			zong2+=(MainApplication.A2_20_1+MainApplication.A2_20_2+MainApplication.A2_20_4+MainApplication.A2_20_5)/4;
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		//更新百分比
		zong = 0;
		zong2 = 0;
		setJingdu();
		mRoundProgressBar1.setProgress(zong/10);
		mRoundProgressBar2.setProgress(zong2/10);
	}

	//弹窗
	public void dialog(String mess){
		// Builds a popup from the toast_view layout, with the message placed in its TextView, and
		// closes it automatically.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View inflate = LayoutInflater.from(XueXiShouActivity.this).inflate(R.layout.toast_view, null);
		TextView textview_toast = (TextView) inflate.findViewById(R.id.textview_toast);
		textview_toast.setText(mess);
		builder.setView(inflate);
		
		final Dialog dialog = builder.create();
		dialog.show();
		timer1(dialog);
	}
	
	/**
	 * 定时器，一秒后关闭弹窗
	 */
	public static void timer1(final Dialog dialog){
		// Each call creates its own Timer thread; cancelling it inside the task after the dialog
		// is cancelled lets that thread end once the single 1000 ms task has run.
		final Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				 dialog.cancel();
				 t.cancel();
			}
		}, 1000);
	}
}
