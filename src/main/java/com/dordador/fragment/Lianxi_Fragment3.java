/*
 * Shows one question title and up to three answer choices, and colours the tapped choice by
 * whether its text equals the stored right answer. The constructor stores the choices, the answer
 * and the title. onActivityCreated then calls init, which finds the views, registers this fragment
 * as their click listener and fills in the text. On each tap the other two choices are reset to a
 * neutral colour, so only the latest tap stays marked.
 */
package com.dordador.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;

import java.util.ArrayList;
import java.util.List;

public class Lianxi_Fragment3 extends Fragment implements OnClickListener {
	private List<String> list;
	private TextView tv_ti;
	private String right;
	private String title;
	private TextView tv_xuan1;
	private TextView tv_xuan2;
	private TextView tv_xuan3;

	public Lianxi_Fragment3() {
		// right stays null here, so equals in onClick never matches and every tap gets the
		// wrong-answer colour.
		this(new ArrayList<String>(), null, null);
	}

	public Lianxi_Fragment3(List<String> list, String right, String title) {
		this.list = list;
		this.right = right;
		this.title = title;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lianxi_fragment3, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	private void init() {
		tv_ti = (TextView) getView().findViewById(R.id.textview_fan_xi);
		tv_xuan1 = (TextView) getView().findViewById(R.id.textview_xuan1);
		tv_xuan2 = (TextView) getView().findViewById(R.id.textview_xuan2);
		tv_xuan3 = (TextView) getView().findViewById(R.id.textview_xuan3);
		tv_xuan1.setOnClickListener(this);
		tv_xuan2.setOnClickListener(this);
		tv_xuan3.setOnClickListener(this);
		tv_ti.setText(title);
		// Only the first three entries are shown. With fewer, the remaining choice views keep
		// their layout text.
		for (int i = 0; i < list.size(); i++) {
			setTextview(i);
		}
	}

	private void setTextview(int i) {
		switch (i) {
		case 0:
			tv_xuan1.setText(list.get(0));
			break;
		case 1:
			tv_xuan2.setText(list.get(1));

			break;
		case 2:
			tv_xuan3.setText(list.get(2));

			break;

		}
	}

	@Override
	public void onClick(View v) {
		// The ids are the layout resource constants of the three views found in init.
		switch (v.getId()) {
		case R.id.textview_xuan1:
			// The test is exact, case-sensitive String equality on the displayed text, so right
			// must equal one list entry character for character.
			if (tv_xuan1.getText().toString().equals(right)) {
				// The first colour marks a correct choice and the second is the neutral reset. In
				// the else branch, a third colour marks a wrong choice.
				tv_xuan1.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			} else {
				tv_xuan1.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));

			}
			break;
		case R.id.textview_xuan2:
			if (tv_xuan2.getText().toString().equals(right)) {
				tv_xuan2.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			} else {
				tv_xuan2.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));

			}
			break;
		case R.id.textview_xuan3:
			if (tv_xuan3.getText().toString().equals(right)) {
				tv_xuan3.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
			} else {
				tv_xuan3.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
			}
			break;
		}
	}

}
