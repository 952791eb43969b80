/*
 * Shows nine text values for one record, each in its own label of daxiang_guojia_fragment. The
 * values live only in fields set by the constructor; onCreateView inflates the layout, and
 * onActivityCreated then runs init(), which finds the nine labels and copies one value into each.
 * Nothing is saved to the fragment arguments, so an instance built with the no-argument
 * constructor fills all nine fields with empty strings and every label shows empty text.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;

public class DaXiang_guojia extends Fragment {
	private String bianhao , c_type , is_money , erasmus ,jigou  ,
	gonggaoleixing ,fabunianfen , shenpileixing , shenpiriqi; 
	private TextView tv_bianhao, tv_c_type ,tv_is_money ,tv_erasmus ,
	tv_jigou ,tv_gonggaoleixing, tv_fabunianfen , tv_shenpileixing ,
	tv_shenpiriqi ;
	public DaXiang_guojia(){
		this("", "", "", "", "", "", "", "", "");
	}
	/**
	 * Parameters are stored in the same order the labels are filled in init(), so callers must
	 * pass the nine strings in exactly this order or values land in the wrong labels.
	 */
	public DaXiang_guojia(String bianhao , String c_type , String is_money , 
			String erasmus ,String jigou  ,String gonggaoleixing ,
			String fabunianfen , String shenpileixing , String shenpiriqi){
		this.bianhao = bianhao ;
		this.c_type = c_type ;
		this.is_money = is_money ;
		this.erasmus = erasmus ;
		this.jigou = jigou ;
		this.gonggaoleixing = gonggaoleixing ;
		this.fabunianfen = fabunianfen ;
		this.shenpileixing = shenpileixing ;
		this.shenpiriqi = shenpiriqi ;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.daxiang_guojia_fragment, container,
				false);
		return v ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	/**
	 * getView() is non-null here only because onActivityCreated runs after onCreateView has
	 * returned the inflated view; every lookup below depends on that order.
	 */
	private void init(){
		tv_bianhao = (TextView)getView().findViewById(R.id.textview_bianhao);
		tv_c_type = (TextView)getView().findViewById(R.id.textview_c_type);
		tv_is_money = (TextView)getView().findViewById(R.id.textview_is_money);
		tv_erasmus = (TextView)getView().findViewById(R.id.textview_erasmus);
		tv_jigou = (TextView)getView().findViewById(R.id.textview_jigou);
		tv_gonggaoleixing = (TextView)getView().findViewById(R.id.textview_gonggaoleixing);
		tv_fabunianfen = (TextView)getView().findViewById(R.id.textview_fabunianfen);
		tv_shenpileixing = (TextView)getView().findViewById(R.id.textview_shenpileixing);
		tv_shenpiriqi = (TextView)getView().findViewById(R.id.textview_shenpiriqi);
		tv_bianhao.setText(bianhao);
		tv_c_type.setText(c_type);
		tv_is_money.setText(is_money);
		tv_erasmus.setText(erasmus);
		tv_jigou.setText(jigou);
		tv_gonggaoleixing.setText(gonggaoleixing);
		tv_fabunianfen.setText(fabunianfen);
		tv_shenpileixing.setText(shenpileixing);
		tv_shenpiriqi.setText(shenpiriqi);
	}
}
