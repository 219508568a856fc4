/*
 * Maps one JSON record into a tree of nested objects through Gson's @SerializedName keys. The top
 * object carries an id, a type and an "attributes" object, which becomes an ApartmentBean holding
 * a statistics block and a list of floors. Each floor holds roomhouses, each roomhouse holds
 * rooms, and each room holds a status dictionary, so callers walk getApartmentBean, getFloors,
 * getRoomhouses and getRooms in that order to reach a room. The apartment, roomhouse and room
 * levels all extend BaseSelectedBean and override getName2 with their own name field. No method
 * does more than read or write one field.
 */
package com.dalvabex.xiaoshuidi.bean;

import com.google.gson.annotations.SerializedName;
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;

import java.util.List;

/**
 * The class declares no constructor, so Gson builds it with the implicit no-arg one, and any key
 * missing from the JSON leaves its field at the Java default: 0 for id, null for type and for the
 * apartment.
 */
public class EmptyRoomBean2 {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    /**
     * The JSON key is "attributes", which differs from the field name, so renaming the field keeps
     * the mapping but changing this annotation breaks it; a payload without the key leaves
     * getApartmentBean returning null.
     */
    @SerializedName("attributes")
    private ApartmentBean mApartmentBean;

    public ApartmentBean getApartmentBean() {
        return mApartmentBean;
    }

