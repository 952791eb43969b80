/*
 * Shows a learning-progress report: it reads the grade and unit strings passed in the starting
 * Intent, reads per-lesson scores from static int fields of MainApplication, and turns them into
 * an overall value for the RoundProgressBar and a drawable for each of four category images.
 * onCreate sets the layout, stores the extras, then calls init, which binds the views and runs
 * setJingdu. setJingdu fills the score fields and calls setImg, which passes each category to
 * setImg2 to pick a drawable in steps of ten. The totals start at zero and are added to in place,
 * so setJingdu must run only once per activity instance. Tapping the top bar closes the screen.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.view.RoundProgressBar;

/**
 * 学习进度报告
 */
public class WoDeChengjiActivity extends Activity implements View.OnClickListener {
	/**
	 * Gets its value once, in init, from per_total after setJingdu has run; no other method in
	 * this class updates it.
	 */
	private RoundProgressBar roundProgressBar;

	/**
	 * Working values for the lesson being read. setJingdu overwrites these four fields for each
	 * lesson before adding them to the running totals, so after a multi-lesson branch they hold
	 * only the last lesson's scores.
	 */
	private int cihui; // 词汇
	private int yufa; // 语法
	private int duihua; // 对话
	private int lianxi; // 练习
	/**
	 * Sum of per-lesson means, each already cut down by integer division by 4. Multi-lesson
	 * branches divide it by the lesson count to get per_total; single-lesson branches copy it
	 * straight into per_total.
	 */
	private int zong; // 总体
	/**
	 * Raw strings from the "grade" and "unit" extras. setJingdu always parses grade but parses
	 * unit only when grade is 1 or 2. Each must be a decimal integer string whenever it is parsed,
	 * or Integer.parseInt throws NumberFormatException.
	 */
	private String grade, unit;

	/**
	 * setImg2 changes the drawable of the cihui, yufa, duihua and lianxi views according to each
	 * category's average.
	 */
	private ImageView img_cihui; // 词汇
	private ImageView img_yufa; // 语法
	private ImageView img_shiping; // 视频
	private ImageView img_duihua; // 对话
	private ImageView img_lianxi; // 练习

	private LinearLayout linear_top;

