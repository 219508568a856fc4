/*
 * Declares one callback taking an untyped object, a key and a message.
 */
package com.dalvabex.xiaoshuidi.http;

public interface HttpCallback {
    void httpSuccess(Object object, String key, String message);
}
