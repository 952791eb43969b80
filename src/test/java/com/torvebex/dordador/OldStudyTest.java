/*
 * Exercises the older course screens with a logged-in older user. openUnit goes from
 * XueXiShouActivity through a level's progress ring to one unit's DanYuanActivity, and the tests
 * check the unit's per-module progress text after each module. Wrong answers are kept in the
 * Error1 table, which the review screen reads and which one test seeds directly through db. pick
 * clicks an option view inside one list row, and bar reads which drawable resource an ImageView
 * was built from.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordador.basis.Config;
import com.dordador.sql.UserSql;
import com.dordador.xuexiactivity.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older screens' study part, from the course home (XueXiShouActivity), with a logged-in older user. */
@RunWith(RobolectricTestRunner.class)
public class OldStudyTest {

	private static SQLiteDatabase db(String name) {
		// Uses the app's own database helper with another file name, writable so a test can seed
		// rows.
		return new UserSql(RuntimeEnvironment.getApplication(), name, null, 1).getWritableDatabase();
	}

	/** Course home, level (1 or 2), then the unit tile with this title. */
	private static void openUnit(String level, String unit) {
		loginOld();
		boot(XueXiShouActivity.class);
		// The level picks the ring, so "1" taps roundProgressBar1.
		tap("roundProgressBar" + level);
		waitFor(() -> shows(unit));
		tap(unit);
		assertEquals(DanYuanActivity.class, top().getClass());
	}

