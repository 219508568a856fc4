package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Request parameters handed to another screen in a Bundle ("param_bean"); that screen adds them to
 * its own query. The map must be a serializable implementation.
 */
public class ParamModel implements Serializable {

    private Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
