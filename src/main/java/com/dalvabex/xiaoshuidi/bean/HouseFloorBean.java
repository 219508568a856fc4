/*
 * Models one floor as a tree: the floor holds num, id and name plus a list of RoomhousesBean. Each
 * RoomhousesBean holds a list of RoomsBean, and each RoomsBean points to a ShowStatusDictBean and
 * a list of Device entries. Data enters this tree only through the setters; no class fills, sorts
 * or checks its children, and every List field stays null until set. Device is the only type with
 * behaviour. It maps its type string and status to view ids and drawable ids from the app's R
 * class, and defines equality from its three fields so devices can be compared or kept in
 * hash-based collections.
 */
package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.R;

import java.util.List;

public class HouseFloorBean {


    /**
     * num : 1
     * id : 47841
     * name : "3单元"
     * roomhouses : [{"id":47846,"name":"3单元201室","space":100.0,"bedroom_num":2,"livingroom_num":2,"toilet_num":1,
     * "toward":"南","rooms":[{"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":1,"customer_name":"","id":48864,
     * "fix_price":950,"faceToType":"南","room_area":5,"show_status_dict":{"rc_id":48864,"content2":"","content3":"",
     * "show_status":1,"ro_id":null,"content1":"入住 9천"},"name":"S05"},{"bedRoomNum":1,"can_roombooking":0,
     * "livingRoomNum":1,"customer_name":"","id":48863,"fix_price":1200,"faceToType":"南","room_area":7.94,
     * "show_status_dict":{"rc_id":48863,"content2":"","content3":"","show_status":1,"ro_id":null,
     * "content1":"入住 1만1천"},"name":"S04"},{"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":0,"customer_name":"",
     * "id":48862,"fix_price":1200,"faceToType":"南","room_area":13.34,"show_status_dict":{"rc_id":48862,
     * "content2":"","content3":"","show_status":1,"ro_id":null,"content1":"入住 1만1천"},"name":"S03"},
     * {"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":0,"customer_name":"","id":48861,"fix_price":1200,
     * "faceToType":"南","room_area":13.44,"show_status_dict":{"rc_id":48861,"content2":"","content3":"",
     * "show_status":1,"ro_id":null,"content1":"入住 1만 1천"},"name":"S02"},{"bedRoomNum":1,"can_roombooking":0,
     * "livingRoomNum":0,"customer_name":"","id":48860,"fix_price":1200,"faceToType":"南","room_area":13.34,
     * "show_status_dict":{"rc_id":48860,"content2":"","content3":"","show_status":1,"ro_id":null,
     * "content1":"入住 1만1천"},"name":"S01"}]}]
     */

    private int num;
    /**
     * num is stored as given and is not derived from the size of roomhouses.
     */
    private int id;
    private String name;
    /**
     * Null until setRoomhouses is called. The getter returns the same list object the setter
     * stored, so changes made through it are seen by every holder.
     */
    private List<RoomhousesBean> roomhouses;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
     * One unit on the floor with its size, layout counts and rooms; space is a double, so an area
     * such as 100.0 keeps its decimals.
     */
    public static class RoomhousesBean {
        /**
         * id : 47846
         * name : 3单元201室
         * space : 100.0
         * bedroom_num : 2
         * livingroom_num : 2
         * toilet_num : 1
         * toward : 南
         * rooms : [{"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":1,"customer_name":"","id":48864,
         * "fix_price":950,"faceToType":"南","room_area":5,"show_status_dict":{"rc_id":48864,"content2":"",
         * "content3":"","show_status":1,"ro_id":null,"content1":"入住 9천"},"name":"S05"},
         * {"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":1,"customer_name":"","id":48863,"fix_price":1200,
         * "faceToType":"南","room_area":7.94,"show_status_dict":{"rc_id":48863,"content2":"","content3":"",
         * "show_status":1,"ro_id":null,"content1":"입주 1만1천"},"name":"S04"},{"bedRoomNum":1,"can_roombooking":0,
         * "livingRoomNum":0,"customer_name":"","id":48862,"fix_price":1200,"faceToType":"南","room_area":13.34,
         * "show_status_dict":{"rc_id":48862,"content2":"","content3":"","show_status":1,"ro_id":null,
         * "content1":"입주 1만1천"},"name":"S03"},{"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":0,
         * "customer_name":"","id":48861,"fix_price":1200,"faceToType":"南","room_area":13.44,
         * "show_status_dict":{"rc_id":48861,"content2":"","content3":"","show_status":1,"ro_id":null,
         * "content1":"입주 1만 1천"},"name":"S02"},{"bedRoomNum":1,"can_roombooking":0,"livingRoomNum":0,
         * "customer_name":"","id":48860,"fix_price":1200,"faceToType":"南","room_area":13.34,
         * "show_status_dict":{"rc_id":48860,"content2":"","content3":"","show_status":1,"ro_id":null,
         * "content1":"입주 1만1천"},"name":"S01"}]
         */

