/*
 * Holds one roommate's record on a bill: identity details, phone and comment as strings, and a
 * nested object with status text, colour code, eviction order id and three permission flags. Every
 * member is a plain field with a getter and setter. Nothing is computed, validated or copied, and
 * the setters can be called in any order.
 */
package com.dalvabex.xiaoshuidi.bean;

public class BillRoommateBean {

    /**
     * All identity values, including the id, are strings, so comparing two roommates needs equals
     * rather than ==.
     */
    private String roommate_id;
    private String roommate_idpictures;
    private String roommate_name;
    private String roommate_idnumber;
    private String roommate_idtype;
    private String roommate_comment;
    private String roommate_phone;
    /**
     * Stays null until set, so code that reads the permission flags must check this reference
     * before calling its getters.
     */
    private ActionAndStatusDictBean action_and_status_dict;

    public String getRoommate_id() {
        return roommate_id;
    }

    public void setRoommate_id(String roommate_id) {
        this.roommate_id = roommate_id;
    }

    public String getRoommate_idpictures() {
        return roommate_idpictures;
    }

    public void setRoommate_idpictures(String roommate_idpictures) {
        this.roommate_idpictures = roommate_idpictures;
    }

    public String getRoommate_name() {
        return roommate_name;
    }

    public void setRoommate_name(String roommate_name) {
        this.roommate_name = roommate_name;
    }

    public ActionAndStatusDictBean getAction_and_status_dict() {
        return action_and_status_dict;
    }

    public void setAction_and_status_dict(ActionAndStatusDictBean action_and_status_dict) {
        this.action_and_status_dict = action_and_status_dict;
    }

    public String getRoommate_idnumber() {
        return roommate_idnumber;
    }

    public void setRoommate_idnumber(String roommate_idnumber) {
        this.roommate_idnumber = roommate_idnumber;
    }

    public String getRoommate_idtype() {
        return roommate_idtype;
    }

    public void setRoommate_idtype(String roommate_idtype) {
        this.roommate_idtype = roommate_idtype;
    }

    public String getRoommate_comment() {
        return roommate_comment;
    }

    public void setRoommate_comment(String roommate_comment) {
        this.roommate_comment = roommate_comment;
    }

    public String getRoommate_phone() {
        return roommate_phone;
    }

    public void setRoommate_phone(String roommate_phone) {
        this.roommate_phone = roommate_phone;
    }

    /**
     * Carries the roommate's current status and what may be done with the record. The three flags
     * are primitive booleans, so a flag that was never set reads as false and the action stays
     * refused unless it is explicitly allowed.
     */
    public static class ActionAndStatusDictBean {

        private String status;
        private boolean can_edit;
        /**
         * Kept as a string, so a null or empty id is passed through unchanged.
         */
        private String evictionorder_id;
        /**
         * Stored as given; nothing here checks the format of the colour code.
         */
        private String status_color_code;
        private boolean can_evic;
        private boolean can_delete;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCan_edit() {
            return can_edit;
        }

        public void setCan_edit(boolean can_edit) {
            this.can_edit = can_edit;
        }

        public String getEvictionorder_id() {
            return evictionorder_id;
        }

        public void setEvictionorder_id(String evictionorder_id) {
            this.evictionorder_id = evictionorder_id;
        }

        public String getStatus_color_code() {
            return status_color_code;
        }

        public void setStatus_color_code(String status_color_code) {
            this.status_color_code = status_color_code;
        }

        public boolean isCan_evic() {
            return can_evic;
        }

        public void setCan_evic(boolean can_evic) {
            this.can_evic = can_evic;
        }

        public boolean isCan_delete() {
            return can_delete;
        }

        public void setCan_delete(boolean can_delete) {
            this.can_delete = can_delete;
        }
    }
}
