/*
 * Lists the universities grouped by region. onCreate starts a worker thread that fetches the
 * regions as JSON, fills list with one Daxue per region and posts message 1. The handler then sets
 * the adapter on the main thread. A non-200 status, an I/O error or a JSON error posts 2, which
 * only shows a toast. Tapping the top bar closes the screen.
 */
package com.dordador.liuxiActivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.adapter.DaxueAdapter1;
import com.dordador.bean.Daxue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 大学介绍：按地区列出大学，点击大学进入大学详情
 */
public class DaxueJianShaoActivity extends Activity implements View.OnClickListener {

	private String url = "http://api.example/admin_1/json.php?act=lx_daxue";
	private ListView listview;
	private List<Daxue> list = new ArrayList<Daxue>();
	/**
	 * Created on the main thread, so it handles messages there and the ListView is touched only
	 * here: 1 means list is filled, 2 means the load failed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				listview.setAdapter(new DaxueAdapter1(list, DaxueJianShaoActivity.this));
			} else if (msg.what == 2) {
				Toast.makeText(DaxueJianShaoActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_daxue_jian_shao);
		findViewById(R.id.linear_top).setOnClickListener(this);
		listview = (ListView) findViewById(R.id.listview_diqu);
		// Network calls may not run on the main thread, so the fetch gets its own thread.
		new Thread(new MyRunble()).start();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class MyRunble implements Runnable {
		@Override
		public void run() {
			HttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(new HttpGet(url));
				if (response.getStatusLine().getStatusCode() == 200) {
					// The body must be an object whose "data" array holds a "title" and a "data"
					// string per region; a missing key throws JSONException, which ends in message
					// 2.
					JSONArray array = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						Daxue daxue = new Daxue();
						daxue.setTitle(object.getString("title"));
						// the region's universities, kept as JSON text for DaxueAdapter1
						daxue.setData(object.getString("data"));
						list.add(daxue);
					}
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
				}
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			} finally {
				// Releases the client's connections on every path, whether the fetch succeeded or
				// failed.
				client.getConnectionManager().shutdown();
			}
		}
	}
}
