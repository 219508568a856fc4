/*
 * Holds a room's past bookings under history, one HistoryBean per booking.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * The reservation history of a room.
 */
public class RoomReservationRecordBean {

    /**
     * No constructor or setter fills this, so getHistory() may return null; callers should check
     * before iterating.
     */
    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    /**
     * A past reservation: who booked (person, phone, company) and when.
     */
    public static class HistoryBean {
        private int id;
        private String customer_name;
        private String customer_phone;
        private String company_name;
        private String booking_time;

        /**
         * An unset id reads 0.
         */
        public int getId() {
            return id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getBooking_time() {
            return booking_time;
        }
    }
}
