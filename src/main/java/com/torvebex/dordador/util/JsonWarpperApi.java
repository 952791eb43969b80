/*
 * Runs an IApi that yields a JSONObject and turns its response into a typed RootResult<T> for a
 * Callback. excute stores the callback and starts the request. The network callback parses the
 * envelope and then the payload of type clazz through ParserUtil, and reports any parse exception
 * as an error. cancel clears the stored callback and cancels the request under the same lock as
 * both network callbacks, so once it returns they deliver nothing more.
 */
package com.torvebex.dordador.util;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.http.util.ExceptionUtil;

import org.json.JSONObject;

/**
 * Json Api包装，封装了Json字符串的解析过程
 *
 */
public class JsonWarpperApi<T> {
    private IApi<JSONObject> mApi;
    private Callback<T> mCallback;
    /**
     * A zero-length array used only as the lock object.
     */
    private byte[] mLock = new byte[0];

    public JsonWarpperApi(IApi<JSONObject> api) {
        this.mApi = api;
    }

    public void excute(final Callback<T> callback, final Class<T> clazz) {
        // The callback is kept in a field rather than only captured, so cancel can null it.
        // Calling excute again replaces it.
        this.mCallback = callback;

        mApi.excute(AppContext.getInstance(), new com.torvebex.dordador.http.task.Callback<JSONObject>() {

            @Override
            public void onResult(JSONObject data) {
                // This shares mLock with cancel(), so once cancel() clears mCallback no parsed
                // result is delivered. onError below also reads mCallback under the lock.
                synchronized (mLock) {
                    if (mCallback != null) {
                        try {
                            // The envelope fields are copied across, and mData is parsed from the
                            // envelope's mResult string. An empty mResult yields a null mData,
                            // which WrongFragment treats as a server error.
                            RootResult<?> rootResult = ParserUtil.parserRoot(data);
                            RootResult<T> result = new RootResult<T>();
                            result.mSuccess = rootResult.mSuccess;
                            result.mErrorCode = rootResult.mErrorCode;
                            result.mErrorMsg = rootResult.mErrorMsg;
                            result.mData = ParserUtil.parserData(rootResult, clazz);
                            mCallback.onHandleResult(result);

                        } catch (Exception e) {
                            // Any parse failure is reported as ERROR_CODE_UNKNOW with the
                            // exception's detail message.
                            mCallback.onHandleError(IApi.ERROR_CODE_UNKNOW,
                                    ExceptionUtil.getDetailMessage(e));
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                synchronized (mLock) {
                    if (mCallback != null) {
                        mCallback.onHandleError(errorCode, errorMsg);
                    }
                }
            }

        });
    }

    public void cancel() {
        // Exceptions from mApi.cancel() are ignored; mCallback is already null by then.
        try {
            synchronized (mLock) {
                mCallback = null;
                mApi.cancel();
            }
        } catch (Exception e) {
            // ignore;
        }
    }
}
