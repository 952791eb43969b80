/*
 * Checks the older entry path: WelcomeActivity must end on the ShouActivity home, and each of the
 * home's six entries must reach its screen. A second test logs an older user in and walks the 更多
 * screen's entries, checking shown data, a captured share intent and that logging out clears the
 * MainApplication flag.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dordador.activity.GengDuoActivity;
import com.dordador.activity.LiuXiActivity;
import com.dordador.activity.ShouActivity;
import com.dordador.activity.WelcomeActivity;
import com.dordador.basis.MainApplication;
import com.dordador.liuxiActivity.ZhiTongCheActivity;
import com.dordador.liuxiActivity.ZhuanyeSousuoActivity;
import com.dordador.mixiActivity.MiXiCityActivity;
import com.dordador.xuexiactivity.WoDeChengjiActivity;
import com.dordador.xuexiactivity.XueXiShouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The older screens' welcome video, home and "更多" screen. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

	@Test
	public void welcomeVideoThenHomeWithItsSixEntries() {
		// Asserts that this fixed resource id resolves to the entry named welcome before the
		// welcome screen starts, so a shifted id fails here first.
		assertEquals("welcome", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2131099648));
		boot(WelcomeActivity.class);
		// In the test environment, booting WelcomeActivity already leaves ShouActivity on top.
		assertEquals(ShouActivity.class, top().getClass());
		// Each pair gives the view id to tap and the activity that must appear somewhere between
		// that tap and the return home.
		Object[][] entries = { { "imageView_xuexi", XueXiShouActivity.class }, { "imageView_liuxi", LiuXiActivity.class },
				{ "imageView_mixi", MiXiCityActivity.class }, { "textview_sousuo", ZhuanyeSousuoActivity.class },
				{ "textview_shenqing", ZhiTongCheActivity.class }, { "textview_gengduo", GengDuoActivity.class } };
		for (Object[] entry : entries) {
			tap((String) entry[0]);
			Set<Class<?>> opened = new HashSet<>();
			// The loop backs out until home is on top and records every activity it passes, so an
			// entry that shows other screens first still passes as long as the target was among
			// them.
			for (Activity a; !((a = top()) instanceof ShouActivity); back()) {
				opened.add(a.getClass());
			}
			assertTrue(entry[0] + " opened " + opened, opened.contains(entry[1]));
		}
		boot(WelcomeActivity.class);
		assertEquals(ShouActivity.class, top().getClass());
	}

	@Test
	public void moreScreenEntries() {
		MainApplication.setDenglu(false);
		denglu("13800000001", "123456");
		boot(GengDuoActivity.class);
		// When logged in, the 更多 screen hides 注册.
		assertTrue(!shows("注册"));
		tap("我的申请");
		waitFor(() -> shows("计算机工程") && shows("审核时间：2016-03-08"));
		back();
		tap("我的收藏");
		waitFor(() -> shows("马德里康普顿斯大学"));
		back();
		tap("关于我们");
		assertTrue(shows("关于多达多"));
		back();
		tap("我的课程");
		assertEquals(WoDeChengjiActivity.class, top().getClass());
		back();
		tap("邀请朋友");
		// The invite starts a chooser, and its EXTRA_INTENT holds the inner share intent whose
		// text is checked.
		Intent shared = outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://zhushou.360.cn/detail/index/soft_id/3050624", shared.getStringExtra(Intent.EXTRA_TEXT));
		tap("退出登录");
		// Logging out must clear the flag and bring 注册 back.
		assertTrue(!MainApplication.isDenglu() && shows("注册"));
	}
}
