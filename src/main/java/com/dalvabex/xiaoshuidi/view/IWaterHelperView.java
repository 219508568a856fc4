/*
 * Unlike the other views here, it does not extend BaseView, and it declares only setData.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.PushItem;

import java.util.List;

public interface IWaterHelperView {
    void setData(List<PushItem> datas);


}
