/*
 * Shows a word list handed in at construction and closes the host activity when jixu_btn is
 * tapped. Page start and end are reported to the analytics agent in onResume and onPause, so time
 * on this page is counted between them.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.WordPojoBean;
import com.torvebex.dordador.ui.adapter.AllWordAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AllWordFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Starts as an empty list. The list constructor replaces it, possibly with null, which
     * initViewsAndEvents checks for.
     */
    private List<WordPojoBean.WordPojo> wordList = new ArrayList<WordPojoBean.WordPojo>();
    @InjectView(R.id.listView)
    ListView listView;
    private AllWordAdapter adapter;
    @InjectView(R.id.jixu_btn)
    Button jixu_btn;


    public AllWordFragment() {
    }

    public AllWordFragment(List<WordPojoBean.WordPojo> wordList) {
        this.wordList = wordList;

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_words;
    }

    @Override
    protected void initViewsAndEvents() {
        // A null or empty list leaves the ListView without an adapter, so no rows appear. The
        // button is wired either way.
        if (wordList != null && !wordList.isEmpty()) {
            adapter = new AllWordAdapter(getActivity(), wordList);
            listView.setAdapter(adapter);
        }
        jixu_btn.setOnClickListener(this);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jixu_btn:
                // Asks AppContext to finish the activity that hosts this fragment, so the tap
                // leaves the page.
                AppContext.getInstance().finishCurrentActivity(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟渠道统计
        MobclickAgent.onPageStart("词汇");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("词汇");
    }
}
