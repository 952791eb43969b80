package com.torvebex.dordador.api.iml;

import android.content.Context;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.task.Callback;
import com.torvebex.dordador.http.task.IHttpTask;
import com.torvebex.dordador.http.task.iml.BaseHttpTask;

import android.content.SharedPreferences;

/**
 * Runs one request: a new engine and new params on each call. Every request carries who asks:
 * the logged-in user's userCode and the device's mac and app_key stored by the splash screen.
 */
public abstract class BaseApi<T> implements IApi<T> {

	private IHttpEngine mEngine;

	protected abstract IHttpEngine createEngine();

	protected abstract IHttpTask.HttpParams createParams();

	@Override
	public void excute(Context self, Callback<T> callback) {
		mEngine = createEngine();
		IHttpTask.HttpParams params = createParams();
		AppContext app = AppContext.getInstance();
		User user = app.getUserInfo();
		if (user != null && user.getUserCode() != null) {
			params.mParams.put("userCode", user.getUserCode());
		}
		SharedPreferences pre = app.getSharedPreferences("setting", Context.MODE_PRIVATE);
		params.mParams.put("mac", pre.getString("mac", ""));
		params.mParams.put("app_key", pre.getString("app_key", ""));
		mEngine.excute(self, new BaseHttpTask<T>(params, callback));
	}

	@Override
	public void cancel() {
		if (mEngine != null) {
			mEngine.cancel();
		}
	}
}
