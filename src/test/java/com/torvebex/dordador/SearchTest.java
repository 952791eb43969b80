/*
 * Covers the search screens: the unified search with its per-tab counts, and the degree results
 * that can be searched again. It also covers collecting majors, including which major the star
 * acts on, and the category search with hot words and a history list. Typing always goes through
 * search(), which first lets the app's double-tap guard expire. collected() asks the server
 * directly, so a test can check what was stored and not just what the screen shows.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;
import com.torvebex.dordador.ui.activity.SeachActivity;
import com.torvebex.dordador.ui.activity.SearchActivity;
import com.torvebex.dordador.ui.activity.SearchProfressionActivity;
import com.torvebex.dordador.ui.activity.SearchUniversityResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Types the word and taps "确定", later than the app's guard against fast double taps (2 s). */
	private static void search(String word) {
		idle(2.1);
		type("et_search", word);
		tap("确定");
	}

	/** Whether the stand-in keeps the major collected for the second user. */
	private static boolean collected(String majorId) {
		// Asks for the second user's (U0002) copy of the major and looks for the literal
		// "isCollection":1 in the JSON.
		try (InputStream in = new URL("http://api.learning.example/study/major_details.json?userCode=U0002&majorId=" + majorId).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"isCollection\":1");
		} catch (java.io.IOException e) {
			// Rethrown unchecked so the call fits in a waitFor condition, which cannot throw
			// checked exceptions.
			throw new RuntimeException(e);
		}
	}

	@Test
	public void unifiedSearchCountsAndListsTheMatchesOfEachTab() {
		boot(SearchActivity.class);
		search("马德里");
		// Six results in all: 4 language schools plus 2 universities plus 0 majors, as the tab
		// labels below confirm. Other cities' entries must be gone too.
		waitFor(() -> shows("找到6条相关结果") && !shows("Don Quijote Salamanca") && !shows("Universitat de Barcelona"));
		assertTrue(shows("\"语言学校 4\" [on]") && shows("\"大学 2\"") && shows("\"专业 0\""));
		assertTrue(shows("Don Quijote Madrid"));
		tap("university_radio_button");
		waitFor(() -> shows("Universidad Autónoma de Madrid"));
		tap("Universidad Autónoma de Madrid");
		assertEquals(SchoolInfomationActivity.class, top().getClass());
		// The college id reaches the detail screen as the String "4".
		assertEquals("4", top().getIntent().getStringExtra("collegeId"));
		waitFor(() -> shows("马德里自治大学"));
	}

	@Test
	public void aSearchWithoutMatchesFindsNothing() {
		boot(SearchActivity.class);
		search("Lisboa");
		waitFor(() -> shows("找到0条相关结果") && shows("抱歉喔 没有找到结果"));
	}

	@Test
	public void degreeResultsSearchAgainAndOpenTheCollegesMajors() {
		boot(new Intent(RuntimeEnvironment.getApplication(), SearchUniversityResultActivity.class).putExtra("type", 2).putExtra("key", "西班牙语"));
		waitFor(() -> shows("Universidad Complutense de Madrid"));
		search("翻译");
		// Searching again on this screen replaces the list: Barcelona's university appears and the
		// earlier match is gone.
		waitFor(() -> shows("Universitat de Barcelona") && !shows("Universidad Complutense de Madrid"));
		tap("Universitat de Barcelona");
		assertEquals(SearchProfressionActivity.class, top().getClass());
		// From degree results, a college opens its majors screen, not its detail screen, with
		// collegeId "2".
		assertEquals("2", top().getIntent().getStringExtra("collegeId"));
		waitFor(() -> shows("巴塞罗那大学") && shows("硕士"));
	}

	@Test
	public void theStarCollectsTheMajorShownNotTheFirstOneOpened() {
		// The second user: the school tests collect majors as the first.
		com.torvebex.dordador.bean.User user = new com.torvebex.dordador.bean.User();
		user.setUser_name("13800000002");
		user.setUserCode("U0002");
		AppContext.getInstance().saveLoginInfo(user);
		boot(SearchActivity.class);
		search("Li");
		// Both results are majors, so the majors tab is the one selected.
		waitFor(() -> shows("找到2条相关结果") && shows("\"专业 2\" [on]") && shows("Universidad Complutense de Madrid"));
		tap("Universidad Complutense de Madrid");
		waitFor(() -> shows("本科"));
		tap("本科");
		tap("Lengua y Literatura Españolas");
		waitFor(() -> shows("240分"));
		tap("image_close");
		tap("博士");
		tap("Lingüística");
		waitFor(() -> shows("\"Doctorado\""));
		tap("store_imaege");
		waitFor(() -> shows("收藏成功"));
		// Only major 104, the one shown when the star was tapped, is collected. 101, opened first,
		// is not.
		assertTrue(collected("104"));
		assertFalse(collected("101"));
		// The first major shows its own state again, so its star collects it too.
		tap("image_close");
		tap("Lengua y Literatura Españolas");
		waitFor(() -> shows("240分"));
		tap("store_imaege");
		// Polls the server until the second tap has stored 101 as well.
		waitFor(() -> collected("101"));
	}

	@Test
	public void theStarAsksToLogInFirst() {
		// Not logged in and with an empty key, so the star must send the user to LoginActivity.
		boot(new Intent(RuntimeEnvironment.getApplication(), SearchProfressionActivity.class).putExtra("collegeId", "2").putExtra("key", ""));
		waitFor(() -> shows("本科"));
		tap("本科");
		tap("Periodismo");
		waitFor(() -> shows("240分"));
		tap("store_imaege");
		assertEquals(LoginActivity.class, top().getClass());
	}

	@Test
	public void categorySearchShowsHotWordsKeepsHistoryAndClearsIt() {
		boot(SeachActivity.class);
		waitFor(() -> shows("萨拉曼卡"));
		search("Madrid");
		waitFor(() -> shows("Don Quijote Madrid") && !shows("Don Quijote Salamanca"));
		back();
		ListView history = (ListView) find("search_listView");
		// Back on the category search screen, the one search made so far is the only history row.
		assertEquals(1, history.getCount());
		// Tapping the history row runs that search again.
		row("search_listView", 0);
		waitFor(() -> shows("Enforex Madrid"));
		tap("Enforex Madrid");
		assertEquals(LanguageSchoolInfoActivity.class, top().getClass());
		assertEquals("10", top().getIntent().getStringExtra("schoolId"));
		back();
		// Two backs leave the school and then the results, returning to the screen that holds the
		// history.
		back();
		tap("right_tip");
		tap("确定");
		// The same list object is still on screen, and after confirming the clear it holds no
		// rows.
		assertEquals(0, history.getCount());
	}
}
