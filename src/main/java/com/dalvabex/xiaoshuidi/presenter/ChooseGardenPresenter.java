/*
 * Declares two data loads and an item click given a name.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface ChooseGardenPresenter extends BasePresenter {
    void getData();

    void getWaterHouse();

    void itemClick(String name);
}
