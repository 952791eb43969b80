/*
 * Shows the units of one grade in a grid and opens a unit screen when a cell is tapped. onCreate
 * reads the grade from the launching intent, builds the views and starts a worker thread that
 * posts the grade to the server and parses the returned unit list. The handler, running on the
 * main thread, appends those units and builds the grid adapter. Per-unit progress is computed into
 * list_jingdu from counters in MainApplication, both at creation and again on every onRestart,
 * where the adapter is rebuilt. Four image buttons open related screens, and the top bar closes
 * this one.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvebex.dordador.R;
import com.dordador.adapter.UnitListAdapter;
import com.dordador.basis.MainApplication;
import com.dordador.basis.MoMoDenglu;
import com.dordador.bean.UnitList;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 点击年级  进入单元
 * */
public class GradeActivity extends Activity implements OnClickListener {
	/**
	 * Form POSTs from MyRunble go here; the "act" parameter selects which list the server returns.
	 */
	private String url = "http://backend.example/admin_1/json.php";

	private LinearLayout linear_top;
	private ImageView img_chengji;
	private ImageView img_cuoyifuxi;
	private ImageView img_xueshou;
	private ImageView img_yuce;
	private GridView gridview;
	/**
	 * Unit entries received from the server; filled on the main thread by the handler and read by
	 * position when a grid cell is tapped.
	 */
	private List<UnitList> list;
	private UnitListAdapter adapter;
	/**
	 * One averaged progress value per unit, in grid order; onRestart replaces it with a fresh list
	 * before recomputing it.
	 */
	private List<Integer> list_jingdu;
	/**
	 * Grade number as a string from the launching intent. It must parse as an integer, because
	 * setJingdu and the click listener call Integer.parseInt on it and would throw
	 * NumberFormatException otherwise.
	 */
	private String grade;

