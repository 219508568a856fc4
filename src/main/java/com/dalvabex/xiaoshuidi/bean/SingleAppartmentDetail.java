/*
 * Models one apartment's device summary: a status flag and a message wrap a payload holding the
 * apartment's counts and a list of per-floor counts. Every field is public and set directly. Each
 * level's toString calls the next, so printing the outer object prints the whole tree.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class SingleAppartmentDetail
{

    /**
     * With status true, msg "ok" and no data, this yields SingleAppartmentDetail{status=true,
     * msg='ok', data=null}; string concatenation turns a null field into the word null instead of
     * throwing.
     */
    @Override public String toString()
    {
        return "SingleAppartmentDetail{" +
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
            // floor_list_info prints through List.toString, which calls
            // FloorListInfoEntity.toString for each element, giving text such as
            // [FloorListInfoEntity{...}, ...].
            return "DataEntity{" +
                    "apartment_info=" + apartment_info +
                    ", floor_list_info=" + floor_list_info +
                    '}';
        }

        public ApartmentInfoEntity apartment_info;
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

            /**
             * Counts are ints that default to 0, and nothing here checks that they add up to
             * install_count.
             */
            public int apartment_id;
            public int install_count;
            public int online_count;
            public int power_up_count;
            public int offline_count;
            public String apartment_name;
            public int power_off_count;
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
