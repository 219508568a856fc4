/*
 * Converts between Chinese display labels and the short codes used for them, with one static
 * method per field. Each method accepts either form and returns the other, except
 * documentaryTabMap, which only turns labels into codes. Every method passes its input through
 * String.valueOf before the switch, so a null input becomes the text "null", matches no case and
 * returns "" like any unknown value, instead of throwing. Matching is exact string equality, so
 * case, spaces and leading zeros all count.
 */
package com.dalvabex.xiaoshuidi.utils;

/*
    名称与编码互转
    性别、来源、跟进优先级、公客私客、状态、跟进标签、证件类型、租房周期、付款方式
 */

public class DataMapUtil {
    /**
     * 性别名称与简称互转
     *
     * @param data 性别简称 or 性别
     * @return 性别 or 性别简称
     */
    public static String sexMap(String data) {
        // "male" and "female" map to 男 and 女 and back; "Male" or " male" return "" because
        // matching is exact.
        switch (String.valueOf(data)) {
            case "男":
                return "male";
            case "女":
                return "female";
            case "male":
                return "男";
            case "female":
                return "女";
            // An empty string, not null, marks an unmatched value, so the result can be tested
            // with isEmpty without a null check.
            default:
                return "";
        }
    }

    /**
     * 来源名称与编码互转
     *
     * @param data 来源编码 or 来源
     * @return 来源 or 来源编码
     */
    public static String documentarySourceMap(String data) {
        // returnString is set in every branch, default included, before the single return; the
        // other methods return from each case instead, with the same effect.
        String returnString;
        // Names and numeric codes are disjoint strings, so the case that matches decides the
        // direction: 微信 gives "6" and "6" gives 微信.
        switch (String.valueOf(data)) {
            case "来电":
                returnString = "1";
                break;
            case "58同城":
                returnString = "2";
                break;
            case "赶集网":
                returnString = "3";
                break;
            case "安居客":
                returnString = "4";
                break;
            case "官网预约":
                returnString = "5";
                break;
            case "微信":
                returnString = "6";
                break;
            case "自来客":
                returnString = "7";
                break;
            case "转介绍":
                returnString = "8";
                break;
            case "中介":
                returnString = "9";
                break;
            case "其他":
                returnString = "10";
                break;
            case "房天下":
                returnString = "11";
                break;
            case "豆瓣":
                returnString = "12";
                break;
            case "百姓网":
                returnString = "13";
                break;
            case "闲鱼":
                returnString = "14";
                break;
            case "微博":
                returnString = "15";
                break;
            case "官网在线":
                returnString = "16";
                break;
            case "运营管理":
                returnString = "17";
                break;
            // Codes are compared as text, so "06" or " 6" fall to default instead of reaching "6".
            case "1":
                returnString = "来电";
                break;
            case "2":
                returnString = "58同城";
                break;
            case "3":
                returnString = "赶集网";
                break;
            case "4":
                returnString = "安居客";
                break;
            case "5":
                returnString = "官网预约";
                break;
            case "6":
                returnString = "微信";
                break;
            case "7":
                returnString = "自来客";
                break;
            case "8":
                returnString = "转介绍";
                break;
            case "9":
                returnString = "中介";
                break;
            case "10":
                returnString = "其他";
                break;
            case "11":
                returnString = "房天下";
                break;
            case "12":
                returnString = "豆瓣";
                break;
            case "13":
                returnString = "百姓网";
                break;
            case "14":
                returnString = "闲鱼";
                break;
            case "15":
                returnString = "微博";
                break;
            case "16":
                returnString = "官网在线";
                break;
            case "17":
                returnString = "运营管理";
                break;
            // A code above "17" lands here and gives "", so each new source needs both a name case
            // and a code case to stay reversible.
            default:
                returnString = "";
                break;
        }
        return returnString;
    }

    /**
     * 跟进优先级名称与编码互转
     *
     * @param data 1）优先级简称(1)  2)优先级(1)
     * @return 优先级 or 优先级简称
     */
    public static String documentaryPriorityMap(String data) {
        // Priority codes start at 0 here, unlike the other numeric mappings in this class, which
        // start at 1.
        switch (String.valueOf(data)) {
            case "0":
                return "延后";
            case "1":
                return "正常";
            case "2":
                return "紧急";
            case "延后":
                return "0";
            case "正常":
                return "1";
            case "紧急":
                return "2";
            default:
                return "";
        }
    }

    /**
     * 公客私客名称与简称互转
     *
     * @param data 1）类型简称(private)  2)类型(私客)
     * @return 类型 or 类型简称
     */
    public static String documentaryUserTypeMap(String data) {
        // The codes are the lower-case English words private and public, so 私客 gives "private" and
        // "Private" gives "".
        switch (String.valueOf(data)) {
            case "private":
                return "私客";
            case "public":
                return "公客";
            case "私客":
                return "private";
            case "公客":
                return "public";
            default:
                return "";
        }
    }

