package com.dalvabex.xiaoshuidi.model;

/**
 * The totals of the finance list (meta.countinfos): payout, incomes, profit and the profit rate as
 * a fraction.
 */
public class FinanceRate extends BaseModel {

    private double payout;
    private double incomes;
    private double profit;
    private double pro_rate;

    public double getPayout() {
        return payout;
    }

    public double getIncomes() {
        return incomes;
    }

    public double getProfit() {
        return profit;
    }

    public double getPro_rate() {
        return pro_rate;
    }
}
