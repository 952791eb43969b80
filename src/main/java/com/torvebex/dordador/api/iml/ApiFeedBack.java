/*
 * Describes a GET request that submits user feedback with a title, a content text and an extra
 * field named ext1. All three are taken as given at construction, and the reply is parsed as JSON.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiFeedBack extends BaseApi<JSONObject>{
 
	private String title;
	private String content;
	private String ext1;
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/user/feedback.json";
		// The three strings go in without any conversion, so their text is exactly what reaches
		// the request parameters.
		httpParams.mParams.put("title", this.title);
		httpParams.mParams.put("content", this.content);
		httpParams.mParams.put("ext1", this.ext1);
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiFeedBack (String title, String content, String ext1) {
		this.title = title;
		this.content = content;
		this.ext1 = ext1;
	}
	 
	 
}
