/*
 * Shows numbered rows of text from list2, each with two tappable icons that act as a two-way
 * choice. The choice for a row is stored in str at its position as "1" or "2". Because the caller
 * passes that array in, it sees every choice. On each bind, the icons are redrawn from str, so
 * recycled rows show the stored choice and not the previous row's.
 */
package com.dordador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;

import java.util.List;

public class YuceAdapter extends BaseAdapter {
	private Context context;
	private List<String>list2;
	private String[]str;

	public YuceAdapter(List<String> list2, Context context,String[]str) {
		super();
		this.list2 = list2;
		this.context = context;
		this.str=str;
	}

	@Override
	public int getCount() {
		// The row count comes from list2, so str must be at least as long for the lookups below.
		return list2.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list2.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup arg2) {
		ViewHolder holder;
		if (convertview==null) {
			convertview=LayoutInflater.from(context).inflate(R.layout.yuce_fragment_adapter, null);
			holder=new ViewHolder();
			holder.tv1=(TextView)convertview.findViewById(R.id.textview_shuzi);
			holder.tv2=(TextView)convertview.findViewById(R.id.textview_adapter);
			holder.img1=(ImageView)convertview.findViewById(R.id.imageview_xuan1);
			holder.img2=(ImageView)convertview.findViewById(R.id.imageview_xuan2);
			convertview.setTag(holder);
		}else{
			holder=(ViewHolder) convertview.getTag();
		}
		holder.tv1.setText((position+1)+".");
		holder.tv2.setText(list2.get(position));
		// "1".equals avoids a null check; an empty or null entry leaves both icons unselected.
		holder.img1.setImageResource("1".equals(str[position])?R.drawable.xuexi_40:R.drawable.xuexi_39);
		holder.img2.setImageResource("2".equals(str[position])?R.drawable.xuexi_40:R.drawable.xuexi_39);
		// A final copy lets the click listeners below reach this row's holder.
		final ViewHolder holder1 = holder;
		// The listeners are replaced on every bind so they write to the current position; each tap
		// sets one icon selected, clears the other and records "1" or "2".
		holder.img1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				holder1.img1.setImageResource(R.drawable.xuexi_40);
				holder1.img2.setImageResource(R.drawable.xuexi_39);
				str[position]="1";
			}
		});
		holder.img2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				holder1.img1.setImageResource(R.drawable.xuexi_39);
				holder1.img2.setImageResource(R.drawable.xuexi_40);
				str[position]="2";
			}
		});
		return convertview;
	}
	class ViewHolder{
		private TextView tv1,tv2;
		private ImageView img1,img2;
	}
}
