/*
 * Drives the "我的" tab of MainActivity under Robolectric and asserts on toasts, on the top
 * activity, on the text shown and on intents collected in outside. Each test gets its session in
 * one of three ways: the Host login, an account freshly made by OldAccountTest.register and logged
 * in through the UI, or no session at all. It then opens the tab with AccountTest.mineTab and taps
 * views by id or visible text. Asynchronous loads are awaited with waitFor before any assertion.
 * The collection tests depend on fixed customViewPager indexes: page 1 lists language schools,
 * page 2 universities and page 3 majors.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static com.torvebex.dordador.AccountTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvebex.dordador.ui.activity.FeedbackActivity;
import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.MyApplyForListActivity;
import com.torvebex.dordador.ui.activity.MyStoreActivity;
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;
import com.torvebex.dordador.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "我的" tab: feedback, my applications, my collections, share, contact us, the campus agent page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	@Test
	public void feedbackNeedsASubjectThenIsSent() {
		login();
		mineTab();
		tap("feedback_layout");
		type("content_edit", "希望增加更多学校");
		// The content is filled but input_edit is still empty, so the first commit must be stopped
		// by the subject check before anything is sent.
		tap("commit_button");
		assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
		type("input_edit", "建议");
		tap("commit_button");
		// The feedback screen closes only once sending has finished, so the success toast is read
		// after that and not before.
		waitFor(() -> !(top() instanceof FeedbackActivity));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myApplicationsOpenTheirProgressPage() {
		login();
		mineTab();
		tap("myapply_layout");
		waitFor(() -> top() instanceof MyApplyForListActivity && shows("Cursos Internacionales USAL"));
		// 已处理 is the status text on an application row, and tapping it opens that application's
		// progress page in a web view.
		tap("已处理");
		waitFor(() -> top() instanceof WebViewActivity && shows("wap/#!/my_apply/1/U0001"));
		// The progress page must also show the title bar's right-hand image.
		assertTrue(shows("ImageView#titile_right_imageview"));
	}

	@Test
	public void myCollectionsByKind() {
		login();
		mineTab();
		tap("mystore_layout");
		// The first page shown lists collected articles, so the living-cost entry must appear
		// there before any paging.
		waitFor(() -> top() instanceof MyStoreActivity && shows("马德里生活成本一览"));
		// Page 1 of the collection pager holds the language schools.
		page("customViewPager", 1);
		assertTrue(shows("Centro Complutense para la Enseñanza del Español"));
		tap("Centro Complutense para la Enseñanza del Español");
		assertTrue(top() instanceof LanguageSchoolInfoActivity);
		// The school id is passed as a String extra, so reading it as an int would miss it.
		assertEquals("2", top().getIntent().getStringExtra("schoolId"));
	}

	@Test
	public void aCollectedMajorOpensItsUniversityOnTheMajorsTab() {
		login();
		// The university screen is started directly with collegeId as a String extra rather than
		// reached through the lists.
		boot(new Intent(RuntimeEnvironment.getApplication(), SchoolInfomationActivity.class).putExtra("collegeId", "2"));
		// Page 1 of the university's pager is its majors tab, grouped by degree level, with 本科 as
		// one group.
		page("customViewPager", 1);
		waitFor(() -> shows("本科"));
		tap("本科");
		tap("新闻学");
		waitFor(() -> shows("#title_text \"Periodismo\""));
		// store_imaege collects the open major, and 收藏成功 confirms that the server accepted it.
		tap("store_imaege");
		waitFor(() -> shows("收藏成功"));
		mineTab();
		tap("mystore_layout");
		page("customViewPager", 3);
		waitFor(() -> shows("新闻学"));
		tap("新闻学");
		// Tapping a collected major must reopen its university with the 本科 group header shown,
		// that is, already on the majors tab.
		waitFor(() -> top() instanceof SchoolInfomationActivity && shows("巴塞罗那大学") && shows("#groupName \"本科\""));
	}

	@Test
	public void aFirstCollectedMajorShowsWhenMyCollectionsComeBack() throws Exception {
		// A new account is used so that its majors page starts empty, which the wait at 103 relies
		// on.
		String tel = OldAccountTest.register();
		mineTab();
		tap("login_textView");
		tap("btn_login");
		AccountTest.logIn(tel, "pw1111");
		waitFor(() -> top() instanceof MainActivity);
		boot(new Intent(RuntimeEnvironment.getApplication(), SchoolInfomationActivity.class).putExtra("collegeId", "1"));
		waitFor(() -> shows("马德里康普顿斯大学"));
		// right_text on the university screen collects the university itself rather than a major.
		tap("right_text");
		waitFor(() -> shows("收藏成功"));
		mineTab();
		tap("mystore_layout");
		page("customViewPager", 3);
		// With no major collected yet the page shows the empty-result text; the rest of the test
		// collects one while My Collections stays in the back stack.
		waitFor(() -> shows("抱歉喔 没有找到结果"));
		page("customViewPager", 2);
		tap("马德里康普顿斯大学");
		page("customViewPager", 1);
		waitFor(() -> shows("本科"));
		tap("本科");
		tap("西班牙语言文学");
		tap("store_imaege");
		waitFor(() -> shows("收藏成功"));
		// Closing the major popup and going back must land on the still-open MyStoreActivity,
		// whose majors page then has to show the new entry without being reopened.
		tap("image_close");
		back();
		assertTrue(top() instanceof MyStoreActivity);
		page("customViewPager", 3);
		waitFor(() -> shows("西班牙语言文学"));
	}

	@Test
	public void loggedOutTheListsAskToLogIn() {
		mineTab();
		tap("mystore_layout");
		// Without a session, tapping a collection list opens LoginActivity instead of the list.
		assertTrue(top() instanceof LoginActivity);
	}

	@Test
	public void shareContactAndTheCampusAgentPage() {
		mineTab();
		tap("myshare_layout");
		tap("ll_share1");
		// ll_share1 is the first share target, and sharing through it reports success with a
		// toast.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		tap("but_cancel_invite");
		tap("联系我们");
		// 联系我们 starts a dial intent, which is recorded as the first intent sent outside the app.
		assertEquals(Intent.ACTION_DIAL, outside.get(0).getAction());
		assertEquals("tel:4000000000", outside.get(0).getDataString());
		tap("xiaoyuandaibiao_layout");
		waitFor(() -> top() instanceof WebViewActivity && shows("wap/#!/campus_agent"));
		// A tel link inside the campus-agent page must also be handed out as a dial intent, the
		// second recorded.
		link("tel:4000000000");
		assertEquals("tel:4000000000", outside.get(1).getDataString());
		android.webkit.WebView page = (android.webkit.WebView) find("webView");
		// The web view client returns true for an https address, meaning it keeps the page out of
		// the web view, and the address then goes out as the third recorded intent.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.org/"));
		waitFor(() -> outside.size() == 3 && "https://www.example.org/".equals(outside.get(2).getDataString()));
		// The page's 关闭 link closes the web view and returns to MainActivity.
		link("关闭");
		assertTrue(top() instanceof MainActivity);
	}
}
