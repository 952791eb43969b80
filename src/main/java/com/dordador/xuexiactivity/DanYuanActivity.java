/*
 * Shows the practice screen for one lesson unit. It reads the grade, unit and title extras from
 * the launching intent, binds the views, and sizes five study icons to a quarter of the screen
 * width. It then fills four labels with percentages taken from static fields on MainApplication.
 * Both onCreate and onRestart first call MoMoDenglu.setUser when MainApplication.isDenglu() is
 * false, then refresh the percentages, so they are redrawn whenever the user comes back from a
 * screen opened here. Clicks are routed by view id: the top bar closes the screen, and each icon
 * starts another activity, passing grade and unit along as strings.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.basis.MoMoDenglu;

/**
 * 课文显示单元练习界面
 *
 */
public class DanYuanActivity extends Activity implements View.OnClickListener {
	private LinearLayout linear_top;
	private TextView tv_title;
	/**
	 * Kept as the raw string extra; setJingdu parses it with Integer.parseInt, so a missing or
	 * non-numeric value throws NumberFormatException there.
	 */
	private String grade;//1:大一
	/**
	 * Same handling as grade; its numbering continues across grades, so grade 2 uses units 11 to
	 * 20 rather than restarting at 1.
	 */
	private String unit;//1:U1
	private ImageView img_cihui;
	private ImageView img_yufa;
	private ImageView img_duihua;
	private ImageView img_shiping;
	private ImageView img_lianxi;
	private ImageView img_cuoti;
	private ImageView img_xueshou;
	private ImageView img_yuce;
	private ImageView img_chengji;
	private String title;
	/**
	 * Pixel width of the default display, set in init and used only to size the icons.
	 */
	private int screemwidth;
	/**
	 * These labels show progress under the icons; they are assigned at the end of init and written
	 * by setJingdu.
	 */
	private TextView tv_cihui;
	private TextView tv_duihua;
	private TextView tv_yufa;
	private TextView tv_shiping;
	private TextView tv_lianxi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dan_yuan);
		// The extras must be read before init, because init puts title into the title view.
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");
		unit = intent.getStringExtra("unit");
		title = intent.getStringExtra("title");
		Log.v("TAG", "传过来的值为---->" + grade);
		// init has to run before setJingdu, since setJingdu writes into the text views that init
		// assigns.
		init();

		// 显示用户进度条
		// 判断是否已经登录
		if (!MainApplication.isDenglu()) {
			// Called with this activity before any progress is shown, whenever MainApplication
			// reports no login.
			MoMoDenglu.setUser(this);
		}
		setJingdu();
	}

	// 显示进度条
	private void setJingdu() {
		// Grade picks the outer case and unit the inner one; each unit reads four static fields
		// whose suffixes _1, _2, _4 and _5 go to the cihui, yufa, duihua and lianxi labels, with
		// "%" appended. For example, grade "2" and unit "13" show A2_13_1 under cihui, so a value
		// of 40 reads "40%". Any pair not listed, such as grade 1 with unit 11, matches no case
		// and leaves the labels as they were.
		switch (Integer.parseInt(grade)) {
		case 1:
			// 大一
			switch (Integer.parseInt(unit)) {
			case 1:
				// U1
				tv_cihui.setText(MainApplication.A1_1_1 + "%");
				tv_yufa.setText(MainApplication.A1_1_2 + "%");
				tv_duihua.setText(MainApplication.A1_1_4 + "%");
				tv_lianxi.setText(MainApplication.A1_1_5 + "%");
				break;
			case 2:
				// U2
				tv_cihui.setText(MainApplication.A1_2_1 + "%");
				tv_yufa.setText(MainApplication.A1_2_2 + "%");
				tv_duihua.setText(MainApplication.A1_2_4 + "%");
				tv_lianxi.setText(MainApplication.A1_2_5 + "%");
				break;
			case 3:
				// U3
				tv_cihui.setText(MainApplication.A1_3_1 + "%");
				tv_yufa.setText(MainApplication.A1_3_2 + "%");
				tv_duihua.setText(MainApplication.A1_3_4 + "%");
				tv_lianxi.setText(MainApplication.A1_3_5 + "%");
				break;
			case 4:
				// U4
				tv_cihui.setText(MainApplication.A1_4_1 + "%");
				tv_yufa.setText(MainApplication.A1_4_2 + "%");
				tv_duihua.setText(MainApplication.A1_4_4 + "%");
				tv_lianxi.setText(MainApplication.A1_4_5 + "%");
				break;
			case 5:
				// U5
				tv_cihui.setText(MainApplication.A1_5_1 + "%");
				tv_yufa.setText(MainApplication.A1_5_2 + "%");
				tv_duihua.setText(MainApplication.A1_5_4 + "%");
				tv_lianxi.setText(MainApplication.A1_5_5 + "%");
				break;
			case 6:
				// U6
				tv_cihui.setText(MainApplication.A1_6_1 + "%");
				tv_yufa.setText(MainApplication.A1_6_2 + "%");
				tv_duihua.setText(MainApplication.A1_6_4 + "%");
				tv_lianxi.setText(MainApplication.A1_6_5 + "%");
				break;
			case 7:
				// U7
				tv_cihui.setText(MainApplication.A1_7_1 + "%");
				tv_yufa.setText(MainApplication.A1_7_2 + "%");
				tv_duihua.setText(MainApplication.A1_7_4 + "%");
				tv_lianxi.setText(MainApplication.A1_7_5 + "%");
				break;
			case 8:
				// U8
				tv_cihui.setText(MainApplication.A1_8_1 + "%");
				tv_yufa.setText(MainApplication.A1_8_2 + "%");
				tv_duihua.setText(MainApplication.A1_8_4 + "%");
				tv_lianxi.setText(MainApplication.A1_8_5 + "%");
				break;
			case 9:
				// U9
				tv_cihui.setText(MainApplication.A1_9_1 + "%");
				tv_yufa.setText(MainApplication.A1_9_2 + "%");
				tv_duihua.setText(MainApplication.A1_9_4 + "%");
				tv_lianxi.setText(MainApplication.A1_9_5 + "%");
				break;
			case 10:
				// U10
				tv_cihui.setText(MainApplication.A1_10_1 + "%");
				tv_yufa.setText(MainApplication.A1_10_2 + "%");
				tv_duihua.setText(MainApplication.A1_10_4
						+ "%");
				tv_lianxi.setText(MainApplication.A1_10_5
						+ "%");
				break;
			}
			// Without this break, grade 1 would fall through into the grade 2 switch.
			break;
		case 2:
			// 大二
			switch (Integer.parseInt(unit)) {
			case 11:
				// U11
				tv_cihui.setText(MainApplication.A2_11_1 + "%");
				tv_yufa.setText(MainApplication.A2_11_2 + "%");
				tv_duihua.setText(MainApplication.A2_11_4 + "%");
				tv_lianxi.setText(MainApplication.A2_11_5 + "%");
				break;
			case 12:
				// U12
				tv_cihui.setText(MainApplication.A2_12_1 + "%");
				tv_yufa.setText(MainApplication.A2_12_2 + "%");
				tv_duihua.setText(MainApplication.A2_12_4 + "%");
				tv_lianxi.setText(MainApplication.A2_12_5 + "%");
				break;
			case 13:
				// U13
				tv_cihui.setText(MainApplication.A2_13_1 + "%");
				tv_yufa.setText(MainApplication.A2_13_2 + "%");
				tv_duihua.setText(MainApplication.A2_13_4 + "%");
				tv_lianxi.setText(MainApplication.A2_13_5 + "%");
				break;
			case 14:
				// U14
				tv_cihui.setText(MainApplication.A2_14_1 + "%");
				tv_yufa.setText(MainApplication.A2_14_2 + "%");
				tv_duihua.setText(MainApplication.A2_14_4 + "%");
				tv_lianxi.setText(MainApplication.A2_14_5 + "%");
				break;
			case 15:
				// U15
				tv_cihui.setText(MainApplication.A2_15_1 + "%");
				tv_yufa.setText(MainApplication.A2_15_2 + "%");
				tv_duihua.setText(MainApplication.A2_15_4 + "%");
				tv_lianxi.setText(MainApplication.A2_15_5 + "%");
				break;
			case 16:
				// U16
				tv_cihui.setText(MainApplication.A2_16_1 + "%");
				tv_yufa.setText(MainApplication.A2_16_2 + "%");
				tv_duihua.setText(MainApplication.A2_16_4 + "%");
				tv_lianxi.setText(MainApplication.A2_16_5 + "%");
				break;
			case 17:
				// U17
				tv_cihui.setText(MainApplication.A2_17_1 + "%");
				tv_yufa.setText(MainApplication.A2_17_2 + "%");
				tv_duihua.setText(MainApplication.A2_17_4 + "%");
				tv_lianxi.setText(MainApplication.A2_17_5 + "%");
				break;
			case 18:
				// U18
				tv_cihui.setText(MainApplication.A2_18_1 + "%");
				tv_yufa.setText(MainApplication.A2_18_2 + "%");
				tv_duihua.setText(MainApplication.A2_18_4 + "%");
				tv_lianxi.setText(MainApplication.A2_18_5 + "%");
				break;
			case 19:
				// U19
				tv_cihui.setText(MainApplication.A2_19_1 + "%");
				tv_yufa.setText(MainApplication.A2_19_2 + "%");
				tv_duihua.setText(MainApplication.A2_19_4 + "%");
				tv_lianxi.setText(MainApplication.A2_19_5 + "%");
				break;
			case 20:
				// U20
				tv_cihui.setText(MainApplication.A2_20_1 + "%");
				tv_yufa.setText(MainApplication.A2_20_2 + "%");
				tv_duihua.setText(MainApplication.A2_20_4 + "%");
				tv_lianxi.setText(MainApplication.A2_20_5 + "%");
				break;
			}
			break;
		}
	}
	// 程序从新启动执行
	@Override
	protected void onRestart() {
		// Repeats the login check and refresh from onCreate, so percentages changed in child
		// screens are visible on return; init is not rerun because the views are already bound.
		super.onRestart();
		// 显示用户进度条
		// 判断是否已经登录
		if (!MainApplication.isDenglu()) {
			MoMoDenglu.setUser(this);
		}
		setJingdu();
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		// Tapping the top bar finishes this activity, as handled in onClick.
		linear_top.setOnClickListener(this);

		tv_title = (TextView) findViewById(R.id.textview_title);
		tv_title.setText(title);

		// 下面5个图标
		img_cihui = (ImageView) findViewById(R.id.imageview_cihui);
		img_duihua = (ImageView) findViewById(R.id.imageView_duihua);
		img_lianxi = (ImageView) findViewById(R.id.imageview_lianxi);
		img_shiping = (ImageView) findViewById(R.id.imageview_shiping);
		img_yufa = (ImageView) findViewById(R.id.imageView_yufa);

		img_cihui.setOnClickListener(this);
		img_duihua.setOnClickListener(this);
		img_lianxi.setOnClickListener(this);
		img_shiping.setOnClickListener(this);
		img_yufa.setOnClickListener(this);

		img_cuoti = (ImageView) findViewById(R.id.imageview_cuotifuxi);
		img_xueshou = (ImageView) findViewById(R.id.imageview_xuexishouye);
		img_yuce = (ImageView) findViewById(R.id.imageview_yuyanceshi);
		img_chengji = (ImageView) findViewById(R.id.imageview_wodechengji);

		img_cuoti.setOnClickListener(this);
		img_xueshou.setOnClickListener(this);
		img_yuce.setOnClickListener(this);
		img_chengji.setOnClickListener(this);

		// 计算出屏幕宽度
		screemwidth = getWindowManager().getDefaultDisplay().getWidth();
		// 图标宽高设为屏幕宽度的四分之一
		ViewGroup.LayoutParams lp = img_cihui.getLayoutParams();
		lp.height = screemwidth / 4;
		lp.width = screemwidth / 4;
		img_cihui.setLayoutParams(lp);
		img_duihua.setLayoutParams(lp);
		img_lianxi.setLayoutParams(lp);
		img_shiping.setLayoutParams(lp);
		img_yufa.setLayoutParams(lp);

		// These must be bound before setJingdu runs, otherwise its setText calls would hit null
		// fields.
		tv_cihui = (TextView) findViewById(R.id.textview_cihui);
		tv_duihua = (TextView) findViewById(R.id.textview_duihua);
		tv_shiping = (TextView) findViewById(R.id.textview_shiping);
		tv_yufa = (TextView) findViewById(R.id.textview_yufa);
		tv_lianxi = (TextView) findViewById(R.id.textview_lianxi);

	}

	@Override
	public void onClick(View v) {

		// Each registered view's id selects a branch; the four bottom icons and the five study
		// icons each open a different activity.
		switch (v.getId()) {

		case R.id.linear_top:
			// 退出
			finish();
			break;
		case R.id.imageview_cuotifuxi:
			// 错题复习
			Log.v("TAG", "您点击了错题复习");
			// The review screen gets both grade and unit, so it can work on this unit.
			Intent i = new Intent(this, CuoTiFuXiActivity.class);
			i.putExtra("grade", grade);
			i.putExtra("unit", unit);
			startActivity(i);
			break;
		case R.id.imageview_xuexishouye:
			// 学习首页

			Intent intent = new Intent(this, XueXiShouActivity.class);
			startActivity(intent);
			Log.v("TAG", "您点击了学习首页");
			break;
		case R.id.imageview_yuyanceshi:
			// 语言测试
			Log.v("TAG", "您点击了语言测试");
			// The language test is given only the grade, not the unit.
			Intent yuyance = new Intent(this, YuYanCeshiActivity.class);
			yuyance.putExtra("grade", grade);
			startActivity(yuyance);
			break;
		case R.id.imageview_wodechengji:
			// 我的成绩
			Log.v("TAG", "您点击了我的成绩");
			// The scores screen gets both grade and unit, like the review screen.
			Intent chengji = new Intent(this, WoDeChengjiActivity.class);
			chengji.putExtra("grade", grade);
			chengji.putExtra("unit", unit);
			startActivity(chengji);
			break;

		// 下面五个跳转
		case R.id.imageview_cihui:
			// 词汇
			Intent cihui = new Intent(this, CiHuiActivity.class);
			// Appending "" leaves a non-null grade unchanged, but turns a null grade into the
			// four-letter string "null" instead of passing null.
			cihui.putExtra("grade", grade + "");
			cihui.putExtra("unit", unit);
			startActivity(cihui);
			Log.v("TAG", "您点击了词汇");
			break;
		case R.id.imageView_yufa:
			// 语法
			Intent yufa = new Intent(this, YuFaActivity.class);
			yufa.putExtra("grade", grade + "");
			yufa.putExtra("unit", unit);
			startActivity(yufa);
			Log.v("TAG", "您点击了语法");
			break;
		case R.id.imageview_shiping:
			// 视频
			Log.v("TAG", "您点击了视频");
			Intent shiping = new Intent(this, ShiPingActivity.class);
			shiping.putExtra("grade", grade + "");
			shiping.putExtra("unit", unit);
			startActivity(shiping);
			break;
		case R.id.imageView_duihua:
			// 对话
			Intent duihua = new Intent(this, DuiHuaActivity.class);
			duihua.putExtra("grade", grade + "");
			duihua.putExtra("unit", unit);
			startActivity(duihua);
			Log.v("TAG", "您点击了对话");
			break;
		case R.id.imageview_lianxi:
			// 练习
			Intent lianxi = new Intent(this, LianXiActivity.class);
			lianxi.putExtra("grade", grade + "");
			lianxi.putExtra("unit", unit);
			startActivity(lianxi);
			Log.v("TAG", "您点击了练习");
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
