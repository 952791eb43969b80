/*
 * Checks what the splash screen leads to on first and later starts. The first start goes through
 * the guide: its third page (index 2) holds the 立即体验 button that opens MainActivity. After that
 * start, tapping the 我的 tab selects it, and Config.service is set.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.sharedprf.AppStartData;
import com.torvebex.dordador.ui.activity.GuideViewActivity;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsTheGuideThenTheMainScreen() {
		boot(SplashScreen.class);
		waitFor(() -> top() instanceof GuideViewActivity);
		page("guide_pager", 2);
		tap("立即体验");
		assertEquals(MainActivity.class, top().getClass());
		tap("我的");
		assertEquals(true, find("tab_mine").isSelected());
		assertNotNull(Config.service);
	}

	@Test
	public void laterStartsGoStraightToTheMainScreen() {
		// Start data saved before the splash boots makes it skip the guide.
		new AppStartData(RuntimeEnvironment.getApplication()).saveAppStartData(0);
		boot(SplashScreen.class);
		waitFor(() -> top() instanceof MainActivity);
	}
}
