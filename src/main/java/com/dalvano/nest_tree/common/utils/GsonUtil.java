/*
 * Parses JSON into cls with one shared Gson; null or empty input returns null.
 */
package com.dalvano.nest_tree.common.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
