/*
 * Shows the details of one program, chosen by the "id" intent extra, and lets a logged-in user
 * apply for it. onCreate builds the detail URL from that id, opens the local user database, binds
 * the views and starts a worker thread. That thread GETs and parses the JSON into string fields,
 * and a main-thread Handler then copies those fields into the views. Tapping the apply view reads
 * the last stored Userid row, packs its rand_code and ID into a JSON string and starts a second
 * thread that POSTs it. Both threads report results by posting message codes 1 to 4, which the
 * Handler turns into the filled screen, a toast or a dialog.
 */
package com.dordador.liuxiActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.dengluActivity.DengluActivity;
import com.dordador.sql.UserSql;
import com.dordador.utils.VolleyUtils1;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanyeXiangqingActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout linear, linear_top;
	private NetworkImageView img_logo;
	private TextView tvtitle, tvjaoyu, tvbixiu, tvxuanxiu, tvshixi, tvlunwen,
			tvzongfen, tvtitlezy, tven_titlezy, tvbianhao, tv_en_title,
			tvtitle1, tvshenqing, tvbuzhang;
	/**
	 * Detail id from the launching intent, used both in the GET URL and as the id field of the
	 * application POST.
	 */
	private String id;
	/**
	 * The %s placeholder is replaced by id in onCreate to form url.
	 */
	private String path = "http://api.example/admin_1/json.php?act=zy_text&id=%s";
	private String url = "";
	private String url1 = "https://api.example/admin_1/json.php";
	/**
	 * Written by MyRunble on its worker thread. Only some of them are shown by setUi, and idc
	 * becomes the extra for the college detail screen.
	 */
	private String title, en_title, idc, titlec, logo, idzy, userid, sortid,
			titlezy, title_style, thumb, addtime, isshow, en_titlezy,
			xuewei_id, lingyu_id, buzhang, score_jiaoyu, score_bixiu,
			score_xuanxiu, score_shixi, score_lunwen, zongfen, bianhao, daima,
			college_id;
	private UserSql helper;
	private SQLiteDatabase database;
	/**
	 * Read from the last Userid row on each apply tap. They keep their earlier values, null at
	 * first, when the table has no rows.
	 */
	private String rand_code, userId;
	/**
	 * JSON string built in onClick and sent by MyRunble1 as the default_val form field.
	 */
	private String s, default_val;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhuanye_xiangqing);
		// 加载详情链接
		id = getIntent().getStringExtra("id");
		// A missing extra gives a null id, which String.format writes into the URL as the text
		// "null".
		url = String.format(path, id);
		helper = new UserSql(ZhuanyeXiangqingActivity.this, "User.db", null, 1);
		// The database stays open for the activity's whole life because onClick queries it.
		// onDestroy closes it through helper.
		database = helper.getWritableDatabase();
		init();
		// Loading has already started in init, so the details are fetched even when the login
		// screen is opened on top.
		isDenglu();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		helper.close();
	}

	
	//登录检测
		private void isDenglu() {
			
			// Only starts the login screen and does not block or finish this activity, so callers
			// must check the login state again, as onClick does.
			if(!MainApplication.isDenglu()){
				Intent intent=new Intent(this, DengluActivity.class);
				startActivity(intent);
			}
			
		}

	private void init() {
		// 标题栏
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		// 学校简介
		tvtitle = (TextView) findViewById(R.id.textview_daxue_name);
		img_logo = (NetworkImageView) findViewById(R.id.img_daxue_logo);
		linear = (LinearLayout) findViewById(R.id.linearlayout_daxue);
		linear.setOnClickListener(this);
		// 得分说明
		tvjaoyu = (TextView) findViewById(R.id.textview_score_jiaoyu);
		tvbixiu = (TextView) findViewById(R.id.textview_bixiu);
		tvxuanxiu = (TextView) findViewById(R.id.textview_xuanxiu);
		tvshixi = (TextView) findViewById(R.id.textview_shixi);
		tvlunwen = (TextView) findViewById(R.id.textview_lunwen);
		tvzongfen = (TextView) findViewById(R.id.textview_zongfen);
		// 专业简介
		tvtitlezy = (TextView) findViewById(R.id.textview_titlezy);
		tven_titlezy = (TextView) findViewById(R.id.textview_en_titlezy);
		tvbianhao = (TextView) findViewById(R.id.textview_bianhao);
		// 学位简介
		tv_en_title = (TextView) findViewById(R.id.textview_en_title);
		tvtitle1 = (TextView) findViewById(R.id.textview_title);
		tvbuzhang = (TextView) findViewById(R.id.textview_buzhang);
		// 申请
		tvshenqing = (TextView) findViewById(R.id.textview_shenqing);
		// 得到屏幕宽度
		int screemwidth = getWindowManager().getDefaultDisplay().getWidth();
		// 设置申请的宽度
		ViewGroup.LayoutParams lp = tvshenqing.getLayoutParams();
		// The apply view gets half the screen width in pixels, for example 1080 gives 540.
		lp.width = screemwidth / 2;
		tvshenqing.setLayoutParams(lp);
		tvshenqing.setOnClickListener(this);
		// 运行线程
		new Thread(new MyRunble()).start();

	}

	@Override
	public void onClick(View v) {
		// The intent is built for every click but only started for the college row.
		Intent intent = new Intent(this, DaXuexiangqingActivity.class);
		switch (v.getId()) {
		case R.id.linearlayout_daxue:
			// idc stays null until the detail thread succeeds, so a tap before loading sends a
			// null extra.
			intent.putExtra("id", idc);
			startActivity(intent);
			break;
		case R.id.linear_top:
			finish();
			break;
		case R.id.textview_shenqing:
			//登录检测
			isDenglu();
			// Checked again because isDenglu returns at once. A tap while logged out only opens
			// the login screen and sends nothing.
			if (!MainApplication.isDenglu()) {
				break;
			}
				
				Cursor cursor = database.rawQuery("select * from Userid", null);
				// moveToLast jumps to the final row and the break leaves after one read, so the
				// body runs at most once. On an empty table moveToLast returns false and nothing
				// is read.
				while (cursor.moveToLast()) {

					rand_code = cursor.getString(cursor
							.getColumnIndex("rand_code"));
					userId = cursor.getString(cursor.getColumnIndex("ID"));
					break;
				}
				cursor.close();
			
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("source", "2");
				// org.json drops a key whose value is null, so a missing rand_code or userid is
				// left out of the JSON.
				jsonObject.put("rand_code", rand_code);
				jsonObject.put("userid", userId);
				default_val = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// If building the JSON failed, default_val keeps whatever it held before, null on the
			// first tap.
			new Thread(new MyRunble1()).start();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置界面内容
	 */
	private void setUi() {
		// Called only from the Handler on the main thread, because views must not be touched from
		// the worker threads.
		tvtitle.setText(titlec);
		tvjaoyu.setText(score_jiaoyu);
		// The logo is fetched through the shared image loader returned by VolleyUtils1.getLoader.
		img_logo.setImageUrl(logo, VolleyUtils1.getLoader(ZhuanyeXiangqingActivity.this));
		tvbixiu.setText(score_bixiu);
		tvxuanxiu.setText(score_xuanxiu);
		tvshixi.setText(score_shixi);
		tvlunwen.setText(score_lunwen);
		tvzongfen.setText(zongfen);
		tvtitlezy.setText(titlezy);
		tven_titlezy.setText(en_titlezy);
		tvbianhao.setText(bianhao);
		tv_en_title.setText(en_title);
		tvtitle1.setText(title);
		tvbuzhang.setText(buzhang);

	}

	/**
	 * Created as a field of the activity, so it is bound to the main looper. The codes are 1 for
	 * details loaded, 2 for load failed, 3 for application accepted and 4 for application failed,
	 * with an optional server message in obj.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setUi();
			} else if (msg.what == 2) {
				Toast.makeText(ZhuanyeXiangqingActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3 && !isFinishing()) {
				dialog("星河已经成功接收到您的申请，我们尽快与您联系，如有疑问，请拨打400-000-0000");
			} else if (msg.what == 4 && !isFinishing()) {
				// A null or empty errMsg falls back to the generic failure text.
				dialog(msg.obj != null && !msg.obj.equals("") ? (String) msg.obj : "申请提交失败，请稍后重试");
			}
		}
	};

	/**
	 * Run as a Runnable by the Thread started in init. The fields it sets are read by setUi only
	 * after message 1.
	 */
	class MyRunble extends Thread {
		@Override
		public void run() {
			super.run();
			HttpGet httpGet = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// Any status other than 200 is reported as code 2.
				if (statusCode == 200) {
					String json = EntityUtils.toString(httpResponse
							.getEntity());
					JSONObject jsonObject = new JSONObject(json);
					// The body must hold the objects xuewei, row_c and row_zy, each with every key
					// read below. A missing key makes getString throw, which ends in code 2 with
					// the fields only partly set.
					JSONObject jObject = jsonObject.getJSONObject("xuewei");
					title = jObject.getString("title");
					en_title = jObject.getString("en_title");

					JSONObject jsonObject1 = jsonObject.getJSONObject("row_c");
					idc = jsonObject1.getString("id");
					titlec = jsonObject1.getString("title");
					logo = jsonObject1.getString("logo");

					JSONObject jsonObject2 = jsonObject.getJSONObject("row_zy");
					idzy = jsonObject2.getString("id");
					userid = jsonObject2.getString("userid");
					sortid = jsonObject2.getString("sortid");
					titlezy = jsonObject2.getString("title");
					title_style = jsonObject2.getString("title_style");
					thumb = jsonObject2.getString("thumb");
					addtime = jsonObject2.getString("addtime");
					isshow = jsonObject2.getString("isshow");
					en_titlezy = jsonObject2.getString("en_title");
					xuewei_id = jsonObject2.getString("xuewei_id");
					lingyu_id = jsonObject2.getString("lingyu_id");
					buzhang = jsonObject2.getString("buzhang");
					score_jiaoyu = jsonObject2.getString("score_jiaoyu");
					score_bixiu = jsonObject2.getString("score_bixiu");
					score_xuanxiu = jsonObject2.getString("score_xuanxiu");
					score_shixi = jsonObject2.getString("score_shixi");
					score_lunwen = jsonObject2.getString("score_lunwen");
					zongfen = jsonObject2.getString("zongfen");
					bianhao = jsonObject2.getString("bianhao");
					daima = jsonObject2.getString("daima");
					college_id = jsonObject2.getString("college_id");
					Message msg = Message.obtain();
					msg.what = 1;
					handler.sendMessage(msg);

				} else {
					handler.sendEmptyMessage(2);
				}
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
				// Runs on every path, so the client's connections are released after success and
				// after each failure.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	public class MyRunble1 implements Runnable {
		@Override
		public void run() {
			HttpPost httpPost = new HttpPost(url1);
			List<NameValuePair> list = new ArrayList<NameValuePair>();

			// The POST body is the three form fields act=sq_zy, id and default_val, encoded as
			// UTF-8.
			list.add(new BasicNameValuePair("act", "sq_zy"));
			list.add(new BasicNameValuePair("id", id));
			list.add(new BasicNameValuePair("default_val", default_val));
			// 客户端通道
			HttpClient httpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse response = httpClient.execute(httpPost);
				if (response.getStatusLine().getStatusCode() != 200) {
					handler.sendEmptyMessage(4);
				} else {
					JSONObject object = new JSONObject(EntityUtils.toString(response.getEntity()));
					// optInt returns 0 when errCode is absent or not numeric, so such replies
					// count as success. For example, {"errCode":1,"errMsg":"x"} leads to a dialog
					// showing "x".
					if (object.optInt("errCode") != 0) {
						handler.obtainMessage(4, object.optString("errMsg")).sendToTarget();
					} else {
						handler.sendEmptyMessage(3);
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(4);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(4);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(4);
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}

	}

	/**
	 * 点击申请时弹出的对话框
	 */

	public void dialog(String s) {
		// Shows s with a single confirm button that cancels the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(ZhuanyeXiangqingActivity.this);
		builder.setMessage(s);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
}
