/*
 * Drives a unit's practice screen through its pages by tapping the texts and ids on screen, then
 * checks the score page, a screen rebuilt mid-practice, and the toast for a unit without practice.
 * The two static helpers are shared: practise starts from whatever screen is on top, and
 * answerTheFirstFourTemplates expects unit 1's first page to be the one shown. WrongAnswerTest
 * reuses practise.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.MyPritaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PractiseTest {

	/** From the main screen (which binds the player), as the course map does: practice of a unit. */
	static void practise(int unitId) {
		top().startActivity(new Intent(top(), MyPritaceActivity.class).putExtra("unitId", unitId).putExtra("problemType", 4));
		waitFor(() -> top() instanceof MyPritaceActivity);
	}

	/** The first four pages of unit 1's practice: choice, pairs, translation and listening. */
	static void answerTheFirstFourTemplates() {
		waitFor(() -> shows("1、你好"));
		tap("Hola");
		// Each page takes one commit for the verdict and a second to move on. The score test
		// relies on this pairing when it checks the filled-in answer between the two taps.
		tap("commit_btn");
		tap("commit_btn");
		tap("再见");
		tap("早上好");
		tap("谢谢");
		tap("commit_btn");
		find("look_result_layout");
		tap("commit_btn");
		tap("你好吗？");
		tap("commit_btn");
		tap("commit_btn");
		tap("playerImage");
		find("progressBar");
		tap("晚安");
		tap("commit_btn");
		tap("commit_btn");
	}

	@Test
	public void practiseAllSevenTemplatesThenTheScore() {
		boot(MainActivity.class);
		practise(1);
		answerTheFirstFourTemplates();
		tap("llamo");
		tap("commit_btn");
		// Matches the chosen word padded with non-breaking spaces (U+00A0) on both sides, not the
		// bare option tapped above.
		assertEquals(true, shows("\u00a0llamo\u00a0"));
		tap("commit_btn");
		tap("de");
		tap("Soy");
		tap("China");
		tap("commit_btn");
		assertEquals(true, shows("Soy de China"));
		tap("commit_btn");
		tap("choose_listView", 0, "rb_left");
		tap("choose_listView", 1, "rb_right");
		tap("commit_btn");
		tap("commit_btn");
		waitFor(() -> shows("加油！"));
		// Seven pages answered: 答对题 (right) 4 plus 答错题 (wrong) 3 makes 7.
		assertEquals(true, shows("答对题:4     答错题：3"));
		tap("jixu_textView");
		assertEquals(MainActivity.class, top().getClass());
	}

	@Test
	public void aChoiceTappedAfterTheVerdictDoesNotChangeTheScore() {
		boot(MainActivity.class);
		practise(2);
		waitFor(() -> shows("1、三"));
		tap("dos");
		tap("commit_btn");
		// This tap comes after the verdict on "dos". The final 2 right and 1 wrong shows that it
		// was not scored.
		tap("tres");
		tap("commit_btn");
		tap("十");
		tap("commit_btn");
		tap("六");
		tap("commit_btn");
		tap("Tengo");
		tap("veinte");
		tap("años");
		tap("commit_btn");
		tap("commit_btn");
		waitFor(() -> shows("还不错，继续努力！"));
		assertEquals(true, shows("答对题:2     答错题：1"));
	}

	@Test
	public void aQuestionComesBackWhenTheScreenIsRecreated() {
		boot(MainActivity.class);
		practise(1);
		answerTheFirstFourTemplates();
		// Rebuilding the activity must bring back the fifth page ("llamo"), and that page's player
		// must still answer a tap.
		top().recreate();
		waitFor(() -> shows("llamo"));
		tap("playerImage");
		find("progressBar");
		tap("titile_left_imageview");
	}

	@Test
	public void aUnitWithoutPracticeSaysSo() {
		boot(MainActivity.class);
		// Unit 99 has no practice, so the screen only reports it with a toast.
		practise(99);
		waitFor(() -> "没有内容".equals(ShadowToast.getTextOfLatestToast()));
	}
}
