/*
 * Stand-in for the uni-app/Weex runtime: the JS function a module answers through.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Answers once; the JS side then drops the callback. */
    void invoke(Object data);

    /** Answers and keeps the callback for further answers. */
    void invokeAndKeepAlive(Object data);
}
