/*
 * Pairs an int event code with an optional payload of type T; subscribers tell events apart by the
 * code alone.
 */
package com.dalvano.nest_tree.lib_base.entiy;

/**
 * EventBus 消息：code 区分事件，data 为携带的数据
 */
public class EventMessage<T> {

    private int code;
    private T data;

    /**
     * Leaves data null, for events that carry only a code.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
