/*
 * Describes a JSON GET request for one page of a list whose channel is fixed in code; only the
 * page number comes from the caller.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 刘学干货列表
 *
 */
public class ApiLiuXueGanHuoList extends BaseApi<JSONObject> {

	private int pageNum;

	public ApiLiuXueGanHuoList(int pageNum) {
		super();
		this.pageNum = pageNum;
	}

	@Override
	protected IHttpEngine createEngine() {
		// A new factory is built on each call, so this class keeps no engine instance.
		IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
		return engineFactory.createJsonEngine();
	}

	@Override
	protected IHttpTask.HttpParams createParams() {
		IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
		
		httpParams.mUrl = "https://api.learning.example/sys/infomation/list.json";
		// The channel is hard-coded here, unlike ApiManhuaList, which takes it from its caller for
		// the same URL.
		httpParams.mParams.put("channelId", "4");
		httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
		httpParams.mParams.put("pageSize", String.valueOf(10));

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
