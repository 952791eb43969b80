/*
 * Shows universities in a list with the same row shape as the language-school list, but it binds
 * different fields. chinaName goes into the city_name view and westName goes into the
 * language_name view. Rows are recycled through a holder stored in the view tag. setList only
 * replaces the list reference, so callers must call notifyDataSetChanged to redraw.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.UniversityBean;

import java.util.ArrayList;
import java.util.List;

public class Main_university_school_adapter extends BaseAdapter {

	private List<UniversityBean.University> lvFaxsData = new ArrayList<UniversityBean.University>();

	private Context context;

	public Main_university_school_adapter(Context context,
			List<UniversityBean.University> lvFaxsData) {
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	/**
	 * Replaces the list without notifying the list view.
	 */
	public void setList(List<UniversityBean.University> lvFaxsData) {
		this.lvFaxsData = lvFaxsData;
	}
	@Override
	public int getCount() {
		return lvFaxsData.size();
	}

	@Override
	public Object getItem(int position) {
		return lvFaxsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler;
		if (convertView == null) {
			viewHoler = new ViewHoler();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_university, null);
			viewHoler.language_name = (TextView) convertView
					.findViewById(R.id.language_name);
			viewHoler.city_name = (TextView) convertView
					.findViewById(R.id.city_name);
			viewHoler.image = (ImageView) convertView
					.findViewById(R.id.language_imag);
			viewHoler.look_count = (TextView) convertView
					.findViewById(R.id.look_count);
			viewHoler.zan_count = (TextView) convertView
					.findViewById(R.id.zan_count);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		// With a null list the row is returned unbound.
		if (lvFaxsData != null) {
			UniversityBean.University languageSchool = lvFaxsData.get(position);
			// The view ids come from the shared row layout, so the Chinese name lands in city_name
			// and the West name lands in language_name.
			if (!TextUtils.isEmpty(languageSchool.chinaName)) {
				viewHoler.city_name.setText(languageSchool.chinaName);
			}else{
				viewHoler.city_name.setText("");
			}
			if (!TextUtils.isEmpty(languageSchool.westName)) {
				viewHoler.language_name.setText(languageSchool.westName);
			}else{
				viewHoler.language_name.setText("");
			}
			// Unlike the name fields, an empty read count is shown as "0" rather than blank. For
			// example, an empty readNumber displays "0".
			if (!TextUtils.isEmpty(languageSchool.readNumber)) {
				viewHoler.look_count.setText(languageSchool.readNumber);
			}else{
				viewHoler.look_count.setText("0");			
			}
			// An empty like count also shows as "0".
			if (!TextUtils.isEmpty(languageSchool.zanNumber)) {
				viewHoler.zan_count.setText(languageSchool.zanNumber);
			}else{
				viewHoler.zan_count.setText("0");			
			}
			// The image address is listImage appended to a fixed base URL, with ic_liuxue_def
			// given to the option builder.
			ImageLoaderUtils.disPlayImage(
					"http://image.host.example/" + languageSchool.listImage, viewHoler.image,
					ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def,
							true));
		}
		return convertView;
	}

	/**
	 * Caches the five child views of a university row.
	 */
	public static class ViewHoler {
		TextView language_name;
		TextView city_name;
		ImageView image;
		TextView look_count;
		TextView zan_count;
	}

}
