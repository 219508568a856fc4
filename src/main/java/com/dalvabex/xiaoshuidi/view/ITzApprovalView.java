/*
 * Declares initialize and two TuiZuBean lists, each with a set variant and an add variant.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.TuiZuBean;

import java.util.List;

public interface ITzApprovalView extends BaseView {
    void initialize();

    void setSplist0(List<TuiZuBean> datas);

    void setSplist1(List<TuiZuBean> datas);

    void addSplist0(List<TuiZuBean> datas);

    void addSplist1(List<TuiZuBean> datas);
}
