/*
 * Public-field meter reading whose getBalance and getUnit_price return the double fields as text.
 * Both use Java's default double formatting, so 12 becomes "12.0", and values of ten million or
 * more come out in exponent form such as "1.0E7".
 */
package com.dalvabex.xiaoshuidi.model;

public class SmartMeter {

    public double prepayment_moeny;
    public int is_share;
    public int is_power;
    public int data;
    public double unit_price;

    @Override
    public String toString() {
        return "SmartMeter{" +
                "prepayment_moeny=" + prepayment_moeny +
                ", is_share=" + is_share +
                ", is_power=" + is_power +
                ", data=" + data +
                ", unit_price=" + unit_price +
                '}';
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }

    public String getBalance() {
        return prepayment_moeny + "";
    }

    public String getUnit_price() {
        return String.valueOf(unit_price) ;
    }
}
