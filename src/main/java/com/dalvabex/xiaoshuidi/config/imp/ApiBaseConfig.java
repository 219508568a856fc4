/*
 * Holds the relative paths of the app's HTTP endpoints as string fields and turns each one into a
 * full URL through one getter per endpoint, as IApiConfig requires. Most getters prefix the path
 * with getBaseUrl() of one of two singletons, ApiCentralConfig or ApiDecentralConfig, chosen per
 * method and not by which subclass instance is called, so any two config objects give the same URL
 * for the same getter. A few getters return a fixed absolute address instead. The static
 * setApiconfig stores the active config in MyApp.SApiconfig and saves the matching mode under
 * "sys_mode"; getUrlAddHouse reads that field back to pick its path.
 */
package com.dalvabex.xiaoshuidi.config.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.IApiConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;

/**
 * Subclasses must supply getBaseUrl(), but none of the getters here calls it on this instance.
 * Each one names a singleton directly, so the base a URL gets depends only on the method, except
 * in getUrlAddHouse.
 */
public abstract class ApiBaseConfig implements IApiConfig {

	/**
	 * These paths have no leading slash and are joined by plain string concatenation, so a base
	 * must end in "/" to give a well-formed URL. For example, a base ending in "/" plus
	 * "api/versions" gives ".../api/versions".
	 */
	public static final String URL_GET_VERSION = "api/versions";
	public static final String URL_GET_HB_DETAIL = "api/v1/houseorders";
	public static final String URL_GET_RB_DETAIL = "api/v1/roomorders";
	public static final String URL_GET_RB_DETAIL_C = "api/m4/roomorders";
	public static final String URL_CHECK_TEL_VALID = "api/v1/users";
	/**
	 * Same name as the constant above plus a trailing underscore, but a different, v2 path;
	 * getUrlCheckTelValid returns the v1 path of the field above, not this one.
	 */
	public static final String URL_CHECK_TEL_VALID_="api/v2/account/check_phone_code";
	public static final String URL_PATCH_METER_CMT = "api/v1/meterroomorders";


	/**
	 * Returned as-is by getUrlFrom and never joined to a base, so it is a source tag rather than a
	 * path.
	 */
	public final String URL_FROM = "xiaoshuidi";// 软件来源
	/**
	 * Static and fixed, so it gives the same absolute address whichever config is active and
	 * whatever either singleton's base is.
	 */
	public static String getWorkURLData2() {
		return "http://sddc.landlord.example/sddc/get/homePageData";

	}
	/**
	 * An absolute address, returned unchanged by getUrlGetHouseLocation, so the central/decentral
	 * mode switch has no effect on it.
	 */
	public final String URL_GET_HOUSE_LOCATION = "http://integrate.citysearch.example/api/v1/city/search";
	
	/**
	 * Each getter below calls this on ApiCentralConfig.getInstance() or
	 * ApiDecentralConfig.getInstance(), so those two implementations decide every base-prefixed
	 * URL this class builds.
	 */
	public abstract String getBaseUrl();


	// Account 账户 /////////////////////////////////////////////////
	/**
	 * 登录
	 */
	public final String URL_LOGIN = "api/v1/auth";
	
	/**
	 * 获取验证码
	 */
	public final String URL_GET_CODE = "api/v1/verifycode";

	/**
	 * 注册
	 */
	public final String URL_REGIST = "api/v1/users/register";

	/**
	 * 修改密码
	 */
	public final String URL_RESET_PWD = "api/v1/users/set_password";
	
	// 待办事项//////////////////////////////////////////////
	
	public final String URL_BILL_LIST = "api/v2/todos/order";	//账单待办列表
	
	/**
	 * From here the paths are instance fields, so reading them needs an object; the getters below
	 * are the intended way in.
	 */
	public final String URL_CONTRACT_LIST = "api/v2/todos/contract";	//合同待办列表
	
	public final String URL_ROOM_CONTRACT_DETAIL = "api/v1/roomcontracts";	//合同详情
	
	public final String URL_HOUSE_CONTRACT_DETAIL = "api/v1/housecontracts";	//合同详情
	
	public final String URL_CONTRACT_ROOM_EVICTION = "api/v1/roomevictionorders";	//退租详情
	
	public final String URL_CONTRACT_HOUSE_EVICTION = "api/v1/houseevictionorders";	//退租详情
	
