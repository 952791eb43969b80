/*
 * Reviews the questions a learner previously got wrong for one grade, optionally narrowed to one
 * unit, and shows them page by page in one fragment container. Choice questions come from the
 * Error1 table and other entries from the Error2 table. All choice pages come first, then one page
 * for each Error2 row, and a row of up to eleven indicator images tracks the current page. One
 * button switches each page between its question state and its answer state, moving on at the
 * second press, and after the last page it opens GradeActivity instead. init must run before any
 * click, because it opens both databases and sets the page counts that onClick, setData and
 * setData2 read.
 */
package com.dordador.xuexiactivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.bean.Eorror4;
import com.dordador.bean.XuanZeTi;
import com.dordador.fragment.Lianxi_Fragment1;
import com.dordador.fragment.Lianxi_Fragment4;
import com.dordador.sql.UserSql;

import java.util.ArrayList;
import java.util.List;

public class CuoTiFuXiActivity extends FragmentActivity implements
		OnClickListener {
	private LinearLayout linear_top;
	private TextView tv_daan;
	/**
	 * Holds 1 while a page shows its questions and 2 once its answers are shown. onClick flips it,
	 * and each new fragment receives it.
	 */
	private int flag = 1;
	/**
	 * Created once in init with one slot per choice question, and the same array instance goes to
	 * every Lianxi_Fragment1 page.
	 */
	private String[] str;
	private List<XuanZeTi> list1, list_copy;
	/**
	 * Index into the combined page sequence. Pages 0 to page_xuan-1 are choice pages, and each
	 * later page maps to one list2 entry.
	 */
	private int page = 0;
	private int pagetotal;
	private ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9,
			img10, img11;
	/**
	 * Fixed at 2 and passed unchanged to every Lianxi_Fragment1.
	 */
	private int type = 2;
	private UserSql hendler, hendler2;
	private SQLiteDatabase databases, database2;
	private List<Eorror4> list2;
	private String grade, unit;
	/**
	 * page_xuan is the number of choice pages, and stays 0 when there are no choice questions.
	 * page_error4 indexes list2 and only advances together with page once the choice pages are
	 * done, so it equals page - page_xuan.
	 */
	private int page_xuan = 0, page_error4 = 0;
	/**
	 * Set to 3 once page runs past the last page, after which the button launches GradeActivity
	 * instead of paging.
	 */
	private int flag2 = 0;
	/**
	 * Replaced by a new list before each move to an Error2 page in onClick and handed to
	 * Lianxi_Fragment4; until the first such move it is still null.
	 */
	private List<String> daan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cuo_ti_fu_xi);
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");
		// unit is later compared with equals on every row, and the value "0" keeps rows of every
		// unit.
		unit = intent.getStringExtra("unit");
		init();
	}

	@Override
	protected void onDestroy() {
		// init opens both databases before it can return early, so both handles exist here
		// whenever init has run.
		databases.close();
		database2.close();
		super.onDestroy();
	}

	private void init() {
		// Two helpers on separate files: Error1.db supplies the choice questions and Error2.db the
		// other entries. Both stay open for the activity's life and are closed in onDestroy.
		hendler = new UserSql(this, "Error1.db", null, 1);
		databases = hendler.getWritableDatabase();
		hendler2 = new UserSql(this, "Error2.db", null, 1);
		database2 = hendler2.getWritableDatabase();
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		img8 = (ImageView) findViewById(R.id.img8);
		img9 = (ImageView) findViewById(R.id.img9);
		img10 = (ImageView) findViewById(R.id.img10);
		img11 = (ImageView) findViewById(R.id.img11);
		tv_daan = (TextView) findViewById(R.id.textview_chadaan);
		tv_daan.setOnClickListener(this);
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		list1 = new ArrayList<XuanZeTi>();

		// SQL filters by grade only; the unit filter is applied row by row in Java below.
		Cursor cursor = databases.rawQuery(
				"select *from Error1 where grade=?", new String[] { grade });
		while (cursor.moveToNext()) {
			XuanZeTi xuan = new XuanZeTi();
			xuan.setTi(cursor.getString(cursor.getColumnIndex("ti")));
			xuan.setDa1(cursor.getString(cursor.getColumnIndex("xuan1")));
			xuan.setDa2(cursor.getString(cursor.getColumnIndex("xuan2")));
			xuan.setRight(cursor.getString(cursor.getColumnIndex("daan")));
			xuan.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
			xuan.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
			if (unit.equals("0")) {
				list1.add(xuan);
			} else if (xuan.getUnit().equals(unit)) {
				list1.add(xuan);
			}
		}
		cursor.close();
		Log.v("TAG", "list1.size()------>" + list1.size());
		// Sized after list1 is final, so its length matches the number of choice questions.
		str = new String[list1.size()];

		list2 = new ArrayList<Eorror4>();
		// Error2 rows for the grade are read and filtered by unit the same way as Error1.
		Cursor cursor2 = database2.rawQuery(
				"select *from Error2 where grade=?", new String[] { grade });
		Log.v("TAG", "cursor2.getCount----->" + cursor2.getCount());
		while (cursor2.moveToNext()) {
			Eorror4 lian = new Eorror4();
			lian.setAudio_src(cursor2.getString(cursor2
					.getColumnIndex("audio_src")));
			lian.setAudio_sic_man(cursor2.getString(cursor2
					.getColumnIndex("audio_sic_man")));
			lian.setTitle_true(cursor2.getString(cursor2
					.getColumnIndex("title_true")));
			lian.setSelect_val(cursor2.getString(cursor2
					.getColumnIndex("select_val")));
			lian.setGrade(cursor2.getString(cursor2.getColumnIndex("grade")));
			lian.setUnit(cursor2.getString(cursor2.getColumnIndex("unit")));
			lian.setTypes(cursor2.getString(cursor2.getColumnIndex("types")));
			Log.v("TAG", "cursor2------->"
					+ cursor2.getString(cursor2.getColumnIndex("unit")));
			Log.v("TAG", "传过来的unit为------》" + unit);
			if (unit.equals("0")) {
				list2.add(lian);
			} else if (lian.getUnit().equals(unit)) {
				list2.add(lian);
			}
		}
		cursor2.close();
		Log.v("TAG", "list1.size()--->" + list1.size());
		Log.v("TAG", "list2.size()--->" + list2.size());
		// Six choice questions share a page; each Error2 entry gets its own page
		if (list1.size() != 0) {
			if (list1.size() / 6 == 0) {
				pagetotal = list2.size() + 1;
				page_xuan = 1;
			} else {
				if (list1.size() % 6 == 0) {
					page_xuan = list1.size() / 6;
					pagetotal = list1.size() / 6 + list2.size();
				} else {
					page_xuan = list1.size() / 6 + 1;
					pagetotal = list1.size() / 6 + list2.size() + 1;
				}
			}
		} else {
			pagetotal = list2.size();
		}
		Log.v("TAG", "总页数为--------》" + pagetotal);

		// The first page is whichever kind exists. With neither, the toast says there are no wrong
		// questions yet, and init returns before setVisit, so the indicator images keep their
		// layout visibility.
		if (list1.size() != 0) {
			setData();
		} else {
			if (list2.size() == 0) {
				Toast.makeText(CuoTiFuXiActivity.this, "对不起  您目前还没有做错的题",
						Toast.LENGTH_LONG).show();
				return;
			} else {
				setData2();
			}
		}

		// Runs once, after pagetotal is final.
		setVisit();
	}

	/**
	 * Builds the choice page for the current page from list1 indices page*6 through page*6+5,
	 * skipping any past the end, so the last page may hold fewer than six. For 14 questions on
	 * page 2 that is indices 12 and 13. Once page reaches pagetotal it only puts the button in its
	 * final state.
	 */
	private void setData() {
		if (page >= pagetotal) {
			tv_daan.setText("进入单元列表");
			flag2 = 3;
		} else {
			list_copy = new ArrayList<XuanZeTi>();
			for (int i = page * 6; i < (page + 1) * 6; i++) {
				if (i < list1.size()) {
					list_copy.add(list1.get(i));
				}
			}
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// replace drops the previous page's fragment, and the current flag tells the new one
			// whether to show answers.
			ft.replace(
					R.id.linearlayout_fragment,
					new Lianxi_Fragment1(list_copy, flag, str, grade, unit,
							type)).commit();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		// The answer/continue button drives all paging.
		case R.id.textview_chadaan:
			Log.v("TAG", "当前是第----------" + page + "---------------页");
			Log.v("TAG", "选择题的页数为----------" + pagetotal + "---------------页");
			// After the last page the button only opens GradeActivity with the same grade; this
			// activity is not finished.
			if (flag2 == 3) {
				Intent intent = new Intent(CuoTiFuXiActivity.this,
						GradeActivity.class);
				intent.putExtra("grade", grade);
				startActivity(intent);
				break;
			}
			// Choice-page phase, where each page takes two presses. With flag 1 a press redraws
			// the same page with flag 2 to reveal answers. With flag 2 a press moves to the next
			// page, resets flag to 1 and moves the indicator.
			if (page < page_xuan) {
				if (flag == 2) {
					tv_daan.setText("查看答案");
					page++;
					Log.v("TAG", "AAAAAAAAAAAAAAAAAAAAAA----->" + page);
					flag = 1;
					setPage();
					// Reaching page_xuan means the choice pages are used up. setData2 then shows
					// the first list2 entry, or, when list2 is empty and page_xuan equals
					// pagetotal, puts the button in its final state.
					if (page_xuan == page) {
						daan = new ArrayList<String>();
						setData2();
					} else {
						setData();
					}
				} else {
					tv_daan.setText("继续");
					flag = 2;
					setData();
				}
			} else if (list2.size() > 0) {
				if (flag == 2) {
					tv_daan.setText("查看答案");
					page++;
					page_error4++;
					Log.v("TAG", "bbBBBBBBBBBBBBBBBBBBB----->" + page);
					flag = 1;
					setPage();
					daan = new ArrayList<String>();
					setData2();
				} else {
					tv_daan.setText("继续");
					flag = 2;
					setData2();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows list2 entry page_error4 in a Lianxi_Fragment4. The guard checks page against pagetotal
	 * rather than checking page_error4, which holds because page_error4 = page - page_xuan; once
	 * page reaches pagetotal the button moves to its final state.
	 */
	private void setData2() {
		if (page < pagetotal) {
			Eorror4 lian = list2.get(page_error4);
			List<String> list_str = new ArrayList<String>();
			// The Java literal is a backslash followed by a newline, which as a regex matches a
			// newline, so select_val is split into lines. The fragment is still given the unsplit
			// string.
			String[] str_4 = lian.getSelect_val().split("\\\n");
			for (int i = 0; i < str_4.length; i++) {
				list_str.add(str_4[i]);
			}
			String right = lian.getTitle_true();
			String kuai = lian.getAudio_src();
			String man = lian.getAudio_sic_man();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(
					R.id.linearlayout_fragment,
					new Lianxi_Fragment4(lian.getSelect_val(), right, kuai, man,
							daan, flag, grade, unit)).commit();
		} else {
			flag2 = 3;
			tv_daan.setText("进入单元列表");
		}
	}

	/**
	 * Marks indicator page+1 with xuexi_35 and every other indicator with xuexi_36. Only eleven
	 * indicators exist, so for page 11 or more no image changes and the previous mark stays.
	 */
	private void setPage() {
		switch (page) {
		case 0:
			img1.setImageResource(R.drawable.xuexi_35);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 1:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_35);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 2:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_35);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 3:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_35);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 4:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_35);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 5:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_35);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 6:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_35);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 7:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_35);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 8:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_35);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 9:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_35);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 10:
			img1.setImageResource(R.drawable.xuexi_36);
			img2.setImageResource(R.drawable.xuexi_36);
			img3.setImageResource(R.drawable.xuexi_36);
			img4.setImageResource(R.drawable.xuexi_36);
			img5.setImageResource(R.drawable.xuexi_36);
			img6.setImageResource(R.drawable.xuexi_36);
			img7.setImageResource(R.drawable.xuexi_36);
			img8.setImageResource(R.drawable.xuexi_36);
			img9.setImageResource(R.drawable.xuexi_36);
			img10.setImageResource(R.drawable.xuexi_36);
			img11.setImageResource(R.drawable.xuexi_35);
			break;
		default:
			break;
		}
	}

	/**
	 * Hides every indicator from position pagetotal+1 onward; for example, pagetotal 4 leaves img1
	 * to img4 visible. With 11 or more pages all eleven stay visible.
	 */
	private void setVisit() {
		switch (pagetotal) {
		case 0:

			img1.setVisibility(View.GONE);
			img2.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 1:
			img2.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 2:
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 3:
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 4:
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 5:
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 6:
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 7:
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 8:
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 9:
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		case 10:
			img11.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
