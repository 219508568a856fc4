/*
 * Declares an equipment data load and a call taking an int page.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface EquipFragmentPresenter extends BasePresenter {
    void getEquipData();

    void getLoginWL(int page);
}