	public final String URL_CONTRACT_ROOM_RELET = "api/v1/roomcontractrenews";	//续约详情
	
	/**
	 * This path also appears in URL_MEMO_PROCESS and URL_ADD_MEMO, and all three getters use the
	 * central base, so they return the identical URL; nothing in this class tells list, process
	 * and add apart, so the caller must.
	 */
	public final String URL_MEMO_LIST = "api/v2/reminders";	//备忘录列表
	
	public final String URL_MEMO_PROCESS = "api/v2/reminders";	//备忘录完成操作
	
	public final String URL_CALENDAR_EVENT_LIST = "api/v2/todos/calendar";	//日历待办
	
	public final String URL_ADD_MEMO = "api/v2/reminders";	//添加备忘录
	
	public final String URL_UPLOAD_PICTURE = "api/picture/image_upload";	//上传图片
	
	/**
	 * Same string as URL_HOUSE_CONTRACT_DETAIL and URL_GET_HOUSE_CONTRACT, all with the central
	 * base, so adding, listing and reading house contracts share one URL.
	 */
	public final String URL_ADD_HOUSE_CONTRACTS = "api/v1/housecontracts";	//添加房源合同
	
	public final String URL_ADD_TENANT_CONTRACTS = "api/v1/roomcontracts";	//添加租客合同
	
	public final String URL_SELECT_HOUSE = "api/v1/houseinds";	//查询出租房源
	
	/**
	 * getUrlAddHouse picks this v1 path or URL_ADD_HOUSE_NEW below, depending on the type of
	 * MyApp.SApiconfig.
	 */
	public final String URL_ADD_HOUSE = "api/v1/houses";	//添加整租房源
	/**
	 * Same string as URL_ADD_APARTMENT_NEW, so the new house path and the new apartment path point
	 * to one endpoint.
	 */
	public final String URL_ADD_HOUSE_NEW = "api/v4/aparthouse/houseadd";	//添加整租房源（新版接口）
	
	public final String URL_GET_HOUSE = "api/v1/distributehouses";	//获取房源列表
	
	public final String URL_GET_HOUSE_RESOURCE = "api/v2/house/search";	//获取房源列表（下拉框带搜索）
	
	public final String URL_GET_HOUSE_TYPE = "api/v4/config/getapatrmenttypes"; //获取所有房源类型
	
	public final String URL_GET_HOUSE_CONTRACT = "api/v1/housecontracts";	//获取合同列表
	
	public final String URL_GET_ROOM_CONTRACT = "api/v1/roomcontracts";	//获取合同列表
	
	public final String URL_GET_HOUSE_BILL = "api/v1/houserentorders";	//获取账单列表
	
	public final String URL_GET_ROOM_BILL = "api/v1/roomrentorders";	//获取账单列表
	/**
	 * getUrlGetRoomBill returns the v1 URL_GET_ROOM_BILL, not this path.
	 */
	public final String URL_GET_ROOM_BILL_NEW = "api/v4/roomorders";	//获取新地址账单列表
	
	public final String URL_GET_HOUSE_DETAIL = "api/v2/houseinfos";	//获取房源详情
	
	public final String URL_GET_ROOM_DETAIL = "api/v2/roominfos";	//获取房源详情
	
	public final String URL_UPD_ROOM_DETAIL = "api/v1/rooms";	//修改房间信息
	
	/**
	 * Same string as URL_ADD_HOUSE and URL_UPD_HOUSE; delete, edit and the v1 add all resolve to
	 * one central URL.
	 */
	public final String URL_DEL_HOUSE = "api/v1/houses";	//删除整租房源
	
	public final String URL_UPD_HOUSE = "api/v1/houses";	//编辑整租房源
	
	/**
	 * Equal to URL_SPECIAL, and both getUrlGetSpecialUrl and getUrlList join it to the decentral
	 * base, so those two getters return the same URL.
	 */
	public final String URL_GET_SPECIAL_URL = "api/get_mobile_url";	//特殊地址拼接
	
	public final String URL_GET_RENTAL = "api/v1/datastatistics";	//首页/统计接口
	
	public final String URL_GET_RATE = "api/v2/rateinfo";	//汇率换算接口
	
	public final String URL_GET_USER_INFO = "api/v1/accounts/info";	//个人中心首页信息
	
	public final String URL_GET_YZ_LOGIN = "api/v2/youzan_get_login";	//有赞登录
	
