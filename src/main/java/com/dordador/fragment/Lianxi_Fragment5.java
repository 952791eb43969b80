/*
 * Shows a listening question with up to three answer choices. The constructor keeps the choice
 * texts, the correct answer and two audio sources, and init fills the three option views from the
 * list. Each tap on a choice compares its shown text with the correct answer and recolours all
 * three views, so only the last tap stays highlighted; nothing is stored. Audio plays through the
 * shared Config.service and is stopped when the fragment is destroyed.
 */
package com.dordador.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.Config;

import java.util.ArrayList;
import java.util.List;

public class Lianxi_Fragment5 extends Fragment implements OnClickListener {

	
	private ImageView img_kuai,img_man;
	private TextView tv_xuan1,tv_xuan2,tv_xuan3;
	private List<String> list;
	/**
	 * Compared with equals against the tapped option's text, so it must match exactly, spaces
	 * included; a null value never matches.
	 */
	private String right;
	private String kuai,man;
	public Lianxi_Fragment5(){
		// Default path: an empty list sets no option text, and the null answer marks every tap as
		// wrong.
		this(new ArrayList<String>(), null, null, null);
	}
	public Lianxi_Fragment5(List<String> list,String right,String kuai,String man){
		this.list=list;
		this.right=right;
		this.kuai=kuai;
		this.man=man;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lianxi_fragment5, container, false);
		}

	 public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	
	private void init() {
		img_kuai=(ImageView) getView().findViewById(R.id.imageview_kuai);
		img_man=(ImageView) getView().findViewById(R.id.imageview_mam);
		img_kuai.setOnClickListener(this);
		img_man.setOnClickListener(this);
		
		tv_xuan1=(TextView) getView().findViewById(R.id.textview_xuan1);
		tv_xuan2=(TextView) getView().findViewById(R.id.textview_xuan2);
		tv_xuan3=(TextView) getView().findViewById(R.id.textview_xuan3);
		tv_xuan1.setOnClickListener(this);
		tv_xuan2.setOnClickListener(this);
		tv_xuan3.setOnClickListener(this);
		
		tv_xuan1=(TextView) getView().findViewById(R.id.textview_xuan1);
		tv_xuan2=(TextView) getView().findViewById(R.id.textview_xuan2);
		tv_xuan3=(TextView) getView().findViewById(R.id.textview_xuan3);
		tv_xuan1.setOnClickListener(this);
		tv_xuan2.setOnClickListener(this);
		tv_xuan3.setOnClickListener(this);
		
	 		// Only the first three entries are used, since setTextview ignores higher indexes;
	 		// with fewer entries, the remaining views keep their layout text.
	 		for (int i = 0; i < list.size(); i++) {//给三个单选框设置相应的文字
				setTextview(i);
			}
	 		
	}

	/**
	 * 给三个单选框设置相应的文字
	 */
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

		default:
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_kuai:
			Config.service.playAudio(getActivity(), kuai);
			break;
		case R.id.imageview_mam:
			Config.service.playAudio(getActivity(), man);
			break;
		case R.id.textview_xuan1://选择了第一个
			// A match paints the picked view in the correct colour, otherwise in the wrong colour;
			// the other two always return to neutral grey, clearing any earlier pick.
			if(tv_xuan1.getText().toString().equals(right)){//判断是否是正确答案
				tv_xuan1.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			}else{
				tv_xuan1.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			}
			break;
		case R.id.textview_xuan2://选择了第二个
			if(tv_xuan2.getText().toString().equals(right)){//判断是否是正确答案
				tv_xuan2.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			}else{
				tv_xuan2.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan3.setBackgroundColor(Color.parseColor("#ecebea"));
			}
			break;
		case R.id.textview_xuan3://选择了第三个
			if(tv_xuan3.getText().toString().equals(right)){//判断是否是正确答案
				tv_xuan3.setBackgroundColor(Color.parseColor("#72c0c7"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
			}else{
				tv_xuan3.setBackgroundColor(Color.parseColor("#f4c0cb"));
				tv_xuan1.setBackgroundColor(Color.parseColor("#ecebea"));
				tv_xuan2.setBackgroundColor(Color.parseColor("#ecebea"));
			}
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any playing audio so it does not continue after the fragment is gone.
		Config.service.stopAudio();
	}
	
	
	
	
}
