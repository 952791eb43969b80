/*
 * Swaps a target view out of its parent for another layout and back: the first showLayout records
 * the target's parent, index and layout params, and each swap then removes the child at that index
 * and adds the new layout there with those params.
 */
package com.torvebex.dordador.loadingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows another layout in the place of a view (loading, empty, error), and puts the view back.
 */
public class VaryViewHelper implements IVaryViewHelper {

	private final View view;
	private ViewGroup parentView;
	private int viewIndex;
	private ViewGroup.LayoutParams params;
	private View currentView;

	public VaryViewHelper(View view) {
		this.view = view;
	}

	private void init() {
		params = view.getLayoutParams();
		parentView = view.getParent() != null ? (ViewGroup) view.getParent() : (ViewGroup) view.getRootView().findViewById(android.R.id.content);
		viewIndex = parentView.indexOfChild(view);
		currentView = view;
	}

	@Override
	public View getCurrentLayout() {
		return currentView;
	}

	@Override
	public void restoreView() {
		showLayout(view);
	}

	@Override
	public void showLayout(View layout) {
		if (parentView == null) {
			init();
		}
		if (currentView != layout) {
			// A view can have only one parent, so the layout is detached from any other first.
			if (layout.getParent() != null) {
				((ViewGroup) layout.getParent()).removeView(layout);
			}
			parentView.removeViewAt(viewIndex);
			parentView.addView(layout, viewIndex, params);
			currentView = layout;
		}
	}

	@Override
	public View inflate(int layoutResId) {
		// No root is given, so the layout's own root params are dropped; showLayout supplies the
		// target's params instead.
		return LayoutInflater.from(view.getContext()).inflate(layoutResId, null, false);
	}

	@Override
	public Context getContext() {
		return view.getContext();
	}

	@Override
	public View getView() {
		return view;
	}
}
