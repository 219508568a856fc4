package com.dalvabex.xiaoshuidi.interactor;

public interface ShenPiInteractor extends BaseInteractor {

    /**
     * Every argument is passed as a string, the app status included.
     */
    void getSpList(String spType,String appStatus,String flag,String operate);

}
