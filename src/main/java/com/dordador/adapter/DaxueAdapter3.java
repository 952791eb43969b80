package com.dordador.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvebex.dordador.R;
import com.dordador.bean.Daxue2;
import com.dordador.utils.VolleyUtils1;

import java.util.List;

public class DaxueAdapter3 extends BaseAdapter {
	private Context context;
	private List<Daxue2>list;
	private Daxue2 daxue;
	private ViewHolder holder;
	private Intent intent;

	public DaxueAdapter3(List<Daxue2> list, Context context) {
		super();
		this.list = list;
		this.context = context;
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
	public View getView(final int position, View convertview, ViewGroup arg2) {
		// On first use the three child views are looked up once and cached; later binds read them
		// back from the tag.
		if (convertview==null) {
			convertview=LayoutInflater.from(context).inflate(R.layout.daxue_item, null);
			holder=new ViewHolder();
			holder.img=(NetworkImageView)convertview.findViewById(R.id.img_daxue_item);
			holder.tv=(TextView)convertview.findViewById(R.id.textview_daxue_item);
			holder.linear=(LinearLayout)convertview.findViewById(R.id.linearlayout_daAdp2);
			convertview.setTag(holder);
		}else{
			holder=(ViewHolder) convertview.getTag();
		}
		daxue=list.get(position);
		// Any logo without an http or https scheme, including an empty one, falls to the branch
		// that clears the image.
		if(daxue.getLogo().indexOf("http://")!=-1 || daxue.getLogo().indexOf("https://")!=-1){
		  holder.img.setImageUrl(daxue.getLogo(),VolleyUtils1.getLoader(context));
		}else{
		  // Passing null resets the image so a recycled row does not keep the previous item's
		  // logo.
		  holder.img.setImageUrl(null,VolleyUtils1.getLoader(context));
		}
		holder.tv.setText(daxue.getTitle());
		return convertview;
	}
	public void setImg(NetworkImageView img){
		
		img.getWidth();
		
		 
	}

	class ViewHolder{
		private NetworkImageView img;
		private TextView tv;
		private LinearLayout linear;
	}
}
