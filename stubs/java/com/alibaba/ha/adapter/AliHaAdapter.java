// Stand-in for com.alibaba.ha.adapter.AliHaAdapter (Alibaba EMAS crash reporting; a service no registry serves).
// Plain stand-in: there is no reporting service to send to; it keeps the plugins and config it is given.
package com.alibaba.ha.adapter;

import java.util.EnumSet;
import java.util.Set;

public class AliHaAdapter {
    private static final AliHaAdapter sInstance = new AliHaAdapter();

    private final Set<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    private AliHaConfig config;

    public static AliHaAdapter getInstance() {
        return sInstance;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public void start(AliHaConfig config) {
        this.config = config;
    }
}
