/*
 * Shows a paged list of items (each with audio, English and Chinese titles, images and class ids)
 * for the grade and unit passed in the launching intent, and reports how far the user has paged.
 * onCreate reads the intent and init reads a user ID from a local database, then MyRunble fetches
 * the items on a background thread into list and signals handler with the server's errCode. On
 * code 0 the handler builds one CiHuiFragment per item in the ViewPager and starts MyRunble1 for
 * the first page; each later page change starts another. Each MyRunble1 sets per, merges it
 * through setJingdu with a static MainApplication value for the grade and unit, and posts the
 * progress to the server.
 */
package com.dordador.xuexiactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.bean.CiHui;
import com.dordador.fragment.CiHuiFragment;
import com.dordador.sql.UserSql;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**词汇界面
 * */
public class CiHuiActivity extends FragmentActivity implements View.OnClickListener{
	
	private LinearLayout linear_top;
	/**
	 * Page indicators for page indexes 0 to 9; pages past index 9 leave them unchanged.
	 */
	private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10;
	private ViewPager viewpager;
	/**
	 * Both the item fetch and the progress post go to this endpoint, told apart by the "act" form
	 * field.
	 */
	private String url="http://api.example/admin_1/json.php";
	/**
	 * Filled on the MyRunble worker thread and read by setUi on the main thread only after the
	 * handler message arrives.
	 */
	private List<CiHui> list;
	private List<CiHuiFragment> listfragment;
	/**
	 * grade and unit come from intent extras and userid from the Userid table. All three are sent
	 * as form fields, and setJingdu parses grade and unit as integers.
	 */
	private String unit,grade,userid;
	/**
	 * Set to (position+1)*10 by each MyRunble1 constructor, then possibly replaced by setJingdu
	 * with the larger stored value.
	 */
	private int per;
	private UserSql hepler;
	private SQLiteDatabase database;
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// what carries the server's errCode, and only 0 builds the pager. A non-200 status or
			// an exception in MyRunble sends no message, so the screen stays empty.
			if(msg.what==0){
				Log.v("TAG", "学西里的词汇请求成功！");
				int position=0;
				// setUi registers the page listener only afterward, so progress for the first page
				// (index 0, reported as 10) is started here explicitly.
				new Thread(new MyRunble1(position)).start();
				setUi();
			}else{
				Log.v("TAG", "学西里面的词汇请求失败！");
			}
		}
	};
	
	/**
	 * Fragments are created in list order, so pager position i shows list.get(i).
	 */
	private void setUi() {
		listfragment=new ArrayList<CiHuiFragment>();
		for (int i = 0; i < list.size(); i++) {
			CiHuiFragment fragment=new CiHuiFragment(list.get(i));
			listfragment.add(fragment);
		}
		MyFragmentAdapter adapter=new MyFragmentAdapter(getSupportFragmentManager());
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Log.v("TAG", "111111111111111111111111111111111"+"----------->"+position);
				// A new thread starts on every selection. The MyRunble1 constructor, including
				// setJingdu, runs on this main thread before start.
				new Thread(new MyRunble1(position)).start();
				
				// The selected index gets xuexi_35 and the other nine get xuexi_36; an index of 10
				// or more falls to default and changes nothing.
				switch (position) {
				case 0:
					img1.setImageResource(R.drawable.xuexi_35);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 1:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_35);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 2:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_35);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 3:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_35);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 4:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_35);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 5:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_35);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 6:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_35);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 7:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_35);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 8:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_35);
					img10.setImageResource(R.drawable.xuexi_36);
					
					break;
				case 9:
					img1.setImageResource(R.drawable.xuexi_36);
					img2.setImageResource(R.drawable.xuexi_36);
					img3.setImageResource(R.drawable.xuexi_36);
					img4.setImageResource(R.drawable.xuexi_36);
					img5.setImageResource(R.drawable.xuexi_36);
					img6.setImageResource(R.drawable.xuexi_36);
					img7.setImageResource(R.drawable.xuexi_36);
					img8.setImageResource(R.drawable.xuexi_36);
					img9.setImageResource(R.drawable.xuexi_36);
					img10.setImageResource(R.drawable.xuexi_35);
					
					break;

				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ci_hui);
		Intent intent=getIntent();
		// A missing extra leaves grade or unit null, which makes Integer.parseInt in setJingdu
		// throw.
		unit=intent.getStringExtra("unit");
		grade=intent.getStringExtra("grade");
		Log.v("TAG", "grade---》"+grade+"\n"+"unit------>"+unit);
		init();
	}
	private void init() {
		linear_top=(LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		img1=(ImageView) findViewById(R.id.img1);
		img2=(ImageView) findViewById(R.id.img2);
		img3=(ImageView) findViewById(R.id.img3);
		img4=(ImageView) findViewById(R.id.img4);
		img5=(ImageView) findViewById(R.id.img5);
		img6=(ImageView) findViewById(R.id.img6);
		img7=(ImageView) findViewById(R.id.img7);
		img8=(ImageView) findViewById(R.id.img8);
		img9=(ImageView) findViewById(R.id.img9);
		img10=(ImageView) findViewById(R.id.img10);
		img1=(ImageView) findViewById(R.id.img1);
		viewpager=(ViewPager) findViewById(R.id.viewPager_cihui);
		list=new ArrayList<CiHui>();
		// Opens User.db at schema version 1 through UserSql only to read the user ID.
		hepler=new UserSql(CiHuiActivity.this, "User.db", null, 1);
		database = hepler.getWritableDatabase();
		Cursor cursor=database.rawQuery("select * from Userid", null);
		// The last row's ID is used; if the table is empty, userid stays null and is sent that
		// way.
		if (cursor.moveToLast()) {
			userid=cursor.getString(cursor.getColumnIndex("ID"));
		}
		cursor.close();
		// The helper is closed right after the read because database is not used again.
		hepler.close();
		
		
		// The fetch runs off the main thread because Android forbids network calls there.
		new Thread(new MyRunble()).start();
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// The top bar acts as a back control and just finishes the activity.
		case R.id.linear_top:
			this.finish();
			break;
			default:break;
		
		}
		
	}
	
	
	
	/**
	 * Posts the grade and unit, turns each element of the response's data array into a CiHui, and
	 * appends it to the activity's list.
	 */
	public class MyRunble implements Runnable{

		@Override
		public void run() {
			HttpPost post=new HttpPost(url);
			List<NameValuePair> list=new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act","get_kc_cihui"));
			list.add(new BasicNameValuePair("big_class", grade));
			list.add(new BasicNameValuePair("middle_class", unit));
			list.add(new BasicNameValuePair("type","1"));
			Log.v("TAG", "词汇---big_class---》"+grade);
			Log.v("TAG", "词汇---middle_class---》"+unit);
			Log.v("TAG", "词汇---type---》"+"1");
			DefaultHttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse response=client.execute(post);
				// Only a 200 response is parsed; any other status ends the thread without
				// notifying the handler.
				if(response.getStatusLine().getStatusCode()==200){
					String str=EntityUtils.toString(response.getEntity());
					Log.v("TAG", "词汇----》"+str);
					JSONObject jsonobj=new JSONObject(str);
					// A missing errCode or data key throws JSONException, which is caught below,
					// so no message is sent.
					int errcode=jsonobj.getInt("errCode");
					JSONArray jsonArray=jsonobj.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						CiHui huii=new CiHui();
						 JSONObject jsonObj=jsonArray.getJSONObject(i);
						 huii.setAudio_src(jsonObj.getString("audio_src"));
						 huii.setEn_title(jsonObj.getString("en_title"));
						 huii.setCn_title(jsonObj.getString("cn_title"));
						 huii.setImages(jsonObj.getString("images"));
						 huii.setBig_class(jsonObj.getString("big_class_id"));
						 huii.setMiddle_class_id(jsonObj.getString("middle_class_id"));
						 CiHuiActivity.this.list.add(huii);
					}
					// The message goes out only after the loop, so every item is already in list
					// when setUi reads it.
					Message message=Message.obtain();
					message.what=errcode;
					handler.sendMessage(message);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Releases the client's connections on every path, success or exception.
				client.getConnectionManager().shutdown();
			}
		}
		
	}
	
	/**
	 * Keeps the larger of per and the stored MainApplication value for this grade and unit, and
	 * writes it to both. For example, stored 30 and per 20 leaves per at 30, while stored 30 and
	 * per 50 stores 50.
	 */
	private void setJingdu() {
		
		// Grade 1 is matched against units 1 to 10 and grade 2 against units 11 to 20; any other
		// combination changes nothing.
		switch (Integer.parseInt(grade)) {
		case 1:
			
			switch (Integer.parseInt(unit)) {
			
			case 1:
				// Strictly less means equal values fall to the else branch, which leaves both
				// unchanged.
				if (MainApplication.A1_1_1<per) {
					MainApplication.A1_1_1=per;
				}else {
					per=MainApplication.A1_1_1;
				}
				break;

			case 2:
				if (MainApplication.A1_2_1<per) {
					MainApplication.A1_2_1=per;
				}else {
					per=MainApplication.A1_2_1;
				}
				break;
				
			case 3:
				if (MainApplication.A1_3_1<per) {
					MainApplication.A1_3_1=per;
				}else {
					per=MainApplication.A1_3_1;
				}
				break;
				
			case 4:
				if (MainApplication.A1_4_1<per) {
					MainApplication.A1_4_1=per;
				}else {
					per=MainApplication.A1_4_1;
				}
				break;
				
			case 5:
				if (MainApplication.A1_5_1<per) {
					MainApplication.A1_5_1=per;
				}else {
					per=MainApplication.A1_5_1;
				}
				break;
				
			case 6:
				if (MainApplication.A1_6_1<per) {
					MainApplication.A1_6_1=per;
				}else {
					per=MainApplication.A1_6_1;
				}
				break;
				
			case 7:
				if (MainApplication.A1_7_1<per) {
					MainApplication.A1_7_1=per;
				}else {
					per=MainApplication.A1_7_1;
				}
				break;
				
			case 8:
				if (MainApplication.A1_8_1<per) {
					MainApplication.A1_8_1=per;
				}else {
					per=MainApplication.A1_8_1;
				}
				break;
				
			case 9:
				if (MainApplication.A1_9_1<per) {
					MainApplication.A1_9_1=per;
				}else {
					per=MainApplication.A1_9_1;
				}
				break;
				
			case 10:
				if (MainApplication.A1_10_1<per) {
					MainApplication.A1_10_1=per;
				}else {
					per=MainApplication.A1_10_1;
				}
				break;

			default:
				break;
			}
			
			break;
			
		// Unit numbers continue from grade 1 here, so grade 2 uses 11 to 20 rather than restarting
		// at 1.
		case 2:
			
			switch (Integer.parseInt(unit)) {
			
			case 11:
				if (MainApplication.A2_11_1<per) {
					MainApplication.A2_11_1=per;
				}else {
					per=MainApplication.A2_11_1;
				}
				break;

			case 12:
				if (MainApplication.A2_12_1<per) {
					MainApplication.A2_12_1=per;
				}else {
					per=MainApplication.A2_12_1;
				}
				break;
				
			case 13:
				if (MainApplication.A2_13_1<per) {
					MainApplication.A2_13_1=per;
				}else {
					per=MainApplication.A2_13_1;
				}
				break;
				
			case 14:
				if (MainApplication.A2_14_1<per) {
					MainApplication.A2_14_1=per;
				}else {
					per=MainApplication.A2_14_1;
				}
				break;
				
			case 15:
				if (MainApplication.A2_15_1<per) {
					MainApplication.A2_15_1=per;
				}else {
					per=MainApplication.A2_15_1;
				}
				break;
				
			case 16:
				if (MainApplication.A2_16_1<per) {
					MainApplication.A2_16_1=per;
				}else {
					per=MainApplication.A2_16_1;
				}
				break;
				
			case 17:
				if (MainApplication.A2_17_1<per) {
					MainApplication.A2_17_1=per;
				}else {
					per=MainApplication.A2_17_1;
				}
				break;
				
			case 18:
				if (MainApplication.A2_18_1<per) {
					MainApplication.A2_18_1=per;
				}else {
					per=MainApplication.A2_18_1;
				}
				break;
				
			case 19:
				if (MainApplication.A2_19_1<per) {
					MainApplication.A2_19_1=per;
				}else {
					per=MainApplication.A2_19_1;
				}
				break;
				
			case 20:
				if (MainApplication.A2_20_1<per) {
					MainApplication.A2_20_1=per;
				}else {
					per=MainApplication.A2_20_1;
				}
				break;

			default:
				break;
			}
			
			break;

		// Any grade other than 1 or 2 leaves per and all stored values untouched.
		default:
			break;
		}
		
	}
	
	/**
	 * Serves the prebuilt fragments from listfragment; its size sets the page count.
	 */
	class MyFragmentAdapter extends FragmentPagerAdapter{
		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			
			// FragmentPagerAdapter calls this only when it has no fragment for the position yet,
			// and gets the instance built in setUi.
			return listfragment.get(arg0);
		}

		@Override
		public int getCount() {
			return listfragment.size();
		}
		
	}
	/**
	 * Reports progress for one page. The constructor updates per and the stored value on the
	 * caller's thread, and run() posts the progress on a worker thread.
	 */
	public class MyRunble1 implements Runnable{
		private int position;
		
		public MyRunble1(int i) {	
			// Shifts the zero-based page index to one-based, so index 0 gives 10 and index 9 gives
			// 100.
			position=i+1;
			Log.v("TAG", "百分比  数字----》"+position*10);
			Log.v("TAG", "百分比 分数----》"+position*10+"%");
			per=position*10;
			// Both callers construct this on the main thread, so setJingdu and the MainApplication
			// fields are only touched there.
			setJingdu();
		}
		@Override
		public void run() {
			HttpPost post=new HttpPost(url);
			List<NameValuePair> list=new ArrayList<NameValuePair>();
			
			list.add(new BasicNameValuePair("act","add_xuexi_per"));
			list.add(new BasicNameValuePair("member_id", userid));
			list.add(new BasicNameValuePair("big_class_id", grade));
			list.add(new BasicNameValuePair("middle_class_id", unit));
			list.add(new BasicNameValuePair("types", "1"));
			// The request carries position*10 directly, not per. Index 3 sends per "40" and
			// pet_num "40%".
			list.add(new BasicNameValuePair("per", position*10+""));
			list.add(new BasicNameValuePair("pet_num", position*10+"%"));
			DefaultHttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				HttpResponse response=client.execute(post);
				
				// The response is only logged; nothing on screen depends on it.
				if (response.getStatusLine().getStatusCode()==200) {
					String string=EntityUtils.toString(response.getEntity());
					Log.v("TAG", "result--进度结果-->"+string);
					
				}
			} catch (UnsupportedEncodingException e) {e.printStackTrace();} 
			catch (ClientProtocolException e) {e.printStackTrace();} 
			catch (IOException e) {e.printStackTrace();}
			finally {client.getConnectionManager().shutdown();}
		}
		
	}
	
}
