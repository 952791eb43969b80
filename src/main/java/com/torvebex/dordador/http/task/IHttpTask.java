/*
 * Describes an HTTP request task whose settings come from getParams and whose outcome arrives
 * through handleResponse or handleError. HttpParams defaults to GET, a 5000 ms timeout and 3
 * retries, and starts with empty parameter maps.
 */
package com.torvebex.dordador.http.task;

import java.util.HashMap;
import java.util.Map;

public interface IHttpTask {
	
	public static enum HttpMethod{
		METHOD_GET,
		METHOD_POST
	}
	
	public static class HttpParams {
		public String mUrl;
		
		public HttpMethod mMethod = HttpMethod.METHOD_GET;
		
		//普通参数
		public Map<String, String> mParams;
		
		//文件参数
		public Map<String, String> mFileParams;
		
		//超时时间 默认5s
		public int mTimeout = 5000;
		
		//重试次数 默认3次
		public int mRetryTimes = 3;
		
		public HttpParams() {
			mParams = new HashMap<String, String>();
			mFileParams = new HashMap<String, String>();
		}
	}
	
	public HttpParams getParams();
	
	public void handleResponse(Object obj);
	
	public void handleError(int errorCode, String errorMsg);

}
