/*
 * Converts between org.json JSONObject and Java beans with fastjson, passing the data through its
 * JSON string form in both directions.
 */
package com.torvebex.dordador.util.json.parser.iml;

import com.alibaba.fastjson.JSON;
import com.torvebex.dordador.util.json.parser.IJsonParser;

import org.json.JSONObject;

public class FastJsonParser implements IJsonParser {

    @Override
    public <T> T jsonToObject(JSONObject json, Class<T> clazz) throws Exception {
        // A null input returns null instead of failing.
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json.toString(), clazz);
    }

    @Override
    public JSONObject ObjectToJson(Object object) throws Exception {
        return new JSONObject(JSON.toJSONString(object));
    }

}
