/*
 * Serves as the "more" menu: each row opens another screen, except the share row, which sends a
 * plain-text share through the system chooser, and the logout text. The class is the single click
 * listener for every row, and onClick routes each tap by view id. Login state lives in
 * MainApplication and is read on each restart and resume to hide the login and register rows.
 * Logout clears that state and shows the rows again.
 */
package com.dordador.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.dengluActivity.DengluActivity;
import com.dordador.dengluActivity.GeRenXinxiActivity2;
import com.dordador.dengluActivity.GuanyuDordadorActivity;
import com.dordador.dengluActivity.RuanJianActivity;
import com.dordador.dengluActivity.WoDeShenQingActivity;
import com.dordador.dengluActivity.XiuGaiMimaActivity;
import com.dordador.dengluActivity.YingsiTiaoKuanActivity;
import com.dordador.dengluActivity.ZhuceActivity;
import com.dordador.liuxiActivity.WodeshoucangActivity;
import com.dordador.xuexiactivity.WoDeChengjiActivity;

import java.util.List;

public class GengDuoActivity extends Activity implements View.OnClickListener{
	/**
	 * Login and register rows are the only rows whose visibility this class changes.
	 */
	private LinearLayout l_denglu;
	private LinearLayout l_zhuce;
	private LinearLayout l_yaopeng;
	private LinearLayout l_xiuma;
	private LinearLayout l_guanxi;
	private LinearLayout l_ruanxie;
	private LinearLayout l_yintiao;
	private LinearLayout l_gexin2;
	private LinearLayout l_shenqing;
	private LinearLayout l_shoucang;
	private LinearLayout l_kecheng;
	/**
	 * Header strip; tapping it closes this screen rather than opening another.
	 */
	private LinearLayout linear_top;
	private TextView tv_tuichu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_geng_duo);
		init();
	}
	/**
	 * Looks views up in activity_geng_duo, so it must run after setContentView. It registers this
	 * activity as the listener on all 13 clickable views.
	 */
	private void init() {
		l_denglu = (LinearLayout) findViewById(R.id.linearlayout_denglu);
		l_zhuce = (LinearLayout) findViewById(R.id.linearlayout_zhuce);
		l_yaopeng = (LinearLayout) findViewById(R.id.linearlayout_yaopeng);
		l_xiuma = (LinearLayout) findViewById(R.id.linearlayout_xiugaimima);
		l_guanxi = (LinearLayout) findViewById(R.id.linearlayout_guanyuxixun);
		l_ruanxie = (LinearLayout) findViewById(R.id.linearlayout_ruanxie);
		l_yintiao = (LinearLayout) findViewById(R.id.linearlayout_yintiao);
		l_gexin2 = (LinearLayout) findViewById(R.id.linearlayout_gexin2);
		l_shenqing = (LinearLayout) findViewById(R.id.linearlayout_wodeshenqing);
		l_shoucang = (LinearLayout) findViewById(R.id.linearlayout_wodeshoucang);
		l_kecheng = (LinearLayout) findViewById(R.id.linearlayout_wodekecheng);
		tv_tuichu = (TextView) findViewById(R.id.textview_tuichudenglu);
		linear_top = (LinearLayout) findViewById(R.id.linear_top);

		linear_top.setOnClickListener(this);
		tv_tuichu.setOnClickListener(this);
		l_denglu.setOnClickListener(this);
		l_zhuce.setOnClickListener(this);
		l_yaopeng.setOnClickListener(this);
		l_xiuma.setOnClickListener(this);
		l_guanxi.setOnClickListener(this);
		l_ruanxie.setOnClickListener(this);
		l_yintiao.setOnClickListener(this);
		l_gexin2.setOnClickListener(this);
		l_shenqing.setOnClickListener(this);
		l_shoucang.setOnClickListener(this);
		l_kecheng.setOnClickListener(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// onResume follows onRestart in the lifecycle, so this check runs again right after.
		if (MainApplication.isDenglu()) {
			l_denglu.setVisibility(View.GONE);
			l_zhuce.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and on every return to the foreground, so rows are hidden as soon
		// as the user is logged in. This path only hides them; only the logout tap makes them
		// visible again.
		if (MainApplication.isDenglu()) {
			l_denglu.setVisibility(View.GONE);
			l_zhuce.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		// Navigation cases start the target without finishing this activity, so Back returns here.
		// Ids with no case fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.linear_top:
			this.finish();
			break;
		case R.id.linearlayout_denglu:
			Intent intent = new Intent( GengDuoActivity.this,DengluActivity.class);
			startActivity(intent);
			break;
		case R.id.linearlayout_zhuce:
			Intent intent2 = new Intent(GengDuoActivity.this,ZhuceActivity.class);
			startActivity(intent2);
			break;
		case R.id.linearlayout_yaopeng:
			setSDK();
			break;
		case R.id.linearlayout_xiugaimima:
			Intent intent4 = new Intent(GengDuoActivity.this,XiuGaiMimaActivity.class);
			startActivity(intent4);
			break;
		case R.id.linearlayout_guanyuxixun:
			Intent intent5 = new Intent(GengDuoActivity.this,GuanyuDordadorActivity.class);
			startActivity(intent5);
			break;
		case R.id.linearlayout_ruanxie:
			Intent intent6 = new Intent(GengDuoActivity.this,RuanJianActivity.class);
			startActivity(intent6);
			break;
		case R.id.linearlayout_yintiao:
			Intent intent7 = new Intent(GengDuoActivity.this,YingsiTiaoKuanActivity.class);
			startActivity(intent7);
			break;
		case R.id.linearlayout_gexin2:
			Intent intent8 = new Intent(GengDuoActivity.this,GeRenXinxiActivity2.class);
			startActivity(intent8);
			break;
		case R.id.linearlayout_wodeshenqing:
			Intent intent9 = new Intent(GengDuoActivity.this,WoDeShenQingActivity.class);
			startActivity(intent9);
			break;
		case R.id.linearlayout_wodeshoucang:
			Intent intent10 = new Intent(GengDuoActivity.this,WodeshoucangActivity.class);
			startActivity(intent10);
			break;
		case R.id.linearlayout_wodekecheng:
			Intent intent11 = new Intent(GengDuoActivity.this,WoDeChengjiActivity.class);
			// Grade and unit are sent as String extras of "0", not as ints.
			intent11.putExtra("grade","0");
			intent11.putExtra("unit", "0");
			startActivity(intent11);
			break;
		// Logout changes only the shared flag and the two rows; this screen stays open.
		case R.id.textview_tuichudenglu:
			MainApplication.setDenglu(false);
			l_denglu.setVisibility(View.VISIBLE);
			l_zhuce.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a plain-text ACTION_SEND with a subject and a link as its text, then shows a chooser
	 * titled with this activity's title.
	 */
	private void setSDK() {

		 Intent share_intent = new Intent();

          share_intent.setAction(Intent.ACTION_SEND);//设置分享行为

          share_intent.setType("text/plain");//设置分享内容的类型

          share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");//添加分享内容标题

          share_intent.putExtra(Intent.EXTRA_TEXT, "http://zhushou.360.cn/detail/index/soft_id/3050624");//添加分享内容

          // The new-task flag goes on the inner intent before it is wrapped by createChooser.
          share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

          //创建分享的Dialog

          share_intent = Intent.createChooser(share_intent, getTitle());

          startActivity(share_intent);
    }
	/**
	 * Finds the first activity that accepts a JPEG share and whose package or activity name
	 * contains type. It then shows a chooser limited to that package.
	 */
	private void initShareIntent(String type) {
		boolean found = false;
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("image/jpeg");
		// gets the list of intents that can be loaded.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(
				share, 0);
		if (!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				// Only the candidate names are lower-cased, so type must already be lower case to
				// match. For example, "mail" matches a package whose name contains "Mail", but
				// "Mail" would not.
				if (info.activityInfo.packageName.toLowerCase().contains(type)
						|| info.activityInfo.name.toLowerCase().contains(type)) {


					share.putExtra(Intent.EXTRA_SUBJECT, "subject");
					share.putExtra(Intent.EXTRA_TEXT, "your text");

					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			// If the list is empty or nothing matches, nothing is started.
			if (!found)
				return;

			// Because setPackage was applied, the chooser offers only the matched app.
			startActivity(Intent.createChooser(share, "Select"));

		}
	}
}
