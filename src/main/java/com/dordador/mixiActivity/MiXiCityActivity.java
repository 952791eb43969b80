/*
 * Lets the user pick a city and then a category. A worker thread loads the cities into ids and
 * names, and the handler shows names in the list. A row tap stores its index in city and shows the
 * name. A category image then starts GouwuActivity with that city's id, name and a type from "1"
 * to "4", or asks for a city first. Any other clicked view closes the screen.
 */
package com.dordador.mixiActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;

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
 * 觅西：选择城市，再选择购物、美食、酒店或游玩，进入该城市该类的列表
 */
public class MiXiCityActivity extends Activity implements View.OnClickListener {

	private String url = "http://api.example/admin_1/json.php?act=mx_city";
	private ListView listview;
	private TextView tv_city;
	/**
	 * Parallel to names: ids.get(i) is the id of the city titled names.get(i), and the rows follow
	 * names, so a row position indexes both lists.
	 */
	private List<String> ids = new ArrayList<String>();
	private List<String> names = new ArrayList<String>();
	/**
	 * Index of the chosen city in ids and names. It is -1 until a row is tapped, and onClick
	 * checks it before starting the next screen.
	 */
	private int city = -1;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// names itself backs the adapter, so the rows follow its order.
				listview.setAdapter(new ArrayAdapter<String>(MiXiCityActivity.this, android.R.layout.simple_list_item_1, names));
			} else if (msg.what == 2) {
				Toast.makeText(MiXiCityActivity.this, "城市加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mi_xi_city);
		tv_city = (TextView) findViewById(R.id.textview_city);
		listview = (ListView) findViewById(R.id.listview_city);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				city = position;
				tv_city.setText(names.get(position));
			}
		});
		findViewById(R.id.linear_top).setOnClickListener(this);
		findViewById(R.id.img_gouwu).setOnClickListener(this);
		findViewById(R.id.img_meishi).setOnClickListener(this);
		findViewById(R.id.img_jiudian).setOnClickListener(this);
		findViewById(R.id.img_youwan).setOnClickListener(this);
		new Thread(new MyRunble()).start();
	}

	@Override
	public void onClick(View v) {
		// 类别：1 购物，2 美食，3 酒店，4 游玩
		String type;
		switch (v.getId()) {
		case R.id.img_gouwu:
			type = "1";
			break;
		case R.id.img_meishi:
			type = "2";
			break;
		case R.id.img_jiudian:
			type = "3";
			break;
		case R.id.img_youwan:
			type = "4";
			break;
		// After the four images only the top bar is registered, so its click closes the screen and
		// skips the city check.
		default:
			finish();
			return;
		}
		// Example: tapping the food image before any row leaves city at -1, so only the toast
		// shows and nothing starts.
		if (city < 0) {
			Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, GouwuActivity.class);
		intent.putExtra("id", ids.get(city));
		intent.putExtra("name", names.get(city));
		intent.putExtra("type", type);
		startActivity(intent);
	}

	class MyRunble implements Runnable {
		@Override
		public void run() {
			HttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(new HttpGet(url));
				if (response.getStatusLine().getStatusCode() == 200) {
					JSONArray array = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						// Each entry must have "id" and "title"; a missing key throws
						// JSONException, which ends in message 2.
						ids.add(array.getJSONObject(i).getString("id"));
						names.add(array.getJSONObject(i).getString("title"));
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
				client.getConnectionManager().shutdown();
			}
		}
	}
}
