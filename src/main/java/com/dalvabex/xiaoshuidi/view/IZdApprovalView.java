/*
 * Declares initialize and two Xbean lists, each with a set variant and an add variant.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.Xbean;

import java.util.List;

public interface IZdApprovalView extends BaseView {
    void initialize();

    void setSplist0(List<Xbean> datas);

    void setSplist1(List<Xbean> datas);

    void addSplist0(List<Xbean> datas);

    void addSplist1(List<Xbean> datas);
}
