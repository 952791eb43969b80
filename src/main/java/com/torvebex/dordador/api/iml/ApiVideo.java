/*
 * Defines the unit-video request for BaseApi: a GET to unit/video.json with unitId and
 * problemType, through a JSON engine from the Volley factory; BaseApi.excute adds the caller's
 * userCode, mac and app_key.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiVideo extends BaseApi<JSONObject> {
	private int unitId;
	private int problemType;
	public ApiVideo(int unitId, int problemType) {
		super();
		this.unitId = unitId;
		this.problemType = problemType;
	}
	

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/study/unit/video.json";
		// Ints become text by joining with an empty string, so unitId 12 is sent as "12".
		httpParams.mParams.put("unitId", unitId + "");
		httpParams.mParams.put("problemType", problemType + "");

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
