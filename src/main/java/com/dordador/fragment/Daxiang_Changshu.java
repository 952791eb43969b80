/*
 * Shows a name pair, a web address and a phone number for one entry in three labels. The four
 * strings are set by the constructor; after onCreateView inflates the layout, onActivityCreated
 * runs init() to find the labels and fill them.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;

public class Daxiang_Changshu extends Fragment {
	private String china_title , title , web_url , phone ;
	private TextView tvtitle ,tvurl ,tvphone ;
	public Daxiang_Changshu(){
		this("", "", "", "");
	}
	public Daxiang_Changshu(String china_title , String title , String web_url , String phone ){
		this.china_title = china_title ;
		this.title = title ;
		this.web_url = web_url ;
		this.phone = phone ;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.changshu_fragment, container,
				false);
		return v ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init(){
		tvphone = (TextView)getView().findViewById(R.id.textview_phone);
		tvtitle = (TextView)getView().findViewById(R.id.textview_china_title);
		tvurl = (TextView)getView().findViewById(R.id.textview_web_url);
		tvphone.setText(phone);
		// Two names share one label, one per line: title "A" and china_title "B" show as "A" then
		// "B" on the next line.
		tvtitle.setText(title+"\n"+china_title);
		tvurl.setText(web_url);
	}
}
