/*
 * Search form that loads two option lists, "lingyu" into XueKe and "xuewei" into XueWei, from one
 * JSON endpoint on a background thread. Each list starts with an id "0" entry titled "未设定".
 * Message 1 makes the handler call setUi, which fills both spinners and copies the chosen ids into
 * keString and weiString. On submit, empty text shows a prompt that closes after one second.
 * Otherwise ZhuanLieActivity starts with the "xueke", "xuewei" and "key" extras. Tapping the top
 * bar closes the page.
 */
package com.dordador.liuxiActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.adapter.ZhuanSouAdapterItem;
import com.dordador.adapter.ZhuanSouAdapterItem2;
import com.dordador.bean.XueKe;
import com.dordador.bean.XueWei;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
 * 专业搜索页面
 */
public class ZhuanyeSousuoActivity extends Activity implements View.OnClickListener {

	private ImageView img_zhuantijiao;
	private LinearLayout linear_top;
	private EditText edit_chaxunneirong;
	private Spinner spxueke;
	private Spinner spxuewei;
	/**
	 * Read from the text box only when the submit image is tapped.
	 */
	private String edString;
	/**
	 * These start at the placeholder id "0" until a spinner reports a selection. After that they
	 * hold a bare id string taken from the lists.
	 */
	private String keString = "0";
	private String weiString = "0";
	/**
	 * Filled only by MyRunble1 before message 1, then read by the spinner listeners.
	 */
	private List<XueKe> listke = new ArrayList<XueKe>();
	private List<XueWei> listwei = new ArrayList<XueWei>();
	private ZhuanSouAdapterItem adapter;
	private ZhuanSouAdapterItem2 adapter1;
	/**
	 * Bound to the main thread because it is built during construction; message 1 means both
	 * option lists are ready.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {

				setUi();
			}
		};
	};
	/**
	 * Takes no parameters and returns both option arrays in one object.
	 */
	private String url1 = "http://api.example/admin_1/json.php?act=href_search";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhuanye_sousuo);

		init();

	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		edit_chaxunneirong = (EditText) findViewById(R.id.edit_chaxunneirong);
		spxueke = (Spinner) findViewById(R.id.spinner_xueke);
		spxuewei = (Spinner) findViewById(R.id.spinner_xuewei);
		img_zhuantijiao = (ImageView) findViewById(R.id.img_zhuansou_tijao);
		img_zhuantijiao.setOnClickListener(this);

		// The spinners stay empty until the reply arrives, so a submit before then sends "0" for
		// both ids.
		new Thread(new MyRunble1()).start();
		Log.v("TAG", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
	}

	public class MyRunble1 implements Runnable {

		@Override
		public void run() {
			HttpGet get = new HttpGet(url1);
			HttpClient client = new DefaultHttpClient();
			try {
				HttpResponse reponse = client.execute(get);

				if (reponse.getStatusLine().getStatusCode() == 200) {
					String str = EntityUtils.toString(reponse.getEntity());
					JSONObject object = new JSONObject(str);
					JSONArray array = object.getJSONArray("lingyu");
					// The leading entry carries the same id "0" the fields start with, so leaving
					// position 0 selected and never selecting send the same value.
					XueKe x = new XueKe();
					x.setId("0");
					x.setTitle("未设定");
					listke.add(x);
					// Server entries follow from position 1, so spinner position p maps to
					// listke.get(p).
					for (int i = 0; i < array.length(); i++) {
						XueKe x1 = new XueKe();
						JSONObject object1 = array.getJSONObject(i);
						x1.setId(object1.getString("id"));
						x1.setTitle(object1.getString("title"));
						listke.add(x1);
					}

					Log.v("TAG", "BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB"
							+ listke.toString());

					// If this key is missing, listke is already filled but no message is sent, and
					// both spinners stay without adapters.
					JSONArray array1 = object.getJSONArray("xuewei");

					XueWei xw = new XueWei();
					xw.setId("0");
					xw.setTitle("未设定");
					listwei.add(xw);
					for (int i = 0; i < array1.length(); i++) {
						XueWei x2 = new XueWei();
						JSONObject object2 = array1.getJSONObject(i);
						x2.setId(object2.getString("id"));
						x2.setTitle(object2.getString("title"));
						listwei.add(x2);
					}

					Log.v("TAG", "cccccccccccccccccccccccccccc"
							+ listwei.toString());

					// Sent only after a 200 response in which both arrays parsed.
					android.os.Message msg = android.os.Message.obtain();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Releases the client's connections on success and failure alike.
				client.getConnectionManager().shutdown();
			}

		}

	}

	/**
	 * The listeners index the lists by spinner position, which is valid because each adapter is
	 * built from the same list it reads from.
	 */
	private void setUi() {
		adapter = new ZhuanSouAdapterItem(listke, this);
		spxueke.setAdapter(adapter);
		spxueke.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Stores only the id string; for example, picking position 2 stores the id of the
				// second server entry.
				keString = listke.get(position).getId();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		adapter1 = new ZhuanSouAdapterItem2(listwei, this);
		spxuewei.setAdapter(adapter1);
		spxuewei.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				weiString = listwei.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.zhuanye_sousuo, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.img_zhuansou_tijao:
			edString = edit_chaxunneirong.getText().toString();
			// Only an exactly empty string is stopped; text made of spaces passes through as the
			// key.
			if(edString.equals("")){
				dialog();
			}else{
				// The extra names match what ZhuanLieActivity reads in its onCreate.
				Intent intent = new Intent(this, ZhuanLieActivity.class);
				intent.putExtra("xueke", keString);
				intent.putExtra("xuewei", weiString);
				intent.putExtra("key", edString);

				Log.v("TAG", "xueke--->" + keString);
				Log.v("TAG", "xuewei--->" + weiString);
				Log.v("TAG", "key--->" + edString);
				startActivity(intent);
			}

			break;

		default:
			break;
		}

	}
	public void dialog(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Inflated with no parent, and the builder then uses it as the dialog's whole content.
		View view = LayoutInflater.from(this).inflate(R.layout.toast_view, null);
		TextView textview = (TextView) view.findViewById(R.id.textview_toast);
		textview.setText("x请输入大学专业关键词");
		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.show();
		timer1(dialog);
	}
	// 一秒后自动关闭提示框
	public  static void timer1(final Dialog dialog){
		// Each call makes its own Timer, so its worker thread serves only this one dialog.
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				dialog.cancel();
				// Cancelling the timer after the dialog lets its thread end once this task
				// returns.
				timer.cancel();
			}
		};
		// A one-shot run 1000 ms after scheduling.
		timer.schedule(task, 1000);
	}

}
