/*
 * Sends a task as a Volley JSON object request and turns the reply or the error into callback
 * calls. GET parameters are appended to the URL through buildGetUrl, and any other method posts
 * them as a JSON body. The request goes onto the queue set up by the base class and is kept in a
 * field so that cancel can stop it.
 */
package com.torvebex.dordador.api.iml.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torvebex.dordador.http.task.IHttpTask;
import com.torvebex.dordador.http.util.ExceptionUtil;

import org.json.JSONObject;

import java.util.Map;

public class VolleyJsonHttpEngine extends VolleyBaseHttpEngine {

	private JsonObjectRequest mRequest;

	/**
	 * GET请求时参数拼接到URL，其它情况以POST提交参数
	 */
	@Override
	protected void excute() throws Exception {
		// Every method other than METHOD_GET is sent as POST.
		int method = Method.POST;
		JSONObject object = null;
		if(mHttpTask.getParams().mMethod == IHttpTask.HttpMethod.METHOD_GET) {
			method = Method.GET;
			mUrl = buildGetUrl(mUrl, mHttpTask.getParams().mParams);
		} else {
			Map<String, String> map = mHttpTask.getParams().mParams;
			// The parameter map becomes the JSON body, so {"id"→"3"} is posted as {"id":"3"} with
			// string values.
			object = new JSONObject(map);
		}

		mRequest = new JsonObjectRequest(method, mUrl, object, new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject result) {
				if(mCallback != null) {
					mCallback.onResponse(result);
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(mCallback != null) {
					// The error code stays -1 when Volley got no HTTP response, so callers can
					// tell that case apart from a server status code.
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
		});

		// With a backoff multiplier of 1, Volley adds the current timeout to itself on each retry,
		// so a 10000 ms timeout becomes 20000 ms and then 40000 ms.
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
