/*
 * Declares, on top of BaseView, the calls that fill and control a contract detail screen. String
 * setters carry tenant, money, date and remark values. Boolean setters switch single fields
 * between clickable or editable states, and int setters handle visibility and backgrounds.
 * Contract images and ID-card images each get their own add, set, delete-empty and map calls. The
 * skip methods each take a Bundle built by the caller, and the interface fixes neither the call
 * order nor the Bundle keys.
 */
package com.dalvabex.xiaoshuidi.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.List;

public interface IContractDetailView extends BaseView {

    /**
     * Takes the whole option list as plain Strings, while setIdcardType below takes only the
     * single chosen value.
     */
    void selectIdcardType(List<String> datas);

    void setIdcardType(String idcardType);

    void setIdcardTypeClickable(boolean clickable);

    void setIdcard(String idCard);

    void setName(String name);

    /**
     * Sits beside setName with the same String parameter, so only the implementation decides which
     * field each one fills.
     */
    void setUserName(String name);

    void setTel(String mobile);

    void setRentMoney(String money);

    void setDepositMoney(String money);

    void setPayMode(String data);

    void selectPayMode(List<String> datas);

    void setStartDateClickable(boolean clickable);

    void setStartDate(String startDate);

    void setEndDateClickable(boolean clickable);

    void setEndDate(String endDate);

    void setAdvanceDayClickable(boolean clickable);

    void setAdvanceDay(String day);

    void setRemarks(String remarks);

    void setFunctionVisible(int visibility);

    /**
     * These three overloads and variants must all be implemented: a no-argument form, an int form,
     * and setTvTwoInvisible.
     */
    void setTvTwoVisible();

    void setTvTwoVisible(int visibility);

    void setTvTwoInvisible();

    void setIvTwoVisible(int visibility);

    void setRemarksEnabled(boolean enabled);

    void setNameEnabled(boolean enabled);

    void setIdcardEnabled(boolean enabled);

    void setTelEnabled(boolean enabled);

    void setRentMoneyEnabled(boolean enabled);

    void setDepositMoneyEnabled(boolean enable);

    void setInfoVisible(int visibility);

    void setInfoBg(int res);

    void setInfo(String info);

    void setStatusVisible(int visibility);

    /**
     * Text and colour arrive in one call, so they cannot be updated apart; setSuspendStatus has
     * the same shape.
     */
    void setStatus(String status, int statusColor);

    void setSuspendStatus(String suspendStatus, int statusColor);

    void initialize();

    void setTitle(String suspendTitle);

    /**
     * contractAddImage, setContractPic, contractDelEmptyImage and setContractMap form the contract
     * image group, and idcardAddImage through setIdcardMap repeat the same pattern for ID-card
     * images.
     */
    void contractAddImage();

    /**
     * The isNet flag travels with every Picture, and setIdcardPic takes the same pair.
     */
    void setContractPic(ImageHorizontalScrollView.Picture picture, boolean isNet);

    void contractDelEmptyImage();

    void setContractMap();

    void setContractDetail(ContractDetail contractDetail);

    void setContractsClickable(boolean clickable);

    void idcardAddImage();

    void setIdcardPic(ImageHorizontalScrollView.Picture picture, boolean isNet);

    void idcardDelEmptyImage();

    void setIdcardMap();

    void setBlockContracts(String attributes);

    /**
     * Overload that also passes the segment list nested in ContractDetail.AttributesBean, while
     * the one-argument form passes only the attributes String.
     */
    void setBlockContracts(String attributes, List<ContractDetail.AttributesBean.SegmentInfoListBean> segmentInfoListBeans);

    void setPayModeClickable(boolean clickable);

    void close();

    void setSuspendInfoVisible(int visibility);

    void setSuspendInfoBg(int backgroundResource);

    void setSuspendInfo(String suspendInfo);

    void setAssetManageClickable(boolean clickable);

    void setCotenantClickable(boolean clickable);

    void setIncidentalClickable(boolean clickable);

    /**
     * Each skip method receives a caller-built Bundle, and this interface fixes no keys for it.
     */
    void skipAssetManage(Bundle data);

    void skipCotenant(Bundle data);

    void skipIncidental(Bundle data);

    /**
     * Takes the check box text as well as the prompt, unlike IHouseDetailView.delPrompt.
     */
    void delPrompt(String prompt,String checkText);

    void skipContracts(Bundle data);

    void skipRelet(Bundle data);

    void skipRent(Bundle data);

    void updContract();

    void skipPayMethod(Bundle data);

    void skipCentralRelet(Bundle data);

    /**
     * Takes no value, unlike setStartDate, so this call carries no date of its own.
     */
    void selectStartDate();

    void selectEndDate();

    void setIdcardDelImageVisible(int visibility);

    void setContractDelImageVisible(int visibility);

    /**
     * The text and its Drawable are set together in one call.
     */
    void setUserInfo(String userInfo,Drawable drawable);

    void showRentPrompt(String content);
}
