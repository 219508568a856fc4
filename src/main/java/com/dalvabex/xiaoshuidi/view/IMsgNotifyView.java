/*
 * Declares a PushItem setter, an int count setter, an empty-state call and initialize.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.PushItem;

public interface IMsgNotifyView extends BaseView {
    void setHelperData(PushItem message);

    void initialize();

    void setNew(int count);

    void setEmpty();
}
