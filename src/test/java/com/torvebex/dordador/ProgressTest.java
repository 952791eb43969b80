/*
 * Checks the progress tab and the consult button, then the two audio screens. Progress is checked
 * for a saved second user who studied words, and for the course map's rounded level figure.
 * Consult leads to ConsultActivity when logged in and to LoginActivity when not. On the audio
 * screens, the player icon's resource id shows whether the screen is playing or paused.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.player.AudioPlayerActivity;
import com.torvebex.dordador.ui.activity.AudioTransFormChinaActivity;
import com.torvebex.dordador.ui.activity.ConsultActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Study progress from what the user recorded, the consult button, and the audio screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void progressCountsTheWordsThisUserStudied() {
		User user = new User();
		user.setUser_name("13800000002");
		user.setUserCode("U0002");
		// The login is saved before any screen starts, so the screens opened afterwards read this
		// user as logged in.
		AppContext.getInstance().saveLoginInfo(user);
		CourseTest.openUnit("数字");
		tap("words_text_View");
		page("viewPager", 1);
		waitFor(() -> shows("\"dos\""));
		back();
		tap("进度");
		// The word and talk figures must both show before the wait ends, since each comes in
		// separately.
		waitFor(() -> shows("progress_word_text \"22%\"") && shows("programm_talk_text \"0%\""));
		tap("zixun_text");
		assertEquals(ConsultActivity.class, top().getClass());
	}

	@Test
	public void consultAsksALoggedOutUserToLogIn() {
		boot(MainActivity.class);
		tap("tab_language");
		tap("进度");
		tap("zixun_text");
		assertEquals(LoginActivity.class, top().getClass());
	}

	@Test
	public void theCourseMapRoundsALevelsProgress() {
		// 7 of the 12 problems of level 初级 studied: "0.58", shown as 58%.
		login();
		boot(MainActivity.class);
		tap("tab_language");
		waitFor(() -> shows("#progress_text"));
		row("lession_list", 1);
		tap("饮食");
		study("words_text_View", "nameText \"pan\"");
		study("program_text_View", "#imageView");
		study("movie_text_View", "\"En el restaurante\"");
		back();
		tap("旅行");
		study("words_text_View", "nameText \"tren\"");
		study("program_text_View", "#imageView");
		back();
		waitFor(() -> shows("progress_text \"58%\""));
	}

	/** Opens a module of the unit whose menu is shown, and goes back once it shows the text. */
	private static void study(String module, String text) {
		// Expects a unit menu to be showing. The back at the end returns to that menu, so calls
		// can follow one another within the same unit.
		tap(module);
		waitFor(() -> shows(text));
		back();
	}

	private static int icon() {
		// Reads back the drawable resource id the image was created from, so tests can compare it
		// with R.drawable constants.
		return shadowOf(((ImageView) find("playerImage")).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theAudioScreensPlayAndPause() {
		// Taps come before the one-second placeholder audio ends.
		boot(AudioTransFormChinaActivity.class);
		// AudioTransFormChinaActivity shows the pause icon before any tap, so it starts playing on
		// its own. AudioPlayerActivity below needs a first tap to reach the pause icon.
		assertEquals(R.drawable.btn_pause_normal, icon());
		tap("playerImage");
		assertEquals(R.drawable.btn_play_normal, icon());
		boot(AudioPlayerActivity.class);
		tap("playerImage");
		assertEquals(R.drawable.btn_pause_normal, icon());
		tap("playerImage");
		assertEquals(R.drawable.btn_play_normal, icon());
	}
}
