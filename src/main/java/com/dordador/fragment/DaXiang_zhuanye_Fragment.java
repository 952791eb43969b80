/*
 * Lists the majors of a university, one two-line row each, and opens ZhuanyeXiangqingActivity for
 * the tapped one. The list comes in through the constructor and is drawn in onActivityCreated,
 * once the view exists. The same list backs both the adapter and the click listener, so a row's
 * position is also its index in the list.
 */
package com.dordador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.DaXiangZhuan;
import com.dordador.liuxiActivity.ZhuanyeXiangqingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分布: the majors a university offers (number and title); a tap opens the major.
 */
public class DaXiang_zhuanye_Fragment extends Fragment {
	/**
	 * The majors to show; the no-argument constructor gives an empty list, and the screen then
	 * shows no rows.
	 */
	private List<DaXiangZhuan> list;

	public DaXiang_zhuanye_Fragment() {
		this(new ArrayList<DaXiangZhuan>());
	}

	public DaXiang_zhuanye_Fragment(List<DaXiangZhuan> list) {
		this.list = list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.daxiang_zhuanye_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ListView listView = (ListView) getView().findViewById(R.id.listview_zhuanye);
		// simple_list_item_2 has two text views. text1 is named as the field the base adapter
		// fills, and getView below overwrites both of them: text1 with the English title and text2
		// with the number.
		listView.setAdapter(new ArrayAdapter<DaXiangZhuan>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getEn_title());
				((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getBianhao());
				return view;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), ZhuanyeXiangqingActivity.class);
				// The tapped major's id travels under the "id" extra; position indexes list
				// directly because the adapter reads the same list.
				intent.putExtra("id", list.get(position).getId());
				startActivity(intent);
			}
		});
	}
}
