/*
 * Shows rows of two strings taken from parallel lists at the same index, with the row count coming
 * from list_xi alone. list_han must therefore be at least as long as list_xi, or getView fails
 * with an index error. The flag chosen at construction decides whether the list_han text is
 * visible in every row.
 */
package com.dordador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;

import java.util.List;

public class DuiHuaAdapter extends BaseAdapter {
	private Context context;
	private List<String>list_xi;
	private List<String>list_han;
	private ViewHolder holder;
	private int flag;

	public DuiHuaAdapter(List<String> list_han,List<String>list_xi,Context context,int flag) {
		super();
		this.list_han=list_han;
		this.list_xi = list_xi;
		this.context = context;
		this.flag=flag;
	}
	/**
	 * This constructor leaves flag at its default of 0, so the list_han text is always hidden.
	 */
	public DuiHuaAdapter(List<String> list_han,List<String>list_xi,Context context) {
		super();
		this.list_han=list_han;
		this.list_xi = list_xi;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list_xi.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list_xi.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		if (convertview==null) {
			convertview=LayoutInflater.from(context).inflate(R.layout.duihua_adapter, null);
			holder=new ViewHolder();
			holder.tv_xi=(TextView)convertview.findViewById(R.id.textview_xiyu);
			holder.tv_han=(TextView)convertview.findViewById(R.id.textview_hanyu);
			convertview.setTag(holder);
		}else{
			holder=(ViewHolder) convertview.getTag();
		}
		// Both texts are set before the visibility check, so a hidden row still holds its text.
		holder.tv_han.setText(list_han.get(position));
		holder.tv_xi.setText(list_xi.get(position));
		// Only a flag of exactly 1 shows the text; INVISIBLE keeps its space in the layout,
		// whereas GONE would collapse it.
		if (flag==1) {
			holder.tv_han.setVisibility(View.VISIBLE);
		}else{
			holder.tv_han.setVisibility(View.INVISIBLE);
		}
		return convertview;
	}
	class ViewHolder{
		private TextView tv_xi;
		private TextView tv_han;
	}

}
