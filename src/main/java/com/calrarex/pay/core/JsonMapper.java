/*
 * One process-wide Gson instance turns objects into JSON and back; RPCClient uses it for every
 * request body and every answer.
 */
package com.calrarex.pay.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonMapper {

	private static final JsonMapper sInstance = new JsonMapper();
	private final Gson mGson = new Gson();

	public static JsonMapper getInstance() {
		return sInstance;
	}

	public String toJson(Object object) {
		return mGson.toJson(object);
	}

	public <T> T fromJson(String json, Type type) {
		return mGson.fromJson(json, type);
	}
}
