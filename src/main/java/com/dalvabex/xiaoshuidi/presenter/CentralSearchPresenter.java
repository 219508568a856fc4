package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;

public interface CentralSearchPresenter extends BasePresenter {
    void expandGroup();

    /**
     * Overloads BasePresenter's no-argument initialize; both must still be implemented.
     */
    void initialize(Bundle bundle);

    void search(Bundle b, String keyword);

    void notifyDatasetChanged();

    void billClick(HouseBill items);

    String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean bean);

    void apartmentGroupItemClick(ApartmentBean.AttributesBean.ApartmentsBean bean);

    String getApartmentFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean bean);

    /**
     * Child clicks receive both the parent apartment and the floor bean.
     */
    void apartmentChildItemClick(ApartmentBean.AttributesBean
                                         .ApartmentsBean apartment, ApartmentBean.AttributesBean.ApartmentsBean
                                         .FloorsBean floor);

    /**
     * The contract helpers take a CentralContract; the bill helpers below take a HouseBill.
     */
    String getContractUserName(Bundle b, CentralContract bean);

    String getContractApartment(CentralContract items);

    String getContractEndDate(CentralContract items);

    int getContractStatus(CentralContract bean);

    Bundle getContractBundle(Bundle b, CentralContract bean);

    int getContractEndDateColor(CentralContract bean);

    String getBillEndDate(Bundle b, HouseBill items);

    String getBillMoney(Bundle b, HouseBill items);

    String getBillName(Bundle b, HouseBill items);

    String getBillApartment(Bundle b, HouseBill items);

    int getBillMoneyColor(HouseBill bill);

    int getBillEndDateColor(Bundle b, HouseBill items);

    int getBillStatus(HouseBill bill);
}
