/*
 * Lets a signed-in user change their password using three fields: the current password, the new
 * one and a repeat of the new one. On submit, onClick checks the fields in order and reads the
 * last row of the local Userid table for rand_code and ID. It packs those two values into the JSON
 * string default_val and starts MyRunble on a worker thread, which posts the form to the server.
 * The server's errCode travels back through handler to the main thread, which either finishes the
 * activity or shows a dialog. Every dialog is built by dialog() and closes itself after one second
 * through timer1.
 */
package com.dordador.dengluActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.fragment.TouXiang;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class XiuGaiMimaActivity extends FragmentActivity implements
		OnClickListener {

	/**
	 * ed_mima1 is sent as "password", ed_mima2 as "new_password", and ed_mima3 is only compared
	 * against ed_mima2.
	 */
	private EditText ed_mima1, ed_mima2, ed_mima3;
	private LinearLayout linear_top;
	private TextView tv_tijiao;
	private LinearLayout linear;
	/**
	 * Filled from the fields on each submit; MyRunble reads mima1 and mima2 later on its worker
	 * thread.
	 */
	private String mima1 = null, mima2 = null, mima3 = null;
	private UserSql hender;
	private SQLiteDatabase database;
	private String url = "https://api.example/admin_1/json.php";
	/**
	 * Stays null until the first submit that passes validation; it is then rebuilt on each one.
	 */
	private String default_val = null;
	private String rand_code;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yao_qing_pengyou);
		// The helper is closed in onDestroy, which also invalidates database.
		hender = new UserSql(this, "User.db", null, 1);
		database = hender.getWritableDatabase();
		// Starting the login screen does not stop this activity: init still runs and this screen
		// stays underneath on the back stack.
		if (!MainApplication.isDenglu()) {
			Intent intent = new Intent(this, DengluActivity.class);
			startActivity(intent);
		}
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hender.close();
	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		ed_mima1 = (EditText) findViewById(R.id.editText_mima1);
		ed_mima2 = (EditText) findViewById(R.id.editText_mima2);
		ed_mima3 = (EditText) findViewById(R.id.editText_mima3);
		tv_tijiao = (TextView) findViewById(R.id.textview_tijao);
		tv_tijiao.setOnClickListener(this);
		linear = (LinearLayout) findViewById(R.id.linearlayout_container);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.linearlayout_container, new TouXiang()).commit();

		ed_mima1.setOnEditorActionListener(new OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					android.view.KeyEvent event) {
				// IME_NULL is the action id reported when the Enter key fires the listener, so
				// Enter hides the soft keyboard.
				if (actionId == EditorInfo.IME_NULL) {
					// 虚拟键盘隐藏----------------------------------
					hintKbTwo();
				}
				// Returning true consumes the Enter key event, so the field does not process it
				// further.
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)// 如果点击事件为确定
					return true;
				return false;
			}
		});
		// Same Enter handling as the first field.
		ed_mima2.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					android.view.KeyEvent event) {
				if (actionId == EditorInfo.IME_NULL) {
					// 虚拟键盘隐藏----------------------------------
					hintKbTwo();
				}
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)// 如果点击事件为确定
					return true;
				return false;
			}
		});
		// Same Enter handling as the first field.
		ed_mima3.setOnEditorActionListener(new OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					android.view.KeyEvent event) {
				if (actionId == EditorInfo.IME_NULL) {
					// 虚拟键盘隐藏----------------------------------
					hintKbTwo();
				}
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)// 如果点击事件为确定
					return true;
				return false;
			}
		});
	}

	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// hideSoftInputFromWindow needs a window token, and getCurrentFocus is null when no view
		// has focus, so both are checked first.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.textview_tijao:
			// Only the last row is used; if the table is empty, rand_code and userId keep their
			// earlier values, which are null on the first click.
			Cursor cursor = database.rawQuery("select * from Userid", null);
			if (cursor.moveToLast()) {
				rand_code = cursor
						.getString(cursor.getColumnIndex("rand_code"));
				userId = cursor.getString(cursor.getColumnIndex("ID"));
			}
			cursor.close();

			mima1 = ed_mima1.getText().toString();
			mima2 = ed_mima2.getText().toString();
			mima3 = ed_mima3.getText().toString();
			// The checks run in order and only the first failure is shown; for example, an empty
			// new password plus a mismatch shows only the new-password prompt.
			if (mima1.equals("")) {
				dialog("x 请输入原始密码");
			} else if (mima2.equals("")) {
				dialog("x 请输入新密码");
			} else if (mima3.equals("")) {
				dialog("x 请再次输入密码");
			} else if (!mima2.equals(mima3)) {
				dialog("x 两次输入的密码不一致");
			} else {
				// Both values must be non-null and non-empty, otherwise the request is never sent.
				if (rand_code != null && userId != null
						&& !rand_code.equals("") && !userId.equals("")) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("source", "2");
						jsonObject.put("rand_code", rand_code);
						jsonObject.put("userid", userId);
						default_val = jsonObject.toString();
					} catch (JSONException e) {
						// If building the JSON fails, the request still starts with whatever
						// default_val held before.
						e.printStackTrace();
					}
					// The network call runs off the main thread; its result comes back only
					// through handler.
					new Thread(new MyRunble()).start();
				} else {
					dialog("x 对不起请您登录后再修改密码");
				}
			}
			break;
		}
	}

	/**
	 * dialog弹出的消息框
	 */
	public void dialog(String string) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.toast_view,
				null);
		TextView tv = (TextView) view.findViewById(R.id.textview_toast);
		tv.setText(string);
		builder.setView(view);
		final Dialog dialog = builder.create();
		dialog.show();
		// Dismissal is scheduled 1000 ms after the dialog is shown.
		timer1(dialog);

	}

	public void timer1(final Dialog dialog) {

		// Each dialog gets its own Timer, and the task cancels the timer after closing the dialog,
		// so the timer's thread ends.
		final Timer timer = new Timer();

		timer.schedule(new TimerTask() {

			public void run() {
				dialog.cancel();
				timer.cancel();
			}
		}, 1000);
	}

	/**
	 * Posts to the main-thread handler because it is called from MyRunble's worker thread.
	 */
	private void postFail() {
		handler.post(new Runnable() {
			public void run() {
				dialog("x 修改失败");
			}
		});
	}

	public class MyRunble implements Runnable {

		public void run() {

			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "mod_password"));
			list.add(new BasicNameValuePair("password", mima1));
			list.add(new BasicNameValuePair("new_password", mima2));
			list.add(new BasicNameValuePair("default_val", default_val));

			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
				// Any status other than 200 ends the request with no dialog.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String resulrt = EntityUtils.toString(httpResponse
							.getEntity());
					JSONObject obj;
					try {
						obj = new JSONObject(resulrt);
						// A missing errCode or a non-JSON body throws JSONException and shows the
						// failure dialog instead.
						int errCode = obj.getInt("errCode");
						Message msg = Message.obtain();
						msg.what = errCode;
						handler.sendMessage(msg);
					} catch (JSONException e) {
						e.printStackTrace();
						postFail();
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				postFail();
			} finally {
				// Runs on success and on failure alike, releasing the client's connections after
				// each request.
				defaultHttpClient.getConnectionManager().shutdown();
			}

		}

	}

	/**
	 * Created as a field while the activity is constructed on the main thread, so handleMessage
	 * runs there. errCode 100 closes the screen, 0 shows the success dialog, and any other value,
	 * for example 3, shows the wrong-original-password dialog.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 100) {
				finish();
			} else if (msg.what == 0) {
				dialog("修改成功！");
			} else {
				dialog("x 原始密码错误!");
			}

		};
	};

}
