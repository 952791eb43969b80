/*
 * Describes a JSON GET request for one page of search results, filtered by a type string and a
 * keyword, with the page size fixed at 10. The parameters it sends match
 * ApiSeachLanguageSchoolList field for field.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

/**
 * 查询语言或院校列表
 * 
 *
 */
public class ApiMySeachLanguageSchoolList  extends BaseApi<JSONObject> {
	private int pageNum;  //页码
	private String type;
	/**
	 * The keyword is stored as given, with no null check, and sent unchanged in createParams.
	 */
	private String keyWord;
	private int pageSize;

	public ApiMySeachLanguageSchoolList(int pageNum, String type, String keyWord) {
		super();
		this.pageNum = pageNum;
		this.type = type;
		this.keyWord = keyWord;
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
		
		httpParams.mUrl = "https://api.learning.example/search/search_list.json";
		httpParams.mParams.put("type",  type);
		httpParams.mParams.put("keyWord",  keyWord);
		// Page 2 becomes pageIndex "2"; with pageSize "10", the caller asks for one fixed-size
		// page at a time.
		httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
		httpParams.mParams.put("pageSize", String.valueOf(pageSize));

		httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
		return httpParams;
	}

}
