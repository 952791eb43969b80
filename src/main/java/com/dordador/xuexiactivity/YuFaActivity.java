/*
 * Shows one unit's grammar items as swipeable pages and reports how far the user has read.
 * onCreate reads the grade and unit from the launching Intent and the last stored user ID from a
 * local SQLite table, then init starts a background POST that fills list from the JSON reply and
 * passes control back to the main thread through handler. When the reply's errCode is 0 and items
 * arrived, setUi hides unused page-indicator images, builds one fragment per item and attaches the
 * ViewPager. The first page, and each page the user then selects, creates a MyRunble1 that merges
 * the page's percentage into a per-unit maximum kept in static MainApplication fields and posts
 * that maximum on its own thread.
 */
package com.dordador.xuexiactivity;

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
import com.dordador.bean.YuFa;
import com.dordador.fragment.YuFafragment1;
import com.dordador.fragment.YuFafragment2;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the top bar, whose tap finishes the activity.
 */
public class YuFaActivity extends FragmentActivity implements View.OnClickListener{
	private LinearLayout linear_top;
	/**
	 * Eleven page-indicator dots, img1 for page 0 through img11 for page 10; a unit with more than
	 * eleven items has pages with no dot.
	 */
	private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11;
	private ViewPager viewpager;
	/**
	 * Grammar items from the server, filled on the MyRunble thread and read on the main thread
	 * only after handler gets the message sent once filling ends; its size fixes the page count.
	 */
	private List<YuFa> list;
	/**
	 * grade and unit come as strings from the Intent and go to the server as they are, but
	 * setJingdu parses both as integers, so they must be numeric.
	 */
	private String grade;
	private String unit;
	/**
	 * One fragment per item in list, in the same order; MyFragmentAdapter serves pages from it and
	 * the MyRunble1 constructor divides by its size, so it must be filled before any MyRunble1 is
	 * created.
	 */
	private List<Fragment> listfragment;
	private String url="http://api.example/admin_1/json.php";
	
	private UserSql hepler;
	private SQLiteDatabase  database;
	/**
	 * The ID column of the last row the Userid query returns, or null if the table is empty; sent
	 * as member_id with each progress report.
	 */
	private String userid;
	/**
	 * Percentage for the page most recently shown, after setJingdu has raised it to the stored
	 * unit maximum; written by each MyRunble1 constructor on the main thread.
	 */
	private int per;
	
	//声明一个Handler对象
		private Handler handler=new Handler(){
			
			public void handleMessage(android.os.Message msg) {
				
				// what carries the server's errCode; a non-zero code, or code 0 with no items,
				// only logs and leaves the pager empty. No message arrives at all when the HTTP
				// status is not 200 or the request or parsing throws.
				if (msg.what==0 && !list.isEmpty()) {
					Log.v("TAG", "学西里的语法请求成功！");
					setUi();
				}else {
					Log.v("TAG", "学西里面的语法请求失败！");
				}
			};
		};
		
