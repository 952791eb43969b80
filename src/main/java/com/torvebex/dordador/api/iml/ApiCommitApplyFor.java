/*
 * Describes a GET request that submits an application form. Every entry of a string map from the
 * caller is forwarded as a request parameter, and the reply is parsed as JSON.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApiCommitApplyFor extends BaseApi<JSONObject>{
	private Map<String, String> params = new HashMap<String, String>();

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/study/apply.json";
 
		// The map is read when the parameters are built, so entries the caller adds or changes
		// after construction are also sent. A null map throws NullPointerException here.
		Set<String> keys = params.keySet();
		for (String key : keys){
			httpParams.mParams.put(key, params.get(key));
		}
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiCommitApplyFor(Map<String, String> params) {
		this.params = params;
	}
	
	
	 
	 
}
