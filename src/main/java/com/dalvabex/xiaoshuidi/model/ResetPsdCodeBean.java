/*
 * Response holder with public fields: msg and a status flag, plus nested data carrying token,
 * captcha_img and count.
 */
package com.dalvabex.xiaoshuidi.model;

public class ResetPsdCodeBean {

    public String msg;
    public DataEntity data;
    public boolean status;

    public static class DataEntity {
        public String token;
        public String captcha_img;
        public int count;
    }
}
