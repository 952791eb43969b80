/*
 * Lists the logged-in user's applications. onCreate opens the login screen when nobody is logged
 * in, and every onResume, including the one after returning from login, posts getAct with
 * getDefaultVal through ZhuceActivity.post. The answer's data array becomes WoDeShenqing rows in
 * setUi, which sets a new adapter each time. getAct and setUi are protected, so a subclass can
 * load another list through the same flow.
 */
package com.dordador.dengluActivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.bean.WoDeShenqing;
import com.dordador.sql.UserSql;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的申请: the majors the logged-in user applied for (act=get_shenqing), with the application and
 * review dates. Not logged in opens the login screen; the list loads on return.
 */
public class WoDeShenQingActivity extends Activity implements View.OnClickListener {

	protected ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wo_de_shen_qing);
		findViewById(R.id.linear_top).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview_shenqing);
		// Whenever the adapter is absent or empty, textview_kong shows instead of rows.
		listView.setEmptyView(findViewById(R.id.textview_kong));
		if (!MainApplication.isDenglu()) {
			startActivity(new Intent(this, DengluActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (MainApplication.isDenglu()) {
			// This runs on every resume, so coming back to the screen reloads the list from the
			// server.
			ZhuceActivity.post(handler, "act", getAct(), "default_val", getDefaultVal(this));
		}
	}

	protected String getAct() {
		return "get_shenqing";
	}

	/** default_val of the current login (the last Userid row), as the other screens send it. */
	public static String getDefaultVal(Activity activity) {
		// Opens User.db version 1 through UserSql and reads the whole Userid table, though only
		// its last row is used.
		SQLiteDatabase database = new UserSql(activity, "User.db", null, 1).getWritableDatabase();
		Cursor cursor = database.rawQuery("select * from Userid", null);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("source", "2");
			// moveToLast is false on an empty table, leaving rand_code and userid out, so the
			// result is just {"source":"2"}. userid is taken from the ID column.
			if (cursor.moveToLast()) {
				jsonObject.put("rand_code", cursor.getString(cursor.getColumnIndex("rand_code")));
				jsonObject.put("userid", cursor.getString(cursor.getColumnIndex("ID")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON is complete before the cursor and database are closed, so nothing reads them
		// afterwards.
		cursor.close();
		database.close();
		return jsonObject.toString();
	}

	/**
	 * getString throws on any missing key, so one incomplete object aborts the whole list. The
	 * handler catches it, and the screen keeps what it showed before.
	 */
	protected void setUi(JSONArray data) throws JSONException {
		List<WoDeShenqing> list = new ArrayList<WoDeShenqing>();
		for (int i = 0; i < data.length(); i++) {
			JSONObject object = data.getJSONObject(i);
			WoDeShenqing shenqing = new WoDeShenqing();
			shenqing.setZhuanye_id(object.getString("zhuanye_id"));
			shenqing.setTitle(object.getString("title"));
			shenqing.setEn_title(object.getString("en_title"));
			shenqing.setAddtime(object.getString("addtime"));
			shenqing.setShenhe_time(object.getString("shenhe_time"));
			list.add(shenqing);
		}
		// ArrayAdapter first fills textview_title with each item's toString; getView then
		// overwrites it and sets the other three texts from the same item.
		listView.setAdapter(new ArrayAdapter<WoDeShenqing>(this, R.layout.wodeshenqing_item, R.id.textview_title, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				WoDeShenqing shenqing = getItem(position);
				((TextView) view.findViewById(R.id.textview_title)).setText(shenqing.getTitle());
				((TextView) view.findViewById(R.id.textview_en_title)).setText(shenqing.getEn_title());
				((TextView) view.findViewById(R.id.textview_addtime)).setText("申请时间：" + shenqing.getAddtime());
				((TextView) view.findViewById(R.id.textview_shenhe_time)).setText(shenqing.getShenhe_time().equals("")
						? "审核中" : "审核时间：" + shenqing.getShenhe_time());
				return view;
			}
		});
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only errCode 0 is handled. Server errors and network failures leave the list
			// unchanged and show no message.
			if (msg.what == 0) {
				try {
					setUi(((JSONObject) msg.obj).getJSONArray("data"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		finish();
	}
}
