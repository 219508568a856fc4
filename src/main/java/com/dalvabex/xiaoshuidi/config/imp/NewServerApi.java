package com.dalvabex.xiaoshuidi.config.imp;

/**
 * desc :服务器 new url
 */
public class NewServerApi {
    //网络接口 URL
    public static final String URL_WL_LOGIN = "firework/smoke/judgelogin";
    /**
     * 审批流程
     */
    public static final String URL_SHENPI = "https://api.example/api/m4/workbench/approvedprocess";
    /**
     * 审批工作列表
     */
    public static final String URL_SP_LIST = "https://api.example/api/m4/workbench/workapproveds";
}
