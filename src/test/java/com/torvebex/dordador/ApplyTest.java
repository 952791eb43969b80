/*
 * Drives the home tab's study-abroad application form with Host's tap, type and waitFor steps.
 * openForm sets the start data to 0, boots from the splash screen and opens the form. fill
 * overwrites every field but the school, so a test can call it again to retry. One test submits as
 * a logged-in user and then finds the chosen school in the user's list. The other, logged out,
 * gets the name and phone messages, and its valid submit leads to the login screen.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertTrue;

import com.torvebex.dordador.sharedprf.AppStartData;
import com.torvebex.dordador.ui.activity.ApplyForActivityFromHome;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.MyApplyForListActivity;
import com.torvebex.dordador.ui.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Applying to a language school from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

	private static void openForm() {
		new AppStartData(RuntimeEnvironment.getApplication()).saveAppStartData(0);
		boot(SplashScreen.class);
		waitFor(() -> top() instanceof MainActivity && shows("留学申请"));
		tap("留学申请");
		waitFor(() -> top() instanceof ApplyForActivityFromHome);
	}

	/** Fills the form all but the school, which it leaves as it is, after the pause the submit button needs. */
	private static void fill(String name, String phone) {
		// With a positive count, idle never returns early when the app is quiet, so this always
		// runs the full two seconds.
		idle(2);
		type("edit_name", name);
		tap("select_brithday_layout");
		tap("确定");
		type("edit_address", "北京");
		type("edit_phone", phone);
		type("edit_QQ", "10001");
	}

	@Test
	public void aLoggedInUserAppliesToAChosenSchool() {
		login();
		openForm();
		fill("王小明", "13800000001");
		assertTrue(shows("1990年"));
		tap("apply_year_layout");
		tap("确定");
		tap("52周");
		tap("女");
		// Each poll taps again, for up to 15 seconds, until the school list has loaded.
		waitFor(() -> { tap("choose_university_layout"); return shows("Cursos Internacionales USAL"); });
		tap("Estudios Hispánicos UB");
		tap("commit_btn");
		waitFor(() -> shows("您的申请已提交"));
		tap("tv_button");
		tap("我的");
		tap("myapply_layout");
		waitFor(() -> top() instanceof MyApplyForListActivity && shows("Estudios Hispánicos UB"));
	}

	@Test
	public void theFormRefusesAMissingNameOrShortPhoneAndAsksToLogIn() {
		openForm();
		fill("", "13800000001");
		tap("commit_btn");
		waitFor(() -> shows("姓名为空"));
		// The name is now set, so only the seven-digit phone is left to be refused.
		fill("李华", "1380000");
		tap("commit_btn");
		waitFor(() -> shows("手机号格式不正确"));
		fill("李华", "13800000002");
		waitFor(() -> { tap("choose_university_layout"); return shows("Cursos Internacionales USAL"); });
		tap("Cursos Internacionales USAL");
		tap("commit_btn");
		waitFor(() -> top() instanceof LoginActivity);
	}
}