	public final String URL_UPD_USER_INFO = "api/v1/accounts";	//修改用户信息
	
	public final String URL_FEED_BACK = "api/v1/feedbacks";	//意见反馈
	
	public final String URL_ADD_APARTMENT = "api/v1/apartments";	//添加公寓楼
	public final String URL_ADD_APARTMENT_NEW = "api/v4/aparthouse/houseadd";	//添加公寓楼（新版接口）
	
	public final String URL_ADD_FLOOR = "api/v1/floors";	//添加楼层
	
	public final String URL_GET_APARTMENT = "api/v1/apartmentinds/brief";	//获取公寓楼列表
	public final String URL_GET_APARTMENT2 = "api/v2/app/search/apartment";
	
	public final String URL_GET_APARTMENT_INDEX = "api/v1/apartmentinds";	//获取公寓详情简版-扩展字段
	
	public final String URL_GET_APARTMENT_DETAIL = "api/v1/apartmentinfos";	//获取公寓详情
	
	public final String URL_GET_GET_FLOOR = "api/v1/floors";	//获取楼层详情
	
	public final String URL_ADD_ROOM = "api/v1/rooms";	//添加房间
	public final String URL_ADD_ROOM_NEW = "api/v4/aparthouse/roomhouseadd";	//添加房间（新版接口）
	
	public final String URL_DEL_APARTMENT = "api/v1/apartments";	//删除公寓楼
	
	public final String URL_DEL_FLOOR = "api/v1/floors";	//删除楼层
	
	public final String URL_UPD_APARTMENT = "api/v1/apartments";	//编辑公寓楼
	
	public final String URL_UPD_FLOOR = "api/v1/floors";	//编辑楼层
	
	/**
	 * From here the fields are private, so code outside this class can reach these paths only
	 * through the getters.
	 */
	private final String URL_DEL_ROOM = "api/v1/rooms";	//删除房间
	
	private final String URL_GET_BANNERS = "api/v1/banners";	//首页大图
	
	/**
	 * URL_GET_FINANCE, URL_GET_FINANCE_DETAIL and URL_ADD_FINANCE share one path and the central
	 * base, so their three getters return the same URL.
	 */
	private final String URL_GET_FINANCE = "api/v2/moneyflows";	//获取账单明细列表
	
	private final String URL_GET_FINANCE_DETAIL = "api/v2/moneyflows";	//获取账单明细详情
	
	private final String URL_ADD_FINANCE = "api/v2/moneyflows";	//添加财务明细
	
	private final String URL_GET_POWER = "api/v2/smart/power/read_ammeter_data";	//读取电表数据
	
	/**
	 * Same path as URL_AUTO_POWER_OFF; getUrlGetPowerMeter and getUrlAutoPowerOff both use the
	 * central base and return the same URL.
	 */
	private final String URL_GET_POWER_METER = "api/v2/smartdevice";	//读取智能电表
	
	private final String URL_BIND_DEVICE = "api/v2/smart/power/bind_device";	//绑定智能电表
	
	private final String URL_CHECK_POWER_TYPE = "api/v2/smart/power/check_type";	//检测智能电表类型
	
	private final String URL_UNBIND_DEVICE = "api/v2/smart/power/unbind_device";	//解绑智能电表
	
	private final String URL_SWITCH_AMMETER = "api/v2/smart/power/switch_ammeter";	//停、送电操作
	
	private final String URL_CHECK_SMART = "api/v2/smartdevice/check_smart";	//检测是否拥有智能电表
	
	/**
	 * Same path as URL_GET_DOCUMENTARY, but getUrlAddDocumentary uses the central base and
	 * getUrlGetDocumentary the decentral one, so the two URLs differ whenever the singletons'
	 * bases differ.
	 */
	private final String URL_ADD_DOCUMENTARY = "api/v1/customers";	//添加客户资料
	
	private final String URL_FOLLOW_USER = "api/v1/operators";	//获取跟单人员列表
	
	private final String URL_GET_DOCUMENTARY = "api/v1/customers";	//获取招租客户资料
	
	private final String URL_GET_WORK_ORDER = "api/v2/worktickets";	//获取工单列表
	
	private final String URL_GET_ASSETS = "api/v4/roomequipment";	//获取固定资产
	
	private final String URL_GET_PD = "api/v4/inventorylist";	//获取盘点记录
	
