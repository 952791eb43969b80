/*
 * Displays one grammar item: English and Chinese titles, an image loaded through Volley when the
 * image field holds a web address, and a button that plays the item's audio. The constructor
 * passes the item in, and init reads it back from the fragment arguments; init runs from
 * onActivityCreated, once the view exists. Audio goes through the shared Config.service and is
 * stopped in onDestroy.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.basis.Config;
import com.dordador.bean.YuFa;
import com.dordador.utils.VolleyUtils;

/**
 * 显示语法1的fragment
 */
public class YuFafragment1 extends Fragment implements OnClickListener {

	private ImageView img_fa;
	private TextView tv_xi,tv_zhongwen;
	private NetworkImageView img_n;
	private YuFa yufa;
	public YuFafragment1(){
		this(new YuFa());
		// Empty image and audio strings mean init finds no web address and skips loading an image.
		yufa.setImages("");
		yufa.setAudio_src("");
	}
	public YuFafragment1(YuFa yufa){
		this.yufa=yufa;
		// Kept in the arguments too, so that a page the system restores shows the same grammar.
		Bundle arguments=new Bundle();
		arguments.putSerializable("yufa", yufa);
		setArguments(arguments);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yufa_fragment1, container, false);
		}

	 public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	
	private void init() {
		// The field is replaced by the copy from the arguments, which is the one used for every
		// view below.
		yufa=(YuFa) getArguments().getSerializable("yufa");
		img_fa=(ImageView) getView().findViewById(R.id.imageview_yufa_faying);
		img_fa.setOnClickListener(this);
		tv_xi=(TextView) getView().findViewById(R.id.textview_xiyu);
		tv_zhongwen=(TextView) getView().findViewById(R.id.textview_zhongwen);
		img_n=(NetworkImageView) getView().findViewById(R.id.networkimageview_yufa_fragment1);
		tv_xi.setText(yufa.getEn_title());
		tv_zhongwen.setText(yufa.getCn_title());
		// indexOf finds the scheme anywhere in the string, not only at its start; without either
		// scheme, no image is requested.
		if(yufa.getImages().indexOf("http://")!=-1 || yufa.getImages().indexOf("https://")!=-1){
			img_n.setImageUrl(yufa.getImages(), VolleyUtils.getLoader(getActivity()));
		}
	}

	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_yufa_faying://点击了发音按钮
			Config.service.playAudio(getActivity(), yufa.getAudio_src());
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Config.service.stopAudio();
	}
}
