package com.torvebex.dordador.api;

import android.content.Context;

import com.torvebex.dordador.http.task.Callback;

/***
 * 接口
 * 
 * @param <T>
 */
public interface IApi<T> {
		
	/** 接口成功的返回码 */
    int SUCCESS = 1;
	
	/** 未知的错误码 */
	int ERROR_CODE_UNKNOW = -1;
	
	/**
	 * 执行接口请求
	 */
	void excute(Context self, Callback<T> callback);
	
	/**
	 * 取消接口请求
	 */
	void cancel();
 
}
