/*
 * Exercises the school tab through the UI: filtering schools and universities by city, the detail
 * screens, and majors. It also covers the consult and apply forms with their refusals, and the
 * login that collecting requires. Helpers either boot MainActivity fresh (schoolTab) or start a
 * detail screen directly with an id extra (open). They wait on screen text before tapping. submit
 * repeats taps because the form accepts only one tap every two seconds.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.ui.activity.ApplyForActivity;
import com.torvebex.dordador.ui.activity.ConsultActivity;
import com.torvebex.dordador.ui.activity.LanguageSchoolInfoActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.activity.MainActivity;
import com.torvebex.dordador.ui.activity.MyApplyForListActivity;
import com.torvebex.dordador.ui.activity.SchoolInfomationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The "学校" tab, school and university screens, majors, consulting and applying. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

	/**
	 * Boots a fresh MainActivity each time. Tests use it to return to the list after changing a
	 * detail, and it waits for an entry of the default list to show.
	 */
	private static void schoolTab() {
		boot(MainActivity.class);
		tap("学校");
		waitFor(() -> shows("Cursos Internacionales USAL"));
	}

	/**
	 * The id travels as a String extra. The wait ends once the title bar has text, meaning the
	 * screen has filled in its data.
	 */
	private static void open(Class<?> screen, String key, String id) {
		boot(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id));
		waitFor(() -> ((TextView) find("titile_center_text")).length() > 0);
	}

	private static String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** The text of view id in the list row that shows name. */
	private static String inRow(String name, int id) {
		View v = find(name);
		while (!(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static int icon(String id) {
		return shadowOf(((ImageView) find(id)).getDrawable()).getCreatedFromResId();
	}

	/** Taps the form's button until done (the app takes one tap in two seconds). */
	private static void submit(BooleanSupplier done) {
		// The state is checked before tapping, so no extra tap reaches a form that has already
		// finished. It is checked again after tapping, so the wait sees this tap's result.
		waitFor(() -> {
			if (!done.getAsBoolean()) {
				tap("commit_btn");
			}
			return done.getAsBoolean();
		});
	}

	private static boolean toast(String text) {
		// Only the latest toast counts. With no toast at all the comparison is false.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void languageSchoolsByCity() {
		schoolTab();
		tap("text_choose_tip");
		tap("马德里");
		// The Madrid entry must appear and the default Salamanca entry must be gone. This keeps
		// the wait from passing on the unfiltered list.
		waitFor(() -> shows("Don Quijote Madrid") && !shows("Cursos Internacionales USAL"));
		tap("Don Quijote Madrid");
		waitFor(() -> top() instanceof LanguageSchoolInfoActivity && shows("市中心的私立语言学校。"));
	}

	@Test
	public void universitiesByCity() {
		schoolTab();
		tap("university_radio_button");
		tap("text_choose_left_tip");
		tap("巴塞罗那");
		waitFor(() -> shows("Universitat de Barcelona") && !shows("Universidad Complutense de Madrid"));
		tap("Universitat de Barcelona");
		waitFor(() -> top() instanceof SchoolInfomationActivity && shows("加泰罗尼亚历史最悠久的大学。"));
	}

	@Test
	public void languageSchoolDetailLikeCollectRead() {
		login();
		open(LanguageSchoolInfoActivity.class, "schoolId", "3");
		waitFor(() -> shows("巴塞罗那大学的西班牙语及文化课程。") && shows("巴塞罗那"));
		page("customViewPager", 1);
		waitFor(() -> shows("9:30-12:30") && shows("A1-B2"));
		page("customViewPager", 3);
		waitFor(() -> shows("€160/周"));
		tap("left_text");
		// Counts start at 0, so one like makes it "1", together with the like toast.
		waitFor(() -> text("left_text").equals("1") && toast("点赞成功"));
		tap("right_text");
		waitFor(() -> text("right_text").equals("1") && toast("收藏成功"));
		schoolTab();
		// The list row reflects the like made on the detail screen. Its view count is no longer 0,
		// because the detail was opened.
		assertEquals("1", inRow("Estudios Hispánicos UB", R.id.zan_count));
		assertEquals(false, inRow("Estudios Hispánicos UB", R.id.look_count).equals("0"));
	}

	@Test
	public void universityDetail() {
		login();
		open(SchoolInfomationActivity.class, "collegeId", "2");
		waitFor(() -> shows("加泰罗尼亚历史最悠久的大学。") && shows("www.ub.edu"));
		ViewGroup stars = (ViewGroup) find("star_layout");
		// Checks the boundary of the rating: the fourth star (index 3) is lit and the fifth (index
		// 4) is not.
		assertEquals(R.drawable.comment_star_m_select, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.comment_star_m_unselect, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());
		tap("left_text");
		waitFor(() -> text("left_text").equals("1"));
		tap("right_text");
		waitFor(() -> text("right_text").equals("1") && toast("收藏成功"));
		page("customViewPager", 1);
		waitFor(() -> shows("本科") && shows("硕士"));
	}

	@Test
	public void majorDetailAndCollectingEachMajor() {
		login();
		open(SchoolInfomationActivity.class, "collegeId", "1");
		page("customViewPager", 1);
		waitFor(() -> shows("博士"));
		tap("本科");
		waitFor(() -> shows("工商管理"));
		tap("西班牙语言文学");
		waitFor(() -> shows("#title_text \"Lengua y Literatura Españolas\"") && shows("240分"));
		tap("store_imaege");
		waitFor(() -> icon("store_imaege") == R.drawable.ic_store_red);
		tap("image_close");
		tap("工商管理");
		// The gray star shows that the second major opened with its own state, not the red one the
		// first left behind.
		waitFor(() -> shows("#title_text \"Administración y Dirección de Empresas\"") && icon("store_imaege") == R.drawable.ic_store_gray);
		tap("store_imaege");
		waitFor(() -> toast("收藏成功") && icon("store_imaege") == R.drawable.ic_store_red);
		// The server holds both: each major shows collected when opened again.
		for (String[] major : new String[][] { { "西班牙语言文学", "Lengua y Literatura Españolas" }, { "工商管理", "Administración y Dirección de Empresas" } }) {
			// Each turn closes the open major first, then opens the next by name.
			tap("image_close");
			tap(major[0]);
			waitFor(() -> shows("#title_text \"" + major[1] + "\"") && icon("store_imaege") == R.drawable.ic_store_red);
		}
	}

	@Test
	public void consultFromALanguageSchool() {
		login();
		open(LanguageSchoolInfoActivity.class, "schoolId", "1");
		tap("bottom_left_btn");
		waitFor(() -> top() instanceof ConsultActivity);
		type("edit_name", "李明");
		submit(() -> shows("已成功接收到您的咨询"));
		// Dismissing the success dialog must lead back to the school's detail screen.
		tap("确定");
		waitFor(() -> top() instanceof LanguageSchoolInfoActivity);
	}

	@Test
	public void consultRefusesAnEmptyNameOrAShortPhone() {
		login();
		boot(ConsultActivity.class);
		// The empty name is refused first. Once a name is typed, the 7-digit phone number is
		// refused in turn, and the form never leaves the screen.
		submit(() -> toast("姓名为空"));
		type("edit_name", "李明");
		type("edit_phone", "1380000");
		submit(() -> toast("手机号格式不正确"));
		assertEquals(ConsultActivity.class, top().getClass());
	}

	@Test
	public void applyToALanguageSchool() {
		login();
		open(LanguageSchoolInfoActivity.class, "schoolId", "2");
		tap("bottom_right_btn");
		waitFor(() -> top() instanceof ApplyForActivity && shows("Centro Complutense para la Enseñanza del Español"));
		type("edit_name", "王芳");
		submit(() -> shows("您的申请已提交"));
		tap("确定");
		// A fresh MyApplyForListActivity lists the school just applied to.
		boot(MyApplyForListActivity.class);
		waitFor(() -> shows("Centro Complutense para la Enseñanza del Español"));
	}

	@Test
	public void theServerRefusesAnApplicationWithAShortPhone() {
		login();
		open(LanguageSchoolInfoActivity.class, "schoolId", "2");
		tap("bottom_right_btn");
		type("edit_name", "王芳");
		type("edit_phone", "1390000");
		submit(() -> toast("手机号格式不正确"));
		// The refusal toast comes back from the server, and no success text follows.
		assertEquals(false, shows("您的申请已提交"));
	}

	@Test
	public void collectingNeedsALogIn() {
		// No login() here, so collecting leads to the login screen instead.
		open(LanguageSchoolInfoActivity.class, "schoolId", "1");
		tap("right_text");
		waitFor(() -> top() instanceof LoginActivity);
	}
}
