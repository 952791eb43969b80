/*
 * Shows a school's course entries as rows, and fills seven text fields from the entry at each
 * position. The list passed to the constructor is read directly on every call. getView ignores
 * convertView and inflates a fresh row every time.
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

public class LiuXueDetailLessionAdapter extends BaseAdapter{

	private List<LanguageSchoolInfoBean.CoursesPojoList> list;
	Context context;
	public LiuXueDetailLessionAdapter(Context context,List<LanguageSchoolInfoBean.CoursesPojoList> list){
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
		// Because a new row is inflated on every call, any field skipped below shows the layout's
		// own default text instead of text from another row.
		View view=LayoutInflater.from(context).inflate(R.layout.item_liuxue_detail_lession,null);
		TextView lesson_name=(TextView) view.findViewById(R.id.lesson_name);
		TextView week_text=(TextView) view.findViewById(R.id.week_text);
		TextView lesson_text=(TextView) view.findViewById(R.id.lesson_text);
		TextView lession_anpai_text=(TextView) view.findViewById(R.id.lession_anpai_text);
		TextView time_anpai_text=(TextView) view.findViewById(R.id.time_anpai_text);
		TextView lesson_level_text=(TextView) view.findViewById(R.id.lesson_level_text);
		TextView lesson_rongliang_text=(TextView) view.findViewById(R.id.lesson_rongliang_text);
		// With a null or empty list the row is returned with only its layout defaults.
		if(list==null||list.isEmpty())
			return view;
		// Each field is set only when its value is non-empty. Empty values leave that field as the
		// layout defines it.
		if(!TextUtils.isEmpty(list.get(position).coursesName))
			lesson_name.setText(list.get(position).coursesName);
		if(!TextUtils.isEmpty(list.get(position).weekNumber))
			week_text.setText(list.get(position).weekNumber);
		if(!TextUtils.isEmpty(list.get(position).classPeriods))
			lesson_text.setText(list.get(position).classPeriods);


		if(!TextUtils.isEmpty(list.get(position).courseTime))
			lession_anpai_text.setText(list.get(position).courseTime);
		if(!TextUtils.isEmpty(list.get(position).timePlan))
			time_anpai_text.setText(list.get(position).timePlan);
		if(!TextUtils.isEmpty(list.get(position).standards))
			lesson_level_text.setText(list.get(position).standards);
		if(!TextUtils.isEmpty(list.get(position).classSize))
			lesson_rongliang_text.setText(list.get(position).classSize);
		return view;
	}

}
