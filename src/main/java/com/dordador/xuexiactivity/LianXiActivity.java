/*
 * Shows one practice session for a grade and unit. MyRunble downloads the items on a worker thread
 * into list, then posts the server errCode to handler. The handler's UI-thread callback calls
 * setUi, which hides the unused step images and shows the first item. setFragment turns the item
 * at page into a fragment chosen by its types value, shuffling options where that type needs it.
 * onClick on tv_daan walks through the items: for types 1 and 4 it first flips flag to 2 to show
 * answers, and each advance that stays inside the list moves page, redraws the step images through
 * setPage and starts MyRunble1. MyRunble1 computes a progress percentage in its constructor on the
 * calling thread, merges it with the per-unit maximum held in MainApplication, and then uploads it
 * when it runs.
 */
package com.dordador.xuexiactivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.MainApplication;
import com.dordador.bean.LianXi;
import com.dordador.bean.PeiDuiTi;
import com.dordador.bean.XuanZeTi;
import com.dordador.fragment.Lianxi_Fragment1;
import com.dordador.fragment.Lianxi_Fragment2;
import com.dordador.fragment.Lianxi_Fragment3;
import com.dordador.fragment.Lianxi_Fragment4;
import com.dordador.fragment.Lianxi_Fragment5;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * init registers this activity as the click listener for both linear_top and tv_daan, and onClick
 * tells them apart by view id.
 */
