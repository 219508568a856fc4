/*
 * Models a home-page summary reply as an outer envelope holding code, data, msg and traceId.
 * Nested static types group the counters for assets, rooms and income, and repair orders. The
 * envelope declares data as a String, and nothing in this file converts between that text and the
 * nested objects, which are created and filled on their own. Every accessor only reads or writes
 * its own field; nothing here sums, checks or derives a value.
 */
package com.dalvabex.xiaoshuidi.bean;

/**
 * All four envelope fields are reference types, so each getter returns null for a value that was
 * never set.
 */
public class HomePageBean {

    /**
     * code : 0
     * data : {"assetsModel":{"idleAssets":0,"maintenance":0,"unusedAssets":0,"scrapAssets":0,"lostAssets":0,
     * "useAssets":0,"assetsCount":0},"toDoCheat":0,"dataModel":{"depositIncome":0,"disabledRate":0,
     * "renewalRent":0,"rentalIncome":0,"roomCount":0,"disabled":0,"cashReceipts":0,"otherIncome":0,"renewalRentRate":0,
     * "rentedRoom":0,"emptyRoom":0,"rentRate":0},"toDoContract":0,"emptyRoom":0,"toDoLiquidation":0,"todayNotPayment":0,
     * "toDoBill":1,"todayPayment":0,"repairOrderModel":{"sendSingle":0,"other":1,"warranty":0,"health":0,"complain":0},
     * "toDoExamination":0,"rentedRoom":0}
     * msg : 查询成功
     * traceId :
     */

    private String code;
    /**
     * Declared as String, so getData returns the stored text as is; no method here turns it into a
     * Data object.
     */
    private String data;
    /**
     * Typed as Object so it can hold a value of any type; check or cast what getMsg returns before
     * using it as text.
     */
    private Object msg;
    /**
     * A plain String returned unchanged; in the sample reply it is empty.
     */
    private String traceId;

    /**
     * code is held as a String although the sample reply shows it as 0, so compare it as text, for
     * example "0".equals(getCode()).
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Groups the home-page counters. Its nested beans are null and its numbers 0 or 0.0 until
     * their setters run, so check getAssetsModel, getDataModel and getRepairOrderModel for null
     * before use.
     */
    public static class Data {
        /**
         * idleAssets : 0
         * maintenance : 0
         * unusedAssets : 0
         * scrapAssets : 0
         * lostAssets : 0
         * useAssets : 0
         * assetsCount : 0
         */

        private AssetsModelBean assetsModel;
        /**
         * depositIncome : 0.0
         * disabledRate : 0.0
         * renewalRent : 0
         * rentalIncome : 0.0
         * roomCount : 0
         * disabled : 0
         * cashReceipts : 0.0
         * otherIncome : 0.0
         * renewalRentRate : 0.0
         * rentedRoom : 0
         * emptyRoom : 0
         * rentRate : 0.0
         */

        private DataModelBean dataModel;
        private int toDoCheat;
        /**
         * emptyRoom and rentedRoom here are separate from the same-named fields in DataModelBean.
         * Setting one copy never updates the other, so fill both if both are read.
         */
        private int emptyRoom;
        private int toDoLiquidation;
        private double todayNotPayment;
        private int toDoBill;
        /**
         * todayPayment and todayNotPayment are independent fields; neither is derived from the
         * other or from the income figures in DataModelBean.
         */
        private double todayPayment;
        private int toDoExamination;
        private int rentedRoom;
        /**
         * sendSingle : 0
         * other : 1
         * warranty : 0
         * health : 0
         * complain : 0
         */

        private RepairOrderModelBean repairOrderModel;

        private int toDoContract;

        public AssetsModelBean getAssetsModel() {
            return assetsModel;
        }

        public void setAssetsModel(AssetsModelBean assetsModel) {
            this.assetsModel = assetsModel;
        }

        public DataModelBean getDataModel() {
            return dataModel;
        }

        public void setDataModel(DataModelBean dataModel) {
            this.dataModel = dataModel;
        }

        public int getToDoCheat() {
            return toDoCheat;
        }

        public void setToDoCheat(int toDoCheat) {
            this.toDoCheat = toDoCheat;
        }

        public int getToDoContract() {
            return toDoContract;
        }

        public void setToDoContract(int toDoContract) {
            this.toDoContract = toDoContract;
        }

        public int getEmptyRoom() {
            return emptyRoom;
        }

        public void setEmptyRoom(int emptyRoom) {
            this.emptyRoom = emptyRoom;
        }

        public int getToDoLiquidation() {
            return toDoLiquidation;
        }

        public void setToDoLiquidation(int toDoLiquidation) {
            this.toDoLiquidation = toDoLiquidation;
        }

        public double getTodayNotPayment() {
            return todayNotPayment;
        }

        public void setTodayNotPayment(double todayNotPayment) {
            this.todayNotPayment = todayNotPayment;
        }

        public int getToDoBill() {
            return toDoBill;
        }

        public void setToDoBill(int toDoBill) {
            this.toDoBill = toDoBill;
        }

        public double getTodayPayment() {
            return todayPayment;
        }

        public void setTodayPayment(double todayPayment) {
            this.todayPayment = todayPayment;
        }

        public int getToDoExamination() {
            return toDoExamination;
        }

        public void setToDoExamination(int toDoExamination) {
            this.toDoExamination = toDoExamination;
        }

        public int getRentedRoom() {
            return rentedRoom;
        }

