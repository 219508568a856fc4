/*
 * Declares a login call that takes an int and a no-argument equipment fetch.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface EquipFragmentInteractor extends BaseInteractor{
    void getLoginWL(int num);
    void getEquipData();
}
