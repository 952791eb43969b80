/*
 * Parses JSON with a parser from FastJsonParserFactory. parserRoot maps a whole response to
 * RootResult, and parserData maps a RootResult's mResult string to the requested class. Each call
 * builds a new factory and parser.
 */
package com.torvebex.dordador.util;

import android.text.TextUtils;

import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.util.json.parser.IJsonParser;
import com.torvebex.dordador.util.json.parser.IJsonParserFactory;
import com.torvebex.dordador.util.json.parser.iml.FastJsonParserFactory;

import org.json.JSONObject;

public class ParserUtil {

	static RootResult<?> parserRoot(JSONObject json) throws Exception {
		IJsonParserFactory parserFactory = new FastJsonParserFactory();
		IJsonParser jsonParser = parserFactory.create();
		return jsonParser.jsonToObject(json, RootResult.class);
	}

	public static <T> T parserData(String json, Class<T> clazz) throws Exception {
		T value;
		IJsonParserFactory parserFactory = new FastJsonParserFactory();
		IJsonParser jsonParser = parserFactory.create();
		// TextUtils.isEmpty is true for both null and "", and either one yields null without
		// parsing.
		if (TextUtils.isEmpty(json)) {
			value = null;
		} else {
			// The text must be a JSON object. An array or invalid text makes the JSONObject
			// constructor throw JSONException, which JsonWarpperApi reports as an error.
			JSONObject jsonObject = new JSONObject(json);
			value = jsonParser.jsonToObject(jsonObject, clazz);
		}
		return value;
	}

	static <T> T parserData(RootResult<?> result, Class<T> clazz) throws Exception {
		return parserData(result.mResult, clazz);
	}

}
