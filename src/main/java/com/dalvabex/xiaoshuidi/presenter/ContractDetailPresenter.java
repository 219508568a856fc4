package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView.Picture;

import java.util.Map;

public interface ContractDetailPresenter extends BasePresenter {
    void endDateClickEvent(String s);

    void idcardTypeClick();

    void idcardTypeSelected(String item, int position);

    /**
     * rentClick and rent take the same eight parameters; picture maps are keyed by Integer.
     */
    void rentClick(String rentName, String tenantPhone, String idcardType, String idcardNo,
                   Map<Integer, Picture> contractMap,
                   Map<Integer, Picture> idcardMap, ContractDetail c, Contract r);

    void delContractClick();

    /**
     * Takes Boolean, not boolean, so null can arrive, and unboxing it would throw.
     */
    void delContractConfirmClick(Boolean bool);

    void contractsClick();

    void cotenantClick();

    void initData(ContractDetail c);

    void startDateClickEvent();

    void assetManageClick();

    void addContractPic(Object o);

    void addIdcardPic(Object o);

    /**
     * Pictures are removed by position, while uploads below take an index plus the Picture.
     */
    void delContractPic(int position);

    void delIdcardPic(int position);

    void incidentalClick(String contractID, String tenantUserID);

    void setIdcardPic(Picture img, boolean add);

    void setContractPic(Picture img, boolean add);

    void advanceDayClick();

    void setContractMap(Map<Integer, Picture> map);

    void setIdcardMap(Map<Integer, Picture> map);

    /**
     * Same parameters as rent, with a leading Bundle.
     */
    void reletClickEvent(Bundle b, String rentName, String tenantPhone, String
            idcardType, String idcardNo, Map<Integer, Picture> contractPic,
                         Map<Integer, Picture> idcardPic, ContractDetail
                                 contractDetail, Contract rental);

    void rent(String rentName, String tenantPhone, String idcardType,
              String idcardNo, Map<Integer, Picture> contractPic,
              Map<Integer, Picture> idcardPic, ContractDetail contractDetail,
              Contract rental);

    /**
     * Drops the Contract argument and carries eleven String parameters, so a misordered call still
     * compiles.
     */
    void uploadContract(String rentName, String tenantPhone, String idcardType,
                        String idcardNo, Map<Integer, Picture> contractPic,
                        Map<Integer, Picture> idcardPic, ContractDetail contractDetail,
                        String payMethod, String cutoffIncidental, String protectiveDate,
                        String payWay, String deposit, String tenantPhone2, String
                                tenantRemark);

    void uploadContractPic(int index, Picture img);

    void uploadIdcardPic(int index, Picture img);

    void editContractClick();

    /**
     * These three take the result code and data Intent that an activity result delivers.
     */
    void payMethodReturn(int resultCode, Intent data);

    void incidentalReturn(int resultCode, Intent data);

    void blockContractsReturn(int resultCode, Intent data);

    /**
     * Overloads BasePresenter's no-argument initialize; both must be implemented.
     */
    void initialize(Bundle b);

    void updContractSuccess();

    void tvTwoClick(String id);

    void setEndDate(String s);

    void setPayMode(String s);

    void payModeClickEvent();

    void setStartDate(String s);
}
