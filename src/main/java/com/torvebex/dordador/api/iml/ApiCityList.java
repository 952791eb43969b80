/*
 * Describes a GET request for the city list, filtered by the integer type given at construction
 * and sent as a query parameter, with the reply parsed by the Volley JSON engine.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiCityList  extends BaseApi<JSONObject>{
 
	public int type;
	
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/sys/city.json";
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		// Concatenating with an empty string turns the int into its decimal text, so a type of 2
		// is sent as "2" and a negative type keeps its minus sign.
		httpParams.mParams.put("type", type + "");
 
		return httpParams;
	}

	public ApiCityList (int type){
		this.type = type;
	}
	 
	 
}
