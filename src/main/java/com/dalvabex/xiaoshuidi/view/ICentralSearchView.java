/*
 * Search screen with several result kinds: each kind has an init call, a setter and a clear call.
 * Kinds cover assets, allocations, PD items, bills, work orders, contracts, and apartments with
 * nested floors.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;

import java.util.List;

public interface ICentralSearchView extends BaseView {

    /**
     * init calls prepare one result kind each; the setters and clear calls then fill or empty it.
     */
    void initAssets();

    void initBill();

    void initApartment();

    void initWorkOrder();

    void initWXAssets();

    void initPD();

    void setPDs(List<PDItem> datas);

    void clearPD();

    void setWXAssets(List<AllocateInfo> datas);

    void clearWXAssets();

    void clearBills();

    void clearAssets();

    void setAssets(List<AssetInfo> datas);

    void setBills(List<HouseBill> datas);

    void clearFloor();

    void clearApartment();

    /**
     * Work orders have a setter but no clear call of their own.
     */
    void setWorkOrders(List<OrderItem> datas);

    void setApartment(List<ApartmentBean.AttributesBean.ApartmentsBean> beanList);

    /**
     * Floors come as a list of lists, as in the apartment list screen.
     */
    void setFloor(List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floorsBeanList);

    void notifyDatasetChanged();

    void expandGroup();

    void initContract();

    void setContracts(List<CentralContract> datas);

    void cleanContracts();

    void skipApartmentDetail(Bundle bundle);

    void skipRoom(Bundle bundle);

    void skipBill(Bundle bundle);

    /**
     * No parameters; the implementation decides what empty display to show.
     */
    void setEmptyView();

}
