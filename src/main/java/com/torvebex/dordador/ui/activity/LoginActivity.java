/*
 * Shows an entry screen with three buttons: one closes the screen, the others open registration or
 * login. Its background image cycles through three guide drawables. A Timer fires first after 5 s
 * and then every 8 s on its own thread. Each tick only posts an empty message to a Handler, which
 * restarts the alpha animation on the main thread. When each animation run ends, the listener
 * moves count through 0→1→2→0 and swaps the background drawable to match. onDestroy cancels the
 * timer and its task.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity  implements View.OnClickListener{
    @InjectView(R.id.login_bg_layout)
    ImageView login_bg_layout;
    @InjectView(R.id.btn_register)
    Button btn_register;
    @InjectView(R.id.image_close)
    ImageView image_close;
    @InjectView(R.id.btn_login)
    Button btn_login;
    /**
     * Loaded in initViewsAndEvents before the timer is scheduled, so the handler never restarts a
     * null animation.
     */
    private Animation anim ;
    /**
     * Tracks which guide drawable the listener last applied: 1 for feature_guide_2, 2 for
     * feature_guide_3, 0 for feature_guide_1 (also the value before the first swap). Only the
     * animation-end listener changes it.
     */
    private int count=0;
    private TimerTask timerTask;
    private Timer timer = new Timer();
    /**
     * The handler is created as a field while the activity is built on the main thread, so it may
     * touch views. Returning false passes the message on to Handler.handleMessage, which does
     * nothing by default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // clearAnimation drops any run still in progress, so startAnimation always restarts
            // from the beginning.
            login_bg_layout.clearAnimation();
            login_bg_layout.startAnimation(anim);
            return false;
        }
    });
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }



    @Override
    protected void initViewsAndEvents() {
        image_close.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        anim = AnimationUtils.loadAnimation(this, R.anim.login_bg_alpha);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Example: when the first run ends, count goes 0→1 and feature_guide_2 shows. The
                // second end gives 2 and feature_guide_3. The third end wraps to 0 and
                // feature_guide_1.
                if (count==0){
                    count=1;
                    login_bg_layout.setBackgroundResource(R.drawable.feature_guide_2);
                    Log.d(TAG_LOG,"count--"+count);
                } else if (count==1) {
                    count=2;
                    login_bg_layout.setBackgroundResource(R.drawable.feature_guide_3);
                    Log.d(TAG_LOG,"count--"+count);
                } else if (count==2) {
                    count=0;
                    login_bg_layout.setBackgroundResource(R.drawable.feature_guide_1);
                    Log.d(TAG_LOG,"count--"+count);
                }
            }
        });
        //定时器实现轮播
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // Delay 5000 ms, period 8000 ms. The TimerTask runs off the main thread, which is why it
        // only posts a message instead of touching views.
        timer.schedule(timerTask, 5000, 8000);
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close://关闭当前窗口
                finish();
                // Enter animation 0 means none for the screen underneath. This screen leaves with
                // dialog_exit.
                overridePendingTransition(0,R.anim.dialog_exit);
                break;
            case R.id.btn_register:
                AppContext.getInstance().intentJump(this,UserRegisterActivity.class);
                break;
            case R.id.btn_login:
                AppContext.getInstance().intentJump(this,UserLoginActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. Nulling both fields makes any later pass skip this
        // block.
        if (timer!= null && timerTask!= null) {
            timerTask.cancel();
            timer.cancel();
            timerTask= null;
            timer= null;
        }
    }
}