	private final String URL_GET_WX_ASSETS = "api/v4/equipmentservice";	//固定资产维修服务
	
	private final String URL_GET_USER_AUTHORITY = "api/v1/permissions";	//获取账户权限
	
	private final String URL_GET_POWER_METER_CONFIG = "api/v2/smartdevice/config";	// 获取电表配置参数
	
	private final String URL_UPD_POWER_METER_CONFIG = "api/v2/smartdevice/update_config";	// 更新电表配置参数
	
	private final String URL_POWER_RECHARGE = "api/v2/prepayment";	// 智能电表充值操作
	
	private final String URL_AUTO_POWER_OFF = "api/v2/smartdevice";	// 智能电表自动断电
	
	private final String URL_CONTRACT_HOUSE_RELET = "api/v1/housecontractrenews";	//续约详情
	
	/**
	 * Same path as VIP_INFO, and both getUrlPurchaseMember and getVipInfo use the decentral base,
	 * so they return the same URL.
	 */
	private final String URL_PURCHASE_MEMBER = "api/vip/apply/phone";	//购买会员
	
	private final String URL_GET_ADVERTISE = "api/v2/vip/ad";	//会员广告页
	
	/**
	 * 首页-会员卡片列表
	 */
	private String URL_GET_CARDS = "api/mobile/banner";

	/**
	 * 首页-公告列表
	 */
	private String URL_GET_ANNOUNCEMENTS = "api/v2/mobile/announcement";
	
	/**
	 * 获取用户未读消息
	 */
	private String URL_GET_READING = "api/v2/morningreadsstatus";

	/**
	 * 标记消息已读
	 */
	private String URL_PATCH_READ = "api/v2/morningreadsstatus/1";
	
	/**
	 * 获取省列表
	 */
	private String URL_GET_PROVINCES = "api/v2/area/city_list";
	
	/**
	 * 创建极光推送
	 */
	private String URL_POST_SETTING = "api/v2/registrationid";

	/**
	 * 删除极光推送账号
	 */
	private String URL_DELETE_REGISTRATION = "api/v2/registrationid/1";
	
	/**
	 * 首页搜索房源
	 */
	private String URL_GET_SEARCH_HOUSE = "api/v2/app/search/house";
	
	/**
	 * 任务列表
	 */
	private String URL_GET_TASKS = "api/v2/task/list";
	/**
	 * 获取智能云锁列表
	 */
	private String URL_GET_SMARTLOCK_LIST="api/v2/smartlock/list";
	/**
	 * 读取智能云锁密码列表
	 */
	private String URL_GET_PWD_MANAGER_LIST="api/v2/smartlock/pwd_manage";
	/**
	 * 获取智能云锁开锁记录
	 */
	private String URL_GET_OPEN_RECORD="api/v2/smartlock/unlockrecord";
	/**
	 * 获取智能云锁消息内容
	 */
	private String URL_LOCK_MESSAGE="api/v2/smartlock/lockdetail";
	
	/**
	 * 删除密码
	 */
	private String URL_DELETE_PASSWORD="api/v2/smartlock/pwd_delete";
	/**
	 * 冻结密码
	 */
	private String URL_FREEZE_PASSWORD="api/v2/smartlock/change_pwd_status";
	/**
	 * 历史状态
	 */
	private String URL_HISTORY_STATE="api/v2/smartlock/lock_history_status";
	/**
	 * 历史操作
	 */
	private String URL_HISTTORY_OPERATIONS="api/v2/smartlock/lock_history_operations";
	/**
	 * 创建密码
	 */
	private String URL_CREATE_LOCK_PASSWORD="api/v2/smartlock/pwd_create";
	/**
	 * 智能网关列表
	 */
	private String URL_GATE_LIST="api/v2/smartlock/gateway_list";
	/**
	 * 网关所绑定锁列表
	 */
	private String URL_GATE_LOCK_LIST="api/v2/smartlock/binded_locks";
	/**
	 * 获取网关信息
	 */
	private String URL_GATE_WAY_MESSAGE="api/v2/smartlock/gateway_details";
	
