/*
 * Fills a list of majors, showing each major's creation time, college name and Chinese name.
 * setList swaps in a new list and refreshes the view. getView inflates a new row on every call
 * instead of reusing convertView.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.MyStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业
 * 
 **/
public class MyStoreProfressionAdapter extends BaseAdapter
{
	private List<MyStore.Major> majorList = new ArrayList<>();
	private  Context context;
	public MyStoreProfressionAdapter(Context context,List<MyStore.Major> majorList){
		this.context = context;
		// Keeps the caller's list reference instead of copying it.
		this.majorList = majorList;
	} 

	/**
	 * Replaces the list and redraws the rows at once.
	 */
	public void setList(List<MyStore.Major> majorList){
		this.majorList = majorList;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return this.majorList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.majorList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on each call, so no text from an earlier major carries over into
		// this one.
		View view  = LayoutInflater.from(context).inflate(R.layout.item_mystore_profression, null);
		TextView create_time_textView = (TextView)view.findViewById(R.id.create_time_textView);
		TextView title_textView = (TextView)view.findViewById(R.id.title_textView);
		TextView profressText = (TextView)view.findViewById(R.id.profress_textView);
		MyStore.Major major = this.majorList.get(position);
		// A null entry, or any empty field, leaves that text view at the layout's default.
		if(major!=null){
			if(!TextUtils.isEmpty(major.createTime)){
				create_time_textView.setText(major.createTime);
			}
			if(!TextUtils.isEmpty(major.collegeName)){
				title_textView.setText(major.collegeName);
			}
			if(!TextUtils.isEmpty(major.chinaName)){
				profressText.setText(major.chinaName);
			}
			
		}
		return  view;
	}

}
