/*
 * Shows a search result page with a list of titles and a list of Daxue2 entries, both fetched from
 * a JSON endpoint whose query is built from the "xueke", "xuewei" and "key" intent extras.
 * onCreate builds the URL, binds the views and starts MyRunble on a new thread. MyRunble fills
 * zList and dList and posts message 2 to the handler. On the main thread the handler calls setUi,
 * which attaches adapters and stretches each ListView to the full height of its rows. Tapping an
 * entry in the second list opens ZhuanyeXiangqingActivity with that entry's id, and tapping the
 * top bar closes the page.
 */
package com.dordador.liuxiActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torvebex.dordador.R;
import com.dordador.adapter.DaxueAdapter3;
import com.dordador.adapter.ZhuanAdapterItem3;
import com.dordador.bean.Daxue2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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

/*
 * 专业及大学列表页
 */
public class ZhuanLieActivity extends Activity implements View.OnClickListener {

	/**
	 * Ends in "&" so the parameters in onCreate can be appended straight after it.
	 */
	private String path = "http://api.example/admin_1/json.php?act=dx_search&";
	private LinearLayout linear_top;
	private ListView listz;
	private ListView listd;

	private String xueke;
	private String xuewei;
	private String key;
	private String url;
	/**
	 * Both lists are written only by the background thread and read by setUi only after message 2
	 * arrives, so they are complete by the time the adapters see them.
	 */
	private List<String> zList = new ArrayList<String>();
	private List<Daxue2> dList = new ArrayList<Daxue2>();
	private ZhuanAdapterItem3 adapterz;
	private DaxueAdapter3 adapterd;
	/**
	 * Created during construction on the main thread, so handleMessage and the setUi it calls run
	 * on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 2) {
				setUi();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhuan_lie);
		Intent intent = getIntent();
		// A missing extra yields null, and concatenation turns null into the text "null" in the
		// URL.
		xueke = intent.getStringExtra("xueke");
		xuewei = intent.getStringExtra("xuewei");
		key = intent.getStringExtra("key");

		// Only key is URL-encoded; for example xueke "3", xuewei "0" and key "art history" give
		// ...dx_search&xueke=3&xuewei=0&key=art+history.
		url = path + "xueke=" + xueke + "&xuewei=" + xuewei + "&key=" + encode(key);

		// init must run before the thread starts so that listz and listd are bound when setUi uses
		// them.
		init();
		new Thread(new MyRunble()).start();

	}

	// 对用户输入的关键词做 URL 编码
	private static String encode(String value) {
		// Returns the same "null" text that concatenation produces for the other two parameters.
		if (value == null) {
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required on every Java platform, so this fallback only keeps the
			// compiler satisfied.
			return value;
		}
	}

	private void init() {
		listz = (ListView) findViewById(R.id.listview_zhuanyeliebiao);
		listd = (ListView) findViewById(R.id.listview_daxueliebiao);

		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);

	}

	/**
	 * Runs off the main thread because Android rejects network calls on the UI thread.
	 */
	public class MyRunble implements Runnable {

		@Override
		public void run() {
			HttpGet request = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(request);
				// On any status other than 200, no message is sent, and both lists stay empty and
				// unshown.
				if (response.getStatusLine().getStatusCode() == 200) {

					String result = EntityUtils.toString(response.getEntity());

					JSONObject object = new JSONObject(result);
					// A missing key throws a JSONException that is caught below. In that case no
					// message is sent, even if zList was already partly filled.
					JSONArray array = object.getJSONArray("row_zy_title");

					for (int i = 0; i < array.length(); i++) {

						JSONObject j2 = array.getJSONObject(i);
						String z = j2.getString("title");

						zList.add(z);

					}

					JSONArray array2 = object.getJSONArray("row_zy");

					for (int i = 0; i < array2.length(); i++) {
						Daxue2 d = new Daxue2();
						JSONObject j3 = array2.getJSONObject(i);
						d.setId(j3.getString("id"));
						d.setCollege_id(j3.getString("college_id"));
						// In each row_zy entry, id and college_id sit at the top level, while logo
						// and title are nested under "data".
						JSONObject j4 = j3.getJSONObject("data");
						d.setLogo(j4.getString("logo"));
						d.setTitle(j4.getString("title"));
						dList.add(d);
					}

					// Reached only after both arrays parse fully.
					android.os.Message msg = android.os.Message.obtain();
					msg.what = 2;
					handler.sendMessage(msg);

				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, including failures, so the client's connections are always
				// released.
				client.getConnectionManager().shutdown();
			}

		}

	}

	private void setUi() {

		adapterz = new ZhuanAdapterItem3(zList, this);
		listz.setAdapter(adapterz);
		// Taps on the first list do nothing.
		listz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}
		});

		// 按内容计算列表高度，使其完整显示
		ListAdapter zadapt = listz.getAdapter();
		// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height. For
		// example, three rows of 40 px with 2 px dividers give 120 + 2 × 2 = 124.
		int totol = 0;
		for (int i = 0; i < zadapt.getCount(); i++) {
			View view = zadapt.getView(i, null, listz);
			view.measure(0, 0);
			totol += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listz.getLayoutParams();
		params.height = totol
				+ (listz.getDividerHeight() * Math.max(0, zadapt.getCount() - 1));
		listz.setLayoutParams(params);

		// One Intent is shared by every tap, and each tap overwrites its "id" extra before
		// starting the activity.
		final Intent intent = new Intent(this, ZhuanyeXiangqingActivity.class);

		adapterd = new DaxueAdapter3(dList, this);
		listd.setAdapter(adapterd);
		listd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position indexes dList directly because the adapter is built from that same
				// list.
				intent.putExtra("id", dList.get(position).getId());
				startActivity(intent);
			}
		});

		ListAdapter dadapt = listd.getAdapter();
		int totol2 = 0;
		for (int i = 0; i < dadapt.getCount(); i++) {
			View view = dadapt.getView(i, null, listd);
			view.measure(0, 0);
			totol2 += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params2 = listd.getLayoutParams();
		params2.height = totol2
				+ (listd.getDividerHeight() * Math.max(0, dadapt.getCount() - 1));
		listd.setLayoutParams(params2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The top bar acts as a back button.
		case R.id.linear_top:
			finish();
			break;

		default:
			break;
		}

	}

}