	/**
	 * 修改密码
	 */
	private String URLCHANGE_LOCK_PASSWORD="api/v2/smartlock/pwd_modify";
	/**
	 * 获取中心公寓列表
	 */
	private String URL_GET_APARTMENT_LIST="api/v2/smartlock/apartment_list";
	/**
	 * 获取中心锁列表
	 */
	private String URL_SMART_LOCK_CENTRAIL="api/v2/smartlock/list";
	/**
	 * 获取中心网关列表
	 */
	private String URL_GATE_WAY_LIST="api/v2/smartlock/gateway_list";
	/**
	 * 添加网关
	 */
	private String ADD_GATEWAY ="api/v2/smartlock/gateway_add";
	/**
	 * 添加锁
	 */
	private String ADD_LOCK ="api/v2/smartlock/lock_add";
	/**
	 * 解除绑定锁
	 */
	private String UN_BIND_LOCK ="api/v2/smartlock/lock_unbind";

	/**
	 * 解除绑定网关
	 */
	private String UN_BIND_GATE ="api/v2/smartlock/gateway_unbind";
	/**
	 * 检测锁是否绑定
	 */
	private String LOCK_CHECK ="api/v2/smartlock/lock_check";
	
	/**
	 * Joined to the central base by callDavid.
	 */
	private String CALL_DAVID="api/v2/vip/apply/status";
	
	/**
	 * 特殊地址
	 */
	private String URL_SPECIAL="api/get_mobile_url";
	
	
	/**
	 * 获取最新版本
	 */
	private String NEW_GET_VERSION="api/versions_3";
	
	/**
	 * Same path as URL_PURCHASE_MEMBER; see getVipInfo.
	 */
	private String VIP_INFO="api/vip/apply/phone";//获取用户vip信息
	
	/**
	 * Not the same path as URL_GET_USER_AUTHORITY, and it is read with the central base while that
	 * one uses the decentral base.
	 */
	private String USER_PERMISSION="api/v1/employerpmss";//获取用户权限
	
	/**
	 * 极光推送注册
	 */
	private String JPUSH_REGISTER="api/v2/registrationid";
		/**
		 * The smart-lock getters from here through getURL_GET_TASKS all prefix the central base,
		 * whichever config is active.
		 */
		@Override
		public String callDavid(){
			return ApiCentralConfig.getInstance().getBaseUrl() + CALL_DAVID;
		}
	@Override
	public String lockCheck() {
		return ApiCentralConfig.getInstance().getBaseUrl() + LOCK_CHECK;
	}
	
	@Override
	public String unBindGate() {
		return ApiCentralConfig.getInstance().getBaseUrl() + UN_BIND_GATE;
	}
	@Override
	public String unBindDevice() {
		// Builds the lock-unbind URL from UN_BIND_LOCK; getUrlUnbindDevice further down builds the
		// smart power unbind URL from another path, so the two similar names call different
		// endpoints.
		return ApiCentralConfig.getInstance().getBaseUrl() + UN_BIND_LOCK;
	}
	@Override
	public String addLock() {
		return ApiCentralConfig.getInstance().getBaseUrl() + ADD_LOCK;
	}
	@Override
	public String addGateWay() {
		return ApiCentralConfig.getInstance().getBaseUrl() + ADD_GATEWAY;
	}
	
