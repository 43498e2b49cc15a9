package com.norlarex.chongbao.tec.networks.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for turning JSON text into beans.
 */
public class GsonUtils {

    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson mGson = new Gson();

    private GsonUtils() {
    }

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Parses the JSON text into an instance of the class; null text gives null, malformed text
     * throws Gson's JsonSyntaxException.
     */
    public <T> T parse(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }
}
