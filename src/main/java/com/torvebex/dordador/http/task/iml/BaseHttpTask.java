/*
 * Holds the request parameters and forwards outcomes to a Callback, dropping both kinds when no
 * callback was supplied.
 */
package com.torvebex.dordador.http.task.iml;

import com.torvebex.dordador.http.task.Callback;
import com.torvebex.dordador.http.task.IHttpTask;

public class BaseHttpTask<T> implements IHttpTask {

	protected HttpParams mParams;
	
	protected Callback<T> mCallback;
	
	public BaseHttpTask(HttpParams params, Callback<T> callback) {
		mParams = params;
		mCallback = callback;
	}
	
	@Override
	public HttpParams getParams() {
		return mParams;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleResponse(Object obj) {
		if (mCallback != null) {
			// T is erased, so this cast checks nothing here; an object of the wrong type fails
			// with ClassCastException only where the callback uses it as T.
			mCallback.onResult((T)obj);
		}
	}

	@Override
	public void handleError(int errorCode, String errorMsg) {
		if (mCallback != null) {
			mCallback.onError(errorCode, errorMsg);
		}		
	}
}
