/*
 * Shows a login screen that pre-fills the last saved name and password from the local SQLite table
 * Userid, and on tap posts the entered credentials as a form to a JSON endpoint on a background
 * thread. The worker thread parses errCode, and on zero keeps rand_code, id and the "xuexi"
 * progress entries, then posts errCode to a main-thread handler. On zero the handler marks the app
 * logged in and calls getCode. getCode saves a Userid row, copies each progress entry's per value
 * into a static MainApplication field chosen by big class, middle class and type, and finishes the
 * activity. Any other result shows a toast, and the remaining taps open the home, register and
 * forgot-password screens.
 */
package com.dordador.dengluActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.activity.ShouActivity;
import com.dordador.basis.MainApplication;
import com.dordador.bean.JingDu;
import com.dordador.bean.User;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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

public class DengluActivity extends Activity implements View.OnClickListener {

	/**
	 * MyRunble posts to this address with act=sub_login plus the entered username and password.
	 */
	private String url = "https://login.example/admin_1/json.php";

	private LinearLayout linear_top;
	private RelativeLayout relativeLayout_yonghu;
	private RelativeLayout relativeLayout_mima;

	private TextView tv_deng;
	private TextView tv_zhu;
	private TextView tv_wang;

	private User user;

	private EditText ed_yonghuming;
	private EditText ed_mima;

	/**
	 * Set from the edit texts on each login tap before the worker thread starts, then read by
	 * MyRunble for the request and by getCode for the saved row.
	 */
	private String username = null;
	private String password = null;
	/**
	 * Opened in init and closed in onDestroy; getCode asks the helper for the database again
	 * rather than relying on this field staying open.
	 */
	private UserSql helper;
	private SQLiteDatabase database;

