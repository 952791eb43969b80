/*
 * Describes a JSON GET request for one page of the information list, with the channel and page
 * chosen by the caller and the page size fixed. The constructor sets the values once and
 * createParams reads them.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiManhuaList extends BaseApi<JSONObject> {

	private int pageNum;

	private int pageSize;
	
	private int channelId;

	public ApiManhuaList(int channelId,int pageNum) {
		super();
		this.channelId = channelId;
		this.pageNum = pageNum;
		// The page size is always 10 here; no constructor argument or other member changes it.
		this.pageSize = 10;
	}

	@Override
	protected IHttpEngine createEngine() {
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		
		httpParams.mUrl = "https://api.learning.example/sys/infomation/list.json";
		// Page 3 yields pageIndex "3" and pageSize "10"; the page number is not validated.
		httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
		httpParams.mParams.put("pageSize", String.valueOf(pageSize));
		httpParams.mParams.put("channelId",  String.valueOf(channelId));

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
