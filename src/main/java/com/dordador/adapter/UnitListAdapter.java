/*
 * Lists UnitList entries, each with a network image, a percentage and a title. The percentage for
 * a row comes from list_jingdu at the same position. That list must therefore be at least as long
 * as list. Views are recycled through a ViewHodler kept in the tag.
 */
package com.dordador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.bean.UnitList;
import com.dordador.utils.VolleyUtils;

import java.util.List;

public class UnitListAdapter extends BaseAdapter {
	private Context context;
	private List<UnitList>list;
	/**
	 * Integers indexed in step with list; each one is shown with a percent sign.
	 */
	private List<Integer>list_jingdu;
	private ViewHodler hodler;

	public UnitListAdapter(List<UnitList> list, Context context,List<Integer>list_jingdu) {
		super();
		this.list = list;
		this.context = context;
		this.list_jingdu=list_jingdu;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		// The holder is created and the row is inflated only when there is nothing to recycle.
		if (convertview==null) {
			hodler = new ViewHodler();
			convertview = LayoutInflater.from(context).inflate(R.layout.unitlist_adapter, null);
			hodler.img = (NetworkImageView) convertview.findViewById(R.id.networkimageview_unitadapter);
			hodler.tv = (TextView) convertview.findViewById(R.id.textview_unitadapter);
			hodler.tv2 = (TextView) convertview.findViewById(R.id.textview_unitadapter2);
			convertview.setTag(hodler);
		}else{
			hodler = (ViewHodler) convertview.getTag();
		}
		UnitList unit = list.get(position);
		// The URL goes straight to the loader, without the http/https check the other adapters
		// make.
		hodler.img.setImageUrl(unit.getImages(), VolleyUtils.getLoader(context));
		// An Integer is concatenated as text, so 75 becomes "75%" and a null entry becomes
		// "null%".
		hodler.tv.setText(list_jingdu.get(position)+"%");
		hodler.tv2.setText(unit.getTitle());
		return convertview;
	}
	class ViewHodler{
		private NetworkImageView img;
		private TextView tv;
		private TextView tv2;
		
	}

}
