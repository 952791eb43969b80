/*
 * Shows a user's profile in editable fields, prefilled from the string extras "name", "shengri",
 * "email", "qq" and "weixin", with a TouXiang fragment above them. On submit, onClick copies the
 * field text into the GeRenXinxi bean and adds rand_code and ID from the last row of the local
 * Userid table. It then opens GeRenXinxiActivity2 with the bean as the "user" extra and, on a
 * background thread, posts the same fields to the server with act "mod_ziliao_sub". Touching the
 * birthday field opens a date-picker dialog that writes the chosen date as text.
 */
package com.dordador.dengluActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.GeRenXinxi;
import com.dordador.fragment.TouXiang;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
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

public class GeRenXinxiActivity extends FragmentActivity implements View.OnClickListener, View.OnTouchListener {

	private LinearLayout linear_top;
	private EditText ed_name;
	private EditText ed_birthday;
	private EditText ed_email;
	private EditText ed_qq;
	private EditText ed_weixin;
	private TextView tv_genggai;
	private TextView tv_tijiao;
	/**
	 * Opened once in init and used only on the main thread by onClick.
	 */
	private SQLiteDatabase database;// 建立数据库的对象；
	private UserSql hender;
	private GeRenXinxi user;
	private String url = "https://api.example/admin_1/json.php";
	/**
	 * Written by onClick just before MyRunble starts, and read by that thread; default_val holds
	 * the JSON identity sent with every request.
	 */
	private String rand_code, userid, default_val;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ge_ren_xinxi);
		// The bean must exist before init, because init copies its fields into the EditTexts.
		user=new GeRenXinxi();
		Intent intent=getIntent();
		user.setRealname(intent.getStringExtra("name"));
		user.setEmail(intent.getStringExtra("email"));
		user.setQq(intent.getStringExtra("qq"));
		user.setWeixin(intent.getStringExtra("weixin"));
		user.setBirthday(intent.getStringExtra("shengri"));
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// hender is set in init, which onCreate always calls, so it is non-null here.
		hender.close();
	}

	private void init() {
		// GeRenXinxiActivity2 opens the same "User.db" at version 1, so both screens share the
		// Userid and User tables.
		hender = new UserSql(GeRenXinxiActivity.this, "User.db", null, 1);
		database = hender.getWritableDatabase();
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		ed_name = (EditText) findViewById(R.id.editText_name);
		ed_birthday = (EditText) findViewById(R.id.editText_shengri);
		ed_email = (EditText) findViewById(R.id.editText_email);
		ed_qq = (EditText) findViewById(R.id.editText_QQ);
		ed_weixin = (EditText) findViewById(R.id.editText_weixin);
		ed_birthday.setOnTouchListener(this);
		tv_tijiao = (TextView) findViewById(R.id.textview_tijiao_1);
		tv_tijiao.setOnClickListener(this);
		ed_name.setText(user.getRealname());
		ed_birthday.setText(user.getBirthday());
		ed_qq.setText(user.getQq());
		ed_weixin.setText(user.getWeixin());
		ed_email.setText(user.getEmail());

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Each creation puts a new TouXiang into linear_container.
		ft.replace(R.id.linear_container, new TouXiang()).commit();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.textview_tijiao_1:

			user.setRealname(ed_name.getText().toString());
			user.setBirthday(ed_birthday.getText().toString());
			user.setWeixin(ed_weixin.getText().toString());
			user.setQq(ed_qq.getText().toString());
			user.setEmail(ed_email.getText().toString());
			Cursor cursor = database.rawQuery("select * from Userid", null);
			// Only the last row the query returns supplies rand_code and ID; on an empty table the
			// bean keeps its earlier values, which stay null for a bean built in onCreate.
			if (cursor.moveToLast()) {
				user.setRand_code(cursor.getString(cursor
						.getColumnIndex("rand_code")));
				user.setUserid(cursor.getString(cursor.getColumnIndex("ID")));
			}
			cursor.close();

			Intent intent = new Intent(GeRenXinxiActivity.this,
					GeRenXinxiActivity2.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("user", user);
			intent.putExtras(bundle);
			// The next screen starts before the upload, so it shows and stores the edited values
			// whether or not the server accepts them.
			startActivity(intent);

			Cursor cursor1 = database.rawQuery("select * from Userid", null);
			if (cursor1.moveToLast()) {
				rand_code = cursor1.getString(cursor1
						.getColumnIndex("rand_code"));
				userid = cursor1.getString(cursor1.getColumnIndex("ID"));
				cursor1.moveToNext();
			}
			cursor1.close();
			// For example, rand_code "ab" and ID "7" give
			// {"source":"2","rand_code":"ab","userid":"7"}; with an empty Userid table both are
			// null, and org.json's put drops null values, leaving {"source":"2"}.
			JSONObject jsonObject = new JSONObject();

			try {
				jsonObject.put("source", "2");
				jsonObject.put("rand_code", rand_code);
				jsonObject.put("userid", userid);
				default_val = jsonObject.toString();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// default_val and the bean fields are all set before start(), so the new thread sees
			// their final values.
			new Thread(new MyRunble()).start();
			break;
		case R.id.textview_genghuanxixin:
			Intent intent1=new Intent(GeRenXinxiActivity.this,ZhanghuxinxiActivity.class);
			startActivity(intent1);
			break;
		}
	}

	/**
	 * Sends the profile as a UTF-8 form post; each failure is only printed, and nothing is
	 * reported back to the screen.
	 */
	public class MyRunble implements Runnable {

		@Override
		public void run() {
			HttpPost httppost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "mod_ziliao_sub"));
			list.add(new BasicNameValuePair("default_val", default_val));
			list.add(new BasicNameValuePair("realname", user.getRealname()));
			list.add(new BasicNameValuePair("birthday", user.getBirthday()));
			list.add(new BasicNameValuePair("weixin", user.getWeixin()));
			list.add(new BasicNameValuePair("qq", user.getQq()));
			list.add(new BasicNameValuePair("email", user.getEmail()));

			HttpClient client = new DefaultHttpClient();
			try {
				httppost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
				HttpResponse response = client.execute(httppost);
				if (response.getStatusLine().getStatusCode() == 200) {
					EntityUtils.toString(response.getEntity());
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on every caught exception, releasing the client's
				// connections.
				client.getConnectionManager().shutdown();
			}
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the press opens the dialog; returning true for every action consumes the gesture,
		// so the field gets only the press forwarded on the line below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					GeRenXinxiActivity.this);

			View view = View.inflate(GeRenXinxiActivity.this,
					R.layout.data_dialogue, null);
			final DatePicker datePicker = (DatePicker) view
					.findViewById(R.id.date_picker);
			builder.setView(view);
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			// The picker always starts at today's date, not at the birthday already in the field.
			datePicker
					.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
							cal.get(Calendar.DAY_OF_MONTH), null);

			// Only ed_birthday is registered with this listener, so this case always matches.
			switch (v.getId()) {

			case R.id.editText_shengri:

				// 暂时将inputType设为0，避免弹出软键盘，随后恢复原来的inputType
				int inType = ed_birthday.getInputType();
				ed_birthday.onTouchEvent(event);
				ed_birthday.setInputType(InputType.TYPE_NULL);
				// 解决一个光标的问题；
				ed_birthday.setSelection(ed_birthday.getText().length());
				ed_birthday.setInputType(inType);

				// 设置日历日期对话框
				builder.setTitle("请选择出生日期");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								StringBuffer sb = new StringBuffer();
								// DatePicker months count from zero, so 1990, month 2, day 5
								// becomes "1990-03-05".
								sb.append(String.format("%d-%02d-%02d",
										datePicker.getYear(),
										datePicker.getMonth() + 1,
										datePicker.getDayOfMonth()));
								ed_birthday.setText(sb);
								dialog.cancel();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancel clears the field instead of keeping the earlier date.
								ed_birthday.setText("");
								dialog.cancel();
							}
						});
			}
			Dialog dialog = builder.create();
			dialog.show();
		}
		return true;
	}

}
