/*
 * Shows a grid of places for one category and opens a detail screen when one is tapped. onCreate
 * reads the id, name and type extras, builds the request URL, and init starts a worker thread and
 * looks up the views. The worker appends one Shop per entry of the JSON "data" array to the shared
 * list, then posts message 1, or message 2 if a request or parse error is thrown. On the main
 * thread, message 1 runs setUi, which binds the list to the grid and sends item taps to one of
 * four detail screens chosen by type.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.adapter.ShopAdapter;
import com.dordador.bean.Shop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GouwuActivity extends Activity implements View.OnClickListener {

	/**
	 * The single %s takes the id extra, and onCreate appends the type extra after "class_id=": id
	 * "7" and type "2" give "...&id=7&class_id=2".
	 */
	private String path = "http://api.example/admin_1/json.php?act=lx_daxue&act=mx_list&id=%s&class_id=";
	/**
	 * Only 1 to 4 have a case: they pick both the header image and the detail screen. Any other
	 * value leaves the image unchanged and makes grid taps do nothing.
	 */
	private int type;
	private String name;
	private String id,url;
	private ShopAdapter adapter;
	/**
	 * Written by the worker thread and read on the main thread by setUi and the adapter, which
	 * only happens after message 1 arrives.
	 */
	private List<Shop> list;
	private GridView gridview;
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch views. A message with what 1 means the fetch has finished, 2 that it failed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setUi();
			} else if (msg.what == 2) {
				Toast.makeText(GouwuActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}
		};
	};
	private LinearLayout linear_top;
	private TextView tv;
	private int screemWidth;
	private ImageView img_type;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gouwu);
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		name = intent.getStringExtra("name");
		String type1=intent.getStringExtra("type");
		// Integer.parseInt throws NumberFormatException when the extra is missing or not a number,
		// before any view is set up.
		type = Integer.parseInt(type1);
		// The type is appended before formatting, so it also passes through String.format, where a
		// '%' would be read as a format specifier.
		path += type1;
		url = String.format(path, id);
		init();
	}

	private void init() {
		// Created before the worker starts, so the worker never sees a null list.
		list = new ArrayList<Shop>();
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		tv = (TextView) findViewById(R.id.textview_mixigouwulocal);
		tv.setText(name + "");
		gridview = (GridView) findViewById(R.id.gridView_mixi_gouwu);
		new Thread(new MyRunble()).start();
		// The worker is already running, but setUi still sees this width. Message 1 is handled on
		// the main thread, which cannot happen until onCreate has returned.
		screemWidth = getWindowManager().getDefaultDisplay().getWidth();
		img_type = (ImageView) findViewById(R.id.img_gouxiangtype);
		switch (type) {
		case 1:
			img_type.setImageResource(R.drawable.mixi_07);
			break;
		case 2:
			img_type.setImageResource(R.drawable.mixi_06);
			break;
		case 3:
			img_type.setImageResource(R.drawable.mixi_09);
			break;
		case 4:
			img_type.setImageResource(R.drawable.mixi_08);
			break;
		}
	}

	private void setUi() {
		adapter = new ShopAdapter(GouwuActivity.this, list, screemWidth);

		gridview.setAdapter(adapter);
		// These intents are built once and reused. Each tap calls putExtra again, so "id" and
		// "name" are overwritten and no earlier tap's id remains.
		final Intent gouwuIntent = new Intent(GouwuActivity.this,
				GouwuXiangActivity.class);
		final Intent meishiIntent = new Intent(GouwuActivity.this,
				MeishiXiangActivity.class);
		final Intent jiudianIntent = new Intent(GouwuActivity.this,
				JiudianXiangActivity.class);
		final Intent youwanIntent = new Intent(GouwuActivity.this,
				YouwanXiangActivity.class);
		// The detail screen depends on the category type
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (type) {
				case 1:
					// The adapter was built from this same list, so a grid position is also a list
					// index.
					gouwuIntent.putExtra("id", list.get(position).getId());
					gouwuIntent.putExtra("name", name);
					startActivity(gouwuIntent);
					break;
				case 2:
					meishiIntent.putExtra("id", list.get(position).getId());
					meishiIntent.putExtra("name", name);
					startActivity(meishiIntent);
					break;
				case 3:
					jiudianIntent.putExtra("id", list.get(position).getId());
					jiudianIntent.putExtra("name", name);
					startActivity(jiudianIntent);
					break;
				case 4:
					youwanIntent.putExtra("id", list.get(position).getId());
					youwanIntent.putExtra("name", name);
					startActivity(youwanIntent);
					break;
				}

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		}

	}

	class MyRunble extends Thread {
		@Override
		public void run() {
			super.run();
			HttpGet httpget = new HttpGet(url);
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpResponse response = httpclient.execute(httpget);
				if (response.getStatusLine().getStatusCode() == 200) {
					String resultss = EntityUtils.toString(response.getEntity());
					JSONObject json = new JSONObject(resultss);
					JSONArray jsonarray = json.getJSONArray("data");
					// Any entry without "id", "image" or "title" throws JSONException. Entries
					// added before it stay in the list but are never shown.
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);
						Shop shop = new Shop();
						shop.setId(jsonobj.getString("id"));
						shop.setImage(jsonobj.getString("image"));
						shop.setTitle(jsonobj.getString("title"));
						list.add(shop);
					}
				}
				// Sent even when the status is not 200, so the grid is then built from whatever
				// the list holds, possibly nothing. After an exception only the failure goes out
				// and no adapter is set.
				Message msg = Message.obtain();
				msg.what = 1;
				handler.sendMessage(msg);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			} finally {
				// Runs on every path, after success and after each caught exception.
				httpclient.getConnectionManager().shutdown();
			}
		}

	}
}
