/*
 * Shows a list of choice questions through Lianxi_Adapter1. The constructor keeps the question
 * list and builds a parallel array of each question's correct answer; after the layout is
 * inflated, onActivityCreated runs init(), which passes the list, both string arrays, flag, grade,
 * unit and type to the adapter and attaches it to the ListView.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvebex.dordador.R;
import com.dordador.adapter.Lianxi_Adapter1;
import com.dordador.bean.XuanZeTi;

import java.util.ArrayList;
import java.util.List;

public class Lianxi_Fragment1 extends Fragment {
	private ListView listview ;
	private List<XuanZeTi> list ;
	private Lianxi_Adapter1 adapter ;
	private String []str ;
	private String []str_right ;
	private int flag ; 
	private String grade , unit ;
	private int type ;
	public Lianxi_Fragment1(){
		// The no-argument form gives an empty list and an empty str array, so str_right has length
		// 0, and grade and unit are passed to the adapter as null.
		this(new ArrayList<XuanZeTi>(), 0, new String[0], null, null, 0);
	}
	public Lianxi_Fragment1(List<XuanZeTi> list ,int flag ,String []str ,
			String grade , String unit , int type){
		this.list = list ;
		// str_right[i] is the right answer of list.get(i), so both stay index-aligned; the array
		// is built once here, so questions added to the list later have no entry.
		str_right = new String[list.size()];
		for(int i = 0 ;i< str_right.length ;i++){
			str_right[i] = list.get(i).getRight() ;
		}
		this.flag = flag ;
		this.str = str ; 
		this.grade = grade ;
		this.unit = unit ;
		this.type = type ;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.lianxi_fragment1, container,
				false);
		return v ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init(){
		listview = (ListView)getView().findViewById(R.id.listview_lianxi_fragment1);
		adapter = new Lianxi_Adapter1(getActivity(), list , str ,str_right ,flag ,
				grade , unit ,type);
		listview.setAdapter(adapter);
	}
}
