/*
 * Builds a matching exercise with up to six rows: a left column of texts from list_pei (getXi) and
 * a right column from list_han, added at runtime to two LinearLayouts. The lifecycle runs
 * onCreateView, then onActivityCreated, then init, setUi, setTextview and settv2, which creates,
 * styles and adds each pair. onClick records the tapped row in flag1 (left) or flag2 (right) and
 * calls SetXiaochu to test the pair. On a match it hides both views, itself for the tapped one and
 * through setVisit for the other. The two flags are the only state shared between taps.
 */
package com.dordador.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.PeiDuiTi;

import java.util.ArrayList;
import java.util.List;

public class Lianxi_Fragment2 extends Fragment implements OnClickListener {
	/**
	 * Row i is list_pei.get(i) on the left and list_han.get(i) on the right. getHan of a left item
	 * is the right text it must be paired with.
	 */
	private List<PeiDuiTi> list_pei;
	private List<String> list_han;

	private TextView tv1_1;
	private TextView tv1_2;
	private TextView tv1_3;
	private TextView tv1_4;
	private TextView tv1_5;
	private TextView tv1_6;

	private TextView tv2_1;
	private TextView tv2_2;
	private TextView tv2_3;
	private TextView tv2_4;
	private TextView tv2_5;
	private TextView tv2_6;

	private LinearLayout linear1;
	private LinearLayout linear2;

	/**
	 * flag1 holds the selected left row (0–5) and flag2 the selected right row. 10 lies outside
	 * that range, so SetXiaochu reports no match until one view in each column has been tapped.
	 */
	private int flag1 = 10;
	private int flag2 = 10;

	/**
	 * The empty lists mean setUi builds no visible rows, only placeholder views.
	 */
	public Lianxi_Fragment2() {
		this(new ArrayList<String>(), new ArrayList<PeiDuiTi>());
	}

	public Lianxi_Fragment2(List<String> list_han, List<PeiDuiTi> list_pei) {
		this.list_han = list_han;
		this.list_pei = list_pei;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lianxi_fragment2, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init runs here and not in onCreateView because it calls getView(), which returns the
		// inflated view only after onCreateView has returned.
		init();
	}

	private void init() {
		linear1 = (LinearLayout) getView().findViewById(R.id.linearlayout_pei1);
		linear2 = (LinearLayout) getView().findViewById(R.id.linearlayout_pei2);
		setUi();
	}

	private void setUi() {
		// Rows are built only for indices present in both lists. setTextview handles indices 0–5
		// only, so a seventh pair gets no row.
		for (int i = 0; i < list_han.size() && i < list_pei.size(); i++) {
			setTextview(i);
		}
		// Any of the twelve fields still null gets a TextView that is never added to a layout, so
		// onClick and setVisit can call it without a null check. With two pairs, tv1_3 to tv1_6
		// and tv2_3 to tv2_6 are such placeholders.
		if (tv1_1 == null) tv1_1 = new TextView(getActivity());
		if (tv1_2 == null) tv1_2 = new TextView(getActivity());
		if (tv1_3 == null) tv1_3 = new TextView(getActivity());
		if (tv1_4 == null) tv1_4 = new TextView(getActivity());
		if (tv1_5 == null) tv1_5 = new TextView(getActivity());
		if (tv1_6 == null) tv1_6 = new TextView(getActivity());
		if (tv2_1 == null) tv2_1 = new TextView(getActivity());
		if (tv2_2 == null) tv2_2 = new TextView(getActivity());
		if (tv2_3 == null) tv2_3 = new TextView(getActivity());
		if (tv2_4 == null) tv2_4 = new TextView(getActivity());
		if (tv2_5 == null) tv2_5 = new TextView(getActivity());
		if (tv2_6 == null) tv2_6 = new TextView(getActivity());
	}

	private void setTextview(int i) {
		// Each case replaces both fields of row i with fresh views, which settv2 configures and
		// appends to the layouts.
		switch (i) {
		case 0:
			tv1_1 = new TextView(getActivity());
			tv2_1 = new TextView(getActivity());
			settv2(tv1_1, tv2_1, 0);
			break;
		case 1:
			tv1_2 = new TextView(getActivity());
			tv2_2 = new TextView(getActivity());
			settv2(tv1_2, tv2_2, 1);
			break;
		case 2:
			tv1_3 = new TextView(getActivity());
			tv2_3 = new TextView(getActivity());
			settv2(tv1_3, tv2_3, 2);
			break;
		case 3:
			tv1_4 = new TextView(getActivity());
			tv2_4 = new TextView(getActivity());
			settv2(tv1_4, tv2_4, 3);
			break;
		case 4:
			tv1_5 = new TextView(getActivity());
			tv2_5 = new TextView(getActivity());
			settv2(tv1_5, tv2_5, 4);
			break;
		case 5:
			tv1_6 = new TextView(getActivity());
			tv2_6 = new TextView(getActivity());
			settv2(tv1_6, tv2_6, 5);
			break;
		}
	}



