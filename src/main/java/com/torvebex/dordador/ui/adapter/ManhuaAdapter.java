/*
 * Supplies image-only rows for a list of ManhuaBean.Information items. Each row is inflated from
 * item_manhua once, and its ImageView is kept in a ViewHoler stored as the row's tag. Binding
 * builds a URL from the item's image field and hands it to ImageLoaderUtils. setList only swaps
 * the list and does not call notifyDataSetChanged itself, and getList returns the same object the
 * adapter reads.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.ManhuaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 其它菜单：漫画
 * 
 * 列表显示控制类
 * 
 */
public class ManhuaAdapter extends BaseAdapter {
	private Context context;
	private List<ManhuaBean.Information> lvFaxsData = new ArrayList<ManhuaBean.Information>();

	public ManhuaAdapter(Context context, List<ManhuaBean.Information> lvFaxsData) {
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}

	public void setList(List<ManhuaBean.Information> list) {
		this.lvFaxsData = list;
	}

	public List<ManhuaBean.Information> getList() {
		// This is the live list, so adding to it changes what getCount reports.
		return lvFaxsData;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler;
		if (convertView == null) {
			viewHoler = new ViewHoler();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_manhua, null);
			viewHoler.image = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		// For a null item nothing is loaded, and a recycled row keeps the image it had before.
		if (lvFaxsData != null && lvFaxsData.get(position) != null) {
			String imageUrl = "http://image.studyapp.example/" + lvFaxsData.get(position).image;

			// The image view's tag is set to the URL of the item now bound to this row.
			viewHoler.image.setTag(imageUrl);

			if (viewHoler.image.getTag() != null && viewHoler.image.getTag().equals(imageUrl)) {
				ImageLoaderUtils.disPlayImage(imageUrl, viewHoler.image,(ImageLoaderUtils.setImageOptiaons(0, true)));
			}
		}
		return convertView;
	}

	public static class ViewHoler {
		ImageView image;
	}

}
