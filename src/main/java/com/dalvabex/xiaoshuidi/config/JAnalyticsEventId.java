/*
 * Holds string constants used as analytics event identifiers, one public static final field per
 * event, with no methods or state beyond these literals.
 */
package com.dalvabex.xiaoshuidi.config;

/**
 * 事件ID
 */

public class JAnalyticsEventId {
    /**
     * Each value is the exact text of its field name, so the constant and the reported string stay
     * identical. Renaming one without the other would break that match.
     */
    public static final String task2_show          = "task2_show";    //任务2展示
    public static final String task3_show          = "task3_show";    //任务3展示
    public static final String task4_show          = "task4_show";   //任务4展示
    public static final String first               = "first";
    public static final String all               = "all";
    public static final String change               = "change";
    public static final String addHouseOnClick          = "addHouseOnClick";    //添加房屋点击
    public static final String addHouse             = "addHouse";    // 录入房源
    public static final String jump             = "jump";
    public static final String addApartment               = "addApartment";    //添加公寓
    public static final String funOnClick             = "funOnClick";    //功能点击
    public static final String funShow             = "funShow";    //功能展示
    public static final String addTenantOnClick         = "addTenantOnClick";    //添加租客点击
    public static final String addContract          = "addContract";    //添加合同点击
    /**
     * The jz_ and hm_ prefixes split the same task numbers into the two user groups described in
     * the trailing comments, so task 2 has three ids: task2_show, jz_task2 and hm_task2.
     */
    public static final String jz_task2          = "jz_task2";    //租客无房源任务2events
    public static final String jz_task3           = "jz_task3";    //租客无房源任务3events
    public static final String jz_task4         = "jz_task4";    // 租客无房源任务4events
    public static final String hm_task2          = "hm_task2";    //手机绑定房源未录入房源，任务2events
    public static final String hm_task3            = "hm_task3";    //手机绑定房源未录入房源，任务3events
    public static final String hm_task4         = "hm_task4";    //手机绑定房源未录入房源，任务4events

    /**
     * Guide events come in shown and not-shown pairs for each group, giving four ids for the two
     * groups.
     */
    public static final String hm_NoshowedGuide         = "hm_NoshowedGuide";    //手机绑定房源未录入房源，未展示新手引导
    public static final String hm_showedGuide         = "hm_showedGuide";    //手机绑定房源未录入房源，展示新手引导
    public static final String jz_NoshowedGuide         = "jz_NoshowedGuide";    //租客无房源，未展示新手引导
    public static final String jz_showedGuide         = "jz_showedGuide";    //租客无房源，展示新手引导



    /**
     * Red-packet events pair a Val id, for the status value returned by the claim or close call,
     * with a plain id for the success itself. getOrCloseRedPoc covers the click on either action.
     */
    public static final String getRedPocVal          = "getRedPocVal";    //领取红包接口的status值
    public static final String getRedPoc          = "getRedPoc";    //领取红包成功
    public static final String closeRedPocVal          = "closeRedPocVal";    //关闭红包接口的status值
    public static final String closeRedPoc          = "closeRedPoc";    //关闭红包成功
    public static final String getOrCloseRedPoc          = "getOrCloseRedPoc";    //领取或者关闭 红包的点击事件
}
