/*
 * Sends one keyword in a JSON GET request to the search count endpoint.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 搜索收藏量
 *
 */
public class ApiSearchCollection   extends BaseApi<JSONObject>  {
	private String keyWord;

	public ApiSearchCollection(String keyWord) {
		super();
		this.keyWord = keyWord;
	}

	@Override
	protected IHttpEngine createEngine() {
		// A new factory is made on each call.
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/search/search_count.json";
		// The keyword is the only parameter; it is put without trimming or a null check, so
		// spacing and case reach the server as typed.
		httpParams.mParams.put("keyWord",  keyWord);

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

	
}
