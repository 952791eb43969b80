/*
 * Shows a two-option question, lets the user pick one, grades the pick, then reports it and moves
 * on. initViewsAndEvents restores the question and number from the arguments, fills both options,
 * installs the listeners and records which option is correct. onClick stores the pick through
 * setChooseTextBg. On commit it calls setBottomBg, which colors the pick and, on the second
 * commit, submits the result and notifies the listener.
 */
package com.torvebex.dordador.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.torvebex.dordador.bean.Radio;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * @Description:选择题
 */
public class PritaceOneFragment extends BaseGlobFragment implements View.OnClickListener{
    @InjectView(R.id.commit_btn) Button commit_btn;
    @InjectView(R.id.choose_one_text) TextView choose_one_text;
    @InjectView(R.id.choose_two_text) TextView choose_two_text;
    @InjectView(R.id.pritace_number) TextView pritace_number;
    
    /**
     * 0 for a correct pick and 1 for a wrong one; it is set only when grading runs.
     */
    private int records_problem;
    private boolean isChoose = false;
    private boolean isCheckedResult = false;
    /**
     * One-based here: 1 for the first option and 2 for the second, while isCorrect is zero-based.
     */
    private int choosePosition = 0;
    private int isCorrect=0;//在赋值信息的时候赋值为0的是正确选项的索引
    private PritaceCommitListener pritaceCommitListener;
    private Radio radio;
    private int number;//题目号码，练习中显示
    

    /**
     * Used on recreation: the question and number come back from the arguments, but the listener
     * stays null, so the result is never submitted.
     */
    public PritaceOneFragment(){
    }

    public PritaceOneFragment(PritaceCommitListener pritaceCommitListener,Radio radio,
    		int number) {
    	this.number=number;
		this.radio=radio;
		this.pritaceCommitListener=pritaceCommitListener;
		// Kept in the arguments too, so that a page the system restores shows the same question.
		Bundle arguments = new Bundle();
		arguments.putSerializable("radio", radio);
		arguments.putInt("number", number);
		setArguments(arguments);
	}

