/*
 * Shows the details of one university whose id arrives in the launching intent's "id" extra. On
 * creation a background thread fetches that record as JSON, fills the shared daxiang, listimg and
 * listZhuan fields, then posts message 1 so the main-thread handler builds the image pager and the
 * default info tab. Four tab labels swap the fragment in the container, each fed from fields of
 * daxiang. The favourite icon reads the last saved user row from the local SQLite table, builds a
 * JSON credential string and posts it on a second thread. Both threads report back only through
 * the handler's message codes.
 */
package com.dordador.liuxiActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.bean.DaXiang;
import com.dordador.bean.DaXiangZhuan;
import com.dordador.fragment.DaXiang_guojia;
import com.dordador.fragment.DaXiang_huaxiao;
import com.dordador.fragment.DaXiang_zhuanye_Fragment;
import com.dordador.fragment.Daxiang_Changshu;
import com.dordador.fragment.Daxiang_imgFragment;
import com.dordador.sql.UserSql;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaXuexiangqingActivity extends FragmentActivity implements View.OnClickListener{

	private TextView tv_cshu, tv_gshu, tv_fb, tv_hx, tv_da_name; // TextView
	private ImageView img1, img2, img3, img4, img5,imgshoucang; // ImageView
	/**
	 * Image carousel; SetImg sizes its height from the screen width and fills it with one page per
	 * entry in listimg.
	 */
	private ViewPager viewpager; // 图片

	private String userid;
	private String rand_code;
	private LinearLayout linear_top;
	/**
	 * Record id taken from the intent; it is formatted into the detail URL and also sent as the
	 * "id" form field when favouriting.
	 */
	private String id = "";

	private SQLiteDatabase database;
	private UserSql helper;
	/**
	 * Filled by the loading thread from the "row_zy" array and handed to the fragment shown by the
	 * third tab.
	 */
	private List<DaXiangZhuan> listZhuan;

	/**
	 * JSON text with source, rand_code and userid, built in onClick just before the favourite
	 * thread starts, which then reads it.
	 */
	private String default_val;
	private String path = "https://api.example/admin_1/json.php";
	private String url1 = "http://api.example/admin_1/json.php?act=lx_daxue_text_content&id=%s";
	/**
	 * Detail URL, built in onCreate by putting the id into the %s of url1.
	 */
	private String url = "";
	/**
	 * Image addresses from the "images" array, appended by the loading thread; its size decides
	 * how many indicator dots appear and how many pages the carousel has.
	 */
	private List<String> listimg = new ArrayList<String>();

	/**
	 * Created while the activity is constructed on the main thread, so every message from the
	 * worker threads runs here on the UI thread. Codes: 1 load done, 2 load failed, 3 favourite
	 * saved, 4 favourite failed.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (msg.what==1) {
				setUi();
			}else if (msg.what==2) {
				Toast.makeText(DaXuexiangqingActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}else if (msg.what==3) {
				Toast.makeText(DaXuexiangqingActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
				imgshoucang.setImageResource(R.drawable.shou);
			}else if (msg.what==4) {
				// Shows the server's errMsg when one was passed as msg.obj and is not empty,
				// otherwise the generic failure text.
				Toast.makeText(DaXuexiangqingActivity.this, msg.obj!=null&&!msg.obj.equals("")?(String)msg.obj:"收藏失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}};};
	/**
	 * Pages for the carousel adapter, added to by SetImg.
	 */
	private List<Fragment> listfragment=new ArrayList<Fragment>();
	/**
	 * Filled field by field on the loading thread and read on the UI thread after message 1 and by
	 * the tab clicks.
	 */
	private DaXiang daxiang=new DaXiang();
	/**
	 * Runs on the UI thread after a successful load: shows as many dots as there are images,
	 * builds the carousel, sets the name and shows the first tab.
	 */
	private void setUi(){
		// With 1 to 5 images the first n dots are shown and the rest hidden, e.g. 3 images shows
		// img1 to img3 and hides img4 and img5; with 0 or more than 5 the dots keep the visibility
		// they already had.
		switch (listimg.size()) {
		case 1:img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 2:img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 3:img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 4:img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
			img5.setVisibility(View.GONE);
			break;
		case 5:img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
			img5.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		SetImg();//设置图片
		tv_da_name.setText(daxiang.getTitle());
		//默认显示常识Fragment（界面已关闭则不显示）
		FragmentManager fm = getSupportFragmentManager();
		// The load can finish after the activity has gone, so the replace is skipped once the
		// fragment manager is destroyed; commitAllowingStateLoss lets it commit even after the
		// state has been saved.
		FragmentTransaction ft=fm.beginTransaction();
		if (!fm.isDestroyed())
			ft.replace(R.id.linearlayout_container,new Daxiang_Changshu(daxiang.getChina_title(),daxiang.getTitle(),daxiang.getWeb_url(),daxiang.getPhone())).commitAllowingStateLoss();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features have to be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_da_xuexiangqing);
		id = getIntent().getStringExtra("id");
		// Built before init because init starts the thread that reads url.
		url = String.format(url1, id);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in init, which also closes the database taken from it.
		helper.close();
	}

	private void init() {
		// Opens the local user database; database is later queried for the saved login row when
		// favouriting.
		helper = new UserSql(this, "User.db", null, 1);
		database = helper.getWritableDatabase();

		img1 = (ImageView) this.findViewById(R.id.rb1);
		img2 = (ImageView) this.findViewById(R.id.rb2);
		img3 = (ImageView) this.findViewById(R.id.rb3);
		img4 = (ImageView) this.findViewById(R.id.rb4);
		img5 = (ImageView) this.findViewById(R.id.rb5);

		tv_cshu = (TextView) this.findViewById(R.id.textview_changshu);
		tv_gshu = (TextView) this.findViewById(R.id.textview_guoshu);
		tv_fb = (TextView) this.findViewById(R.id.textview_fengbu);
		tv_hx = (TextView) this.findViewById(R.id.textview_huaxiao);

		tv_cshu.setOnClickListener(this);
		tv_gshu.setOnClickListener(this);
		tv_fb.setOnClickListener(this);
		tv_hx.setOnClickListener(this);

		tv_da_name = (TextView) findViewById(R.id.textview_daxiang_name);

		linear_top = (LinearLayout) this.findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		viewpager = (ViewPager) this.findViewById(R.id.viewPager_daxiang);

		listZhuan = new ArrayList<DaXiangZhuan>();

		
		imgshoucang = (ImageView) this.findViewById(R.id.img_shoucang);
		imgshoucang.setOnClickListener(this);

		// Starts the detail download; the UI is filled later when message 1 arrives.
		new Thread(new MyRunble()).start();

	}

	// 监听事件
	@Override
	public void onClick(View v) {
		//初始化Fragment功能
		FragmentManager fm = getSupportFragmentManager();
		// One transaction is begun per click but only committed by the four tab cases.
		FragmentTransaction ft=fm.beginTransaction();
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.img_shoucang:// 收藏
			// Only the last row of Userid is used. If the table is empty, rand_code and userid
			// keep the values of any earlier click.
			Cursor cursor1 = database.rawQuery("select * from Userid", null);
			if (cursor1.moveToLast()) {
				rand_code = cursor1.getString(cursor1
						.getColumnIndex("rand_code"));
				userid = cursor1.getString(cursor1.getColumnIndex("ID"));
				// Moves past the row just read; the cursor is closed right after.
				cursor1.moveToNext();
			}
			cursor1.close();

			// Serialised to default_val for the POST; a JSONException is only printed, leaving
			// default_val from any earlier click.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("source", "2");
				jsonObject.put("rand_code", rand_code);
				jsonObject.put("userid", userid);

				default_val = jsonObject.toString();

			} catch (JSONException e1) {

				e1.printStackTrace();

			}
			// The request runs off the UI thread; its result comes back as message 3 or 4.
			new Thread(new MyRunble1()).start();
			break;
		case R.id.textview_changshu:
			// 各按钮颜色的变更
			tv_cshu.setTextColor(Color.WHITE);
			// The selected tab gets white text on solid green; the others get black text on the
			// same green with 00 alpha, which is fully transparent.
			tv_cshu.setBackgroundColor(Color.parseColor("#b2c91c"));
			tv_gshu.setTextColor(Color.BLACK);
			tv_gshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_fb.setTextColor(Color.BLACK);
			tv_fb.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_hx.setTextColor(Color.BLACK);
			tv_hx.setBackgroundColor(Color.parseColor("#00b2c91c"));
			// 显示Fragment
			ft.replace(R.id.linearlayout_container,new Daxiang_Changshu(daxiang.getChina_title(),daxiang.getTitle(),daxiang.getWeb_url(),daxiang.getPhone())).commit();
			break;
		case R.id.textview_guoshu:
			tv_gshu.setTextColor(Color.WHITE);
			tv_gshu.setBackgroundColor(Color.parseColor("#b2c91c"));
			tv_fb.setTextColor(Color.BLACK);
			tv_fb.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_cshu.setTextColor(Color.BLACK);
			tv_cshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_hx.setTextColor(Color.BLACK);
			tv_hx.setBackgroundColor(Color.parseColor("#00b2c91c"));
			// Passes nine fields of daxiang; before the load finishes these are whatever the bean
			// holds at that moment.
			ft.replace(R.id.linearlayout_container,new DaXiang_guojia(daxiang.getBianhao(),daxiang.getC_type(),daxiang.getIs_money(),daxiang.getErasmus(),daxiang.getJigou(),daxiang.getGonggaoleixing(),daxiang.getFabunianfen(),daxiang.getShenpileixing(),daxiang.getShenpiriqi())).commit();
			break;
		case R.id.textview_fengbu:
			tv_gshu.setTextColor(Color.BLACK);
			tv_gshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_fb.setTextColor(Color.WHITE);
			tv_fb.setBackgroundColor(Color.parseColor("#b2c91c"));
			tv_cshu.setTextColor(Color.BLACK);
			tv_cshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_hx.setTextColor(Color.BLACK);
			tv_hx.setBackgroundColor(Color.parseColor("#00b2c91c"));
			
			// Passes the listZhuan list itself, which the loading thread fills.
			ft.replace(R.id.linearlayout_container,new DaXiang_zhuanye_Fragment(listZhuan)).commit();
			break;
		case R.id.textview_huaxiao:
			tv_hx.setTextColor(Color.WHITE);
			tv_hx.setBackgroundColor(Color.parseColor("#b2c91c"));
			tv_gshu.setTextColor(Color.BLACK);
			tv_gshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_fb.setTextColor(Color.BLACK);
			tv_fb.setBackgroundColor(Color.parseColor("#00b2c91c"));
			tv_cshu.setTextColor(Color.BLACK);
			tv_cshu.setBackgroundColor(Color.parseColor("#00b2c91c"));
			ft.replace(R.id.linearlayout_container,new DaXiang_huaxiao(daxiang.getShenqingrenshu(),daxiang.getBenke(),daxiang.getShuoshi(),daxiang.getLuqulv())).commit();
			break;

		}
	}
	//选择图片Fragment
	private void SetImg (){
		// With no images no adapter is set, but the height below is still applied.
		if (listimg.size()!=0) {
			for (int i = 0; i < listimg.size(); i++) {
				Daxiang_imgFragment fragment=new Daxiang_imgFragment(listimg.get(i));
				listfragment.add(fragment);
			}
			// The adapter pages over listfragment, so its count equals the number of images just
			// added.
			MyFragmentAdapter fadapter = new MyFragmentAdapter(getSupportFragmentManager());
			viewpager.setAdapter(fadapter);
			viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				/**
				 * 页面滑动时的回调函数
				 */

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				/**
				 * 页面状态发生变化时回调
				 */

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}

				@Override
				public void onPageSelected(int arg0) {
					// Highlights dot arg0 with mixi_16 and sets the other four to mixi_17, e.g.
					// page 2 marks img3. Pages past index 4 leave the dots unchanged.
					switch (arg0) {
					case 0:
						img1.setImageResource(R.drawable.mixi_16);
						img2.setImageResource(R.drawable.mixi_17);
						img3.setImageResource(R.drawable.mixi_17);
						img4.setImageResource(R.drawable.mixi_17);
						img5.setImageResource(R.drawable.mixi_17);
						break;
					case 1:
						img1.setImageResource(R.drawable.mixi_17);
						img2.setImageResource(R.drawable.mixi_16);
						img3.setImageResource(R.drawable.mixi_17);
						img4.setImageResource(R.drawable.mixi_17);
						img5.setImageResource(R.drawable.mixi_17);
						break;

					case 2:
						img1.setImageResource(R.drawable.mixi_17);
						img2.setImageResource(R.drawable.mixi_17);
						img3.setImageResource(R.drawable.mixi_16);
						img4.setImageResource(R.drawable.mixi_17);
						img5.setImageResource(R.drawable.mixi_17);
						break;
					case 3:
						img1.setImageResource(R.drawable.mixi_17);
						img2.setImageResource(R.drawable.mixi_17);
						img3.setImageResource(R.drawable.mixi_17);
						img4.setImageResource(R.drawable.mixi_16);
						img5.setImageResource(R.drawable.mixi_17);
						break;
					case 4:
						img1.setImageResource(R.drawable.mixi_17);
						img2.setImageResource(R.drawable.mixi_17);
						img3.setImageResource(R.drawable.mixi_17);
						img4.setImageResource(R.drawable.mixi_17);
						img5.setImageResource(R.drawable.mixi_16);
						break;
					}
				}
			});
		}
		
		
		
		
		
		
		// 定义新的轮播图的关联宽度和高度
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		// 按屏幕宽度比例设置高度
		ViewGroup.LayoutParams lp = viewpager.getLayoutParams();
		// Keeps a 770:487 width-to-height ratio, e.g. a 1080-pixel-wide screen gives (1080 /
		// 770.0) * 487.0 = 683.06, cast to 683 pixels.
		lp.height = (int) ((width / 770.0) * 487.0);
		viewpager.setLayoutParams(lp);
	}
	/**
	 * Serves the prepared image fragments by position from listfragment.
	 */
	class MyFragmentAdapter extends FragmentPagerAdapter{

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return listfragment.get(arg0);
		}

		@Override
		public int getCount() {
			return listfragment.size();
		}

		
	}
	/**
	 * Run as the body of a plain Thread in init; its own thread object is never started. It
	 * downloads the detail record and fills the shared fields.
	 */
	class MyRunble extends Thread {

		@Override
		public void run() {
			super.run();
			HttpGet httpGet = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse response = httpClient.execute(httpGet);
				// Any status other than 200 is reported as load failure with code 2.
				if (response.getStatusLine().getStatusCode() == 200) {
					String jsonString = EntityUtils.toString(response
							.getEntity());
					JSONObject jsonObject = new JSONObject(jsonString);
					// Every getString and getJSONObject here throws JSONException when its key is
					// missing, which skips the rest and sends code 2.
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
					daxiang.setId(jsonObject2.getString("id"));
					daxiang.setUserid(jsonObject2.getString("userid"));
					daxiang.setSortid(jsonObject2.getString("sortid"));
					daxiang.setTitle(jsonObject2.getString("title"));
					daxiang.setTitle_style(jsonObject2.getString("title_style"));
					daxiang.setThumb(jsonObject2.getString("thumb"));
					daxiang.setAddtime(jsonObject2.getString("addtime"));
					daxiang.setIsshow(jsonObject2.getString("isshow"));
					daxiang.setLogo(jsonObject2.getString("logo"));
					daxiang.setCity_id(jsonObject2.getString("city_id"));
					// 图片地址列表
					JSONArray array = jsonObject2.optJSONArray("images");
					if (array != null && !array.equals("")) {
						for (int i = 0; i < array.length(); i++) {
							listimg.add(array.getString(i));
						}
					}
					daxiang.setChina_title(jsonObject2.getString("china_title"));
					daxiang.setWeb_url(jsonObject2.getString("web_url"));
					daxiang.setPhone(jsonObject2.getString("phone"));
					// 国家
					daxiang.setBianhao(jsonObject2.getString("bianhao"));
					daxiang.setC_type(jsonObject2.getString("c_type"));
					daxiang.setIs_money(jsonObject2.getString("is_money"));
					daxiang.setErasmus(jsonObject2.getString("erasmus"));
					daxiang.setJigou(jsonObject2.getString("jigou"));
					daxiang.setGonggaoleixing(jsonObject2.getString("gonggaoleixing"));
					daxiang.setFabunianfen(jsonObject2.getString("fabunianfen"));
					daxiang.setShenpileixing(jsonObject2.getString("shenpileixing"));
					daxiang.setShenpiriqi(jsonObject2.getString("shenpiriqi"));
					daxiang.setShenqingrenshu(jsonObject2.getString("shenqingrenshu"));
					daxiang.setBenke(jsonObject2.getString("benke"));
					daxiang.setShuoshi(jsonObject2.getString("shuoshi"));
					daxiang.setLuqulv(jsonObject2.getString("luqulv"));
					// Unlike images, "row_zy" is required; without it the whole load fails with
					// code 2.
					JSONArray jsonArray=jsonObject2.getJSONArray("row_zy");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject3=jsonArray.getJSONObject(i);
						DaXiangZhuan daxiangzhuan=new DaXiangZhuan();
						daxiangzhuan.setBianhao(jsonObject3.getString("bianhao"));
						daxiangzhuan.setId(jsonObject3.getString("id"));
						daxiangzhuan.setEn_title(jsonObject3.getString("en_title"));
						listZhuan.add(daxiangzhuan);
					}
					//发送Handler刷入界面
					Message msg=Message.obtain();
					msg.what=1;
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
				// Releases the client's connections whether the request succeeded or threw.
				httpClient.getConnectionManager().shutdown();
			}
		}

	}

	/**
	 * Posts the favourite request for the current id, using default_val built by onClick.
	 */
	class MyRunble1 extends Thread {// 收藏

		@Override
		public void run() {

			super.run();
			HttpPost httpPost = new HttpPost(path);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("act", "new_follow"));
			params.add(new BasicNameValuePair("id", id));
			params.add(new BasicNameValuePair("default_val", default_val));

			HttpClient httpClient = new DefaultHttpClient();
			try {
				// Form-encodes act, id and default_val as UTF-8; an UnsupportedEncodingException
				// is only printed and sends no message.
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

				HttpResponse httpResponse;

				httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() != 200) {
					handler.sendEmptyMessage(4);
				} else {
					JSONObject object = new JSONObject(EntityUtils.toString(httpResponse
							.getEntity()));
					// A missing errCode reads as 0 through optInt and counts as success; any other
					// value is a failure.
					if (object.optInt("errCode") != 0) {
						// optString gives "" when errMsg is missing, which makes the handler show
						// its default failure text.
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
				// Shuts down this request's own client after every outcome, as in the load thread.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
}
