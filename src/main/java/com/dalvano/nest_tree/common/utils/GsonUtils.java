/*
 * Serializes objects with one shared Gson instance; a null object gives "null".
 */
package com.dalvano.nest_tree.common.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
