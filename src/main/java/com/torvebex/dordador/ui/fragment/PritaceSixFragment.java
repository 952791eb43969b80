/*
 * A sentence-ordering exercise. Each entry of audioGroupSentence.sentenceList becomes a tile in
 * choose_flowlayout. A tap copies the tile's text into flowlayout, adds its id to
 * records_choose_id and removes the tile. The first commit compares the joined ids with the answer
 * and shows right or wrong, plus the correct sentence when wrong. A second press on the button,
 * now reading "继续", sends the result to the server and asks the listener for the next exercise.
 * When the tiles get built depends on isFromError and on when the page becomes visible.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvebex.dordador.bean.AudioGroupSentence;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 练习模板6
 */
public class PritaceSixFragment extends BaseGlobFragment implements View.OnClickListener{

	@InjectView(R.id.result_layout)
	RelativeLayout result_layout;

	@InjectView(R.id.right_text)
	TextView right_text;

	@InjectView(R.id.commit_btn)
	Button commit_btn;

	@InjectView(R.id.choose_flowlayout)
	FlowLayout choose_flowlayout;

	@InjectView(R.id.playerImage)
	ImageView playerImage;

	@InjectView(R.id.right_text_tip)
	TextView right_text_tip;

	@InjectView(R.id.progressBar)
	ProgressBar progressBar;

	@InjectView(R.id.flowlayout)
	FlowLayout flowlayout;

	@InjectView(R.id.result_image)
	ImageView result_image;

	/**
	 * Set only by the three-argument constructor; when it is null, setBottomBg never submits and
	 * never moves on.
	 */
	private PritaceCommitListener pritaceCommitListener;

	/**是否已选中子View*/
	private boolean isChoose=false;
	/**是否是检查结果*/
	private boolean isCheckedResult=false;
	/**选择的结果*/
	private StringBuilder choose_result=new StringBuilder();
	/**选择的结果id*/
	private StringBuilder records_choose_id=new StringBuilder();
	/**上传服务器  问题对错  */
	private int records_problem;

	/**连句组句*/
	private AudioGroupSentence audioGroupSentence;
	/**答案id的分隔符*/
	private final String spacalString=",";
	/**看是否是从错题集来*/
	private boolean isFromError=true;
	/**Whether the word tiles have already been built*/
	private boolean isTilesAdded=false;

	public PritaceSixFragment() {
	}

