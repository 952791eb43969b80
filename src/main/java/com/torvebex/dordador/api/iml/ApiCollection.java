/*
 * Describes a GET request that sets whether an item is collected. It sends the item id, a
 * collection type and a flag. The constructor stores the flag inverted, and createParams sends all
 * three values as text.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiCollection extends BaseApi<JSONObject>{
 
	private int relevanceId;
	private int collectionType;
	private int isCollection;
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/user/collection.json";
		httpParams.mParams.put("relevanceId", this.relevanceId + "");
		httpParams.mParams.put("collectionType", this.collectionType + "");
		httpParams.mParams.put("isCollection", this.isCollection + "");
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	/**
	 * Only an input of exactly 0 becomes 1; any other value, such as 1 or 2, becomes 0, so the
	 * stored flag is always 0 or 1.
	 */
	public ApiCollection(int relevanceId, int collectionType, int isCollection) {
		super();
		this.relevanceId = relevanceId;
		this.collectionType = collectionType;
		// the request sends the toggled state
		this.isCollection = isCollection == 0 ? 1:0;
	}
	 
	 
}
