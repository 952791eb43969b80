/*
 * Shows three counts as text and a ratio value as a round progress ring sized from the screen
 * width. The four strings come from the constructor; init(), run from onActivityCreated after the
 * layout is inflated, writes the three counts to labels, turns the ratio into an integer progress
 * out of 100 and resizes the ring and its label.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.view.RoundProgressBar;

public class DaXiang_huaxiao extends Fragment {
	private String shenqingrenshu ,benke ,shuoshi ,luqulv ;
	private TextView tvshenqingrenshu ,tvbenke ,tvshuoshi ,tvlaqulv ;
	private RoundProgressBar rpb ;
	public DaXiang_huaxiao(){
		this("", "", "", "");
	}
	public DaXiang_huaxiao(String shenqingrenshu ,String benke ,
			String shuoshi ,String luqulv){
		this.shenqingrenshu = shenqingrenshu ;
		this.benke = benke ;
		this.shuoshi = shuoshi ;
		this.luqulv = luqulv ;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.daxiang_huaxiao_fragment, container,
				false);
		return v ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init(){
		tvshenqingrenshu = (TextView)getView().findViewById(R.id.textview_shenqingrenshu);
		tvbenke = (TextView)getView().findViewById(R.id.textview_benke);
		tvshuoshi = (TextView)getView().findViewById(R.id.textview_shuoshi);
		tvlaqulv = (TextView)getView().findViewById(R.id.textview_luqulv);
		tvshenqingrenshu.setText(shenqingrenshu);
		tvbenke.setText(benke);
		tvshuoshi.setText(shuoshi);
		rpb = (RoundProgressBar)getView().findViewById(R.id.RoundProgressBar);
		// An empty ratio string shows as 0; otherwise the text is parsed as a double and
		// truncated, so "67.8" shows as 67, and text that is not a number makes parseDouble throw
		// NumberFormatException.
		if(luqulv.equals("")){
			rpb.setProgress(Integer.parseInt("0"));
		}else{
			rpb.setProgress((int)Double.parseDouble(luqulv));
		}
		// With a maximum of 100 the progress value reads as a percentage.
		rpb.setMax(100);
		int screemwidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		android.view.ViewGroup.LayoutParams lp = rpb.getLayoutParams();
		// Width and height are the same third of the screen, so the ring stays square: on a
		// 1080-pixel-wide screen it becomes 360 by 360.
		lp.width = screemwidth/3 ;
		lp.height = screemwidth/3 ;
		rpb.setLayoutParams(lp);
		android.view.ViewGroup.LayoutParams lp1 = tvlaqulv.getLayoutParams();
		// The label below is given the same third of the width so it lines up with the ring.
		lp1.width = screemwidth/3 ;
		tvlaqulv.setLayoutParams(lp1);
	}
}
