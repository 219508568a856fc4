/*
 * Declares the contract detail screen's logic: reading display values from a ContractDetail,
 * editing and uploading its fields and pictures, and deleting the contract. Many readers come in
 * overloaded pairs, with one taking a Bundle or Intent and the other taking a ContractDetail.
 * Pictures pass either singly with an int index or as maps keyed by Integer. getContractDetail
 * parses a String result into the detail, while getContract(Bundle) and the upload and update
 * calls return void. The setIncidentalMap, setPayMethodMap and setBlockContractMap methods take
 * their input from an Intent rather than from plain arguments.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.List;
import java.util.Map;

public interface ContractDetailInteractor extends BaseInteractor {
    Bundle getContractsBundle();
    String getTitle(ContractDetail contract);
    Bundle getCotenantBundle();
    Drawable getUserDrawable(ContractDetail contract);
    String getUserName(ContractDetail contract);
    String getName(ContractDetail contract);
    String getUserInfo(ContractDetail contract);
    String getTel(ContractDetail contract);
    String getIdcard(ContractDetail contract);
    String getIdcardType(ContractDetail contract);
    String getIdcardPic(ContractDetail contract);
    /**
     * Overloaded with a Bundle version and a ContractDetail version, and it returns an int, not a
     * boolean. The same pair pattern repeats for status, info, suspend info and the second text
     * view.
     */
    int getFunctionVisible(Bundle bundle);
    int getFunctionVisible(ContractDetail contract);
    /**
     * The block contract String comes either from an Intent or from a list of segment info beans.
     */
    String getBlockContracts(Intent intent);
    String getBlockContracts(List<ContractDetail.AttributesBean.SegmentInfoListBean> baseContract);
    int getStatusVisible(Bundle intent);
    int getStatusVisible(ContractDetail contract);
    int getInfoVisible(Bundle intent);
    int getInfoVisible(ContractDetail contract);
    int getSuspendInfoVisible(Bundle intent);
    int getSuspendInfoVisible(ContractDetail contract);
    String getStatus(ContractDetail contract);
    String getSuspendStatus(ContractDetail contract);
    int getStatusColor(ContractDetail contract);
    int getSuspendStatusColor(ContractDetail contract);
    int getTvTwoVisible(Bundle intent);
    int getTvTwoVisible(ContractDetail contract);
    int getInfoBgColor(ContractDetail contract);
    int getSuspendInfoBgColor(ContractDetail contract);
    String getInfo(ContractDetail contract);
    String getSuspendInfo(ContractDetail contract);
    String getAdvanceDay(Intent intent);
    String getAdvanceDay(ContractDetail contract);
    /**
     * Returns only a boolean, and the prompt text comes separately from getRentPrompt.
     */
    boolean rentPrompt();
    String getRentPrompt();

    //获取租金相关
    List<String> getIdcardType();
    /**
     * Rent, deposit and pay mode come back as Strings, so any formatting is done in the
     * implementation.
     */
    String getRentMoney(ContractDetail contract);
    String getDepositMoney(ContractDetail contract);
    String getPayMode(ContractDetail contract);
    String getDelPromptMsg();
    /**
     * The only bundle getter here that takes dates, and both dates arrive as Strings.
     */
    Bundle getIncidentalBundle(ContractDetail contractDetail, String startDate, String endDate);
    Bundle getPayMethodBundle();
    Bundle getAssetManageBundle();
    String getAttachMsg();
    boolean getConfirmOrder();
    boolean isTenant();
    boolean isOwner();
    boolean isDecentral();
    /**
     * These two take one picture with its int index, while the upd and batchUpd methods take a
     * whole Integer-keyed map together with the detail.
     */
    void uploadIdcardPic(int index, ImageHorizontalScrollView.Picture picture);
    void uploadContractPic(int index, ImageHorizontalScrollView.Picture picture);
    /**
     * Takes every editable field in one call. Both picture maps are keyed by Integer, and money,
     * times, interval and pay cycle arrive as Strings, so parsing is left to the
     * implementation.
     */
    void uploadContract(String name, String tel, String idcard,
                        String remarks, Map<Integer, ImageHorizontalScrollView.Picture> idcardPicMap,
                        Map<Integer, ImageHorizontalScrollView.Picture> contractPicMap,
                        ContractDetail contractDetail, String idcardType, String startTime, String endTime,
                        String interval, String payCycle, String rental, String deposit);
    void updIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail);
    void updContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail);
    void batchUpdIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail);
    void batchUpdContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail);
    /**
     * Each of these four field updates takes the new text as content plus the detail it applies
     * to.
     */
    void updName(String content, ContractDetail contractDetail);
    void updTel(String content, ContractDetail contractDetail);
    void updIdcard(String content, ContractDetail contractDetail);
    void updRemarks(String content, ContractDetail contractDetail);
    /**
     * attach is a boxed Boolean, so callers can pass null as well as true or false.
     */
    void delContract(Boolean attach);
    void getContract(Bundle bundle);
    /**
     * setIdcardPic and setContractPic take a single String, whereas addIdcardPic and
     * addContractPic take a picture map plus an untyped upload result.
     */
    void setIdcardPic(String pic);
    void setContractPic(String pic);
    void addIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, Object uploadResult);
    void addContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, Object uploadResult);
    /**
     * Builds a Bundle from the same text fields and picture maps that uploadContract takes, plus
     * both a ContractDetail and a Contract.
     */
    Bundle getContractBundle(String name, String tel, String idcard,
                             String remarks, Map<Integer, ImageHorizontalScrollView.Picture> idcardPicMap,
                             Map<Integer, ImageHorizontalScrollView.Picture> contractPicMap,
                             ContractDetail contractDetail, Contract contract);
    /**
     * Parses the String response and returns the detail directly, unlike getContract(Bundle),
     * which returns void.
     */
    ContractDetail getContractDetail(String result);
    /**
     * These three setters read their values from an Intent instead of taking them as separate
     * arguments.
     */
    void setIncidentalMap(Intent data);
    void setPayMethodMap(Intent data);
    void setBlockContractMap(Intent intent);
}
