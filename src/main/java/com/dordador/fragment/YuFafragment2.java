/*
 * Shows only the image of one grammar item: the constructor stores the item in the fragment
 * arguments, and init reads it back after the view is created, then hands its image address to a
 * NetworkImageView with the shared Volley image loader.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.bean.YuFa;
import com.dordador.utils.VolleyUtils;

/**
 * 显示语法2的fragment
 */
public class YuFafragment2 extends Fragment {

	private NetworkImageView img_n;
	private YuFa yufa;
	public YuFafragment2(){
		this(new YuFa());
	}
	public YuFafragment2(YuFa yufa){
		this.yufa=yufa;
		// Kept in the arguments too, so that a page the system restores shows the same grammar.
		Bundle arguments=new Bundle();
		arguments.putSerializable("yufa", yufa);
		setArguments(arguments);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yufa_fragment2, container, false);
		}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	
	private void init() {
		yufa=(YuFa) getArguments().getSerializable("yufa");
		img_n=(NetworkImageView) getView().findViewById(R.id.networkimageview_yufa_fragment2);
		// Unlike the first grammar page, the address is passed on without checking for http or
		// https.
		img_n.setImageUrl(yufa.getImages(), VolleyUtils.getLoader(getActivity()));
	}
}
