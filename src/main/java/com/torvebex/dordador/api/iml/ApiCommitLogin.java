/*
 * Describes a login request that sends the user name and password as GET parameters and returns
 * the JSON reply through the Volley JSON engine.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiCommitLogin extends BaseApi<JSONObject>{
	private String userName, pas;
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/sys/login.json";
		// The field pas is sent under the key password; the server sees the key names, not the
		// field names.
		httpParams.mParams.put("userName", this.userName);
		httpParams.mParams.put("password", this.pas);
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiCommitLogin (String userName, String pas) {
		this.userName = userName;
		this.pas = pas;
	}
	 
	 
}
