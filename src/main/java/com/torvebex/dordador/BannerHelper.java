/*
 * Runs a picture banner on a ViewPager. The caller sets the list with setPicList and then calls
 * notifyDataSetChanged, which rebuilds the pages, puts one dot per picture in viewGroup and marks
 * the shown page. Every page change goes through showPage, which highlights the dot and sets the
 * two captions for that index. setLooper posts next on the pager; it moves one page on and reposts
 * itself while looping is on and there are at least two pictures.
 */
package com.torvebex.dordador;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.bean.XiyouBean;
import com.torvebex.dordador.intetface.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: the pictures of a list in a pager, one dot per picture, captions for the shown picture and,
 * when looping, a turn to the next picture every few seconds. Picture paths are relative to the image
 * host. Until there are pictures it shows the default drawable. A tap gives the picture's list index.
 */
public class BannerHelper {

	private static final String IMAGE_HOST = "http://image.example/";
	private static final long LOOP_DELAY = 4000;

	private final Activity activity;
	private final ViewPager adViewPages;
	private final LinearLayout viewGroup;
	private final int defaultDrawable;
	private final OnImageClickListener listener;
	/**
	 * Held by reference: changes the caller makes show up only after notifyDataSetChanged.
	 */
	private List<String> picList = new ArrayList<String>();
	private boolean looper;

	private TextView westText;
	private TextView chinaText;
	private final List<String> westNames = new ArrayList<String>();
	private final List<String> chinaNames = new ArrayList<String>();

	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			// At least one page, so an empty list still shows the default drawable instead of an
			// empty pager.
			return Math.max(1, picList.size());
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A position past the list only happens for the single placeholder page of an empty
			// list, and that page gets no click listener.
			if (position < picList.size()) {
				ImageLoaderUtils.disPlayImage(IMAGE_HOST + picList.get(position), image,
						ImageLoaderUtils.setImageOptiaons(defaultDrawable, true));
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// position is the picture's index in picList, and that index is what the
						// listener receives.
						listener.onItemClick(position);
					}
				});
			} else {
				image.setImageResource(defaultDrawable);
			}
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// so a refilled list shows its new pictures.
			return POSITION_NONE;
		}
	};

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (looper && picList.size() > 1) {
				// Wraps around: with 3 pictures, page 2 goes to (2 + 1) % 3 = 0.
				adViewPages.setCurrentItem((adViewPages.getCurrentItem() + 1) % picList.size());
				// Reposts itself only while the check above holds; once looping is off or fewer
				// than two pictures remain, it stops.
				adViewPages.postDelayed(this, LOOP_DELAY);
			}
		}
	};

	public BannerHelper(Activity activity, ViewPager adViewPages, LinearLayout viewGroup, int defaultDrawable,
			OnImageClickListener listener) {
		this.activity = activity;
		this.adViewPages = adViewPages;
		this.viewGroup = viewGroup;
		this.defaultDrawable = defaultDrawable;
		this.listener = listener;
		// The page listener keeps dots and captions in step with swipes as well as with the loop.
		adViewPages.setAdapter(adapter);
		adViewPages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
	}

	/** The list is kept, not copied: the caller refills it and then calls notifyDataSetChanged. */
	public void setPicList(List<String> picList) {
		// null becomes an empty list, so the adapter and the loops never see null.
		this.picList = picList == null ? new ArrayList<String>() : picList;
	}

	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		viewGroup.removeAllViews();
		// Each dot is a 6 dp square with 3 dp on either side; its colour is set in showPage.
		int size = UIUtil.dip2px(activity, 6);
		for (int i = 0; i < picList.size(); i++) {
			View dot = new View(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			viewGroup.addView(dot, params);
		}
		// If the list is now shorter than the current page index, for example page 4 of a list now
		// 3 long, the pager jumps back to the first page without animation.
		if (adViewPages.getCurrentItem() >= picList.size()) {
			adViewPages.setCurrentItem(0, false);
		}
		showPage(adViewPages.getCurrentItem());
	}

	/** Captions of the channels: the Spanish name in westName, the Chinese one in chinaName. */
	public void setBannerText(TextView westName, TextView chinaName, List<XiyouBean.Channel> channels) {
		westNames.clear();
		chinaNames.clear();
		if (channels != null) {
			for (XiyouBean.Channel channel : channels) {
				// Captions line up with the pictures index for index: channel i captions picture
				// i.
				westNames.add(channel.westName);
				chinaNames.add(channel.channelName);
			}
		}
		setCaptionViews(westName, chinaName);
	}

	/**
	 * Like setBannerText, but the caption lists are given directly and copied into the helper's
	 * own lists.
	 */
	protected void setCaptions(TextView westName, TextView chinaName, List<String> west, List<String> china) {
		westNames.clear();
		westNames.addAll(west);
		chinaNames.clear();
		chinaNames.addAll(china);
		setCaptionViews(westName, chinaName);
	}

	private void setCaptionViews(TextView westName, TextView chinaName) {
		westText = westName;
		chinaText = chinaName;
		showPage(adViewPages.getCurrentItem());
	}

	/** Turns to the next picture every few seconds while on. */
	public void setLooper(boolean looper) {
		this.looper = looper;
		// Any pending turn is removed first, so calling this twice does not run two loops at once.
		adViewPages.removeCallbacks(next);
		if (looper) {
			adViewPages.postDelayed(next, LOOP_DELAY);
		}
	}

	private void showPage(int position) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			// The dot at position is white; the rest are half-transparent white.
			viewGroup.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
		}
		if (westText != null) {
			// A page without a caption gets empty text instead of keeping the previous page's
			// caption.
			westText.setText(position < westNames.size() ? westNames.get(position) : "");
		}
		if (chinaText != null) {
			chinaText.setText(position < chinaNames.size() ? chinaNames.get(position) : "");
		}
	}
}
