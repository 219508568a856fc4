/*
 * Holds a bill with its type, origin and attributes. All data is read through getters, and only
 * from can be changed, through setFrom. The attributes are Serializable, which Java serialization
 * of a bill requires of them.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * A bill of the schedule: id, type ("roomrentorder" or "houserentorder"), where it was opened
 * from, and its attributes (name, due date, amount, status, link).
 */
public class Bill extends BaseModel {

    private int id;
    private String type;
    /**
     * This class gives from a setter but no getter.
     */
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
        private String name;
        private String content;
        private String expiration_time;
        private String rent_utilities;
        private int show_status;
        private String m_href;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public String getRent_utilities() {
            return rent_utilities;
        }

        public int getShow_status() {
            return show_status;
        }

        public String getM_href() {
            return m_href;
        }
    }
}
