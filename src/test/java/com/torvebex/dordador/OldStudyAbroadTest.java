/*
 * Drives the older study-abroad screens reached from LiuXiActivity, and the MiXiCityActivity city
 * guide. open starts a detail screen with its "id" extra as a String. Logged-in tests call
 * loginOld. Logged-out tests clear the MainApplication flag and expect DengluActivity or a login
 * toast. The direct-application tests share two helpers: one fills the form, the other answers the
 * photo picker's two outside intents with photo.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dordador.activity.LiuXiActivity;
import com.dordador.basis.MainApplication;
import com.dordador.dengluActivity.DengluActivity;
import com.dordador.liuxiActivity.*;
import com.dordador.mixiActivity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The older screens' study-abroad part (from LiuXiActivity) and the city guide (MiXiCityActivity). */
@RunWith(RobolectricTestRunner.class)
public class OldStudyAbroadTest {

	private static void open(Class<? extends Activity> screen, String id) {
		boot(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
	}

	@Test
	public void searchMajorsOpensTheMajorAndApplies() {
		loginOld();
		boot(LiuXiActivity.class);
		tap("img_zhuanyesousuo");
		// 未设定 appears once the search screen has loaded.
		waitFor(() -> shows("未设定"));
		type("edit_chaxunneirong", "经济");
		tap("img_zhuansou_tijao");
		waitFor(() -> shows("Universitat de Barcelona"));
		// Results list the keyword in quotes, along with every matching university.
		assertTrue(shows("\"经济学\"") && shows("Universidad Autónoma de Madrid"));
		tap("Universitat de Barcelona");
		waitFor(() -> shows("ZY0009"));
		assertTrue(shows("#textview_zongfen \"240\"") && shows("Grado en Economía") && shows("#textview_en_title \"Grado\""));
		tap("textview_shenqing");
		// Applying from the major detail ends in a confirmation dialog, closed with 确定.
		waitFor(() -> shows("星河已经成功接收到您的申请"));
		tap("确定");
		// linearlayout_daxue opens the university that offers the major.
		tap("linearlayout_daxue");
		waitFor(() -> shows("#textview_daxiang_name \"Universitat de Barcelona\""));
	}

	@Test
	public void applyingLoggedOutOpensTheLogInAndSendsNothing() {
		loginOld();
		// A stored session exists but the flag says logged out, and applying must still go to the
		// login.
		MainApplication.setDenglu(false);
		open(ZhuanyeXiangqingActivity.class, "2");
		back();
		waitFor(() -> shows("ZY0002"));
		tap("textview_shenqing");
		assertEquals(DengluActivity.class, top().getClass());
		back();
		// Idling lets any pending work run, so an application sent anyway would have shown its
		// success text by now.
		idle(2);
		assertFalse(shows("星河已经成功接收到您的申请"));
	}

	@Test
	public void universityShowsItsTabsAndIsFollowed() {
		loginOld();
		open(DaXuexiangqingActivity.class, "3");
		waitFor(() -> shows("巴塞罗那大学"));
		tap("textview_guoshu");
		assertTrue(shows("DOGC") && shows("DX0003"));
		tap("textview_huaxiao");
		assertTrue(shows("#textview_shenqingrenshu \"2800\"") && shows("#textview_benke \"1500\"") && shows("#textview_shuoshi \"800\""));
		tap("img_shoucang");
		// Collecting a university is confirmed only by a toast.
		waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
		tap("textview_fengbu");
		tap("Máster en Dirección de Empresas");
		waitFor(() -> shows("#textview_titlezy \"商业管理\""));
	}

	@Test
	public void followingLoggedOutIsNotTakenAsDone() {
		open(DaXuexiangqingActivity.class, "3");
		waitFor(() -> shows("巴塞罗那大学"));
		tap("img_shoucang");
		// With no login the follow must end in the 请先登录 toast rather than the success toast.
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void universityLeftBeforeItsDetailComesIsNoCrash() {
		boot(LiuXiActivity.class);
		// The detail activity is only created and then destroyed before its data arrives; the wait
		// below checks that the late response still fills the view without a crash.
		ActivityController<DaXuexiangqingActivity> detail = Robolectric.buildActivity(DaXuexiangqingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DaXuexiangqingActivity.class).putExtra("id", "3")).create();
		detail.destroy();
		waitFor(() -> ((TextView) detail.get().findViewById(R.id.textview_daxiang_name)).getText().toString().equals("Universitat de Barcelona"));
	}

	@Test
	public void universitiesByRegionOpenTheirDetail() {
		boot(LiuXiActivity.class);
		tap("img_daxuejianshao");
		waitFor(() -> shows("瓦伦西亚"));
		// The region list groups universities under city names.
		assertTrue(shows("马德里") && shows("Universidad Complutense de Madrid"));
		tap("Universitat de València");
		waitFor(() -> shows("瓦伦西亚大学"));
	}

	/**
	 * Fills every text field and the sex choice but leaves the project and the photo unset;
	 * callers add whichever they need.
	 */
	private static void openDirectApplicationFilledIn() {
		loginOld();
		boot(LiuXiActivity.class);
		tap("img_zhitongche");
		String[][] form = { { "edit_name", "张三" }, { "edit_brithdate", "1998-05-01" }, { "edit_birthlocal", "北京" },
				{ "edit_huzhao", "E12345678" }, { "edit_shouji", "13800000001" }, { "edit_dianziyouxiang", "zs@example.com" },
				{ "edit_tongxundizhi", "北京市海淀区1号" } };
		for (String[] f : form) {
			type(f[0], f[1]);
		}
		tap("img_sex_1");
	}

	private static void uploadThePhoto() {
		tap("img_tupian");
		// The first tap sends one outside intent, answering it with photo leads to a second, and
		// answering that one ends with the selection message.
		waitFor(() -> outside.size() == 1);
		photo();
		waitFor(() -> outside.size() == 2);
		photo();
		waitFor(() -> shows("图片选择成功！"));
	}

	@Test
	public void directApplicationUploadsThePhotoAndSubmits() {
		openDirectApplicationFilledIn();
		// Picks the application project and the 本 level, so only the photo is missing at the first
		// submit.
		tap("linear_shenqing_1");
		tap("img_ben");
		tap("textview_tijiao");
		// Submitting without a photo shows a dialog that asks for one.
		assertTrue(shows("请上传身份证或护照照片"));
		tap("确定");
		uploadThePhoto();
		tap("textview_tijiao");
		waitFor(() -> top() instanceof LiuXiActivity);
	}

	@Test
	public void directApplicationRefusedByTheServerStaysOpen() {
		openDirectApplicationFilledIn();
		uploadThePhoto();
		tap("textview_tijiao");
		// With no project chosen, the submit ends in 请选择申请项目 and the form stays open without a
		// success message.
		waitFor(() -> shows("请选择申请项目"));
		assertEquals(ZhiTongCheActivity.class, top().getClass());
		assertTrue(!shows("申请提交成功"));
	}

	@Test
	public void applyingLoggedOutOpensTheLogin() {
		MainApplication.setDenglu(false);
		boot(LiuXiActivity.class);
		tap("img_zhitongche");
		assertEquals(DengluActivity.class, top().getClass());
	}

	@Test
	public void searchNeedsAKeyword() {
		boot(ZhuanyeSousuoActivity.class);
		tap("img_zhuansou_tijao");
		// An empty keyword is refused on the spot with the error text.
		assertTrue(shows("x请输入大学专业关键词"));
	}

	@Test
	public void cityGuideListsPlacesOfACityAndCategory() {
		boot(MiXiCityActivity.class);
		waitFor(() -> shows("巴塞罗那"));
		tap("img_meishi");
		// Choosing a category before a city only shows a toast.
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
		// Row 1 of the city list selects a city for the categories below.
		row("listview_city", 1);
		tap("img_meishi");
		waitFor(() -> shows("波盖利亚市场 La Boqueria"));
		tap("波盖利亚市场 La Boqueria");
		waitFor(() -> shows("La Rambla 91, Barcelona"));
		assertEquals(MeishiXiangActivity.class, top().getClass());
		back();
		// Two backs leave the place detail and its list; the hotel category then works without
		// choosing the city again.
		back();
		tap("img_jiudian");
		waitFor(() -> shows("艺术酒店 Hotel Arts"));
		tap("艺术酒店 Hotel Arts");
		waitFor(() -> shows("+34 932 211 000"));
		assertEquals(JiudianXiangActivity.class, top().getClass());
	}
}
