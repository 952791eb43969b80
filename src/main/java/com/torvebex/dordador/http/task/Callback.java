/*
 * Receives an asynchronous outcome: an error code and message, or a typed result.
 */
package com.torvebex.dordador.http.task;

public interface Callback<T> {
	
	public void onError(int errorCode, String errorMsg);
	
	public void onResult(T type);

}
