package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to a login: the API token, the account id, the user id, the brand and the user name.
 */
public class LoginInfoBean {

    private String token;
    private int id;
    private int user;
    private String company_brand;
    private String username;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public int getUser() {
        return user;
    }

    public String getCompany_brand() {
        return company_brand;
    }

    public String getUsername() {
        return username;
    }
}
