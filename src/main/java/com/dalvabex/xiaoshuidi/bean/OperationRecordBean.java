package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * A page of a door lock's operation records.
 */
public class OperationRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An operation: what was done and when. The list inserts its own date header rows, made with
     * id -1 and the date as created_at.
     */
    public static class DataBean {
        private int id;
        private String created_at;
        private String action_display;

        public DataBean(int id, String created_at) {
            this.id = id;
            this.created_at = created_at;
        }

        public int getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAction_display() {
            return action_display;
        }
    }
}
