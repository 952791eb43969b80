/*
 * Acts as a study-abroad sub-menu of four image tiles, each opening its own screen, plus a header
 * that closes the screen. init sizes the tiles from the screen width and registers this activity
 * as the one listener, and onClick dispatches by view id.
 */
package com.dordador.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvebex.dordador.R;
import com.dordador.liuxiActivity.DaxueJianShaoActivity;
import com.dordador.liuxiActivity.WodeshoucangActivity;
import com.dordador.liuxiActivity.ZhiTongCheActivity;
import com.dordador.liuxiActivity.ZhuanyeSousuoActivity;

/**
 * Every tile tap starts a new activity without finishing this one, so Back returns here.
 */
public class LiuXiActivity extends Activity implements View.OnClickListener{
	private ImageView img_zhitongche;
	private ImageView img_wodeshoucang;
	private ImageView img_daxuejianshao;
	private ImageView img_zhuanyesousuo;
	private LinearLayout linear_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_liu_xi);
		init();
	}
	/**
	 * View lookups depend on activity_liu_xi, so this must follow setContentView in onCreate.
	 */
	private void init() {
		img_zhitongche = (ImageView) findViewById(R.id.img_zhitongche);
		img_wodeshoucang = (ImageView) findViewById(R.id.img_wodeshoucang);
		img_daxuejianshao = (ImageView) findViewById(R.id.img_daxuejianshao);
		img_zhuanyesousuo = (ImageView) findViewById(R.id.img_zhuanyesousuo);
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		img_wodeshoucang.setOnClickListener(this);
		img_zhitongche.setOnClickListener(this);
		img_zhuanyesousuo.setOnClickListener(this);
		img_daxuejianshao.setOnClickListener(this);
		// Screen width in pixels from the default display.
		int screemwidth = getWindowManager().getDefaultDisplay().getWidth();
        // The first tile's LayoutParams object is reused, so its width setting carries over to all
        // four tiles.
        ViewGroup.LayoutParams lp = img_zhitongche.getLayoutParams();
        // Tile height is half the screen width; for example, 1080 px wide gives 540 px tall.
        lp.height = screemwidth/2;
        // All four tiles share one LayoutParams instance, so a later change to one tile's params
        // changes every tile.
        img_wodeshoucang.setLayoutParams(lp);
        img_zhitongche.setLayoutParams(lp);
        img_zhuanyesousuo.setLayoutParams(lp);
        img_daxuejianshao.setLayoutParams(lp);
	}
	@Override
	public void onClick(View v) {
		// A view id not listed here falls to default and is ignored.
		switch (v.getId()) {
		case R.id.linear_top:
			this.finish();
			break;
		case R.id.img_zhitongche:
			Intent intent = new Intent(LiuXiActivity.this,ZhiTongCheActivity.class);
			startActivity(intent);
			break;
		case R.id.img_wodeshoucang:
			Intent intent2 = new Intent(LiuXiActivity.this,WodeshoucangActivity.class);
			startActivity(intent2);
			break;
		case R.id.img_daxuejianshao:
			Intent intent3 = new Intent(LiuXiActivity.this,DaxueJianShaoActivity.class);
			startActivity(intent3);
			break;
		case R.id.img_zhuanyesousuo:
			Intent intent4 = new Intent(LiuXiActivity.this,ZhuanyeSousuoActivity.class);
			startActivity(intent4);
			break;
		default:
			break;
		}
	}
	

}
