/*
 * Shows one title and one body text, both string resources chosen by getTitleId and getTextId,
 * which subclasses override to reuse this screen. Tapping the top bar closes it.
 */
package com.dordador.dengluActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvebex.dordador.R;

/** 关于多达多: a page of text; the terms screens show theirs the same way. */
public class GuanyuDordadorActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because the platform refuses window features
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wenzi);
		((TextView) findViewById(R.id.textview_title)).setText(getTitleId());
		((TextView) findViewById(R.id.textview_neirong)).setText(getTextId());
		findViewById(R.id.linear_top).setOnClickListener(this);
	}

	protected int getTitleId() {
		return R.string.guanyu_title;
	}

	protected int getTextId() {
		return R.string.guanyu_text;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
