package com.dalvabex.xiaoshuidi.bean;

/**
 * The body of a push message: title and content for the notification, and ext, which says what a
 * tap opens (a work order, or an approval list by push_type 3/4/5).
 */
public class AliPushMessageBean {

    private String title;
    private String content;
    private ExtBean ext;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ExtBean getExt() {
        return ext;
    }

    public static class ExtBean {
        private int work_order_id;
        private int contract_id;
        private int push_type;

        public int getWork_order_id() {
            return work_order_id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public int getPush_type() {
            return push_type;
        }
    }
}
