/*
 * Immutable event value: both fields are final and set only in the constructor.
 */
package com.dalvano.nest_tree.common.utils;

/**
 * EventBus 事件：code 区分事件，message 为附带的数据
 */
public class RxDataEvent<T> {
    public final int code;
    public final T message;

    public RxDataEvent(int code, T message) {
        this.code = code;
        this.message = message;
    }
}