        private int id;
        private String name;
        private double space;
        /**
         * bedroom_num, livingroom_num and toilet_num describe the unit. They are kept apart from
         * the per-room bedRoomNum, livingRoomNum and toiletNum in RoomsBean, and nothing sums the
         * rooms' values into them.
         */
        private int bedroom_num;
        private int livingroom_num;
        private int toilet_num;
        private String toward;
        /**
         * Null until set; each entry is a RoomsBean belonging to this unit.
         */
        private List<RoomsBean> rooms;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSpace() {
            return space;
        }

        public void setSpace(double space) {
            this.space = space;
        }

        public int getBedroom_num() {
            return bedroom_num;
        }

        public void setBedroom_num(int bedroom_num) {
            this.bedroom_num = bedroom_num;
        }

        public int getLivingroom_num() {
            return livingroom_num;
        }

        public void setLivingroom_num(int livingroom_num) {
            this.livingroom_num = livingroom_num;
        }

        public int getToilet_num() {
            return toilet_num;
        }

        public void setToilet_num(int toilet_num) {
            this.toilet_num = toilet_num;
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
         * One room with price, area, orientation, booking flag, occupant names, display status and
         * devices. Numeric fields read 0 or 0.0 and references null until set.
         */
        public static class RoomsBean {
            /**
             * bedRoomNum : 1
             * can_roombooking : 0
             * livingRoomNum : 1
             * customer_name :
             * id : 48864
             * fix_price : 950.0
             * faceToType : 南
             * room_area : 5.0
             * show_status_dict : {"rc_id":48864,"content2":"","content3":"","show_status":1,"ro_id":null,
             * "content1":"入住 9천"}
             * name : S05
             */

            private int bedRoomNum;
            /**
             * Stored as an int flag rather than a boolean, so compare it with a number, such as
             * the sample's 0.
             */
            private int can_roombooking;
            private int livingRoomNum;
            /**
             * customer_name and roombooking_customer_name are separate Strings. The sample shows
             * customer_name as an empty string rather than null, so handle both cases.
             */
            private String customer_name;
            private int id;
            /**
             * fix_price and room_area are doubles, so a value such as 7.94 keeps its fraction and
             * a whole sample value such as 950 comes back as 950.0.
             */
            private double fix_price;
            private String faceToType;
            private double room_area;
            private ShowStatusDictBean show_status_dict;
            private String name;
            private String roombooking_customer_name;
            /**
             * List of Device entries whose type and status feed Device.getid and Device.getIcon;
             * null until setSmart_devices is called.
             */
            private List<Device> smart_devices;
            private int toiletNum;

            public String getRoombooking_customer_name() {
                return roombooking_customer_name;
            }

            public void setRoombooking_customer_name(String roombooking_customer_name) {
                this.roombooking_customer_name = roombooking_customer_name;
            }

            public String getFaceToType() {
                return faceToType;
            }

            public void setFaceToType(String faceToType) {
                this.faceToType = faceToType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public int getBedRoomNum() {
                return bedRoomNum;
            }

            public void setBedRoomNum(int bedRoomNum) {
                this.bedRoomNum = bedRoomNum;
            }

            public double getRoom_area() {
                return room_area;
            }

            public void setRoom_area(double room_area) {
                this.room_area = room_area;
            }

            public ShowStatusDictBean getShow_status_dict() {
                return show_status_dict;
            }

            public void setShow_status_dict(ShowStatusDictBean show_status_dict) {
                this.show_status_dict = show_status_dict;
            }

            public int getCan_roombooking() {
                return can_roombooking;
            }

            public void setCan_roombooking(int can_roombooking) {
                this.can_roombooking = can_roombooking;
            }

            public int getToiletNum() {
                return toiletNum;
            }

            public void setToiletNum(int toiletNum) {
                this.toiletNum = toiletNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLivingRoomNum() {
                return livingRoomNum;
            }

            public void setLivingRoomNum(int livingRoomNum) {
                this.livingRoomNum = livingRoomNum;
            }

            public double getFix_price() {
                return fix_price;
            }

            public void setFix_price(double fix_price) {
                this.fix_price = fix_price;
            }

            public List<Device> getSmart_devices() {
                return smart_devices;
            }

            public void setSmart_devices(List<Device> smart_devices) {
                this.smart_devices = smart_devices;
            }



            /**
             * Display text and status for a room. The three content strings and show_status are
             * stored as given, and no method here combines them into one label.
             */
            public static class ShowStatusDictBean {
                /**
                 * rc_id : 48864
                 * content2 :
                 * content3 :
                 * show_status : 1
                 * ro_id : null
                 * content1 : 입주 9천
                 */

                private int rc_id;
                private String content2;
                private String content3;
                private int show_status;
                /**
                 * Typed as Object, so it can hold null, as in the sample, or a value of any type;
                 * check or cast what getRo_id returns before using it.
                 */
                private Object ro_id;
                private String content1;

                public String getContent3() {
                    return content3;
                }

                public void setContent3(String content3) {
                    this.content3 = content3;
                }

                public int getRc_id() {
                    return rc_id;
                }

                public void setRc_id(int rc_id) {
                    this.rc_id = rc_id;
                }

                public int getShow_status() {
                    return show_status;
                }

                public void setShow_status(int show_status) {
                    this.show_status = show_status;
                }

                public String getContent1() {
                    return content1;
                }

                public void setContent1(String content1) {
                    this.content1 = content1;
                }

                public Object getRo_id() {
                    return ro_id;
                }

                public void setRo_id(Object ro_id) {
                    this.ro_id = ro_id;
                }

                public String getContent2() {
                    return content2;
                }

                public void setContent2(String content2) {
                    this.content2 = content2;
                }
            }

            /**
             * One smart device with public fields; the methods below turn its type and status into
             * resource ids.
             */
            public static class Device {

                /**
                 * type : smart_lock
                 * status : 0
                 * name : 智能门锁
                 */

                public String type;
                /**
                 * Drives the icon choice: 0 picks the offline drawable and any other value picks
                 * the online one.
                 */
                public int status;
                public String name;

                /**
                 * Maps type to one of four view ids in R.id. Any other type, including null, falls
                 * through to -1, which the caller must treat as no matching view.
                 */
                public int getid() {
                    // String.valueOf turns a null type into the text "null", which matches no
                    // case. A missing type therefore yields -1 instead of the NullPointerException
                    // thrown when switching on a null String.
                    switch (String.valueOf(type)) {
                        case "smart_power":
                            return R.id.img2;
                        case "smart_lock":
                            return R.id.img1;
                        case "smart_cold_water":
                            return R.id.img3;

                        case "smart_hot_water":
                            return R.id.img5;
                    }
                    return -1;
                }

                /**
                 * Picks a drawable from both fields. For example, type "smart_lock" returns
                 * R.drawable.icon_msoff with status 0 and R.drawable.icon_mson with status 2.
                 */
                public int getIcon() {

                    switch (String.valueOf(type)) {
                        case "smart_power":
                            return status == 0 ? R.drawable.icon_dboff : R.drawable.icon_dbonline;
                        case "smart_lock":

                            return status == 0 ? R.drawable.icon_msoff : R.drawable.icon_mson;


                        case "smart_cold_water":
                            return status == 0 ? R.drawable.icon_sboff : R.drawable.icon_sbonline;


                        case "smart_hot_water":
                            return status == 0 ? R.drawable.icon_sbhotoff : R.drawable.icon_sbhoton;
                    }
                    // Reached for an unknown or null type; check for -1 before using the result as
                    // a drawable id.
                    return -1;
                }

                /**
                 * Two devices are equal when status, type and name all match. A null type or name
                 * equals only another null, so no field comparison can throw.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj instanceof Device) {
                        Device other = (Device) obj;
                        // status is the cheapest check and comes first, so devices that differ
                        // there return false before any String comparison.
                        return status == other.status
                                && (type != null ? type.equals(other.type) : other.type == null)
                                && (name != null ? name.equals(other.name) : other.name == null);
                    }

                    return false;
                }

                /**
                 * Built from the same three fields as equals, so equal devices always hash alike,
                 * and a null field adds 0. For example, status 1 with null type and name gives 31
                 * * (31 * 1 + 0) + 0 = 961.
                 */
                @Override
                public int hashCode() {
                    int result = status;
                    result = 31 * result + (type != null ? type.hashCode() : 0);
                    result = 31 * result + (name != null ? name.hashCode() : 0);
                    return result;
                }
            }
        }
    }
}
