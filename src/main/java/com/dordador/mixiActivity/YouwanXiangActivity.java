/*
 * Shows a detail screen for one item whose id and name come from the launching Intent. The id is
 * put into a request URL, and a background thread fetches JSON from it, fills the shared ShopXiang
 * and the image-URL list, then posts message 1 to the handler. On the main thread setUi reads
 * those same fields, builds one fragment per image for the ViewPager, sizes the pager and map
 * image, fills the text views and starts a Timer. Each Timer tick posts message 2, which moves the
 * pager forward. Indicator images img1 to img5 mark the current page, and onDestroy cancels the
 * timer and drops queued ticks.
 */
package com.dordador.mixiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.bean.ShopXiang;
import com.dordador.fragment.Daxiang_imgFragment;
import com.dordador.utils.VolleyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouwanXiangActivity extends FragmentActivity implements OnClickListener{
	private LinearLayout linear_top;
	private ViewPager viewpager;
	private List<String> list;
	private TextView tv_menpiao;
	private ImageView img1,img2,img3,img4,img5;
	private List<Fragment> listfragment;
	/**
	 * page is the next pager item the timer will show; pagetatol is the image count, set by setUi.
	 */
	private int page,pagetatol;
	private TextView tv_title,tv_luxian,tv_phone,tv_address,tv_web,tv_ying;
	/**
	 * The %s is replaced by the id extra in onCreate to form url.
	 */
	private String path="http://api.example/admin_1/json.php?act=mx_text&id=%s";
	private NetworkImageView netimg;
	private ShopXiang shop;
	private String id1,url,name;
	private TextView tv;
	private Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_youwan);
		Intent intent=getIntent();
		id1=intent.getStringExtra("id");
		// url must be built before init starts the thread that reads it.
		url=String.format(path,id1);
		name=intent.getStringExtra("name");
		init();  
	}
	/**
	 * 初始化
	 */
	private void init() {
		tv=(TextView) findViewById(R.id.textview_mixiyouwanxianglocal);
		tv.setText(name);
		linear_top=(LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		list=new ArrayList<String>();
		shop=new ShopXiang();
		// The fetch thread only writes shop and list; the views found below are used in setUi,
		// which the handler runs on the main thread, and that cannot happen before onCreate
		// returns.
		new Thread(new MyRunble()).start();
		viewpager=(ViewPager) findViewById(R.id.viewPager_youwanxiang);
		tv_menpiao=(TextView) findViewById(R.id.textview_youwanmenpiao);
		img1=(ImageView) findViewById(R.id.rb1);
		img2=(ImageView) findViewById(R.id.rb2);
		img3=(ImageView) findViewById(R.id.rb3);
		img4=(ImageView) findViewById(R.id.rb4);
		img5=(ImageView) findViewById(R.id.rb5);
		tv_title=(TextView) findViewById(R.id.textview_youwanxiangtitle);
		tv_luxian=(TextView) findViewById(R.id.textview_youwanluxian);
		tv_phone=(TextView) findViewById(R.id.textview_youwanphone);
		tv_address=(TextView) findViewById(R.id.textview_youwanaddress);
		tv_web=(TextView) findViewById(R.id.textview_youwanWeb);
		tv_ying=(TextView) findViewById(R.id.textview_youwanying);
		netimg=(NetworkImageView) findViewById(R.id.networkimageview_youwanxiang);
	}
	// 监听
	@Override
	public void onClick(View v) {
		// Only the top bar has this listener, and tapping it closes the screen.
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(timer!=null){
			timer.cancel();
		}
		// Removing queued ticks stops the handler from moving the pager after the screen is
		// destroyed.
		handler.removeMessages(2);
	}
	
	/**
	 * Created while the activity is built on the main thread, so messages from the fetch thread
	 * (1) and the timer thread (2) are handled on the main thread, where views may be touched.
	 */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				setUi();
			}
			// Each timer tick shows item page and then advances it. With 3 images the items run
			// 0,1,2, then page is reset and 0 shows, and the next tick moves on to 1.
			if(msg.what==2){
				if(page<pagetatol){ 
	 	    	 viewpager.setCurrentItem(page,true);
	 	    	 page++;
				}else{
					 page=0;
					 viewpager.setCurrentItem(page,true);
					 page++;
				}
			}
		}
		
	};
	/**
	 * 用来设置界面
	 */
	private void setUi() {
		// Resetting page makes the first timer tick show item 0.
		pagetatol=list.size();
		page=0;
		// A count of 0 or above 5 hits default and leaves the indicators as the layout set them.
		switch (list.size()) {
		case 1: 
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 2: 
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.GONE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 3:
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			break;
		case 4:
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
			img5.setVisibility(View.GONE);
			break;
		case 5:
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.VISIBLE);
			img5.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Fragments follow list order, so pager item i shows the image URL at list.get(i).
		listfragment=new ArrayList<Fragment>();
		for(int i=0;i<list.size();i++){
			Daxiang_imgFragment imgfragment=new Daxiang_imgFragment(list.get(i));
			listfragment.add(imgfragment);
		}
	    timer=new Timer();
	    TimerTask time=new TimerTask() {
			
			@Override
			public void run() {
				 Message msg=Message.obtain();
				 msg.what=2;
				 handler.sendMessage(msg);
			}
		};
	    
	    // The first tick comes after 1 second, then one every 2 seconds; the timer thread only
	    // posts a message and never touches the pager itself.
	    timer.schedule(time,1000, 2000);
	    
		MyFragmentAdapter adapter=new MyFragmentAdapter(getSupportFragmentManager());
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Position i highlights indicator i+1 with mixi_16 and sets the rest to mixi_17;
				// positions above 4 change nothing.
				switch (position) {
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
//		获取屏幕宽度
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
	    int width = metric.widthPixels;
		// 设置ViewPager的布局
		ViewGroup.LayoutParams lp = viewpager.getLayoutParams();
		// Keeps a 770:487 aspect ratio; for a 1080-pixel-wide screen, 1080 / 770.0 * 487 is about
		// 683.06, so the height becomes 683.
		lp.height = (int) (width / 770.0 * 487);
		viewpager.setLayoutParams(lp);
		tv_title.setText(shop.getTitle());
		tv_menpiao.setText(setString(shop.getMenpiao()));
		tv_luxian.setText(setString(shop.getLuxian()));
		tv_phone.setText(shop.getPhone());
		tv_address.setText(shop.getAddress());
		tv_web.setText(shop.getWeb_url());
		tv_ying.setText(setString(shop.getOpen_time()));
		if(shop.getMap().indexOf("http://")!=-1 || shop.getMap().indexOf("https://")!=-1){	
			netimg.setImageUrl(shop.getMap(),VolleyUtils.getLoader(this));
		}
	      int screemWidth = netimg.getWidth();
	      LayoutParams netimgParams = netimg.getLayoutParams();
	      // Height is two thirds of the view's current width; a width of 900 gives 600.
	      netimgParams.height = (int) (screemWidth * 2.0 / 3);
	      netimg.setLayoutParams(netimgParams);
	      netimg.getWidth();
	}
	/*
	 * 拼接String
	 */
	public  String setString(String string){
		// Turns each "&nbsp;" into a space and each "<br>" into a line break. For example,
		// "a&nbsp;b<br>c" becomes "a b\nc ", and the result always ends with a space. string must
		// not be null.
		String[] str=string.split("&nbsp;");
		// String.split drops trailing empty pieces, so "a&nbsp;" yields "a ", the same as "a".
		String result="";
		for(int i=0;i<str.length;i++){
			result+=str[i]+" ";
		}
		String str1="";
		String[] str2=result.split("<br>");
		for(int i=0;i<str2.length;i++){
			// The last piece gets no line break, so no extra line is added at the end.
			if(i==str2.length-1){
				str1+=str2[i];
			}else{
				str1+=str2[i]+"\n";
			}
		}
		return str1;
	}
	/**
	 * Reads listfragment, so setUi must fill that list before it calls setAdapter.
	 */
	class MyFragmentAdapter extends FragmentPagerAdapter{

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt fragment at this position instead of creating a new one.
			return listfragment.get(position);
		}

		@Override
		public int getCount() {
			return listfragment.size();
		}
		
	}
	/**
	 * Runs the GET for url; if any step fails, the error is printed and no message 1 is sent, so
	 * the screen stays unfilled.
	 */
	class MyRunble extends Thread{

		@Override
		public void run() {
			super.run();
			HttpGet httpGet=new HttpGet(url);
		    HttpClient client=new DefaultHttpClient();
		    try {
				HttpResponse  httpResponse=client.execute(httpGet);
				// For any status other than 200 nothing is parsed or sent, so setUi never runs.
				if(httpResponse.getStatusLine().getStatusCode()==200){
				     String string=EntityUtils.toString(httpResponse.getEntity());
				     JSONObject obj=new JSONObject(string);
				     // getString throws JSONException when a key is absent, which skips the rest
				     // of the parsing and message 1.
				     JSONObject obj1=obj.getJSONObject("data");
					 shop.setId(obj1.getString("id"));
					 shop.setUserid(obj1.getString("userid"));
					 shop.setTitle(obj1.getString("title"));
					 shop.setScore(obj1.getString("sortid"));
					 shop.setTitle_style(obj1.getString("title_style"));
					 shop.setThumb(obj1.getString("thumb"));
					 shop.setAddtime(obj1.getString("addtime"));
					 shop.setIsshow(obj1.getString("isshow"));
					 shop.setScore(obj1.getString("score"));
					 shop.setPrice(obj1.getString("price"));
					 shop.setTese(obj1.getString("tese"));
					 shop.setPhone(obj1.getString("phone"));
					 shop.setAddress(obj1.getString("address"));
					 shop.setPrice_note(obj1.getString("price_note"));
					 shop.setMap(obj1.getString("map"));
					 shop.setImage(obj1.getString("image"));
					 shop.setWeb_url(obj1.getString("web_url"));
					 shop.setMenpiao(obj1.getString("menpiao"));
					 shop.setFangjian(obj1.getString("fangjian"));
					 shop.setTaofang(obj1.getString("taofang"));
					 shop.setOpen_time(obj1.getString("class_id"));
					 shop.setOpen_time(obj1.getString("open_time"));
					 shop.setLuxian(obj1.getString("luxian"));
					 shop.setCity_id(obj1.getString("city_id"));
					 shop.setClass_name(obj1.getString("class_name"));
					 JSONArray array=obj1.optJSONArray("images");
					 // "images" may be missing from the response
					 if(array!=null){
						 for(int i=0;i<array.length();i++){
							 list.add(array.getString(i));
						 }
					 }
					 // Sent only after shop and list are fully filled, so setUi reads complete
					 // data.
					 Message msg=Message.obtain();
					 msg.what=1;
					 handler.sendMessage(msg);
				}
				
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Shuts the client's connections down after both success and failure.
				client.getConnectionManager().shutdown();
			}
		}
		
	}
}
