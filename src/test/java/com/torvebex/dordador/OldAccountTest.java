/*
 * Exercises the older account screens against two pieces of state: the static logged-in flag in
 * MainApplication and the session rows the app writes to the Userid table in User.db. The @Before
 * method clears the flag, so every test starts logged out. Fresh accounts come from register,
 * which posts the registration acts straight to the JSON endpoint using an SMS code read back from
 * target/server.log. Tests then log in through DengluActivity or with denglu, and they check what
 * was saved with lastLogin. MineTest also uses register.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dordador.basis.MainApplication;
import com.dordador.basis.MoMoDenglu;
import com.dordador.dengluActivity.DengluActivity;
import com.dordador.dengluActivity.GeRenXinxiActivity2;
import com.dordador.dengluActivity.XiuGaiMimaActivity;
import com.dordador.dengluActivity.ZhanghuxinxiActivity;
import com.dordador.sql.UserSql;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/** The older screens' account: log in, register, forgotten password, password, profile. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {

	@Before
	public void loggedOut() {
		// The flag is static, so it is cleared here so that no test inherits a login from another.
		MainApplication.setDenglu(false);
	}

	@Test
	public void logInKeepsTheSessionAndLogsInAgainFromIt() {
		boot(DengluActivity.class);
		type("edittext_yonghuming", "13800000001");
		type("edittext_mima", "wrong");
		tap("textview_denglu");
		// A wrong password keeps DengluActivity open and shows the error text.
		waitFor(() -> shows("用户名或密码错误"));
		type("edittext_mima", "123456");
		tap("textview_denglu");
		// A successful login finishes DengluActivity, so no activity is left on top.
		waitFor(() -> top() == null);
		assertTrue(MainApplication.isDenglu());
		// The login stores a row in Userid, and its name column holds the user name that was
		// typed.
		assertEquals("13800000001", lastLogin("name"));
		MainApplication.setDenglu(false);
		// setUser logs in again from the stored row and sets the flag asynchronously, so the check
		// below waits for it.
		MoMoDenglu.setUser(RuntimeEnvironment.getApplication());
		waitFor(MainApplication::isDenglu);
		// The stored session still works after the silent log in.
		boot(GeRenXinxiActivity2.class);
		waitFor(() -> shows("王小明"));
	}

	@Test
	public void registerThenResetTheForgottenPassword() throws Exception {
		// A random phone keeps registrations from repeated runs from colliding.
		String tel = newPhone();
		boot(DengluActivity.class);
		tap("注册");
		type("editText_name", "u" + tel);
		type("editText_nicheng", "小新");
		type("editText_mima1", "abc123");
		type("editText_mima2", "abc123");
		type("editText_tel", tel);
		tap("获取验证码");
		String code = smsCode(tel, 1);
		// This types any code other than the real one: 000000 normally, or 111111 when the real
		// code happens to be 000000.
		type("editText_yanma", "000000".equals(code) ? "111111" : "000000");
		tap("textview_tijiao_1");
		waitFor(() -> shows("x验证码错误"));
		type("editText_yanma", code);
		tap("textview_tijiao_1");
		// After registering, DengluActivity reopens with a "user" extra.
		waitFor(() -> top() instanceof DengluActivity && top().getIntent().hasExtra("user"));
		type("edittext_yonghuming", "u" + tel);
		type("edittext_mima", "abc123");
		tap("textview_denglu");
		// The login is done once the top activity no longer carries the "user" extra.
		waitFor(() -> !top().getIntent().hasExtra("user"));
		// The name2 column of the stored row holds the nickname.
		assertEquals("小新", lastLogin("name2"));

		tap("忘记密码");
		type("editText_tel", tel);
		tap("获取验证码");
		// The second code sent to this phone is used, because the first was spent on registration.
		type("editText_yanma", smsCode(tel, 2));
		type("editText_mima1", "xyz789");
		type("editText_mima2", "xyz789");
		tap("textview_tijiao_1");
		waitFor(() -> top() instanceof DengluActivity);
		MainApplication.setDenglu(false);
		denglu("u" + tel, "xyz789");
		assertTrue(MainApplication.isDenglu());
	}

	@Test
	public void changePasswordAfterLoggingIn() throws Exception {
		String tel = register();
		boot(XiuGaiMimaActivity.class);
		// While logged out, the password screen first sends the user to DengluActivity, and
		// logging in there returns to XiuGaiMimaActivity.
		assertEquals(DengluActivity.class, top().getClass());
		type("edittext_yonghuming", tel);
		type("edittext_mima", "pw1111");
		tap("textview_denglu");
		waitFor(() -> top() instanceof XiuGaiMimaActivity);
		// A wrong original password must be rejected before the new one is checked.
		type("editText_mima1", "nope");
		type("editText_mima2", "pw2222");
		type("editText_mima3", "pw2222");
		tap("textview_tijao");
		waitFor(() -> shows("x 原始密码错误!"));
		type("editText_mima1", "pw1111");
		tap("textview_tijao");
		waitFor(() -> shows("修改成功！"));
		MainApplication.setDenglu(false);
		denglu(tel, "pw2222");
		assertTrue(MainApplication.isDenglu());
	}

	@Test
	public void aMistypedConfirmationKeepsThePassword() throws Exception {
		String tel = register();
		denglu(tel, "pw1111");
		boot(XiuGaiMimaActivity.class);
		type("editText_mima1", "pw1111");
		type("editText_mima2", "pw2222");
		type("editText_mima3", "pw3333");
		((EditText) find("editText_mima3")).onEditorAction(EditorInfo.IME_ACTION_DONE);
		tap("textview_tijao");
		waitFor(() -> shows("x 两次输入的密码不一致"));
		MainApplication.setDenglu(false);
		denglu(tel, "pw1111");
		assertTrue(MainApplication.isDenglu());
	}

	@Test
	public void aNewNicknameIsShownWhenTheAccountScreenOpensAgain() throws Exception {
		String tel = register();
		denglu(tel, "pw1111");
		// The session token recorded before the change; the edit counts as done once the last
		// row's rand_code differs from it.
		String session = lastLogin("rand_code");
		boot(ZhanghuxinxiActivity.class);
		type("editText_nicheng", "小红");
		type("editText_tel", tel);
		// The verification code is requested through the endpoint directly rather than from this
		// screen, and it arrives as the phone's second code.
		post("act=get_VerCode&send_tel=" + tel);
		type("editText_yanma", smsCode(tel, 2));
		tap("提交");
		waitFor(() -> !session.equals(lastLogin("rand_code")));
		boot(ZhanghuxinxiActivity.class);
		// Reopening the screen must show the saved nickname, not the one registered.
		assertEquals("小红", ((EditText) find("editText_nicheng")).getText().toString());
	}

	@Test
	public void viewAndEditTheProfile() throws Exception {
		String tel = register();
		denglu(tel, "pw1111");
		boot(GeRenXinxiActivity2.class);
		// The profile shows the phone, which is also the user name.
		assertTrue(shows(tel));
		tap("修改");
		type("editText_name", "张三");
		type("editText_weixin", "zhangsan");
		type("editText_shengri", "1999-09-09");
		tap("保存");
		waitFor(() -> top() instanceof GeRenXinxiActivity2 && shows("zhangsan"));
		tap("修改");
		// Editing again must prefill the form with the saved name.
		assertEquals("张三", ((android.widget.EditText) find("editText_name")).getText().toString());
		boot(GeRenXinxiActivity2.class);
		waitFor(() -> shows("张三") && shows("1999-09-09"));
	}

	/**
	 * Opens the app's own helper on User.db, queries every Userid row and returns one column from
	 * the last row. On an empty table moveToLast fails and the read throws.
	 */
	private static String lastLogin(String column) {
		Cursor c = new UserSql(RuntimeEnvironment.getApplication(), "User.db", null, 1).getReadableDatabase()
				.rawQuery("select * from Userid", null);
		c.moveToLast();
		return c.getString(c.getColumnIndex(column));
	}

	private static String newPhone() {
		// nextInt gives 0 to 99999999, padded to eight digits, so 42 becomes 13900000042, always
		// 11 digits.
		return "139" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** The n-th SMS code the stand-in "sent" to this phone (it logs them). */
	private static String smsCode(String tel, int n) {
		List<String> codes = new java.util.ArrayList<>();
		// The log is reread on each check, and the list is cleared first so codes are not counted
		// twice; the wait ends once at least n codes exist for this phone.
		waitFor(() -> {
			codes.clear();
			try {
				for (String line : Files.readAllLines(Paths.get("target/server.log"))) {
					if (line.contains(" SMS " + tel + " code ")) {
						// The code is the text after the last space of a matching line.
						codes.add(line.substring(line.lastIndexOf(' ') + 1));
					}
				}
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
			return codes.size() >= n;
		});
		// n is 1-based, so smsCode(tel, 1) is the first code sent.
		return codes.get(n - 1);
	}

	/** A new account (user name = phone, password pw1111), made through the stand-in's acts. */
	static String register() throws Exception {
		String tel = newPhone();
		post("act=get_VerCode&send_tel=" + tel);
		// Registers with the first code, using the phone as both user name and send_tel.
		post("act=sub_reg&username=" + tel + "&password=pw1111&send_tel=" + tel + "&send_code=" + smsCode(tel, 1));
		return tel;
	}

	private static void post(String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/admin_1/json.php").openConnection();
		// setDoOutput makes HttpURLConnection send the form as a POST body.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		// Anything but HTTP 200 fails the test; closing the input stream ends the exchange.
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}
}
