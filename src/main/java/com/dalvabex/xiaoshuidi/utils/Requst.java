/*
 * Supplies a fixed base address for the app's API requests.
 */
package com.dalvabex.xiaoshuidi.utils;

/**
 * <p>描述：请求链接类</p>
 */

public class Requst {

    public String my_url() {
        return "http://app.example/api";
    }
}
