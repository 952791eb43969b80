/*
 * Shows home-feed entries in a list, each with a remote image, a title, a creation time and a read
 * count. Rows are recycled through a holder kept in the view tag. setList only replaces the list
 * reference and does not notify, so callers must call notifyDataSetChanged afterwards. getList
 * returns the same list that getView reads, so changes made through it show up on the next redraw.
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

public class Main_Home_adapter extends BaseAdapter {

	private List<HomeBean.Home> lvFaxsData = new ArrayList<HomeBean.Home>();

	private Context context;

	public Main_Home_adapter(Context context,
			List<HomeBean.Home> lvFaxsData) {
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	/**
	 * Only swaps the reference. The rows change only after notifyDataSetChanged is called.
	 */
	public void setList(List<HomeBean.Home> lvFaxsData) {
		this.lvFaxsData = lvFaxsData;
	}
	/**
	 * Returns the adapter's own list, not a copy made here.
	 */
	public List<HomeBean.Home> getList(){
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler;
		if (convertView == null) {
			viewHoler = new ViewHoler();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
			viewHoler.image = (ImageView) convertView.findViewById(R.id.image);
			viewHoler.name = (TextView) convertView.findViewById(R.id.name);
			viewHoler.time = (TextView) convertView.findViewById(R.id.time);
			viewHoler.look_count = (TextView) convertView.findViewById(R.id.look);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		HomeBean.Home home=lvFaxsData.get(position);
				// A null entry clears the row instead of binding it.
				if(home!=null){
					viewHoler.name.setText(!TextUtils.isEmpty(home.title) ? home.title : "");
					viewHoler.time.setText(!TextUtils.isEmpty(home.createTime) ? home.createTime : "");
					// Joining readNumber with an empty string turns it into text, whatever its
					// type.
					viewHoler.look_count.setText(home.readNumber+"");

					ImageLoaderUtils
					.disPlayImage("http://image.host.example/" + home.image, viewHoler.image,
							ImageLoaderUtils.setImageOptiaons(
									R.drawable.ic_home_def, true));
				} else {
					viewHoler.name.setText("");
					viewHoler.time.setText("");
					viewHoler.look_count.setText("");
					// The image is reset to the default drawable so a reused row does not keep the
					// previous entry's picture.
					viewHoler.image.setImageResource(R.drawable.ic_home_def);
				}
		return convertView;
	}

	/**
	 * Caches the image and three text views of a home row.
	 */
	public static class ViewHoler {
		ImageView image;
		TextView name;
		TextView time;
		TextView look_count;
	}

}
