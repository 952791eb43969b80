/*
 * Describes a GET request for the details of one school, chosen by the string id passed to the
 * constructor, with the reply parsed as JSON.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiLanguageSchoolInfo extends BaseApi<JSONObject> {

	private String schoolId;

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/study/school_details.json";
		// The id is sent as given under the key schoolId, with no number conversion, unlike the
		// int-based requests in this package.
		httpParams.mParams.put("schoolId", this.schoolId);
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;

		return httpParams;
	}

	public ApiLanguageSchoolInfo(String schoolId) {
		this.schoolId = schoolId;
	}

}
