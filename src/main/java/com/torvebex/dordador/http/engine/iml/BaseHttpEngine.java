/*
 * Base class for HTTP engines. excute starts a new thread that stores the task, calls initEngine,
 * URL-encodes the task's parameters in place, calls buildUrl and then the subclass's excute. Any
 * exception thrown there is reported as error code -1. Subclasses report results through
 * mCallback, which drops them once cancel has set the volatile flag and otherwise forwards them to
 * the task's handleResponse or handleError. Helpers clamp the task's timeout to 1000–60000 and its
 * retry count to 1–10, and join parameters into a GET query string.
 */
package com.torvebex.dordador.http.engine.iml;

import android.content.Context;
import android.text.TextUtils;

import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.task.IHttpTask;
import com.torvebex.dordador.http.util.ExceptionUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseHttpEngine implements IHttpEngine {
    protected static final int MAX_TIMEOUT = 60000;

    protected static final int MIN_TIMEOUT = 1000;

    protected static final int MAX_RETRY_TIMES = 10;

    protected static final int MIN_RETRY_TIMES = 1;

    protected static final int STATUS_OK = 200;

    /**
     * Error code the worker thread passes to onError when it catches any exception.
     */
    protected static final int ERROR_CODE_UNKNOW = -1;

    /**
     * Set on the worker thread at the start of each run; handleResponse and handleError read it,
     * so they depend on that assignment having happened.
     */
    protected IHttpTask mHttpTask;

    /**
     * volatile so that a cancel made on another thread is seen by the worker and by the callback
     * checks. It is never reset, so once cancelled an engine stays cancelled.
     */
    protected volatile boolean mIsCanceled;

    /**
     * Subclasses report through this callback; because of the cancel check, a response or error
     * that arrives after cancel is dropped instead of reaching the task.
     */
    protected HttpEngineCallback mCallback = new HttpEngineCallback() {

        @Override
        public void onResponse(Object response) {
            if (!mIsCanceled) {
                handleResponse(response);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (!mIsCanceled) {
                handleError(errorCode, errorMsg);
            }
        }
    };

    @Override
    public final void excute(final Context context, final IHttpTask task) {
        Thread thread = new Thread() {

            @Override
            public void run() {
                // If cancel ran before the thread starts, the whole request is skipped, including
                // storing the task.
                if (!mIsCanceled) {
                    mHttpTask = task;
                    try {
                        // Parameters are encoded before buildUrl and the subclass excute run, so
                        // both see the encoded values.
                        initEngine(context);
                        encodeParamters();
                        buildUrl();
                        excute();
                    } catch (Exception e) {
                        // mHttpTask was just assigned from task, so a null task skips error
                        // reporting entirely.
                        if (mHttpTask != null && mCallback != null) {
                            mCallback.onError(ERROR_CODE_UNKNOW, ExceptionUtil.getDetailMessage(e));
                        }
                    }
                }
            }
        };
        // The call returns at once; all of this work happens on the new thread, not on the
        // caller's.
        thread.start();

    }

    protected void handleResponse(Object response) {
        mHttpTask.handleResponse(response);
    }

    protected void handleError(int errorCode, String errorMsg) {
        mHttpTask.handleError(errorCode, errorMsg);
    }

    protected abstract void initEngine(Context context) throws Exception;

    protected abstract void excute() throws Exception;

    protected abstract void buildUrl() throws Exception;

    /**
     * Appends params as key=value pairs joined by &, in the map's iteration order, without
     * encoding. Example: url "/p" with {a=1, b=2} gives "/p?a=1&b=2" (the order may differ). An
     * empty url, or a null or empty map, returns url unchanged.
     */
    public static String buildGetUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.size() <= 0) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        urlBuilder.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.append(entry.getKey());
            urlBuilder.append("=");
            urlBuilder.append(entry.getValue());
            urlBuilder.append("&");
        }
        // Removes the trailing & left by the loop; the map is non-empty here, so there is always
        // at least one.
        int index = urlBuilder.lastIndexOf("&");
        if (index >= 0) {
            urlBuilder = urlBuilder.deleteCharAt(index);
        }
        url = urlBuilder.toString();
        return url;
    }

    /**
     * Returns a new HashMap copy, so changes to the result do not touch the caller's map; a null
     * params makes putAll throw NullPointerException.
     */
    protected static Map<String, String> buildParams(Map<String, String> params) {
        Map<String, String> result = new HashMap<String, String>();
        result.putAll(params);
        return result;
    }

    /**
     * Clamps the task's mTimeout into 1000..60000; for example, 0 becomes 1000 and 90000 becomes
     * 60000.
     */
    protected int getTimeout() {
        int initialTimeoutMs = mHttpTask.getParams().mTimeout;

        if (initialTimeoutMs < MIN_TIMEOUT) {
            initialTimeoutMs = MIN_TIMEOUT;
        }
        if (initialTimeoutMs > MAX_TIMEOUT) {
            initialTimeoutMs = MAX_TIMEOUT;
        }

        return initialTimeoutMs;
    }

    /**
     * Clamps mRetryTimes into 1..10, so 0 or a negative value still gives 1 and 25 gives 10.
     */
    protected int getRetryTimes() {
        int maxNumRetries = mHttpTask.getParams().mRetryTimes;
        if (maxNumRetries < MIN_RETRY_TIMES) {
            maxNumRetries = MIN_RETRY_TIMES;
        }
        if (maxNumRetries > MAX_RETRY_TIMES) {
            maxNumRetries = MAX_RETRY_TIMES;
        }

        return maxNumRetries;
    }

    public static interface HttpEngineCallback {

        public void onResponse(Object response);

        public void onError(int errorCode, String errorMsg);
    }

    /**
     * Only sets the flag: a request already running is not interrupted, but its callback results
     * are suppressed.
     */
    public void cancel() {
        mIsCanceled = true;
    }

    private static String encode(String value) throws Exception {
        // A null value stays null instead of reaching URLEncoder.
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Replaces each value in the task's own map with its UTF-8 URL-encoded form, so a space
     * becomes + and & becomes %26.
     */
    private void encodeParamters() throws Exception {
        Map<String, String> paramters = mHttpTask.getParams().mParams;
        if (paramters != null) {
            Set<String> keySet = paramters.keySet();
            for (String key : keySet) {
                try {
                    // This first encode only probes for failure: if it throws, for example on a
                    // null value, the key and value are printed and the loop goes on. Its result
                    // is discarded.
                    URLEncoder.encode(paramters.get(key), "UTF-8");
                } catch (Exception e) {
                    System.out.println("key:" + key);
                    System.out.println("paramters.get(key):" + paramters.get(key));
                }
                // Replacing the value of a key that is already present leaves the key set
                // unchanged during the iteration.
                paramters.put(key, encode(paramters.get(key)));
            }
        }
    }
}
