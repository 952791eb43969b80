/*
 * Describes a GET request with no parameters to the study level endpoint, with a JSON reply.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 获取语言课等级接口
 * 
 * @ClassName: ApiLessionList
 */
public class ApiLessionList extends BaseApi<JSONObject> {

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		// Only the URL and the GET method are set, and mParams is left as the HttpParams
		// constructor makes it. A new HttpParams is built on every call.
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/study/level.json";
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
