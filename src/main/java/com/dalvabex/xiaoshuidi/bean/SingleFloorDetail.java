/*
 * Models one floor's device detail within an apartment: a status flag and a message wrap a payload
 * holding the apartment's counts, a list of per-device records for the floor and a list of
 * per-floor counts. All fields are public and set directly, and each level's toString calls into
 * the next so the whole tree prints at once. The nested types repeat the shapes in
 * SingleAppartmentDetail but are separate classes, so an instance of one cannot be assigned to a
 * field of the other.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class SingleFloorDetail
{

    @Override public String toString()
    {
        // A null msg or data prints as the word null, e.g. SingleFloorDetail{status=false,
        // msg='null', data=null}.
        return "SingleFloorDetail{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public boolean status;
    public String msg;
    public DataEntity data;

    public static class DataEntity
    {

        @Override public String toString()
        {
            return "DataEntity{" +
                    "apartment_info=" + apartment_info +
                    ", floor_info=" + floor_info +
                    ", floor_list_info=" + floor_list_info +
                    '}';
        }

        public ApartmentInfoEntity apartment_info;
        /**
         * Both lists stay null unless assigned; printing a null list shows null, and printing an
         * empty one shows [].
         */
        public List<FloorInfoEntity> floor_info;
        public List<FloorListInfoEntity> floor_list_info;

        public static class ApartmentInfoEntity
        {

            @Override public String toString()
            {
                return "ApartmentInfoEntity{" +
                        "apartment_id=" + apartment_id +
                        ", install_count=" + install_count +
                        ", online_count=" + online_count +
                        ", power_up_count=" + power_up_count +
                        ", offline_count=" + offline_count +
                        ", apartment_name='" + apartment_name + '\'' +
                        ", power_off_count=" + power_off_count +
                        '}';
            }

            public int apartment_id;
            public int install_count;
            public int online_count;
            public int power_up_count;
            public int offline_count;
            public String apartment_name;
            public int power_off_count;
        }

        public static class FloorInfoEntity
        {

            /**
             * master is an Object, so it prints with the toString of whatever value it holds, or
             * as null.
             */
            @Override public String toString()
            {
                return "FloorInfoEntity{" +
                        "id=" + id +
                        ", style=" + style +
                        ", serial_id='" + serial_id + '\'' +
                        ", uuid='" + uuid + '\'' +
                        ", apartment='" + apartment + '\'' +
                        ", room='" + room + '\'' +
                        ", room_type='" + room_type + '\'' +
                        ", name='" + name + '\'' +
                        ", master=" + master +
                        ", status=" + status +
                        ", floor=" + floor +
                        ", apartment_id=" + apartment_id +
                        ", apartment_location='" + apartment_location + '\'' +
                        ", price=" + price +
                        ", online=" + online +
                        '}';
            }

            /**
             * id, status, floor and online are ints that read 0 when unset, so a missing value
             * looks the same as zero.
             */
            public int id;
            public int style;
            public String serial_id;
            public String uuid;
            public String apartment;
            public String room;
            public String room_type;
            public String name;
            /**
             * Declared as Object, so readers must check its runtime type with instanceof before
             * casting.
             */
            public Object master;
            public int status;
            public int floor;
            public int apartment_id;
            public String apartment_location;
            /**
             * price is a double and prints in Java's default double form, e.g. 1200.0.
             */
            public double price;
            public int online;
        }

        public static class FloorListInfoEntity
        {

            @Override public String toString()
            {
                return "FloorListInfoEntity{" +
                        "offline_count=" + offline_count +
                        ", floor_name='" + floor_name + '\'' +
                        ", install_count=" + install_count +
                        ", floor_id=" + floor_id +
                        ", online_count=" + online_count +
                        '}';
            }

            public int offline_count;
            public String floor_name;
            public int install_count;
            public int floor_id;
            public int online_count;
        }
    }
}
