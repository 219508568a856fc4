/*
 * City list screen: initialization, a String list and a title.
 */
package com.dalvabex.xiaoshuidi.view;

import java.util.List;

public interface ICitySelectView extends BaseView {

    void initialize();

    void setDatas(List<String> data);

    void setTitleText(String title);

}
