/*
 * Fills a grid with one image cell per HomeBean.Active, loading each image through
 * ImageLoaderUtils from a fixed base address followed by the item's imgUrl. The item layout id is
 * passed in at construction and must contain a head_image ImageView, which is cached in a holder
 * kept as the view's tag.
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
import com.torvebex.dordador.bean.HomeBean;

import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<HomeBean.Active> acList;
	private int itemResource;

	public HomeGridViewAdapter(Context context, int resource,
			List<HomeBean.Active> acList) {
		layoutInflater = LayoutInflater.from(context);
		this.itemResource = resource;
		this.acList = acList;
	}

	/**
	 * Only swaps the reference; the grid shows the new items once the adapter is notified of the
	 * change.
	 */
	public void setAct_list(List<HomeBean.Active> acList) {
		this.acList = acList;
	}

	@Override
	public int getCount() {
		return acList.size();
	}

	@Override
	public Object getItem(int position) {
		return acList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemView gridItemView;
		if (convertView == null) {
			// The layout given at construction is used for every cell.
			convertView = layoutInflater.inflate(itemResource, null);
			gridItemView = new GridItemView();
			gridItemView.image = (ImageView) convertView
					.findViewById(R.id.head_image);
			convertView.setTag(gridItemView);
		} else {
			gridItemView = (GridItemView) convertView.getTag();
		}

		HomeBean.Active act = acList.get(position);

		// imgUrl is appended to the fixed prefix unchanged, and the load is started on every bind
		// so a recycled cell is pointed at this item's image; the options are built from the
		// ic_home_def drawable.
		ImageLoaderUtils.disPlayImage("http://image.example/" + act.imgUrl,
				gridItemView.image,
				ImageLoaderUtils.setImageOptiaons(R.drawable.ic_home_def, true));
		return convertView;
	}

	static class GridItemView {
		public ImageView image;

	}
}
