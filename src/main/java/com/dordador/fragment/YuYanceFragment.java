/*
 * One page of the language test: it shows the page heading and hands the questions and the answer
 * array to YuceAdapter. The array is kept here by reference and passed on unchanged, so the code
 * that built the fragment holds the same array object.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.adapter.YuceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the language test: the heading and its two-choice questions. The picks ("1" or "2")
 * go into str, which YuYanCeshiActivity reads when the page is left.
 */
public class YuYanceFragment extends Fragment {
	private TextView tv;
	private ListView listview;
	private String title_all;
	private List<String> list;
	private String[] str;

	/**
	 * The no-argument form gives no heading, no questions and an empty answer array.
	 */
	public YuYanceFragment() {
		this(null, new ArrayList<String>(), new String[0]);
	}

	public YuYanceFragment(String title_all, List<String> list, String[] str) {
		this.title_all = title_all;
		this.list = list;
		this.str = str;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yuyanceshi_fragment1, container, false);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Runs from onActivityCreated, after onCreateView has inflated the layout, because getView()
	 * returns null before then.
	 */
	private void init() {
		tv = (TextView) getView().findViewById(R.id.textview_yuce_fragment1);
		listview = (ListView) getView().findViewById(R.id.listview_yuce_fragment1);
		tv.setText(title_all);
		listview.setAdapter(new YuceAdapter(list, getActivity(), str));
	}
}
