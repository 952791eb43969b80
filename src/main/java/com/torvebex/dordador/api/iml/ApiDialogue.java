/*
 * Describes a GET request for a study unit's dialogue, chosen by a unit id and a problem type.
 * Both are fixed at construction and sent as decimal text.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiDialogue  extends BaseApi<JSONObject>{
 
	private int unitId;
	private int problemType;
	
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/study/unit/dialogue.json";
 
		// Both ints are turned into text by concatenation, so a unitId of 15 and a problemType of
		// 2 give unitId=15 and problemType=2 in the request.
		httpParams.mParams.put("unitId", unitId + "");
		httpParams.mParams.put("problemType", problemType + "");
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiDialogue(int unitId, int problemType) {
		this.unitId = unitId;
		this.problemType = problemType;
	}
	 
	 
}
