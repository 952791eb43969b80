/*
 * Supplies the rows of a list of XiyouBean.Infomation items, each showing an image and four text
 * fields. getView inflates item_xiyou only when no recycled row is passed in, and keeps that row's
 * views in a ViewHoler stored as the row's tag. On every call it binds the item at that position:
 * the image goes through ImageLoaderUtils and each text field is set or cleared. setList replaces
 * the backing list and calls notifyDataSetChanged, so the attached view asks again for the count
 * and the rows.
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

public class Main_xiyou_adapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor overwrites this with the caller's list, so the adapter reads the caller's
	 * own list object rather than a copy.
	 */
	private List<XiyouBean.Infomation> lvFaxsData = new ArrayList<XiyouBean.Infomation>();

	public Main_xiyou_adapter(Context context, List<XiyouBean.Infomation> lvFaxsData) {
		this.context = context;
		this.lvFaxsData=lvFaxsData;
	}

	public void setList(List<XiyouBean.Infomation> lvFaxsData)
	{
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
		// Ids are positions, so after setList the same id can point to a different item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler;
		// The findViewById lookups run only for a newly inflated row; a recycled row gets its
		// cached holder back from the tag.
		if (convertView == null) {
			viewHoler = new ViewHoler();
			// Inflating without a parent means this call does not apply the layout root's XML
			// layout params.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_xiyou, null);
			viewHoler.name=(TextView)convertView.findViewById(R.id.name);
			viewHoler.china_name=(TextView)convertView.findViewById(R.id.china_name);
			viewHoler.image=(ImageView)convertView.findViewById(R.id.language_imag);
			viewHoler.time= (TextView) convertView.findViewById(R.id.time);
			viewHoler.look= (TextView) convertView.findViewById(R.id.look);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		if (lvFaxsData != null) {
			XiyouBean.Infomation news =lvFaxsData.get(position);
			// The URL is the item's image field appended to a fixed host prefix, e.g. an image of
			// a.jpg gives the prefix followed by a.jpg; a null image field adds the text null.
			ImageLoaderUtils.disPlayImage("http://image.studyapp.example/" + news.image, viewHoler.image,
					ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def, true));
			// Empty fields are cleared, so a reused row does not keep the text of the item it
			// showed before.
			if(!TextUtils.isEmpty(news.westTitle))
			{
				viewHoler.name.setText(news.westTitle);
			}
			else
			{
				viewHoler.name.setText("");
			}
			// title goes into china_name while westTitle goes into name.
			if(!TextUtils.isEmpty(news.title))
			{
				viewHoler.china_name.setText(news.title);
			}
			else
			{
				viewHoler.china_name.setText("");
			}
			if(!TextUtils.isEmpty(news.createTime))
			{
				viewHoler.time.setText(news.createTime);
			}
			else
			{
				viewHoler.time.setText("");
			}
			if(!TextUtils.isEmpty(news.readNumber))
			{
				viewHoler.look.setText(news.readNumber);
			}
			else
			{
				viewHoler.look.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Caches the five row views so a recycled row skips the id lookups.
	 */
	public static class ViewHoler {
		ImageView image;
		TextView name;
		TextView china_name;
		TextView time;
		TextView look;
	}

}
