/*
 * Garden chooser: a String list, navigation for a chosen garden, and a toast message.
 */
package com.dalvabex.xiaoshuidi.view;

import java.util.List;

public interface IChooseGardenView extends BaseView {

    void initialize();

    void setData(List<String> gardens);

    void skipChooseHouseActivity(String garden);

    void showToast(String msg);

}
