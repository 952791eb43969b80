/*
 * The application class, which stores itself in a static field on start so any code can reach it
 * through getInstance. It holds the logged-in user as a User object, read lazily from the "user"
 * preferences as JSON, written back by saveLoginInfo and cleared by cleanLoginInfo. The database
 * is also made on first use. It also offers screen jumps with UIUtil animations, closing through
 * AppManager, a version check on the shared Volley queue and an install key kept in the "setting"
 * preferences.
 */
package com.torvebex.dordador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dordador.basis.MainApplication;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.db.DataBase;

import org.json.JSONObject;

/**
 * The application: holds the logged-in user, the local database and the screen jumps shared by every
 * activity. It extends the older screens' application so that their state is set up too.
 */
public class AppContext extends MainApplication {

	/** Counts the right answers of the current practice run. */
	public static int recordErrorPritace = 0;

	private static AppContext instance;
	private DataBase dataBase;
	private User user;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set after super.onCreate; getInstance returns null until this has run.
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * Made on the first call and then reused by every caller.
	 */
	public DataBase getDataBase() {
		if (dataBase == null) {
			dataBase = new DataBase(this);
		}
		return dataBase;
	}

	/** The logged-in user, kept across restarts; null when logged out. */
	public User getUserInfo() {
		// Preferences are read only while user is null; when nothing is saved it stays null and is
		// read again on the next call.
		if (user == null) {
			String json = getSharedPreferences("user", MODE_PRIVATE).getString("user", null);
			if (json != null) {
				user = JSON.parseObject(json, User.class);
			}
		}
		return user;
	}

	public void saveLoginInfo(User user) {
		this.user = user;
		// commit writes synchronously, so the stored user is on disk before this returns.
		getSharedPreferences("user", MODE_PRIVATE).edit().putString("user", JSON.toJSONString(user)).commit();
	}

	public void cleanLoginInfo() {
		user = null;
		// Clears the whole "user" file, not just the one key.
		getSharedPreferences("user", MODE_PRIVATE).edit().clear().commit();
	}

	public void intentJump(Activity activity, Class<?> cls) {
		intentJump(activity, cls, null);
	}

	public void intentJump(Activity activity, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivity(intent);
		UIUtil.setGoActivityAnim(activity);
	}

	public void finishCurrentActivity(Activity activity) {
		// Removes the activity from AppManager's stack as well as finishing it, then plays the
		// back animation.
		AppManager.getAppManager().finishActivity(activity);
		UIUtil.setBackActivityAnim(activity);
	}

	public int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isIntentSafe(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	public void intentPhoneNumberView(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK is needed because this starts an activity from the application context rather
		// than from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** Asks the server for the newest version and tells the user whether this one is behind it. */
	public void checkVersion(final Activity activity, final boolean silent) {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "http://app.example/sys/version.json", (JSONObject) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						JSONObject result = response.optJSONObject("result");
						if (result == null) {
							return;
						}
						// If the package info can't be read, current stays 0, so any versionCode
						// above 0 from the server counts as newer.
						int current = 0;
						try {
							current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
						} catch (PackageManager.NameNotFoundException e) {
						}
						// Example: server versionCode 12 against installed 11 shows the
						// new-version toast with the versionName. An equal or lower code shows the
						// latest-version toast, and only when silent is false.
						if (result.optInt("versionCode") > current) {
							UIUtil.ToastMessage(activity, getString(R.string.version_new) + result.optString("versionName"));
						} else if (!silent) {
							UIUtil.ToastMessage(activity, getString(R.string.version_latest));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (!silent) {
							// With no response from the server, -1 is passed, and the toast then
							// shows without a status code.
							AppException.http(error.networkResponse == null ? -1 : error.networkResponse.statusCode).makeToast(activity);
						}
					}
				});
		getJsonQueue(this).add(request);
	}

	public String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/** A key made once for this install. */
	public String get_app_key(Context context) {
		SharedPreferences pre = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		String key = pre.getString("app_key", "");
		// A missing or empty key makes a new one with StringUtils.getUUID and stores it, so later
		// calls return the same value.
		if (TextUtils.isEmpty(key)) {
			key = StringUtils.getUUID();
			pre.edit().putString("app_key", key).commit();
		}
		return key;
	}
}
