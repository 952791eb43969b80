/*
 * Describes one JSON GET request to the likes endpoint, built from two ints fixed at construction.
 * createEngine and createParams override BaseApi hooks and read only those fields.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiLikes  extends BaseApi<JSONObject> {
	private int relevanceId;
	
	private int likesType;
	
	public ApiLikes(int relevanceId, int likesType) {
		super();
		this.relevanceId = relevanceId;
		this.likesType = likesType;
	}


	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/user/likes.json";
		// Adding "" turns the int into decimal text, so 42 is sent as "42"; negative values are
		// not checked.
		httpParams.mParams.put("relevanceId", relevanceId + "");
		// This is the constant "1" on every request, whatever the constructor received.
		httpParams.mParams.put("isZan", "1");
		httpParams.mParams.put("likesType", likesType + "");

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}


}
