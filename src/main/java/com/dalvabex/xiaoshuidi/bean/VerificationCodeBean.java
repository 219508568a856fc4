package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to checking an SMS code: the account name and the phone-code token plus the code,
 * which the registration or password reset sends along.
 */
public class VerificationCodeBean {

    private String username;
    private String phone_code_token;
    private String code;

    public String getUsername() {
        return username;
    }

    public String getPhone_code_token() {
        return phone_code_token;
    }

    public String getCode() {
        return code;
    }
}
