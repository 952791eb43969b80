/*
 * Covers the wrong-answer list and the screen that redoes a wrong answer. A wrong answer made in
 * practice appears in the list, and redoing it right removes it. The detail screen must still show
 * a question whose reply arrives after the screen has stopped, and it reports a question the
 * server lacks with a toast.
 */
package com.torvebex.dordador;

import static com.torvebex.dordador.Host.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.torvebex.dordador.api.iml.volley.VolleyBaseHttpEngine;
import com.torvebex.dordador.ui.activity.ErrorDetailActivity;
import com.torvebex.dordador.ui.fragment.WrongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WrongAnswerTest {

	@Test
	public void aWrongAnswerIsListedAndRedoneRightLeavesTheList() {
		login();
		// A bare FragmentActivity hosts WrongFragment in the content area. The list starts empty,
		// then practise opens above this host.
		FragmentActivity host = (FragmentActivity) boot(FragmentActivity.class);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WrongFragment()).commit();
		waitFor(() -> shows("抱歉噢 没有找到结果"));
		PractiseTest.practise(3);
		waitFor(() -> shows("1、母亲"));
		tap("madre");
		tap("commit_btn");
		tap("commit_btn");
		tap("choose_listView", 0, "rb_left");
		tap("choose_listView", 1, "rb_left");
		tap("commit_btn");
		tap("commit_btn");
		// One right and one wrong answer, so jixu_textView leads to a list holding 1题 (one
		// question).
		waitFor(() -> shows("答对题:1     答错题：1"));
		tap("jixu_textView");
		waitFor(() -> shows("1题"));
		tap("1题");
		assertEquals(true, shows("家庭") && shows("阅读判断"));
		tap("重做");
		waitFor(() -> shows("Tiene tres hermanos."));
		// Row 0 now gets the other answer than on the first try, and the empty list after the
		// commits shows the question left it.
		tap("choose_listView", 0, "rb_right");
		tap("choose_listView", 1, "rb_left");
		tap("commit_btn");
		tap("commit_btn");
		waitFor(() -> shows("抱歉噢 没有找到结果"));
	}

	@Test
	public void aQuestionThatComesAfterTheScreenIsLeftIsStillShownOnReturn() throws Exception {
		boot(FragmentActivity.class);
		RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
		// A stopped queue holds every request until start() is called.
		queue.stop();
		Field shared = VolleyBaseHttpEngine.class.getDeclaredField("mQueue");
		shared.setAccessible(true);
		// set(null, ...) works because mQueue is static, so the detail screen's request lands in
		// this held queue.
		shared.set(null, queue);
		ActivityController<ErrorDetailActivity> detail = Robolectric.buildActivity(ErrorDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ErrorDetailActivity.class).putExtra("templateId", 2).putExtra("problemId", 8102)).setup();
		// The screen is paused, has saved its state, and is stopped before the reply is let
		// through. The fragment must then still reach fragment_container.
		detail.pause().saveInstanceState(new Bundle()).stop();
		queue.start();
		waitFor(() -> detail.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
	}

	@Test
	public void aQuestionTheServerLacksIsToldOf() {
		// Problem 1 is one the server does not have, so the screen shows the 没有找到该题 toast.
		boot(new Intent(RuntimeEnvironment.getApplication(), ErrorDetailActivity.class).putExtra("templateId", 3).putExtra("problemId", 1));
		waitFor(() -> "没有找到该题".equals(ShadowToast.getTextOfLatestToast()));
	}
}
