/*
 * Declares initialize, a title setter, setFloors taking the floors nested in ApartmentIndex, and a
 * no-argument getFloor.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

import java.util.List;

public interface IFloorView extends BaseView {
    void initialize();

    void setSuspendTitle(String suspendTitle);

    void setFloors(List<ApartmentIndex.FloorsBean> floors);

    void getFloor();
}
