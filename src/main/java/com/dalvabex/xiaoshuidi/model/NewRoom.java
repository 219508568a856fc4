/*
 * Models one room: layout counts, area, price, booking names, an optional booking status block and
 * a list of smart devices. Device turns its type string into a view id, and uses its status to
 * pick an on or off icon, returning -1 for any type it does not know. ShowStatusDict holds three
 * lines of status text that its toString joins for display. Both nested types decide equality by
 * comparing hashCode values rather than comparing field by field.
 */
package com.dalvabex.xiaoshuidi.model;

import com.dalvabex.xiaoshuidi.R;

import java.util.List;

public class NewRoom{             // 房间
    /**
     * can_roombooking : 0
     * fix_price : 0
     * room_area : 44
     * group : 1
     * faceToType : 东
     * bedRoomNum : 3
     * toiletNum : 2
     * livingRoomNum : 1
     * name : 房间一
     * id : 364675
     * floor_id : 179987
     * show_status_dict : {"rc_id":254462,"show_status":5,"ro_id":0,"content1":"您从2017-07-15至2017-12-31日这段时间预定了资格金","content2":"您从2017-07-15至2017-12-31日这段时间收取了资格金","content3":"您已退还资格金1000.00元，退款审核中"}
     */


    private String customer_name;
    private int can_roombooking;
    /**
     * A boxed Double, so it stays null when unset; unboxing it into a double then throws
     * NullPointerException.
     */
    private Double fix_price;
    /**
     * The area is kept as text, like the sample's 44, so numeric use needs parsing first.
     */
    private String room_area;
    private String faceToType;
    private int bedRoomNum;
    private int toiletNum;
    private int livingRoomNum;
    private String name;
    private int id;
    private int floor_id;
    private String roombooking_customer_name;//预定
    private ShowStatusDict show_status_dict;// 被预定显示信息

    /**
     * Stays null until set, so callers iterating it should check for null first.
     */
    private List<Device> smart_devices;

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

    public int getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    /**
     * getid and getIcon read the public fields directly: type selects the device kind and status
     * chooses the icon state.
     */
    public static class Device{
        /**
         * type : smart_power
         * name : 公牛智能插座
         */
        public  String type;
        public String name;
        public int status;

        /**
         * String.valueOf turns a null type into the text "null", so the switch never receives null
         * (switching on a null String would throw) and falls through to -1. For example, type
         * smart_hot_water yields R.id.img5, and smart_door yields -1.
         */
        public int getid() {
            switch (String.valueOf(type)){
                case "smart_lock": return R.id.img1;
                case "smart_power":return  R.id.img2;
                case "smart_cold_water": return  R.id.img3;
                case "smart_hot_water": return  R.id.img5;
            }
            return -1;
        }
        /**
         * Only status 0 selects the off icon; any other value, including a negative one, selects
         * the on icon. For example, smart_power with status 2 gives icon_dbonline, and an
         * unrecognised type gives -1 whatever its status.
         */
        public int getIcon(){

          switch (String.valueOf(type)){
              case "smart_lock":  return status==0?R.drawable.icon_msoff:R.drawable.icon_mson;
              case "smart_power": return status==0?R.drawable.icon_dboff:R.drawable.icon_dbonline;
              case "smart_cold_water":return status==0?R.drawable.icon_sboff:R.drawable.icon_sbonline;
              case "smart_hot_water":return status==0?R.drawable.icon_sbhotoff:R.drawable.icon_sbhoton;
          }
            return -1;
        }

        /**
         * Two devices count as equal whenever their hashCode values match, so equality follows
         * status, type and name.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Device)) return false;

            Device device = (Device) o;

            if (hashCode()!= device.hashCode()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = status;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }

    public List<Device> getSmart_devices() {
        return smart_devices;
    }

    public void setSmart_devices(List<Device> smart_devices) {
        this.smart_devices = smart_devices;
    }


    /**
     * Has no setters, so its values are changed by writing the public fields.
     */
    public static class ShowStatusDict {
        /**
         * rc_id : 254462
         * show_status : 5
         * ro_id : 0
         * content1 : 您从2017-07-15至2017-12-31日这段时间预定了资格金
         * content2 : 您从2017-07-15至2017-12-31日这段时间收取了资格金
         * content3 : 您已退还资格金1000.00元，退款审核中
         */

        public int rc_id;
        public int show_status;
        public int ro_id;
        public String content1;
        public String content2;
        public String content3;

        public String getContent3() {
            return content3;
        }

        public int getRc_id() {
            return rc_id;
        }

        public int getShow_status() {
            return show_status;
        }

        public String getContent1() {
            return content1;
        }

        public int getRo_id() {
            return ro_id;
        }

        public String getContent2() {
            return content2;
        }

        @Override
        public String toString() {
            StringBuilder builder=new StringBuilder().append(content1);
            builder.append("\n").append(content2).append("\n").append(content3);
            return builder.toString();
        }

        /**
         * Equal when hashCode matches, and hashCode combines all six fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowStatusDict)) return false;

            ShowStatusDict that = (ShowStatusDict) o;

            if (hashCode() != that.hashCode()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = content3 != null ? content3.hashCode() : 0;
            result = 31 * result + rc_id;
            result = 31 * result + show_status;
            result = 31 * result + (content1 != null ? content1.hashCode() : 0);
            result = 31 * result + ro_id;
            result = 31 * result + (content2 != null ? content2.hashCode() : 0);
            return result;
        }
    }

    public ShowStatusDict getShow_status_dict() {
        return show_status_dict;
    }

    public void setShow_status_dict(ShowStatusDict show_status_dict) {
        this.show_status_dict = show_status_dict;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getCan_roombooking() {
        return can_roombooking;
    }

    public void setCan_roombooking(int can_roombooking) {
        this.can_roombooking = can_roombooking;
    }

    public Double getFix_price() {
        return fix_price;
    }

    public void setFix_price(Double fix_price) {
        this.fix_price = fix_price;
    }

    public String getRoom_area() {
        return room_area;
    }

    public void setRoom_area(String room_area) {
        this.room_area = room_area;
    }

    public int getBedRoomNum() {
        return bedRoomNum;
    }

    public void setBedRoomNum(int bedRoomNum) {
        this.bedRoomNum = bedRoomNum;
    }



    public int getLivingRoomNum() {
        return livingRoomNum;
    }

    public void setLivingRoomNum(int livingRoomNum) {
        this.livingRoomNum = livingRoomNum;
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

    public int getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }


}
