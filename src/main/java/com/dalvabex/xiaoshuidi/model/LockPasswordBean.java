/*
 * Holds one lock password record with every value kept as a String, including the password itself
 * and its type fields. It extends BaseObservable so data-binding layouts can observe it, but only
 * the enable property sends change notifications. setEnable fires the event, and every other
 * setter just stores its value. Being Serializable lets the whole record travel through Java
 * serialization, for example as an Intent extra.
 */
package com.dalvabex.xiaoshuidi.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dalvabex.xiaoshuidi.BR;

import java.io.Serializable;

/**
 * 锁密码
 */

public class LockPasswordBean extends BaseObservable implements Serializable {
    /**
     * All ten fields start as null on a new instance and stay null until a setter or
     * deserialization fills them.
     */
    private String password_id;
    private String remark;
    private String enable;
    private String mobile;
    private String remark_name;
    private String valid_period;
    private String digit_pwd_type;
    private String password;
    private String pwd_type;
    private String user_name;

    /**
     * Renders all ten fields, with password_id printed last although it is declared first; a null
     * field prints as the text null.
     */
    @Override
    public String toString() {
        return "LockPasswordBean{" +
                "remark='" + remark + '\'' +
                ", enable='" + enable + '\'' +
                ", mobile='" + mobile + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", valid_period='" + valid_period + '\'' +
                ", digit_pwd_type='" + digit_pwd_type + '\'' +
                ", password='" + password + '\'' +
                ", pwd_type='" + pwd_type + '\'' +
                ", user_name='" + user_name + '\'' +
                ", password_id='" + password_id + '\'' +
                '}';
    }

    public String getDigit_pwd_type() {
        return digit_pwd_type;
    }

    public void setDigit_pwd_type(String digit_pwd_type) {
        this.digit_pwd_type = digit_pwd_type;
    }

    public String getPwd_type() {
        return pwd_type;
    }

    public void setPwd_type(String pwd_type) {
        this.pwd_type = pwd_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword_id() {
        return password_id;
    }

    public void setPassword_id(String password_id) {
        this.password_id = password_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Bindable
    public String getEnable() {
        return enable;
    }

    /**
     * A binding that reads any other getter is not refreshed when that value changes later, so the
     * view keeps the old value until it is rebound.
     */
    public void setEnable(String enable) {
        this.enable = enable;
        // Fires after the assignment, so observers that re-read getEnable see the new value.
        notifyPropertyChanged(BR.enable);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getValid_period() {
        return valid_period;
    }

    public void setValid_period(String valid_period) {
        this.valid_period = valid_period;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
