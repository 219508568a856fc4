package com.dalvabex.xiaoshuidi.bean;

/**
 * A picture captcha: the image url, the token that identifies it and count, which the request for
 * the SMS code sends back.
 */
public class GraphicVerificationCodeBean {

    private String token;
    private String captcha_img;
    private int count;

    public String getToken() {
        return token;
    }

    public String getCaptcha_img() {
        return captcha_img;
    }

    public int getCount() {
        return count;
    }
}
