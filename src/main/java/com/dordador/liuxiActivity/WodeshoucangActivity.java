/*
 * Reuses the applications screen of WoDeShenQingActivity for the followed universities. It
 * retitles the screen, names the request through the getAct hook and turns the returned array into
 * list rows in the setUi hook.
 */
package com.dordador.liuxiActivity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.dengluActivity.WoDeShenQingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的收藏: the universities the logged-in user followed (act=new_follow), from act=get_follow; shown
 * like the applications list.
 */
public class WodeshoucangActivity extends WoDeShenQingActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.textview_biaoti)).setText("我的收藏");
	}

	@Override
	protected String getAct() {
		return "get_follow";
	}

	@Override
	protected void setUi(JSONArray data) throws JSONException {
		// Only each entry's "title" is shown; an empty array gives an empty list.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < data.length(); i++) {
			list.add(data.getJSONObject(i).getString("title"));
		}
		// The rows reuse the applications screen's item layout, with the title in textview_title.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.wodeshenqing_item, R.id.textview_title, list));
	}
}
