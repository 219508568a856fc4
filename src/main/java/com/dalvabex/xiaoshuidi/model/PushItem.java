/*
 * Represents one push message: an int tag and pattern, a time string, a url, an id, and two nested
 * blocks of counts for today and tomorrow. Both nested blocks store every count as a String, such
 * as "0" or "2", so callers must parse them before doing arithmetic. The toString methods nest, so
 * printing a PushItem also prints both blocks, or null for an unset one.
 */
package com.dalvabex.xiaoshuidi.model;

public class PushItem {

    /**
     * tag : 3
     * push_message_time : 2017-11-27 16:28:10
     * message_url : ""
     * message_id : 10153
     * pattern : 3
     * today : {"roomcontract":"0","housecontract":"0","roomrentorder":"0","houserentorder":"1","hall":"0","today_message_time":"2017-11-27 16:28:10"}
     * tomorrow : {"roomrentorder":"0","housecontract":"0","houserentorder":"0","hall":"2","roomcontract":"0","tomorrow_message_time":"2017-11-27 16:28:10"}
     *
     * {"tag":3,"push_message_time":"2017-11-27 16:28:10","message_url":"","message_id":"10153","pattern":3,"today":{"roomcontract":"0","housecontract":"0","roomrentorder":"0","houserentorder":"1","hall":"0","today_message_time":"2017-11-27 16:28:10"},"tomorrow":{"roomrentorder":"0","housecontract":"0","houserentorder":"0","hall":"2","roomcontract":"0","tomorrow_message_time":"2017-11-27 16:28:10"}}
     */

    private int tag;
    /**
     * Kept as text in the same form as the samples; nothing here parses it.
     */
    private String push_message_time;
    /**
     * The sample shows an empty string here, so an empty url is a possible value alongside null.
     */
    private String message_url;
    /**
     * Held as a String, and the sample JSON quotes it as text, so a caller needing a number must
     * convert it.
     */
    private String message_id;
    private int pattern;
    /**
     * Null until set; toString then prints today=null rather than throwing.
     */
    private TodayBean today;
    private TomorrowBean tomorrow;

    /**
     * String concatenation calls the nested beans' toString, and a null bean becomes the text
     * null.
     */
    @Override
    public String toString() {
        return "PushItem{" +
                "tag=" + tag +
                ", push_message_time='" + push_message_time + '\'' +
                ", message_url='" + message_url + '\'' +
                ", message_id='" + message_id + '\'' +
                ", pattern=" + pattern +
                ", today=" + today +
                ", tomorrow=" + tomorrow +
                '}';
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public String getMessage_url() {
        return message_url;
    }

    public void setMessage_url(String message_url) {
        this.message_url = message_url;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The accessor pair spells Message with a capital M, unlike the field name, so callers must
     * use getPush_Message_time and setPush_Message_time exactly.
     */
    public String getPush_Message_time() {
        return push_message_time;
    }

    public void setPush_Message_time(String push_message_time) {
        this.push_message_time = push_message_time;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public TomorrowBean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(TomorrowBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * Today's counts by category, each held as a String. Integer.parseInt throws on a null or
     * non-numeric value, so callers should check before converting.
     */
    public static class TodayBean {
        /**
         * roomcontract : 0
         * housecontract : 0
         * roomrentorder : 0
         * houserentorder : 1
         * hall : 0
         * today_message_time : 2017-11-27 16:28:10
         */

        private String roomcontract;
        private String housecontract;
        private String roomrentorder;
        private String houserentorder;
        private String hall;
        /**
         * Present only in the today block; its counterpart in the tomorrow block is named
         * tomorrow_message_time.
         */
        private String today_message_time;

        /**
         * Prints the five counts in declaration order, then the timestamp.
         */
        @Override
        public String toString() {
            return "TodayBean{" +
                    "roomcontract='" + roomcontract + '\'' +
                    ", housecontract='" + housecontract + '\'' +
                    ", roomrentorder='" + roomrentorder + '\'' +
                    ", houserentorder='" + houserentorder + '\'' +
                    ", hall='" + hall + '\'' +
                    ", today_message_time='" + today_message_time + '\'' +
                    '}';
        }

        public String getToday_message_time() {
            return today_message_time;
        }

        public void setToday_message_time(String today_message_time) {
            this.today_message_time = today_message_time;
        }

        public String getRoomcontract() {
            return roomcontract;
        }

        public void setRoomcontract(String roomcontract) {
            this.roomcontract = roomcontract;
        }

        public String getHousecontract() {
            return housecontract;
        }

        public void setHousecontract(String housecontract) {
            this.housecontract = housecontract;
        }

        public String getRoomrentorder() {
            return roomrentorder;
        }

        public void setRoomrentorder(String roomrentorder) {
            this.roomrentorder = roomrentorder;
        }

        public String getHouserentorder() {
            return houserentorder;
        }

        public void setHouserentorder(String houserentorder) {
            this.houserentorder = houserentorder;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }
    }

    /**
     * Has the same five count keys as TodayBean plus tomorrow_message_time, but it is a separate
     * class with no shared supertype, so code handling both needs one path for each.
     */
    public static class TomorrowBean {
        /**
         * roomrentorder : 0
         * housecontract : 0
         * houserentorder : 0
         * hall : 2
         * roomcontract : 0
         * tomorrow_message_time : 2017-11-27 16:28:10
         */

        private String roomrentorder;
        private String housecontract;
        private String houserentorder;
        private String hall;
        private String roomcontract;
        private String tomorrow_message_time;

        /**
         * Prints roomcontract first although roomrentorder is declared first, which matches
         * TodayBean's output order.
         */
        @Override
        public String toString() {
            return "TomorrowBean{" +
                    "roomcontract='" + roomcontract + '\'' +
                    ", housecontract='" + housecontract + '\'' +
                    ", roomrentorder='" + roomrentorder + '\'' +
                    ", houserentorder='" + houserentorder + '\'' +
                    ", hall='" + hall + '\'' +
                    ", tomorrow_message_time='" + tomorrow_message_time + '\'' +
                    '}';
        }

        public String getTomorrow_message_time() {
            return tomorrow_message_time;
        }

        /**
         * Only this block carries a tomorrow timestamp; the today block keeps its own separate
         * time field.
         */
        public void setTomorrow_message_time(String tomorrow_message_time) {
            this.tomorrow_message_time = tomorrow_message_time;
        }

        public String getRoomcontract() {
            return roomcontract;
        }

        public void setRoomcontract(String roomcontract) {
            this.roomcontract = roomcontract;
        }

        public String getHousecontract() {
            return housecontract;
        }

        public void setHousecontract(String housecontract) {
            this.housecontract = housecontract;
        }

        public String getRoomrentorder() {
            return roomrentorder;
        }

        public void setRoomrentorder(String roomrentorder) {
            this.roomrentorder = roomrentorder;
        }

        public String getHouserentorder() {
            return houserentorder;
        }

        public void setHouserentorder(String houserentorder) {
            this.houserentorder = houserentorder;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }
    }
}
