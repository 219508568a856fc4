/*
 * Carries power usage data as three lists. Two of them hold chart points (ammeter id, amount,
 * date) under the keys chartUsingDetais and chartUsingDetails, and the third holds fuller usage
 * rows. The class only stores and returns the list references it is given and computes nothing.
 * The two chart lists are independent fields, so data set under one name is not visible through
 * the other.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

public class PowerChartDetails {

    /**
     * chartUsingDetais : [{"ammeterId":84064,"subPower":0,"date":"2017-01-18 17:46:53"},{"ammeterId":84064,"subPower":50,"date":"2017-01-19 19:46:30"},{"ammeterId":84064,"subPower":100,"date":"2017-01-20 19:46:30"},{"ammeterId":84064,"subPower":100,"date":"2017-01-16 17:46:53"},{"ammeterId":84064,"subPower":100,"date":"2017-01-17 17:46:53"}]
     * usingDetails : [{"ammeterId":84064,"subPower":50,"lastPower":50,"sharePower":0,"initPower":0,"date":"2017-01-19 19:46:30"},{"ammeterId":84064,"subPower":50,"lastPower":100,"sharePower":0,"initPower":50,"date":"2017-01-20 19:46:30"},{"ammeterId":84064,"subPower":0,"lastPower":0,"sharePower":0,"initPower":0,"date":"2017-01-18 17:46:53"},{"ammeterId":84064,"subPower":100,"lastPower":100,"sharePower":0,"initPower":0,"date":"2017-01-17 17:46:53"},{"ammeterId":84064,"subPower":100,"lastPower":100,"sharePower":0,"initPower":0,"date":"2017-01-16 17:46:53"}]
     * chartUsingDetails : [{"ammeterId":85545,"subPower":0.21,"date":"2017-08-09 00:00:00"}]
     */

    private List<ChartUsingDetailsBean> chartUsingDetais;
    /**
     * Null until set; each row carries its own ammeter id and date string.
     */
    private List<UsingDetailsBean> usingDetails;
    /**
     * The sample shows data for ammeter 85545 under this key and data for ammeter 84064 under
     * chartUsingDetais.
     */
    private List<ChartUsingDetailsBean> chartUsingDetails;

    public List<ChartUsingDetailsBean> getChartUsingDetais() {
        return chartUsingDetais;
    }

    public void setChartUsingDetais(List<ChartUsingDetailsBean> chartUsingDetais) {
        this.chartUsingDetais = chartUsingDetais;
    }

    public List<UsingDetailsBean> getUsingDetails() {
        return usingDetails;
    }

    public void setUsingDetails(List<UsingDetailsBean> usingDetails) {
        this.usingDetails = usingDetails;
    }

    public List<ChartUsingDetailsBean> getChartUsingDetails() {
        return chartUsingDetails;
    }

    public void setChartUsingDetails(List<ChartUsingDetailsBean> chartUsingDetails) {
        this.chartUsingDetails = chartUsingDetails;
    }

    /**
     * One chart point: an ammeter id, a usage amount and a date kept as text.
     */
    public static class ChartUsingDetailsBean {
        /**
         * ammeterId : 84064
         * subPower : 0.0
         * date : 2017-01-18 17:46:53
         */

        private int ammeterId;
        /**
         * A double, so fractional readings such as the sample's 0.21 fit.
         */
        private double subPower;
        /**
         * Stored as text in yyyy-MM-dd HH:mm:ss form in the samples. Nothing here parses or sorts
         * it, and the sample lists are not in date order.
         */
        private String date;

        public int getAmmeterId() {
            return ammeterId;
        }

        public void setAmmeterId(int ammeterId) {
            this.ammeterId = ammeterId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getSubPower() {
            return subPower;
        }

        public void setSubPower(double subPower) {
            this.subPower = subPower;
        }
    }

    /**
     * One usage row with starting, ending, shared and used readings plus money. In the sample, the
     * row with initPower 50 and lastPower 100 has subPower 50, but the class computes no such
     * difference and keeps whatever values are set.
     */
    public static class UsingDetailsBean {
        /**
         * ammeterId : 84064
         * subPower : 0.0
         * lastPower : 50.0
         * sharePower : 0
         * initPower : 0.0
         * date : 2017-01-18 17:46:53
         */

        private int ammeterId;
        private double subPower;
        private double lastPower;
        private double sharePower;
        private double initPower;
        private String date;
        /**
         * Absent from the sample; a new instance holds 0.0 until set.
         */
        private double money;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getAmmeterId() {
            return ammeterId;
        }

        public void setAmmeterId(int ammeterId) {
            this.ammeterId = ammeterId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getInitPower() {
            return initPower;
        }

        public void setInitPower(double initPower) {
            this.initPower = initPower;
        }

        public double getLastPower() {
            return lastPower;
        }

        public void setLastPower(double lastPower) {
            this.lastPower = lastPower;
        }

        public double getSharePower() {
            return sharePower;
        }

        /**
         * Takes an int that widens into the double field, so 3 is stored as 3.0. A fractional
         * share cannot be set through this method, although getSharePower returns a double.
         */
        public void setSharePower(int sharePower) {
            this.sharePower = sharePower;
        }

        public double getSubPower() {
            return subPower;
        }

        public void setSubPower(double subPower) {
            this.subPower = subPower;
        }
    }
}