	@Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_pritace_one;
    }

    @Override
    protected void initViewsAndEvents() {
        radio = (Radio) getArguments().getSerializable("radio");
        number = getArguments().getInt("number");
        commit_btn.setOnClickListener(this);
        choose_one_text.setOnClickListener(this);
        choose_two_text.setOnClickListener(this);
        if(radio!=null)
        {
            // number is zero-based, so question 0 shows as 1, followed by the separator and the
            // question text.
            pritace_number.setText((number+1)+ "、" + radio.chinaText);
            
            // A non-empty list is read at indexes 0 and 1, so it needs at least two entries. Only
            // the first entry's flag is checked: a 0 there makes the first option correct, and any
            // other value makes the second correct.
            if(radio.sentenceList!=null&&!radio.sentenceList.isEmpty())
            {
                choose_one_text.setText(radio.sentenceList.get(0).westText);
                choose_two_text.setText(radio.sentenceList.get(1).westText);
                
                if(radio.sentenceList.get(0).isCorrect==0)
                {
                    isCorrect=0;
                }else
                {
                    isCorrect=1;
                }
            }
        }
        
        
    }
    
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 事件回调方法
     */
    @Override
    protected void onEventComming(EventBusCenter eventCenter) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.commit_btn:
            if(isChoose)
            {
                isCheckedResult=true;
                //判断正确答案
                setBottomBg();
            }
            break;
        case R.id.choose_one_text:
            // After grading, option taps return before touching any state, so the inner check
            // below is always true.
            if(isCheckedResult) break;
            choosePosition=1;
            isChoose=true;
            
            if(!isCheckedResult){
                setChooseTextBg();
            }
            break;
        case R.id.choose_two_text:
            if(isCheckedResult) break;
            choosePosition=2;
            isChoose=true;
            if(!isCheckedResult)
            {
                setChooseTextBg();
            }
            
            break;
        default:
            break;
        }
    }
    
    
    
    
    /**
     * 如果回答正确给背景绿色，否则背景为红色
     */
    private void setBottomBg()
    {
        if(isCheckedResult)
        {
            // Only the picked option is marked: green with a tick if right, red with a cross if
            // wrong. On a wrong pick the correct option is not highlighted. Example: isCorrect 1
            // and choosePosition 1 give a red first option and records_problem 1.
            if(isCorrect==0)
            {
                if (choosePosition==1) {
                    choose_one_text.setBackgroundResource(R.color.pritace_one_select_true_bg);
                    Drawable drawable= getResources().getDrawable(R.drawable.ic_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    choose_one_text.setCompoundDrawables(null, null, drawable, null);
                    records_problem=0;
				}else {
					choose_two_text.setBackgroundResource(R.color.pritace_one_select_false_bg);
                    Drawable drawable= getResources().getDrawable(R.drawable.ic_wrong);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    choose_two_text.setCompoundDrawables(null, null, drawable, null);
                    records_problem=1;
				}
            }else//第二个选项为正确选项
            {
                if(choosePosition==1)
                {
                    choose_one_text.setBackgroundResource(R.color.pritace_one_select_false_bg);
                    Drawable drawable= getResources().getDrawable(R.drawable.ic_wrong);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    choose_one_text.setCompoundDrawables(null, null, drawable, null);
                    records_problem=1;
                }else
                {
                    choose_two_text.setBackgroundResource(R.color.pritace_one_select_true_bg);
                    Drawable drawable= getResources().getDrawable(R.drawable.ic_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    choose_two_text.setCompoundDrawables(null, null, drawable, null);
                    records_problem=0;
                }
            }
        }
        
        
        // The first graded press only relabels the button. The second press disables it, submits
        // records_problem and passes true and 2 to the listener.
        if("继续".equals(commit_btn.getText())&&pritaceCommitListener!=null)
        {
            commit_btn.setEnabled(false);
            commitRecordsProblem(records_problem);
        	pritaceCommitListener.isStartNexPritace(true,2);
        }
        
        
        commit_btn.setText("继续");
    }

    
    
    
    /**
     * 设置选择文本的背景
     */
    private void setChooseTextBg()
    {
        
        if(!isCheckedResult)
        {
            if (choosePosition == 1) {
                choose_one_text.setBackgroundResource(R.color.pritace_one_select_bg);
                choose_two_text.setBackgroundResource(R.color.pritace_one_unselect_bg);
                
			}else if (choosePosition == 2) {
	            choose_one_text.setBackgroundResource(R.color.pritace_one_unselect_bg);
	            choose_two_text.setBackgroundResource(R.color.pritace_one_select_bg);
			}
            // The commit button is recolored to show it can now be pressed. It stays clickable
            // before a choice, but does nothing until isChoose is set.
            commit_btn.setBackgroundResource(R.color.pritace_one_select_true_bg);
        }
        
        
    }
    
    /**
     * 提交题目结果
     * @param isCorrec 是否正确,0为正确，1为错误
     */
    private void commitRecordsProblem(int isCorrec)
    {
        // The counter rises for a 0 result before the network check. A correct pick is therefore
        // counted even when the request is then skipped for being offline.
        if(isCorrec==0)
        {
            AppContext.recordErrorPritace++;
        }
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }else
        {
            // The request sends the problem id and result; the callback ignores both outcomes, so
            // nothing on screen depends on the reply.
            IApi<JSONObject> api =new ApiRecordsProblem(radio.problemId,isCorrec);
            JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(api);
            com.torvebex.dordador.util.Callback<RecordProblemBean> callback =new com.torvebex.dordador.util.Callback<RecordProblemBean>() {

                @Override
                public void onUIResult(RootResult<RecordProblemBean> result) {
                    int mSuccess = result.mSuccess;
                    
                }
                
                @Override
                public void onUIError(int errcode, String errmsg) {

                }
            };
            warpperApi.excute(callback,RecordProblemBean.class);
        }
    }
    
    
    
    
    
    @Override
    public void onResume() {
        super.onResume();
        // Start and end calls use the same page name, so the analytics tool can match them.
        MobclickAgent.onPageStart("练习模板1");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("练习模板1");
    }
    
}
