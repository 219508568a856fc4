/*
 * Declares the settings screen's loaders and parsing content into a User.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.User;

public interface SettingFragmentInteractor extends BaseInteractor {


    void getLoginYZ();

    void getUrlList();

    void getSettingData();

    User getUserInfo(Object object);
}
