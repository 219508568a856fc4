/*
 * Add-memo screen: date picker and setter, loading query, close.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IAddMemoView extends BaseView {

    void initialize();

    void selectDate();

    void setDate(String date);

    boolean isShowingLoading();

    void close();

}
