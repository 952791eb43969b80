/*
 * Sends a problem id and an int flag, both fixed at construction, in a JSON GET request to the
 * records endpoint.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiRecordsProblem extends BaseApi<JSONObject> {
	private int problemId;
	
	/**
	 * Any int is accepted and sent as text; for example, 1 becomes "1".
	 */
	private int isCorrec;
	public ApiRecordsProblem(int problemId, int isCorrec) {
		super();
		this.problemId = problemId;
		this.isCorrec = isCorrec;
	}


	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/study/unit/records_problem.json";
		// isCorrec is put before problemId, and both are the decimal text of the fields; problemId
		// 301, for example, gives "301".
		httpParams.mParams.put("isCorrec", isCorrec + "");
		httpParams.mParams.put("problemId", problemId + "");

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
