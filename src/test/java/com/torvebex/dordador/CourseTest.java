/*
 * Tests the language tab. openUnit boots MainActivity, opens the first level of the course map and
 * taps a unit by its name, and each test then opens one part of that unit. Assertions read Host's
 * screen text, which writes a view's id as #id and its text in quotes. So a quoted string matches
 * a whole text, and "#id" matches a shown view.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.MyPritaceActivity;
import com.torvebex.dordador.ui.activity.ViewPagerAudioPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "语言" tab's course map and a unit's words, grammar, dialogue and video. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

	/** Opens the course map and the menu of a unit of the first level. */
	static void openUnit(String unit) {
		boot(MainActivity.class);
		tap("tab_language");
		waitFor(() -> shows("#progress_text"));
		row("lession_list", 0);
		tap(unit);
	}

	@Test
	public void aUnitOfTheCourseMapOpensItsMenu() {
		openUnit("数字");
		// An id and its text share one dump line, so "progress_text "0%"" checks the unit's
		// progress directly.
		assertTrue(shows("\"问候\"") && shows("\"家庭\"") && shows("progress_text \"0%\""));
		assertTrue(shows("words_text_View") && shows("talk_text_View") && shows("movie_text_View")
				&& shows("practice_text_View") && shows("program_text_View"));
		tap("practice_text_View");
		assertEquals(MyPritaceActivity.class, top().getClass());
	}

	@Test
	public void wordsPlayOneByOneThenAreListed() {
		openUnit("问候");
		tap("words_text_View");
		waitFor(() -> shows("nameText \"hola\"") && shows("\"你好\""));
		waitFor(() -> !shows("#progressBar"));
		// page waits until the adapter holds more than 3 pages before moving to index 3.
		page("viewPager", 3);
		assertTrue(shows("\"3.\"") && shows("\"adiós\""));
		tap("jixu_btn");
		assertEquals(MainActivity.class, top().getClass());
	}

	@Test
	public void audioThatCannotBeDownloadedEndsWithTheNetworkMessage() {
		boot(MainActivity.class);
		// The flag is a one-element array so the callback lambda can set it and waitFor can read
		// it.
		boolean[] ended = {false};
		Config.service.playAudio(top(), "http://media.example/words/missing", () -> ended[0] = true);
		waitFor(() -> ended[0]);
		// The failed download must end playback through the callback and leave this toast as the
		// latest one.
		assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void grammarShowsImageThenAudioPages() {
		openUnit("问候");
		tap("program_text_View");
		waitFor(() -> shows("#imageView"));
		page("viewPager", 1);
		waitFor(() -> shows("\"¿Cómo estás?\"") && shows("\"你好吗？\""));
	}

	@Test
	public void dialoguePlaysEveryLineAndTranslates() {
		openUnit("问候");
		tap("talk_text_View");
		waitFor(() -> shows("\"¡Hola! ¿Qué tal?\""));
		assertFalse(shows("\"你好！怎么样？\""));
		tap("transfrom_text");
		assertTrue(shows("\"你好！怎么样？\""));
		tap("playerImage");
		assertTrue(shows("#image_left_sound"));
		// [selected] is written for a view whose isSelected is true, here the line being played.
		waitFor(() -> shows("#image_right_sound") && shows("\"Me llamo Luis.\" [selected]"));
		// No shown id contains _sound any more, so both sound markers are gone once every line has
		// played.
		waitFor(() -> !shows("_sound"));
	}

	@Test
	public void videoPlaysFullScreenAndShares() {
		openUnit("问候");
		tap("movie_text_View");
		waitFor(() -> shows("\"Saludos\"") && shows("\"2016-03-01\""));
		tap("play_btn");
		assertTrue(shows("#video_player_item_1") && !shows("#play_btn"));
		tap("全屏");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, top().getRequestedOrientation());
		// In full screen the title bar is hidden; closing full screen brings back both it and the
		// play button.
		assertFalse(shows("#comm_layout_title"));
		tap("关闭");
		assertTrue(shows("#play_btn") && shows("#comm_layout_title"));
		tap("titile_right_imageview");
		assertTrue(shows("#ll_share1"));
	}

	@Test
	public void anUnknownUnitHasNoWords() {
		// Started directly with a unit id the course has no unit for.
		boot(new Intent(RuntimeEnvironment.getApplication(), ViewPagerAudioPlayerActivity.class).putExtra("unitId", 99).putExtra("problemType", 1));
		idle(1);
		assertFalse(shows("#nameText"));
	}
}
