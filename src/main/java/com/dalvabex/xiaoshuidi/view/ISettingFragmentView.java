/*
 * Declares String setters for profile fields; setVip takes a day count and an expiry date, both as
 * Strings.
 */
package com.dalvabex.xiaoshuidi.view;

public interface ISettingFragmentView extends BaseView {
    void setUserName(String userName);

    void setUserIcon(String userIcon);

    void setVip(String days, String expireDate);

    void setRoleName(String roleName);

    void setCompany(String company);
    void setTel(String tel);

    void initialize();

}
