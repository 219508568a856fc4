package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map of form values back from a sub-screen in an Intent ("map_model"). It is
 * Serializable, so the map must be a serializable implementation (HashMap, LinkedHashMap) with
 * serializable keys and values.
 */
public class MapModel<K, V> implements Serializable {

    private Map<K, V> map;

    public Map<K, V> getMap() {
        return map;
    }

    public void setMap(Map<K, V> map) {
        this.map = map;
    }
}
