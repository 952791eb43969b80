/*
 * Shows a single-choice question with three options, lets the learner pick one, then checks the
 * pick and moves on. The question comes in through the constructor, is kept in the arguments and
 * is read back in initViewsAndEvents, which fills the three option texts and finds the correct
 * option's index. In onClick, option clicks set choosePosition and isChoose and highlight the
 * pick. The first commit press after a pick marks the wrong and right options and changes the
 * button text to 继续; the next press posts the answer record and tells the listener to start the
 * next exercise. onResume and onPause bracket the page for the analytics library.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.bean.SelectTranslate;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class PritaceThreeFragment extends BaseGlobFragment implements View.OnClickListener{

    @InjectView(R.id.xiyu_name_text)
    TextView xiyu_name_text;


    @InjectView(R.id.choose_one_text)
    TextView choose_one_text;
    @InjectView(R.id.choose1_layout)
    RelativeLayout choose1_layout;
    @InjectView(R.id.choose_one_image)
    ImageView choose_one_image;


    @InjectView(R.id.choose_two_text)
    TextView choose_two_text;
    @InjectView(R.id.choose2_layout)
    RelativeLayout choose2_layout;
    @InjectView(R.id.choose_two_image)
    ImageView choose_two_image;

    @InjectView(R.id.choose_three_text)
    TextView choose_three_text;
    @InjectView(R.id.choose3_layout)
    RelativeLayout choose3_layout;
    @InjectView(R.id.choose_three_image)
    ImageView choose_three_image;


    @InjectView(R.id.commit_btn)
    Button commit_btn;

    /**
     * Set by any option click; the commit button does nothing until it is true.
     */
    private boolean isChoose=false;
    /**
     * Set by the first commit press after a pick. From then on option clicks still change
     * choosePosition but no longer repaint the options.
     */
    private boolean isCheckedResult=false;
    /**
     * Index 0 to 2 of the option last clicked.
     */
    private int choosePosition=0;
    /**
     * Index 0 to 2 of the correct option, set in initViewsAndEvents; it stays 0 when no sentence
     * carries the flag 0.
     */
    private int isCorrect=0;

    private PritaceCommitListener pritaceCommitListener;
    private SelectTranslate selectTranslate;

    /**
     * Starts at 0 and becomes 1 when setBottomBg finds the picked option wrong; the value is sent
     * with the answer record.
     */
    private int records_problem;

    public PritaceThreeFragment(){
    }

    /**
     * The listener lives only in the field, not in the arguments, so a fragment rebuilt through
     * the no-argument constructor has a null listener.
     */
    public PritaceThreeFragment(PritaceCommitListener pritaceCommitListener,SelectTranslate selectTranslate) {
        this.pritaceCommitListener=pritaceCommitListener;
        this.selectTranslate=selectTranslate;
        // Kept in the arguments too, so that a page the system restores shows the same question.
        Bundle arguments = new Bundle();
        arguments.putSerializable("selectTranslate", selectTranslate);
        setArguments(arguments);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_pritace_three;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Takes the question from the arguments rather than the field, so it is present after the
        // system recreates the fragment. This needs arguments to have been set, which in this
        // class only the two-argument constructor does.
        selectTranslate = (SelectTranslate) getArguments().getSerializable("selectTranslate");

        commit_btn.setOnClickListener(this);
        choose1_layout.setOnClickListener(this);
        choose2_layout.setOnClickListener(this);
        choose3_layout.setOnClickListener(this);


        if(selectTranslate!=null) {
            xiyu_name_text.setText(selectTranslate.problemName);

            // Options one to three show sentences 0, 1 and 2, so the list is expected to hold at
            // least three sentences.
            if(selectTranslate.sentenceList!=null&&!selectTranslate.sentenceList.isEmpty())
                choose_one_text.setText(selectTranslate.sentenceList.get(0).chinaText);
            if(selectTranslate.sentenceList!=null&&!selectTranslate.sentenceList.isEmpty())
                choose_two_text.setText(selectTranslate.sentenceList.get(1).chinaText);
            if(selectTranslate.sentenceList!=null&&!selectTranslate.sentenceList.isEmpty())
                choose_three_text.setText(selectTranslate.sentenceList.get(2).chinaText);

            // The first sentence whose isCorrect flag equals 0 is the correct one. For flags 1, 0,
            // 1 the loop stops at i = 1, so the second option is correct.
            for(int i=0;i<selectTranslate.sentenceList.size();i++){    //记录正确选项的位置
                if(selectTranslate.sentenceList.get(i).isCorrect==0){
                    this.isCorrect=i;
                    break;
                }
            }
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.commit_btn:
                // A commit press before any option has been picked is ignored.
                if(isChoose) {
                    isCheckedResult=true;
                    setBottomBg();
                }
                break;
            case R.id.choose1_layout:
                choosePosition=0;
                isChoose=true;
                if(!isCheckedResult)
                    setChooseTextBg();
                break;
            case R.id.choose2_layout:
                choosePosition=1;
                isChoose=true;
                if(!isCheckedResult)
                    setChooseTextBg();
                break;
            case R.id.choose3_layout:
                choosePosition=2;
                isChoose=true;
                if(!isCheckedResult)
                    setChooseTextBg();
                break;
        }
    }

    /**
     * 显示答题结果并设置底部按钮
     */
    private void setBottomBg(){

        // Runs only on the first check, because once the button reads 继续 the options are already
        // marked. A wrong pick gets the wrong colour and icon and sets records_problem, then the
        // switch marks the correct option. For example, a pick of 0 with isCorrect 2 leaves option
        // one marked wrong and option three marked right.
        if(isCheckedResult&&!"继续".equals(commit_btn.getText())) {
            if(choosePosition==0&&isCorrect!=0){
                choose1_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_one_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
            }
            else if(choosePosition==1&&isCorrect!=1){
                choose2_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_two_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
            }
            else if(choosePosition==2&&isCorrect!=2){
                choose3_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_three_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
            }



            switch (isCorrect){
                case 0:
                    choose1_layout.setBackgroundResource(R.color.pritace_one_select_true_bg);
                    choose_one_image.setImageResource(R.drawable.ic_right);
                    break;
                case 1:
                    choose2_layout.setBackgroundResource(R.color.pritace_one_select_true_bg);
                    choose_two_image.setImageResource(R.drawable.ic_right);
                    break;
                case 2:
                    choose3_layout.setBackgroundResource(R.color.pritace_one_select_true_bg);
                    choose_three_image.setImageResource(R.drawable.ic_right);
                    break;
            }
        }
        // On the first press this block is skipped, because the text becomes 继续 only afterwards.
        // On the next press the button is disabled, so no further press reaches onClick; the
        // record is posted and the listener is told to advance with 4. With a null listener the
        // press only sets the text again.
        if("继续".equals(commit_btn.getText())&&pritaceCommitListener!=null){
            commit_btn.setEnabled(false);
            commitRecordsProblem(records_problem);
            pritaceCommitListener.isStartNexPritace(true,4);
        }
        commit_btn.setText("继续");
    }

    /**
     * Highlights the picked option, resets the other two and colours the commit button to show it
     * can now be pressed.
     */
    private void setChooseTextBg(){

        if(!isCheckedResult) {
            if (choosePosition == 0) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_select_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
            } else if (choosePosition == 1) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_select_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
            } else if (choosePosition == 2) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_select_bg);
            }
            commit_btn.setBackgroundResource(R.color.pritace_one_select_true_bg);
        }
    }
    //向服务器提交答题记录
    private void commitRecordsProblem(int isCorrec){
        // Offline, only a toast is shown and no record is posted, yet setBottomBg still advances
        // to the next exercise.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(),R.string.network_not_connected,Toast.LENGTH_SHORT).show();
        }else {
            // The shared static counter AppContext.recordErrorPritace rises only when online and
            // when the value passed is 0, that is, when no wrong pick set records_problem.
            if(isCorrec==0)
                AppContext.recordErrorPritace++;
            IApi<JSONObject> api=new ApiRecordsProblem(selectTranslate.problemId,isCorrec);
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
        MobclickAgent.onPageStart("练习模板3");
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }

    @Override
    public void onPause() {
        // The page name must match the one given to onPageStart in onResume so the analytics
        // library pairs the two into one timed visit.
        super.onPause();
        //统计时长
        MobclickAgent.onPageEnd("练习模板3");
    }
}