	//更新界面
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Units are appended before errCode is checked, so they stay in list even when the
			// grid is not built; a later onRestart still shows them.
			list.addAll((List<UnitList>) msg.obj);
			// what carries the server's errCode; 0 is the only value that builds the grid.
			if(msg.what == 0){
				setUi();
			}else{
				Log.v("TAG","请求错误！");
			}
		};
	};	
	//更新单元界面  metheod	
	private void setUi() {
		// The adapter gets the unit list and the progress list that setJingdu filled in onCreate.
		adapter = new UnitListAdapter(list, this,list_jingdu);
		gridview.setAdapter(adapter);

		// One intent is reused for every tap; each tap overwrites its extras before starting the
		// activity.
		final Intent intent = new Intent(GradeActivity.this, DanYuanActivity.class);
		gridview.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				intent.putExtra("grade", grade+"");
				// Grade 1 units are numbered 1-10 and higher grades from 11 up. Tapping position 0
				// sends unit "1" in grade 1 and unit "11" in grade 2, which matches the A1_1.. and
				// A2_11.. counters read in setJingdu.
				if(Integer.parseInt(grade) > 1){
					intent.putExtra("unit", (position+11)+"");
				}else{
					intent.putExtra("unit", (position+1)+"");
				}
				// The title comes from the tapped entry, and the adapter is built from this same
				// list, so position stays within it.
				intent.putExtra("title", list.get(position).getTitle());
				startActivity(intent);
				Log.v("TAG", "您点击了   第"+position+"项");
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_grade);
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");
		Log.v("TAG", "big_class---->"+grade);
		// init starts the network thread, which sends grade, so grade has to be read first.
		init();	
		// When MainApplication reports no signed-in user, MoMoDenglu.setUser receives this
		// activity; onRestart runs the same check.
		if(!MainApplication.isDenglu()){
			MoMoDenglu.setUser(this);
		}
		
		list_jingdu = new ArrayList<Integer>();
		setJingdu();
	}

	/**
	 * Fills list_jingdu with one value per unit, but only for grade 1 or 2; any other grade leaves
	 * it empty.
	 */
	private void setJingdu() {
		int zong = 0;
		// starts at unit 1 and falls through to unit 10, adding every unit's progress
		int no = 1;
		switch (Integer.parseInt(grade)) {
			case 1:
				switch (no) {
				case 1:{
					int ci = MainApplication.A1_1_1;
					int yu = MainApplication.A1_1_2;
					int dui = MainApplication.A1_1_4;
					int lian = MainApplication.A1_1_5;
					
					// Integer average of four counters, rounded down: counters 100, 50, 0 and 0
					// give 150 / 4 = 37.
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 2:{
					int ci = MainApplication.A1_2_1;
					int yu = MainApplication.A1_2_2;
					int dui = MainApplication.A1_2_4;
					int lian = MainApplication.A1_2_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 3:{
					int ci = MainApplication.A1_3_1;
					int yu = MainApplication.A1_3_2;
					int dui = MainApplication.A1_3_4;
					int lian = MainApplication.A1_3_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 4:{
					int ci = MainApplication.A1_4_1;
					int yu = MainApplication.A1_4_2;
					int dui = MainApplication.A1_4_4;
					int lian = MainApplication.A1_4_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 5:{
					int ci = MainApplication.A1_5_1;
					int yu = MainApplication.A1_5_2;
					int dui = MainApplication.A1_5_4;
					int lian = MainApplication.A1_5_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 6:{
					int ci = MainApplication.A1_6_1;
					int yu = MainApplication.A1_6_2;
					int dui = MainApplication.A1_6_4;
					int lian = MainApplication.A1_6_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 7:{
					int ci = MainApplication.A1_7_1;
					int yu = MainApplication.A1_7_2;
					int dui = MainApplication.A1_7_4;
					int lian = MainApplication.A1_7_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 8:{
					int ci = MainApplication.A1_8_1;
					int yu = MainApplication.A1_8_2;
					int dui = MainApplication.A1_8_4;
					int lian = MainApplication.A1_8_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 9:{
					int ci = MainApplication.A1_9_1;
					int yu = MainApplication.A1_9_2;
					int dui = MainApplication.A1_9_4;
					int lian = MainApplication.A1_9_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 10:{
					int ci = MainApplication.A1_10_1;
					int yu = MainApplication.A1_10_2;
					int dui = MainApplication.A1_10_4;
					int lian = MainApplication.A1_10_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				default:
					break;
				}
				break;
			// Grade 2 reads counters numbered 11-20, matching the unit numbers sent when a cell is
			// tapped.
			case 2:
				switch (no) {
				case 1:{
					int ci = MainApplication.A2_11_1;
					int yu = MainApplication.A2_11_2;
					int dui = MainApplication.A2_11_4;
					int lian = MainApplication.A2_11_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 2:{
					int ci = MainApplication.A2_12_1;
					int yu = MainApplication.A2_12_2;
					int dui = MainApplication.A2_12_4;
					int lian = MainApplication.A2_12_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 3:{
					int ci = MainApplication.A2_13_1;
					int yu = MainApplication.A2_13_2;
					int dui = MainApplication.A2_13_4;
					int lian = MainApplication.A2_13_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 4:{
					int ci = MainApplication.A2_14_1;
					int yu = MainApplication.A2_14_2;
					int dui = MainApplication.A2_14_4;
					int lian = MainApplication.A2_14_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 5:{
					int ci = MainApplication.A2_15_1;
					int yu = MainApplication.A2_15_2;
					int dui = MainApplication.A2_15_4;
					int lian = MainApplication.A2_15_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 6:{
					int ci = MainApplication.A2_16_1;
					int yu = MainApplication.A2_16_2;
					int dui = MainApplication.A2_16_4;
					int lian = MainApplication.A2_16_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 7:{
					int ci = MainApplication.A2_17_1;
					int yu = MainApplication.A2_17_2;
					int dui = MainApplication.A2_17_4;
					int lian = MainApplication.A2_17_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 8:{
					int ci = MainApplication.A2_18_1;
					int yu = MainApplication.A2_18_2;
					int dui = MainApplication.A2_18_4;
					int lian = MainApplication.A2_18_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 9:{
					int ci = MainApplication.A2_19_1;
					int yu = MainApplication.A2_19_2;
					int dui = MainApplication.A2_19_4;
					int lian = MainApplication.A2_19_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				case 10:{
					int ci = MainApplication.A2_20_1;
					int yu = MainApplication.A2_20_2;
					int dui = MainApplication.A2_20_4;
					int lian = MainApplication.A2_20_5;
					
					zong = (ci + yu +dui + lian) / 4;
					list_jingdu.add(zong);
				}
				default:
					break;
				}
			default:
				break;
		}
	}

	private void init() {
		// Tapping the top bar finishes this screen (see onClick).
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		
		img_chengji = (ImageView) findViewById(R.id.img_danyuan_wodechengji);
		img_cuoyifuxi = (ImageView) findViewById(R.id.img_danyuan_cuotifuxi);
		img_xueshou = (ImageView) findViewById(R.id.img_danyuan_xuexishouye);
		img_yuce = (ImageView) findViewById(R.id.img_danyuan_yuyanceshi);
		
		gridview = (GridView) findViewById(R.id.gridview_danyuan);
		
		img_chengji.setOnClickListener(this);
		img_cuoyifuxi.setOnClickListener(this);
		img_xueshou.setOnClickListener(this);
		img_yuce.setOnClickListener(this);
		// list must exist before the worker thread starts, because onRestart may read it before the reply arrives.
		list = new ArrayList<UnitList>();

		// The request runs off the main thread; its result reaches the UI only through handler.
		new Thread(new MyRunble()).start();
		
	}

	/**
	 * Each button passes grade on. The score and review screens also get unit "0", the language
	 * test screen gets only grade, and the learning home gets no extras.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.img_danyuan_wodechengji:
			Intent intent = new Intent(GradeActivity.this, WoDeChengjiActivity.class);
			intent.putExtra("grade", grade);
			intent.putExtra("unit", "0");
			startActivity(intent);
			Log.v("TAG", "我的成绩");
			break;
		case R.id.img_danyuan_cuotifuxi:
			Log.v("TAG", "错题复习");
			Intent intent2 = new Intent(GradeActivity.this, CuoTiFuXiActivity.class);
			intent2.putExtra("grade", grade);
			intent2.putExtra("unit", "0");
			startActivity(intent2);
			break;
		case R.id.img_danyuan_xuexishouye:
			Log.v("TAG", "跳转学习首页");
			Intent intent3 = new Intent(GradeActivity.this, XueXiShouActivity.class);
			startActivity(intent3);
			break;
		case R.id.img_danyuan_yuyanceshi:
			Log.v("TAG", "语言测试");
			Intent intent4 = new Intent(GradeActivity.this, YuYanCeshiActivity.class);
			intent4.putExtra("grade", grade);
			startActivity(intent4);
			break;
		}
	}

	/**
	 * Started once per creation of the activity, from init.
	 */
	public class MyRunble implements Runnable{
		@Override
		public void run() {
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();  
				// The server reads the act and big_class form fields, sent UTF-8 encoded.
				params.add(new BasicNameValuePair("act", "xuexi_kc_list"));  
				params.add(new BasicNameValuePair("big_class",grade));  

			DefaultHttpClient client = new DefaultHttpClient();
			 try {
				 httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				 HttpResponse httpResp = client.execute(httpPost);  
				 // A non-200 response is dropped with no message sent, so the grid is never built.
				 if (httpResp.getStatusLine().getStatusCode() == 200){  // 服务器响应成功
                      String result = EntityUtils.toString(httpResp.getEntity());  
                      Log.v("TAG","您返回的结果为----》"+result);
                      JSONObject object = new JSONObject(result);  
                      // A missing "data" or "errCode" key throws JSONException, which is caught
                      // below; again no message is sent.
                      JSONArray jsonArray = object.getJSONArray("data");
                      int resultcode = object.getInt("errCode");
                      List<UnitList> units = new ArrayList<UnitList>();
                      for(int i = 0; i < jsonArray.length(); i++){
                    	  JSONObject jsonObject = jsonArray.getJSONObject(i);
                    	  UnitList unit = new UnitList();
                    	  unit.setId(jsonObject.getString("id"));
                    	  unit.setImages(jsonObject.getString("images"));
                    	  unit.setTitle(jsonObject.getString("title"));
                    	  // The units are collected on the worker thread and handed to the main
                    	  // thread with the message. If parsing fails partway, no message
                    	  // follows.
                    	  units.add(unit);
                      }
                      Log.v("TAG", "LIST.SIZE()---->"+units.toString());
                      Message msg = Message.obtain();
                      // errCode becomes msg.what, which the handler compares with 0.
                      msg.what = resultcode;
                      msg.obj = units;
                      handler.sendMessage(msg);
                      
				 }
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
				// Runs after success and after every caught exception, releasing this request's
				// connections; each run creates its own client.
				client.getConnectionManager().shutdown();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(!MainApplication.isDenglu()){
			MoMoDenglu.setUser(this);
		}
		// Recomputes progress from the current counters and sets a new adapter over the units
		// already in list.
		list_jingdu = new ArrayList<Integer>();
		setJingdu();
		adapter = new UnitListAdapter(list, this,list_jingdu);
		gridview.setAdapter(adapter);
	}
}
