/*
 * Picks the Volley implementation for both engine kinds, returning a new VolleyStringHttpEngine or
 * VolleyJsonHttpEngine on each call.
 */
package com.torvebex.dordador.api.iml.volley;

import com.torvebex.dordador.http.engine.IHttpEngine;
import com.torvebex.dordador.http.engine.IHttpEngineFactory;

public class VolleyHttpEngineFactory implements IHttpEngineFactory {

	@Override
	public IHttpEngine createStringEngine() {
		return new VolleyStringHttpEngine();
	}

	@Override
	public IHttpEngine createJsonEngine() {
		return new VolleyJsonHttpEngine();
	}

}
