/*
 * Collects a phone number, an SMS code and a new password entered twice. The code request goes
 * through ZhuceActivity.sendCode, and the reset is a background post through ZhuceActivity.post
 * whose answer arrives on handler. Success shows a toast and closes the screen; any other answer
 * shows the server's msg, or a network error, through ZhuceActivity.dialog.
 */
package com.dordador.dengluActivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;

import org.json.JSONObject;

/**
 * 忘记密码: the phone of the account gets an SMS code (act=get_VerCode); with it a new password is set
 * (act=find_password), then the login screen is back.
 */
public class WangJiMiMaActivity extends Activity implements View.OnClickListener {

	private EditText ed_tel, ed_yanma, ed_mima1, ed_mima2;
	private TextView tv_yan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wang_ji_mi_ma);
		findViewById(R.id.linear_top).setOnClickListener(this);
		findViewById(R.id.textview_tijiao_1).setOnClickListener(this);
		ed_tel = (EditText) findViewById(R.id.editText_tel);
		ed_yanma = (EditText) findViewById(R.id.editText_yanma);
		ed_mima1 = (EditText) findViewById(R.id.editText_mima1);
		ed_mima2 = (EditText) findViewById(R.id.editText_mima2);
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
			ZhuceActivity.sendCode(this, ed_tel.getText().toString(), tv_yan);
			break;
		case R.id.textview_tijiao_1:
			String mima = ed_mima1.getText().toString();
			// The checks run in order (code, password, then the two passwords matching) and stop
			// at the first failure, so at most one message shows per tap and nothing is posted
			// until all pass.
			if (ed_yanma.getText().toString().equals("")) {
				ZhuceActivity.dialog(this, "x请输入验证码");
			} else if (mima.equals("")) {
				ZhuceActivity.dialog(this, "x请输入新密码");
			} else if (!mima.equals(ed_mima2.getText().toString())) {
				ZhuceActivity.dialog(this, "x两次输入的密码不一致");
			} else {
				ZhuceActivity.post(handler, "act", "find_password", "send_tel", ed_tel.getText().toString(),
						"send_code", ed_yanma.getText().toString(), "new_password", mima);
			}
			break;
		}
	}

	/**
	 * Created along with the activity on the main thread, so handleMessage runs there and may
	 * touch views. what holds errCode from the answer, or -1 when none came back; obj is null in
	 * that case.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Toast.makeText(WangJiMiMaActivity.this, "密码已重置，请登录", Toast.LENGTH_LONG).show();
				finish();
			} else {
				ZhuceActivity.dialog(WangJiMiMaActivity.this, msg.obj == null ? "x网络错误" : "x" + ((JSONObject) msg.obj).optString("msg"));
			}
		}
	};
}
