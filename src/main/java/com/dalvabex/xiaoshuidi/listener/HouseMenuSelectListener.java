package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

/**
 * Choice in a house drop-down menu.
 */
public interface HouseMenuSelectListener {

    void getApart(CodeIdName apart);

    void dismiss();
}
