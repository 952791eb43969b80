/*
 * Runs the account screens under Robolectric through the helpers imported from Host. It polls with
 * waitFor where a result comes later and asserts directly where it is already there. Each test
 * uses its own phone number, so a registration or password change in one test leaves the other
 * tests' accounts as they were.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account: log in, register, recover a password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Every test starts from MainActivity's 我的 tab, where login_textView opens the login screens.
	 */
	static void mineTab() {
		boot(MainActivity.class);
		tap("我的");
	}

	static void logIn(String phone, String password) {
		type("edit_user_name", phone);
		type("edit_user_psw", password);
		idle(2.1); // the login button ignores taps within 2 s of the last one
		tap("btn_login");
	}

	@Test
	public void logInShowsTheServersMessageThenTheUsersName() {
		mineTab();
		tap("login_textView");
		tap("btn_login");
		// The wrong password comes first, so the test checks both the refusal toast and that a
		// later correct login still works.
		logIn("13800000001", "000000");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		logIn("13800000001", "123456");
		waitFor(() -> top() instanceof MainActivity);
		assertEquals("13800000001", AppContext.getInstance().getUserInfo().getUser_name());
		assertTrue(shows("TextView#user_name \"13800000001\""));
	}

	@Test
	public void registerWithTheSentCodeLogsTheUserIn() {
		mineTab();
		tap("login_textView");
		tap("btn_register");
		tap("用户协议");
		// The agreement link must open WebViewActivity on the agreement page before registration
		// goes on.
		waitFor(() -> top() instanceof WebViewActivity && shows("wap/#!/agreement"));
		back();
		type("edit_user_name", "13900000301");
		tap("get_code_text");
		waitFor(() -> smsCode("13900000301") != null);
		// Once a code has been sent, the code button reads 重新获取.
		assertTrue(shows("重新获取"));
		type("edit_user_code", smsCode("13900000301"));
		type("edit_user_psw", "abcdef");
		tap("btn_register");
		waitFor(() -> top() instanceof MainActivity);
		assertTrue(shows("TextView#user_name \"13900000301\""));
	}

	@Test
	public void aWrongCodeIsRefused() {
		mineTab();
		tap("login_textView");
		tap("btn_register");
		type("edit_user_name", "13900000302");
		type("edit_user_code", "000000");
		type("edit_user_psw", "abcdef");
		tap("btn_register");
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code leaves nobody logged in.
		assertNull(AppContext.getInstance().getUserInfo());
	}

	@Test
	public void aNewPasswordReplacesTheOldOne() {
		mineTab();
		tap("login_textView");
		tap("btn_login");
		tap("忘记密码");
		type("edit_user_name", "13800000030");
		tap("get_code_text");
		waitFor(() -> smsCode("13800000030") != null);
		type("edit_code", smsCode("13800000030"));
		tap("btn_next");
		type("edit_new_psw", "newpass1");
		type("edit_psw_agin", "newpass2");
		tap("btn_commit");
		// Asserted without waitFor, so the mismatch toast must appear at once from the tap.
		assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		type("edit_psw_agin", "newpass1");
		tap("btn_commit");
		waitFor(() -> top() instanceof MainActivity);
		tap("login_textView");
		tap("btn_login");
		// After the change, the old password is refused.
		logIn("13800000030", "303030");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		logIn("13800000030", "newpass1");
		waitFor(() -> top() instanceof MainActivity && shows("\"13800000030\""));
	}

	@Test
	public void settingsPagesVersionAndLogOut() {
		login();
		mineTab();
		tap("titile_right_imageview");
		tap("about_layout");
		waitFor(() -> top() instanceof WebViewActivity && shows("TextView#titile_center_text \"多达多\""));
		assertTrue(shows("wap/#!/about"));
		back();
		tap("updata_layout");
		// The update check reports version 1.1 as new.
		waitFor(() -> "发现新版本：1.1".equals(ShadowToast.getTextOfLatestToast()));
		tap("share_layout");
		// The share row sends its market link out of the app; it is expected as the first intent
		// in outside.
		assertEquals("market://details?id=com.torvebex.dordador", outside.get(0).getDataString());
		tap("switchButton");
		assertEquals("接收消息", ShadowToast.getTextOfLatestToast());
		tap("exit_login_layout");
		back(); // the back key closes the dialog; the settings stay
		tap("exit_login_layout");
		tap("确定");
		// Confirming clears the stored user; going back then shows the login prompt on the tab.
		assertNull(AppContext.getInstance().getUserInfo());
		back();
		assertTrue(shows("登录/注册"));
	}
}
