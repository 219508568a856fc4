/*
 * Holds the counters and amounts for a home page summary filled from JSON: the snake_case fields
 * are matched to keys by their own names, while the later camelCase fields carry @SerializedName
 * keys, and every method only reads or writes one field.
 */
package com.dalvabex.xiaoshuidi.bean;

import com.google.gson.annotations.SerializedName;

public class HomePageWebBean {
    /**
     * This and the next few fields have no annotation, so each JSON key must equal the field name
     * exactly; renaming one of them stops it being filled and it stays 0.
     */
    private int empty_room_num;

    /**
     * receivable_amount and today_collection are doubles, so a value such as 1200 arrives as
     * 1200.0, while the other counts are ints.
     */
    private double receivable_amount;

    /**
     * Two fields share one declaration, but each still maps to its own key, rent_room_num and
     * coming_due_num.
     */
    private int rent_room_num, coming_due_num;

    private int all_over_due_num;

    private int today_due_num ;

    private double today_collection;
    //待接收委托单数量
    @SerializedName("entrust_count")
    private int entrustCount;
    //待我审批
    @SerializedName("rentalappl_count")
    private int rentalapplCount;
    /**
     * workbench_count, work_count and workticket_count are separate keys, each read on its own;
     * none is computed from another.
     */
    @SerializedName("workbench_count")
    private int workbenchCount;
    @SerializedName("work_count")
    private int workCount;
    @SerializedName("workticket_count")
    private int workticketCount;

    public int getEmpty_room_num() {
        return empty_room_num;
    }

    public void setEmpty_room_num(int empty_room_num) {
        this.empty_room_num = empty_room_num;
    }

    public int getComing_due_num() {
        return coming_due_num;
    }

    public void setComing_due_num(int coming_due_num) {
        this.coming_due_num = coming_due_num;
    }

    public int getAll_over_due_num() {
        return all_over_due_num;
    }

    public void setAll_over_due_num(int all_over_due_num) {
        this.all_over_due_num = all_over_due_num;
    }

    public int getToday_due_num() {
        return today_due_num;
    }

    public void setToday_due_num(int today_due_num) {
        this.today_due_num = today_due_num;
    }

    public double getReceivable_amount() {
        return receivable_amount;
    }

    public void setReceivable_amount(double receivable_amount) {
        this.receivable_amount = receivable_amount;
    }

    public int getRent_room_num() {
        return rent_room_num;
    }

    public void setRent_room_num(int rent_room_num) {
        this.rent_room_num = rent_room_num;
    }

    public double getToday_collection() {
        return today_collection;
    }

    public void setToday_collection(double today_collection) {
        this.today_collection = today_collection;
    }

    public int getEntrustCount() {
        return entrustCount;
    }

    public void setEntrustCount(int entrustCount) {
        this.entrustCount = entrustCount;
    }

    public int getRentalapplCount() {
        return rentalapplCount;
    }

    public void setRentalapplCount(int rentalapplCount) {
        this.rentalapplCount = rentalapplCount;
    }

    public int getWorkbenchCount() {
        return workbenchCount;
    }

    public void setWorkbenchCount(int workbenchCount) {
        this.workbenchCount = workbenchCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getWorkticketCount() {
        return workticketCount;
    }

    public void setWorkticketCount(int workticketCount) {
        this.workticketCount = workticketCount;
    }

}
