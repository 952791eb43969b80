/*
 * Shared constants for JSON code: a log tag and a debug flag set to false.
 */
package com.torvebex.dordador.util.json.parser;

public interface JsonParserEnv {
    String TAG = "JSON";
    boolean DEBUG = false;
}
