/*
 * Describes a JSON GET request to the read endpoint, sending a relevance id and a read type fixed
 * at construction. It has the same shape as ApiLikes but has no constant flag.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiRed extends BaseApi<JSONObject> {
	private int relevanceId;
	private int readType;
	public ApiRed(int relevanceId, int readType) {
		super();
		this.relevanceId = relevanceId;
		this.readType = readType;
	}

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/user/read.json";
		// The ints become decimal text, so relevanceId 7 gives "7"; no range check is made.
		httpParams.mParams.put("relevanceId", relevanceId + "");
		httpParams.mParams.put("readType", readType + "");
		

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
