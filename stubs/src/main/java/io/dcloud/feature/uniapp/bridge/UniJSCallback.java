/*
 * Stand-in for the uni-app runtime's handle on a JS callback function.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /** Answers JS once; the runtime then drops the callback. */
    void invoke(Object data);

    /** Answers JS and keeps the callback for further answers. */
    void invokeAndKeepAlive(Object data);
}
