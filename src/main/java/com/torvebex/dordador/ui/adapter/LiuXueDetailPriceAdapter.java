/*
 * Shows a school's price entries as rows, filling four text fields from the entry at each
 * position. getView ignores convertView and inflates a fresh row on every call.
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
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;

import java.util.List;

public class LiuXueDetailPriceAdapter extends BaseAdapter{

	private List<LanguageSchoolInfoBean.PricePojoList> list;
	Context context;
	public LiuXueDetailPriceAdapter(Context context,List<LanguageSchoolInfoBean.PricePojoList> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row per call means skipped fields keep the layout's default text rather than
		// text left over from a reused row.
		View view=LayoutInflater.from(context).inflate(R.layout.item_liuxue_detail_price,null);
		TextView lesson_name=(TextView) view.findViewById(R.id.lesson_name);
		TextView week_text=(TextView) view.findViewById(R.id.week_text);
		TextView lesson_text=(TextView) view.findViewById(R.id.lesson_text);
		TextView lesson_price_text=(TextView) view.findViewById(R.id.lesson_price_text);
		// A null or empty list yields an unfilled row.
		if(list==null||list.isEmpty())
			return view;
		if(!TextUtils.isEmpty(list.get(position).coursesName))
			lesson_name.setText(list.get(position).coursesName);
		if(!TextUtils.isEmpty(list.get(position).weekNumber))
			week_text.setText(list.get(position).weekNumber);
		if(!TextUtils.isEmpty(list.get(position).classPeriods))
			lesson_text.setText(list.get(position).classPeriods);
		// The week price is written only when non-empty. Otherwise the layout's default text
		// stays.
		if(!TextUtils.isEmpty(list.get(position).weekPrice))
			lesson_price_text.setText(list.get(position).weekPrice);
		return view;
	}

}
