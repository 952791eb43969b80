/*
 * Shows language schools in a list, each with a city, a title, read and like counters and a remote
 * list image. Rows are recycled through a holder stored in the view tag. setList only replaces the
 * list reference, so the caller has to call notifyDataSetChanged to see the new data.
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
import com.torvebex.dordador.bean.LanguageSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class Main_Language_school_adapter extends BaseAdapter {

	private List<LanguageSchoolBean.LanguageSchool> lvFaxsData = new ArrayList<LanguageSchoolBean.LanguageSchool>();

	private Context context;

	public Main_Language_school_adapter(Context context,
			List<LanguageSchoolBean.LanguageSchool> lvFaxsData) {
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	/**
	 * Swaps the list without refreshing. A later notifyDataSetChanged is needed.
	 */
	public void setList(List<LanguageSchoolBean.LanguageSchool> lvFaxsData) {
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
		// A new row is inflated and its five child views are looked up once and kept in the tag.
		// Reused rows read them back from the tag.
		if (convertView == null) {
			viewHoler = new ViewHoler();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_language_school, null);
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
			LanguageSchoolBean.LanguageSchool languageSchool = lvFaxsData.get(position);
			// Empty values are written as "", so a reused row never keeps the previous school's
			// text.
			if (!TextUtils.isEmpty(languageSchool.cityName)) {
				viewHoler.city_name.setText(languageSchool.cityName);
			} else {
				viewHoler.city_name.setText("");
			}
			if (!TextUtils.isEmpty(languageSchool.westTitle)) {
				viewHoler.language_name.setText(languageSchool.westTitle);
			} else {
				viewHoler.language_name.setText("");
			}
			// readNumber and zanNumber are shown exactly as they come. An empty value clears
			// the counter.
			if (!TextUtils.isEmpty(languageSchool.readNumber)) {
				viewHoler.look_count.setText(languageSchool.readNumber);
			} else {
				viewHoler.look_count.setText("");
			}

			if (!TextUtils.isEmpty(languageSchool.zanNumber)) {
				viewHoler.zan_count.setText(languageSchool.zanNumber);
			} else {
				viewHoler.zan_count.setText("");
			}
			// The image address is the school's listImage appended to a fixed base URL, with
			// ic_liuxue_def given to the option builder for the load.
			ImageLoaderUtils.disPlayImage(
					"http://image.host.example/" + languageSchool.listImage, viewHoler.image,
					ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def,
							true));
		}
		return convertView;
	}

	/**
	 * Caches the five child views of a school row.
	 */
	public static class ViewHoler {
		TextView language_name;
		TextView city_name;
		ImageView image;
		TextView look_count;
		TextView zan_count;
	}

}
