/*
 * Declares one operation, call, with no arguments or result.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface ShowPowerBiInteractor extends BaseInteractor {

    void call();

}