        public void setRentedRoom(int rentedRoom) {
            this.rentedRoom = rentedRoom;
        }

        public RepairOrderModelBean getRepairOrderModel() {
            return repairOrderModel;
        }

        public void setRepairOrderModel(RepairOrderModelBean repairOrderModel) {
            this.repairOrderModel = repairOrderModel;
        }

        /**
         * Asset counters, all ints that read 0 until set. assetsCount is stored as given, not
         * computed from the other six counts, so it need not equal their sum.
         */
        public static class AssetsModelBean {
            private int idleAssets;
            private int maintenance;
            private int unusedAssets;
            private int scrapAssets;
            private int lostAssets;
            private int useAssets;
            private int assetsCount;

            public int getIdleAssets() {
                return idleAssets;
            }

            public void setIdleAssets(int idleAssets) {
                this.idleAssets = idleAssets;
            }

            public int getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(int maintenance) {
                this.maintenance = maintenance;
            }

            public int getUnusedAssets() {
                return unusedAssets;
            }

            public void setUnusedAssets(int unusedAssets) {
                this.unusedAssets = unusedAssets;
            }

            public int getScrapAssets() {
                return scrapAssets;
            }

            public void setScrapAssets(int scrapAssets) {
                this.scrapAssets = scrapAssets;
            }

            public int getLostAssets() {
                return lostAssets;
            }

            public void setLostAssets(int lostAssets) {
                this.lostAssets = lostAssets;
            }

            public int getUseAssets() {
                return useAssets;
            }

            public void setUseAssets(int useAssets) {
                this.useAssets = useAssets;
            }

            public int getAssetsCount() {
                return assetsCount;
            }

            public void setAssetsCount(int assetsCount) {
                this.assetsCount = assetsCount;
            }
        }

        /**
         * Room and income figures: counts are ints, while income amounts and rates are doubles.
         */
        public static class DataModelBean {
            /**
             * depositIncome, rentalIncome, otherIncome and cashReceipts are kept side by side.
             * cashReceipts is not computed from the other three here, so the four can be set to
             * values that do not add up.
             */
            private double depositIncome;
            /**
             * disabledRate, renewalRentRate and rentRate are stored values only and no method
             * derives them. For example, rentRate is not recomputed from rentedRoom and roomCount,
             * so showing 3 of 10 rooms as 0.3 needs that value set explicitly.
             */
            private double disabledRate;
            private int renewalRent;
            private double rentalIncome;
            /**
             * roomCount, rentedRoom, emptyRoom and disabled are independent ints; nothing checks
             * that rentedRoom plus emptyRoom equals roomCount.
             */
            private int roomCount;
            private int disabled;
            private double cashReceipts;
            private double otherIncome;
            private double renewalRentRate;
            private int rentedRoom;
            private int emptyRoom;
            private double rentRate;

            public double getDepositIncome() {
                return depositIncome;
            }

            public void setDepositIncome(double depositIncome) {
                this.depositIncome = depositIncome;
            }

            public double getDisabledRate() {
                return disabledRate;
            }

            public void setDisabledRate(double disabledRate) {
                this.disabledRate = disabledRate;
            }

            public int getRenewalRent() {
                return renewalRent;
            }

            public void setRenewalRent(int renewalRent) {
                this.renewalRent = renewalRent;
            }

            public double getRentalIncome() {
                return rentalIncome;
            }

            public void setRentalIncome(double rentalIncome) {
                this.rentalIncome = rentalIncome;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public int getDisabled() {
                return disabled;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public double getCashReceipts() {
                return cashReceipts;
            }

            public void setCashReceipts(double cashReceipts) {
                this.cashReceipts = cashReceipts;
            }

            public double getOtherIncome() {
                return otherIncome;
            }

            public void setOtherIncome(double otherIncome) {
                this.otherIncome = otherIncome;
            }

            public double getRenewalRentRate() {
                return renewalRentRate;
            }

            public void setRenewalRentRate(double renewalRentRate) {
                this.renewalRentRate = renewalRentRate;
            }

            public int getRentedRoom() {
                return rentedRoom;
            }

            public void setRentedRoom(int rentedRoom) {
                this.rentedRoom = rentedRoom;
            }

            public int getEmptyRoom() {
                return emptyRoom;
            }

            public void setEmptyRoom(int emptyRoom) {
                this.emptyRoom = emptyRoom;
            }

            public double getRentRate() {
                return rentRate;
            }

            public void setRentRate(double rentRate) {
                this.rentRate = rentRate;
            }
        }

        /**
         * Repair-order counts by kind, all ints that read 0 until set. No total is kept, so a
         * caller sums the five getters, for example 0+0+1+0+0 = 1 for the sample.
         */
        public static class RepairOrderModelBean {
            private int sendSingle;
            private int other;
            private int warranty;
            private int health;
            private int complain;

            public int getSendSingle() {
                return sendSingle;
            }

            public void setSendSingle(int sendSingle) {
                this.sendSingle = sendSingle;
            }

            public int getOther() {
                return other;
            }

            public void setOther(int other) {
                this.other = other;
            }

            public int getWarranty() {
                return warranty;
            }

            public void setWarranty(int warranty) {
                this.warranty = warranty;
            }

            public int getHealth() {
                return health;
            }

            public void setHealth(int health) {
                this.health = health;
            }

            public int getComplain() {
                return complain;
            }

            public void setComplain(int complain) {
                this.complain = complain;
            }
        }

    }
}
