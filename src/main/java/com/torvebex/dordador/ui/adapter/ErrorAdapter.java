/*
 * Drives an ExpandableListView of mistake records: each group is one ErrorBean.MyError and its
 * children are the entries of that record's studyErrorProblemList. Group rows get a color, icon
 * and up or down arrow picked by group position for the first six groups. Child rows show unit
 * name, description and time, with a heading block only on the first child of a group. Tapping a
 * child's retry area opens ErrorDetailActivity for that problem and then calls the
 * OnRefreshExpandable callback so the owner can reload. Rows are reused through two holder classes
 * kept in the view tags.
 */
package com.torvebex.dordador.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.ErrorBean;
import com.torvebex.dordador.ui.activity.ErrorDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：错题集的适配器
 */
public class ErrorAdapter extends BaseExpandableListAdapter {

	private List<ErrorBean.MyError> list = new ArrayList<ErrorBean.MyError>();
	private Context context;
	/**
	 * May be null, in which case tapping a child only opens the detail screen.
	 */
	private OnRefreshExpandable onRefreshExpandable;

	public ErrorAdapter(Context context, List<ErrorBean.MyError> list,
			OnRefreshExpandable onRefreshExpandable) {
		this.context = context;
		this.list = list;
		this.onRefreshExpandable = onRefreshExpandable;
	}

	/**
	 * Only swaps the reference; the list is redrawn with the new data once the adapter is notified
	 * of the change.
	 */
	public void setList(List<ErrorBean.MyError> list) {
		this.list = list;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The whole group record is returned; getChildView picks the child's problem from
		// studyErrorProblemList itself by index.
		return list.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup arg4) {
		ChildViewHoler viewHoler = null;
		// A fresh row is inflated and its five views cached in the holder; a recycled row returns
		// its holder through getTag.
		if (view == null) {
			viewHoler = new ChildViewHoler();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_error_child, null);
			viewHoler.title_layout = (LinearLayout) view
					.findViewById(R.id.title_layout);
			viewHoler.agin_layout = (LinearLayout) view
					.findViewById(R.id.agin_layout);
			viewHoler.title_text = (TextView) view.findViewById(R.id.title_text);
			viewHoler.name_text = (TextView) view.findViewById(R.id.name_text);
			viewHoler.time_text = (TextView) view.findViewById(R.id.time_text);
			view.setTag(viewHoler);
		} else {
			viewHoler = (ChildViewHoler) view.getTag();
		}
		// The else branch must hide the heading again, since a recycled view may come from a row
		// that was a first child.
		if (childPosition == 0) {
			viewHoler.title_layout.setVisibility(View.VISIBLE);
		} else {
			viewHoler.title_layout.setVisibility(View.GONE);
		}

		// With an empty record list or an empty problem list the row is not bound, so it keeps the
		// text and listener of its previous use.
		if (list != null && !list.isEmpty()) {
			if (list.get(groupPosition).studyErrorProblemList != null
					&& !list.get(groupPosition).studyErrorProblemList.isEmpty()) {
				// Declared final so the click listener below can read this entry's templateId and
				// id when tapped.
				final ErrorBean.StudyErrorProblem pritraceError = list.get(groupPosition).studyErrorProblemList
						.get(childPosition);
				// Null or empty strings are cleared explicitly so a recycled row never shows an
				// earlier entry's text.
				if (!TextUtils.isEmpty(pritraceError.unitName)) {
					viewHoler.title_text.setText(pritraceError.unitName);
				} else {
					viewHoler.title_text.setText("");
				}

				if (!TextUtils.isEmpty(pritraceError.studyDesc)) {
					viewHoler.name_text.setText(pritraceError.studyDesc);
				} else {
					viewHoler.name_text.setText("");
				}

				if (!TextUtils.isEmpty(pritraceError.createTime)) {
					viewHoler.time_text.setText(pritraceError.createTime);
				} else {
					viewHoler.time_text.setText("");
				}

				// A new listener is set on every bind, replacing the one left from the row's
				// previous position.
				viewHoler.agin_layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Bundle bundle = new Bundle();
						bundle.putInt("templateId", pritraceError.templateId);
						bundle.putInt("problemId", pritraceError.id);

						// The context is cast to Activity, so the adapter must be built with an
						// Activity as its context.
						AppContext.getInstance().intentJump(
								(Activity) context, ErrorDetailActivity.class,
								bundle);

						// The refresh callback fires right after the detail screen is started, on
						// every tap.
						if (onRefreshExpandable != null) {
							onRefreshExpandable.setRefresh();
						}

					}
				});
			}
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has as many children as its problem list has entries, so
		// studyErrorProblemList must be non-null for every record.
		return list.get(groupPosition).studyErrorProblemList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpandable,
			View view, ViewGroup arg3) {
		GroupViewHolder holder;
		if (view == null) {
			holder = new GroupViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_error_group, null);
			holder.left_image = (ImageView) view.findViewById(R.id.left_image);
			holder.right_image = (ImageView) view
					.findViewById(R.id.right_image);
			holder.count_text = (TextView) view.findViewById(R.id.count_text);
			view.setTag(holder);

		} else {
			holder = (GroupViewHolder) view.getTag();
		}

		// The header text is recordSize followed by a fixed suffix, so recordSize 3 shows "3题".
		holder.count_text.setText(list.get(groupPosition).recordSize + "题");

		// Group positions 0 to 5 each get their own background color, left icon and arrow pair;
		// isExpandable chooses the up arrow when true and the down arrow otherwise. Positions from
		// 6 on fall to default and get no styling here.
		switch (groupPosition) {
		case 0:
			view.setBackgroundResource(R.color.lession_one_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_one);
			if (isExpandable) {
				holder.right_image.setImageResource(R.drawable.ic_one_arrows_up);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_one_arrows_down);
			}

			break;
		case 1:
			view.setBackgroundResource(R.color.lession_two_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_two);
			if (isExpandable) {
				holder.right_image.setImageResource(R.drawable.ic_two_arrows_up);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_two_arrows_down);
			}

			break;
		case 2:
			view.setBackgroundResource(R.color.lession_three_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_three);
			if (isExpandable) {
				holder.right_image
						.setImageResource(R.drawable.ic_three_arrows_dup);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_three_arrows_down);
			}

			break;
		case 3:
			view.setBackgroundResource(R.color.lession_four_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_four);
			if (isExpandable) {
				holder.right_image
						.setImageResource(R.drawable.ic_four_arrows_up);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_four_arrows_down);
			}

			break;
		case 4:
			view.setBackgroundResource(R.color.lession_five_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_five);
			if (isExpandable) {
				holder.right_image
						.setImageResource(R.drawable.ic_five_arrows_up);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_five_arrows_down);
			}

			break;
		case 5:
			view.setBackgroundResource(R.color.lession_six_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_six);
			if (isExpandable) {
				holder.right_image.setImageResource(R.drawable.ic_six_arrows_up);
			} else {
				holder.right_image
						.setImageResource(R.drawable.ic_six_arrows_down);
			}

			break;

		default:
			break;
		}

		return view;
	}

	public static class GroupViewHolder {
		public ImageView left_image;
		public ImageView right_image;
		public TextView count_text;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are reported as not stable.
		return false;
	}

	static class ChildViewHoler {
		LinearLayout title_layout;
		LinearLayout agin_layout;
		TextView title_text, name_text, time_text;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; interaction happens only through the click listener on
		// agin_layout.
		return false;
	}

	/**
	 * Called each time a child's retry area is tapped, right after the detail screen is started.
	 */
	public interface OnRefreshExpandable {
		void setRefresh();
	}
}
