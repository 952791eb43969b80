/*
 * Shows a pairing exercise over the question's sentences in two grids, then reveals the result and
 * moves on. initViewsAndEvents reads the PairingPojo from the arguments and builds three adapters:
 * PritaceTwoAdapter on xiyu_featuer in list order, PritaceTwoCheckedAdapter on china_featuer over
 * a reversed copy, and PritaceTwoResultAdapter on result_featuer. The first adapter reports back
 * through its listener, which enables the commit button, forwards picks to the checked adapter and
 * records a wrong pair. The first commit press after the adapter reports isOver hides
 * china_featuer and switches the adapter to result mode; the next press posts the record and tells
 * the listener to advance.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.PairingPojo;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.ui.adapter.PritaceTwoAdapter;
import com.torvebex.dordador.ui.adapter.PritaceTwoCheckedAdapter;
import com.torvebex.dordador.ui.adapter.PritaceTwoResultAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PritaceTwoFragment extends BaseGlobFragment implements View.OnClickListener{


    @InjectView(R.id.commit_btn)
    Button commit_btn;

    @InjectView(R.id.china_featuer)
    MyGridView china_featuer;
    @InjectView(R.id.xiyu_featuer)
    MyGridView xiyu_featuer;

    @InjectView(R.id.look_result_layout)
    LinearLayout look_result_layout;
    @InjectView(R.id.result_featuer)
    MyGridView result_featuer;

    PritaceTwoAdapter adapter;
    PritaceTwoCheckedAdapter checkAdapter;
    PritaceTwoResultAdapter resultAdapter;

    /**
     * Holds the last isRefreshBottom value from the adapter; the commit button does nothing while
     * it is false.
     */
    private boolean isCheckedOver=false;
    /**
     * 0 until the adapter reports a wrong pair through setSelectWorng, then 1; the value is sent
     * with the answer record.
     */
    private int records_problem=0;

    private PritaceCommitListener pritaceCommitListener;
    private PairingPojo pairingPojo;

    public PritaceTwoFragment(){
    }

    /**
     * Only the question goes into the arguments. The listener stays in the field and is null when
     * the fragment is built through the no-argument constructor.
     */
    public PritaceTwoFragment(PritaceCommitListener pritaceCommitListener,PairingPojo pairingPojo){
        this.pritaceCommitListener=pritaceCommitListener;
        this.pairingPojo=pairingPojo;
        // Kept in the arguments too, so that a page the system restores shows the same question.
        Bundle arguments = new Bundle();
        arguments.putSerializable("pairingPojo", pairingPojo);
        setArguments(arguments);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_pritace_two;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the question back from the arguments, which must have been set by the two-argument
        // constructor.
        pairingPojo = (PairingPojo) getArguments().getSerializable("pairingPojo");

        commit_btn.setOnClickListener(this);

        // With no question or no sentences, no adapter is built and the grids stay empty.
        if(pairingPojo!=null&&pairingPojo.sentenceList!=null&&!pairingPojo.sentenceList.isEmpty()) {

            adapter = new PritaceTwoAdapter(getActivity(), pairingPojo.sentenceList, new PritaceTwoAdapter.ChooseCompletListener() {
                @Override
                public void isRefreshBottom(boolean isOver) {
                    if (isOver) {
                        commit_btn.setBackgroundResource(R.color.pritace_bottomm_select_bg);
                        isCheckedOver = true;
                    } else {
                        commit_btn.setBackgroundResource(R.color.pritace_bottom_unselect_bg);
                        isCheckedOver = false;
                    }
                }

                @Override
                public void setSelect(int select, String text) {
                    // Skips empty text, and skips calls that arrive before checkAdapter is built
                    // below.
                    if (!TextUtils.isEmpty(text) && checkAdapter != null)
                        checkAdapter.comBackResult(select, text);
                }

                @Override
                public void setSelectWorng() {
                    // Nothing in this class resets it, so a wrong pair followed by right ones
                    // still sends 1.
                    records_problem=1;
                    look_result_layout.setVisibility(View.VISIBLE);
                }
            });
            xiyu_featuer.setAdapter(adapter);


            // A copy is reversed so that pairingPojo.sentenceList keeps its order for the other
            // two adapters. For sentences A, B, C, china_featuer lists C, B, A.
            List<PairingPojo.Sentence> sentenceList=new ArrayList<>();
            sentenceList.addAll(pairingPojo.sentenceList);
            Collections.reverse(sentenceList);

            checkAdapter = new PritaceTwoCheckedAdapter(getActivity(), sentenceList, adapter);
            china_featuer.setAdapter(checkAdapter);

            resultAdapter=new PritaceTwoResultAdapter(getActivity(),pairingPojo.sentenceList);
            result_featuer.setAdapter(resultAdapter);
        }


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.commit_btn:
                // Each press after isOver reapplies result mode. Only a press made when the text
                // already reads 继续 disables the button, posts the record and asks the listener for
                // the next exercise with 3, so advancing takes two presses.
                if(isCheckedOver){
                    china_featuer.setVisibility(View.GONE);
                    adapter.setIsCheckResult(true);
                    adapter.notifyDataSetChanged();
                    if("继续".equals(commit_btn.getText())) {
                        commit_btn.setEnabled(false);
                        commitRecordsProblem(records_problem);
                        pritaceCommitListener.isStartNexPritace(true, 3);
                    }
                    commit_btn.setText("继续");
                }

                break;
        }
    }

    //向服务器提交答题记录
    private void commitRecordsProblem(int isCorrec){
        // Offline, only a toast is shown and no record is posted, yet onClick still advances.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(),R.string.network_not_connected,Toast.LENGTH_SHORT).show();
        }else {
            // AppContext.recordErrorPritace rises only when online and when the value passed is 0,
            // meaning no wrong pair was reported.
            if(isCorrec==0)
                AppContext.recordErrorPritace++;
            IApi<JSONObject> api=new ApiRecordsProblem(pairingPojo.problemId,isCorrec);
            JsonWarpperApi<RecordProblemBean> warpperApi=new JsonWarpperApi<>(api);
            Callback<RecordProblemBean> callback=new Callback<RecordProblemBean>() {
                @Override
                public void onUIResult(RootResult<RecordProblemBean> data) {
                    int mSuccess=data.mSuccess;
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {

                }
            };
            warpperApi.excute(callback, RecordProblemBean.class);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart("练习模板2");
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }

    @Override
    public void onPause() {
        // The page name must match the one given to onPageStart in onResume so the analytics
        // library pairs the two.
        super.onPause();
        //统计时长
        MobclickAgent.onPageEnd("练习模板2");
    }
}
