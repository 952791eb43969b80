/*
 * Gives every Volley engine one shared request queue, created lazily, and copies the task's URL
 * into mUrl, which subclasses then extend and send. initEngine has to have run before a subclass
 * adds a request to mQueue.
 */
package com.torvebex.dordador.api.iml.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.http.engine.iml.BaseHttpEngine;

public abstract class VolleyBaseHttpEngine extends BaseHttpEngine {

    protected String mUrl;

    /**
     * This field is static and volatile so that the double-checked lock in initEngine builds one
     * queue and publishes it to all threads and engines.
     */
    protected static volatile RequestQueue mQueue = null;

    protected final void initEngine(Context context) throws Exception {
        if(null == mQueue) {
            synchronized (VolleyBaseHttpEngine.class) {
                if (null == mQueue) {
                    // The queue is built from the AppContext instance, not from the context passed
                    // in.
                    mQueue = Volley.newRequestQueue(AppContext.getInstance());
                    mQueue.start();
                }
            }
        }
    }

    @Override
    protected void buildUrl() throws Exception {
        mUrl = mHttpTask.getParams().mUrl;
    }

}
