/*
 * Wraps one public string field, data, which toString prints in single quotes.
 */
package com.dalvabex.xiaoshuidi.bean;

public class ConfigResponse {

    @Override
    public String toString() {
        return "ConfigResponse{" +
                "data='" + data + '\'' +
                '}';
    }

    public String data;
}
