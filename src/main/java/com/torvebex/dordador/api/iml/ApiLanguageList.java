/*
 * Describes a paged GET request for the school list of one city. It sends the city id, a page
 * index and a page size of 10, and the reply type is JSON.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiLanguageList extends BaseApi<JSONObject> {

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
		httpParams.mUrl = "https://app.example/study/school_list.json";
		// cityId is already a string and goes in unchanged, while the two ints pass through
		// String.valueOf. For example, page 2 of city "5" sends cityId=5, pageIndex=2 and
		// pageSize=10.
		httpParams.mParams.put("cityId", cityId);
		httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
		httpParams.mParams.put("pageSize", String.valueOf(pageSize));
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;

		return httpParams;
	}

	public ApiLanguageList(int pageNum, String cityId) {
		this.pageNum = pageNum;
		this.cityId = cityId;
		this.pageSize = 10;
	}

}
