/*
 * Carries an API outcome from the calling thread to the main thread. onHandleResult and
 * onHandleError first call the overridable onResult or onError on the caller's thread. They then
 * post a message to a Handler bound to the main Looper, which calls onUIResult or onUIError there.
 */
package com.torvebex.dordador.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvebex.dordador.api.result.RootResult;

/**
 * Api 调用回调方法
 *
 * 说明： 此类中的回调方法都是由一个子线程发送过来的通知，如果要刷新UI，
 * 则必须是转发到主线程进行处理，否则会抛出异常。
 *
 */
public abstract class Callback<T> {

    private static final int WHAT_RESULT = 1;
    /**
     * Equals 2 (1 shifted left once), so it never clashes with WHAT_RESULT.
     */
    private static final int WHAT_ERROR  = WHAT_RESULT << 1;

    //这里之所以使用Handler机制进行消息转发，是因为需要在UI线程中进行数据的更新。
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RESULT:

                    onUIResult((RootResult<T>) msg.obj);
                    break;
                case WHAT_ERROR:
                    // The error code travels in arg1 and the message text in obj.
                    onUIError(msg.arg1, (String) msg.obj);
                    break;
            }
        }
    };

    public void onResult(RootResult<T> data) {

    }

    public void onError(int errorCode, String errorMsg) {

    }

    /**
     * Package-private and final, so only code in this package, such as JsonWarpperApi, triggers
     * delivery, and subclasses cannot change the order of the two calls.
     */
    final void onHandleResult(RootResult<T> data) {
        onResult(data);
        mHandler.sendMessage(Message.obtain(mHandler, WHAT_RESULT, data));
    }

    final void onHandleError(int errorCode, String errorMsg) {
        onError(errorCode, errorMsg);
        mHandler.sendMessage(Message.obtain(mHandler, WHAT_ERROR, errorCode, 0,
                errorMsg));
    }

    public abstract void onUIResult(RootResult<T> data);

    public abstract void onUIError(int errorCode, String errorMsg);

}
