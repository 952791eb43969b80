/*
 * Describes a GET request for home page information that returns JSON. Its createParams hook fills
 * in only the URL and the GET method, and its createEngine hook returns a Volley JSON engine.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiHomeInfo extends BaseApi<JSONObject>{
	
	private String id ;

	/**
	 * A new Volley factory and JSON engine are made on every call rather than reused.
	 */
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/sys/infomation.json";
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiHomeInfo (String id) {
		this.id = id;
	}
	 
	 
}
