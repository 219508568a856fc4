/*
 * Describes the same apartment, floor and room-count structure as ApartmentBean, but with public
 * fields instead of accessors and without Parcelable support. Each level's toString includes the
 * toString of the level below it. Printing an AppartMentInfo therefore renders the whole tree down
 * to every floor, which can be long for large responses.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class AppartMentInfo {

    /**
     * Null until assigned; toString then prints data=null instead of failing.
     */
    public DataEntity data;

    @Override
    public String toString() {
        return "AppartMentInfo{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        public AttributesEntity attributes;
        public String type;
        public int id;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "attributes=" + attributes +
                    ", type='" + type + '\'' +
                    ", id=" + id +
                    '}';
        }

        public static class AttributesEntity {

            public int room_total;
            public int total;
            public List<ApartmentsEntity> apartments;

            @Override
            public String toString() {
                return "AttributesEntity{" +
                        "room_total=" + room_total +
                        ", total=" + total +
                        ", apartments=" + apartments +
                        '}';
            }

            public static class ApartmentsEntity {

                public int is_smart_device;
                public String name;
                public String address;
                public int room_total;
                public int room_empty;
                public int id;
                public List<FloorsEntity> floors;

                /**
                 * Floors are printed through List.toString, which calls each FloorsEntity's
                 * toString; a null list prints as floors=null.
                 */
                @Override
                public String toString() {
                    return "ApartmentsEntity{" +
                            "is_smart_device=" + is_smart_device +
                            ", name='" + name + '\'' +
                            ", address='" + address + '\'' +
                            ", room_total=" + room_total +
                            ", room_empty=" + room_empty +
                            ", id=" + id +
                            ", floors=" + floors +
                            '}';
                }

                /**
                 * Fields are declared in a different order from FloorsBean, but nothing here
                 * depends on that order because this class is never parcelled.
                 */
                public static class FloorsEntity {

                    public String name;
                    public int room_empty;
                    public int is_smart_device;
                    public int num;
                    public int room_total;
                    public int id;

                    @Override
                    public String toString() {
                        // Labelled "Floor{" rather than with the class name, so the logs show
                        // floors under that word.
                        return "Floor{" +
                                "name='" + name + '\'' +
                                ", room_empty=" + room_empty +
                                ", is_smart_device=" + is_smart_device +
                                ", num=" + num +
                                ", room_total=" + room_total +
                                ", id=" + id +
                                '}';
                    }
                }
            }
        }
    }
}
