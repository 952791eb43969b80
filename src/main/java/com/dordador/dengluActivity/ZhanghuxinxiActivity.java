/*
 * Shows and edits the user's name and nickname, and changes their phone number using an SMS
 * verification code. init reads the last row of the local Userid table, builds the JSON string
 * default_val from its rand_code and ID, and prefills the name fields. The code button checks the
 * phone format, then starts the ClassCut countdown and the MyRunble request on separate threads.
 * Submit runs MyRunble1, which posts the form; on a 200 reply it inserts a new Userid row carrying
 * the server's new rand_code. Worker threads reach the UI only through runnables posted to
 * mHandler.
 */
package com.dordador.dengluActivity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.fragment.Touxiang2;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class ZhanghuxinxiActivity extends FragmentActivity implements
		OnClickListener {

	private LinearLayout linear_top;
	private EditText ed_name, ed_name2, ed_tel, ed_yanma;
	private TextView tv_yan, tv_tijiao;
	/**
	 * Seconds left in the countdown; ClassCut changes it on its worker thread and the runnables it
	 * posts read it, and it is reset to 60 after each run.
	 */
	private int i = 60;
	/**
	 * phone is taken when a code is requested; tel and yan are taken on submit.
	 */
	private String phone, tel, yan;
	private String url = "https://api.example/admin_1/json.php";
	private UserSql hender;
	private SQLiteDatabase database;
	/**
	 * Loaded from the last Userid row in init; randcode is later replaced by the server's reply in
	 * MyRunble1.
	 */
	private String randcode,userid;
	private String password,name1,name2;
	private String default_val;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhanghuxinxi);
		init();
	}

	private void init() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.linear_container, new Touxiang2()).commit();
		
		hender = new UserSql(this, "User.db", null, 1);
		database = hender.getWritableDatabase();
		// If the table is empty, these fields stay null; JSONObject.put with a null value removes
		// the key, so default_val becomes {"source":"2"}.
		Cursor cursor = database.rawQuery("select * from Userid", null);
		if (cursor.moveToLast()) {
			randcode = cursor.getString(cursor.getColumnIndex("rand_code"));
			userid = cursor.getString(cursor.getColumnIndex("ID"));
			name1 = cursor.getString(cursor.getColumnIndex("name"));
			name2 = cursor.getString(cursor.getColumnIndex("name2"));
			Log.v("TAG", "userId-->" + userid);
			password = cursor.getString(cursor.getColumnIndex("password"));
		}
		cursor.close();
		/** --------把登录信息封装成json格式--------- */
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("source", "2");
			jsonObject.put("rand_code", randcode);
			jsonObject.put("userid", userid);
			default_val = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		ed_name = (EditText) findViewById(R.id.editText_name);
		ed_name2 = (EditText) findViewById(R.id.editText_nicheng);
		ed_tel = (EditText) findViewById(R.id.editText_tel);
		ed_yanma = (EditText) findViewById(R.id.editText_yanma);
		tv_yan = (TextView) findViewById(R.id.textview_yanzhengma);
		tv_yan.setOnClickListener(this);
		tv_tijiao = (TextView) findViewById(R.id.textview_tijiao_1);
		tv_tijiao.setOnClickListener(this);
		ed_name.setText(name1);
		ed_name2.setText(name2);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		// No field is checked before sending, so empty strings go to the server as they are.
		case R.id.textview_tijiao_1:
			name1 = ed_name.getText().toString();
			name2 = ed_name2.getText().toString();
			tel = ed_tel.getText().toString();
			yan = ed_yanma.getText().toString();
			new Thread(new MyRunble1()).start();
			break;
		case R.id.textview_yanzhengma:
			phone = ed_tel.getText().toString();
			// 判断是否是手机格式
			String str2 = "^[1]([3][0-9]|[5][0-9]|[8][0-9])[0-9]{8}$";
			Pattern p2 = Pattern.compile(str2);
			Matcher m2 = p2.matcher(phone);
			// A number that does not match does nothing and shows no message.
			if (m2.find()) {
				Log.v("TAG", "是手机号");
				/** 倒计时 1分钟 */
				new Thread(new ClassCut()).start();
				/** 提交给服务器 */
				new Thread(new MyRunble()).start();
				// Stays disabled until ClassCut's final runnable enables it again.
				tv_yan.setClickable(false);

			}

			break;

		}

	}

	class ClassCut implements Runnable {
		public void run() {

			// i is decremented before each post, so the label counts from 59 down to 0, about one
			// second apart.
			while (i > 0) {
				i--;
				mHandler.post(new Runnable() {

					public void run() {
						tv_yan.setText("还剩" + i + "秒");

					}
				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Restores the label and re-enables the button once the countdown reaches zero.
			mHandler.post(new Runnable() {

				public void run() {
					tv_yan.setText("获取验证码");
					tv_yan.setClickable(true);
					Toast.makeText(ZhanghuxinxiActivity.this, "倒计时完成",
							Toast.LENGTH_LONG).show();
				}
			});
			// Resetting i lets the next request count from 60 again.
			i = 60;
		}
	}

	/**
	 * Used only to post runnables to the main thread; no messages are ever sent to it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

		};
	};

	/**
	 * Asks the server to send a code to phone; the reply is only logged and any failure gets no
	 * on-screen notice.
	 */
	public class MyRunble implements Runnable {

		public void run() {

			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "get_VerCode"));
			list.add(new BasicNameValuePair("send_tel", phone));
			Log.v("TAG", "phone--->" + phone);

			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String resulrt = EntityUtils.toString(httpResponse
							.getEntity());
					Log.v("TAG", "手机号码验证" + resulrt);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				defaultHttpClient.getConnectionManager().shutdown();
			}

		}

	}

	private void showSubmitFailed() {
		mHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(ZhanghuxinxiActivity.this, "提交失败",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Submits the new phone number, code and names together with default_val.
	 */
	public class MyRunble1 implements Runnable {

		public void run() {

			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "sub_new_tel"));
			list.add(new BasicNameValuePair("send_tel", tel));
			list.add(new BasicNameValuePair("send_code", yan));
			list.add(new BasicNameValuePair("username", name1));
			list.add(new BasicNameValuePair("nickname", name2));
			list.add(new BasicNameValuePair("default_val", default_val));
			Log.v("TAG", "phone--->" + phone);
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
				// A status other than 200 ends the request silently, with no toast.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String resulrt = EntityUtils.toString(httpResponse
							.getEntity());
					JSONObject jsonObject=new JSONObject(resulrt);
					// A missing rand_code key throws JSONException, which shows the failure toast
					// and skips the insert.
					randcode=jsonObject.getString("rand_code");
					ContentValues values=new ContentValues();
					values.put("name", name1);
					values.put("name2", name2);
					values.put("password", password);
					values.put("rand_code", randcode);
					values.put("ID", userid);
					// A new row is inserted rather than the old one updated, keeping the earlier
					// password and ID. Code that reads the table with moveToLast, such as this
					// activity's init, then picks up the new rand_code.
					database.insert("Userid", "username", values);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				showSubmitFailed();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				showSubmitFailed();
			} catch (IOException e) {
				e.printStackTrace();
				showSubmitFailed();
			} catch (JSONException e) {
				e.printStackTrace();
				showSubmitFailed();
			} finally {
				defaultHttpClient.getConnectionManager().shutdown();
			}

		}

	}
}
