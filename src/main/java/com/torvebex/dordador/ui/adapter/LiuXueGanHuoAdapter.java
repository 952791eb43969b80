/*
 * Shows information items in a list, each with a remote image, a title, a subtitle and a time.
 * Rows are recycled through a holder stored in the view tag. setList swaps in a new list and
 * redraws at once.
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
import com.torvebex.dordador.bean.XiyouBean;

import java.util.ArrayList;
import java.util.List;

public class LiuXueGanHuoAdapter extends BaseAdapter {

	private List<XiyouBean.Infomation> lvFaxsData = new ArrayList<XiyouBean.Infomation>();

	private Context context;

	public LiuXueGanHuoAdapter(Context context,
			List<XiyouBean.Infomation> lvFaxsData) {
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so the list asks again for its
	 * count and rows from the new data.
	 */
	public void setList(List<XiyouBean.Infomation> lvFaxsData) {
		this.lvFaxsData = lvFaxsData;
		notifyDataSetChanged();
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
		// The child views are looked up only when a row is first inflated. Reused rows take them
		// from the tag.
		if (convertView == null) {
			viewHoler = new ViewHoler();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_liuxue_ganhuo, null);
			viewHoler.name = (TextView) convertView.findViewById(R.id.name);
			viewHoler.china_name = (TextView) convertView
					.findViewById(R.id.china_name);
			viewHoler.image = (ImageView) convertView
					.findViewById(R.id.language_imag);
			viewHoler.time = (TextView) convertView
					.findViewById(R.id.time);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		// With a null list the row is returned without being bound.
		if (lvFaxsData == null)
			return convertView;
			XiyouBean.Infomation news = lvFaxsData
					.get(position);
			// The image address is the item's image value appended to a fixed base URL.
			// ic_liuxue_def is handed to the option builder for the image load.
			ImageLoaderUtils
					.disPlayImage("http://image.host.example/" + news.image, viewHoler.image,
							ImageLoaderUtils.setImageOptiaons(
									R.drawable.ic_liuxue_def, true));
			// Empty values are written as "". Without that, a reused row would keep the text of
			// the item it showed before.
			if(!TextUtils.isEmpty(news.title))
				viewHoler.name.setText(news.title);
			else
				viewHoler.name.setText("");

			if(!TextUtils.isEmpty(news.subTitle))
				viewHoler.china_name.setText(news.subTitle);
			else
				viewHoler.china_name.setText("");
			
			if(!TextUtils.isEmpty(news.createTime))
				viewHoler.time.setText(news.createTime);
			else
				viewHoler.time.setText("");
		
		return convertView;
	}

	/**
	 * Caches the four child views of a row so recycled rows skip findViewById.
	 */
	public static class ViewHoler {
		TextView name;
		TextView china_name;
		ImageView image;
		TextView time;
	}

}
