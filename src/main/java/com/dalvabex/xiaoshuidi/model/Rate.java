/*
 * Holds one set of operating figures: money totals, room and contract counts, and rates, each as a
 * plain field with a getter and setter. Nothing is computed or checked here, so no rate is derived
 * from the counts. Setting all_room_nums or vacancy_room_nums leaves occupancy_rate unchanged. The
 * class also does not fix whether a rate is a fraction or a percentage.
 */
package com.dalvabex.xiaoshuidi.model;

public class Rate {
    /**
     * Money amounts are doubles and subject to binary rounding, so 0.1 plus 0.2 sums to
     * 0.30000000000000004.
     */
    private double payout;
    private int evictioned_nums_at_halfway;
    private double incomes;
    private int room_contract_renew_nums;
    private int evictioned_nums_all;
    /**
     * Independent of evictioned_nums_all and evictioned_nums_at_halfway; no ratio between them is
     * enforced.
     */
    private double eviction_rate;
    private double renew_rate;

    /**
     * Not computed from incomes and payout; it holds whatever value is set.
     */
    private double gross_profit_rate;

    /**
     * All counts are ints that default to 0, so a value that was never set looks the same as a
     * real zero.
     */
    private int vacancy_room_nums;
    private double occupancy_rate;
    private int all_room_nums;
    private int expired_room_contract_nums;           //已到期房间数;

    public int getExpired_room_contract_nums() {
        return expired_room_contract_nums;
    }

    public void setExpired_room_contract_nums(int expired_room_contract_nums) {
        this.expired_room_contract_nums = expired_room_contract_nums;
    }

    public double getEviction_rate() {
        return eviction_rate;
    }

    public void setEviction_rate(double eviction_rate) {
        this.eviction_rate = eviction_rate;
    }

    public int getVacancy_room_nums() {
        return vacancy_room_nums;
    }

    public void setVacancy_room_nums(int vacancy_room_nums) {
        this.vacancy_room_nums = vacancy_room_nums;
    }

    public double getOccupancy_rate() {
        return occupancy_rate;
    }

    public void setOccupancy_rate(double occupancy_rate) {
        this.occupancy_rate = occupancy_rate;
    }

    public int getAll_room_nums() {
        return all_room_nums;
    }

    public void setAll_room_nums(int all_room_nums) {
        this.all_room_nums = all_room_nums;
    }

    public double getPayout() {
        return payout;
    }

    public void setPayout(double payout) {
        this.payout = payout;
    }

    public int getEvictioned_nums_at_halfway() {
        return evictioned_nums_at_halfway;
    }

    public void setEvictioned_nums_at_halfway(int evictioned_nums_at_halfway) {
        this.evictioned_nums_at_halfway = evictioned_nums_at_halfway;
    }

    public double getIncomes() {
        return incomes;
    }

    public void setIncomes(double incomes) {
        this.incomes = incomes;
    }

    public double getRenew_rate() {
        return renew_rate;
    }

    public void setRenew_rate(double renew_rate) {
        this.renew_rate = renew_rate;
    }

    public double getGross_profit_rate() {
        return gross_profit_rate;
    }

    public void setGross_profit_rate(double gross_profit_rate) {
        this.gross_profit_rate = gross_profit_rate;
    }

    public int getRoom_contract_renew_nums() {
        return room_contract_renew_nums;
    }

    public void setRoom_contract_renew_nums(int room_contract_renew_nums) {
        this.room_contract_renew_nums = room_contract_renew_nums;
    }

    public int getEvictioned_nums_all() {
        return evictioned_nums_all;
    }

    public void setEvictioned_nums_all(int evictioned_nums_all) {
        this.evictioned_nums_all = evictioned_nums_all;
    }

}
