/*
 * Produces IJsonParser instances so callers need not name a concrete parser.
 */
package com.torvebex.dordador.util.json.parser;

public interface IJsonParserFactory {

    IJsonParser create();

}
