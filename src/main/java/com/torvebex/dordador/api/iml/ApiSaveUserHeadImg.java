/*
 * Sends one string path in a GET request to the header-saving endpoint, using the JSON engine.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 修改用户头像
 *
 */
public class ApiSaveUserHeadImg extends BaseApi<JSONObject> {
	/**
	 * The path is stored as given and sent under the key rel_url; this class does not check or
	 * alter it.
	 */
	private String path;

	public ApiSaveUserHeadImg(String path) {
		super();
		this.path = path;
	}

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		httpParams.mUrl = "https://api.learning.example/user/save_header.htm"; 
		
		httpParams.mParams.put("rel_url", path);

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
