/*
 * Holds one follow-up record as parsed data: a string id and an AttributesBean with the contact's
 * name, phone, source, booked time, urgency, status, and the last operator with the time of that
 * operation. No field has a setter, so every value is whatever the parser filled in, and a field
 * missing from the input stays null or 0.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * A follow-up record (跟单) in the search: its id and attributes.
 */
public class Documentary extends BaseModel {

    private String id;
    private AttributesBean attributes;

    public String getId() {
        return id;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public static class AttributesBean implements Serializable {
        private String name;
        private String phone;
        private String source;
        private String book_time;
        private int urgency;
        private int status;
        private String operator_name;
        private String operated_at;

        public int getUrgency() {
            return urgency;
        }

        public int getStatus() {
            return status;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public String getOperated_at() {
            return operated_at;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSource() {
            return source;
        }

        public String getBook_time() {
            return book_time;
        }
    }
}
