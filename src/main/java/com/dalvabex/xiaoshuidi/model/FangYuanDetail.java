/*
 * Holds one house as read-only data: its ids and names, location strings, room counts,
 * orientation, source type, concentrated, whole and decorating flags with the decorating period,
 * and a list of RoomsBean. Every field is private with only a getter, so all values come from the
 * parser. Absent numbers read 0, absent flags read false, and absent strings and the room list
 * read null. Because the object is passed on as a Serializable, each nested RoomsBean must stay
 * Serializable too, and any added field must be serializable or transient.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a house (房源): where it is, its layout, renovation and rent mode, and its rooms.
 * It is handed to the edit screen as a Serializable ("obj").
 */
public class FangYuanDetail implements Serializable {

    private int id;
    private int apartment_id;
    private String apart_name;
    private String floor_name;
    private String name;
    private String area;
    private String district;
    private String block;
    private String address;
    /**
     * The three counts are separate ints, and none is computed from rooms or room_num.
     */
    private int bedroom_num;
    private int livingroom_num;
    private int toilet_num;
    private String space;
    private String toward;
    /**
     * toward and toward_name are kept side by side, and neither is derived from the other here.
     */
    private String toward_name;
    private int source_type;
    private boolean is_concentrated;
    private boolean is_whole;
    private boolean is_decorating;
    private String decorating_start_at;
    private String decorating_end_at;
    /**
     * room_num is stored as sent and is not checked against the size of rooms.
     */
    private int room_num;
    /**
     * May be null when the input has no rooms, so check it before iterating.
     */
    private List<RoomsBean> rooms;
    private String remark;

    public int getId() {
        return id;
    }

    public int getApartment_id() {
        return apartment_id;
    }

    public String getApart_name() {
        return apart_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getDistrict() {
        return district;
    }

    public String getBlock() {
        return block;
    }

    public String getAddress() {
        return address;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public int getLivingroom_num() {
        return livingroom_num;
    }

    public int getToilet_num() {
        return toilet_num;
    }

    public String getSpace() {
        return space;
    }

    public String getToward() {
        return toward;
    }

    public String getToward_name() {
        return toward_name;
    }

    public int getSource_type() {
        return source_type;
    }

    public boolean isIs_concentrated() {
        return is_concentrated;
    }

    public boolean isIs_whole() {
        return is_whole;
    }

    public boolean isIs_decorating() {
        return is_decorating;
    }

    public String getDecorating_start_at() {
        return decorating_start_at;
    }

    public String getDecorating_end_at() {
        return decorating_end_at;
    }

    public int getRoom_num() {
        return room_num;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A room of the house; rent_status "empty" means not let.
     */
    public static class RoomsBean implements Serializable {
        private String room_name;
        private int room_index;
        /**
         * A free string, not an enum, so any value the server sends is kept as it is.
         */
        private String rent_status;

        public String getRoom_name() {
            return room_name;
        }

        public int getRoom_index() {
            return room_index;
        }

        public String getRent_status() {
            return rent_status;
        }
    }
}