	private void settv2(TextView tv1, TextView tv2, int i) {
		// i is always below both list sizes here, because setUi's loop bound guarantees it.
		PeiDuiTi pei = list_pei.get(i);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins and padding are pixel values, since LayoutParams.setMargins and setPadding
		// take pixels.
		lp.setMargins(30, 30, 30, 30);
		tv1.setLayoutParams(lp);
		tv1.setText(pei.getXi());
		tv1.setMarqueeRepeatLimit(20);
		tv1.setBackgroundResource(R.drawable.lianxi2_hui);
		tv1.setPadding(0, 25, 0, 25);
		tv1.setOnClickListener(this);
		tv1.setGravity(Gravity.CENTER);
		tv1.setClickable(true);
		tv1.setTextColor(Color.BLACK);
		// A left id equals its row index, so onClick copies it straight into flag1 and
		// setVisit(flag1) finds the same view.
		tv1.setId(i);

		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp1.setMargins(30, 30, 30, 30);
		tv2.setLayoutParams(lp1);
		tv2.setText(list_han.get(i));
		tv2.setMarqueeRepeatLimit(20);
		tv2.setGravity(Gravity.CENTER);
		tv2.setBackgroundResource(R.drawable.lianxi2_lan);
		tv2.setPadding(0, 25, 0, 25);
		tv2.setClickable(true);
		tv2.setTextColor(Color.BLACK);
		// This second setGravity replaces the CENTER set above, so right-column text is centred
		// only horizontally.
		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
		tv2.setOnClickListener(this);
		// onClick treats ids 6 to 11 as the right column, so right ids start at 6. With i = 2 the
		// id is 8, which onClick maps to flag2 = 2.
		tv2.setId(6 + i);

		// Rows are appended in list order, left views to linear1 and right views to linear2.
		linear1.addView(tv1);
		linear2.addView(tv2);
	}

	// 判断当前选中的两项是否匹配
	public Boolean SetXiaochu() {
		// Both flags must be below 6 before either list is read. Example: flag1 = 2, flag2 = 4
		// compares list_han.get(4) with list_pei.get(2).getHan() using equals. Right after
		// creation either flag is 10, so the method returns false.
		if (flag1 < 6 && flag2 < 6) {
			if (list_han.get(flag2).equals(list_pei.get(flag1).getHan())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// 该方法用于清除textview
	public void setVisit(int i) {
		// The argument is a view id, 0–5 for the left column and 6–11 for the right. Any other
		// value changes nothing.
		switch (i) {
		case 0:
			tv1_1.setVisibility(View.GONE);
			break;
		case 1:
			tv1_2.setVisibility(View.GONE);
			break;
		case 2:
			tv1_3.setVisibility(View.GONE);
			break;
		case 3:
			tv1_4.setVisibility(View.GONE);
			break;
		case 4:
			tv1_5.setVisibility(View.GONE);
			break;
		case 5:
			tv1_6.setVisibility(View.GONE);
			break;
		case 6:
			tv2_1.setVisibility(View.GONE);
			break;
		case 7:
			tv2_2.setVisibility(View.GONE);
			break;
		case 8:
			tv2_3.setVisibility(View.GONE);
			break;
		case 9:
			tv2_4.setVisibility(View.GONE);
			break;
		case 10:
			tv2_5.setVisibility(View.GONE);
			break;
		case 11:
			tv2_6.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Each tap sets one flag and tests it against the other column's last selection. Example:
	 * flag2 = 3 from an earlier right tap, then tapping id 0 with a match hides tv1_1 and calls
	 * setVisit(9), which hides tv2_4. The tapped view then gets the selected background and the
	 * other five in its column their default. The other column's backgrounds stay as they were.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 0:
			flag1 = 0;
			if (SetXiaochu()) {
				tv1_1.setVisibility(View.GONE);
				// SetXiaochu returned true, so flag2 is 0–5 and flag2 + 6 is the right view's id,
				// 6–11.
				setVisit(flag2 + 6);
			}
			// The selected background is set even when the view was hidden just above.
			tv1_1.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_hui);
			break;
		case 1:
			flag1 = 1;
			if (SetXiaochu()) {
				tv1_2.setVisibility(View.GONE);
				setVisit(flag2 + 6);
			}
			tv1_1.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_hui);
			break;
		case 2:
			flag1 = 2;
			if (SetXiaochu()) {
				tv1_3.setVisibility(View.GONE);
				setVisit(flag2 + 6);
			}
			tv1_1.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_hui);
			break;
		case 3:
			flag1 = 3;
			if (SetXiaochu()) {
				tv1_4.setVisibility(View.GONE);
				setVisit(flag2 + 6);
			}
			tv1_1.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_hui);
			break;
		case 4:
			flag1 = 4;
			if (SetXiaochu()) {
				tv1_5.setVisibility(View.GONE);
				setVisit(flag2 + 6);
			}
			tv1_1.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_hui);
			break;
		case 5:
			flag1 = 5;
			if (SetXiaochu()) {
				tv1_6.setVisibility(View.GONE);
				setVisit(flag2 + 6);
			}
			tv1_1.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_2.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_3.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_4.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_5.setBackgroundResource(R.drawable.lianxi2_hui);
			tv1_6.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			break;
		case 6:
			flag2 = 0;
			if (SetXiaochu()) {
				tv2_1.setVisibility(View.GONE);
				// Left ids equal their row indices, so flag1 is passed unchanged.
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_lan);
			break;
		case 7:
			flag2 = 1;
			if (SetXiaochu()) {
				tv2_2.setVisibility(View.GONE);
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_lan);
			break;
		case 8:
			flag2 = 2;
			if (SetXiaochu()) {
				tv2_3.setVisibility(View.GONE);
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_lan);
			break;
		case 9:
			flag2 = 3;
			if (SetXiaochu()) {
				tv2_4.setVisibility(View.GONE);
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_lan);
			break;
		case 10:
			flag2 = 4;
			if (SetXiaochu()) {
				tv2_5.setVisibility(View.GONE);
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_lan);
			break;
		case 11:
			flag2 = 5;
			if (SetXiaochu()) {
				tv2_6.setVisibility(View.GONE);
				setVisit(flag1);
			}
			tv2_1.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_2.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_3.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_4.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_5.setBackgroundResource(R.drawable.lianxi2_lan);
			tv2_6.setBackgroundResource(R.drawable.lianxi2_xuanzhong);
			break;
		}
	}
}