    /**
     * 获取状态
     *
     * @param data 1）状态简称(1)  2)状态(1)
     * @return 状态
     */
    public static String documentaryStatusMap(String data) {
        // Status codes 1 to 11 each pair with one label, and the second half of the switch is the
        // exact inverse, so "7" gives 已签约 and 已签约 gives "7" again.
        switch (String.valueOf(data)) {
            case "1":
                return "待分配";
            case "2":
                return "待处理";
            case "3":
                return "已去电";
            case "4":
                return "已带看";
            case "5":
                return "推迟";
            case "6":
                return "无效";
            case "7":
                return "已签约";
            case "8":
                return "放弃";
            case "9":
                return "审批中";
            case "10":
                return "已驳回";
            case "11":
                return "签约中";
            case "待分配":
                return "1";
            case "待处理":
                return "2";
            case "已去电":
                return "3";
            case "已带看":
                return "4";
            case "推迟":
                return "5";
            case "无效":
                return "6";
            case "已签约":
                return "7";
            case "放弃":
                return "8";
            case "审批中":
                return "9";
            case "已驳回":
                return "10";
            case "签约中":
                return "11";
            default:
                return "";
        }
    }

    /**
     * 获取跟进标签编码
     *
     * @param data 标签名称
     * @return 标签编码
     */
    public static String documentaryTabMap(String data) {
        // Only labels are accepted here: passing a code such as "2" returns "" rather than 跟进中.
        // 待分配 maps to "1" as it does for status, but 跟进中 and 已完成 have no status counterpart.
        switch (String.valueOf(data)) {
            case "待分配":
                return "1";
            case "跟进中":
                return "2";
            case "已完成":
                return "3";
            default:
                return "";
        }
    }

    /**
     * 获取证件类型
     *
     * @param data 1）证件类型简称(1)  2)证件类型(1)
     * @return 证件类型
     */
    public static String idcardTypeMap(String data) {
        // The codes are passport and id; each has two accepted label forms, plain or with the
        // 证件类型： prefix (full-width colon), so 证件类型：护照 gives "passport".
        switch (String.valueOf(data)) {
            case "passport":
                return "护照";
            case "id":
                return "身份证";

            case "身份证":
                return "id";
            // The prefixed form has no reverse, so "id" always gives the plain 身份证.
            case "证件类型：身份证":
                return "id";
            case "护照":
                return "passport";
            case "证件类型：护照":
                return "passport";
            default:
                return "";
        }
    }

    /**
     * 获取租房周期
     *
     * @param data 1）租房周期简称(1)  2)租房周期(1)
     * @return 租房周期
     */
    public static String payCycleMap(String data) {
        // The code equals the number of months per payment: "3" gives 季付 and "12" gives 年付, while
        // months without a common name use the digit plus 月付, as "5" gives 5月付.
        switch (String.valueOf(data)) {
            case "1":
                return "月付";
            case "2":
                return "2月付";
            case "3":
                return "季付";
            case "4":
                return "4月付";
            case "5":
                return "5月付";
            case "6":
                return "半年付";
            case "7":
                return "7月付";
            case "8":
                return "8月付";
            case "9":
                return "9月付";
            case "10":
                return "10月付";
            case "11":
                return "11月付";
            case "12":
                return "年付";

            // Labels such as 2月付 begin with the same digit as their code but must match whole, so
            // "2月" alone returns "".
            case "月付":
                return "1";
            case "2月付":
                return "2";
            case "季付":
                return "3";
            case "4月付":
                return "4";
            case "5月付":
                return "5";
            case "半年付":
                return "6";
            case "7月付":
                return "7";
            case "8月付":
                return "8";
            case "9月付":
                return "9";
            case "10月付":
                return "10";
            case "11月付":
                return "11";
            case "年付":
                return "12";
            default:
                return "";
        }
    }

    /**
     * 获取付款方式
     *
     * @param data 1）付款方式简称(1)  2)付款方式(1)
     * @return 付款方式
     */
    public static String payModeMap(String data) {
        // The codes are fixed and advanced; the labels read as collecting rent on a fixed date and
        // collecting ahead of each bill's start date.
        switch (String.valueOf(data)) {
            case "fixed":
                return "按固定日期收租";
            case "advanced":
                return "按账单开始时间提前收租";

            case "按固定日期收租":
                return "fixed";
            case "按账单开始时间提前收租":
                return "advanced";
            default:
                return "";
        }
    }
}
