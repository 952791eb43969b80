/*
 * Shows a dialogue lesson for the grade and unit passed in the launching Intent. onCreate reads
 * the member ID from the local database and starts background POST requests that fetch the
 * dialogue text and two audio URLs. A result is passed to the main thread through the Handler,
 * which fills the list and then posts a 100 progress record. The top bar closes the screen, two
 * images play the fast or slow audio, and the third switches the list between two adapter modes.
 * On creation, a static progress field in MainApplication is also set to 100 for the grade and
 * unit.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvebex.dordador.R;
import com.dordador.adapter.DuiHuaAdapter;
import com.dordador.basis.Config;
import com.dordador.basis.MainApplication;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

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

public class DuiHuaActivity extends Activity implements View.OnClickListener {
	private LinearLayout linear_top;
	private ImageView img_kuai, img_mam, img_hanzi;
	private ListView listview;

	private String grade;
	private String unit;

	private String select_val;
	private String audio_src;
	private String audio_src_man;
	private String titles;

	private DuiHuaAdapter adapter;

	/**
	 * Adapter mode: 0 until the first successful download, then 1 or 2 as the hanzi button toggles
	 * it.
	 */
	private int flag;
	/**
	 * Each entry is one newline-separated line of select_val; list_xi holds the lines of titles.
	 */
	private List<String> list_han;
	private List<String> list_xi;

	private String userid;
	private UserSql hepler;
	private SQLiteDatabase database;

	private String url = "http://app.example/admin_1/json.php";
	/**
	 * Built in a field initializer, so it is bound to the main thread's Looper and may touch
	 * views; msg.what carries the server's errCode.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Only errCode 0 rebuilds the list; a non-200 HTTP reply or a parse error sends no
			// message at all.
			if (msg.what == 0) {
				setUi();
				Log.v("TAG", "对话的内容下载成功！");
			} else {
				Log.v("TAG", "对话内容下载失败！");
			}
		};
	};

	/**
	 * Runs for each successful download, rebuilding both lists and resetting the mode to 1 before
	 * the progress upload starts.
	 */
	private void setUi() {
		flag = 1;
		list_han = new ArrayList<String>();
		list_xi = new ArrayList<String>();
		GetString(select_val, list_han);
		GetString(titles, list_xi);

		adapter = new DuiHuaAdapter(list_han, list_xi, this);
		listview.setAdapter(adapter);

		new Thread(new MyRunble1()).start();
	}

	private void GetString(String select_val2, List<String> list) {
		// The literal is a backslash followed by a newline, which the regex reads as an escaped
		// newline, so "A\nB\n" gives ["A", "B"]; split drops the trailing empty string.
		String[] str = select_val2.split("\\\n");

		for (int i = 0; i < str.length; i++) {
			Log.v("TAG", "str[" + i + "]---->" + str[i]);
			list.add(str[i]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dui_hua);

		Intent intent = getIntent();

		grade = intent.getStringExtra("grade");
		unit = intent.getStringExtra("unit");

		hepler = new UserSql(this, "User.db", null, 1);
		database = hepler.getWritableDatabase();

		// Only the last row of Userid is used; if the table is empty, userid stays null and is
		// sent as such later.
		Cursor cursor = database.rawQuery("select * from Userid", null);
		if (cursor.moveToLast()) {
			userid = cursor.getString(cursor.getColumnIndex("ID"));
		}
		cursor.close();
		// The cursor and database are both closed before any network thread starts, so userid is
		// already set when MyRunble1 reads it.
		database.close();

		// A second download starts inside init(), so the same request is made twice.
		new Thread(new MyRunble()).start();
		init();

		// Integer.parseInt throws NumberFormatException here if the "grade" or "unit" extra is
		// missing or not numeric.
		setJingdu();
	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		img_hanzi = (ImageView) findViewById(R.id.imageview_hanzi);
		img_kuai = (ImageView) findViewById(R.id.imageview_kuai);
		img_mam = (ImageView) findViewById(R.id.imageview_mam);

		listview = (ListView) findViewById(R.id.listview_duihua);

		img_hanzi.setOnClickListener(this);
		img_kuai.setOnClickListener(this);
		img_mam.setOnClickListener(this);

		new Thread(new MyRunble()).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.imageview_kuai:
			Log.v("TAG", "您点击了  快");
			  Config.service.playAudio(this, audio_src);
			break;
		case R.id.imageview_mam:
			Log.v("TAG", "您点击了  发音慢的按钮");
			Config.service.playAudio(this, audio_src_man);

			break;
		case R.id.imageview_hanzi:
			// Before the first successful download, flag is 0 and only the log branch runs.
			if (flag == 1) {
				// The adapter gets the current flag before it is toggled: mode 1 builds with 1 and
				// moves to 2, mode 2 builds with 2 and moves to 1.
				adapter = new DuiHuaAdapter(list_han, list_xi, this, flag);
				listview.setAdapter(adapter);
				flag = 2;
				img_hanzi.setImageResource(R.drawable.xuexi_20);
			} else if (flag == 2) {
				img_hanzi.setImageResource(R.drawable.xuexi_19);
				adapter = new DuiHuaAdapter(list_han, list_xi, this, flag);
				listview.setAdapter(adapter);
				flag = 1;
			} else {
				Log.v("TAG", "您点击了汉字");
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Config.service.stopAudio();
	}

	/**
	 * Only grade 1 with units 1–10 and grade 2 with units 11–20 set a field; any other pair leaves
	 * MainApplication unchanged.
	 */
	private void setJingdu() {
		switch (Integer.parseInt(grade)) {
		case 1:
			switch (Integer.parseInt(unit)) {
			case 1:
				MainApplication.A1_1_4 = 100;
				break;
			case 2:
				MainApplication.A1_2_4 = 100;
				break;
			case 3:
				MainApplication.A1_3_4 = 100;
				break;
			case 4:
				MainApplication.A1_4_4 = 100;
				break;
			case 5:
				MainApplication.A1_5_4 = 100;
				break;
			case 6:
				MainApplication.A1_6_4 = 100;
				break;
			case 7:
				MainApplication.A1_7_4 = 100;
				break;
			case 8:
				MainApplication.A1_8_4 = 100;
				break;
			case 9:
				MainApplication.A1_9_4 = 100;
				break;
			case 10:
				MainApplication.A1_10_4 = 100;
				break;
			}
			break;
		case 2:
			switch (Integer.parseInt(unit)) {
			case 11:
				MainApplication.A2_11_4 = 100;
				break;
			case 12:
				MainApplication.A2_12_4 = 100;
				break;
			case 13:
				MainApplication.A2_13_4 = 100;
				break;
			case 14:
				MainApplication.A2_14_4 = 100;
				break;
			case 15:
				MainApplication.A2_15_4 = 100;
				break;
			case 16:
				MainApplication.A2_16_4 = 100;
				break;
			case 17:
				MainApplication.A2_17_4 = 100;
				break;
			case 18:
				MainApplication.A2_18_4 = 100;
				break;
			case 19:
				MainApplication.A2_19_4 = 100;
				break;
			case 20:
				MainApplication.A2_20_4 = 100;
				break;
			}
			break;
		}
	}

	/**
	 * Runs on a worker thread and writes the four content fields, which the main thread reads only
	 * after the message is handled.
	 */
	public class MyRunble implements Runnable {

		@Override
		public void run() {
			HttpPost httppost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act", "get_kc_duihua"));
			params.add(new BasicNameValuePair("big_class", grade));
			params.add(new BasicNameValuePair("middle_class", unit));

			DefaultHttpClient client = new DefaultHttpClient();
			try {
				httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse resp = client.execute(httppost);

				if (resp.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(resp.getEntity());
					Log.v("TAG", "语法----》" + result);
					JSONObject json = new JSONObject(result);
					// errCode is read before "data", so a reply without a "data" object throws
					// JSONException and no message is sent.
					int errorcode = json.getInt("errCode");

					JSONObject data = json.getJSONObject("data");

					select_val = data.getString("select_val");
					audio_src = data.getString("audio_src");
					audio_src_man = data.getString("audio_src_man");
					titles = data.getString("titles");

					Log.v("TAG", "222222222222222222222222222222");

					Message msg = Message.obtain();
					// Message.obtain reuses a pooled Message instead of allocating a new one.
					msg.what = errorcode;
					handler.sendMessage(msg);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on every caught exception, releasing the connections of this
				// single-use client.
				client.getConnectionManager().shutdown();
			}

		}
	}

	/**
	 * Uploads a finished record for this member, grade and unit with types "4" and a fixed 100 and
	 * "100%"; the reply is only logged.
	 */
	public class MyRunble1 implements Runnable {

		@Override
		public void run() {
			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act", "add_xuexi_per"));
			params.add(new BasicNameValuePair("member_id", userid));
			params.add(new BasicNameValuePair("big_class_id", grade));
			params.add(new BasicNameValuePair("middle_class_id", unit));
			params.add(new BasicNameValuePair("types", "4"));
			params.add(new BasicNameValuePair("per", "100"));
			params.add(new BasicNameValuePair("pet_num", "100%"));
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

				HttpResponse resp = client.execute(httppost);

				// Any status other than 200 is ignored silently, and nothing is retried.
				if (resp.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(resp.getEntity());
					Log.v("TAG", "result----对话---进度结果-->" + result);
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}

		}
	}
}
