package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.Area;

/**
 * Three-level area menu: a tap in each list, and the area finally chosen.
 */
public interface CascadingMenuViewOnSelectListener {

    void getValue(Area area);

    void list0Click(Area area);

    void list1Click(Area area);

    void list2Click(Area area);

    void dismiss();
}
