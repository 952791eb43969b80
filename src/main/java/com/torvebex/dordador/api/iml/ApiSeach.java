/*
 * Describes a JSON GET request for a school list, filtered by one key string given at
 * construction.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiSeach  extends BaseApi<JSONObject> {
	private String key;

	public ApiSeach(String key) {
		super();
		this.key = key;
	}

	@Override
	protected IHttpEngine createEngine() {
		// A new factory is built on every call.
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/study/school_list.json";
		// The key is sent unchanged; a null key is put as null, with no check here.
		httpParams.mParams.put("key", key);

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
