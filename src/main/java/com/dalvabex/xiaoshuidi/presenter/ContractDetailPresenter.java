/*
 * Declares a contract-editing contract. Tenant fields, Integer-keyed Picture maps for ID and
 * contract images, a ContractDetail and a Contract pass together to rentClick, rent and
 * reletClickEvent. Picture add and delete work by int index or position. Date, pay mode and
 * advance-day pickers set values back, and three return handlers receive a result code and Intent.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView.Picture;

import java.util.Map;

public interface ContractDetailPresenter extends BasePresenter {
    void endDateClickEvent(String startDateText);

    void idcardTypeClick();

    void idcardTypeSelected(String item, int position);

    /**
     * rentClick, reletClickEvent and rent share these parameter types in the same order, so a
     * caller can pass the same arguments on.
     */
    void rentClick(String name, String tel, String idcard, String idcardType,
                   Map<Integer, Picture> idcardMap,
                   Map<Integer, Picture> contractMap, ContractDetail contractDetail, Contract contract);

    void delContractClick();

    /**
     * attach is a boxed Boolean, so a null argument throws NullPointerException if the
     * implementation unboxes it.
     */
    void delContractConfirmClick(Boolean attach);

    void contractsClick();

    void cotenantClick();

    void initData(ContractDetail contractDetail);

    void startDateClickEvent();

    void assetManageClick();

    /**
     * uploadResult is typed Object, so addContractPic and addIdcardPic must check or cast it.
     */
    void addContractPic(Object uploadResult);

    void addIdcardPic(Object uploadResult);

    void delContractPic(int position);

    void delIdcardPic(int position);

    void incidentalClick(String startDate, String endDate);

    void setIdcardPic(Picture img, boolean add);

    void setContractPic(Picture img, boolean add);

    void advanceDayClick();

    void setContractMap(Map<Integer, Picture> contractMap);

    void setIdcardMap(Map<Integer, Picture> idcardMap);

    void reletClickEvent(Bundle bundle, String name, String tel, String
            idcard, String idcardType, Map<Integer, Picture> idcardMap,
                         Map<Integer, Picture> contractMap, ContractDetail
                                 contractDetail, Contract contract);

    void rent(String name, String tel, String idcard,
              String idcardType, Map<Integer, Picture> idcardMap,
              Map<Integer, Picture> contractMap, ContractDetail contractDetail,
              Contract contract);

    /**
     * The seven trailing Strings, from startDate to remark, are adjacent, so swapping two still
     * compiles.
     */
    void uploadContract(String name, String tel, String idcard,
                        String idcardType, Map<Integer, Picture> idcardMap,
                        Map<Integer, Picture> contractMap, ContractDetail contractDetail,
                        String startDate, String endDate, String advanceDay,
                        String payMode, String rentMonthly, String depositMonthly, String
                                remark);

    void uploadContractPic(int index, Picture img);

    void uploadIdcardPic(int index, Picture img);

    void editContractClick();

    /**
     * These three take the resultCode and Intent pair of an activity result.
     */
    void payMethodReturn(int resultCode, Intent data);

    void incidentalReturn(int resultCode, Intent data);

    void blockContractsReturn(int resultCode, Intent data);

    /**
     * Overloads the inherited no-argument initialize(), so both must be implemented.
     */
    void initialize(Bundle bundle);

    void updContractSuccess();

    void tvTwoClick(String id);

    void setEndDate(String endDate);

    void setPayMode(String payMode);

    void payModeClickEvent();

    void setStartDate(String startDate);
}
