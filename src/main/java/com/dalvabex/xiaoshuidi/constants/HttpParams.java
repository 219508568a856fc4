/*
 * Keeps request parameter names in one place as lower-case snake_case strings. Callers share one
 * spelling, and each parameter is matched by its string value, not by the field name.
 */
package com.dalvabex.xiaoshuidi.constants;

/**
 * HTTP参数常量类
 */
public interface HttpParams {

    String CONTRACT_ID = "contract_id";
    String ROOM_ID = "room_id";
    String OWNER_USER_ID = "owner_user_id";

    String PAY_METHOD = "pay_method";
    String PHONE = "phone";
    String PAGE = "page";
    String PAGE_SIZE = "page_size";
    String ORDER = "order";
    String SERVER = "server";
    String CITY = "city";
    String DISTRICT = "district";
    String PRICE = "price";
    String HOUSE_TYPE = "house_type";
    String SEARCH = "search";
    String EMERGENCY_CONTACT_NAME = "emergency_contact_name";
    String EMERGENCY_CONTACT_PHONE = "emergency_contact_phone";
    String ADDRESS = "address";
    String BOOK_TIME = "book_time";
    String COMMENTS = "comments";
    String REQUIREMENT = "requirement";
    String SEX = "sex";
    /**
     * The value is lower-case "is_whole", which makes it a different key from MyExtra.IS_WHOLE,
     * whose value is "IS_WHOLE".
     */
    String IS_WHOLE = "is_whole";
    String SERVICE_ID = "service_id";
}
