package com.dalvabex.xiaoshuidi.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the user-info request returns it; MyApp.sUser holds the last one.
 * Several fields are public and read directly. vip_level is a code ("1" = trial/basic level),
 * vip_surplus_day the days left, *_idauth 0 = not authenticated, 2 = authenticated.
 */
public class User extends BaseModel {

    public int id;
    /**
     * The account's user id, sent as the owner of meter bindings.
     */
    public int user;
    public String role;
    public String role_name;
    public String name;
    public String phone;
    public String company;
    public String province;
    public String city;
    /**
     * Url of the account's picture.
     */
    public String avatar;
    public String vip_level;
    public String vip_level_name;
    public int vip_surplus_day;
    /**
     * "1" when the account is an employee of a company rather than its owner.
     */
    public String is_employee;
    @SerializedName("is_public_rental_company")
    public int isPublicRentalCompany;

    private String company_brand;
    private int person_idauth;
    private int company_idauth;
    private int open_status;

    public String getPhone() {
        return phone;
    }

    public String getVip_level() {
        return vip_level;
    }

    public int getVip_surplus_day() {
        return vip_surplus_day;
    }

    /**
     * Same value as getVip_surplus_day().
     */
    public int getVipSurplusDay() {
        return vip_surplus_day;
    }

    public String getCompany_brand() {
        return company_brand;
    }

    public int getPerson_idauth() {
        return person_idauth;
    }

    public void setPerson_idauth(int person_idauth) {
        this.person_idauth = person_idauth;
    }

    public int getCompany_idauth() {
        return company_idauth;
    }

    public void setCompany_idauth(int company_idauth) {
        this.company_idauth = company_idauth;
    }

    public int getOpen_status() {
        return open_status;
    }
}
