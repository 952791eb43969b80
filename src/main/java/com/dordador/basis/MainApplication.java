/*
 * Keeps process-wide static state for the app. onCreate captures the application context and the
 * connectivity service. It also holds a list of activities that exit finishes, a lazily built
 * Volley request queue, the login flag, the current user and a shared list of JingDu progress
 * records. MoMoDenglu's login thread appends to that list, sets the flag and writes the per values
 * into the A fields, so readers see the defaults (false, empty, 0) until that thread has finished.
 */
package com.dordador.basis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dordador.bean.JingDu;
import com.dordador.bean.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application对象
 * 
 */
public class MainApplication extends Application {

	/**
	 * Set to true only by the login thread, after a response with errCode 0 has been fully parsed;
	 * it stays false otherwise.
	 */
	public static boolean denglu = false;

	/**
	 * Activities registered through addActivity; nothing shown removes entries, so exit calls
	 * finish on every one ever added.
	 */
	private static List<Activity> mlist = new LinkedList<Activity>();

	private static ConnectivityManager cm;

	/**
	 * Null until onCreate runs, so getContext and getConnectivityManager return null before then.
	 */
	private static Context context;

	public static boolean isDenglu() {
		return denglu;
	}

	public static void setDenglu(boolean denglu) {
		MainApplication.denglu = denglu;
	}

	/**
	 * MoMoDenglu takes this list by reference and appends to it, so records accumulate across
	 * logins unless setList_j swaps in a new list.
	 */
	private static List<JingDu> list_j = new ArrayList<JingDu>();

	public static List<JingDu> getList_j() {
		return list_j;
	}

	public static void setList_j(List<JingDu> list_j) {
		MainApplication.list_j = list_j;
	}

	/**
	 * Progress values named A<big class>_<middle class>_<type>: big class 1 uses middle classes 1
	 * to 10, big class 2 uses 11 to 20, and types are 1, 2, 4 or 5. SetJingdu fills them from
	 * JingDu.per, and any not matched by a record stay 0.
	 */
	public static int A1_1_1 = 0;
	public static int A1_1_2 = 0;
	public static int A1_1_4 = 0;
	public static int A1_1_5 = 0;
	public static int A1_2_1 = 0;
	public static int A1_2_2 = 0;
	public static int A1_2_4 = 0;
	public static int A1_2_5 = 0;
	public static int A1_3_1 = 0;
	public static int A1_3_2 = 0;
	public static int A1_3_4 = 0;
	public static int A1_3_5 = 0;
	public static int A1_4_1 = 0;
	public static int A1_4_2 = 0;
	public static int A1_4_4 = 0;
	public static int A1_4_5 = 0;
	public static int A1_5_1 = 0;
	public static int A1_5_2 = 0;
	public static int A1_5_4 = 0;
	public static int A1_5_5 = 0;
	public static int A1_6_1 = 0;
	public static int A1_6_2 = 0;
	public static int A1_6_4 = 0;
	public static int A1_6_5 = 0;
	public static int A1_7_1 = 0;
	public static int A1_7_2 = 0;
	public static int A1_7_4 = 0;
	public static int A1_7_5 = 0;
	public static int A1_8_1 = 0;
	public static int A1_8_2 = 0;
	public static int A1_8_4 = 0;
	public static int A1_8_5 = 0;
	public static int A1_9_1 = 0;
	public static int A1_9_2 = 0;
	public static int A1_9_4 = 0;
	public static int A1_9_5 = 0;
	public static int A1_10_1 = 0;
	public static int A1_10_2 = 0;
	public static int A1_10_4 = 0;
	public static int A1_10_5 = 0;
	public static int A2_11_1 = 0;
	public static int A2_11_2 = 0;
	public static int A2_11_4 = 0;
	public static int A2_11_5 = 0;
	public static int A2_12_1 = 0;
	public static int A2_12_2 = 0;
	public static int A2_12_4 = 0;
	public static int A2_12_5 = 0;
	public static int A2_13_1 = 0;
	public static int A2_13_2 = 0;
	public static int A2_13_4 = 0;
	public static int A2_13_5 = 0;
	public static int A2_14_1 = 0;
	public static int A2_14_2 = 0;
	public static int A2_14_4 = 0;
	public static int A2_14_5 = 0;
	public static int A2_15_1 = 0;
	public static int A2_15_2 = 0;
	public static int A2_15_4 = 0;
	public static int A2_15_5 = 0;
	public static int A2_16_1 = 0;
	public static int A2_16_2 = 0;
	public static int A2_16_4 = 0;
	public static int A2_16_5 = 0;
	public static int A2_17_1 = 0;
	public static int A2_17_2 = 0;
	public static int A2_17_4 = 0;
	public static int A2_17_5 = 0;
	public static int A2_18_1 = 0;
	public static int A2_18_2 = 0;
	public static int A2_18_4 = 0;
	public static int A2_18_5 = 0;
	public static int A2_19_1 = 0;
	public static int A2_19_2 = 0;
	public static int A2_19_4 = 0;
	public static int A2_19_5 = 0;
	public static int A2_20_1 = 0;
	public static int A2_20_2 = 0;
	public static int A2_20_4 = 0;
	public static int A2_20_5 = 0;

	@Override
	public void onCreate() {
		// The application object lives as long as the process, so holding it in a static field
		// does not keep any activity alive.
		context = this;

		cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

	}

	public static void addActivity(Activity ac) {
		mlist.add(ac);
	}

	public static void exit() {
		for (Activity ac : mlist) {
			if (ac != null) {
				ac.finish();
			}
		}
	}

	private static RequestQueue mJsonQueue;

	/**
	 * Only the first call's context builds the queue; later calls return that same queue and
	 * ignore their argument.
	 */
	public static RequestQueue getJsonQueue(Context context) {
		if (mJsonQueue == null) {
			mJsonQueue = Volley.newRequestQueue(context);
		}

		return mJsonQueue;
	}

	public static ConnectivityManager getConnectivityManager() {

		return cm;

	}

	public static Context getContext() {
		return context;
	}

	/**
	 * 取得当前已登录的账号
	 * */

	public static User getUser_2() {
		// Returns whatever was last assigned to USER, or null if nothing has been.
		return USER;
	}

	public static User USER;

}
