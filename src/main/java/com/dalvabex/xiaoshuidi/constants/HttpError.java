/*
 * Holds the HTTP status code the app treats as login expiry.
 */
package com.dalvabex.xiaoshuidi.constants;

/**
 * Http错误码类
 */
public interface HttpError {

    int LOGIN_EXPIRES = 401;//用户未登录，或登录过期
}
