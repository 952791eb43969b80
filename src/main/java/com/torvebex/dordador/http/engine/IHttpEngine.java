/*
 * Contract for an engine that runs an IHttpTask with a Context and can be told to cancel;
 * BaseHttpEngine implements it.
 */
package com.torvebex.dordador.http.engine;

import android.content.Context;

import com.torvebex.dordador.http.task.IHttpTask;

public interface IHttpEngine
{
    public void excute(Context context, IHttpTask httpTask);

    public void cancel();
}
