/*
 * Describes a registration request that carries the user name, a validation code and a password as
 * GET parameters, with a JSON reply.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiCommitResiter extends BaseApi<JSONObject>{
	
	private String userName, code, pas;
	
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/sys/register.json";
		httpParams.mParams.put("userName", this.userName);
		// The keys differ from the field names: code goes out as validateCode and pas as password.
		httpParams.mParams.put("validateCode", this.code);
		httpParams.mParams.put("password", this.pas);
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	/**
	 * The arguments come in the order user name, code, password. All three are stored as given and
	 * only go into the map when the parameters are built.
	 */
	public ApiCommitResiter (String userName, String code, String pas) {
		this.userName = userName;
		this.code = code;
		this.pas = pas;
	}
	 
	 
}
