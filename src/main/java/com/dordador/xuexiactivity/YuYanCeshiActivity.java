/*
 * Runs a paged language test. A background thread posts the grade from the launching intent to a
 * JSON endpoint, and the handler, on the main thread, turns the returned questions into one
 * question page each plus a final result page. onClick and setFragment share the page counter,
 * pagetotal, the expected answers in list1, the answer array str_daan and the running score
 * chengji. Each click on the answer button scores the page being left, moves page forward, and
 * swaps the fragment and the page indicator; a click past the result page opens the dialer. setUi
 * must run before clicks do anything, since pagetotal stays 0 until then.
 */
package com.dordador.xuexiactivity;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.bean.YuYanceshi;
import com.dordador.fragment.YuYanceFragment;
import com.dordador.fragment.YuYanceFragment2;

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

/**
 * 语言测试页
 */
public class YuYanCeshiActivity extends FragmentActivity implements View.OnClickListener 
{
	//线性布局--顶部返回键
	private LinearLayout linear_top;
	//查答案
	private TextView tv_daan;
	//页码指示图片
	private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11;
	//接口地址--》
	private String url ="http://api.example/admin_1/json.php";
	//记录页面的
	private int page = 1;
	//总页数
	private int pagetotal;
	//成绩
	private int chengji=0;
	//交给题目页填写的答案---数组
	private String[] str_daan;
	//当前题目的select_val----集合
	private List<String> list1 = new ArrayList<String>();
	//模型类的集合
	private List<YuYanceshi> list;
	/**
	 * Sent as big_class in the request. It is read from the "grade" extra in onCreate before the
	 * download thread starts, and it is null when the intent has no such extra.
	 */
	private String grade;
	/**
	 * Set in onDestroy so that a message the download thread sends after the screen is gone is
	 * dropped, instead of touching views or finishing again.
	 */
	private boolean destroyed;
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * its messages run where views may be touched.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// removeCallbacksAndMessages clears only messages already queued; this check covers
			// ones the still-running thread sends later.
			if (destroyed)
			{
				return;
			}
			// Code 0 comes straight from errCode 0, the only case in which MyRunble has just
			// filled list.
			if (msg.what == 0)
			{
				setUi();
			}
			else if(msg.what==1)
			{
				// Reached for errCode 1 as well as for the failure paths in MyRunble; finish
				// closes the screen before any page is built.
				Toast.makeText(YuYanCeshiActivity.this, "暂无内容", Toast.LENGTH_SHORT).show();
				finish();
			}
		};
		
	};
	
	/**
	 * 顶部显示
	 */
	private void setUi()
	{
		// Gives one page per question plus one result page. For example, 4 questions give
		// pagetotal 5, so img1 to img5 show and the rest are gone. With an empty list pagetotal is
		// 1, and the first page shown is the result page with score 0.
		pagetotal = list.size()+1;
		switch (list.size()+1) 
		{
		case 1:
			img1.setVisibility(View.VISIBLE);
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
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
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
			img1.setVisibility(View.VISIBLE);
			img2.setVisibility(View.VISIBLE);
			img3.setVisibility(View.VISIBLE);
			img4.setVisibility(View.GONE);
			img5.setVisibility(View.GONE);
			img6.setVisibility(View.GONE);
			img7.setVisibility(View.GONE);
			img8.setVisibility(View.GONE);
			img9.setVisibility(View.GONE);
			img10.setVisibility(View.GONE);
			img11.setVisibility(View.GONE);
			break;
		
		default:
			// The general form of the three cases above: the first pagetotal images show and the
			// rest hide. From 11 pages up all eleven show, as there are only eleven indicators.
			ImageView[] imgs = {img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11};
			for (int i = 0; i < imgs.length; i++)
			{
				imgs[i].setVisibility(i < pagetotal ? View.VISIBLE : View.GONE);
			}
			break;
		}
		// page is still 1 here, so this shows the first question, or the result page when the list
		// is empty.
		setFragment();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置无title
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yu_yan_ceshi);
		//拿出grade
		grade = getIntent().getStringExtra("grade");
		// init starts the download, so the content view must already be set and grade already
		// read.
		init();
	}

	@Override
	protected void onDestroy() {
		// The flag is set before the queue is cleared, so any message handled afterwards is
		// ignored.
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void init()
	{
		//顶部的线性布局
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		// Both clickable views share this activity as listener; onClick tells them apart by view
		// id.
		linear_top.setOnClickListener(this);
		//拿出页码指示图片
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
		//拿出textview
		tv_daan = (TextView) findViewById(R.id.textview_chadaan);
		tv_daan.setOnClickListener(this);
		
		// Network work stays off the main thread, and results come back only through handler.
		new Thread(new MyRunble()).start();
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		//顶部返回键--关闭
		case R.id.linear_top:
			finish();
			break;
		//查答案的点击事件
		case R.id.textview_chadaan:
			// pagetotal is 0 until setUi runs, so clicks before the data arrives are ignored and
			// page does not move.
			if(pagetotal==0)
			{
				break;
			}
			//计算对的答案
			page += 1;
			// The page just left is scored first, the last question page included. Reaching
			// pagetotal swaps in the result page and relabels the button. One more click
			// (pagetotal+1) opens the dialer.
			if(page<=pagetotal)
			{
				// Compares the expected values of the page just left with the answers in the same
				// array object handed to that page's fragment, index by index, stopping at the
				// shorter of the two. str_daan has five slots, so at most five answers per page
				// count. Example: list1 A, B, C and str_daan A, 0, C, 0, 0 match at 0 and 2,
				// adding 2 to chengji.
				for (int i = 0; i <  list1.size()&&i < str_daan.length; i++)
				{
					String s = list1.get(i).trim();
					// Both sides are trimmed, so leading or trailing whitespace left by the line
					// split does not spoil a match.
					String s2 = str_daan[i].trim();
					// An untouched slot still holds "0", so it matches only when the expected
					// value is also "0".
					if(s.equals(s2))
					{
						chengji+=1;
					}
					Log.v("TAG", "list["+i+"]"+"=---->"+list1.get(i));
					Log.v("TAG", "str["+i+"]"+"---->"+str_daan[i]);
				}
				Log.v("TAG", "我的成绩为---》"+chengji);
			}
			if(page==pagetotal)
			{
				tv_daan.setText("联系我们");
				setPage();
				setFragment();
			}
			else if(page==pagetotal+1)
			{
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				Uri uri = Uri.parse("tel:4000000000");
				Intent it = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(it);
			}
			else if(page<pagetotal)
			{
				setPage();
				setFragment();
			}
			// Clicks after the dialer has opened keep raising page but match no branch, so nothing
			// further happens.
			break;
			default:
				break;
		}
		
	}
	
	
	private void setFragment()
	{
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// The download's handler also gets here, perhaps after the screen's state is saved.
		// A page equal to pagetotal is the result page. Any other page is used as a question
		// index, so page must lie between 1 and list.size() here or list.get throws.
		if(page!=pagetotal)
		{
			// A fresh array for each question page, so answers from the previous page are not
			// carried over; each slot starts as "0".
			str_daan = new String[]{"0","0","0","0","0"};
			//得到对象
			YuYanceshi yuce= list.get(page-1);
			//得到select_val
			String select_val = yuce.getSelect_val();
			// The pattern is an escaped line feed, so select_val and titles are split on line
			// breaks. Scoring later pairs line i of select_val with str_daan[i].
			String[] st_select  = select_val.split("\\\n");
			//得到titles
			String titles = yuce.getTitles();
			String[] st_titles = titles.split("\\\n");
			//得到上面的title
			String title_all = yuce.getTitle_all();
			//select_val的集合
			list1= new ArrayList<String>();
			//问题集合
			List<String> list2 = new ArrayList<String>();
			// list1 was just replaced rather than appended to, so onClick scores only the page
			// currently shown.
			for (int i = 0; i < st_select.length; i++)
			{
				Log.v("TAG", "打印list1----》"+i+"---->"+st_select[i]);
				list1.add(st_select[i]);
			}
			for (int i = 0; i < st_titles.length; i++) 
			{
				list2.add(st_titles[i]);
			}
			
			
			
			// Replacing the single container keeps one page fragment at a time. The str_daan
			// passed here is the array onClick reads on the next click.
			ft.replace(R.id.linearlayout_fragment, new YuYanceFragment(title_all,list2,str_daan)).commitAllowingStateLoss();
		}
		else
		{
			// The result page gets chengji as it stands; every question page has been scored
			// before page reaches pagetotal.
			ft.replace(R.id.linearlayout_fragment, new YuYanceFragment2(chengji)).commitAllowingStateLoss();
		}
		
	}
	
	private void setPage()
	{
		// Marks the indicator for the current page with xuexi_35 and every other indicator with
		// xuexi_36. Pages above 11 match no case and leave the images unchanged.
		switch (page)
		{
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
	
	
	/**
	 * Posts act=get_yuyan with big_class set to the grade extra, then parses the data array into
	 * list, one YuYanceshi per question page. Every listed field is read with getString, so a
	 * missing key throws JSONException and code 1 is sent.
	 */
	public class MyRunble implements Runnable
	{
		/**
		 * Runs on the thread started in init; it touches no views and reports only through handler
		 * messages.
		 */
		@Override
		public void run() {
			//设置
			HttpPost hp = new HttpPost(url);
			//表单数据的集合
			List<NameValuePair> list_l = new ArrayList<NameValuePair>();
			list_l.add(new BasicNameValuePair("act", "get_yuyan"));
			list_l.add(new BasicNameValuePair("big_class", grade));
			Log.v("TAG", "词汇---big_class---》"+grade);
			Log.v("TAG", "词汇---type---》"+1);
			DefaultHttpClient client = new DefaultHttpClient();
			try 
			{
				// The form body is encoded as UTF-8, so non-ASCII grade values are sent intact.
				hp.setEntity(new UrlEncodedFormEntity(list_l,"UTF-8"));
				//执行
				HttpResponse response = client.execute(hp);
				//状态吗
				if(response.getStatusLine().getStatusCode()==200)
				{
					//返回的结果
					String result = EntityUtils.toString(response.getEntity());
					Log.v("TAG", "词汇----》"+result);
					JSONObject jo = new JSONObject(result);
					// getInt throws JSONException if errCode is missing, which ends in code 1.
					int errcode = jo.getInt("errCode");
					if(errcode==0)
					{
						JSONArray ja = jo.getJSONArray("data");
						// list is replaced only on errCode 0. For any other code it keeps its old
						// value, null on the first run, and setUi, the path that reads it, is
						// reached only for code 0.
						list = new ArrayList<YuYanceshi>();
						for (int i = 0; i < ja.length(); i++)
						{
							YuYanceshi ci= new YuYanceshi();
							JSONObject job = ja.getJSONObject(i);
							///封装数据
							ci.setId(job.getString("id"));
							ci.setUserid(job.getString("userid"));
							ci.setSortid(job.getString("sortid"));
							ci.setTitle(job.getString("title"));
							ci.setTitle_style(job.getString("title_style"));
							ci.setThumb(job.getString("thumb"));
							ci.setAddtime(job.getString("addtime"));
							ci.setIsshow(job.getString("isshow"));
							ci.setBig_class(job.getString("big_class"));
							ci.setSelect_val(job.getString("select_val"));
							ci.setTypes(job.getString("types"));
							ci.setTitles(job.getString("titles"));
							ci.setTitle_all(job.getString("title_all"));
							ci.setBig_class_id(job.getString("big_class_id"));
							// Order follows the data array, which fixes the page order: element i
							// becomes question page i+1.
							list.add(ci);
						}
					}
					Message msg = Message.obtain();
					// The errCode value becomes the message code. The handler acts only on 0
					// (build the pages) and 1 (close with a toast), and ignores any other code. A
					// non-200 status or an exception sends code 1, so the screen then closes with
					// a toast.
					msg.what = errcode;
					handler.sendMessage(msg);
				}
				else
				{
					handler.sendEmptyMessage(1);
				}
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} catch (ClientProtocolException e) 
			{
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} catch (IOException e) 
			{
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} finally
			{
				// Placed in finally so the client's connections are released on success, on a
				// non-200 status and on every caught exception alike.
				client.getConnectionManager().shutdown();
			}
			
		}
		
	}
	
}