	/**
	 * Category totals plus the final overall value. As instance fields they start at 0, which the
	 * += additions in setJingdu rely on; per_total stays 0 if no branch of setJingdu matches.
	 */
	private int zong_zi, zong_yufa, zong_duihua, zong_lianxi, per_total; // 总词语，语法，对话，练习和总进度

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 关闭标题栏
		setContentView(R.layout.activity_wo_de_chengji);
		Intent intent = getIntent();
		// Stored unparsed; conversion to int and the choice of lessons happen later in setJingdu.
		grade = intent.getStringExtra("grade"); // 等级
		unit = intent.getStringExtra("unit"); // 第几课
		// Runs after setContentView so that the findViewById lookups in init can find the inflated
		// views.
		init();
	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top); // 顶部
		// The activity itself handles the click, and onClick dispatches on the view id.
		linear_top.setOnClickListener(this);
		roundProgressBar = (RoundProgressBar) findViewById(R.id.RoundProgressBar);

		img_cihui = (ImageView) findViewById(R.id.imageview_cihui);
		img_yufa = (ImageView) findViewById(R.id.imageview_yufa);
		img_shiping = (ImageView) findViewById(R.id.imageview_shiping);
		img_duihua = (ImageView) findViewById(R.id.imageview_duihua);
		img_lianxi = (ImageView) findViewById(R.id.imageview_lianxi);

		// setJingdu has to finish before setProgress, since it is the only place per_total is
		// assigned; reversing the two lines would always show 0.
		setJingdu(); // 设置进度
		// Gets 0 when setJingdu matched no grade/unit branch, because per_total then keeps its
		// default.
		roundProgressBar.setProgress(per_total);

	}

	@Override
	public void onClick(View v) {
		// Only the top bar is registered with this listener, so any other id falls through to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.linear_top: // 顶部
			// Closes this screen and returns to whatever launched it.
			finish();
			break;
		default:
			break;

		}
	}

	/**
	 * Chooses which lessons to count from grade and unit. Grade 0 counts all twenty lessons. Grade
	 * 1 counts lessons 1–10 for unit 0, or one lesson for unit 1–10. Grade 2 counts lessons 11–20
	 * for unit 0, or one lesson for unit 11–20. Any other combination reaches a default that does
	 * nothing, so per_total stays 0 and the images are not changed.
	 */
	private void setJingdu() {
		// A non-numeric grade throws here, before any field is touched.
		switch (Integer.parseInt(grade)) {
		// For each lesson, four scores are read, each is added to its category total, and their
		// integer mean is added to zong. For example, scores 50, 40, 30 and 21 sum to 141, and 141
		// / 4 adds 35 to zong, dropping the remainder.
		case 0:
			// 第1课
			cihui = MainApplication.A1_1_1;
			yufa = MainApplication.A1_1_2;
			duihua = MainApplication.A1_1_4;
			lianxi = MainApplication.A1_1_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			// The truncation happens per lesson, so up to three quarters of a point can be lost
			// for each lesson before the final division.
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第2课
			cihui = MainApplication.A1_2_1;
			yufa = MainApplication.A1_2_2;
			duihua = MainApplication.A1_2_4;
			lianxi = MainApplication.A1_2_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第3课
			cihui = MainApplication.A1_3_1;
			yufa = MainApplication.A1_3_2;
			duihua = MainApplication.A1_3_4;
			lianxi = MainApplication.A1_3_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第4课
			cihui = MainApplication.A1_4_1;
			yufa = MainApplication.A1_4_2;
			duihua = MainApplication.A1_4_4;
			lianxi = MainApplication.A1_4_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第5课
			cihui = MainApplication.A1_5_1;
			yufa = MainApplication.A1_5_2;
			duihua = MainApplication.A1_5_4;
			lianxi = MainApplication.A1_5_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第6课
			cihui = MainApplication.A1_6_1;
			yufa = MainApplication.A1_6_2;
			duihua = MainApplication.A1_6_4;
			lianxi = MainApplication.A1_6_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第7课
			cihui = MainApplication.A1_7_1;
			yufa = MainApplication.A1_7_2;
			duihua = MainApplication.A1_7_4;
			lianxi = MainApplication.A1_7_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第8课
			cihui = MainApplication.A1_8_1;
			yufa = MainApplication.A1_8_2;
			duihua = MainApplication.A1_8_4;
			lianxi = MainApplication.A1_8_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第9课
			cihui = MainApplication.A1_9_1;
			yufa = MainApplication.A1_9_2;
			duihua = MainApplication.A1_9_4;
			lianxi = MainApplication.A1_9_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第10课
			cihui = MainApplication.A1_10_1;
			yufa = MainApplication.A1_10_2;
			duihua = MainApplication.A1_10_4;
			lianxi = MainApplication.A1_10_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第11课
			cihui = MainApplication.A2_11_1;
			// From lesson 11 onward the scores come from the A2_ fields instead of A1_, and
			// accumulation continues into the same totals.
			yufa = MainApplication.A2_11_2;
			duihua = MainApplication.A2_11_4;
			lianxi = MainApplication.A2_11_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第12课
			cihui = MainApplication.A2_12_1;
			yufa = MainApplication.A2_12_2;
			duihua = MainApplication.A2_12_4;
			lianxi = MainApplication.A2_12_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第13课
			cihui = MainApplication.A2_13_1;
			yufa = MainApplication.A2_13_2;
			duihua = MainApplication.A2_13_4;
			lianxi = MainApplication.A2_13_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第14课
			cihui = MainApplication.A2_14_1;
			yufa = MainApplication.A2_14_2;
			duihua = MainApplication.A2_14_4;
			lianxi = MainApplication.A2_14_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第15课
			cihui = MainApplication.A2_15_1;
			yufa = MainApplication.A2_15_2;
			duihua = MainApplication.A2_15_4;
			lianxi = MainApplication.A2_15_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第16课
			cihui = MainApplication.A2_16_1;
			yufa = MainApplication.A2_16_2;
			duihua = MainApplication.A2_16_4;
			lianxi = MainApplication.A2_16_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第17课
			cihui = MainApplication.A2_17_1;
			yufa = MainApplication.A2_17_2;
			duihua = MainApplication.A2_17_4;
			lianxi = MainApplication.A2_17_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第18课
			cihui = MainApplication.A2_18_1;
			yufa = MainApplication.A2_18_2;
			duihua = MainApplication.A2_18_4;
			lianxi = MainApplication.A2_18_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第19课
			cihui = MainApplication.A2_19_1;
			yufa = MainApplication.A2_19_2;
			duihua = MainApplication.A2_19_4;
			lianxi = MainApplication.A2_19_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// 第20课
			cihui = MainApplication.A2_20_1;
			yufa = MainApplication.A2_20_2;
			duihua = MainApplication.A2_20_4;
			lianxi = MainApplication.A2_20_5;
			zong_zi += cihui;
			zong_yufa += yufa;
			zong_duihua += duihua;
			zong_lianxi += lianxi;
			zong += (cihui + yufa + duihua + lianxi) / 4;

			// per_total is the mean of the twenty truncated lesson means, so it can be lower than
			// the mean of the four category averages. If every lesson scores 1, 1, 1, 0, each
			// lesson adds 3 / 4 = 0 to zong and per_total is 0, while three categories average 1.
			per_total = zong / 20;
			// Each category average is also cut down by integer division. For example, a cihui
			// total of 1010 over twenty lessons gives 50, and 1019 also gives 50.
			setImg(zong_zi / 20, zong_yufa / 20, zong_duihua / 20,
					zong_lianxi / 20);
			break;
		case 1:
			// unit is parsed only inside the grade 1 and grade 2 branches, so its format matters
			// only there.
			switch (Integer.parseInt(unit)) {
			// unit 0 means the whole first block: lessons 1–10 are added up exactly as in the
			// grade 0 branch, but only up to lesson 10.
			case 0:
				// 第1课
				cihui = MainApplication.A1_1_1;
				yufa = MainApplication.A1_1_2;
				duihua = MainApplication.A1_1_4;
				lianxi = MainApplication.A1_1_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第2课
				cihui = MainApplication.A1_2_1;
				yufa = MainApplication.A1_2_2;
				duihua = MainApplication.A1_2_4;
				lianxi = MainApplication.A1_2_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第3课
				cihui = MainApplication.A1_3_1;
				yufa = MainApplication.A1_3_2;
				duihua = MainApplication.A1_3_4;
				lianxi = MainApplication.A1_3_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第4课
				cihui = MainApplication.A1_4_1;
				yufa = MainApplication.A1_4_2;
				duihua = MainApplication.A1_4_4;
				lianxi = MainApplication.A1_4_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第5课
				cihui = MainApplication.A1_5_1;
				yufa = MainApplication.A1_5_2;
				duihua = MainApplication.A1_5_4;
				lianxi = MainApplication.A1_5_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第6课
				cihui = MainApplication.A1_6_1;
				yufa = MainApplication.A1_6_2;
				duihua = MainApplication.A1_6_4;
				lianxi = MainApplication.A1_6_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第7课
				cihui = MainApplication.A1_7_1;
				yufa = MainApplication.A1_7_2;
				duihua = MainApplication.A1_7_4;
				lianxi = MainApplication.A1_7_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第8课
				cihui = MainApplication.A1_8_1;
				yufa = MainApplication.A1_8_2;
				duihua = MainApplication.A1_8_4;
				lianxi = MainApplication.A1_8_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第9课
				cihui = MainApplication.A1_9_1;
				yufa = MainApplication.A1_9_2;
				duihua = MainApplication.A1_9_4;
				lianxi = MainApplication.A1_9_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第10课
				cihui = MainApplication.A1_10_1;
				yufa = MainApplication.A1_10_2;
				duihua = MainApplication.A1_10_4;
				lianxi = MainApplication.A1_10_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// The divisor 10 matches the ten lessons added in this branch; adding or removing
				// a lesson block without changing it would skew every average.
				per_total = zong / 10;
				setImg(zong_zi / 10, zong_yufa / 10, zong_duihua / 10,
						zong_lianxi / 10);
				break;
			// Single-lesson branches assign with = rather than +=, so the totals equal that
			// lesson's scores and need no division.
			case 1:
				// 第1课
				cihui = MainApplication.A1_1_1;
				yufa = MainApplication.A1_1_2;
				duihua = MainApplication.A1_1_4;
				lianxi = MainApplication.A1_1_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				// For example, scores 80, 70, 60 and 55 sum to 265, and 265 / 4 gives 66, which is
				// shown directly as per_total.
				zong = (cihui + yufa + duihua + lianxi) / 4;

				// With one lesson the overall value is that lesson's truncated mean, and setImg
				// receives the raw category scores.
				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 2:
				// 第2课
				cihui = MainApplication.A1_2_1;
				yufa = MainApplication.A1_2_2;
				duihua = MainApplication.A1_2_4;
				lianxi = MainApplication.A1_2_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 3:
				// 第3课
				cihui = MainApplication.A1_3_1;
				yufa = MainApplication.A1_3_2;
				duihua = MainApplication.A1_3_4;
				lianxi = MainApplication.A1_3_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 4:
				// 第4课
				cihui = MainApplication.A1_4_1;
				yufa = MainApplication.A1_4_2;
				duihua = MainApplication.A1_4_4;
				lianxi = MainApplication.A1_4_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 5:
				// 第5课
				cihui = MainApplication.A1_5_1;
				yufa = MainApplication.A1_5_2;
				duihua = MainApplication.A1_5_4;
				lianxi = MainApplication.A1_5_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 6:
				// 第6课
				cihui = MainApplication.A1_6_1;
				yufa = MainApplication.A1_6_2;
				duihua = MainApplication.A1_6_4;
				lianxi = MainApplication.A1_6_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 7:
				// 第7课
				cihui = MainApplication.A1_7_1;
				yufa = MainApplication.A1_7_2;
				duihua = MainApplication.A1_7_4;
				lianxi = MainApplication.A1_7_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 8:
				// 第8课
				cihui = MainApplication.A1_8_1;
				yufa = MainApplication.A1_8_2;
				duihua = MainApplication.A1_8_4;
				lianxi = MainApplication.A1_8_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 9:
				// 第9课
				cihui = MainApplication.A1_9_1;
				yufa = MainApplication.A1_9_2;
				duihua = MainApplication.A1_9_4;
				lianxi = MainApplication.A1_9_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 10:
				// 第10课
				cihui = MainApplication.A1_10_1;
				yufa = MainApplication.A1_10_2;
				duihua = MainApplication.A1_10_4;
				lianxi = MainApplication.A1_10_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;

			// A unit outside 0–10 under grade 1 changes nothing, so the bar shows 0 and the images
			// keep the drawables set by the layout.
			default:
				break;
			}
			break;
		case 2:
			// Under grade 2, unit is matched against 0 and the lesson numbers 11–20 themselves,
			// not against 1–10.
			switch (Integer.parseInt(unit)) {
			// unit 0 adds up lessons 11–20 from the A2_ fields, starting from totals that are
			// still 0.
			case 0:
				// 第11课
				cihui = MainApplication.A2_11_1;
				yufa = MainApplication.A2_11_2;
				duihua = MainApplication.A2_11_4;
				lianxi = MainApplication.A2_11_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第12课
				cihui = MainApplication.A2_12_1;
				yufa = MainApplication.A2_12_2;
				duihua = MainApplication.A2_12_4;
				lianxi = MainApplication.A2_12_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第13课
				cihui = MainApplication.A2_13_1;
				yufa = MainApplication.A2_13_2;
				duihua = MainApplication.A2_13_4;
				lianxi = MainApplication.A2_13_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第14课
				cihui = MainApplication.A2_14_1;
				yufa = MainApplication.A2_14_2;
				duihua = MainApplication.A2_14_4;
				lianxi = MainApplication.A2_14_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第15课
				cihui = MainApplication.A2_15_1;
				yufa = MainApplication.A2_15_2;
				duihua = MainApplication.A2_15_4;
				lianxi = MainApplication.A2_15_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第16课
				cihui = MainApplication.A2_16_1;
				yufa = MainApplication.A2_16_2;
				duihua = MainApplication.A2_16_4;
				lianxi = MainApplication.A2_16_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第17课
				cihui = MainApplication.A2_17_1;
				yufa = MainApplication.A2_17_2;
				duihua = MainApplication.A2_17_4;
				lianxi = MainApplication.A2_17_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第18课
				cihui = MainApplication.A2_18_1;
				yufa = MainApplication.A2_18_2;
				duihua = MainApplication.A2_18_4;
				lianxi = MainApplication.A2_18_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第19课
				cihui = MainApplication.A2_19_1;
				yufa = MainApplication.A2_19_2;
				duihua = MainApplication.A2_19_4;
				lianxi = MainApplication.A2_19_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// 第20课
				cihui = MainApplication.A2_20_1;
				yufa = MainApplication.A2_20_2;
				duihua = MainApplication.A2_20_4;
				lianxi = MainApplication.A2_20_5;
				zong_zi += cihui;
				zong_yufa += yufa;
				zong_duihua += duihua;
				zong_lianxi += lianxi;
				zong += (cihui + yufa + duihua + lianxi) / 4;

				// Divides by 10 because this branch counts ten lessons, 11 through 20.
				per_total = zong / 10;
				setImg(zong_zi / 10, zong_yufa / 10, zong_duihua / 10,
						zong_lianxi / 10);
				break;
			// Lesson 11 alone; a unit from 1 to 10 under grade 2 matches none of these cases and
			// reaches default.
			case 11:
				// 第11课
				cihui = MainApplication.A2_11_1;
				yufa = MainApplication.A2_11_2;
				duihua = MainApplication.A2_11_4;
				lianxi = MainApplication.A2_11_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 12:
				// 第12课
				cihui = MainApplication.A2_12_1;
				yufa = MainApplication.A2_12_2;
				duihua = MainApplication.A2_12_4;
				lianxi = MainApplication.A2_12_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 13:
				// 第13课
				cihui = MainApplication.A2_13_1;
				yufa = MainApplication.A2_13_2;
				duihua = MainApplication.A2_13_4;
				lianxi = MainApplication.A2_13_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				// Same single-lesson pattern: the totals are overwritten with this lesson's scores
				// and per_total takes the truncated mean.
				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 14:
				// 第14课
				cihui = MainApplication.A2_14_1;
				yufa = MainApplication.A2_14_2;
				duihua = MainApplication.A2_14_4;
				lianxi = MainApplication.A2_14_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 15:
				// 第15课
				cihui = MainApplication.A2_15_1;
				yufa = MainApplication.A2_15_2;
				duihua = MainApplication.A2_15_4;
				lianxi = MainApplication.A2_15_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 16:
				// 第16课
				cihui = MainApplication.A2_16_1;
				yufa = MainApplication.A2_16_2;
				duihua = MainApplication.A2_16_4;
				lianxi = MainApplication.A2_16_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 17:
				// 第17课
				cihui = MainApplication.A2_17_1;
				yufa = MainApplication.A2_17_2;
				duihua = MainApplication.A2_17_4;
				lianxi = MainApplication.A2_17_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 18:
				// 第18课
				cihui = MainApplication.A2_18_1;
				yufa = MainApplication.A2_18_2;
				duihua = MainApplication.A2_18_4;
				lianxi = MainApplication.A2_18_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 19:
				// 第19课
				cihui = MainApplication.A2_19_1;
				yufa = MainApplication.A2_19_2;
				duihua = MainApplication.A2_19_4;
				lianxi = MainApplication.A2_19_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;
			case 20:
				// 第20课
				cihui = MainApplication.A2_20_1;
				yufa = MainApplication.A2_20_2;
				duihua = MainApplication.A2_20_4;
				lianxi = MainApplication.A2_20_5;

				zong_zi = cihui;
				zong_yufa = yufa;
				zong_duihua = duihua;
				zong_lianxi = lianxi;
				zong = (cihui + yufa + duihua + lianxi) / 4;

				per_total = zong;
				setImg(zong_zi, zong_yufa, zong_duihua, zong_lianxi);
				break;

			// A unit outside 0 and 11–20 under grade 2 leaves all totals and per_total at 0 and
			// calls no image update.
			default:
				break;
			}
			break;

		// A grade other than 0, 1 or 2 skips every calculation, so init passes 0 to the progress
		// bar.
		default:
			break;
		}
	}

	/**
	 * Maps the four category averages to the fixed type codes that setImg2 switches on, so the
	 * argument order must stay vocabulary, grammar, dialogue, practice.
	 */
	private void setImg(int cihuiProgress, int yufaProgress, int duihuaProgress, int lianxiProgress) {
		setImg2(1, cihuiProgress); // 词语
		setImg2(2, yufaProgress); // 语法
		setImg2(3, duihuaProgress); // 对话
		setImg2(4, lianxiProgress); // 练习
	}

	// type: 1 词汇, 2 语法, 3 对话, 4 练习; progress 按十分档选图
	private void setImg2(int type, int progress) {
		// A type outside 1–4 matches no case, and no image changes.
		switch (type) {
		case 1:
			// Zero is tested first so that it gets its own drawable, x0, rather than falling into
			// the x10 band.
			if (progress == 0) {
				img_cihui.setImageResource(R.drawable.x0);
			} else if (progress <= 10) {
				img_cihui.setImageResource(R.drawable.x10);
			} else if (10 < progress && progress <= 20) {
				img_cihui.setImageResource(R.drawable.x20);
			} else if (20 < progress && progress <= 30) {
				img_cihui.setImageResource(R.drawable.x30);
			} else if (30 < progress && progress <= 40) {
				img_cihui.setImageResource(R.drawable.x40);
			} else if (40 < progress && progress <= 50) {
				img_cihui.setImageResource(R.drawable.x50);
			} else if (50 < progress && progress <= 60) {
				img_cihui.setImageResource(R.drawable.x60);
			} else if (60 < progress && progress <= 70) {
				img_cihui.setImageResource(R.drawable.x70);
			} else if (70 < progress && progress <= 80) {
				img_cihui.setImageResource(R.drawable.x80);
			} else if (80 < progress && progress <= 90) {
				img_cihui.setImageResource(R.drawable.x90);
			} else if (90 < progress && progress < 100) {
				img_cihui.setImageResource(R.drawable.x100);
			} else if (progress == 100) {
				img_cihui.setImageResource(R.drawable.x100);
			}
			break;
		case 2:
			// The grammar image uses the same bands as the vocabulary image, so a change to the
			// thresholds has to be made in all four cases to keep them consistent.
			if (progress == 0) {
				img_yufa.setImageResource(R.drawable.x0);
			} else if (progress <= 10) {
				img_yufa.setImageResource(R.drawable.x10);
			} else if (10 < progress && progress <= 20) {
				img_yufa.setImageResource(R.drawable.x20);
			} else if (20 < progress && progress <= 30) {
				img_yufa.setImageResource(R.drawable.x30);
			} else if (30 < progress && progress <= 40) {
				img_yufa.setImageResource(R.drawable.x40);
			} else if (40 < progress && progress <= 50) {
				img_yufa.setImageResource(R.drawable.x50);
			} else if (50 < progress && progress <= 60) {
				img_yufa.setImageResource(R.drawable.x60);
			} else if (60 < progress && progress <= 70) {
				img_yufa.setImageResource(R.drawable.x70);
			} else if (70 < progress && progress <= 80) {
				img_yufa.setImageResource(R.drawable.x80);
			} else if (80 < progress && progress <= 90) {
				img_yufa.setImageResource(R.drawable.x90);
			} else if (90 < progress && progress < 100) {
				img_yufa.setImageResource(R.drawable.x100);
			} else if (progress == 100) {
				img_yufa.setImageResource(R.drawable.x100);
			}
			break;
		case 3:
			// Dialogue bands match the other categories: 0 gives x0, 1–10 gives x10, and each next
			// ten steps up one drawable.
			if (progress == 0) {
				img_duihua.setImageResource(R.drawable.x0);
			} else if (progress <= 10) {
				img_duihua.setImageResource(R.drawable.x10);
			} else if (10 < progress && progress <= 20) {
				img_duihua.setImageResource(R.drawable.x20);
			} else if (20 < progress && progress <= 30) {
				img_duihua.setImageResource(R.drawable.x30);
			} else if (30 < progress && progress <= 40) {
				img_duihua.setImageResource(R.drawable.x40);
			} else if (40 < progress && progress <= 50) {
				img_duihua.setImageResource(R.drawable.x50);
			} else if (50 < progress && progress <= 60) {
				img_duihua.setImageResource(R.drawable.x60);
			} else if (60 < progress && progress <= 70) {
				img_duihua.setImageResource(R.drawable.x70);
			} else if (70 < progress && progress <= 80) {
				img_duihua.setImageResource(R.drawable.x80);
			} else if (80 < progress && progress <= 90) {
				img_duihua.setImageResource(R.drawable.x90);
			} else if (90 < progress && progress < 100) {
				// As in the other cases, 91–99 share the top drawable with 100.
				img_duihua.setImageResource(R.drawable.x100);
			} else if (progress == 100) {
				img_duihua.setImageResource(R.drawable.x100);
			}
			break;

		// Practice image; same bands again, fed from the lianxi average passed by setImg.
		case 4:
			if (progress == 0) {
				img_lianxi.setImageResource(R.drawable.x0);
			} else if (progress <= 10) {
				img_lianxi.setImageResource(R.drawable.x10);
			} else if (10 < progress && progress <= 20) {
				img_lianxi.setImageResource(R.drawable.x20);
			} else if (20 < progress && progress <= 30) {
				img_lianxi.setImageResource(R.drawable.x30);
			} else if (30 < progress && progress <= 40) {
				img_lianxi.setImageResource(R.drawable.x40);
			} else if (40 < progress && progress <= 50) {
				img_lianxi.setImageResource(R.drawable.x50);
			} else if (50 < progress && progress <= 60) {
				img_lianxi.setImageResource(R.drawable.x60);
			} else if (60 < progress && progress <= 70) {
				img_lianxi.setImageResource(R.drawable.x70);
			} else if (70 < progress && progress <= 80) {
				img_lianxi.setImageResource(R.drawable.x80);
			} else if (80 < progress && progress <= 90) {
				img_lianxi.setImageResource(R.drawable.x90);
			} else if (90 < progress && progress < 100) {
				// Values above 100 fall past both of the last tests, so the practice image keeps
				// whatever it showed before.
				img_lianxi.setImageResource(R.drawable.x100);
			} else if (progress == 100) {
				img_lianxi.setImageResource(R.drawable.x100);
			}
			break;

		}
	}
}
