/*
 * Declares two creators, each returning an IHttpEngine: createJsonEngine and createStringEngine.
 */
package com.torvebex.dordador.http.engine;

public interface IHttpEngineFactory
{

    public IHttpEngine createJsonEngine();

    public IHttpEngine createStringEngine();
}
