package com.torvebex.dordador.util.json.parser;

import org.json.JSONObject;

/**
 * Both conversions declare Exception, so callers must handle any conversion failure.
 */
public interface IJsonParser {

    /**
     * 将json转为bean对象
     *
     * @param json  json对象
     * @param clazz
     * @param <T>
     * @return
     * @throws Exception
     */
    <T> T jsonToObject(JSONObject json, Class<T> clazz) throws Exception;


    /**
     * 将javabean转为json
     *
     * @param object
     * @return
     * @throws Exception
     */
    JSONObject ObjectToJson(Object object) throws Exception;
}
