package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.List;

/**
 * A house picked from the house list ("house_resource" in the result Intent): its id and
 * attributes (address and rooms). Serializable, so every nested class is too.
 */
public class HouseResource extends BaseModel {

    private int id;
    private AttributesBean attributes;

    public int getId() {
        return id;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public static class AttributesBean implements Serializable {
        private String address;
        /**
         * The house's electricity meter status, as the list's meter icon reads it.
         */
        private String ammeter;
        private List<RoomsBean> rooms;

        public String getAddress() {
            return address;
        }

        public String getAmmeter() {
            return ammeter;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomsBean> rooms) {
            this.rooms = rooms;
        }

        /**
         * A room of the house; id and name are also read directly. rent_status is "rented" for a
         * let room.
         */
        public static class RoomsBean implements Serializable {
            public int id;
            public String name;
            private String rent_status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRent_status() {
                return rent_status;
            }
        }
    }
}
