/*
 * Pairs the server's error code with its message; as a RuntimeException it propagates with no
 * throws clause needed.
 */
package com.dalvano.nest_tree.lib_net;

/**
 * 接口返回的业务错误：服务端的 code 和 msg
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
