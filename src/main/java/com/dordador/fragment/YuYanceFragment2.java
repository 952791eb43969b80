/*
 * Shows a language test score, passed to the constructor, as one sentence.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;

public class YuYanceFragment2 extends Fragment {

	private TextView tv;
	/**
	 * The score is not stored in the fragment arguments, so an instance recreated through the
	 * no-argument constructor shows 0分.
	 */
	private int chengji;
	public YuYanceFragment2(){
		this(0);
	}
	public YuYanceFragment2(int chengji){
		this.chengji=chengji;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yuyanceshi_fragment2, container, false);
		}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init() {
		// The score is multiplied by ten for display only, so 7 becomes "70分".
		tv=(TextView) getView().findViewById(R.id.textview_yuce_fragment2);
		tv.setText("你的语言测试成绩为"+chengji*10+"分");
	
	}
	
}
