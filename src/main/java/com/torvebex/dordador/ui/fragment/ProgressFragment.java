/*
 * Shows learning progress for four problem types as bars with percentage texts, plus a consult
 * link that needs a logged-in user. Every onResume calls loadListData, which checks the network,
 * requests the study process and, on a usable reply, hands it to refreshUi; each failure path
 * shows a network or server error view whose click runs loadListData again. initViewsAndEvents
 * sets all texts to 0% first, so types absent from a reply keep that text. loadData stays empty
 * and no event bus is bound, so resume is the only trigger.
 */
package com.torvebex.dordador.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiStudyprocess;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.StudentProgress;
import com.torvebex.dordador.ui.activity.ConsultActivity;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class ProgressFragment extends BaseGlobFragment implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_progress;
    }

    @InjectView(R.id.progressBar_word)
    ProgressBar progressBar_word;
    @InjectView(R.id.progressBar_talk)
    ProgressBar progressBar_talk;
    @InjectView(R.id.progressBar_video)
    ProgressBar progressBar_video;
    @InjectView(R.id.progressBar_programm)
    ProgressBar progressBar_programm;
    @InjectView(R.id.programm_progress_text)
    TextView programm_progress_text;
    @InjectView(R.id.programm_video_text)
    TextView programm_video_text;
    @InjectView(R.id.programm_talk_text)
    TextView programm_talk_text;
    @InjectView(R.id.progress_word_text)
    TextView progress_word_text;
    @InjectView(R.id.content_layout)
    LinearLayout content_layout;
    @InjectView(R.id.zixun_text)
    TextView zixun_text;

    @Override
    protected void initViewsAndEvents() {
        zixun_text.setOnClickListener(this);
        progress_word_text.setText("0%");
        programm_progress_text.setText("0%");
        programm_talk_text.setText("0%");
        programm_video_text.setText("0%");
    }

    @Override
    protected View getLoadingTargetView() {
        // content_layout is the view handed to the base class as the target of its loading and
        // error toggles.
        return content_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadListData() {
        // Offline: a toast plus the network error view; its click calls this method again, which
        // rechecks the network before any request.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadListData();
                }
            });

        } else {
            IApi<JSONObject> api = new ApiStudyprocess();
            JsonWarpperApi<StudentProgress> warpperApi = new JsonWarpperApi<StudentProgress>(api);
            com.torvebex.dordador.util.Callback<StudentProgress> callback = new com.torvebex.dordador.util.Callback<StudentProgress>() {
                @Override
                public void onUIResult(RootResult<StudentProgress> data) {
                    // The try also covers refreshUi, so a studyProcess that Double.parseDouble
                    // rejects ends up printed here, leaving bars already set by earlier entries as
                    // they are.
                    try {
                        if (data.mSuccess == IApi.SUCCESS) {
                            // Loading is hidden before the payload is checked, so it is off on
                            // both the error path and the refresh path.
                            toggleShowLoading(false, "");
                            StudentProgress studentProgress = data.mData;
                            // Null data or a null list counts as a server error with retry; an
                            // empty list only hides loading and leaves the bars and texts
                            // unchanged.
                            if (studentProgress==null||studentProgress.templateTypeList==null) {
                                toggleShowServerError(true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadListData();
                                    }
                                });
                                return;
                            } else if (!studentProgress.templateTypeList.isEmpty()) {
                                refreshUi(studentProgress);
                            }
                        } else {
                            // A reply whose success flag is not IApi.SUCCESS gets the same server
                            // error view and retry.
                            toggleShowServerError(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadListData();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Any transport failure, whatever its code and message, shows the server error
                    // view with retry.
                    toggleShowServerError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadListData();
                        }
                    });
                }
            };
            warpperApi.excute(callback, StudentProgress.class);
        }
    }

    /**
     * studyProcess is a fraction string scaled to a whole percent and rounded: "0.456" gives 46,
     * and an empty value gives 0. problemType 1 is word, 2 talk, 3 video and 5 programm; other
     * types are ignored. If a type repeats, the later entry wins.
     */
    private void refreshUi(StudentProgress studentProgress) {
        for (int i = 0; i < studentProgress.templateTypeList.size(); i++) {
            int progressValue = 0;
            if (!TextUtils.isEmpty(studentProgress.templateTypeList.get(i).studyProcess)) {
                double progress = Double.parseDouble(studentProgress.templateTypeList.get(i).studyProcess);
                // Math.round on a double rounds halves up: "0.125" gives 12.5 and so 13, and "1"
                // gives 100.
                progressValue = (int)Math.round(100*progress);
            }
            // The type checks are separate ifs, but each compares the same field to a different
            // value, so an entry updates at most one bar and text.
            if (studentProgress.templateTypeList.get(i).problemType==1) {
                progressBar_word.setProgress(progressValue);
                progress_word_text.setText(progressValue+"%");
            }
            if (studentProgress.templateTypeList.get(i).problemType==5) {
                progressBar_programm.setProgress(progressValue);
                programm_progress_text.setText(progressValue + "%");
            }
            if (studentProgress.templateTypeList.get(i).problemType==2) {
                progressBar_talk.setProgress(progressValue);
                programm_talk_text.setText(progressValue+"%");
            }
            if (studentProgress.templateTypeList.get(i).problemType==3) {
                progressBar_video.setProgress(progressValue);
                programm_video_text.setText(progressValue+"%");
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // false means no event bus registration, and onEventComming is left empty to match.
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zixun_text:
                // A missing user info object or an empty user name counts as logged out: the login
                // screen opens with a slide-in-from-bottom transition; otherwise intentJump opens
                // the consult screen.
                if (AppContext.getInstance().getUserInfo()==null||TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_shareboard_animation_out);
                } else {
                    AppContext.getInstance().intentJump(getActivity(), ConsultActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadListData();
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("进度");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("进度");
    }

}
