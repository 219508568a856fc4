package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to a registration: status 0 means done, and token is the new account's API token.
 */
public class RegisterBean {

    private int status;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
