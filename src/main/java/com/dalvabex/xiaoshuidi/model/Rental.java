/*
 * Holds a set of integer counters under a type label, as a BaseModel subclass with one nested
 * attributes object. The outer Rental carries only that AttributesBean and the type string. Its
 * toString delegates to the bean's toString, so one log line shows every counter. All accessors
 * are plain get/set pairs with no checks or derived values, so any relation between counters, such
 * as a total and its expire or empty counterpart, is not enforced here and must be kept by whoever
 * fills the object.
 */
package com.dalvabex.xiaoshuidi.model;

public class Rental extends BaseModel {
    /**
     * Null until setAttributes is called, since no constructor fills it; toString then prints
     * "attributes=null" and callers of getAttributes must check for null.
     */
    private AttributesBean attributes;
    /**
     * Free-form label; this class checks it against no fixed set of values.
     */
    private String type;


    @Override
    public String toString() {
        // Quotes type but not attributes, whose text comes from AttributesBean.toString, e.g.
        // Rental{attributes=AttributesBean{total_housecontracts=0, ...}, type='x'}.
        return "Rental{" +
                "attributes=" + attributes +
                ", type='" + type + '\'' +
                '}';
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Counters are primitive ints, so a field never set reads as 0 and cannot be told apart from a
     * real zero. Nothing here stops negative values or an expire or empty count exceeding its
     * matching total.
     */
    public static class AttributesBean {
        private int total_housecontracts;
        private int expire_housecontracts;
        private int expire_roomorders;
        private int expire_roomcontracts;
        private int expire_houseorders;
        private int total_rooms;
        private int empty_rooms;
        private int total_roomorders;
        private int total_houses;
        private int total_houseorders;
        private int total_roomcontracts;
        private int total_apartments;

        @Override
        public String toString() {
            // Lists all twelve counters in declaration order; a counter added to the class must
            // also be added here or it will be missing from logged output.
            return "AttributesBean{" +
                    "total_housecontracts=" + total_housecontracts +
                    ", expire_housecontracts=" + expire_housecontracts +
                    ", expire_roomorders=" + expire_roomorders +
                    ", expire_roomcontracts=" + expire_roomcontracts +
                    ", expire_houseorders=" + expire_houseorders +
                    ", total_rooms=" + total_rooms +
                    ", empty_rooms=" + empty_rooms +
                    ", total_roomorders=" + total_roomorders +
                    ", total_houses=" + total_houses +
                    ", total_houseorders=" + total_houseorders +
                    ", total_roomcontracts=" + total_roomcontracts +
                    ", total_apartments=" + total_apartments +
                    '}';
        }

        public int getTotal_housecontracts() {
            return total_housecontracts;
        }

        public void setTotal_housecontracts(int total_housecontracts) {
            this.total_housecontracts = total_housecontracts;
        }

        public int getExpire_housecontracts() {
            return expire_housecontracts;
        }

        public void setExpire_housecontracts(int expire_housecontracts) {
            this.expire_housecontracts = expire_housecontracts;
        }

        public int getExpire_roomorders() {
            return expire_roomorders;
        }

        public void setExpire_roomorders(int expire_roomorders) {
            this.expire_roomorders = expire_roomorders;
        }

        public int getExpire_roomcontracts() {
            return expire_roomcontracts;
        }

        public void setExpire_roomcontracts(int expire_roomcontracts) {
            this.expire_roomcontracts = expire_roomcontracts;
        }

        public int getExpire_houseorders() {
            return expire_houseorders;
        }

        public void setExpire_houseorders(int expire_houseorders) {
            this.expire_houseorders = expire_houseorders;
        }

        public int getTotal_rooms() {
            return total_rooms;
        }

        public void setTotal_rooms(int total_rooms) {
            this.total_rooms = total_rooms;
        }

        public int getEmpty_rooms() {
            return empty_rooms;
        }

        public void setEmpty_rooms(int empty_rooms) {
            this.empty_rooms = empty_rooms;
        }

        public int getTotal_roomorders() {
            return total_roomorders;
        }

        public void setTotal_roomorders(int total_roomorders) {
            this.total_roomorders = total_roomorders;
        }

        public int getTotal_houses() {
            return total_houses;
        }

        public void setTotal_houses(int total_houses) {
            this.total_houses = total_houses;
        }

        public int getTotal_houseorders() {
            return total_houseorders;
        }

        public void setTotal_houseorders(int total_houseorders) {
            this.total_houseorders = total_houseorders;
        }

        public int getTotal_roomcontracts() {
            return total_roomcontracts;
        }

        public void setTotal_roomcontracts(int total_roomcontracts) {
            this.total_roomcontracts = total_roomcontracts;
        }

        public int getTotal_apartments() {
            return total_apartments;
        }

        public void setTotal_apartments(int total_apartments) {
            this.total_apartments = total_apartments;
        }
    }
}
