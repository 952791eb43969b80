/*
 * Describes a GET request for the details of one wrongly answered problem, chosen by the problem
 * id passed to the constructor, with a JSON reply.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiErrorDetail  extends BaseApi<JSONObject>{
 
	private int problemId;
	
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/study/unit/error_problem_details.json";
 
		// The id is sent as its decimal string, so a 0 id becomes "0" rather than being left out.
		httpParams.mParams.put("problemId", problemId + "");
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiErrorDetail(int problemId) {
		this.problemId = problemId;
	}
	 
	 
}
