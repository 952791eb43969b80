/*
 * Shows a fixed layout whose top bar closes the screen.
 */
package com.dordador.xuexiactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

import com.torvebex.dordador.R;

public class ShiPingActivity extends Activity implements OnClickListener {

	   private LinearLayout linear_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shi_ping);
		linear_top=(LinearLayout) findViewById(R.id.linear_top);
		// Only the top bar uses this activity as its click listener, so onClick handles just that
		// id and finishes.
		linear_top.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		}
	}

}
