/*
 * Turns a list of Daxue entries into rows, each with a title and a nested ListView. For each row,
 * getView parses the entry's data string as a JSON array of objects with id, logo and title, and
 * builds Daxue2 items from them. It hands those items to a new DaxueAdapter2, then sizes the
 * nested list to the total height of its rows. Row views are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.dordador.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.Daxue;
import com.dordador.bean.Daxue2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaxueAdapter1 extends BaseAdapter {
	private Context context;
	private List<Daxue>list;
	private DaxueAdapter2 adapter;
	private List<Daxue2>list2;
	private Daxue daxue;
	private ViewHolder holder;
	private Intent intent;

	public DaxueAdapter1(List<Daxue> list, Context context) {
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
		// A recycled row reuses the cached holder, so every view below must be set again for the
		// current position.
		if (convertview==null) {
			convertview=LayoutInflater.from(context).inflate(R.layout.diqu_item, null);
			holder=new ViewHolder();
			holder.tv=(TextView)convertview.findViewById(R.id.textview_diqu);
			holder.listview=(ListView)convertview.findViewById(R.id.listview_daxue_item);
			convertview.setTag(holder);
		}else{
			holder =(ViewHolder) convertview.getTag();
		}
		daxue=list.get(position);
		holder.tv.setText(daxue.getTitle());
		// Rows whose data is null skip parsing and get an empty nested list with no height.
		if(daxue.getData()!=null){
			list2 = new ArrayList<Daxue2>();
			// This local Daxue2 shadows the daxue field, which is why the JSON text is read
			// through this.daxue.
			Daxue2 daxue;
			try {
				JSONArray array=new JSONArray(this.daxue.getData());
				for (int i = 0; i < array.length(); i++) {
					daxue = new Daxue2();
					JSONObject object=array.getJSONObject(i);
					daxue.setId(object.getString("id"));
					daxue.setLogo(object.getString("logo"));
					daxue.setTitle(object.getString("title"));
					list2.add(daxue);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			adapter=new DaxueAdapter2(list2, context);
			holder.listview.setAdapter(adapter);

			// The nested list sits inside another list, so its height is set to the sum of its rows
			ListAdapter mAdpater = holder.listview.getAdapter();  
			int totalHeight = 0;  
			for (int i = 0, len = mAdpater.getCount(); i < len; i++) {  
				View listItem = mAdpater.getView(i, null,holder.listview);  
				// Passing 0 for both specs means UNSPECIFIED, so each row reports its natural
				// height.
				listItem.measure(0, 0);  
				totalHeight += listItem.getMeasuredHeight();  
			}  
			ViewGroup.LayoutParams params = holder.listview.getLayoutParams();  
			// For 3 rows of 100 px and a 2 px divider, the height is 300 + 2 * 2 = 304; Math.max
			// keeps an empty list from getting a negative divider count.
			params.height = totalHeight+ holder.listview.getDividerHeight()* Math.max(0, mAdpater.getCount() - 1);  
			holder.listview.setLayoutParams(params); 
		}else{
			// Clearing the adapter stops a recycled row from still showing the nested items of the
			// entry it held before.
			holder.listview.setAdapter(null);
			ViewGroup.LayoutParams params = holder.listview.getLayoutParams();
			params.height = 0;
			holder.listview.setLayoutParams(params);
		}
		
		return convertview;
	}
	class ViewHolder{
		private TextView tv;
		private ListView listview;
	}
}
