package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to a meter recharge. Success is all the screen needs; no field is read.
 */
public class MeterRechargeBean {
}
