/*
 * A TreeMap, so keys iterate in ascending String order.
 */
package com.dalvano.nest_tree.common.parms;

import java.util.TreeMap;

/**
 * 请求参数，按 key 排序
 */
public class ParamsMap extends TreeMap<String, Object> {

    public static ParamsMap create() {
        return new ParamsMap();
    }
}
