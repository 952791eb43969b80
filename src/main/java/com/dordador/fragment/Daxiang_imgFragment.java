/*
 * Shows one network image whose height is scaled from the screen width. The URL comes from the
 * constructor; once the view exists, onActivityCreated loads it through the Volley loader and
 * resizes the view.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.utils.VolleyUtils;

public class Daxiang_imgFragment extends Fragment {
	private NetworkImageView img ;
	private String url ; 
	public Daxiang_imgFragment(){
		this("");
	}
	public Daxiang_imgFragment(String url){
		this.url = url ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		img = (NetworkImageView)getView().findViewById(R.id.netimg_daxiang_fragment);
		if(url.indexOf("http://") != -1 || url.indexOf("https://") != -1){//网络请求图片
			img.setImageUrl(url, VolleyUtils.getLoader(getActivity()));
		}
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels ;
		android.view.ViewGroup.LayoutParams lp = img.getLayoutParams();
		// Keeps a 770 by 487 aspect: a 1080-pixel-wide screen gives 1080/770*487 = 683.06, cast
		// down to a height of 683.
		lp.height = (int)((double)width/(double)770*(double)487) ;
		img.setLayoutParams(lp);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.daxiang_img_fragment, container,
				false);
		return v ;
	}
}