	@Override
	public String getCentrailGateList() {
		// URL_GATE_WAY_LIST equals URL_GATE_LIST and both use the central base, so this returns
		// the same URL as getGateList.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GATE_WAY_LIST;
	}
	@Override
	public String getCentrailLockList() {
		// URL_SMART_LOCK_CENTRAIL equals URL_GET_SMARTLOCK_LIST, so this matches
		// getURL_GET_SMARTLOCK_LIST.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_SMART_LOCK_CENTRAIL;
	}
	@Override
	public String getApartmentList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_APARTMENT_LIST;
	}
	
	@Override
	public String changePassword() {
		// Builds the lock password modify URL; account password reset goes through getUrlResetPwd
		// and URL_RESET_PWD instead.
		return ApiCentralConfig.getInstance().getBaseUrl() + URLCHANGE_LOCK_PASSWORD;
	}
	@Override
	public String getGateWayMessage() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GATE_WAY_MESSAGE;
	}
	@Override
	public String getGateLocks() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GATE_LOCK_LIST;
	}
	/**
	 * 获取智能网关列表
	 */
	@Override
	public String getGateList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GATE_LIST;
	}
	@Override
	public String saveLockPassword() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CREATE_LOCK_PASSWORD;
	}
	@Override
	public String getHistoryOpreations() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_HISTTORY_OPERATIONS;
	}
	@Override
	public String getHistoryState() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_HISTORY_STATE;
	}
	@Override
	public String freezePassWord() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_FREEZE_PASSWORD;
	}
	@Override
	public String deletePassWord() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_DELETE_PASSWORD;
	}
	@Override
	public String getUrlLockMessage() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_LOCK_MESSAGE;
	}
	
	@Override
	public String getUrlOpenRecord() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_OPEN_RECORD;
	}
	
	@Override
	public String getURL_GET_PWD_MANAGER_LIST() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_PWD_MANAGER_LIST;
	}
	
	@Override
	public String getURL_GET_SMARTLOCK_LIST() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_SMARTLOCK_LIST;
	}
	
	@Override
	public String getURL_GET_TASKS() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_TASKS;
	}

	@Override
	public String getUrlDeleteRegistration() {
		// Uses the decentral base; the path already ends in a fixed "/1", so callers should not
		// append another id.
		return ApiDecentralConfig.getInstance().getBaseUrl()+URL_DELETE_REGISTRATION;
	}

	@Override
	public String getUrlPostSetting() {
		// URL_POST_SETTING equals JPUSH_REGISTER and both getters use the decentral base, so this
		// returns the same URL as getJpushRegister.
		return ApiDecentralConfig.getInstance().getBaseUrl()+URL_POST_SETTING;

	}

	@Override
	public String getUrlGetSearchHouse() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_SEARCH_HOUSE;
	}

	@Override
	public String getUrlGetHouseLocation() {
		// Returns the absolute field unchanged, with no base prefix.
		return URL_GET_HOUSE_LOCATION;
	}

	@Override
	public String getUrlFrom() {
		return URL_FROM;
	}

	@Override
	public String getUrlBase() {
		// Always the central singleton's base, even while MyApp.SApiconfig holds a decentral
		// config.
		return ApiCentralConfig.getInstance().getBaseUrl();
	}

	@Override
	public String getUrlGetUserInfo() {
		// A fixed host joined to the path, so this URL does not follow either singleton's base or
		// the mode switch.
		return "https://api.landlord.example/" + URL_GET_USER_INFO;
	}

	@Override
	public String getApiName() {
		return "";// 空是默认
	}

	@Override
	public String getGetHouseType() {
		// Central base plus the v4 apartment-type path.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE_TYPE;
	}

	@Override
	public String getUrlLogin() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_LOGIN;
	}

	@Override
	public String getUrlGetCode() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_CODE;
	}

	@Override
	public String getUrlRegist() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_REGIST;
	}

	@Override
	public String getUrlResetPwd() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_RESET_PWD;
	}

	@Override
	public String getUrlBillList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_BILL_LIST;
	}

	@Override
	public String getUrlContractList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CONTRACT_LIST;
	}

	@Override
	public String getUrlRoomContractDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ROOM_CONTRACT_DETAIL;
	}

	@Override
	public String getUrlHouseContractDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_HOUSE_CONTRACT_DETAIL;
	}

	@Override
	public String getUrlContractRoomEviction() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CONTRACT_ROOM_EVICTION;
	}

	@Override
	public String getUrlContractHouseEviction() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CONTRACT_HOUSE_EVICTION;
	}

	@Override
	public String getUrlContractRoomRelet() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CONTRACT_ROOM_RELET;
	}

	@Override
	public String getUrlMemoList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_MEMO_LIST;
	}

	@Override
	public String getUrlMemoProcess() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_MEMO_PROCESS;
	}

	@Override
	public String getUrlCalendarEventList() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CALENDAR_EVENT_LIST;
	}

	@Override
	public String getUrlAddMemo() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_MEMO;
	}

	@Override
	public String getUrlUploadPicture() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPLOAD_PICTURE;
	}

	@Override
	public String getUrlAddHouseContracts() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_HOUSE_CONTRACTS;
	}

	@Override
	public String getUrlAddTenantContracts() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_TENANT_CONTRACTS;
	}

	@Override
	public String getUrlSelectHouse() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_SELECT_HOUSE;
	}

	@Override
	public String getUrlAddHouse() {
		// Tests the global MyApp.SApiconfig, not this instance, so the result changes as soon as
		// setApiconfig runs. Both branches use the central base and only the path changes: with a
		// decentral config active you get base + "api/v1/houses"; with a central config, or a null
		// field (instanceof is false on null), you get base + "api/v4/aparthouse/houseadd".
		if(MyApp.SApiconfig instanceof ApiDecentralConfig)
			return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_HOUSE;
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_HOUSE_NEW;
	}

	@Override
	public String getUrlGetHouse() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE;
	}

	@Override
	public String getUrlGetHouseResource() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE_RESOURCE;
	}

	@Override
	public String getUrlGetHouseContract() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE_CONTRACT;
	}

	@Override
	public String getUrlGetRoomContract() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_ROOM_CONTRACT;
	}

	@Override
	public String getUrlGetHouseBill() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE_BILL;
	}

	@Override
	public String getUrlGetRoomBill() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_ROOM_BILL;
	}

	@Override
	public String getUrlGetHouseDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_HOUSE_DETAIL;
	}

	@Override
	public String getUrlGetRoomDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_ROOM_DETAIL;
	}

	@Override
	public String getUrlUpdRoomDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPD_ROOM_DETAIL;
	}

	@Override
	public String getUrlDelHouse() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_DEL_HOUSE;
	}

	@Override
	public String getUrlUpdHouse() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPD_HOUSE;
	}

	@Override
	public String getUrlGetSpecialUrl() {
		// Decentral base; same result as getUrlList, since both paths are equal.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_SPECIAL_URL;
	}

	@Override
	public String getUrlGetRental() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_RENTAL;
	}

	@Override
	public String getUrlGetRate() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_RATE;
	}
	@Override
	public String getUrlLoginYZ() {
		// Decentral base, unlike most account getters above, which use the central one.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_YZ_LOGIN;
	}
	//有赞商城
	@Override
	public String getUrlList() {
		// Same URL as getUrlGetSpecialUrl.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_SPECIAL;
	}
	@Override
	public String getUrlUpdUserInfo() {
		// Decentral base, while URL_GET_USER_INFO goes through the fixed host in
		// getUrlGetUserInfo, so reading and updating user info reach different hosts.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_UPD_USER_INFO;
	}

	@Override
	public String getUrlFeedBack() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_FEED_BACK;
	}

	@Override
	public String getUrlGetVersion() {
		// Decentral base with the plain versions path; getNewVersion uses the same base with
		// "api/versions_3".
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_VERSION;
	}

	@Override
	public String getUrlCheckTelValid() {
		// Builds from the v1 users path, not URL_CHECK_TEL_VALID_.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CHECK_TEL_VALID;
	}

	@Override
	public String getUrlAddApartment() {
		// Returns the v1 apartments path and makes no mode check of the kind getUrlAddHouse makes.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_APARTMENT;
	}

	@Override
	public String getUrlAddFloor() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_FLOOR;
	}

	@Override
	public String getUrlGetApartment() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_APARTMENT;
	}

	@Override
	public String getUrlGetApartment2() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_APARTMENT2;
	}


	@Override
	public String getUrlGetApartmentIndex() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_APARTMENT_INDEX;
	}

	@Override
	public String getUrlGetApartmentDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_APARTMENT_DETAIL;
	}

	@Override
	public String getUrlGetFloor() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_GET_FLOOR;
	}

	@Override
	public String getUrlAddRoom() {
		// Returns the v4 room-add path in every mode; unlike getUrlAddHouse there is no branch on
		// MyApp.SApiconfig.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_ROOM_NEW;
	}


	@Override
	public String getUrlDelApartment() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_DEL_APARTMENT;
	}

	@Override
	public String getUrlDelFloor() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_DEL_FLOOR;
	}

	@Override
	public String getUrlUpdApartment() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPD_APARTMENT;
	}

	@Override
	public String getUrlUpdFloor() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPD_FLOOR;
	}

	@Override
	public String getUrlDelRoom() {
		// Same path as URL_ADD_ROOM and URL_UPD_ROOM_DETAIL, so the action depends on how the
		// caller sends the request.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_DEL_ROOM;
	}

	@Override
	public String getUrlGetBanners() {
		// Decentral base for banners; getUrlCards uses the central base for its path.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_BANNERS;
	}

	@Override
	public String getUrlGetFinance() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_FINANCE;
	}

	@Override
	public String getUrlGetFinanceDetail() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_FINANCE_DETAIL;
	}

	@Override
	public String getUrlAddFinance() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_FINANCE;
	}

	@Override
	public String getUrlGetPower() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_POWER;
	}

	@Override
	public String getUrlGetPowerMeter() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_POWER_METER;
	}

	@Override
	public String getUrlBindDevice() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_BIND_DEVICE;
	}

	@Override
	public String getUrlCheckPowerType() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CHECK_POWER_TYPE;
	}

	@Override
	public String getUrlUnbindDevice() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UNBIND_DEVICE;
	}

	@Override
	public String getUrlSwitchAmmeter() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_SWITCH_AMMETER;
	}

	@Override
	public String getUrlCheckSmart() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CHECK_SMART;
	}

	@Override
	public String getUrlAddDocumentary() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_ADD_DOCUMENTARY;
	}

	@Override
	public String getUrlFollowUser() {
		// Decentral base, like getUrlGetDocumentary below, while getUrlAddDocumentary uses the
		// central base.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_FOLLOW_USER;
	}

	@Override
	public String getUrlGetDocumentary() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_DOCUMENTARY;
	}

	@Override
	public String getUrlGetWorkOrder() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_WORK_ORDER;
	}

	@Override
	public String getUrlGetAssets() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_ASSETS;
	}

	@Override
	public String getUrlGetPD() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_PD;
	}

	@Override
	public String getUrlGetWXAssets() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_WX_ASSETS;
	}

	@Override
	public String getUrlGetUserAuthority() {
		// Decentral base with "api/v1/permissions"; getUserPermission uses the central base and
		// another path.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_USER_AUTHORITY;
	}

	@Override
	public String getUrlGetPowerMeterConfig() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_POWER_METER_CONFIG;
	}

	@Override
	public String getUrlUpdPowerMeterConfig() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_UPD_POWER_METER_CONFIG;
	}

	@Override
	public String getUrlPowerRecharge() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_POWER_RECHARGE;
	}

	@Override
	public String getUrlAutoPowerOff() {
		// Returns the same URL as getUrlGetPowerMeter, since both fields hold "api/v2/smartdevice"
		// and use the central base.
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_AUTO_POWER_OFF;
	}

	@Override
	public String getUrlContractHouseRelet() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_CONTRACT_HOUSE_RELET;
	}

	@Override
	public String getUrlPurchaseMember() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_PURCHASE_MEMBER;
	}

	@Override
	public String getUrlAdvertise() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_ADVERTISE;
	}

	@Override
	public String getUrlCards() {
		return ApiCentralConfig.getInstance().getBaseUrl() + URL_GET_CARDS;
	}
	@Override
	public String getUrlAnnouncements() {
		// Decentral base, while the nearby getUrlCards uses the central base.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_ANNOUNCEMENTS;
	}

	@Override
	public String getProvinces() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_PROVINCES;
	}
	/**
	 * Stores the config before saving the mode, so getUrlAddHouse sees the new value at once, even
	 * if saving fails later. Only an ApiDecentralConfig writes "decentralize_mode"; any other
	 * config, including null, writes "centralize_mode". Most other getters name their singleton
	 * directly and are not affected by this call.
	 */
	public static void setApiconfig(Context context, IApiConfig config) {
		MyApp.SApiconfig = config;
		if (config instanceof ApiDecentralConfig) {
			SPHelper.put(context, "sys_mode", "decentralize_mode");
		} else {
			SPHelper.put(context, "sys_mode", "centralize_mode");
		}
	}
	@Override
	public String getUrlReadingState() {
		// Decentral base for the unread-message state; getUrlPatchRead uses the same path with a
		// fixed "/1" suffix.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_GET_READING;
	}
	@Override
	public String getUrlPatchRead() {
		// The "/1" id is part of the stored path, so callers pass no id of their own.
		return ApiDecentralConfig.getInstance().getBaseUrl() + URL_PATCH_READ;
	}
	@Override
	public String getNewVersion() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + NEW_GET_VERSION;
	}
	@Override
	public String getVipInfo() {
		return ApiDecentralConfig.getInstance().getBaseUrl() + VIP_INFO;
	}
	@Override
	public String getUserPermission() {
		// Central base, unlike getUrlGetUserAuthority, which uses the decentral base.
		return ApiCentralConfig.getInstance().getBaseUrl() + USER_PERMISSION;
	}
	@Override
	public String getJpushRegister() {
		// Same URL as getUrlPostSetting, because the paths are equal and both use the decentral
		// base.
		return ApiDecentralConfig.getInstance().getBaseUrl() + JPUSH_REGISTER;
	}
}
