/*
 * Shows one vocabulary entry as a page with two text labels, a network-loaded picture and a play
 * button that plays the entry's audio. The entry is handed to the constructor, copied into the
 * fragment arguments, and read back from there in init() once onActivityCreated runs, after
 * onCreateView has inflated the layout. Clicking the button hands the audio source to the shared
 * Config.service, and the same service's stopAudio is called when the fragment is destroyed.
 */
package com.dordador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.basis.Config;
import com.dordador.bean.CiHui;
import com.dordador.utils.VolleyUtils;

public class CiHuiFragment extends Fragment implements View.OnClickListener {
	private CiHui ci ;
	private TextView tv_xi ,tv_zhongwen ;
	private NetworkImageView img_n ;
	private ImageView img_bofang ;
	/**
	 * The no-argument form builds an empty entry and sets its audio source to an empty string, so
	 * a click never passes a null source along.
	 */
	public CiHuiFragment(){this(new CiHui()); ci.setAudio_src("");}
	public CiHuiFragment(CiHui ci){
		this.ci = ci ;
		// Kept in the arguments too, so that a page the system restores shows the same entry.
		Bundle arguments = new Bundle();
		// putSerializable only compiles because CiHui is Serializable; the entry saved here is
		// what init() later reads back.
		arguments.putSerializable("ci", ci);
		setArguments(arguments);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.cihui_fragment, container,
				false);
		return v ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init(){
		// Replaces the field with the copy from the arguments, so after this point the page shows
		// the restored entry rather than the constructor's object.
		ci = (CiHui) getArguments().getSerializable("ci");
		tv_xi = (TextView)getView().findViewById(R.id.textview_xiyu);
		tv_zhongwen = (TextView)getView().findViewById(R.id.textview_zhongwen);
		img_n = (NetworkImageView)getView().findViewById(R.id.networkimageview_cihui_fragment);
		img_bofang = (ImageView)getView().findViewById(R.id.img_bofang);
		img_bofang.setOnClickListener(this);
		tv_xi.setText(ci.getEn_title());
		tv_zhongwen.setText(ci.getCn_title());
		// The image loader is fetched per activity from VolleyUtils, which NetworkImageView needs
		// to download and cache the picture.
		img_n.setImageUrl(ci.getImages(), VolleyUtils.getLoader(getActivity()));
	}
	@Override
	public void onClick(View v)	{
		switch (v.getId())	{
		case R.id.img_bofang:
			// The audio source is read at click time from the entry loaded in init(), so the click
			// always plays the entry on screen.
			Config.service.playAudio(getActivity(), ci.getAudio_src());
			break ;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops playback when the page goes away, so audio does not keep running after its entry
		// has left the screen.
		Config.service.stopAudio();
	}
}
