package com.dalvabex.xiaoshuidi.interactor;

public interface GiftToLoginInteractor extends BaseInteractor{
    void login(String tel, String psw);
    void loginSuccess(String token, String userName);
    /**
     * Returns a String for the given tel. loginSuccess then takes that token together with the
     * userName.
     */
    String getToken(String tel);
    String getUserName();
}
