/*
 * Fills a list of language schools, showing each school's creation time, western name and city
 * name. setList swaps in a new list and refreshes the view. getView inflates a new row on every
 * call instead of reusing convertView.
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

/***
 * 语言学校
 * 
 **/
public class MyStoreLanguageShcoolAdapter extends BaseAdapter
{
	private List<MyStore.School> schoolList = new ArrayList<>();
	private Context context;
	public MyStoreLanguageShcoolAdapter(Context context,List<MyStore.School> schoolList){
		this.context = context;
		// Keeps the caller's list reference instead of copying it.
		this.schoolList = schoolList; 
	}
	
	/**
	 * Replaces the list and redraws the rows at once.
	 */
	public void setList(List<MyStore.School> schoolList)
	{
		this.schoolList = schoolList;
		notifyDataSetChanged();
	} 
	
	@Override
	public int getCount()
	{
		return this.schoolList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.schoolList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on each call, so no text from an earlier school carries over into
		// this one.
		View view  = LayoutInflater.from(context).inflate(R.layout.item_mystore_languageschool, null);
		TextView createTime = (TextView)view.findViewById(R.id.create_time_textView);
		TextView title_textView = (TextView)view.findViewById(R.id.title_textView);
		TextView bottom_textView = (TextView)view.findViewById(R.id.bottom_textView);
		MyStore.School school = this.schoolList.get(position);
		// A null entry, or any empty field, leaves that text view at the layout's default.
		if(school!=null){
			if(!TextUtils.isEmpty(school.createTime)){
				createTime.setText(school.createTime);
			}
			if(!TextUtils.isEmpty(school.westName)){
				title_textView.setText(school.westName);
			}
			if(!TextUtils.isEmpty(school.cityName)){
				bottom_textView.setText(school.cityName);
			}
		}
		return view;
	}

}
