/*
 * Defines the college-details request that BaseApi runs: a JSON engine from the Volley factory and
 * a GET to college_details.json carrying the collegeId given at construction; BaseApi.excute adds
 * userCode, mac and app_key before sending.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/** 院校详情: a university with its images, degrees and majors. */
public class ApiUniversityInfo extends BaseApi<JSONObject> {

	private String collegeId;

	public ApiUniversityInfo(String collegeId) {
		super();
		this.collegeId = collegeId;
	}

	@Override
	protected IHttpEngine createEngine() {
		// A fresh factory and engine each time, since BaseApi.excute calls createEngine on every
		// run.
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/study/college_details.json";
		httpParams.mParams.put("collegeId", collegeId);
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
