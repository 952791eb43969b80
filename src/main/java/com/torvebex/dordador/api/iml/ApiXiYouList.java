/*
 * Defines the XiYou request for BaseApi, a GET to xiyou.json through a JSON engine from the Volley
 * factory.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 西游：频道广告和资讯列表
 */
public class ApiXiYouList extends BaseApi<JSONObject> {

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		// No parameters of its own: only the userCode, mac and app_key that BaseApi.excute adds go
		// out.
		httpParams.mUrl = "https://api.learning.example/sys/xiyou.json";
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}
}
