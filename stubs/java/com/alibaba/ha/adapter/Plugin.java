// Stand-in for com.alibaba.ha.adapter.Plugin (Alibaba EMAS crash reporting; a service no registry serves).
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
