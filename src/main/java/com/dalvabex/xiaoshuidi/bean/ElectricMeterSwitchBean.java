/*
 * Carries a single int power_status value, which reads 0 until setPower_status is called.
 */
package com.dalvabex.xiaoshuidi.bean;

public class ElectricMeterSwitchBean {
    /**
     * power_status : 1
     */

    private int power_status;

    public int getPower_status() {
        return power_status;
    }

    public void setPower_status(int power_status) {
        this.power_status = power_status;
    }
}
