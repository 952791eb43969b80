/*
 * Describes a JSON GET request for the user's collection list that takes no arguments; every
 * instance yields the same URL and method with no request parameters.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiMyStore  extends BaseApi<JSONObject> {
 

	public ApiMyStore( ) {
		super();
		 
	}

	@Override
	protected IHttpEngine createEngine() {
		// A new factory is made on each call; this class does not cache the engine.
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/user/collection_list.json";
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
