package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * A memo of the schedule: id, type, where it was opened from, and its attributes (content,
 * deadline, status 1 = to do / 2 = processed). It travels in Bundles as Serializable.
 */
public class Memo extends BaseModel {

    private int id;
    private String type;
    private String from;
    private AttributesBean attributes;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public static class AttributesBean implements Serializable {
        private String content;
        private String deadline_time;
        private int status;
        private boolean is_done;

        public String getContent() {
            return content;
        }

        public String getDeadline_time() {
            return deadline_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }
    }
}
