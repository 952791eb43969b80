/*
 * Registration screen, plus the shared helpers the other login screens call. post sends a form to
 * URL on a worker thread and delivers the parsed answer to a Handler; sendCode requests an SMS
 * code and runs the button countdown; dialog shows a short message. onClick validates the fields
 * in order and only then posts sub_reg, and handler reacts to its answer.
 */
package com.dordador.dengluActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 注册: user name, nickname, password twice, phone with its SMS code (act=get_VerCode), email and
 * inviter, sent with act=sub_reg. On success the login screen opens with the new account as the
 * Serializable extra "user".
 */
public class ZhuceActivity extends Activity implements View.OnClickListener {

	/**
	 * Every request made through post goes to this endpoint, so each screen using these helpers
	 * talks to the same server script.
	 */
	static final String URL = "https://api.example/admin_1/json.php";

	private EditText ed_name, ed_name2, ed_mima1, ed_mima2, ed_tel, ed_yanma, ed_email, ed_yaoqingren;
	private TextView tv_yan;
	/**
	 * Built on each submit tap and kept so that handler can pass the same object on success; a
	 * later tap replaces it.
	 */
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhuce);
		findViewById(R.id.linear_top).setOnClickListener(this);
		findViewById(R.id.textview_tijiao_1).setOnClickListener(this);
		ed_name = (EditText) findViewById(R.id.editText_name);
		ed_name2 = (EditText) findViewById(R.id.editText_nicheng);
		ed_mima1 = (EditText) findViewById(R.id.editText_mima1);
		ed_mima2 = (EditText) findViewById(R.id.editText_mima2);
		ed_tel = (EditText) findViewById(R.id.editText_tel);
		ed_yanma = (EditText) findViewById(R.id.editText_yanma);
		ed_email = (EditText) findViewById(R.id.editText_email);
		ed_yaoqingren = (EditText) findViewById(R.id.editText_yaoqingren);
		tv_yan = (TextView) findViewById(R.id.textview_yanzhengma);
		tv_yan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		case R.id.textview_yanzhengma:
			sendCode(this, ed_tel.getText().toString(), tv_yan);
			break;
		case R.id.textview_tijiao_1:
			user = new User();
			user.setName1(ed_name.getText().toString());
			user.setName2(ed_name2.getText().toString());
			user.setMima1(ed_mima1.getText().toString());
			user.setPhone(ed_tel.getText().toString());
			user.setRand_code(ed_yanma.getText().toString());
			user.setEmail(ed_email.getText().toString());
			user.setYaoqingren(ed_yaoqingren.getText().toString());
			// The checks stop at the first failure, in this order: name, password, the two
			// passwords matching, then the code.
			if (user.getName1().equals("")) {
				dialog(this, "x请输入用户名");
			} else if (user.getMima1().equals("")) {
				dialog(this, "x请输入密码");
			} else if (!user.getMima1().equals(ed_mima2.getText().toString())) {
				dialog(this, "x两次输入的密码不一致");
			} else if (user.getRand_code().equals("")) {
				dialog(this, "x请输入验证码");
			} else {
				post(handler, "act", "sub_reg", "username", user.getName1(), "nickname", user.getName2(),
						"password", user.getMima1(), "send_tel", user.getPhone(), "send_code", user.getRand_code(),
						"email", user.getEmail(), "yaoqingren", user.getYaoqingren());
			}
			break;
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// errCode 0 means success. Anything else, including what = -1 from a failed request,
			// shows an error and keeps the form open.
			if (msg.what == 0) {
				Intent intent = new Intent(ZhuceActivity.this, DengluActivity.class);
				intent.putExtra("user", user);
				startActivity(intent);
				finish();
			} else {
				dialog(ZhuceActivity.this, msg.obj == null ? "x网络错误" : "x" + ((JSONObject) msg.obj).optString("msg"));
			}
		}
	};

	/** Asks for an SMS code for a mobile number and counts 60 s down on the button. */
	static void sendCode(Activity activity, String phone, final TextView tv_yan) {
		// Accepts only eleven digits starting with 1 followed by 3, 5 or 8. For example,
		// 13812345678 passes, while 12812345678 or +8613812345678 fail, and then nothing is sent
		// and no countdown starts.
		if (!phone.matches("^1[358][0-9]{9}$")) {
			dialog(activity, "x请输入正确的手机号");
			return;
		}
		// The button stays unclickable until onFinish. The countdown starts before the request is
		// made, so it is already running while the request is in flight.
		tv_yan.setClickable(false);
		final CountDownTimer timer = new CountDownTimer(60000, 1000) {
			public void onTick(long left) {
				// left / 1000 truncates, so with 59500 ms left the button shows 59.
				tv_yan.setText("还剩" + left / 1000 + "秒");
			}

			public void onFinish() {
				tv_yan.setText("获取验证码");
				tv_yan.setClickable(true);
			}
		}.start();
		final Activity owner = activity;
		post(new Handler() {
			public void handleMessage(Message msg) {
				// On failure, the timer is cancelled and onFinish is called by hand to restore the
				// button at once. Success leaves the countdown running, and nothing is shown once
				// the activity is finishing.
				if (msg.what != 0 && !owner.isFinishing()) {
					timer.cancel();
					timer.onFinish();
					dialog(owner, msg.obj == null ? "x网络错误" : "x" + ((JSONObject) msg.obj).optString("msg"));
				}
			}
		}, "act", "get_VerCode", "send_tel", phone);
	}

	/**
	 * Posts a form (name, value, name, value...) to json.php off the main thread; the handler gets
	 * what = errCode and obj = the answer (what = -1, obj = null when there is none).
	 */
	static void post(final Handler handler, final String... pairs) {
		new Thread(new Runnable() {
			public void run() {
				// Starts as what = -1 with no obj. That is what the handler receives if any step
				// below throws or the status is not 200.
				Message msg = Message.obtain(handler, -1);
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpPost httpPost = new HttpPost(URL);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// pairs must alternate name and value. An odd count makes pairs[i + 1] throw,
					// and the catch turns that into the -1 message.
					for (int i = 0; i < pairs.length; i += 2) {
						params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
					}
					// Encoded as UTF-8 so that Chinese field values arrive intact.
					httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					HttpResponse response = client.execute(httpPost);
					if (response.getStatusLine().getStatusCode() == 200) {
						JSONObject object = new JSONObject(EntityUtils.toString(response.getEntity()));
						// If errCode is missing, getInt throws before obj is set, so the handler
						// sees -1 and null, the same as for a network failure.
						msg.what = object.getInt("errCode");
						msg.obj = object;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// A new client is created for each call, and its connections are shut down
					// here whatever happened.
					client.getConnectionManager().shutdown();
				}
				// Sent exactly once per call, after the finally block, so every caller always gets
				// one message on its handler's thread.
				handler.sendMessage(msg);
			}
		}).start();
	}

	/** The short message box of these screens (toast_view), gone after a second. */
	static void dialog(Activity activity, String string) {
		// Inflated with no parent because the dialog takes ownership of the view. This must run on
		// the main thread, which holds for the handlers above.
		View view = LayoutInflater.from(activity).inflate(R.layout.toast_view, null);
		((TextView) view.findViewById(R.id.textview_toast)).setText(string);
		Dialog dialog = new AlertDialog.Builder(activity).setView(view).create();
		dialog.show();
		// Dismissal is handed to DengluActivity.timer1; this method only creates and shows the
		// dialog.
		DengluActivity.timer1(dialog);
	}
}
