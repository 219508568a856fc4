/*
 * Declares a user info fetch and sync, a permission lookup by tel and int oid, a VIP notice and a
 * version check.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.User;

public interface HomepageInteractor extends BaseInteractor{
    void getUserInfo();
    User syncUserInfo(Object object);
    void getUserPerssion(String tel, int oid);
    void notifyVip(String tel);
    void getVersion();
}
