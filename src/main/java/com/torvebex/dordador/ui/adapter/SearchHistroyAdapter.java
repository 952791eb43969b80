/*
 * Lists search history entries, one TextView per row showing the entry's getName(). Each row view
 * is inflated once and then reused through a holder stored as its tag.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.SearchHistroyBean;

import java.util.List;

public class SearchHistroyAdapter extends BaseAdapter {

	private Context context;
	private List<SearchHistroyBean> list;
	
	
	/**
	 * Only replaces the list reference, so the caller must call notifyDataSetChanged for the list
	 * to redraw.
	 */
	public void setData(List<SearchHistroyBean> list) {
		this.list = list;
	}

	public SearchHistroyAdapter(Context context,List<SearchHistroyBean> list){
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		// Needs a non-null list, even though getView checks for null and empty.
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
	public View getView(int arg0, View contentView, ViewGroup arg2) {
		
		ViewHoler viewholer;
		// Only a new view is inflated and looked up; a recycled one gets its holder back from the
		// tag.
		if(contentView == null){
			viewholer = new ViewHoler();
			
			contentView = LayoutInflater.from(context).inflate(R.layout.item_search_histroy, null);
			
			viewholer.text = (TextView) contentView.findViewById(R.id.text);
			
			contentView.setTag(viewholer);
		}else{
			
			viewholer = (ViewHoler) contentView.getTag();
		}
		
		if(list != null && !list.isEmpty()){
			viewholer.text.setText(list.get(arg0).getName());
		}
		
		return contentView;
	}
	
	class ViewHoler{
		TextView text;
	}

}