	private static void pick(String list, int row, String option) {
		// getChildAt counts only the rows laid out on screen, so the row must be visible.
		ViewGroup item = (ViewGroup) ((ViewGroup) find(list)).getChildAt(row);
		// The option's id is resolved from its name at run time.
		item.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(option, "id",
				RuntimeEnvironment.getApplication().getPackageName())).performClick();
	}

	private static int bar(String id) {
		// getCreatedFromResId gives the drawable's source resource, which the tests compare with
		// R.drawable values.
		return shadowOf(((ImageView) find(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void courseHomeOpensTheUnitsOfALevel() {
		openUnit("1", "Unit 3 数字");
		// Opening a unit sets Config.service, which later checks use for downloaded media paths.
		assertNotNull(Config.service);
		assertTrue(shows("#textview_title \"Unit 3 数字\""));
		back();
		back();
		tap("roundProgressBar4");
		// Level 4 is not open yet and shows a message instead of its units.
		assertTrue(shows("x暂未开放"));
	}

	@Test
	public void vocabularyGrammarDialogueAndVideoReportProgress() {
		openUnit("1", "Unit 1 问候");
		tap("imageview_cihui");
		waitFor(() -> shows("hola"));
		tap("img_bofang");
		// Paging to the last word, page 9, counts vocabulary as fully seen: 100%.
		page("viewPager_cihui", 9);
		assertTrue(shows("nombre"));
		back();
		assertTrue(shows("#textview_cihui \"100%\""));
		tap("imageView_yufa");
		waitFor(() -> shows("Yo soy estudiante."));
		// Recreating the activity must load the grammar content again.
		top().recreate();
		waitFor(() -> shows("Yo soy estudiante."));
		back();
		// Grammar seen once without paging further reports 33%.
		assertTrue(shows("#textview_yufa \"33%\""));
		tap("imageView_duihua");
		waitFor(() -> shows("Me llamo Ana. ¿Y tú?"));
		// The Chinese line stays hidden until imageview_hanzi is tapped.
		assertFalse(shows("我叫安娜。你呢？"));
		tap("imageview_hanzi");
		assertTrue(shows("我叫安娜。你呢？"));
		tap("imageview_kuai");
		// imageview_kuai downloads the dialogue audio to the path that Config.service gives for
		// its address.
		waitFor(() -> new File(Config.service.getPath("http://media.example/xuexi/1-1/dialogue.mp3")).exists());
		back();
		assertTrue(shows("#textview_duihua \"100%\""));
		tap("imageview_shiping");
		assertEquals(ShiPingActivity.class, top().getClass());
		tap("linear_top");
		assertEquals(DanYuanActivity.class, top().getClass());
	}

	@Test
	public void exercisesKeepTheWrongAnswersForReview() {
		openUnit("1", "Unit 1 问候");
		tap("imageview_lianxi");
		waitFor(() -> shows("gracias"));
		// First page: hola answered wrong, gracias right and adiós unanswered, so review must
		// later list hola and adiós but not gracias.
		tap("再见"); // "hola": wrong
		tap("谢谢"); // "gracias": right; "adiós" left unanswered
		tap("查看答案");
		tap("继续");
		tap("hola");
		tap("你好");
		// Matching hola with 你好 removes the pair from the page.
		assertFalse(shows("hola"));
		tap("继续");
		assertTrue(shows("buenas noches"));
		tap("继续");
		tap("Me");
		tap("llamo");
		tap("Ana");
		tap("查看答案");
		assertTrue(shows("#textview_right4 \"Me llamo Ana.\""));
		tap("继续");
		assertTrue(shows("#textview_xuan1"));
		back();
		assertTrue(shows("#textview_lianxi \"100%\""));
		tap("imageview_cuotifuxi");
		assertTrue(shows("hola") && shows("adiós"));
		assertFalse(shows("gracias"));
	}

	@Test
	public void languageTestScoresEveryPage() {
		openUnit("1", "Unit 1 问候");
		back();
		tap("img_danyuan_yuyanceshi");
		waitFor(() -> shows("hola — 你好"));
		// The correct option for each of the five rows on the first page.
		String[] right = { "1", "2", "1", "2", "1" };
		for (int i = 0; i < 5; i++) {
			pick("listview_yuce_fragment1", i, "imageview_xuan" + right[i]);
		}
		tap("查看答案");
		assertTrue(shows("por favor — 请"));
		pick("listview_yuce_fragment1", 0, "imageview_xuan2");
		pick("listview_yuce_fragment1", 1, "imageview_xuan2"); // wrong
		tap("查看答案");
		// Five right on the first page, plus one right and one wrong on the second, must give a
		// score of 60.
		assertTrue(shows("你的语言测试成绩为60分"));
		tap("联系我们");
		assertEquals("tel:4000000000", outside.get(0).getDataString());
	}

	@Test
	public void languageTestOfALevelWithoutOneCloses() {
		openUnit("2", "Unit 11 我的家");
		tap("imageview_yuyanceshi");
		// A level with no language test shows 暂无内容 and returns to the unit screen.
		waitFor(() -> top() instanceof DanYuanActivity && "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void reviewDropsWhatIsAnsweredRightAndGradesReadEachModule() {
		// Seeds one wrong answer for grade 2 unit 11 so that review has a question before any
		// exercise is done.
		ContentValues v = new ContentValues();
		v.put("ti", "madre");
		v.put("xuan1", "父亲");
		v.put("xuan2", "母亲");
		v.put("daan", "母亲");
		v.put("grade", "2");
		v.put("unit", "11");
		db("Error1.db").insert("Error1", null, v);
		openUnit("2", "Unit 11 我的家");
		tap("imageView_yufa");
		waitFor(() -> shows("Mi casa es grande."));
		back();
		tap("imageview_wodechengji");
		// After opening only grammar, the grade screen shows the grammar bar at x50 and vocabulary
		// at x0.
		assertEquals(R.drawable.x50, bar("imageview_yufa"));
		assertEquals(R.drawable.x0, bar("imageview_cihui"));
		back();
		tap("imageview_cuotifuxi");
		tap("母亲");
		tap("查看答案");
		// Answering the seeded question right and checking it removes it, so the review opened
		// next is empty.
		back();
		tap("imageview_cuotifuxi");
		assertTrue(shows("对不起  您目前还没有做错的题"));
	}

	@Test
	public void exercisesOfTwoChoicePagesInARowAndAMatchingOfThreePairs() {
		openUnit("1", "Unit 2 介绍自己");
		tap("imageview_lianxi");
		waitFor(() -> shows("#textview_xuan_ti \"yo\""));
		tap("我");
		tap("查看答案");
		tap("继续");
		assertTrue(shows("#textview_xuan_ti \"tú\""));
		// The second two-choice page must reset its button to 查看答案.
		assertTrue(shows("#textview_chadaan \"查看答案\""));
		tap("查看答案");
		tap("继续");
		tap("me llamo");
		tap("我叫");
		assertFalse(shows("me llamo"));
		// A matched pair disappears from the matching page while the remaining pairs stay.
		assertFalse(shows("我叫"));
		assertTrue(shows("soy") && shows("我是"));
	}

	@Test
	public void exercisesOfAUnitWithoutQuestionsOpenEmpty() {
		openUnit("1", "Unit 3 数字");
		tap("imageview_lianxi");
		// Idling gives the empty load time to finish; the screen must stay open and then back out
		// normally.
		idle(2);
		assertEquals(LianXiActivity.class, top().getClass());
		back();
		assertEquals(DanYuanActivity.class, top().getClass());
	}
}
