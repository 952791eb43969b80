/*
 * Shows one audio item, a picture with two text lines, and plays its sound through the player
 * service held in Config. initViewsAndEvents posts a problem record with value 0,
 * onFirstUserVisible fills the views and starts playback once, and each tap on playerImage plays
 * again. The progress bar is shown when playback starts and hidden by the player's completion
 * callback.
 */
package com.torvebex.dordador.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.bean.ProgramBean;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.CenterTextView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class ProgramFragmentTwo extends BaseLazyFragment implements View.OnClickListener {


    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.chinaNameText)
    CenterTextView chinaNameText;
    @InjectView(R.id.playerImage)
    ImageView playerImage;
    @InjectView(R.id.nameText)
    CenterTextView nameText;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    private LinearInterpolator lin;
    private Animation operatingAnim;
    /**
     * Stays true until the first onFirstUserVisible call has tried playback, so automatic play
     * happens at most once; later plays come only from taps.
     */
    private boolean isFristLoad = true;


    /**
     * Null when the no-argument constructor is used; then no record is posted, no click listener
     * is set, the views keep their layout content and startPlay does nothing.
     */
    ProgramBean.Audio studyAudio;

    public ProgramFragmentTwo(ProgramBean.Audio studyAudio) {
        this.studyAudio = studyAudio;
    }

    public ProgramFragmentTwo() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_program_two;
    }

    @Override
    protected void initViewsAndEvents() {
        commitRecordsProblem(0);
    }
    /**
     * 提交练习题记录
     */
    private void commitRecordsProblem(int isCorrec) {
        // The isCorrec value goes unchanged, with the item's problemId, into ApiRecordsProblem;
        // without a network only a toast appears and nothing is retried.
        if (studyAudio!=null) {
            if (!NetUtil.isNetworkConnected(getActivity())) {
                Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            } else {
                IApi<JSONObject> api = new ApiRecordsProblem(studyAudio.problemId, isCorrec);
               JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(api);
                com.torvebex.dordador.util.Callback<RecordProblemBean> callback = new com.torvebex.dordador.util.Callback<RecordProblemBean>() {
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
    }


   @Override
  protected void onFirstUserVisible() {
       if (studyAudio!=null) {
           // The replay listener is attached only when an item exists, so taps on playerImage do
           // nothing otherwise.
           playerImage.setOnClickListener(this);
           if (!TextUtils.isEmpty(studyAudio.imageUrl)) {
               // Server paths are relative; a fixed base address is prefixed before the picture is
               // loaded into image.
               ImageLoaderUtils.disPlayImage("http://cdn.example/" + studyAudio.imageUrl, image);
           }
           if (!TextUtils.isEmpty(studyAudio.westText)) {
               nameText.setText(studyAudio.westText);
           }
           if (!TextUtils.isEmpty(studyAudio.chinaText)) {
               chinaNameText.setText(studyAudio.chinaText);
           }
       }
       if (isFristLoad) {
           startPlay();
           isFristLoad=false;
       }
    }

    private void startPlay() {
        Log.e(TAG_LOG,"getActivity()--开始播放--------"+getActivity()+"Config.service---"+Config.service);
        // Playback needs all three: a player service stored in Config, an item, and a non-empty
        // audioUrl; otherwise no call is made and the progress bar is left as it was.
        if (Config.service!=null&&studyAudio != null&&!TextUtils.isEmpty(studyAudio.audioUrl)) {
            Config.service.playAudio(getActivity(), "http://cdn.example/" + studyAudio.audioUrl, new AIMPService.PlayCompletion() {
                @Override
                public void completion() {
                    Log.e(TAG_LOG, "播放完成---------------");
                    // The completion can arrive after the view bindings were reset to null, so
                    // both views are checked before the bar is touched.
                    if (progressBar != null && playerImage != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // Shown right after playback is requested; it stays visible until the completion
            // callback hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playerImage:
                startPlay();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name must reach onPageEnd in onPause so the analytics page is opened and
        // closed in pairs.
        MobclickAgent.onPageStart("语法");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("语法");
    }
}
