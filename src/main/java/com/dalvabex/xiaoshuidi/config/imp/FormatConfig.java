package com.dalvabex.xiaoshuidi.config.imp;

/**
 * description: 格式化配置
 */

public class FormatConfig {

    /**
     * 保留一位小数
     */
    public static final String KEEP_A_DECIMAL = "%.1f";

    /***
     * 拼接符号
     */

    public static final String SPLICE_SYMBOL = "~";
}
