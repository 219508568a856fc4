/*
 * Declares a search contract covering three result kinds. Apartments come as groups with floors as
 * children. Contracts use CentralContract getters, and bills use HouseBill getters. search takes
 * the Bundle plus a keyword, and notifyDatasetChanged refreshes the results.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;

public interface CentralSearchPresenter extends BasePresenter {
    void expandGroup();

    /**
     * Overloads the inherited no-argument initialize(), so an implementing class must provide
     * both.
     */
    void initialize(Bundle bundle);

    void search(Bundle bundle, String keyword);

    void notifyDatasetChanged();

    void billClick(HouseBill bill);

    String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean apartment);

    void apartmentGroupItemClick(ApartmentBean.AttributesBean.ApartmentsBean apartment);

    String getApartmentFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor);

    /**
     * A child click receives both the group apartment and the floor within it.
     */
    void apartmentChildItemClick(ApartmentBean.AttributesBean
                                         .ApartmentsBean apartment, ApartmentBean.AttributesBean.ApartmentsBean
                                         .FloorsBean floor);

    String getContractUserName(Bundle bundle, CentralContract contract);

    String getContractApartment(CentralContract contract);

    String getContractEndDate(CentralContract contract);

    int getContractStatus(CentralContract contract);

    Bundle getContractBundle(Bundle bundle, CentralContract contract);

    int getContractEndDateColor(CentralContract contract);

    /**
     * Bill text getters and getBillEndDateColor take the Bundle, while getBillMoneyColor and
     * getBillStatus take only the bill.
     */
    String getBillEndDate(Bundle bundle, HouseBill bill);

    String getBillMoney(Bundle bundle, HouseBill bill);

    String getBillName(Bundle bundle, HouseBill bill);

    String getBillApartment(Bundle bundle, HouseBill bill);

    int getBillMoneyColor(HouseBill bill);

    int getBillEndDateColor(Bundle bundle, HouseBill bill);

    int getBillStatus(HouseBill bill);
}
