/*
 * Shows the detail page for one item, with a rotating image pager, address and route text, and a
 * map image. onCreate formats the URL with the id extra, and init starts a worker thread and looks
 * up the views. The worker fills the shared ShopXiang and the list of image URLs, and posts
 * message 1 only after a 200 response whose fields all parse. Otherwise it just logs, and the
 * screen stays unfilled. setUi then builds one fragment per image URL, shows up to five dot
 * indicators, and starts a Timer whose message-2 ticks move the pager. onDestroy stops the timer
 * and drops queued messages.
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
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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

public class GouwuXiangActivity extends FragmentActivity implements
		View.OnClickListener {

	private List<String> list;

	private ShopXiang shop;
	private LinearLayout linear_top;
	/**
	 * pagetatol is the number of image URLs. page is the next pager index a tick will select.
	 */
	private int pagetatol;
	private int page;
	/**
	 * Runs on the main thread, where it was built. With 3 images, ticks select 0, 1, 2, then page
	 * reaches 3 and wraps to select 0 again. The first tick reselects page 0, which is already
	 * showing, so the first visible move is on the second tick.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setUi();
			}

			// Timer tick: advance the image pager, wrapping back to the first page
			if (msg.what == 2) {
				if (page < pagetatol) {
					viewpager.setCurrentItem(page, true);
					page++;
				} else {
					page = 0;
					viewpager.setCurrentItem(page, true);
					page++;
				}

			}

		};
	};
	private String id1, name;
	private TextView tv;
	private TextView tvying;
	private TextView tv_lu;
	private TextView tv_wang;
	private TextView tv_dizhi;
	private TextView tv_title;
	private NetworkImageView netimg;
	/**
	 * The %s takes the id extra.
	 */
	private String path = "http://api.example/admin_1/json.php?act=mx_text&id=%s";
	private String url;
	private ViewPager viewpager;
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private ImageView img4;
	private ImageView img5;
	/**
	 * Built in setUi, in the same order as list. MyFragmentAdapter reads it by position.
	 */
	private List<Fragment> listfragment;
	/**
	 * Created only in setUi, so it is null until message 1 is handled. onDestroy checks for that.
	 */
	private Timer timer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gouwu_xiang);
		Intent intent = getIntent();
		id1 = intent.getStringExtra("id");
		url = String.format(path, id1);
		name = intent.getStringExtra("name");
		init();
	}

	private void init() {
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		list = new ArrayList<String>();
		shop = new ShopXiang();
		// The views looked up after this line are still assigned before setUi reads them, because
		// message 1 is handled on the main thread only after onCreate returns.
		new Thread(new MyRunble()).start();
		viewpager = (ViewPager) findViewById(R.id.viewPager_gouxiang);
		img1 = (ImageView) findViewById(R.id.rb1);
		img2 = (ImageView) findViewById(R.id.rb2);
		img3 = (ImageView) findViewById(R.id.rb3);
		img4 = (ImageView) findViewById(R.id.rb4);
		img5 = (ImageView) findViewById(R.id.rb5);

		tv = (TextView) findViewById(R.id.textview_mixigouwuxianglocal);
		tv.setText(name);
		tvying = (TextView) findViewById(R.id.textview_gouwuxiang);
		tv_lu = (TextView) findViewById(R.id.textview_gouwuxiangluxian);
		tv_dizhi = (TextView) findViewById(R.id.textview_gouwuxiangdizhi);
		tv_wang = (TextView) findViewById(R.id.textview_gouwuxiangqingwangzhi);
		tv_title = (TextView) findViewById(R.id.textview_gouwuxiangtitle);
		netimg = (NetworkImageView) findViewById(R.id.networkimageview_gouwuxiangditu);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		// Removes queued message 1 or 2, so neither setUi nor a pager move runs on a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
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
				// Any other status sends no message and leaves the screen without data.
				if (response.getStatusLine().getStatusCode() == 200) {
					String resultss = EntityUtils
							.toString(response.getEntity());
					JSONObject json = new JSONObject(resultss);
					JSONObject jsonobj = json.getJSONObject("data");
					shop.setId(jsonobj.getString("id"));
					shop.setUserid(jsonobj.getString("userid"));
					shop.setTitle(jsonobj.getString("title"));
					shop.setScore(jsonobj.getString("sortid"));
					shop.setTitle_style(jsonobj.getString("title_style"));
					shop.setThumb(jsonobj.getString("thumb"));
					shop.setAddtime(jsonobj.getString("addtime"));
					shop.setIsshow(jsonobj.getString("isshow"));
					shop.setScore(jsonobj.getString("score"));
					shop.setPrice(jsonobj.getString("price"));
					shop.setTese(jsonobj.getString("tese"));
					shop.setPhone(jsonobj.getString("phone"));
					shop.setAddress(jsonobj.getString("address"));
					shop.setPrice_note(jsonobj.getString("price_note"));
					shop.setMap(jsonobj.getString("map"));
					shop.setImage(jsonobj.getString("image"));
					shop.setWeb_url(jsonobj.getString("web_url"));
					shop.setMenpiao(jsonobj.getString("menpiao"));
					shop.setFangjian(jsonobj.getString("fangjian"));
					shop.setTaofang(jsonobj.getString("taofang"));
					shop.setOpen_time(jsonobj.getString("class_id"));
					shop.setOpen_time(jsonobj.getString("open_time"));
					shop.setLuxian(jsonobj.getString("luxian"));
					shop.setCity_id(jsonobj.getString("city_id"));
					shop.setClass_name(jsonobj.getString("class_name"));
					// optJSONArray gives null when "images" is missing or is not an array. The
					// list then stays empty instead of the parse failing.
					JSONArray jsonarray = jsonobj.optJSONArray("images");
					if (jsonarray != null) {
						for (int i = 0; i < jsonarray.length(); i++) {
							list.add(jsonarray.getString(i));

						}
					}
					// Reached only if every getString above found its key. A missing key throws
					// JSONException, which is just logged, and setUi never runs.
					Message msg = Message.obtain();
					msg.what = 1;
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
				httpclient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * Serves the fragments in listfragment, so pager position i shows the image at list index i.
	 */
	class MyFragmentAdapter extends FragmentPagerAdapter {

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return listfragment.get(position);
		}

		@Override
		public int getCount() {
			return listfragment.size();
		}

	}


	private void setUi() {
		// The tick counter restarts at index 0 for the new image set.
		pagetatol = list.size();
		page = 0;
		// Only five dot indicators exist. A count of 0 or above 5 matches no case, and the dots
		// keep their layout visibility.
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
		}
		listfragment = new ArrayList<Fragment>();
		// Each image URL gets its own Daxiang_imgFragment, and the pager's page count equals the
		// number of URLs.
		for (int i = 0; i < list.size(); i++) {
			Daxiang_imgFragment imgfragment = new Daxiang_imgFragment(
					list.get(i));
			listfragment.add(imgfragment);
		}
		timer = new Timer();

		TimerTask time = new TimerTask() {

			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		};
		// The first tick comes after 1000 ms, then one every 2000 ms. The TimerTask runs on the
		// Timer's own thread, so it only posts message 2, and the handler moves the pager on the
		// main thread.
		timer.schedule(time, 1000, 2000);
		MyFragmentAdapter adapter = new MyFragmentAdapter(
				getSupportFragmentManager());

		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The selected page's dot gets mixi_16 and every other dot gets mixi_17. Positions
				// above 4 match no case and leave the dots unchanged.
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

				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		ViewGroup.LayoutParams layout = viewpager.getLayoutParams();

		// Pager keeps a 770:487 aspect ratio at full screen width
		layout.height = (int) (width / 770.0 * 487);

		viewpager.setLayoutParams(layout);

		// setString turns the "&nbsp;" and "<br>" markup in these fields into spaces and line
		// breaks. The title, address and web URL are shown as received.
		tvying.setText(setString(shop.getOpen_time()));
		tv_lu.setText(setString(shop.getLuxian()));
		tv_wang.setText(shop.getWeb_url());
		tv_dizhi.setText(shop.getAddress());
		tv_title.setText(shop.getTitle());
		if (shop.getMap().indexOf("http://") != -1 || shop.getMap().indexOf("https://") != -1) {
			netimg.setImageUrl(shop.getMap(), VolleyUtils.getLoader(this));

		}
		int screemWidth = netimg.getWidth();
		ViewGroup.LayoutParams layoutparams = netimg.getLayoutParams();
		// The height is two-thirds of the view's current width: 900 gives 600.
		layoutparams.height = (int) (screemWidth * 2.0 / 3);
		netimg.setLayoutParams(layoutparams);
		netimg.getWidth();
	}

	// Turns "&nbsp;" into spaces and "<br>" into line breaks
	public String setString(String string) {
		// string must not be null. Every piece gets a trailing space and then a line break, so
		// "a<br>b" becomes "a\nb \n". split drops trailing empty pieces, so "a&nbsp;" gives "a
		// \n".
		String[] string2 = string.split("&nbsp;");
		String string3 = "";
		for (int i = 0; i < string2.length; i++) {
			string3 += string2[i] + " ";
		}
		String string4 = "";
		String[] string5 = string3.split("<br>");
		for (int i = 0; i < string5.length; i++) {
			string4 += string5[i] + "\n";
		}
		return string4;
	}

}
