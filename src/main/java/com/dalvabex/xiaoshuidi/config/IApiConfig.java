/*
 * Declares one contract of parameterless accessors, each returning a String, that callers use to
 * look up request targets by feature: task fetch, smart-lock and gateway binding, sign-in and
 * registration, house, apartment, floor and room records, contracts, bills and finance, power
 * meters, memos, messages and membership. It holds no state and fixes no call order. An
 * implementing class supplies every value, so adding a method here forces every implementer to add
 * it too.
 */
package com.dalvabex.xiaoshuidi.config;

public interface IApiConfig {


    /**
     * A few names use constant-style upper case, such as this one and the password-manager and
     * smart-lock list getters, so callers must match the exact spelling.
     */
    String getURL_GET_TASKS();//获取任务

    /**
     * This accessor and the device ones after it drop the get prefix. They still take no arguments
     * and return a String like the rest.
     */
    String addLock();  // 添加智能门锁

    String addGateWay(); // 添加网关

    String getGetHouseType();  //获取房屋类型

    String getGateList();  // 获取网关列表

    String getGateLocks(); //获取网关绑定的智能锁


    /**
     * Device unbinding appears twice: this method and getUrlUnbindDevice are separate members, so
     * an implementer must supply both.
     */
    String unBindDevice(); // 解绑智能门锁

    String unBindGate(); //  解绑网关

    String saveLockPassword();

    String lockCheck();

    String callDavid();

    String getJpushRegister();//极光推送标签


    /**
     * getUrlBase sits apart from the per-feature getters. The concrete server classes expose their
     * host through getBaseUrl, a different method name.
     */
    String getUrlBase();

    String getUrlLogin();//登录

    String getUrlLoginYZ();

    String getUrlGetSpecialUrl();

    String getUrlRegist();

    String getUrlGetCode();

    String getUrlCheckTelValid();

    String getUrlSelectHouse();

    String getUrlResetPwd();

    String getUrlGetUserAuthority();

    String getUrlGetUserInfo();

    String getUrlUpdUserInfo();

    String getUrlGetRoomDetail();

    String getUrlGetHouseDetail();

    String getUrlGetApartmentDetail();

    String getUrlDelRoom();

    String getUrlGetRoomContract();

    String getUrlGetHouseContract();

    String getUrlDelHouse();

    String getUrlUpdHouse();

    String getUrlAddHouse();

    String getUrlAddApartment();

    String getUrlDelApartment();

    String getUrlUpdApartment();

    String getUrlAddRoom();

    String getUrlUpdRoomDetail();

    String getUrlHouseContractDetail();

    String getUrlRoomContractDetail();

    String getUrlAddHouseContracts();

    String getUrlAddTenantContracts();

    String getUrlGetApartment();

    /**
     * getUrlGetApartment and getUrlGetApartment2 are distinct members with no shared default, so
     * each needs its own value.
     */
    String getUrlGetApartment2();

    String getUrlGetApartmentIndex();

    String getUrlAddFloor();

    String getUrlDelFloor();

    String getUrlUpdFloor();

    String getUrlGetFloor();

    String getUrlGetHouse();

    String getUrlGetSearchHouse();

    String getUrlGetHouseLocation();

    String getUrlGetPD();

    String getUrlGetHouseResource();

    String getUrlGetAssets();

    String getUrlFollowUser();

    String getUrlList();

    String getUrlGetRate();

    String getUrlGetBanners();


    String getUrlGetRoomBill();

    String getUrlGetHouseBill();

    String getUrlGetWorkOrder();


    String getUrlGetVersion();

    String getUrlFeedBack();

    String getUrlFrom();

    String getUrlGetRental();

    String getUrlBillList();

    String getUrlGetFinance();

    String getUrlGetFinanceDetail();


    String getUrlAddFinance();

    String getUrlCalendarEventList();

    String getUrlAddMemo();

    String getUrlMemoProcess();

    String getUrlGetDocumentary();

    String getUrlAddDocumentary();

    String getUrlGetPower();

    String getUrlPowerRecharge();

    String getUrlUploadPicture();

    String getUrlAdvertise();

    String getUrlGetWXAssets();


    String getUrlGetPowerMeter();

    String getUrlGetPowerMeterConfig();

    String getUrlUpdPowerMeterConfig();

    String getUrlSwitchAmmeter();

    String getUrlContractHouseRelet();

    String getUrlContractHouseEviction();

    String getUrlContractRoomRelet();

    String getUrlContractRoomEviction();


    String getUrlContractList();

    String getUrlDeleteRegistration();

    String getUrlUnbindDevice();

    String getUrlPostSetting();

    String freezePassWord();

    String changePassword();

    String deletePassWord();

    String getUrlPatchRead();//阅读会话信息

    String getUrlReadingState();//获取阅读状态

    String getUrlMemoList();//提醒列表

    String getUrlAnnouncements();//系统公告


    String getUrlAutoPowerOff();//自动断电


    String getUrlCheckPowerType();//设备校验

    String getUrlCheckSmart();


    String getUrlBindDevice();//绑定设备

    String getURL_GET_PWD_MANAGER_LIST();//获取密码管理列表


    String getUrlCards();

    String getUrlOpenRecord();

    String getUrlLockMessage();


    String getNewVersion();

    String getURL_GET_SMARTLOCK_LIST();

    String getApiName();

    String getVipInfo();

    String getUrlPurchaseMember();

    String getHistoryOpreations();
    String getHistoryState();

    String getApartmentList();
    String getProvinces();

    String getCentrailLockList();
    String getCentrailGateList();
    String getGateWayMessage();

    /**
     * Adding a member at the end, as with getUserPermission, breaks every implementing class until
     * it defines the method, because this interface declares no default bodies.
     */
    String getUserPermission();

}
