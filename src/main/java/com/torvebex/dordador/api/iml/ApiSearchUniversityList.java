/*
 * Describes a JSON GET request for one page of institution or degree search results, choosing the
 * endpoint from the int type. The page number, type and keyword are fixed at construction, and the
 * page size is 10.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiSearchUniversityList  extends BaseApi<JSONObject> {

		private   int  pageNum;  //页码
		private String keyWord;
		private int pageSize;
		
		/**
		 * 0.教育机构 1.学历
		 */
		private int type; 
		public ApiSearchUniversityList(int pageNum,  int type, String keyWord) {
			super();
			this.pageNum = pageNum;
			this.keyWord = keyWord;
			this.type = type;
			this.pageSize=10;
		}

		@Override
		protected IHttpEngine createEngine() {
			IHttpEngineFactory engineFactory = new VolleyHttpEngineFactory();
			return engineFactory.createJsonEngine();
		}

		@Override
		protected IHttpTask.HttpParams createParams() {
			IHttpTask.HttpParams httpParams = new IHttpTask.HttpParams();
			// Only 0 selects the college list; every other value, such as 1 or 5, selects the
			// degree list.
			if (type == 0){
				httpParams.mUrl = "https://api.learning.example/search/college_list.json";
			}else {
				httpParams.mUrl = "https://api.learning.example/search/degree_list.json";
			}
			
			// These keys use snake case, page_index and page_size, unlike pageIndex and pageSize
			// in the other list requests here.
			httpParams.mParams.put("page_index", String.valueOf(pageNum));
			httpParams.mParams.put("page_size", String.valueOf(pageSize));
			httpParams.mParams.put("keyWord", keyWord);
			// The type is also sent as a parameter alongside the URL choice; 1, for example,
			// becomes "1".
			httpParams.mParams.put("type",  String.valueOf(type));

			httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
			return httpParams;
		}

	}
