/*
 * Sends a task as a Volley string request and maps the outcome onto the callback. GET parameters
 * are appended to the URL. Any other method is sent as POST, with the parameters supplied as form
 * fields through an overridden getParams. On error the callback gets the HTTP status, or -1 when
 * there is no response, plus a detail message, and cancel stops the request that is held in the
 * field.
 */
package com.torvebex.dordador.api.iml.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torvebex.dordador.http.task.IHttpTask;
import com.torvebex.dordador.http.util.ExceptionUtil;

import java.util.HashMap;
import java.util.Map;

public class VolleyStringHttpEngine extends VolleyBaseHttpEngine {

	private StringRequest mRequest;

	/**
	 * GET请求时参数拼接到URL，其它情况以POST表单提交参数
	 */
	@Override
	protected void excute() throws Exception {
		int method = Method.POST;
		if(mHttpTask.getParams().mMethod == IHttpTask.HttpMethod.METHOD_GET) {
			method = Method.GET;
			mUrl = buildGetUrl(mUrl, mHttpTask.getParams().mParams);
		}
		// The method is copied to a final local so that the anonymous request subclass can read it
		// inside getParams.
		final int requestMethod = method;
		mRequest = new StringRequest(requestMethod, mUrl, new Listener<String>() {
			@Override
			public void onResponse(String result) {
				if(mCallback != null) {
					mCallback.onResponse(result);
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(mCallback != null) {
					// The code stays -1 unless Volley received an HTTP response whose status it
					// can report.
					int errorCode = -1;
					String detail = "";
					if(error != null) {
						detail = ExceptionUtil.getDetailMessage(error);
						if(error.networkResponse != null) {
							errorCode = error.networkResponse.statusCode;
						}
					}
					mCallback.onError(errorCode, detail);
				}
			}
		}) {
		    // Volley calls this to build the request body. For POST it returns a fresh copy of the
		    // task parameters, which are then form-encoded; for GET it falls back to Volley's
		    // default, since the parameters are already in the URL.
		    protected Map<String, String> getParams() throws AuthFailureError {
		    	Map<String, String> map = null;
		    	if(requestMethod == Method.POST) {
		    		map = new HashMap<String, String>();
		    		map.putAll(mHttpTask.getParams().mParams);
		    	} else {
		    		map = super.getParams();
		    	}
		    	return map;
		    };
		};

		// A backoff multiplier of 1 doubles the timeout on each retry, for example 10000 ms and
		// then 20000 ms.
		mRequest.setRetryPolicy(new DefaultRetryPolicy(getTimeout(), getRetryTimes(), 1f));
		mQueue.add(mRequest);
	}

	@Override
	public void cancel() {
		super.cancel();
		try {
			if(mRequest != null) {
				mRequest.cancel();
			}
		} catch(Exception e) {
		}
	}
	
}
