/*
 * Implemented by callers of RequestInvokUtil; both methods are called on the main thread.
 */
package com.dalvano.nest_tree.common.impl;

/**
 * Result of a request run by RequestInvokUtil: the data as a JSON string, or the error message.
 */
public interface RequestCallbakImpl {

    void onSuccess(Object respond);

    void onError(String erromsg);
}
