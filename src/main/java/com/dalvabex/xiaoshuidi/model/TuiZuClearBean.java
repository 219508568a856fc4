package com.dalvabex.xiaoshuidi.model;

import org.json.JSONObject;

/**
 * A row of the eviction-clearing list. It reads the same keys as TuiZuBean from the JSON object,
 * plus the eviction order id.
 */
public class TuiZuClearBean extends TuiZuBean {

    private int id;

    public TuiZuClearBean(JSONObject object) {
        super(object);
        id = object.optInt("id");
    }

    public int getId() {
        return id;
    }
}
