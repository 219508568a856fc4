/*
 * Holds a previewed list of bill orders. The outer object carries only that list, and each element
 * keeps one order's amounts, date text and cycle text as plain fields behind getters and setters.
 * Nothing is computed here: whatever fills the object sets every value, and readers get the values
 * back unchanged.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class PreviewContractBillBean {
    /**
     * Stays null until setOrders is called, since nothing creates an empty list, so check for null
     * before iterating.
     */
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getOrders.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Unset double fields read as 0.0 and the id reads as 0, so an order that lacks a value cannot
     * be told apart from one whose value is zero.
     */
    public static class OrdersBean {

        /**
         * Amounts are doubles, so adding them can leave binary rounding error (0.1 + 0.2 gives
         * 0.30000000000000004); round before showing or comparing totals.
         */
        private double rent_amount;
        private double rentfree_amount;
        private double fees_amount;
        private double deposit_amount;
        private int id;
        private double rent_utilities;
        private double discount_amount;
        /**
         * Kept as raw text, with no date parsing here.
         */
        private String ought_pay_time;
        private double raw_amount;
        private String order_cycle;

        public String getOrder_cycle()
        {
            return order_cycle;
        }

        public void setOrder_cycle(String order_cycle)
        {
            this.order_cycle = order_cycle;
        }

        public double getFees_amount()
        {
            return fees_amount;
        }

        public void setFees_amount(double fees_amount)
        {
            this.fees_amount = fees_amount;
        }

        public double getRent_amount() {
            return rent_amount;
        }

        public void setRent_amount(double rent_amount) {
            this.rent_amount = rent_amount;
        }

        public double getRaw_amount() {
            return raw_amount;
        }

        public void setRaw_amount(double raw_amount) {
            this.raw_amount = raw_amount;
        }

        public String getOught_pay_time() {
            return ought_pay_time;
        }

        public void setOught_pay_time(String ought_pay_time) {
            this.ought_pay_time = ought_pay_time;
        }

        public double getRentfree_amount() {
            return rentfree_amount;
        }

        public void setRentfree_amount(double rentfree_amount) {
            this.rentfree_amount = rentfree_amount;
        }

        public double getDeposit_amount() {
            return deposit_amount;
        }

        public void setDeposit_amount(double deposit_amount) {
            this.deposit_amount = deposit_amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getRent_utilities() {
            return rent_utilities;
        }

        public void setRent_utilities(double rent_utilities) {
            this.rent_utilities = rent_utilities;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }
    }
}
