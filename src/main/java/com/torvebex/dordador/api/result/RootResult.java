/*
 * A response envelope for fastjson: the annotated fields bind to the err_code, result, err_msg and
 * success keys, and mData holds the typed payload.
 */
package com.torvebex.dordador.api.result;

import com.alibaba.fastjson.annotation.JSONField;

public class RootResult<T> {

	@JSONField(name = "err_code")
	public String mErrorCode;

	@JSONField(name = "result")
	public String mResult;

	@JSONField(name = "err_msg")
	public String mErrorMsg;

	@JSONField(name = "success")
	public int mSuccess;


	public T mData;
	

}
