package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ArcLayout (com.ogaclejapan.arclayout), which Maven Central doesn't serve: a ViewGroup
 * that lays its children out evenly on a circle around its centre, first at the top, as the unit menu
 * (my_pop_lession) uses it. Only what the app calls.
 */
public class ArcLayout extends ViewGroup {

	public ArcLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = getChildCount();
		int cx = (r - l) / 2;
		int cy = (b - t) / 2;
		int size = 0;
		for (int i = 0; i < n; i++) {
			size = Math.max(size, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
		}
		int radius = Math.max(0, Math.min(cx, cy) - size / 2);
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			double angle = 2 * Math.PI * i / n - Math.PI / 2;
			int x = cx + (int) (radius * Math.cos(angle));
			int y = cy + (int) (radius * Math.sin(angle));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
		}
	}
}