    public void setApartmentBean(ApartmentBean mApartmentBean) {
        this.mApartmentBean = mApartmentBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The first of three levels that extend BaseSelectedBean, so code that takes a
     * BaseSelectedBean can receive an apartment, a roomhouse or a room and read a display name
     * from each through getName2.
     */
    public static class ApartmentBean extends BaseSelectedBean{

        /**
         * No annotation here, so Gson matches this field to the JSON key "id" by its own name, and
         * renaming the field changes the key it reads.
         */
        private int id;
        @SerializedName("show_name")
        private String showName;
        @SerializedName("statistics")
        private StatisticsBean statistics;
        @SerializedName("floors")
        private List<FloorsBean> floors;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns show_name, the same value as getShowName, so the two always agree after
         * setShowName.
         */
        @Override
        public String getName2() {
            return showName;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show in this
         * bean; it is null when the payload has no "floors" key.
         */
        public List<FloorsBean> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorsBean> floors) {
            this.floors = floors;
        }

        /**
         * Eleven independent counters read straight from the "statistics" object; the class
         * computes none of them from the others, so nothing here checks that the parts add up to
         * room_count.
         */
        public static class StatisticsBean {
            @SerializedName("room_count")
            private int roomCount;
            @SerializedName("room_booking_count")
            private int roomBookingCount;
            @SerializedName("room_scheduled_count")
            private int roomScheduledCount;
            @SerializedName("room_collect_count")
            private int roomCollectCount;
            @SerializedName("room_whole_count")
            private int roomWholeCount;
            @SerializedName("room_stop_count")
            private int roomStopCount;
            @SerializedName("room_rented_count")
            private int roomRentedCount;
            @SerializedName("room_end_count")
            private int roomEndCount;
            /**
             * A 0 here cannot be told apart from an absent room_empty_count key, since both leave
             * the int at its default; the same holds for every counter in this class.
             */
            @SerializedName("room_empty_count")
            private int roomEmptyCount;
            @SerializedName("room_decorating_count")
            private int roomDecoratingCount;
            @SerializedName("room_joint_count")
            private int roomJointCount;

            public int getRoomJointCount() {
                return roomJointCount;
            }

            public void setRoomJointCount(int roomJointCount) {
                this.roomJointCount = roomJointCount;
            }

            public int getRoomDecoratingCount() {
                return roomDecoratingCount;
            }

            public void setRoomDecoratingCount(int roomDecoratingCount) {
                this.roomDecoratingCount = roomDecoratingCount;
            }

            public int getRoomEmptyCount() {
                return roomEmptyCount;
            }

            public void setRoomEmptyCount(int roomEmptyCount) {
                this.roomEmptyCount = roomEmptyCount;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public int getRoomBookingCount() {
                return roomBookingCount;
            }

            public void setRoomBookingCount(int roomBookingCount) {
                this.roomBookingCount = roomBookingCount;
            }

            public int getRoomScheduledCount() {
                return roomScheduledCount;
            }

            public void setRoomScheduledCount(int roomScheduledCount) {
                this.roomScheduledCount = roomScheduledCount;
            }

            public int getRoomCollectCount() {
                return roomCollectCount;
            }

            public void setRoomCollectCount(int roomCollectCount) {
                this.roomCollectCount = roomCollectCount;
            }

            public int getRoomWholeCount() {
                return roomWholeCount;
            }

            public void setRoomWholeCount(int roomWholeCount) {
                this.roomWholeCount = roomWholeCount;
            }

            public int getRoomStopCount() {
                return roomStopCount;
            }

            public void setRoomStopCount(int roomStopCount) {
                this.roomStopCount = roomStopCount;
            }

            public int getRoomRentedCount() {
                return roomRentedCount;
            }

            public void setRoomRentedCount(int roomRentedCount) {
                this.roomRentedCount = roomRentedCount;
            }

            public int getRoomEndCount() {
                return roomEndCount;
            }

            public void setRoomEndCount(int roomEndCount) {
                this.roomEndCount = roomEndCount;
            }
        }

        /**
         * One floor: num and name come from the payload as given, and roomhouses lists the units
         * on that floor; nothing sorts floors or roomhouses, so list order is the order the JSON
         * sent.
         */
        public static class FloorsBean {
            @SerializedName("num")
            private int num;
            @SerializedName("name")
            private String name;
            @SerializedName("roomhouses")
            private List<RoomhousesBean> roomhouses;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<RoomhousesBean> getRoomhouses() {
                return roomhouses;
            }

            public void setRoomhouses(List<RoomhousesBean> roomhouses) {
                this.roomhouses = roomhouses;
            }

            /**
             * One unit on a floor, holding its layout counts and the rooms inside it; name and id
             * carry no annotation and are matched to the keys "name" and "id" by field name.
             */
            public static class RoomhousesBean extends BaseSelectedBean{
                private String name;
                private int id;
                /**
                 * Keys at this level are snake_case (toilet_num, livingroom_num, bedroom_num),
                 * while RoomsBean reads camelCase keys for similar values, so each level must keep
                 * its own spelling for Gson to fill the field.
                 */
                @SerializedName("is_concentrated")
                private boolean isConcentrated;
                /**
                 * space is kept as the raw string the server sends and is not parsed into a number
                 * here, unlike roomArea in RoomsBean, which Gson reads as a double.
                 */
                @SerializedName("space")
                private String space;
                @SerializedName("toilet_num")
                private int toiletNum;
                @SerializedName("livingroom_num")
                private int livingroomNum;
                @SerializedName("bedroom_num")
                private int bedroomNum;
                @SerializedName("toward")
                private String toward;
                @SerializedName("rooms")
                private List<RoomsBean> rooms;

                /**
                 * Like the other two overrides, returns the plain name field, so getName2 and
                 * getName give the same value.
                 */
                @Override
                public String getName2() {
                    return name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * The getter name adds an "is" prefix to the boolean field name isConcentrated;
                 * callers use it as spelled.
                 */
                public boolean isIsConcentrated() {
                    return isConcentrated;
                }

                public void setIsConcentrated(boolean isConcentrated) {
                    this.isConcentrated = isConcentrated;
                }

                public String getSpace() {
                    return space;
                }

                public void setSpace(String space) {
                    this.space = space;
                }

                public int getToiletNum() {
                    return toiletNum;
                }

                public void setToiletNum(int toiletNum) {
                    this.toiletNum = toiletNum;
                }

                public int getLivingroomNum() {
                    return livingroomNum;
                }

                public void setLivingroomNum(int livingroomNum) {
                    this.livingroomNum = livingroomNum;
                }

                public int getBedroomNum() {
                    return bedroomNum;
                }

                public void setBedroomNum(int bedroomNum) {
                    this.bedroomNum = bedroomNum;
                }

                public String getToward() {
                    return toward;
                }

                public void setToward(String toward) {
                    this.toward = toward;
                }

                public List<RoomsBean> getRooms() {
                    return rooms;
                }

                public void setRooms(List<RoomsBean> rooms) {
                    this.rooms = rooms;
                }

                /**
                 * One room inside a roomhouse, the leaf of the tree, carrying contract and booking
                 * data plus its status dictionary; like its parents it extends BaseSelectedBean.
                 */
                public static class RoomsBean extends BaseSelectedBean{
                    /**
                     * bedRoomNum, faceToType, toiletNum and livingRoomNum read camelCase keys,
                     * unlike the snake_case keys of the other fields in this class, so each
                     * annotation must keep the exact spelling the payload uses.
                     */
                    @SerializedName("bedRoomNum")
                    private int bedRoomNum;
                    /**
                     * Held as an int rather than a boolean, so the payload must send a number
                     * here; Gson rejects a JSON true or false for an int field. can_roombooking
                     * below follows the same rule.
                     */
                    @SerializedName("can_create_contract")
                    private int canCreateContract;
                    @SerializedName("customer_name")
                    private String customerName;
                    /**
                     * id and name have no annotation and take the JSON keys "id" and "name" from
                     * the field names.
                     */
                    private int id;
                    private String name;
                    @SerializedName("faceToType")
                    private String faceToType;
                    @SerializedName("toiletNum")
                    private int toiletNum;
                    @SerializedName("show_status_dict")
                    private ShowStatusDictBean showStatusDict;

                    @SerializedName("floor_id")
                    private int floorId;
                    /**
                     * Declared as List<?>, so Gson has no element type to bind to and fills the
                     * list with its generic forms, such as maps for objects and Double for
                     * numbers; callers must inspect or cast each element.
                     */
                    @SerializedName("smart_devices")
                    private List<?> smartDevices;
                    @SerializedName("livingRoomNum")
                    private int livingRoomNum;
                    /**
                     * roomArea and fixPrice are doubles, so a JSON value like 25.5 comes through
                     * as 25.5 and an integer like 30 as 30.0.
                     */
                    @SerializedName("room_area")
                    private double roomArea;
                    @SerializedName("can_roombooking")
                    private int canRoombooking;
                    @SerializedName("fix_price")
                    private double fixPrice;
                    /**
                     * Kept apart from customer_name; each is filled from its own key and the bean
                     * never copies one into the other.
                     */
                    @SerializedName("roombooking_customer_name")
                    private String roombookingCustomerName;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    @Override
                    public String getName2() {
                        return name;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getFaceToType() {
                        return faceToType;
                    }

                    public void setFaceToType(String faceToType) {
                        this.faceToType = faceToType;
                    }

                    public int getToiletNum() {
                        return toiletNum;
                    }

                    public void setToiletNum(int toiletNum) {
                        this.toiletNum = toiletNum;
                    }

                    public int getCanCreateContract() {
                        return canCreateContract;
                    }

                    public void setCanCreateContract(int canCreateContract) {
                        this.canCreateContract = canCreateContract;
                    }

                    public String getRoombookingCustomerName() {
                        return roombookingCustomerName;
                    }

                    public void setRoombookingCustomerName(String roombookingCustomerName) {
                        this.roombookingCustomerName = roombookingCustomerName;
                    }

                    public ShowStatusDictBean getShowStatusDict() {
                        return showStatusDict;
                    }

                    public void setShowStatusDict(ShowStatusDictBean showStatusDict) {
                        this.showStatusDict = showStatusDict;
                    }

                    public int getFloorId() {
                        return floorId;
                    }

                    public void setFloorId(int floorId) {
                        this.floorId = floorId;
                    }

                    public int getLivingRoomNum() {
                        return livingRoomNum;
                    }

                    public void setLivingRoomNum(int livingRoomNum) {
                        this.livingRoomNum = livingRoomNum;
                    }

                    public double getRoomArea() {
                        return roomArea;
                    }

                    public void setRoomArea(double roomArea) {
                        this.roomArea = roomArea;
                    }

                    public int getCanRoombooking() {
                        return canRoombooking;
                    }

                    public void setCanRoombooking(int canRoombooking) {
                        this.canRoombooking = canRoombooking;
                    }

                    public double getFixPrice() {
                        return fixPrice;
                    }

                    public void setFixPrice(double fixPrice) {
                        this.fixPrice = fixPrice;
                    }

                    public String getCustomerName() {
                        return customerName;
                    }

                    public void setCustomerName(String customerName) {
                        this.customerName = customerName;
                    }

                    public int getBedRoomNum() {
                        return bedRoomNum;
                    }

                    public void setBedRoomNum(int bedRoomNum) {
                        this.bedRoomNum = bedRoomNum;
                    }

                    public List<?> getSmartDevices() {
                        return smartDevices;
                    }

                    public void setSmartDevices(List<?> smartDevices) {
                        this.smartDevices = smartDevices;
                    }

                    /**
                     * Status block of a room: two ids, a numeric show_status and three text fields
                     * content1 to content3, all stored as sent; nothing here maps show_status to a
                     * label or joins the three texts.
                     */
                    public static class ShowStatusDictBean {
                        @SerializedName("rc_id")
                        private int rcId;
                        @SerializedName("ro_id")
                        private int roId;
                        @SerializedName("show_status")
                        private int showStatus;
                        @SerializedName("content1")
                        private String content1;
                        @SerializedName("content2")
                        private String content2;
                        @SerializedName("content3")
                        private String content3;

                        public String getContent3() {
                            return content3;
                        }

                        public void setContent3(String content3) {
                            this.content3 = content3;
                        }

                        public int getRcId() {
                            return rcId;
                        }

                        public void setRcId(int rcId) {
                            this.rcId = rcId;
                        }

                        public int getShowStatus() {
                            return showStatus;
                        }

                        public void setShowStatus(int showStatus) {
                            this.showStatus = showStatus;
                        }

                        public String getContent1() {
                            return content1;
                        }

                        public void setContent1(String content1) {
                            this.content1 = content1;
                        }

                        public int getRoId() {
                            return roId;
                        }

                        public void setRoId(int roId) {
                            this.roId = roId;
                        }

                        public String getContent2() {
                            return content2;
                        }

                        public void setContent2(String content2) {
                            this.content2 = content2;
                        }
                    }
                }
            }
        }
    }
}
