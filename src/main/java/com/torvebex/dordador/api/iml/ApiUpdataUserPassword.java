/*
 * Defines the password-change request for BaseApi: a JSON engine from the Volley factory and a GET
 * to update_password.json on its own host, carrying the user name, validation code and the new
 * password twice; BaseApi.excute adds userCode, mac and app_key.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiUpdataUserPassword extends BaseApi<JSONObject>{
	
	private String userName, code, newPsd, newPsdAgin;
	
	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://app.example/sys/update_password.json";
		httpParams.mParams.put("userName", this.userName);
		// The code field goes out under the name validateCode.
		httpParams.mParams.put("validateCode", this.code);
		httpParams.mParams.put("newPsd", this.newPsd);
		// Both new-password fields are sent as given; nothing here compares them.
		httpParams.mParams.put("newPsdAgin", this.newPsdAgin);
		
		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
 
		return httpParams;
	}

	public ApiUpdataUserPassword(String userName, String code, String newPsd, String newPsdAgin) {
		this.userName = userName;
		this.code = code;
		this.newPsd = newPsd;
		this.newPsdAgin = newPsdAgin;
	}
	 
}
