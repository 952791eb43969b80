/*
 * Defines one page of the college-list request for BaseApi: a JSON engine from the Volley factory
 * and a GET to college_list.json with cityId, pageIndex and pageSize, the last always 10.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/** 大学列表: one page of universities, filtered by city ("" for every city). */
public class ApiUniversityList extends BaseApi<JSONObject> {

	private int pageNum;
	private int pageSize;
	private String cityId;

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/study/college_list.json";
		// cityId is sent as given; the numbers are turned to text with String.valueOf, so pageNum
		// 3 is sent as "3".
		httpParams.mParams.put("cityId", cityId);
		httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
		httpParams.mParams.put("pageSize", String.valueOf(pageSize));
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;

		return httpParams;
	}

	/**
	 * The only constructor, so every request sends pageSize 10.
	 */
	public ApiUniversityList(int pageNum, String cityId) {
		this.pageNum = pageNum;
		this.cityId = cityId;
		this.pageSize = 10;
	}

}
