/*
 * Shows one listening exercise with three answer options, grades the chosen one and hands control
 * on to the next exercise. The question arrives through the constructor and the arguments.
 * refreshUI fills the option texts, wires the click listeners and finds the correct index. onClick
 * records the choice and drives grading, and setBottomBg colors the result and, on a second commit
 * press, reports it through commitRecordsProblem and the commit listener. refreshUI must run
 * before any tap has an effect, because it installs the listeners.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.bean.AudioTranslate;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class PritaceFourFragment extends BaseGlobFragment implements View.OnClickListener{
    @InjectView(R.id.choose_two_text) TextView choose_two_text;
    @InjectView(R.id.playerImage) ImageView playerImage;
    @InjectView(R.id.choose_three_text) TextView choose_three_text;
    @InjectView(R.id.choose3_layout) RelativeLayout choose3_layout;
    @InjectView(R.id.choose_two_image) ImageView choose_two_image;
    @InjectView(R.id.commit_btn) Button commit_btn;
    @InjectView(R.id.choose_three_image) ImageView choose_three_image;
    @InjectView(R.id.choose_one_text) TextView choose_one_text;
    @InjectView(R.id.choose1_layout) RelativeLayout choose1_layout;
    @InjectView(R.id.progressBar) ProgressBar progressBar;
    @InjectView(R.id.choose_one_image) ImageView choose_one_image;
    @InjectView(R.id.choose2_layout) RelativeLayout choose2_layout;
    
    /**
     * Result sent to the server: it stays 0 unless a wrong option is graded, and then becomes 1.
     */
    private int records_problem;
    /**
     * Set by any option tap; the commit button does nothing while it is false.
     */
    private boolean isChoose = false;
    /**
     * Becomes true on the first commit after a choice and never goes back, which freezes
     * choosePosition and the option highlights.
     */
    private boolean isCheckedResult = false;
    private int choosePosition = 0;
    /**
     * Zero-based index of the correct option, found in refreshUI; it stays 0 if no entry is marked
     * correct.
     */
    private int isCorrect=0;
    private boolean isFromError=true;//true时在initViewsAndEvents中刷新界面，false时在页面可见时刷新
    private PritaceCommitListener pritaceCommitListener;
    private AudioTranslate audioTranslate;
    
    /**
     * Used when the system recreates the fragment: the question comes back from the arguments, but
     * the listener stays null and isFromError keeps its default of true.
     */
    public PritaceFourFragment(){
    }

    public PritaceFourFragment(PritaceCommitListener pritaceCommitListener,AudioTranslate audioTranslate,
							   boolean isFromError) {
    	this.pritaceCommitListener=pritaceCommitListener;
    	this.audioTranslate=audioTranslate;
    	this.isFromError=isFromError;
    	// Kept in the arguments too, so that a page the system restores shows the same question.
    	Bundle arguments = new Bundle();
    	arguments.putSerializable("audioTranslate", audioTranslate);
    	setArguments(arguments);
	}
    

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_pritace_four;
    }

    @Override
    protected void initViewsAndEvents() {
    	// Reads the question from the arguments, so a recreated fragment gets it back even though
    	// the constructor never ran.
    	audioTranslate = (AudioTranslate) getArguments().getSerializable("audioTranslate");
    	if(isFromError)
    	{
    		refreshUI();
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
		//setUserVisibleHint设置是否显示
        if (getUserVisibleHint() && !isFromError) {
        	refreshUI();
		}
    }
    
    /**
     * 刷新界面
     * 
     */
    private void refreshUI() {
    	// Listeners are attached here rather than in initViewsAndEvents, so taps do nothing until
    	// this method has run.
    	commit_btn.setOnClickListener(this);
        choose1_layout.setOnClickListener(this);
        choose2_layout.setOnClickListener(this);
        choose3_layout.setOnClickListener(this);
        playerImage.setOnClickListener(this);
		try {
			if(audioTranslate!=null)
			{
				// Option texts are filled only when there are exactly three sentences, and the
				// inner empty checks are then always true. A null list makes size() throw, which
				// the catch below prints and ignores.
				if (audioTranslate.sentenceList.size()==3) {
					//赋值
					if(audioTranslate.sentenceList!=null&&!audioTranslate.sentenceList.isEmpty())
					choose_one_text.setText(audioTranslate.sentenceList.get(0).chinaText);
					if(audioTranslate.sentenceList!=null&&!audioTranslate.sentenceList.isEmpty())
					choose_two_text.setText(audioTranslate.sentenceList.get(1).chinaText);
					if(audioTranslate.sentenceList!=null&&!audioTranslate.sentenceList.isEmpty())
					choose_three_text.setText(audioTranslate.sentenceList.get(2).chinaText);
				}
				//判断正确结果
				for (int i = 0; i < audioTranslate.sentenceList.size(); i++) {
					if (audioTranslate.sentenceList.get(i).isCorrect==0) {
						isCorrect=i;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
    
    /**
     * 如果回答正确给背景绿色，否则背景为红色
     */
    private void setBottomBg()
    {
        // A wrong pick turns its own row red with a cross and sets records_problem to 1. The
        // switch then turns the correct row green, so both show at once. Example: choosePosition 1
        // and isCorrect 2 give a red second row, a green third row and records_problem 1.
        if(isCheckedResult)
        {
            //选错了
            if (choosePosition == 0 && isCorrect!=0) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_one_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
			}else if (choosePosition == 1 && isCorrect!=1) {
                choose2_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_two_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
			}else if (choosePosition == 2 && isCorrect!=2) {
                choose3_layout.setBackgroundResource(R.color.pritace_one_select_false_bg);
                choose_three_image.setImageResource(R.drawable.ic_wrong);
                records_problem=1;
			}
            switch (isCorrect) {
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
			default:
				break;
			}
        }
        
        
        // The text is compared before it is changed below. On the first graded press this check
        // fails, so the press only shows the result and relabels the button. The second press
        // disables the button, submits records_problem and passes true and 5 to the listener. With
        // a null listener nothing is submitted.
        if("继续".equals(commit_btn.getText())&&pritaceCommitListener!=null)
        {
            commit_btn.setEnabled(false);
            commitRecordsProblem(records_problem);
        	pritaceCommitListener.isStartNexPritace(true,5);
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
            if (choosePosition == 0) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_select_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
			}else if (choosePosition == 1) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_select_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
			}else if (choosePosition == 2) {
                choose1_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose2_layout.setBackgroundResource(R.color.pritace_one_unselect_bg);
                choose3_layout.setBackgroundResource(R.color.pritace_one_select_bg);
			}
            // The commit button takes the correct-answer color to show it can now be pressed.
            commit_btn.setBackgroundResource(R.color.pritace_one_select_true_bg);
        }
    }
    
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.commit_btn:
            // Ignored until an option has been picked. Every later press re-runs grading with the
            // current choosePosition, which is fixed once grading has happened.
            if(isChoose)
            {
                isCheckedResult=true;
                setBottomBg();
            }
            break;
        case R.id.playerImage:
            //播放音频
            startPlay();
            
            break;
        case R.id.choose1_layout:
            // Once the answer is graded, taps no longer move the choice. isChoose is still set,
            // but the commit button only needs it before grading.
            if(!isCheckedResult) choosePosition=0;
            isChoose=true;
            
            if(!isCheckedResult)
            {
                setChooseTextBg();
            }
            break;
	    case R.id.choose2_layout:
	        if(!isCheckedResult) choosePosition=1;
	        isChoose=true;
	        
	        if(!isCheckedResult)
	        {
	            setChooseTextBg();
	        }
	        break;
	    case R.id.choose3_layout:
	        if(!isCheckedResult) choosePosition=2;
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
    
    private void startPlay()
    {
        // Plays only when the shared player service exists and the question has an audio path; the
        // path is appended to a fixed base address. The progress bar is shown right after the
        // request. The completion callback hides it, but first checks that the views are still
        // bound, since reset nulls them.
        if(Config.service!=null&&!TextUtils.isEmpty(audioTranslate.audioUrl))
        {
            Config.service.playAudio(getActivity(), "http://image.example/"+audioTranslate.audioUrl, new AIMPService.PlayCompletion() {
                
                @Override
                public void completion() {
                    if(progressBar!=null&&playerImage!=null)
                    {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    
    /**
     * 提交题目结果
     * @param isCorrec 是否正确,0为正确，1为错误
     */
    private void commitRecordsProblem(int isCorrec)
    {
        // When offline, the result is neither counted nor sent; only a toast is shown.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }else
        {
            // The shared counter rises only for a value of 0, which is what records_problem keeps
            // for a correct pick.
            if(isCorrec==0)
            {
                AppContext.recordErrorPritace++;
            }
            
            // The request carries the problem id and the result. The callback reads the success
            // flag but acts on neither outcome, so the screen never waits for or reacts to the
            // reply.
            IApi<JSONObject> api =new ApiRecordsProblem(audioTranslate.problemId,isCorrec);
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
        // Page start and end are reported under the same name, so the analytics tool can pair them
        // into one visit.
        MobclickAgent.onPageStart("练习模板4");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("练习模板4");
    }
    
    
}
