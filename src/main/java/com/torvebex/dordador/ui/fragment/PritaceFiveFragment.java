/*
 * Runs one fill-in-the-blank listening question built from an AudioSupplySentence: a sentence with
 * a blank, three candidate phrases, a picture and an audio clip. Picking a phrase previews it
 * underlined in the blank, and the first commit shows right or wrong together with the completed
 * sentence. A second commit reports the outcome through ApiRecordsProblem, raises the shared
 * correct-answer counter when the answer was right, and asks the PritaceCommitListener for the
 * next question. refreshUI must run first, because it sets isCorrect, resultString and result,
 * which the click handlers read.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.Html;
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
import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.bean.AudioSupplySentence;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class PritaceFiveFragment extends BaseGlobFragment implements View.OnClickListener {

	@InjectView(R.id.title_requestion)
	TextView title_requestion;

	@InjectView(R.id.one_text)
	TextView one_text;

	@InjectView(R.id.two_text)
	TextView two_text;

	@InjectView(R.id.three_text)
	TextView three_text;

	@InjectView(R.id.image)
	ImageView image;

	@InjectView(R.id.china_text)
	TextView china_text;

	@InjectView(R.id.playerImage)
	ImageView playerImage;

	@InjectView(R.id.commit_btn)
	Button commit_btn;

	@InjectView(R.id.progressBar)
	ProgressBar progressBar;

	@InjectView(R.id.result_layout)
	RelativeLayout result_layout;

	@InjectView(R.id.result_image)
	ImageView result_image;

	@InjectView(R.id.right_text)
	TextView right_text;

	@InjectView(R.id.right_text_tip)
	TextView right_text_tip;

	/**
	 * The sentence split at the blank, with the text before it at index 0 and the text after it at
	 * index 1.
	 */
	private String[] resultString;

	/**
	 * Set by the first pick of any option; commit does nothing until then.
	 */
	private boolean isChoose=false;
	/**
	 * Set by the first commit after a pick; from then on picks no longer move choosePosition.
	 */
	private boolean isCheckedResult=false;

	/**
	 * 1 to 3 for the picked option, 0 before any pick.
	 */
	private int choosePosition=0;

	/**
	 * Position, 1 to 3, of the right option; stays 0 when no option is flagged, and then commit
	 * shows no verdict.
	 */
	private int isCorrect = 0;
	/**
	 * Value sent to the server: it starts at 1 and becomes 0 once the checked answer is right.
	 */
	private int records_problem = 1;

	/**
	 * The sentence with the blank filled by the right option, shown after a wrong answer.
	 */
	private String result;

	/**
	 * The blank marker; split reads it as a regex, but underscores have no special meaning there,
	 * so it matches literally.
	 */
	private String underLinerString="______";

	/**
	 * Option texts, kept so that a label emptied by a pick can be restored.
	 */
	private String oneChooseString="";
	private String twoChooseString="";
	private String threeChooseString="";

	private PritaceCommitListener pritaceCommitListener;

	private AudioSupplySentence audioSupplySentence;

	/**
	 * refreshUI runs from initViewsAndEvents only while this is true.
	 */
	private boolean isFromError=true;

	public PritaceFiveFragment() {
	}

	/**
	 * Only the question goes into the arguments, so a page the system recreates through the
	 * no-argument constructor has no listener, and its second commit does not submit.
	 */
	public PritaceFiveFragment(PritaceCommitListener pritaceCommitListener,AudioSupplySentence audioSupplySentence,boolean isFromError){
		this.pritaceCommitListener=pritaceCommitListener;
		this.audioSupplySentence=audioSupplySentence;
		this.isFromError=this.isFromError;
		// Kept in the arguments too, so that a page the system restores shows the same question.
		Bundle arguments = new Bundle();
		arguments.putSerializable("audioSupplySentence", audioSupplySentence);
		setArguments(arguments);
	}

	@Override
	protected int getContentViewLayoutId() {

		return R.layout.fragment_pritace_five;
	}

	@Override
	protected void initViewsAndEvents() {
		// Reads the question back from the arguments so that a restored page gets it again.
		audioSupplySentence = (AudioSupplySentence) getArguments().getSerializable("audioSupplySentence");

		if(isFromError){
			refreshUI();
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Any exception inside is printed and swallowed, so the steps after the failing one are
	 * skipped.
	 */
	private void refreshUI(){
		commit_btn.setOnClickListener(this);
		playerImage.setOnClickListener(this);
		one_text.setOnClickListener(this);
		two_text.setOnClickListener(this);
		three_text.setOnClickListener(this);
		try {
			if(null!=audioSupplySentence){
				// The image and audio paths are relative and are joined to the same host.
				ImageLoaderUtils.disPlayImage("http://image.lessonapp.example/" + audioSupplySentence.imageUrl, image);
				// Only the first three sentences are used; with fewer than three the labels stay
				// empty and isCorrect stays 0.
				if (audioSupplySentence.sentenceList != null && !audioSupplySentence.sentenceList.isEmpty() && audioSupplySentence.sentenceList.size()>=3) {
					oneChooseString=audioSupplySentence.sentenceList.get(0).westText;
					twoChooseString=audioSupplySentence.sentenceList.get(1).westText;
					threeChooseString=audioSupplySentence.sentenceList.get(2).westText;
					one_text.setText(oneChooseString);
					two_text.setText(twoChooseString);
					three_text.setText(threeChooseString);
					// A flag of 0 marks the right option, and the checks run in order, so if
					// several are flagged the last one wins.
					if (audioSupplySentence.sentenceList.get(0).isCorrect == 0) {
						isCorrect = 1;
					}
					if (audioSupplySentence.sentenceList.get(1).isCorrect == 0) {
						isCorrect = 2;
					}
					if (audioSupplySentence.sentenceList.get(2).isCorrect == 0) {
						isCorrect = 3;
					}

				}
				if(!TextUtils.isEmpty(audioSupplySentence.chinaName)){
					china_text.setText(audioSupplySentence.chinaName);
				}
				if(!TextUtils.isEmpty(audioSupplySentence.westName)){
					title_requestion.setText(audioSupplySentence.westName);
					result = audioSupplySentence.westName;
					// Splits around the blank, so "I ______ home" gives ["I ", " home"]. A blank
					// at the very end gives an empty last element, because the negative limit
					// keeps trailing empty strings. resultString stays null when there is no blank,
					// which turns off the underlined preview.
					if(result.contains(underLinerString)){
						resultString=result.split(underLinerString, -1);
					}
					switch (isCorrect){
						case 1:
							result = result.replace(underLinerString, oneChooseString);
							break;
						case 2:
							result = result.replace(underLinerString, twoChooseString);
							break;
						case 3:
							result = result.replace(underLinerString, threeChooseString);
							break;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.commit_btn:
				// A commit before any pick is ignored.
				if(isChoose){
					isCheckedResult=true;
					try {
						setBottomBg();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.playerImage:
				startPlay();
				break;
			case R.id.one_text:
				// After checking, the position stays frozen, but setChooseTextBg still runs and
				// makes the labels unclickable.
				if(!isCheckedResult) choosePosition=1;
				isChoose=true;
				setChooseTextBg();

				break;
			case R.id.two_text:
				if(!isCheckedResult) choosePosition=2;
				isChoose=true;
				setChooseTextBg();
				break;
			case R.id.three_text:
				if(!isCheckedResult) choosePosition=3;
				isChoose=true;
				setChooseTextBg();
				break;
		}
	}

	/**
	 * Runs on each commit after a pick and redraws the verdict each time, because isCheckedResult
	 * is already true.
	 */
	private void setBottomBg(){
		if(isCheckedResult) {
			switch (isCorrect) {
				case 1:
					if (choosePosition == 1) {
						// 0 marks a right answer both for the server and for the shared counter.
						records_problem=0;
						result_image.setImageResource(R.drawable.ic_pritace_right);
					} else {
						result_image.setImageResource(R.drawable.ic_pritace_wrong);
						right_text_tip.setText("正确答案");
						right_text.setText(result);
					}
					result_layout.setVisibility(View.VISIBLE);
					break;
				case 2:
					if (choosePosition == 2) {
						records_problem=0;
						result_image.setImageResource(R.drawable.ic_pritace_right);
					} else {
						result_image.setImageResource(R.drawable.ic_pritace_wrong);
						right_text_tip.setText("正确答案");
						right_text.setText(result);
					}
					result_layout.setVisibility(View.VISIBLE);
					break;
				case 3:
					if (choosePosition == 3) {
						records_problem=0;
						result_image.setImageResource(R.drawable.ic_pritace_right);
					} else {
						result_image.setImageResource(R.drawable.ic_pritace_wrong);
						right_text_tip.setText("正确答案");
						right_text.setText(result);
					}
					result_layout.setVisibility(View.VISIBLE);
					break;
			}
		}
		// The second press (button already reads "continue") submits and moves on
		if("继续".equals(commit_btn.getText())){
			if(pritaceCommitListener!=null){
				commitRecordsProblem(records_problem);
				// Disabled so that a third press cannot submit the same answer again.
				commit_btn.setClickable(false);
				pritaceCommitListener.isStartNexPritace(true,6);
			}
		}
		// Set after the check above, so the first press only relabels the button and the second
		// one submits.
		commit_btn.setText("继续");
	}

	/**
	 * Before checking, this previews the picked option in the blank, empties its own label and
	 * restores the other two; after checking, it only makes all three labels unclickable.
	 */
	private void setChooseTextBg(){
		if(audioSupplySentence!=null) {
			try {
				if (!isCheckedResult) {
					switch (choosePosition) {
						case 1:
							// The preview needs non-empty text before the blank, so a sentence
							// that starts with the blank shows no preview; "I ______ home" with
							// "go" gives "I", then "go" underlined with five non-breaking spaces
							// on each side, then " home".
							if (!TextUtils.isEmpty(audioSupplySentence.westName) && resultString!=null&&!TextUtils.isEmpty(resultString[0]) && resultString[1]!=null) {
								// The label is read before it is cleared just below; swapping
								// those steps would underline an empty string.
								title_requestion.setText(Html.fromHtml(resultString[0] + "<u> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + one_text.getText().toString() + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>" + resultString[1]));
							}
							one_text.setText("");
							two_text.setText(twoChooseString);
							three_text.setText(threeChooseString);
							break;
						case 2:
							if (!TextUtils.isEmpty(audioSupplySentence.westName) && resultString!=null&&!TextUtils.isEmpty(resultString[0]) && resultString[1]!=null) {
								title_requestion.setText(Html.fromHtml(resultString[0] + "<u> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + two_text.getText().toString() + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>" + resultString[1]));
							}
							one_text.setText(oneChooseString);
							two_text.setText("");
							three_text.setText(threeChooseString);
							break;
						case 3:
							if (!TextUtils.isEmpty(audioSupplySentence.westName) && resultString!=null&&!TextUtils.isEmpty(resultString[0]) && resultString[1]!=null) {
								title_requestion.setText(Html.fromHtml(resultString[0] + "<u> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + three_text.getText().toString() + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>" + resultString[1]));
							}
							one_text.setText(oneChooseString);
							two_text.setText(twoChooseString);
							three_text.setText("");
							break;
					}
					// Switches the commit button to the selected-state background to show it now
					// accepts a press.
					commit_btn.setBackgroundResource(R.color.pritace_one_select_true_bg);
				} else {
					one_text.setClickable(false);
					two_text.setClickable(false);
					three_text.setClickable(false);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Plays the clip through the shared service in Config and shows the spinner until the
	 * completion callback hides it; with no service or no audio path nothing happens.
	 */
	private void startPlay(){
		if(Config.service != null && !TextUtils.isEmpty(audioSupplySentence.audioUrl)) {
			Config.service.playAudio(getActivity(), "http://image.lessonapp.example/" + audioSupplySentence.audioUrl, new AIMPService.PlayCompletion() {
				@Override
				public void completion() {
					// Guards against the view fields having been nulled, as reset does, before
					// playback ends.
					if (progressBar != null && playerImage != null) {
						progressBar.setVisibility(View.GONE);
					}
				}
			});
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void commitRecordsProblem(int isCorrec) {
		// Offline, only a toast is shown: nothing is sent and the counter is not raised, even for
		// a right answer.
		if (!NetUtil.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		}else {
			if (isCorrec == 0) {
				// Raised before the request goes out, so the score page's tally does not depend on
				// the server's reply.
				AppContext.recordErrorPritace++;
			}
			IApi<JSONObject> api = new ApiRecordsProblem(audioSupplySentence.problemId, isCorrec);
			JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(api);
			Callback<RecordProblemBean> callback = new Callback<RecordProblemBean>() {
				@Override
				public void onUIResult(RootResult<RecordProblemBean> data) {
					int mSuccess = data.mSuccess;
				}

				@Override
				public void onUIError(int errorCode, String errorMsg) {

				}
			};
			warpperApi.excute(callback, RecordProblemBean.class);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this page to Umeng analytics; onPause ends the same page name, so each start
		// pairs with an end.
		MobclickAgent.onPageStart("练习模板5");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("练习模板5");
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}
}
