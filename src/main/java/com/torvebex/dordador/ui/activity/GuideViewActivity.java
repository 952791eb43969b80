/*
 * Shows the guide images in a ViewPager, one ImageView per drawable in PAGES, and reveals the
 * start button only on the last page; tapping it opens MainActivity and finishes this screen. It
 * has no loading target and loads no data.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;

/**
 * The first-run guide: three pages, the last one leads to the main screen.
 */
public class GuideViewActivity extends BaseActivity {

	private static final int[] PAGES = { R.drawable.feature_guide_1, R.drawable.feature_guide_2, R.drawable.feature_guide_3 };

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initViewsAndEvents() {
		ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
		final View start = findViewById(R.id.guide_start);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its ImageView itself, as instantiateItem returns it.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(GuideViewActivity.this);
				// FIT_XY stretches each drawable to fill the page, ignoring its aspect ratio.
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setImageResource(PAGES[position]);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three pages only position 2 shows the button; onPageSelected is not called
				// for the first page at start, so the button's first state comes from the layout.
				start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppContext.getInstance().intentJump(GuideViewActivity.this, MainActivity.class);
				finish();
			}
		});
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	}
}