	// 随机的Code
	private String rand_code = null;
	// id
	private String ID;
	// 进度条数据
	private List<JingDu> list_j;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, because requesting a window feature after the content
		// is set throws.
		setContentView(R.layout.activity_denglu);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database is closed before the helper that opened it.
		database.close();
		helper.close();
	}

	// 发送登陆失败信息
	private void sendFailure() {
		// what is -1 and obj carries the text, so handleMessage takes its non-null obj branch and
		// shows this text as a long toast. Used for a non-200 status and for every caught
		// exception.
		Message message = Message.obtain();
		message.what = -1;
		message.obj = "登陆失败  请检查网络连接";
		handler.sendMessage(message);
	}

	// 初始化控件
	@SuppressWarnings("deprecation")
	private void init() {
		// 记录用户登录状态的数据库
		helper = new UserSql(this, "User.db", null, 1);
		// UserSql opens or creates User.db at version 1; this handle is used for the pre-fill
		// query below.
		database = helper.getWritableDatabase();

		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		linear_top.setOnClickListener(this);
		relativeLayout_yonghu = (RelativeLayout) findViewById(R.id.relativelayout_yonghuming);
		relativeLayout_mima = (RelativeLayout) findViewById(R.id.relativelayout_mima);

		tv_deng = (TextView) findViewById(R.id.textview_denglu);
		tv_zhu = (TextView) findViewById(R.id.textview_zhuce);
		tv_wang = (TextView) findViewById(R.id.textview_wojimima);
		tv_wang.setOnClickListener(this);

		ed_yonghuming = (EditText) findViewById(R.id.edittext_yonghuming);
		ed_mima = (EditText) findViewById(R.id.edittext_mima);

		// 分辨率
		int screemwidth = getWindowManager().getDefaultDisplay().getWidth();
		// 用户名和密码
		ViewGroup.LayoutParams lp = relativeLayout_yonghu.getLayoutParams();
		// The same LayoutParams object is applied to both input rows, so both get two thirds of
		// the screen width, e.g. 1080 px wide gives 720 px each.
		lp.width = (screemwidth * 2) / 3;
		relativeLayout_yonghu.setLayoutParams(lp);
		relativeLayout_mima.setLayoutParams(lp);
		// 登陆和注册
		ViewGroup.LayoutParams lp1 = tv_deng.getLayoutParams();
		// One LayoutParams taken from the login text is shared by all three texts, so each becomes
		// half the screen width, e.g. 540 px on a 1080 px screen.
		lp1.width = screemwidth / 2;
		tv_deng.setLayoutParams(lp1);
		tv_zhu.setLayoutParams(lp1);
		tv_wang.setLayoutParams(lp1);

		// 登陆和注册监听
		tv_deng.setOnClickListener(this);
		tv_zhu.setOnClickListener(this);

		// 从数据库读取用户名和密码
		Cursor cursor = database.rawQuery("select * from Userid", null);
		// moveToLast takes the final row the query returns, so the newest saved login fills the
		// fields; on an empty table both fields stay blank.
		if (cursor.moveToLast()) {
			String rand_code1 = cursor.getString(cursor
					.getColumnIndex("name"));
			ed_yonghuming.setText(rand_code1);
			ed_mima.setText(cursor.getString(cursor
					.getColumnIndex("password")));
		}
		cursor.close();
		// 从注册界面获取用户登录信息
		user = (User) getIntent().getSerializableExtra("user");

		//用户名键盘监听
		ed_yonghuming.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
				// 0 is EditorInfo.IME_ACTION_UNSPECIFIED, the same test the password listener
				// makes, so either field hides the keyboard on that action. Only an Enter key
				// event is consumed; a null event returns false.
				if(arg1 == 0){
					DengluActivity.this
							.hintKbTwo2();
				}
				// 回车键时消费事件
				return arg2 != null && arg2.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});

		//密码键盘监听
		ed_mima.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
					DengluActivity.this
					.hintKbTwo();
				}
				// 回车键时消费事件
				return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});

	}
	
	/**
	 * Hides the soft keyboard for the focused view's window; does nothing when the input method is
	 * inactive, no view has focus or the view has no window token.
	 */
	private void hintKbTwo() {  
		  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		  if(imm.isActive()&&getCurrentFocus()!=null){  
		   if (getCurrentFocus().getWindowToken()!=null) {  
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		   }  
		  } 
		 } 
	
	/**
	 * Same body as hintKbTwo; used by the username field's listener.
	 */
	private void hintKbTwo2() {  
		  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		  if(imm.isActive()&&getCurrentFocus()!=null){  
		   if (getCurrentFocus().getWindowToken()!=null) {  
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		   }  
		  } 
		 } 
	

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; every listener set in init points here.
		switch (v.getId()) {
		case R.id.linear_top:
			// Opens the home screen without finishing this one.
			Intent intent0 = new Intent(DengluActivity.this, ShouActivity.class);
			startActivity(intent0);
			break;
		case R.id.textview_denglu:

			username = ed_yonghuming.getText().toString();
			password = ed_mima.getText().toString();

			// Username is checked first, so only one prompt appears: with both fields empty only
			// the username prompt shows.
			if (username.equals("")) {
				dialog("x请输入用户名");
			} else if (password.equals("")) {
				dialog("x请输入登陆密码");
			} else {
				// The request runs off the main thread; each tap that passes the checks starts a
				// new thread.
				new Thread(new MyRunble()).start();
			}

			break;
		case R.id.textview_zhuce:
			// Opens the register screen.
			Intent intent = new Intent(DengluActivity.this, ZhuceActivity.class);
			startActivity(intent);
			break;
		case R.id.textview_wojimima:
			// Opens the forgot-password screen.
			Intent intent1 = new Intent(DengluActivity.this,WangJiMiMaActivity.class);
			startActivity(intent1);
			break;

		}

	}
	
	/**
	 * Shows the given text in the toast_view layout inside an AlertDialog, which timer1 closes
	 * after one second.
	 */
	public void dialog(String string) {
		AlertDialog.Builder builder = new AlertDialog.Builder(DengluActivity.this);
		LayoutInflater inflater = LayoutInflater.from(DengluActivity.this);
		View view = inflater.inflate(R.layout.toast_view, null);
		TextView tv = (TextView) view.findViewById(R.id.textview_toast);
		tv.setText(string);
		builder.setView(view);
		final Dialog dialog = builder.create();  
		dialog.show();
		timer1(dialog);
	}
	
	/**
	 * The Timer runs its task on its own thread after 1000 ms, cancels the dialog and then cancels
	 * itself so that thread can end.
	 */
	public static void timer1(final Dialog dialog) {
		final Timer timer = new Timer();  
		   timer.schedule(new TimerTask() {  
		       @Override  
		       public void run() {  
			dialog.cancel();
			timer.cancel();
		        
		       }  
		   }, 1000);    
	}

	// handler 处理信息
	private Handler handler = new Handler() {
		// The handler is created during construction on the main thread, so this runs there. what
		// 0 is success. sendFailure messages carry obj text. A non-zero server errCode arrives
		// with obj null, so e.g. errCode 1 shows the wrong-credentials toast.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				// 登陆成功
				MainApplication.setDenglu(true);
				getCode();

			} else if (msg.obj != null) {
				Toast.makeText(DengluActivity.this, (String) msg.obj,
						Toast.LENGTH_LONG).show();
			} else {
				// 登陆错误
				Toast.makeText(DengluActivity.this, "用户名或密码错误  请输入正确的用户名和密码",
						Toast.LENGTH_LONG).show();
			}
		};
	};

	/**
	 * 得到接口中的Code（根据情况 可以为空）
	 */
	public void getCode() {
		// 登陆结果可能在界面关闭后才到
		database = helper.getWritableDatabase();
		// A user passed in by the register screen supplies the saved fields; otherwise the typed
		// username and password are saved. Either row also stores the rand_code and ID taken from
		// the login response.
		if (user != null) {
			ContentValues values = new ContentValues();
			values.put("name", user.getName1());
			values.put("name2", user.getName2());
			values.put("password", user.getMima1());
			values.put("tel", user.getPhone());
			values.put("rand_code", rand_code);
			values.put("ID", ID);
			database.insert("Userid", "tel", values);
		} else {
			ContentValues values = new ContentValues();
			values.put("name", username);
			values.put("password", password);
			values.put("rand_code", rand_code);
			values.put("ID", ID);
			database.insert("Userid", "username", values);
		}

		Cursor cursor1 = database.rawQuery("select * from Userid", null);
		if (cursor1.moveToLast()) {
			String rand_code1 = cursor1.getString(cursor1
					.getColumnIndex("rand_code"));
			cursor1.moveToNext();
		}
		cursor1.close();


		// 进度条
		for (int i = 0; i < list_j.size(); i++) {
			JingDu jingdu = list_j.get(i);
			int big_class = jingdu.getBig_class_id();
			int middle_class = jingdu.getMiddle_class_id();
			int types = jingdu.getTypes();
			// 大类的判断语句
			switch (big_class) {
			// 第一个大类
			case 1:
				switch (middle_class) {
				case 1:
					// 在这里加模块类型
					switch (types) {
					case 1:
						MainApplication.A1_1_1=jingdu.getPer();
						break;
					case 2:
						MainApplication.A1_1_2=jingdu.getPer();
						break;
					case 4:
						MainApplication.A1_1_4=jingdu.getPer();
						break;
					case 5:
						MainApplication.A1_1_5=jingdu.getPer();
						break;
					default:
						break;
					}
					break;
				case 2:
					switch (types) {
					case 1:
						MainApplication.A1_2_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_2_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_2_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_2_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 3:

					switch (types) {
					case 1:
						MainApplication.A1_3_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_3_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_3_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_3_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 4:

					switch (types) {
					case 1:
						MainApplication.A1_4_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_4_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_4_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_4_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 5:

					switch (types) {
					case 1:
						MainApplication.A1_5_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_5_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_5_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_5_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 6:

					switch (types) {
					case 1:
						MainApplication.A1_6_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_6_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_6_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_6_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 7:

					switch (types) {
					case 1:
						MainApplication.A1_7_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_7_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_7_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_7_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 8:

					switch (types) {
					case 1:
						MainApplication.A1_8_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_8_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_8_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_8_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 9:

					switch (types) {
					case 1:
						MainApplication.A1_9_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_9_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_9_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_9_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 10:

					switch (types) {
					case 1:
						MainApplication.A1_10_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A1_10_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A1_10_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A1_10_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				}
				break;
			// 第二个大类
			case 2:
				switch (middle_class) {
				case 11:

					switch (types) {
					case 1:
						MainApplication.A2_11_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_11_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_11_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_11_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 12:

					switch (types) {
					case 1:
						MainApplication.A2_12_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_12_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_12_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_12_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 13:

					switch (types) {
					case 1:
						MainApplication.A2_13_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_13_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_13_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_13_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 14:

					switch (types) {
					case 1:
						MainApplication.A2_14_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_14_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_14_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_14_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 15:

					switch (types) {
					case 1:
						MainApplication.A2_15_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_15_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_15_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_15_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 16:

					switch (types) {
					case 1:
						MainApplication.A2_16_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_16_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_16_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_16_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 17:

					switch (types) {
					case 1:
						MainApplication.A2_17_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_17_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_17_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_17_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 18:

					switch (types) {
					case 1:
						MainApplication.A2_18_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_18_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_18_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_18_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 19:

					switch (types) {
					case 1:
						MainApplication.A2_19_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_19_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_19_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_19_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				case 20:

					switch (types) {
					case 1:
						MainApplication.A2_20_1=jingdu.getPer();
					break;
				case 2:
					MainApplication.A2_20_2=jingdu.getPer();
				break;
			case 4:
				MainApplication.A2_20_4=jingdu.getPer();
			break;
		case 5:
			MainApplication.A2_20_5=jingdu.getPer();
		break;
					default:
						break;
					}
					break;
				}
				break;
			
		

			}
		}

		// Closes the login screen only after the row is saved and every value is copied; onDestroy
		// then closes the database and helper.
		finish();
	}

	/**
	 * 
	 * 登陆
	 * 
	 */
	public class MyRunble implements Runnable {

		/**
		 * Builds a form POST, sends it and turns the result into a single handler message. Parsed
		 * data is left in rand_code, ID and list_j for getCode to use.
		 */
		@Override
		public void run() {

			// 创建连接用的对象
			HttpPost httpPost = new HttpPost(url);
			// 封装传递参数
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 键值对
			params.add(new BasicNameValuePair("act", "sub_login"));
			params.add(new BasicNameValuePair("username", username));
			params.add(new BasicNameValuePair("password", password));

			// 创建客户端对象
			HttpClient client = new DefaultHttpClient();
			try {
				// Encodes the form as UTF-8 so non-ASCII usernames and passwords reach the server
				// intact.
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				// 执行请求
				HttpResponse httpResponse = client.execute(httpPost);
				// 判断请求是否成功
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					// 先得到json数据
					String string = EntityUtils.toString(httpResponse.getEntity());
					JSONObject object = new JSONObject(string);
					// 等到固定的元素
					int errCode = Integer.parseInt(object.getString("errCode"));

					// Only a zero errCode reads data; any other code skips straight to sending the
					// message.
					if (errCode == 0) {
						// 得到data的json数据
						JSONObject json1 = object.getJSONObject("data");
						rand_code = json1.getString("rand_code");
						ID = json1.getString("id");
						// 进度条

						JSONArray mJson = json1.getJSONArray("xuexi");

						// Entries are appended to the list MainApplication returns; the list is
						// not cleared here, so getCode walks every entry it holds.
						list_j = MainApplication.getList_j();
						for (int i = 0; i < mJson.length(); i++) {
							JingDu li = new JingDu();
							JSONObject mJSON = mJson.getJSONObject(i);
							li.setId(mJSON.getString("id"));
							li.setUserid(mJSON.getString("userid"));
							li.setSortid(mJSON.getString("sortid"));
							li.setTitle(mJSON.getString("title"));
							li.setTitle_style(mJSON.getString("title_style"));
							li.setThumb(mJSON.getString("thumb"));
							li.setAddtime(mJSON.getString("addtime"));
							li.setIsshow(mJSON.getString("isshow"));
							li.setMember_id(mJSON.getString("member_id"));
							// big_class_id, middle_class_id, types and per are read as ints
							// because getCode switches on the first three and stores per.
							li.setBig_class_id(mJSON.getInt("big_class_id"));
							li.setMiddle_class_id(mJSON
									.getInt("middle_class_id"));
							li.setTypes(mJSON.getInt("types"));
							li.setPer(mJSON.getInt("per"));
							li.setPer_num(mJSON.getString("per_num"));
							list_j.add(li);
						}
					}

					// 发送结果
					Message message = Message.obtain();
					// obj is left unset, so a non-zero code shows the wrong-credentials toast
					// instead of the network message.
					message.what = errCode;
					handler.sendMessage(message);
				} else {
					// A non-200 status is reported the same way as a network error.
					sendFailure();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				sendFailure();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				sendFailure();
			} catch (IOException e) {
				e.printStackTrace();
				sendFailure();
			} catch (JSONException e) {
				e.printStackTrace();
				sendFailure();
			} finally {
				// Runs on every path, success or exception, and shuts down the client's connection
				// manager.
				client.getConnectionManager().shutdown();
			}
		}

	}

}
