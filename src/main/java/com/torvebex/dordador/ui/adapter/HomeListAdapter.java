/*
 * Lists home feed entries of type HomeBean.Home, each row showing an image loaded through
 * ImageLoaderUtils from a fixed base address followed by the entry's image path, plus a title,
 * subtitle and creation time. setList replaces the data and triggers a redraw at once, after which
 * getCount and getView read the new list. Rows are inflated once and reused through a ViewHoler
 * stored as the view's tag.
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
import com.torvebex.dordador.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseAdapter {

	private List<HomeBean.Home> lvFaxsData = new ArrayList<HomeBean.Home>();
	private Context context;

	public HomeListAdapter(Context context, List<HomeBean.Home> list) {
		this.context = context;
		this.lvFaxsData = list;
	}

	/**
	 * Calling notifyDataSetChanged here makes the ListView ask again for getCount and rebind its
	 * visible rows from the new list.
	 */
	public void setList(List<HomeBean.Home> lvFaxsData) {
		this.lvFaxsData = lvFaxsData;
		// 必须要有刷新！
		this.notifyDataSetChanged();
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHoler viewHoler = null;
		// A fresh row is inflated and its four views looked up; a recycled row returns its holder
		// through getTag.
		if (view == null) {
			viewHoler = new ViewHoler();
			view = LayoutInflater.from(context).inflate(R.layout.item_main_home,
					null);
			viewHoler.name = (TextView) view.findViewById(R.id.name);
			viewHoler.china_name = (TextView) view.findViewById(R.id.china_name);
			viewHoler.image = (ImageView) view.findViewById(R.id.language_imag);
			viewHoler.time = (TextView) view.findViewById(R.id.time);
			view.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) view.getTag();
		}
		// Binding runs only with a non-null list; otherwise the row is returned as it was.
		if (lvFaxsData != null) {
			HomeBean.Home news = lvFaxsData.get(position);

			// The load is started on every bind so a recycled row's ImageView switches to this
			// entry's image, with options built from the ic_liuxue_def drawable.
			ImageLoaderUtils.disPlayImage("http://image.example/" + news.image,
					viewHoler.image,
					ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def, true));

			// Null or empty fields clear their TextView so a reused row does not keep the previous
			// entry's text.
			if (!TextUtils.isEmpty(news.title)) {
				viewHoler.name.setText(news.title);
			} else {
				viewHoler.name.setText("");
			}

			if (!TextUtils.isEmpty(news.subTitle)) {
				viewHoler.china_name.setText(news.subTitle);
			} else {
				viewHoler.china_name.setText("");
			}

			if (!TextUtils.isEmpty(news.createTime)) {
				viewHoler.time.setText(news.createTime);
			} else {
				viewHoler.time.setText("");
			}
		}
		return view;
	}

	public static class ViewHoler {
		ImageView image;
		TextView name, china_name, time;
	}
}
