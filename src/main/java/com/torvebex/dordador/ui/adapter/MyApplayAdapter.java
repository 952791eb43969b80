/*
 * Shows the user's applications as list rows. Each row is inflated from item_my_apply once. Its
 * holder's four TextViews are filled by ButterKnife.inject, and the holder is kept as the row's
 * tag. bindData copies createTime, westName, cityName and applyState into them. Tapping the state
 * text opens WebViewActivity with a page URL built from the item id and the current user's code.
 */
package com.torvebex.dordador.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.MyApplyFor;
import com.torvebex.dordador.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的申请：申请的专业
 * 
 */
public class MyApplayAdapter extends BaseAdapter {
	private List<MyApplyFor.MyAppalySchool> list = new ArrayList<MyApplyFor.MyAppalySchool>();
	/**
	 * Cast to Activity when the state text is tapped, so this must be an Activity context.
	 */
	Context context;

	public MyApplayAdapter(Context mContext, List<MyApplyFor.MyAppalySchool> list) {
		this.context = mContext;
		this.list = list;

	}

	public List<MyApplyFor.MyAppalySchool> getList() {
		return list;
	}

	public void setList(List<MyApplyFor.MyAppalySchool> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are positions, not item keys.
		return i;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_my_apply, null);
			viewHolder = new ViewHolder(contentView);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}

		// When the list is empty nothing is bound and the row is returned as it was.
		if (list != null && !list.isEmpty()) {
			MyApplyFor.MyAppalySchool myApplyFor = list.get(position);
			bindData(viewHolder, myApplyFor);
		}
		return contentView;
	}

	/**
	 * Empty fields are cleared, so a reused row does not keep the previous item's text for them.
	 */
	private void bindData(ViewHolder viewHolder, final MyApplyFor.MyAppalySchool myApplyFor) {
		if (!TextUtils.isEmpty(myApplyFor.createTime)) {
			viewHolder.time_text.setText(myApplyFor.createTime);
		} else {
			viewHolder.time_text.setText("");
		}

		if (!TextUtils.isEmpty(myApplyFor.westName)) {
			viewHolder.school_name_text.setText(myApplyFor.westName);
		} else {
			viewHolder.school_name_text.setText("");
		}

		// cityName fills profression_name_text, and westName fills school_name_text.
		if (!TextUtils.isEmpty(myApplyFor.cityName)) {
			viewHolder.profression_name_text.setText(myApplyFor.cityName);
		} else {
			viewHolder.profression_name_text.setText("");
		}

		if (!TextUtils.isEmpty(myApplyFor.applyState)) {
			viewHolder.detail_text.setText(myApplyFor.applyState);
		} else {
			viewHolder.detail_text.setText("");
		}

		// A new listener is set on each bind and replaces the one left by the row's previous item,
		// so a tap always opens the item now shown. myApplyFor is final so that the listener can
		// capture it.
		viewHolder.detail_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isShowTel", true);
				// The path carries the item id and then the user code, e.g. id 7 and code u1 end
				// in my_apply/7/u1?device=android. isShowTel is passed as true alongside it.
				bundle.putString("url", "https://app.studyapp.example/wap/#!/my_apply/" + myApplyFor.id + "/" + AppContext.getInstance().getUserInfo().getUserCode() + "?device=android");
				AppContext.getInstance().intentJump((Activity) context, WebViewActivity.class, bundle);
			}
		});
	}

	/**
	 * The constructor fills the fields through ButterKnife.inject, which uses the matching
	 * ViewInjector class for this holder.
	 */
	static class ViewHolder {
		@InjectView(R.id.profression_name_text)
		TextView profression_name_text;
		@InjectView(R.id.time_text)
		TextView time_text;
		@InjectView(R.id.detail_text)
		TextView detail_text;
		@InjectView(R.id.school_name_text)
		TextView school_name_text;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
