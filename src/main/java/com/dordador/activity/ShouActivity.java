/*
 * Serves as the home hub. Three image tiles lead to the study, study-abroad and city sections, and
 * three text links lead to search, the application screen and the "more" menu. init sizes the
 * tiles from the screen width and makes this activity the one click listener, and onClick maps
 * each view id to a target activity. This activity is not finished on navigation, so it stays
 * under every screen it opens.
 */
package com.dordador.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.liuxiActivity.ZhiTongCheActivity;
import com.dordador.liuxiActivity.ZhuanyeSousuoActivity;
import com.dordador.mixiActivity.MiXiCityActivity;
import com.dordador.xuexiactivity.XueXiShouActivity;

public class ShouActivity extends Activity implements View.OnClickListener{
	private ImageView img_liuxi;
	private ImageView img_mixi;
	private ImageView img_xuexi;
	private TextView tv_sou;
	private TextView tv_shen;
	private TextView tv_gengduo;
	private RelativeLayout rela;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shou);
		init();
	}
	/**
	 * Lookups rely on activity_shou, so init runs after setContentView.
	 */
	private void init() {
		img_liuxi = (ImageView) findViewById(R.id.imageView_liuxi);
		img_mixi = (ImageView) findViewById(R.id.imageView_mixi);
		img_xuexi = (ImageView) findViewById(R.id.imageView_xuexi);

		tv_sou = (TextView) findViewById(R.id.textview_sousuo);
		tv_shen = (TextView) findViewById(R.id.textview_shenqing);
		tv_gengduo = (TextView) findViewById(R.id.textview_gengduo);
		tv_gengduo.setOnClickListener(this);
		tv_shen.setOnClickListener(this);
		tv_sou.setOnClickListener(this);
		int screemwidth = getWindowManager().getDefaultDisplay().getWidth();
        // The LayoutParams object comes from img_liuxi and is applied to all three tiles, so they
        // share its width and one height.
        ViewGroup.LayoutParams lp = img_liuxi.getLayoutParams();
        // Height is two thirds of the screen width; the int cast truncates, so 1080 gives 720 and
        // 1000 gives 666.
        double he = screemwidth*2.0/3.0;
        lp.height = (int) he;
        img_liuxi.setLayoutParams(lp);
        img_mixi.setLayoutParams(lp);
        img_xuexi.setLayoutParams(lp);
		
		img_liuxi.setOnClickListener(this);
		img_mixi.setOnClickListener(this);
		img_xuexi.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_xuexi:
			Intent intent = new Intent( ShouActivity.this,XueXiShouActivity.class);
			startActivity(intent);
			break;
		case R.id.imageView_liuxi:
			Intent intent2 = new Intent(ShouActivity.this,LiuXiActivity.class);
			startActivity(intent2);
			break;
		case R.id.imageView_mixi:
			Intent intent3 = new Intent(ShouActivity.this,MiXiCityActivity.class);
			startActivity(intent3);
			break;
			
		// The search link and the "apply" link reuse screens that the study-abroad menu also
		// opens.
		case R.id.textview_sousuo:
			Intent intent4 = new Intent(ShouActivity.this,ZhuanyeSousuoActivity.class);
			startActivity(intent4);
			break;
		case R.id.textview_shenqing:
			Intent intent5 = new Intent(ShouActivity.this,ZhiTongCheActivity.class);
			startActivity(intent5);
			break;
		case R.id.textview_gengduo:
			Intent intent6 = new Intent(ShouActivity.this,GengDuoActivity.class);
			startActivity(intent6);
			break;
		// A view id not listed here falls to default and is ignored.
		default:
			break;
		}
	}


}
