/*
 * Shows the profile read-only and fills it in one of two ways. When started with the "user" extra
 * from GeRenXinxiActivity, it displays that bean at once and inserts it as a new row in the local
 * User table. Otherwise it reads rand_code and ID from the last Userid row, and MyRunble1 fetches
 * the profile with act "get_me" on a worker thread. MyRunble1 then sends message 1 to the handler,
 * which calls setUi on the main thread. The modify button hands gerenxixin's fields back to
 * GeRenXinxiActivity as string extras.
 */
package com.dordador.dengluActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.GeRenXinxi;
import com.dordador.fragment.TouXiang;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GeRenXinxiActivity2 extends FragmentActivity implements
		View.OnClickListener {

	private LinearLayout linear_top;
	private TextView tv_email;
	private TextView tv_name;
	private TextView tv_qq;
	private TextView tv_shengri;
	private TextView tv_weixin;
	private TextView tv_xiugai;
	private UserSql henpler;
	private SQLiteDatabase database;
	private GeRenXinxi user;
	private String userid, rand_code, default_val;
	private String url = "https://api.example/admin_1/json.php";
	/**
	 * Starts as an empty bean so setUi and the modify button have an object before any data
	 * arrives; init replaces it with the extra when one is present.
	 */
	private GeRenXinxi gerenxixin = new GeRenXinxi();

	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch the views that MyRunble1 must not.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				setUi();
			}
		}

	};

	/**
	 * Reads gerenxixin after MyRunble1 has finished writing it, because the message is sent only
	 * after those writes.
	 */
	private void setUi() {
		tv_name.setText(gerenxixin.getRealname());
		tv_email.setText(gerenxixin.getEmail());
		tv_qq.setText(gerenxixin.getQq());
		tv_weixin.setText(gerenxixin.getWeixin());
		tv_shengri.setText(gerenxixin.getBirthday());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ge_ren_she_zhi);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper that init opened.
		henpler.close();
	}

	private void init() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.linear_container, new TouXiang()).commit();
		
		// Same "User.db" file as GeRenXinxiActivity, so the Userid row written elsewhere is
		// visible here.
		henpler = new UserSql(GeRenXinxiActivity2.this, "User.db", null, 1);
		database = henpler.getWritableDatabase();// 使用UserSql
													// 这个类中的getWritableDatabase()方法得到dataBase;
		tv_email = (TextView) findViewById(R.id.TextView_email);
		tv_name = (TextView) findViewById(R.id.TextView_name);
		tv_shengri = (TextView) findViewById(R.id.TextView_shengri);
		tv_qq = (TextView) findViewById(R.id.TextView_QQ);
		tv_weixin = (TextView) findViewById(R.id.TextView_weixin);

		tv_xiugai = (TextView) findViewById(R.id.textview_xiugai);

		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		tv_xiugai.setOnClickListener(this);
		user = (GeRenXinxi) getIntent().getSerializableExtra("user");
		if (user != null) {
			tv_name.setText(user.getRealname());
			tv_email.setText(user.getEmail());
			tv_qq.setText(user.getQq());
			tv_weixin.setText(user.getWeixin());
			tv_shengri.setText(user.getBirthday());

			userid = user.getUserid();
			rand_code = user.getRand_code();
			gerenxixin = user;

			ContentValues values = new ContentValues();
			values.put("realname", user.getRealname());
			values.put("birthday", user.getBirthday());
			values.put("weixin", user.getWeixin());
			values.put("qq", user.getQq());
			values.put("email", user.getEmail());
			values.put("userid", userid);
			values.put("rand_code", rand_code);
			// Each visit with a "user" extra adds a new row; nothing here updates or deletes
			// earlier rows.
			database.insert("User", "name", values);
		} else {
			Cursor cursor1 = database.rawQuery("select * from Userid", null);
			// As in GeRenXinxiActivity, an empty Userid table leaves both values null, so
			// default_val becomes {"source":"2"}.
			if (cursor1.moveToLast()) {
				rand_code = cursor1.getString(cursor1
						.getColumnIndex("rand_code"));
				userid = cursor1.getString(cursor1.getColumnIndex("ID"));
				cursor1.moveToNext();
			}
			cursor1.close();
			JSONObject jsonObject = new JSONObject();

			try {
				jsonObject.put("source", "2");
				jsonObject.put("rand_code", rand_code);
				jsonObject.put("userid", userid);
				default_val = jsonObject.toString();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// default_val is set before start(), so MyRunble1 reads the finished JSON.
			new Thread(new MyRunble1()).start();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.textview_xiugai:
			//修改
			Intent intent = new Intent(GeRenXinxiActivity2.this,GeRenXinxiActivity.class);
			// gerenxixin is the "user" extra when one was passed, else what MyRunble1 fetched.
			intent.putExtra("name", gerenxixin.getRealname());
			intent.putExtra("shengri", gerenxixin.getBirthday());
			intent.putExtra("weixin", gerenxixin.getWeixin());
			intent.putExtra("qq", gerenxixin.getQq());
			intent.putExtra("email", gerenxixin.getEmail());
			startActivity(intent);
			break;
		}
	}
	/**
	 * Requests the current profile and copies it into gerenxixin, then asks the main thread to
	 * redraw.
	 */
	public class MyRunble1 implements Runnable {

		@Override
		public void run() {
			HttpPost httppost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "get_me"));
			list.add(new BasicNameValuePair("default_val", default_val));
			HttpClient client = new DefaultHttpClient();
			try {
				httppost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
				HttpResponse response = client.execute(httppost);
				// getString throws JSONException when a key is missing, so a partial reply leaves
				// some fields updated and skips the redraw message.
				if (response.getStatusLine().getStatusCode() == 200) {
					String data = EntityUtils.toString(response.getEntity());
					JSONObject jsonobject = new JSONObject(data);
					JSONObject jsonobject2 = jsonobject.getJSONObject("data");
					gerenxixin.setBirthday(jsonobject2.getString("birthday"));
					gerenxixin.setEmail(jsonobject2.getString("email"));
					gerenxixin.setPin(jsonobject2.getString("pin"));
					gerenxixin.setQq(jsonobject2.getString("qq"));
					gerenxixin.setRealname(jsonobject2.getString("realname"));
					gerenxixin.setWeixin(jsonobject2.getString("weixin"));
					gerenxixin.setTitle(jsonobject2.getString("title"));
				}
				// Also reached on a non-200 status, so setUi then redisplays whatever gerenxixin
				// already holds; exceptions skip this and leave the views unchanged.
				Message msg = Message.obtain();
				msg.what = 1;
				handler.sendMessage(msg);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, closing the client's connections.
				client.getConnectionManager().shutdown();
			}
		}

	}

}
