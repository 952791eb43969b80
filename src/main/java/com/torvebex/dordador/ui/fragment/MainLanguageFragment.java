/*
 * Shows a title bar with only a caption and three tabs, 课程, 错题 and 进度, each backed by its own
 * child fragment inside a ViewPager that the PagerSlidingTabStrip drives. It loads no data itself
 * and provides no loading target. initTab builds the fragment list, the adapter and the pager, and
 * only then connects the strip to the pager.
 */
package com.torvebex.dordador.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言
 */
public class MainLanguageFragment extends BaseGlobFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;
    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    @InjectView(R.id.customViewPager)
    ViewPager customViewPager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    private AppContext appContext;

    /**
     * Supplies the pages for the adapter. Its order has to match the titles given to the tab
     * strip.
     */
    private List<BaseGlobFragment> mfragments = new ArrayList<BaseGlobFragment>();


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_main_language;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initTab();
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {
    }


    private void initTitle() {
        titile_center_text.setText("语言");
        titile_left_imageview.setVisibility(View.GONE);
        titile_right_imageview.setVisibility(View.GONE);
    }


    private void initTab() {
        // Set to 3, the same count as the titles and fragments below.
        tabs.setSumWeight(3);
        tabs.setActivity(getActivity());
        tabs.setTitles(new String[]{"课程", "错题", "进度"});
        tabs.setTextColorResource(R.color.comm_text_color_black);
        tabs.setUnderlineHeight(1);


        LessionFragment lessionFragment = new LessionFragment();
        WrongFragment wrongFragment = new WrongFragment();
        ProgressFragment progressFragment = new ProgressFragment();

        // Clearing first means that running initTab again builds three pages, not six.
        mfragments.clear();
        mfragments.add(lessionFragment);
        mfragments.add(wrongFragment);
        mfragments.add(progressFragment);


        // Uses the child fragment manager because these pages are nested inside this fragment.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mfragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mfragments.get(position);
            }
        };
        // A limit of 2 with three pages keeps every page alive whichever one is showing.
        customViewPager.setOffscreenPageLimit(2);
        customViewPager.setAdapter(fragmentAdapter);
        customViewPager.setCurrentItem(0);
        customViewPager.setOnPageChangeListener(this);

        // Connected after the adapter is set, so the strip can read the pager's pages.
        tabs.setViewPager(customViewPager);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 0:

                break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the pager without animation only when its current item differs from the selected
        // position.
        if (customViewPager.getCurrentItem() != position) {
            customViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }
}
