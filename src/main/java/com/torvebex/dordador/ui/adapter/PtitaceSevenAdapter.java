/*
 * Shows a list of sentences, each with a left and a right radio choice, and grades the picks
 * against each sentence's isCorrect flag. The constructor marks every row as unpicked and wires
 * the commit button. In getView, each row's change listener stores its pick in selectedMap and
 * counts answered rows in selected. Once every row is answered, one commit click sets
 * iscommitClick and redraws the rows with right or wrong marks. A later click sends one pass or
 * fail result for the whole set through commitRecordsProblem and tells the listener to move on.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.Read;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PtitaceSevenAdapter extends BaseAdapter {

	private Context context;
	private List<Read.Sentence> result = new ArrayList<Read.Sentence>();
	private Button commit_btn;
	/**
	 * Set by the first commit click after all rows are answered. From then on getView shows marks
	 * and locks the radios, and the row listeners ignore changes.
	 */
	private boolean iscommitClick = false;
	/**
	 * Counts rows that have gone from unpicked to picked, so it equals result.size() exactly when
	 * every row has a pick.
	 */
	private int selected = 0;// 计算这道大题的所有小题的完成情况
	private Map<Integer, String> selectedMap = new HashMap<Integer, String>();//保存所有的选择情况，0 为未选择，1为左边选中，2为右边选中
	/**
	 * Starts at 0 and is set to 1 when a row's pick is wrong. Nothing in this
	 * class sets it back to 0.
	 */
	private int records_problem;//0为正确，1为错误

	public PtitaceSevenAdapter(Context context, List<Read.Sentence> result,
			final Button commit_btn, final PritaceCommitListener pritaceCommitListener) {
		this.context = context;
		this.result = result;
		this.commit_btn = commit_btn;
		// Every index from 0 to size-1 starts at "0" because getView, the row listeners and the
		// grading loop all look picks up by row index.
		for (int i = 0; i < result.size(); i++) {
			selectedMap.put(i, "0");
		}

		// 按钮提交点击事件
		commit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 提交接口
				if ("继续".equals(commit_btn.getText()) && pritaceCommitListener != null) {
					for (int i = 0; i < result.size(); i++) {
						String pick = selectedMap.get(i);
						// Left ("1") is correct when isCorrect is 0, and right ("2") is correct
						// when isCorrect is nonzero. One wrong row marks the whole set wrong.
						// Example: picks [1,2] with isCorrect [0,0] makes row 1 wrong, so 1 is
						// sent.
						if (("1".equals(pick) && result.get(i).isCorrect != 0)
								|| ("2".equals(pick) && result.get(i).isCorrect == 0)) {
							records_problem = 1;// 错误
						}
					}
					// Disabled before the request so that a further tap cannot submit a second
					// time.
					commit_btn.setEnabled(false);
					commitRecordsProblem(records_problem);

					// The listener is told to advance whether or not the record request could be
					// sent.
					pritaceCommitListener.isStartNexPritace(true, 8);
				}

				// Runs on every click, the submitting one included. While rows are unanswered a
				// click does nothing here. Once all are answered it switches the rows to the
				// marked, locked state and sets the label that the check above looks for.
				if (result.size() == selected) {
					iscommitClick = true;
					notifyDataSetChanged();
					commit_btn.setText("继续");
				}
			}
		});
	}

	@Override
	public int getCount() {
		return result.size();
	}

	@Override
	public Object getItem(int arg0) {
		return result.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = LayoutInflater.from(context).inflate(
					R.layout.item_pritace_seven, null);
			viewHolder.rg_gander = (RadioGroup) contentView
					.findViewById(R.id.rg_gander);
			viewHolder.result_text = (TextView) contentView
					.findViewById(R.id.result_text);
			viewHolder.rb_left = (RadioButton) contentView
					.findViewById(R.id.rb_left);
			viewHolder.rb_right = (RadioButton) contentView
					.findViewById(R.id.rb_right);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		Read.Sentence read = result.get(position);
		if (read != null) {
			viewHolder.result_text.setText(read.westText);
		}
		final int current = position;
		// The listener is detached before the saved pick is restored. Otherwise check() or
		// clearCheck() on a recycled row would fire the previous row's listener and change
		// selected or selectedMap.
		viewHolder.rg_gander.setOnCheckedChangeListener(null);
		if ("1".equals(selectedMap.get(position))) {
			viewHolder.rg_gander.check(R.id.rb_left);
		} else if ("2".equals(selectedMap.get(position))) {
			viewHolder.rg_gander.check(R.id.rb_right);
		} else {
			viewHolder.rg_gander.clearCheck();
		}
		// Both conditions must hold, so marks appear only after the reveal click. The drawables
		// are cleared first so that a recycled row drops marks drawn for another row.
		if (result.size() == selected && iscommitClick) {
			viewHolder.rb_left.setEnabled(false);
			viewHolder.rb_right.setEnabled(false);
			viewHolder.rb_left.setCompoundDrawables(null, null, null, null);
			viewHolder.rb_right.setCompoundDrawables(null, null, null, null);
			// "1" is the left pick, so its mark goes in rb_left's left drawable slot.
			// Here records_problem is only updated for rows that are actually drawn.
			if ("1".equals(selectedMap.get(position))) {

				if (read.isCorrect == 0) {// 正确
					// setCompoundDrawables draws nothing unless bounds are set, so each mark is
					// sized to its minimum width and height.
					Drawable rightDrawable = context.getResources()
							.getDrawable(R.drawable.ic_pritace_seven_select_right);
					// 设置这个Drawable位置
					rightDrawable.setBounds(0, 0,
							rightDrawable.getMinimumWidth(),
							rightDrawable.getMinimumHeight());
					viewHolder.rb_left.setCompoundDrawables(rightDrawable,
							null, null, null);
				} else {
					Drawable rightDrawable = context.getResources()
							.getDrawable(R.drawable.ic_pritace_seven_select_wrong);
					// 设置这个Drawable位置
					rightDrawable.setBounds(0, 0,
							rightDrawable.getMinimumWidth(),
							rightDrawable.getMinimumHeight());
					viewHolder.rb_left.setCompoundDrawables(rightDrawable,
							null, null, null);

					records_problem = 1;// 错误
				}
			} else if ("2".equals(selectedMap.get(position))) {
				if (read.isCorrect != 0) {// 正确
					Drawable rightDrawable = context.getResources()
							.getDrawable(R.drawable.ic_pritace_seven_select_right);
					// 设置这个Drawable位置
					rightDrawable.setBounds(0, 0,
							rightDrawable.getMinimumWidth(),
							rightDrawable.getMinimumHeight());
					// A right pick's mark goes in rb_right's right-hand slot, the mirror of the
					// left case.
					viewHolder.rb_right.setCompoundDrawables(null, null,
							rightDrawable, null);
				} else {
					Drawable rightDrawable = context.getResources()
							.getDrawable(R.drawable.ic_pritace_seven_select_wrong);
					// 设置这个Drawable位置
					rightDrawable.setBounds(0, 0,
							rightDrawable.getMinimumWidth(),
							rightDrawable.getMinimumHeight());
					viewHolder.rb_right.setCompoundDrawables(null, null,
							rightDrawable, null);

					records_problem = 1;// 错误
				}
			}
		}
		viewHolder.rg_gander
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// After the reveal, the picks in selectedMap are frozen.
						if (iscommitClick) {
							return;
						}

						switch (checkedId) {
						case R.id.rb_left:// 左边
							// Only a row's first pick raises the count, and switching sides just
							// overwrites the value. Example: with 3 rows, picking left and then
							// right on row 0 leaves selected at 1.
							if ("0".equals(selectedMap.get(current))) {
								selected++;
							}

							selectedMap.put(current, "1");
							break;
						case R.id.rb_right:// 右边
							if ("0".equals(selectedMap.get(current))) {
								selected++;
							}

							selectedMap.put(current, "2");
							break;

						}

						// The button is highlighted once every row has a pick.
						if (result.size() == selected) {
							commit_btn
									.setBackgroundResource(R.color.pritace_bottomm_select_bg);
						}
					}
				});

		return contentView;
	}

	/**
	 * Sends one record for the whole set, keyed by the first sentence's problemId, so result must
	 * be non-empty. With no network it only shows a toast and sends nothing.
	 */
	private void commitRecordsProblem(int problem_result) {

		if (!NetUtil.isNetworkConnected(context)) {
			Toast.makeText(context, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {

			// The shared counter goes up only for a result of 0, the value sent when every row was
			// right.
			if (problem_result == 0) {
				AppContext.recordErrorPritace++;
			}

			IApi<JSONObject> queryRecordsProblem = new ApiRecordsProblem(result.get(0).problemId, problem_result);
			JsonWarpperApi<RecordProblemBean> jsonWarpper = new JsonWarpperApi<RecordProblemBean>(
					queryRecordsProblem);
			// Neither callback changes the adapter or the UI.
			Callback<RecordProblemBean> recordsProblemCallback = new Callback<RecordProblemBean>() {
				@Override
				public void onUIError(int arg0, String arg1) {
				}

				@Override
				public void onUIResult(RootResult<RecordProblemBean> result) {

					int mSuccess = result.mSuccess;
				}
			};

			jsonWarpper.excute(recordsProblemCallback, RecordProblemBean.class);
		}
	}

	static class ViewHolder {
		RadioGroup rg_gander;
		TextView result_text;
		RadioButton rb_left;
		RadioButton rb_right;
	}

}
