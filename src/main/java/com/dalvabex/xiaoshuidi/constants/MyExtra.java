/*
 * Collects string keys in one place so the code that writes a value and the code that reads it use
 * the same literal. The values are what match, not the field names. IS_SURRENDER's value is
 * "is_tuizu" and IS_REFRESH_SERVICE_DETAIL's is "IS_GO_BACK_SERVICE_DETAIL", so searching by field
 * name and searching by literal give different results. Keys are case-sensitive, so IS_WHOLE here
 * ("IS_WHOLE") and HttpParams.IS_WHOLE ("is_whole") never collide.
 */
package com.dalvabex.xiaoshuidi.constants;

public interface MyExtra {

    String ADDRESS = "address";

    //令牌
    String REGISTER_TOKEN = "REGISTER_TOKEN";
    String SURVEY_TOKEN = "SURVEY_TOKEN";

    String IS_ADD = "IS_ADD";//是否是新增
    String IS_EDIT = "IS_EDIT";//是否是编辑
    String IS_REFRESH = "IS_REFRESH";//刷新列表
    String IS_HOT_WATER = "IS_HOT_WATER";//是否是热水

    String IS_SURRENDER = "is_tuizu";//是否是退租
    String IS_RENEW_CONTRACT = "IS_RENEW_CONTRACT";//是否是续约
    String IS_EDIT_CONTRACT = "IS_EDIT_CONTRACT";//是否是编辑合同
    String IS_CHANGE_ROOM = "IS_CHANGE_ROOM";//是否是换房
    String IS_INCIDENTAL = "IS_INCIDENTAL";//是否有杂项账单
    String IS_CONTRACT_PHOTO = "IS_CONTRACT_PHOTO";
    String IS_WHOLE = "IS_WHOLE";//是否整租
    String IS_CERTIFY = "isCertify";//是否认证
    String IS_ENABLE_EDIT = "IS_ENABLE_EDIT";//是否可编辑
    String IS_WATER_METER = "isWaterMeter";
    String IS_METER_DETAIL = "isMeterDetail";
    String IS_UPDATE_USER_INFO = "isUpdateUserInfo";//是否修改过用户信息
    String IS_REFRESH_SERVICE_DETAIL = "IS_GO_BACK_SERVICE_DETAIL";
    String IS_HISTORY = "IS_HISTORY";
    String IS_DELETE = "IS_DELETE";

    /**
     * ROOM_ID, CONTRACT_ID, HOUSE_TYPE, OWNER_USER_ID, SERVER and ADDRESS have the same values as
     * the HttpParams constants of the same name, so changing one side alone makes them differ.
     */
    String ROOM_ID = "room_id";
    String ROOM_NAME = "ROOM_NAME";
    String TITLE = "title";
    String APARTMENT_ID = "APARTMENT_ID";
    String LANDLORD_ID = "LANDLORD_ID";
    String CONTRACT_ID = "contract_id";
    String CONTRACT_TYPE = "contract_type";
    String APPROVAL_ID = "work_approved_id";
    /**
     * ORDER_ID and SERVICE_ID use camelCase values, while WORK_ORDER_ID uses snake_case. Read each
     * key through the same constant that wrote it.
     */
    String ORDER_ID = "orderId";
    String SERVICE_ID = "serviceId";
    String WORK_ORDER_ID = "work_order_id";
    String CONTRACT_FEE = "CONTRACT_FEE";
    String LAYOUT_ROOMS = "layoutRooms";
    String CONTRACT_DETAIL = "CONTRACT_DETAIL";
    String ROOM_DETAIL = "ROOM_DETAIL";
    String ROOM_ASSETS = "ROOM_ASSETS";

    String LOGIN_EXPIRE = "LOGIN_EXPIRE";
    String ROOMMATE_DETAIL = "ROOMMATE_DETAIL";
    String ROOMMATE_ID = "roommate_id";
    String SURRENDER_ID = "evictionorder_id";
    String BILL_BEAN = "BILL_BEAN";
    String SERVER = "server";
    String WEB_VIEW_URL = "WEB_VIEW_URL";
    String APARTMENT_NAME = "apartment_name";
    String CONTRACT_CONFIG_BEAN = "CONTRACT_CONFIG_BEAN";
    String WORK_ORDER_TYPE = "WORK_ORDER_TYPE";
    String CHANGE_ROOM_SETTLEMENT = "CHANGE_ROOM_SETTLEMENT";
    String BILL_ID = "BILL_ID";
    String INCIDENTAL_BEAN = "INCIDENTAL_BEAN";
    String RESERVATION_HISTORY_RECORD_ID = "RESERVATION_HISTORY_RECORD_ID";
    String PICTURE_LIST = "PICTURE_LIST";
    String APPROVAL_STATUS = "APPROVAL_STATUS";
    String APPROVAL_TYPE = "APPROVAL_TYPE";
    String METER_BILL_BEAN = "METER_BILL_BEAN";
    String DEVICE_CODE = "device_code";
    String WORK_ORDER_PAYMENT_LIST = "WORK_ORDER_PAYMENT_LIST";
    String UNIT_PRICE = "UNIT_PRICE";
    String HOUSE_TYPE = "house_type";
    String OWNER_USER_ID = "owner_user_id";
    String REMAINING_AMOUNT = "REMAINING_AMOUNT";
    String BRAND_NO = "brand_no";
    /**
     * The value mixes case ("Category_no"), so it does not equal "category_no". Read it only
     * through this constant.
     */
    String CATEGORY_NO = "Category_no";
    String CONTRACT_NO_PHOTO = "CONTRACT_NO_PHOTO";
    String VERSION_BEAN = "VERSION_BEAN";
    String WORK_ORDER_OPERATION_TYPE = "WORK_ORDER_OPERATION_TYPE";
    String ORDER_STATUS = "ORDER_STATUS";
}
