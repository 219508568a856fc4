package com.dalvabex.xiaoshuidi.config.imp;

public class StatusConfig {
    public static final int TODO = 1;
    public static final int SCHEDULE_OVERDUE=0;
    public static final int SCHEDULE_PROCESSED=2;
    /********合同*********/
    public static final int CONTRACT_WAIT_DEAL =0;
    public static final int CONTRACT_OVERDUE=1;
    public static final int CONTRACT_RENTED =2;
    public static final int CONTRACT_HAVE_IN_HAND=3;
    public static final int CONTRACT_IS_CHECKING=4;
    public static final int CONTRACT_HAVE_BOHUI=5;

    /*****合同详情待审批*******/
    public static final int CONTRACT_WAIT_SIGN=6;
    public static final int CONTRACT_WAIT_SIGN2=7;
    /***********收益详情-overview*******/
    public static final int CONTRACT_DETAIL_EXPIRE=2;
    public static final int CONTRACT_DETAIL_OVERDUE=3;
    /********
     * 账单
     ***********/
    public static final int BILL_WAIT_OUT_OF_ACCOUNT=1;
    public static final int BILL_NOT_OUT_OF_ACCOUNT=0;
    public static final int BILL_CHULIZHONG=1;
    public static final int BILL_DAICHULI=0;
    public static final int BILL_YICHULI=3;
    public static final int BILL_DAISHENPI = 5;
    public static final int BILL_YIBOHUI=6;
    public static final int BILL_YIQINGSUAN =4;
    /**
     * BILL_PAID equals BILL_YICHULI (3) and BILL_OVERDUE equals BILL_YIYUQI (2). A switch over
     * bill states cannot list both names of a pair as separate cases, because javac rejects
     * duplicate case labels.
     */
    public static final int BILL_PAID = 3;
    public static final int BILL_OVERDUE = 2;
    public static final int BILL_YIYUQI = 2;
    /********
     * 搜索
     *************/
    public static final String ALL ="all";
    /********
     * 下拉刷新
     *************/
    public static final int PULL_TO_REFRESH = 0x100;
    public static final int PULL_TO_LOAD  = 0x101;
    public static final int PULL_TO_REFRESH_LEAST_TIME = 1000;
    /**
     * 登录、忘记密码操作
     **/
    public static final String OPERATE_REFRESH = "operate_refresh";
    public static final String OPERATE_LOAD = "operate_load";
    public static final int REQUEST_CODE_FILTER = 0x110;

    //分享
    public static final int SHARE_SUCCESS = 1;
    public static final int SHARE_ERROR = 2;
    public static final int SHARE_CANCEL = 3;

    public static final int CODE_INVALID_TOKEN=401;
    public static final String SYSTEM_ID="ANDROID";
    public static final int BANNER_GAP_TIME = 5000;

    //下拉刷新查询条件
    public static final String MONTH = "month";
}
