package com.dalvabex.xiaoshuidi.interactor;

public interface ShenPiInteractor extends BaseInteractor {

    /**
     * Every argument is passed as a string, the page number included.
     */
    void getSpList(String type,String status,String page,String search);

}
