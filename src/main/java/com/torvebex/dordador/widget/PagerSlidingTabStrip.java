package com.torvebex.dordador.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager. Each tab is the screen width divided by the sum weight.
 * Tapping tab i opens page i; the tab of the current page is shown in the selected colour with an
 * indicator under it, and a thin underline runs along the whole bottom edge.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private static final int SELECTED_COLOR = 0xff72c0c7;
    private static final int UNDERLINE_COLOR = 0x1a000000;
    private static final int INDICATOR_DP = 3;

    private final Paint paint = new Paint();
    private Activity activity;
    private ViewPager pager;
    private int sumWeight = 1;
    private int textColor = 0xff000000;
    private int underlineHeight = 1;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** How many tabs share the screen width. */
    public void setSumWeight(int sumWeight) {
        this.sumWeight = sumWeight;
    }

    /** The activity whose screen width is divided among the tabs. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Builds one tab per title; tab i selects page i of the pager. */
    public void setTitles(String[] titles) {
        removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int tabWidth = dm.widthPixels / sumWeight;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            addView(tab, new LayoutParams(tabWidth, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    /** Colour of the tabs that are not selected. */
    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabs();
    }

    /** Height of the bottom underline, in dp. */
    public void setUnderlineHeight(int underlineHeightDp) {
        this.underlineHeight = underlineHeightDp;
        invalidate();
    }

    /** Follows the pager's page; the pager's own listener stays in place. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        selected = scrollPosition = pager.getCurrentItem();
        scrollOffset = 0;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selected = scrollPosition = position;
                scrollOffset = 0;
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int height = getHeight();
        paint.setColor(UNDERLINE_COLOR);
        canvas.drawRect(0, height - underlineHeight * density, getWidth(), height, paint);
        if (scrollPosition < getChildCount()) {
            View tab = getChildAt(scrollPosition);
            float left = tab.getLeft() + scrollOffset * tab.getWidth();
            paint.setColor(SELECTED_COLOR);
            canvas.drawRect(left, height - INDICATOR_DP * density, left + tab.getWidth(), height, paint);
        }
    }
}
