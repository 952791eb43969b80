package com.dordador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.bean.Shop;
import com.dordador.utils.VolleyUtils;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
	private Context context;
	private List<Shop>list;
	private ViewHolder holder;
	private int width;

	public ShopAdapter(Context context, List<Shop> list,int width) {
		super();
		this.context = context;
		this.list = list;
		this.width=width;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup viewGrop) {
		if (convertview==null) {
			convertview = LayoutInflater.from(context).inflate(R.layout.gridview_adapter, null);
			holder = new ViewHolder();
			holder.img = (NetworkImageView)convertview.findViewById(R.id.img_gridview_item);
			holder.linear = (LinearLayout)convertview.findViewById(R.id.linear_gridview);
			holder.tv = (TextView)convertview.findViewById(R.id.textview_gridview);
			convertview.setTag(holder);
		}else{
			holder = (ViewHolder) convertview.getTag();
		}
		Shop shop = list.get(position);
		// The scheme may appear anywhere in the text for this check to pass.
		if(shop.getImage().indexOf("http://")!=-1 || shop.getImage().indexOf("https://")!=-1){
			holder.img.setImageUrl(shop.getImage(),VolleyUtils.getLoader(context));
		}else{
			holder.img.setImageUrl(null,VolleyUtils.getLoader(context));
		}
		//图片的宽高适配
		ViewGroup.LayoutParams lp = holder.img.getLayoutParams();
		// Each cell gets half the width less 10 px; with a width of 1080, that is 540 - 10 = 530.
		lp.width = width/2-10;
		// The height is half the width scaled by 400/384 in double math, then truncated: 1080 / 2
		// = 540, 540 / 384 * 400 = 562.5, giving 562.
		lp.height = (int)((double)width/2/384*400);
		// The params are set again so the new size takes effect on a recycled view too.
		holder.img.setLayoutParams(lp);
		holder.tv.setText(shop.getTitle());
		return convertview;
	}
	class ViewHolder{
		private NetworkImageView img;
		private TextView tv;
		private LinearLayout linear;
	}
}
