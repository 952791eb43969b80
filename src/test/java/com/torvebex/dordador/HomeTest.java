/*
 * Covers the home and 西游 tabs. Before each test the start data is set to 0, and the app boots from
 * the splash screen until the main screen shows the visa article. rows and firstLook read a list's
 * row count and its first read count. They return -1 or "" while the list is not shown, so waitFor
 * can poll them until a load arrives. The tests follow the feed's paging and banner, likes and
 * collections, the tip and comic pages, the service guide and the 西游 reads.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvebex.dordador.sharedprf.AppStartData;
import com.torvebex.dordador.ui.activity.LiuXueGanHuoActivity;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.ManHuaActivity;
import com.torvebex.dordador.ui.activity.MyStoreActivity;
import com.torvebex.dordador.ui.activity.SplashScreen;
import com.torvebex.dordador.ui.activity.WebViewActivity;
import com.torvebex.dordador.ui.activity.ZiXunWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home and 西游 tabs, the articles and comics they open, and the study-abroad tips. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void toMainScreen() {
		new AppStartData(RuntimeEnvironment.getApplication()).saveAppStartData(0);
		boot(SplashScreen.class);
		waitFor(() -> top() instanceof MainActivity && shows("西班牙留学签证办理全攻略"));
	}

	/** The rows of the pull-to-refresh list with this id; -1 while the loading view stands in for it. */
	private static int rows(int id) {
		PullToRefreshListView view = top().findViewById(id);
		return view == null || !view.isShown() ? -1
				: ((HeaderViewListAdapter) view.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	private static String text(String key) {
		return ((TextView) find(key)).getText().toString();
	}

	@Test
	public void homeFeedPagesToTheEndAndItsBannerOpensTheArticle() {
		waitFor(() -> shows("留学签证攻略"));
		// The first load gives 10 rows, and one pull at the end adds 2 to make 12. The next pull
		// finds nothing more, and pulling down reloads the first 10.
		assertEquals(10, rows(R.id.pullToRefre_listView));
		pull("pullToRefre_listView", true);
		waitFor(() -> rows(R.id.pullToRefre_listView) == 12);
		pull("pullToRefre_listView", true);
		waitFor(() -> shows("没有更多数据了"));
		pull("pullToRefre_listView", false);
		waitFor(() -> rows(R.id.pullToRefre_listView) == 10);
		ViewPager banner = (ViewPager) find("adViewPages");
		banner.setCurrentItem(1, false);
		waitFor(() -> shows("语言学校推荐"));
		// The banner goes on looping: the article opened is the one of the page shown at the tap.
		int shown = banner.getCurrentItem() % 3;
		tap("adViewPages");
		waitFor(() -> top() instanceof ZiXunWebViewActivity);
		// The banner's three articles are listed in page order; at item 4, 4 % 3 = 1 gives infoId
		// 104.
		assertEquals(new int[] { 101, 104, 110 }[shown], top().getIntent().getIntExtra("infoId", 0));
	}

	@Test
	public void anArticleIsLikedOnceCollectedAndCounted() {
		login();
		tap("西班牙留学签证办理全攻略");
		waitFor(() -> top() instanceof ZiXunWebViewActivity && text("zan_text").equals("0"));
		tap("zan_text");
		waitFor(() -> text("zan_text").equals("1") && shows("点赞成功"));
		// This second like on the same article does not count: when the article is opened again,
		// its count is still 1.
		tap("zan_text");
		tap("store_text");
		waitFor(() -> text("store_text").equals("1") && shows("收藏成功"));
		back();
		tap("我的");
		tap("mystore_layout");
		waitFor(() -> top() instanceof MyStoreActivity && shows("西班牙留学签证办理全攻略"));
		back();
		tap("首页");
		idle(2); // taps within two seconds of the last one are dropped
		tap("西班牙留学签证办理全攻略");
		waitFor(() -> top() instanceof ZiXunWebViewActivity && text("zan_text").equals("1") && text("store_text").equals("1"));
		// Collecting again turns it off, bringing the count back to 0.
		tap("store_text");
		waitFor(() -> text("store_text").equals("0") && shows("取消收藏成功"));
	}

	@Test
	public void tipsAndComicsOpenTheirPages() {
		tap("留学干货");
		waitFor(() -> top() instanceof LiuXueGanHuoActivity && shows("留学预算怎么做"));
		tap("选校的五个标准");
		waitFor(() -> top() instanceof ZiXunWebViewActivity);
		assertEquals(402, top().getIntent().getIntExtra("infoId", 0));
		back();
		back();
		tap("漫画");
		waitFor(() -> top() instanceof ManHuaActivity && rows(R.id.pullToRefre_listView) == 3);
		row("pullToRefre_listView", 1);
		waitFor(() -> top() instanceof ZiXunWebViewActivity);
		assertEquals(302, top().getIntent().getIntExtra("infoId", 0));
		// An article opened from the comics shows no bottom layout.
		assertEquals(View.GONE, top().findViewById(R.id.bottom_layout).getVisibility());
	}

	@Test
	public void theServiceGuideOpensWithItsCallButton() {
		tap("服务指南");
		waitFor(() -> top() instanceof WebViewActivity);
		assertEquals("http://guide.example/wap/#!/guide?device=android", top().getIntent().getStringExtra("url"));
		// The guide opened from this menu entry shows its bottom button.
		assertTrue(find("bottom_btn").isShown());
	}

	/** The read count on the first row of the 西游 list; "" while the loading view stands in for the list. */
	private static String firstLook() {
		TextView look = top().findViewById(R.id.look);
		return look == null || !look.isShown() ? "" : look.getText().toString();
	}

	@Test
	public void xiyouTabListsItsChannelAndCountsReads() {
		tap("西游");
		// Waits for the channel's first entry with a read count of 0 before opening it.
		waitFor(() -> shows("La Alhambra") && shows("阿尔罕布拉宫") && firstLook().equals("0"));
		row("listView", 0);
		waitFor(() -> top() instanceof ZiXunWebViewActivity);
		assertEquals(201, top().getIntent().getIntExtra("infoId", 0));
		back();
		// Pulling down reloads the list, which then shows the read just made as 1.
		pull("pullToScrollView", false);
		waitFor(() -> firstLook().equals("1"));
	}
}
