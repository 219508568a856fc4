package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.model.CodeIdName;

/**
 * Two-level menu of central and decentral apartments: a tap in the first list, and the apartment
 * chosen.
 */
public interface CentralDeMenuViewSelectListener {

    void getValue(ApartMaster apartMaster);

    void list0Click(CodeIdName key);

    void dismiss();
}
