package com.dalvabex.xiaoshuidi.interactor;

public interface GiftToLoginInteractor extends BaseInteractor{
    void login(String tel, String psw);
    void loginSuccess(String token, String userName);
    /**
     * Returns the token read from the given login response. loginSuccess then takes that token
     * together with the userName.
     */
    String getToken(String response);
    String getUserName();
}
