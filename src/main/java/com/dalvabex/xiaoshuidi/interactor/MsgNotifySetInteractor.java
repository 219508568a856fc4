/*
 * Posts one notify setting, picked by an int type, with its new boolean state.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface MsgNotifySetInteractor extends BaseInteractor{
    void postSetting(int type, boolean newState);
}