	/**
	 * Called from handler once the item list is complete. The switch hides the dots past the last
	 * page: for 3 items, img4 to img11 go GONE. Sizes of 11 or more fall to default and keep every
	 * dot; size 0 never gets here because handler checks for an empty list.
	 */
	private void setUi(){
				//设置图片的隐藏与显示
				switch (list.size()) {
				case 1:
					img2.setVisibility(View.GONE);
					img3.setVisibility(View.GONE);
					img4.setVisibility(View.GONE);
					img5.setVisibility(View.GONE);
					img6.setVisibility(View.GONE);
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					
					break;
				case 2:
					img3.setVisibility(View.GONE);
					img4.setVisibility(View.GONE);
					img5.setVisibility(View.GONE);
					img6.setVisibility(View.GONE);
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 3:
					
					img4.setVisibility(View.GONE);
					img5.setVisibility(View.GONE);
					img6.setVisibility(View.GONE);
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 4:
					img5.setVisibility(View.GONE);
					img6.setVisibility(View.GONE);
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 5:
					img6.setVisibility(View.GONE);
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 6:
					img7.setVisibility(View.GONE);
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 7:
					img8.setVisibility(View.GONE);
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 8:
					img9.setVisibility(View.GONE);
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 9:
					img10.setVisibility(View.GONE);
					img11.setVisibility(View.GONE);
					break;
				case 10:
					img11.setVisibility(View.GONE);
					break;

				default:
					break;
				}
				
				Log.v("TAG", "list.size()---->"+list.size());
				
				// Built fresh from list; handler calls setUi once per successful request.
				listfragment=new ArrayList<Fragment>();
				for (int i = 0; i < list.size(); i++) {
					Log.v("TAG", "语法的展示类型是----》"+i+"------>"+list.get(i).getShow_type());
					// A show_type of exactly "1" gets the first fragment type; any other value
					// gets the second.
					if (list.get(i).getShow_type().equals("1")) {
						YuFafragment1 fragment1=new YuFafragment1(list.get(i));
						listfragment.add(fragment1);
					}else {
						YuFafragment2 fragment2=new YuFafragment2(list.get(i));
						listfragment.add(fragment2);
					}
				}
						// The first page's progress is reported here directly rather than through
						// the listener below; this must come after listfragment is filled because
						// the MyRunble1 constructor divides by its size.
						new Thread(new MyRunble1(0)).start();
						MyFragmentAdapter adapter=new MyFragmentAdapter(getSupportFragmentManager());
						viewpager.setAdapter(adapter);
						
						
						//给ViewPager做一个监听
						viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageScrollStateChanged(int arg0) {

								
							}

							@Override
							public void onPageScrolled(int arg0, float arg1, int arg2) {


								
							}

							@Override
							public void onPageSelected(int arg0) {
								
								// Each selection, including going back to an earlier page, starts
								// a new report thread. The constructor runs here on the main
								// thread, so per and the static maxima are updated before the
								// thread starts.
								new Thread(new MyRunble1(arg0)).start();
								
								// Highlights the dot for the selected page with xuexi_35 and
								// resets the other ten to xuexi_36; positions above 10 hit default
								// and leave the previous highlight in place.
								switch (arg0) {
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
									img11.setImageResource(R.drawable.xuexi_36);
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
									img11.setImageResource(R.drawable.xuexi_36);
								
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
									img11.setImageResource(R.drawable.xuexi_36);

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
									img11.setImageResource(R.drawable.xuexi_36);
							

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
									img11.setImageResource(R.drawable.xuexi_36);
							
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
									img11.setImageResource(R.drawable.xuexi_36);
								
									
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
									img11.setImageResource(R.drawable.xuexi_36);
								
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
									img11.setImageResource(R.drawable.xuexi_36);
									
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
									img11.setImageResource(R.drawable.xuexi_36);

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
									img11.setImageResource(R.drawable.xuexi_36);
									break;
								case 10:
									img1.setImageResource(R.drawable.xuexi_36);
									img2.setImageResource(R.drawable.xuexi_36);
									img3.setImageResource(R.drawable.xuexi_36);
									img4.setImageResource(R.drawable.xuexi_36);
									img5.setImageResource(R.drawable.xuexi_36);
									img6.setImageResource(R.drawable.xuexi_36);
									img7.setImageResource(R.drawable.xuexi_36);
									img8.setImageResource(R.drawable.xuexi_36);
									img9.setImageResource(R.drawable.xuexi_36);
									img10.setImageResource(R.drawable.xuexi_36);
									img11.setImageResource(R.drawable.xuexi_35);

									break;
								default:
									break;
								}
								
								
							}
						});
				
				
									
				}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yu_fa);
		
		// getStringExtra returns null when the launcher omits an extra, and a null grade or unit
		// makes setJingdu's Integer.parseInt throw.
		Intent intent=getIntent();
		unit = intent.getStringExtra("unit");
		grade = intent.getStringExtra("grade");
		
		Log.v("TAG", "grade---》"+grade+"\nunit------>"+unit);
		
		// Opens the local user database only long enough to read the user ID; the cursor and
		// database are both closed before init runs.
		hepler=new UserSql(this, "User.db", null, 1);
		database=hepler.getWritableDatabase();
		Cursor cursor=database.rawQuery("select * from Userid", null);
		// With several rows the last one returned wins; with none, userid stays null.
		if (cursor.moveToLast()) {
			userid=cursor.getString(cursor.getColumnIndex("ID"));
		}
		cursor.close();
		database.close();
		
		// Must run after grade and unit are set, because the request it starts reads them.
		init();
	}
	
	private void init(){
		
		linear_top=(LinearLayout)findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		
		img1=(ImageView)findViewById(R.id.img1);
		img2=(ImageView)findViewById(R.id.img2);
		img3=(ImageView)findViewById(R.id.img3);
		img4=(ImageView)findViewById(R.id.img4);
		img5=(ImageView)findViewById(R.id.img5);
		img6=(ImageView)findViewById(R.id.img6);
		img7=(ImageView)findViewById(R.id.img7);
		
		img8=(ImageView)findViewById(R.id.img8);
		img9=(ImageView)findViewById(R.id.img9);
		img10=(ImageView)findViewById(R.id.img10);
		img11=(ImageView)findViewById(R.id.img11);
		
		viewpager=(ViewPager)findViewById(R.id.viewPager_cihui);
		// Created before the thread starts so MyRunble has a list to add to.
		list=new ArrayList<YuFa>();
		
		// The network request runs off the main thread; its result comes back only through
		// handler.
		new Thread(new MyRunble()).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.linear_top://点击左上角关闭当前的页面
			finish();
			break;

		default:
			break;
		}
		
	}
	/**
	 * Pager adapter over listfragment: page i is the fragment built for list item i, and the page
	 * count equals the number of items.
	 */
	class MyFragmentAdapter extends FragmentPagerAdapter{

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
			
		}

		@Override
		public Fragment getItem(int arg0) {
			
			// arg0 ranges from 0 to getCount()-1, matching listfragment's indexes.
			return listfragment.get(arg0);
		}

		@Override
		public int getCount() {
			
			return listfragment.size();
		}
		
	}
	//这个是只实现右网络请求,第一个
	public class MyRunble implements Runnable{
		
		@Override
		public void run() {
			
			// Asks the server for the unit's grammar items: act get_kc_cihui with type 2, grade as
			// big_class and unit as middle_class, sent as a UTF-8 form body.
			HttpPost post=new HttpPost(url);
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act", "get_kc_cihui"));
			params.add(new BasicNameValuePair("big_class", grade));
			params.add(new BasicNameValuePair("middle_class", unit));
			params.add(new BasicNameValuePair("type", "2"));
			
			//建立一个客户端
			HttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse response=client.execute(post);
				
				// Only a 200 status is read; any other status ends the thread without messaging
				// handler.
				if (response.getStatusLine().getStatusCode()==200) {
					HttpEntity entity=response.getEntity();
					String result=EntityUtils.toString(entity);
					Log.v("TAG", "语法----》"+result);
					
					JSONObject object=new JSONObject(result);
					
					// errCode is read before data, so a reply missing either key throws
					// JSONException and no message is sent.
					int errcode=object.getInt("errCode");
					JSONArray jsonArray=object.getJSONArray("data");
					Log.v("TAG", "111111111111111111111111111111111111111111");
					// Each element must carry all seven string keys; a missing key throws
					// mid-loop, leaving the items parsed so far in list but sending no message.
					for (int i = 0; i < jsonArray.length(); i++) {
						YuFa ci=new YuFa();
						JSONObject object2=jsonArray.getJSONObject(i);
						ci.setAudio_src(object2.getString("audio_src"));
						ci.setEn_title(object2.getString("en_title"));
						ci.setCn_title(object2.getString("cn_title"));
						ci.setImages(object2.getString("images"));
						ci.setBig_class(object2.getString("big_class_id"));
						ci.setMiddle_class_id(object2.getString("middle_class_id"));
						ci.setShow_type(object2.getString("show_type"));
						
						list.add(ci);
					}
					Log.v("TAG", "222222222222222222222222222222");
					
					// Sent only after the loop finishes, so handler sees the complete list;
					// handler treats the errCode in what as success only when it is 0.
					Message msg=Message.obtain();
					msg.what=errcode;
					handler.sendMessage(msg);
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
				// Shuts the client's connection manager down on every exit path, including after
				// exceptions.
				client.getConnectionManager().shutdown();
			}
		}
		
	}
	
	//记录学习的数据当用户看一页数据更新一次
	public class MyRunble1 implements Runnable{
		private int position;
		
		private int sendPer;
		
		/**
		 * Runs on the main thread when built, not in the new thread. The page percentage is
		 * (position+1)*100/size with integer division: with 3 pages, position 0 gives 33, position
		 * 1 gives 66 and the last page gives 100. setJingdu then swaps in the stored unit maximum
		 * if that is not lower, so going back to page 0 after reaching 66 still reports 66.
		 */
		public MyRunble1(int position) {
	
			this.position=position+1;
			// Reaching the last page always counts as 100.
			if ((position+1)==listfragment.size()) {
				per=100;
			}else {
				per=((position+1)*100/listfragment.size());
			}
			setJingdu();
			sendPer=per;
			// Both logs print the raw page percentage, not the adjusted value being sent.
			Log.v("TAG", "百分比  数字----》"+(position+1)*100/listfragment.size());
			Log.v("TAG", "百分比 分数----》"+((position+1)*100/listfragment.size())+"%");
		}

		@Override
		public void run() {
			
			// Reports progress: act add_xuexi_per with the user ID, grade and unit as class ids,
			// types 2, and the percentage both as a bare number and with a percent sign.
			HttpPost post=new HttpPost(url);
			List<NameValuePair> xuexi=new ArrayList<NameValuePair>();
			xuexi.add(new BasicNameValuePair("act", "add_xuexi_per"));
			xuexi.add(new BasicNameValuePair("member_id", userid));
			xuexi.add(new BasicNameValuePair("big_class_id", grade));
			xuexi.add(new BasicNameValuePair("middle_class_id", unit));
			xuexi.add(new BasicNameValuePair("types", "2"));
			// The value sent is the one captured when this runnable was built, so a later
			// constructor that changes the activity field does not change what is sent.
			xuexi.add(new BasicNameValuePair("per", sendPer+""));
			xuexi.add(new BasicNameValuePair("pet_num", sendPer+"%"));
			
			HttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(xuexi, "UTF-8"));
				HttpResponse response=client.execute(post);
				// The reply body is only logged; nothing in the activity depends on whether the
				// report succeeded.
				if (response.getStatusLine().getStatusCode()==200) {
					HttpEntity entity=response.getEntity();
					String result1=EntityUtils.toString(entity);
					Log.v("TAG", "result--进度结果-->"+result1);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}
		}
		
	}
	/**
	 * Keeps a per-unit high-water mark in static MainApplication fields that outlive this
	 * activity: if the stored value is lower than per it is raised to per, otherwise per is
	 * replaced by the stored value, so per ends as the larger of the two. Example: stored 50 and
	 * per 33 leaves per at 50; stored 50 and per 66 stores and keeps 66.
	 */
	private void setJingdu(){
		// Grade 1 is mapped only for units 1 to 10 and grade 2 only for units 11 to 20; any other
		// pair leaves per as computed and stores nothing. A non-numeric grade or unit throws
		// NumberFormatException here.
		switch (Integer.parseInt(grade)) {
		case 1:
			switch (Integer.parseInt(unit)) {
			case 1:
				if (MainApplication.A1_1_2<per) {
					MainApplication.A1_1_2=per;
				}else {
					per=MainApplication.A1_1_2;
				}
				break;
			case 2:
				if (MainApplication.A1_2_2<per) {
					MainApplication.A1_2_2=per;
				}else {
					per=MainApplication.A1_2_2;
				}
				break;
			case 3:
				if (MainApplication.A1_3_2<per) {
					MainApplication.A1_3_2=per;
				}else {
					per=MainApplication.A1_3_2;
				}
				break;
			case 4:
				if (MainApplication.A1_4_2<per) {
					MainApplication.A1_4_2=per;
				}else {
					per=MainApplication.A1_4_2;
				}
				break;
			case 5:
				if (MainApplication.A1_5_2<per) {
					MainApplication.A1_5_2=per;
				}else {
					per=MainApplication.A1_5_2;
				}
				break;
			case 6:
				if (MainApplication.A1_6_2<per) {
					MainApplication.A1_6_2=per;
				}else {
					per=MainApplication.A1_6_2;
				}
				break;
			case 7:
				if (MainApplication.A1_7_2<per) {
					MainApplication.A1_7_2=per;
				}else {
					per=MainApplication.A1_7_2;
				}
				break;
			case 8:
				if (MainApplication.A1_8_2<per) {
					MainApplication.A1_8_2=per;
				}else {
					per=MainApplication.A1_8_2;
				}
				break;
			case 9:
				if (MainApplication.A1_9_2<per) {
					MainApplication.A1_9_2=per;
				}else {
					per=MainApplication.A1_9_2;
				}
				break;
			case 10:
				if (MainApplication.A1_10_2<per) {
					MainApplication.A1_10_2=per;
				}else {
					per=MainApplication.A1_10_2;
				}
				break;

			default:
				break;
			}
			
			
			break;
		// Grade 2's units carry on the numbering from grade 1, starting at 11 rather than 1.
		case 2:
			switch (Integer.parseInt(unit)) {
			case 11:
				if (MainApplication.A2_11_2<per) {
					MainApplication.A2_11_2=per;
				}else {
					per=MainApplication.A2_11_2;
				}
				break;
			case 12:
				if (MainApplication.A2_12_2<per) {
					MainApplication.A2_12_2=per;
				}else {
					per=MainApplication.A2_12_2;
				}
				break;
			case 13:
				if (MainApplication.A2_13_2<per) {
					MainApplication.A2_13_2=per;
				}else {
					per=MainApplication.A2_13_2;
				}
				break;
			case 14:
				if (MainApplication.A2_14_2<per) {
					MainApplication.A2_14_2=per;
				}else {
					per=MainApplication.A2_14_2;
				}
				break;
			case 15:
				if (MainApplication.A2_15_2<per) {
					MainApplication.A2_15_2=per;
				}else {
					per=MainApplication.A2_15_2;
				}
				break;
			case 16:
				if (MainApplication.A2_16_2<per) {
					MainApplication.A2_16_2=per;
				}else {
					per=MainApplication.A2_16_2;
				}
				break;
			case 17:
				if (MainApplication.A2_17_2<per) {
					MainApplication.A2_17_2=per;
				}else {
					per=MainApplication.A2_17_2;
				}
				break;
			case 18:
				if (MainApplication.A2_18_2<per) {
					MainApplication.A2_18_2=per;
				}else {
					per=MainApplication.A2_18_2;
				}
				break;
			case 19:
				if (MainApplication.A2_19_2<per) {
					MainApplication.A2_19_2=per;
				}else {
					per=MainApplication.A2_19_2;
				}
				break;
			case 20:
				if (MainApplication.A2_20_2<per) {
					MainApplication.A2_20_2=0;
					MainApplication.A2_20_2=per;
				}else {
					per=MainApplication.A2_20_2;
				}
				
				break;
			default:
				break;
			}
			
			
			
			break;

		// An unknown grade touches neither per nor any stored value, so the raw page percentage is
		// sent.
		default:
			break;
		}
		
	}

}
