package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * A page of a door lock's unlock records.
 */
public class OpenDoorRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An unlock: when, by whom and as which user type. The list inserts its own date header rows,
     * made with user_type -1 and the date as open_time.
     */
    public static class DataBean {
        private int user_type;
        private String user_type_name;
        private String user_name;
        private String open_time;

        public DataBean(int user_type, String open_time) {
            this.user_type = user_type;
            this.open_time = open_time;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getOpen_time() {
            return open_time;
        }
    }
}
