package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * A contract as the schedule list and the contract screens pass it around: id, type
 * ("roomcontract(s)" or "housecontract(s)"), where it was opened from, and its attributes. It
 * travels in Bundles as Serializable.
 */
public class Contract extends BaseModel {

    private int id;
    private String type;
    /**
     * Which list opened the contract, e.g. "from_schedule_list"; set locally, never sent by the
     * server.
     */
    private String from;
    private AttributesBean attributes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public static class AttributesBean implements Serializable {
        private int id;
        private String type;
        private String name;
        private String content;
        private String expiration_time;
        private int show_status;
        /**
         * 2 = suspended (the detail screen then hides its actions).
         */
        private int status;
        private String show_status_name;
        private String show_status_color;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public int getShow_status() {
            return show_status;
        }

        public int getStatus() {
            return status;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public String getShow_status_color() {
            return show_status_color;
        }
    }
}
