/*
 * Builds the same request as ApiMySeachLanguageSchoolList: one page of search results by type and
 * keyword, with the page size fixed at 10. Only the field name typ differs; the key sent is still
 * type.
 */
package com.torvebex.dordador.api.iml;

import com.torvebex.dordador.api.iml.volley.VolleyHttpEngineFactory;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;
import com.torvebex.dordador.http.task.IHttpTask;

import org.json.JSONObject;

public class ApiSeachLanguageSchoolList   extends BaseApi<JSONObject> {

		private   int  pageNum;  //页码
		private String typ;
		private String keyWord;
		private int pageSize;
		public ApiSeachLanguageSchoolList(int pageNum, String typ, String keyWord) {
			super();
			this.pageNum = pageNum;
			this.typ = typ;
			this.keyWord = keyWord;
			// The page size is fixed at 10 for every instance, so pages are requested ten at a
			// time.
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
			
			httpParams.mUrl = "https://api.learning.example/search/search_list.json";
			httpParams.mParams.put("type",  typ);
			httpParams.mParams.put("keyWord",  keyWord);
			// Page 1 yields pageIndex "1" and pageSize "10"; the keyword and type strings pass
			// through unchecked.
			httpParams.mParams.put("pageIndex", String.valueOf(pageNum));
			httpParams.mParams.put("pageSize", String.valueOf(pageSize));

			httpParams.mMethod = IHttpTask.HttpMethod.METHOD_GET;
			return httpParams;
		}

	}
