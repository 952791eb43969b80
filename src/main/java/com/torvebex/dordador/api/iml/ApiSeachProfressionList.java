/*
 * Describes a JSON GET request to the college details endpoint, narrowed by a college id and a
 * keyword, both strings fixed at construction.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiSeachProfressionList  extends BaseApi<JSONObject> {
	
	/**
	 * The college id is kept as a string, so it is sent exactly as the caller formatted it.
	 */
	private String collegeId;
	private String keyWord;

	public ApiSeachProfressionList(String collegeId, String keyWord) {
		super();
		this.collegeId = collegeId;
		this.keyWord = keyWord;
	}
 

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/search/college_details.json";
		httpParams.mParams.put("collegeId", collegeId);
		// Both values go in as given; a null is neither replaced nor rejected here.
		httpParams.mParams.put("keyWord", keyWord);

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