public class LianXiActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * This one button both reveals answers and advances. setFragment switches its label between
	 * the two texts, and onClick makes it unclickable once page has run past the last item.
	 */
	private TextView tv_daan;
	/**
	 * These are step markers for up to eleven items. setUi hides the ones past list.size(), and
	 * setPage gives the current one xuexi_35 and the rest xuexi_36.
	 */
	private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11;
	/**
	 * Both background tasks POST form data to this address and are told apart by their act
	 * parameter.
	 */
	private String url = "http://server.example/admin_1/json.php";
	/**
	 * Used only in onCreate to read the stored user id, and closed right after.
	 */
	private SQLiteDatabase database;
	private UserSql hepler;
	
	private LinearLayout linear_top;
	/**
	 * MyRunble fills this on a worker thread, and the UI thread reads it only after handler's
	 * message arrives. page-1 is the index into it.
	 */
	private List<LianXi> list;
	/**
	 * This is a 1-based position in list. It can reach list.size()+1 after the last item; see
	 * onClick.
	 */
	private int page = 1;//默认位1
	/**
	 * It stays 0 until setUi runs, which keeps onClick inert while the download is pending or has
	 * failed.
	 */
	private int pageTotal;//总条数
	private int flag;//1 作答，2 查看答案
	private String grade;
	private String unit;
	/**
	 * Passed unchanged to Lianxi_Fragment1.
	 */
	private int type = 1;//表示是练习
	/**
	 * A fresh six-slot array is made for each type 1 question shown at flag 1 and handed to
	 * Lianxi_Fragment1. The flag 2 view reuses the same array.
	 */
	private String[] str_xuan;
	/**
	 * Rebuilt only when a type 1 item is shown at flag 1, so the answer view gets the same
	 * shuffled options.
	 */
	private List<XuanZeTi> list_xuan;
	private List<PeiDuiTi> list_pei;
	
	/**
	 * Recreated only at flag 1 and shared with Lianxi_Fragment4, so whatever that fragment puts in
	 * it carries into the flag 2 view of the same item.
	 */
	private List<String> list_da4;//存储4的答案
	/**
	 * Holds the ID from the last row of the local Userid table, and stays null if that table has
	 * no rows.
	 */
	private String userid;
	/**
	 * The percentage, from 0 to 100, for the next upload. MyRunble1's constructor sets it, and
	 * setJingdu may raise it.
	 */
	private int per;
	/**
	 * Set in onDestroy and checked by handler, so a download that finishes late does not build
	 * fragments on a finished screen.
	 */
	private boolean destroyed;
	
	/**
	 * Created as a field while the activity is constructed, so it is bound to the main looper and
	 * handleMessage runs on the UI thread. msg.what carries the server errCode. Only 0 with a
	 * non-empty list, before the screen is destroyed, builds the screen; anything else just logs,
	 * and the list stays unused.
	 */
	private Handler handler = new Handler() {
		// A failed request, a non-200 reply or a JSON error sends no message at all, so this
		// callback only ever sees the errCode of a fully parsed reply.
		public void handleMessage(Message msg) {
			if (msg.what == 0 && !list.isEmpty() && !destroyed) {
				setUi();
				Log.v("TAG", "下载成功！");
			}else{
				Log.v("TAG", "下载失败！");
			}
			
		}

		

	};
	// 设置UI
	private void setUi(){
		// Only types 1 and 4 have an answer view, so only those first items get the reveal label
		// here.
		if(list.get(page-1).getTypes().equals("1")||list.get(page-1).getTypes().equals("4")){
			tv_daan.setText("查看答案");
		}
		Log.v("TAG", "list.size()--uuuuuuuuuuuuuuuuuu--->"+list.size());
		// Example: with 4 items, img5 to img11 are hidden. With 11 or more items nothing is
		// hidden, and items past the eleventh get no marker.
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
		
		// Resets to answering mode and fixes pageTotal, which is what unlocks onClick.
		flag = 1;//默认是1
		pageTotal = list.size();
	
		// Reports progress for position 1 before the first item is shown; with 3 items that sends
		// 33.
		new Thread(new MyRunble1(1)).start();
		setFragment();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lian_xi);
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");//大班级
		unit = intent.getStringExtra("unit");//中班级
		//获取用户id
		hepler = new UserSql(LianXiActivity.this, "User.db", null, 1);
		database = hepler.getWritableDatabase();
		// moveToLast takes the last row this query returns; if there are no rows, userid stays
		// null.
		Cursor cursor = database.rawQuery("select * from Userid", null);
		if (cursor.moveToLast()) {// 移动游标
			userid = cursor.getString(cursor.getColumnIndex("ID"));
		}
		cursor.close();
		database.close();
		// init starts the download, which reads grade, unit and userid, so those must be set
		// before this call.
		init();
	}
	@Override
	protected void onDestroy() {
		// The flag is set before the queue is cleared, so a message the still-running download
		// posts after removeCallbacksAndMessages is still ignored.
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	private void init() {
		
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		// Created here, before the download thread starts, so MyRunble always has a list to append
		// to.
		list = new ArrayList<LianXi>();
		tv_daan = (TextView) findViewById(R.id.textview_chadaan);
		tv_daan.setOnClickListener(this);
		
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		img8 = (ImageView) findViewById(R.id.img8);
		img9 = (ImageView) findViewById(R.id.img9);
		img10 = (ImageView) findViewById(R.id.img10);
		img11 = (ImageView) findViewById(R.id.img11);
		
		// The download runs off the UI thread, and its result reaches the screen only through
		// handler.
		new Thread(new MyRunble()).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			
			finish();
			break;
		case R.id.textview_chadaan:
			// pageTotal is 0 until setUi runs, so clicks during a download, or after a failed one,
			// do nothing.
			if(pageTotal==0){
				break;
			}
			// Reached once page has moved one past the end. Example with 5 items: advancing from
			// item 5 makes page 6, the range check below fails and the screen stays as it is; the
			// next click hits this test and disables the button.
			if(list.size()+1==page){
				tv_daan.setClickable(false);
				
			}else{
				// Types 1 and 4 take two clicks per item. The first click sets flag to 2 and
				// redraws the same item with answers, without moving page or uploading progress.
				if(flag==1){
					//查看答案
					if(list.get(page-1).getTypes().equals("1")||list.get(page-1).getTypes().equals("4")){
						flag = 2;
						setFragment();
					}else{
					
						// Other types have no answer view, so they advance on the first click.
						page++;
						// This keeps the new index inside list; past the end, the previous
						// fragment stays on screen and no progress is sent.
						if ((page-1)<pageTotal) {
							
							setPer();
							setPage();
							setFragment();
						}
						
					}
					
				}else if(flag==2){
					//下一个
					flag = 1;
					// flag was set back to 1 just above, so the next item opens in answering mode.
					page++;
					if ((page-1)<pageTotal) {
						
						setPer();
						setPage();
						setFragment();
					}
				}
				
			}
			break;

		default:
			break;
		}
		
	}
	/**
	 * Replaces the content area with the fragment for list.get(page-1). It reads page and flag,
	 * and for types 1 and 4 it also sets tv_daan's label.
	 */
	private void setFragment(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// The download's handler also gets here, perhaps after the screen's state is saved.
		// types must be numeric. A number with no case leaves the current fragment in place and
		// the transaction is never committed.
		int typeValue = Integer.parseInt(list.get(page-1).getTypes());
		switch (typeValue) {
		case 1:
			// At flag 2 the lists from the answering pass are reused, so the answer view shows the
			// options in the same order.
			if(flag!=2){
				tv_daan.setText("查看答案");
				str_xuan = new String[6];
				list_xuan = new ArrayList<XuanZeTi>();
				// titles and select_val are split on line breaks, and line i of each belongs to
				// question i. Question lines beyond the last answer line are skipped.
				String []str_ti = list.get(page-1).getTitles().split("\\\n");//题目
				String []str_daan = list.get(page-1).getSelect_val().split("\\\n");//答案
				
				for (int i = 0; i < str_ti.length; i++) {//题目
					if(i<str_daan.length){//答案
						XuanZeTi xuan = new XuanZeTi();
						xuan.setTi(str_ti[i]);
						// Each answer line holds the correct option before the '|' and a second
						// option after it, and both parts must be present.
						String []str=str_daan[i].split("\\|");
						xuan.setRight(str[0]);//设置正确答案
						// x is 1 or 2 with equal odds. 1 puts the correct option second and 2
						// keeps it first; for example, "a|b" with x equal to 1 gives Da1=b and
						// Da2=a.
						int x = (int)(Math.random()*(2-1+1)+1);
						if(x==1){//随机打乱两个选项的顺序
							xuan.setDa1(str[1]);
							xuan.setDa2(str[0]);

						}else if(x==2){
							xuan.setDa1(str[0]);
							xuan.setDa2(str[1]);
						}
						list_xuan.add(xuan);
					}
				
				}
			}else{
				tv_daan.setText("继续");
			}

			ft.replace(R.id.linearlayout_fragment, new Lianxi_Fragment1(list_xuan,flag,str_xuan,grade,unit,type)).commitAllowingStateLoss();
			break;
		case 2://配对
			List<String> list_han = new ArrayList<String>();
			List<PeiDuiTi> list_copypei = new ArrayList<PeiDuiTi>();
			list_pei = new ArrayList<PeiDuiTi>();
			LianXi lianxi = list.get(page-1);
			String []str_x = lianxi.getTitles().split("\\\n");
			String []str_h = lianxi.getSelect_val().split("\\\n");
			// Pairs line i of select_val with line i of titles, stopping at the shorter of the
			// two.
			for (int i = 0; i < str_h.length; i++) {
				if(i<str_x.length){
					PeiDuiTi pei = new PeiDuiTi();
					pei.setHan(str_h[i]);
					pei.setXi(str_x[i]);
					list_pei.add(pei);
				}
				
				
			}
			// Each pick is drawn at random from a copy and then removed, so list_han is a shuffle
			// with no repeats while list_pei keeps the true pairing. Example: with 3 pairs, the
			// first draw picks from indices 0 to 2, the next from 0 to 1, and the last takes what
			// is left.
			list_copypei.addAll(list_pei);
			for (int i = 0; i < list_pei.size(); i++) {
				int x = (int)(Math.random()*list_copypei.size());
				list_han.add(list_copypei.get(x).getHan());
				list_copypei.remove(x);
			}
			ft.replace(R.id.linearlayout_fragment, new Lianxi_Fragment2(list_han,list_pei)).commitAllowingStateLoss();
			break;
		case 3:
			List<String> list_xuanxiang = new ArrayList<String>();
			List<String> list_copy = new ArrayList<String>();
			List<String> list_panxu = new ArrayList<String>();
			LianXi lian = list.get(page-1);
			// The first select_val line is the correct option. All lines, that one included, are
			// shuffled into list_panxu by the same draw-and-remove method.
			String []str_ti = lian.getSelect_val().split("\\\n");//答案
			final String right = str_ti[0];
			for (int i = 0; i < str_ti.length; i++) {
				
				list_xuanxiang.add(str_ti[i]);
				
			}
			list_copy.addAll(list_xuanxiang);
			for (int i = 0; i < list_xuanxiang.size(); i++) {
				int b = (int)(Math.random()*list_copy.size());
				list_panxu.add(list_copy.get(b));
				list_copy.remove(b);
			}
			ft.replace(R.id.linearlayout_fragment, new Lianxi_Fragment3(list_panxu,right,lian.getTitles())).commitAllowingStateLoss();
			break;
		case 4:		
			// list_da4 is replaced only at flag 1, so the instance Lianxi_Fragment4 gets while
			// answering is the same one it receives again at flag 2.
			if(flag==1){
				tv_daan.setText("查看答案");
				list_da4 = new ArrayList<String>();
			}else{
				tv_daan.setText("继续");
			}
			List<String> list_str = new ArrayList<String>();
			LianXi lian4=list.get(page-1);
			String []str_4 = lian4.getSelect_val().split("\\\n");//答案
			for (int i = 0; i < str_4.length; i++) {
				list_str.add(str_4[i]);
			}
			// For this type the correct answer comes from title_true rather than from the first
			// select_val line, and the fragment receives the raw select_val string.
			String right4=lian4.getTitle_true();
			String kuai = lian4.getAudio_src();
			String man = lian4.getAudio_src_man();
			ft.replace(R.id.linearlayout_fragment, new Lianxi_Fragment4(lian4.getSelect_val(),right4,kuai,man,list_da4,flag,grade,unit)).commitAllowingStateLoss();
			break;
		case 5:
			List<String> list_5 = new ArrayList<String>();
			List<String> list_copy5 = new ArrayList<String>();
			List<String> list_copy5_2 = new ArrayList<String>();
			LianXi lian5 = list.get(page-1);
			String kuai5 = lian5.getAudio_src();
			String man5 = lian5.getAudio_src_man();
			String []str_5 = lian5.getSelect_val().split("\\\n");
			for (int i = 0; i < str_5.length; i++) {
				list_5.add(str_5[i]);
			}
			// As in type 3, the first line is the correct one before shuffling. kuai5 and man5 are
			// the item's audio_src and audio_src_man.
			final String right5=str_5[0];
			
			list_copy5.addAll(list_5);
			for (int i = 0; i < list_5.size(); i++) {
				int b5 = (int)(Math.random()*list_copy5.size());
				list_copy5_2.add(list_copy5.get(b5));
				list_copy5.remove(b5);
			}
			
			ft.replace(R.id.linearlayout_fragment, new Lianxi_Fragment5(list_copy5_2,right5,kuai5,man5)).commitAllowingStateLoss();
			break;
		default:
			break;
		}
	}
	/**
	 * Uploads progress for the item just reached. The percentage is computed here on the UI
	 * thread, inside MyRunble1's constructor.
	 */
	private void setPer(){
		new Thread(new MyRunble1(page)).start();
	}
	/**
	 * Redraws the markers for pages 1 to 11. Any other page matches no case and leaves the markers
	 * as they were.
	 */
	private void setPage(){
		switch (page) {
		case 1:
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
		case 2:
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
		case 3:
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
		case 4:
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
		case 5:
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
		case 6:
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
		case 7:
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
		case 8:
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
		case 9:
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
			img10.setImageResource(R.drawable.xuexi_35);
			img11.setImageResource(R.drawable.xuexi_36);
			break;
		case 11:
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
	//判断记录进度
	private void setJingdu(){
		// grade and unit must parse as integers, or this throws. It keeps the highest percentage
		// per unit, where grade 1 covers units 1 to 10 and grade 2 covers units 11 to 20; any
		// other pair leaves per as computed. Example: a stored 66 with per at 33 turns per into
		// 66, so for these units the upload never reports less than the stored value, while per at
		// 100 over a stored 66 stores 100.
		switch (Integer.parseInt(grade)) {
		case 1:
			
			switch (Integer.parseInt(unit)) {
			case 1:
				if(MainApplication.A1_1_5<per){
					MainApplication.A1_1_5= per;
	
				}else{
					per=MainApplication.A1_1_5;
				}
				break;
			case 2:
				if(MainApplication.A1_2_5<per){
					MainApplication.A1_2_5= per;
	
				}else{
					per=MainApplication.A1_2_5;
				}
				break;
			case 3:
				if(MainApplication.A1_3_5<per){
					MainApplication.A1_3_5= per;
					
				}else{
					per=MainApplication.A1_3_5;
				}
				break;
			case 4:
				if(MainApplication.A1_4_5<per){
					MainApplication.A1_4_5= per;
	
				}else{
					per=MainApplication.A1_4_5;
				}
				break;
			case 5:
				if(MainApplication.A1_5_5<per){
					MainApplication.A1_5_5= per;
	
				}else{
					per=MainApplication.A1_5_5;
				}
				break;
			case 6:
				if(MainApplication.A1_6_5<per){
					MainApplication.A1_6_5= per;
	
				}else{
					per=MainApplication.A1_6_5;
				}
				break;
			case 7:
				if(MainApplication.A1_7_5<per){
					MainApplication.A1_7_5= per;
	
				}else{
					per=MainApplication.A1_7_5;
				}
				break;
			case 8:
				if(MainApplication.A1_8_5<per){
					MainApplication.A1_8_5= per;
	
				}else{
					per=MainApplication.A1_8_5;
				}
				break;
			case 9:
				if(MainApplication.A1_9_5<per){
					MainApplication.A1_9_5= per;
	
				}else{
					per=MainApplication.A1_9_5;
				}
				break;
			case 10:
				if(MainApplication.A1_10_5<per){
					MainApplication.A1_10_5= per;
	
				}else{
					per=MainApplication.A1_10_5;
				}
				break;

			default:
				break;
			}
			
			break;
		case 2:
			
			switch (Integer.parseInt(unit)) {
			case 11:
				if(MainApplication.A2_11_5<per){
					MainApplication.A2_11_5= per;
	
				}else{
					per=MainApplication.A2_11_5;
				}
				break;
			case 12:
				if(MainApplication.A2_12_5<per){
					MainApplication.A2_12_5= per;
	
				}else{
					per=MainApplication.A2_12_5;
				}
				break;
			case 13:
				if(MainApplication.A2_13_5<per){
					MainApplication.A2_13_5= per;
					
				}else{
					per=MainApplication.A2_13_5;
				}
				break;
			case 14:
				if(MainApplication.A2_14_5<per){
					MainApplication.A2_14_5= per;
	
				}else{
					per=MainApplication.A2_14_5;
				}
				break;
			case 15:
				if(MainApplication.A2_15_5<per){
					MainApplication.A2_15_5 = per;
	
				}else{
					per=MainApplication.A2_15_5;
				}
				break;
			case 16:
				if(MainApplication.A2_16_5<per){
					MainApplication.A2_16_5= per;
	
				}else{
					per=MainApplication.A2_16_5;
				}
				break;
			case 17:
				if(MainApplication.A2_17_5<per){
					MainApplication.A2_17_5= per;
	
				}else{
					per=MainApplication.A2_17_5;
				}
				break;
			case 18:
				if(MainApplication.A2_18_5<per){
					MainApplication.A2_18_5= per;
	
				}else{
					per=MainApplication.A2_18_5;
				}
				break;
			case 19:
				if(MainApplication.A2_19_5<per){
					MainApplication.A2_19_5= per;
	
				}else{
					per=MainApplication.A2_19_5;
				}
				break;
			case 20:
				if(MainApplication.A2_20_5<per){
					MainApplication.A2_20_5= per;
	
				}else{
					per=MainApplication.A2_20_5;
				}
				break;

			default:
				break;
			}
			
			break;
		default:
			break;
		}
	}
	/**
	 * 上传学习进度
	 *
	 */
	public class MyRunble1 implements Runnable {
		/**
		 * The 1-based number of the item being reported.
		 */
		private int position;
		/**
		 * Runs on the caller's thread, so per and the MainApplication values are updated before
		 * the thread starts. Callers only build this after setUi, so list.size() is never 0 here.
		 */
		public MyRunble1(int position) {
			this.position = position;
			// The last item is set to 100 directly. Example with 3 items: positions 1 and 2 give
			// 33 and 66 by integer division, and position 3 gives 100.
			if(this.position==list.size()){
			
				per = 100;
			}else{
				
				per = (this.position * 100 / list.size());
			}
			// This may replace per with a higher value already stored for the unit, and the logs
			// below print the raw figure, not that result.
			setJingdu();
			Log.v("TAG", "百分比  数字----》" + this.position * 100 / list.size());
			Log.v("TAG", "百分比 分数----》" + this.position * 100 / list.size()+"%");

		}

		@Override
		public void run() {
			// Reads the per field when the thread runs and sends it both as a number and as a
			// percent string, with types fixed at 5. Only a 200 reply is read and logged; errors
			// are printed and dropped.
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act", "add_xuexi_per"));
			params.add(new BasicNameValuePair("member_id",userid));
			params.add(new BasicNameValuePair("big_class_id", grade));
			params.add(new BasicNameValuePair("middle_class_id",unit));
			params.add(new BasicNameValuePair("types","5"));
			params.add(new BasicNameValuePair("per", per + ""));
			params.add(new BasicNameValuePair("pet_num", per+"%"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(httpResponse.getEntity());
					Log.v("TAG", "result--进度结果-->" + result);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Shuts the client's connections down whether the request succeeded or threw.
				httpClient.getConnectionManager().shutdown();
			}
			
		}
	
		
	};
	/**
	 * 联网获取练习题目
	 * 
	 * 
	 */
	public class MyRunble implements Runnable {
		

		/**
		 * Fetches every item for grade and unit in one request with act get_ceshi.
		 */
		@Override
		public void run() {
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act", "get_ceshi"));
			params.add(new BasicNameValuePair("big_class", grade));
			params.add(new BasicNameValuePair("middle_class", unit));
			
			HttpClient httpClient = new DefaultHttpClient();
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(httpResponse.getEntity());
					JSONObject jsonObject = new JSONObject(result);
					// errCode is read before data; if the data array is missing, a JSONException
					// ends the task and no message is sent.
					int errcode=jsonObject.getInt("errCode");
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						LianXi lianxi = new LianXi();
						JSONObject jsonObject2 = jsonArray.getJSONObject(i);
						// types decides which extra keys are read: 4 reads both audio sources and
						// title_true, 5 reads only the audio sources, and 1 to 3 read titles. Any
						// absent key throws, stops the loop and skips the message, so items
						// already added stay unused.
						String types = jsonObject2.getString("types");
						lianxi.setTypes(types);
						if(types.equals("4")){
							lianxi.setAudio_src(jsonObject2.getString("audio_src"));
							lianxi.setAudio_src_man(jsonObject2.getString("audio_src_man"));
							lianxi.setTitle_true(jsonObject2.getString("title_true"));
						}
						if(types.equals("5")){
							lianxi.setAudio_src(jsonObject2.getString("audio_src"));
							lianxi.setAudio_src_man(jsonObject2.getString("audio_src_man"));
						}
						if(types.equals("1")|types.equals("2")|types.equals("3")){
							lianxi.setTitles(jsonObject2.getString("titles"));
						}
						lianxi.setId(jsonObject2.getString("id"));
						lianxi.setUserid(jsonObject2.getString("userid"));
						lianxi.setTitle(jsonObject2.getString("title"));
						lianxi.setSortid(jsonObject2.getString("sortid"));
						lianxi.setTitle_style(jsonObject2.getString("title_style"));
						lianxi.setThumb(jsonObject2.getString("thumb"));
						lianxi.setAddtime(jsonObject2.getString("addtime"));
						lianxi.setIsshow(jsonObject2.getString("isshow"));
						lianxi.setBig_class(jsonObject2.getString("big_class"));
						lianxi.setMiddle_class(jsonObject2.getString("middle_class"));
						lianxi.setSelect_val(jsonObject2.getString("select_val"));
						lianxi.setBig_class_id(jsonObject2.getString("big_class_id"));
						lianxi.setMiddle_class_id(jsonObject2.getString("middle_class_id"));
						// Items are appended on this worker thread; the UI thread touches list
						// only after the message below.
						list.add(lianxi);
						
					}
					Log.v("TAG", "list.size()=======>"+list.size());
					// Sent only after the loop finishes, so the handler always sees the complete
					// list.
					Message msg = Message.obtain();
					msg.what = errcode;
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
				httpClient.getConnectionManager().shutdown();
			}
			
		}
	
		
	};
	
	
}