	/**
	 * isFromError decides when the word tiles are built: in initViewsAndEvents when true,
	 * otherwise the first time the fragment becomes visible with its views in place.
	 */
	public PritaceSixFragment(PritaceCommitListener pritaceCommitListener, AudioGroupSentence audioGroupSentence,boolean isFromError) {
		// Setting the fields directly also lets setUserVisibleHint work before the arguments are
		// read back.
		this.pritaceCommitListener = pritaceCommitListener;
		this.audioGroupSentence = audioGroupSentence;
		this.isFromError=isFromError;
		// Kept in the arguments too, so that a page the system restores shows the same question.
		Bundle arguments = new Bundle();
		arguments.putSerializable("audioGroupSentence", audioGroupSentence);
		setArguments(arguments);
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}




	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_pritace_six;
	}

	@Override
	protected void initViewsAndEvents() {
		// Reads the question back from the arguments, so a page the system restores uses the
		// stored copy.
		audioGroupSentence = (AudioGroupSentence) getArguments().getSerializable("audioGroupSentence");
		// setUserVisibleHint can run before the views exist, and refreshUI then returns at its
		// null check; this test builds the tiles for a page that was already visible by the time
		// its views were made.
		if (isFromError||getUserVisibleHint()) {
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
		// Called each time the page is shown; isTilesAdded keeps a later showing from adding a
		// second set of tiles.
		if (isVisibleToUser) {
			if (!isFromError) {
				refreshUI();
			}
		
		}
	}
	
	/**刷新UI */
	private void refreshUI() {
		// Listeners are set again on every call, which only replaces the same listener.
		if (commit_btn!=null) {
			commit_btn.setOnClickListener(this);
			playerImage.setOnClickListener(this);
		}
		if (choose_flowlayout==null||isTilesAdded) {
			return;
		}
		// The flag is set before the data check, so an empty or missing sentence list also counts
		// as built.
		isTilesAdded=true;
		if (audioGroupSentence!=null&&audioGroupSentence.sentenceList!=null&&!audioGroupSentence.sentenceList.isEmpty()) {
			for (int i = 0; i < audioGroupSentence.sentenceList.size(); i++) {
				TextView textView=new TextView(getActivity());
				textView.setText(audioGroupSentence.sentenceList.get(i).westText);
				textView.setBackgroundResource(R.color.pritace_one_unselect_bg);
				textView.setPadding(30, 30, 30, 30);
				// The tag holds the sentence id as a String, and the tap handler appends it to
				// records_choose_id.
				textView.setTag(audioGroupSentence.sentenceList.get(i).id+"");
				// The tiles get ids 0 to n-1 and their own listener, so the fragment's onClick
				// never sees them.
				textView.setId(i);
				textView.setOnClickListener(flowlayoutTextOnClickListener);
				textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
				ViewGroup.MarginLayoutParams  lp=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(20, 20, 20, 20);
				choose_flowlayout.addView(textView,lp);
			}
		}
	}

	/**点击事件*/
	private View.OnClickListener flowlayoutTextOnClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			TextView texView=(TextView)v;
			// The copy in flowlayout gets no click listener, so a picked word cannot be taken
			// back.
			TextView choose_textView=new TextView(getActivity());
			choose_textView.setText(texView.getText());
			choose_textView.setBackgroundResource(R.color.pritace_one_unselect_bg);
			choose_textView.setPadding(30, 30, 30, 30);
			choose_textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
			ViewGroup.MarginLayoutParams  lp=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(20, 20, 20, 20);
			flowlayout.addView(choose_textView,lp);
			// Ids are joined in tap order with spacalString, e.g. taps on ids 3, 1 and 2
			// give "3,1,2".
			if (records_choose_id.length()>0) {
				records_choose_id.append(spacalString);
			}
			records_choose_id.append(texView.getTag());
			// Removing the tapped tile means each id can be added only once.
			choose_flowlayout.removeView(v);
			// A child count is never negative, so this holds on every tap while flowlayout exists,
			// and the first tap makes commit usable.
			if (flowlayout!=null&&flowlayout.getChildCount()>=0) {
				isChoose=true;
				commit_btn.setBackgroundResource(R.color.pritace_one_select_true_bg);
			}

		}
	};


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_btn:
			// Commit does nothing until at least one tile has been tapped.
			if (isChoose) {
				isCheckedResult=true;
				setBottomBg();
			}
			break;
		case R.id.playerImage:
			startPlay();
			break;
		default:
			break;
		}
	}
	
	/**结算显示 对错 */
	private void setBottomBg(){
		if (isCheckedResult) {
			// The expected answer is stored comma-separated, the same form records_choose_id
			// is built in, e.g. "3,1,2".
			String answer=audioGroupSentence.answer;
			if (answer==null) {
				return;
			}
			// Exact string match on the ids in tap order: with the answer "3,1,2", the picks
			// "3,1,2" are right, while "3,2,1" or a shorter "3,1" are wrong.
			if(records_choose_id.toString().equals(answer)){
				// records_problem is 0 for right and 1 for wrong, and it is the value sent to the
				// server.
				records_problem=0;
				result_image.setImageResource(R.drawable.ic_pritace_right);
				result_layout.setVisibility(View.VISIBLE);
			}else{
				records_problem=1;
				result_image.setImageResource(R.drawable.ic_pritace_wrong);
				result_layout.setVisibility(View.VISIBLE);
				// Builds the correct sentence by mapping each answer id to its tile text in answer
				// order. For example, the answer "2,1" with id 1 "world" and id 2 "Hello" gives
				// "Hello world ". Integer.parseInt throws on any part that is not a number.
				String[] resultId= audioGroupSentence.answer.split(spacalString);
				// Cleared first because the second press runs this block again.
				choose_result.setLength(0);
				for (int j = 0; j < resultId.length; j++) {
					for (int i = 0; i < audioGroupSentence.sentenceList.size(); i++) {
						if (Integer.parseInt(resultId[j])==audioGroupSentence.sentenceList.get(i).id) {
							choose_result.append(audioGroupSentence.sentenceList.get(i).westText+" ");
						}
					}
				}
				right_text_tip.setText("正确答案");
				right_text.setText(choose_result);
			}
		}
		// On the first press the text is not yet "继续", so only the result is shown. On the second
		// press the button is disabled, which stops a third press, and the result is submitted.
		if ("继续".equals(commit_btn.getText())&&pritaceCommitListener!=null) {
			commit_btn.setEnabled(false);
			commitRecordsProblem(records_problem);
			// Tells the listener to move on even when commitRecordsProblem returned early because
			// there was no network.
			pritaceCommitListener.isStartNexPritace(true,7);
		}
		commit_btn.setText("继续");
	}
	
	/**播放录音*/
	private void startPlay(){
		// Needs Config.service to be set and a non-empty audioUrl, which is appended to a fixed
		// host prefix.
		if (Config.service!=null&&!TextUtils.isEmpty(audioGroupSentence.audioUrl)) {
			Config.service.playAudio(getActivity(), "http://image.app.example/"+audioGroupSentence.audioUrl, new AIMPService.PlayCompletion() {

				@Override
				public void completion() {
					// The completion can arrive after the views are gone, hence the null checks
					// before hiding the progress bar.
					if (progressBar!=null&&playerImage!=null) {
						progressBar.setVisibility(View.GONE);
					}
				}
			});
			// The progress bar stays visible until the completion callback hides it.
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**结束页面提交服务器问题*/
	private void commitRecordsProblem(int isCorrec) {
		// With no network, a toast is shown and nothing is counted or sent.
		if(!NetUtil.isNetworkConnected(getActivity())){
			Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			return;
		}
		// AppContext.recordErrorPritace goes up only for the value 0, which setBottomBg stores for
		// a matching answer.
		if (isCorrec==0) {
			AppContext.recordErrorPritace++;
		}
		// ApiRecordsProblem takes the problem id and the right/wrong value, and JsonWarpperApi
		// runs it and parses the reply as RecordProblemBean for the callback.
		IApi<JSONObject> api =new ApiRecordsProblem(audioGroupSentence.problemId,isCorrec);
		JsonWarpperApi<RecordProblemBean > warpperApi1 = new JsonWarpperApi<RecordProblemBean >(api);
		com.torvebex.dordador.util.Callback<RecordProblemBean> callback = new com.torvebex.dordador.util.Callback<RecordProblemBean>() {
			@Override
			public void onUIResult(RootResult<RecordProblemBean> data) {
				int mSuccess=data.mSuccess;
			}
			@Override
			public void onUIError(int errorCode, String errorMsg) {
			}
		};
		warpperApi1.excute(callback, RecordProblemBean.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The start here and the end in onPause use the same page name so the two calls match up.
		MobclickAgent.onPageStart("练习模板6"); //统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("练习模板6");
	}
}
