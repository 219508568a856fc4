/*
 * Retrofit description of the backend calls, each returning an RxJava Observable of the parsed
 * response. Methods with a fixed annotation path resolve against the base URL of the Retrofit
 * instance; methods taking @Url get their whole address from the caller. Form calls send @Field or
 * @FieldMap values URL-encoded, the api/lead calls send JSON bodies through @Body and are parsed
 * into JavaBaseBean, most others into BaseBean or a plain bean, and
 * httpRefreshGraphicVerificationCode returns the raw ResponseBody. httpUploadPhoto is the only
 * multipart call.
 */
package com.dalvabex.xiaoshuidi.http;

import com.dalvabex.xiaoshuidi.BillRoomContractBean;
import com.dalvabex.xiaoshuidi.bean.AddReservationBean;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalContractDetailBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalDetailBean2;
import com.dalvabex.xiaoshuidi.bean.ApprovalMakeshiftBean;
import com.dalvabex.xiaoshuidi.bean.BillBean;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean2;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.BillFeeListBean;
import com.dalvabex.xiaoshuidi.bean.BillRoommateBean;
import com.dalvabex.xiaoshuidi.bean.CancelSurrenderOfTenancyBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockDetailBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockOperationBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordListBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordTypeBean;
import com.dalvabex.xiaoshuidi.bean.ElectricMeterDetailBean;
import com.dalvabex.xiaoshuidi.bean.ElectricMeterSwitchBean;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean2;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean;
import com.dalvabex.xiaoshuidi.bean.EquipmentBean;
import com.dalvabex.xiaoshuidi.bean.FloorBean;
import com.dalvabex.xiaoshuidi.bean.GraphicVerificationCodeBean;
import com.dalvabex.xiaoshuidi.bean.HomePageBean;
import com.dalvabex.xiaoshuidi.bean.HouseFloorBean;
import com.dalvabex.xiaoshuidi.bean.HouseFloorListBean;
import com.dalvabex.xiaoshuidi.bean.HouseListBean;
import com.dalvabex.xiaoshuidi.bean.IotDeviceBean2;
import com.dalvabex.xiaoshuidi.bean.LoginInfoBean;
import com.dalvabex.xiaoshuidi.bean.MeterRechargeBean;
import com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean;
import com.dalvabex.xiaoshuidi.bean.MeterUsageDetailBean;
import com.dalvabex.xiaoshuidi.bean.OpenDoorRecordBean;
import com.dalvabex.xiaoshuidi.bean.OperationRecordBean;
import com.dalvabex.xiaoshuidi.bean.PermissionBean;
import com.dalvabex.xiaoshuidi.bean.PreviewContractBillBean;
import com.dalvabex.xiaoshuidi.bean.QuestionnaireSurveyBean;
import com.dalvabex.xiaoshuidi.bean.RegisterBean;
import com.dalvabex.xiaoshuidi.bean.ReservationAssignBean;
import com.dalvabex.xiaoshuidi.bean.ReservationConfigJavaBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDeleteBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDetail;
import com.dalvabex.xiaoshuidi.bean.ReservationListBean;
import com.dalvabex.xiaoshuidi.bean.ReservationPreviewBean;
import com.dalvabex.xiaoshuidi.bean.RoomEditInfoBean;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.RoomReservationBean;
import com.dalvabex.xiaoshuidi.bean.RoomReservationRecordBean;
import com.dalvabex.xiaoshuidi.bean.SignerListBean;
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean;
import com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean;
import com.dalvabex.xiaoshuidi.bean.TenantSourceListBean;
import com.dalvabex.xiaoshuidi.bean.TicketSupplementItem;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.bean.VerificationCodeBean;
import com.dalvabex.xiaoshuidi.bean.VersionBean;
import com.dalvabex.xiaoshuidi.bean.WaterMeterDetailBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderChildAccount;
import com.dalvabex.xiaoshuidi.bean.WorkOrderContractStatusBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderInternalBean;
import com.dalvabex.xiaoshuidi.bean.base.BaseBean;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST
    Observable<LoginInfoBean> httpLogin(@Url String url,
                                        @Field("username") String username, @Field("password") String password,
                                        @Field("terminal") String terminal);

    /**
     * 查询账号状态
     */
    @GET
    Observable<Object> httpCheckAccountStatus(@Url String url);

    /**
     * 校验手机号
     */
    @GET
    Observable<Object> httpCheckPhoneNumber(@Url String url);

    /**
     * 获取图形验证码
     */
    @GET
    Observable<BaseBean<GraphicVerificationCodeBean>> httpGraphicVerificationCode(@Url String url,
                                                                                  @Query("phone") String phone);

    /**
     * 刷新图形验证码
     */
    @GET
    Observable<ResponseBody> httpRefreshGraphicVerificationCode(@Url String url,
                                                                @Query("phone") String phone,
                                                                @Query("token") String token);

    /**
     * 发送验证码
     */
    @GET
    Observable<BaseBean<Object>> httpSendVerificationCode(@Url String url,
                                                          @Query("phone") String phone,
                                                          @Query("token") String token, @Query("count") int count,
                                                          @Query("captcha") String captcha);
    /**
     * 校验验证码
     */
    @GET
    Observable<VerificationCodeBean> httpCheckVerificationCode(@Url String url,
                                                               @Query("username") String phone,
                                                               @Query("code") String code);

    /**
     * 今日数据
     */
    @GET
    Observable<HomePageBean> httpHomePageData(@Url String url, @Query("userId") int userId,
                                              @Query("showType") int showType);

    /**
     * 问卷调查
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<QuestionnaireSurveyBean>> httpSurvey(@Url String url,
                                                          @FieldMap Map<String, Object> map);
    /**
     * 问卷调查邮箱
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<QuestionnaireSurveyBean>> httpSurveyEmail(@Url String url,
                                                          @FieldMap Map<String, Object> map);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST
    Observable<Object> httpResetPassword(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @PUT
    Observable<Object> httpSetPassword(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 查询账号
     */
    @GET("api/v1/accounts/info")
    Observable<BaseBean<HouseListBean>> httpAccountInfo();

    /**
     * 版本更新
     */
    @GET
    Observable<BaseBean<VersionBean>> httpAppVersion(@Url String url,
                                                     @Query("terminal") String terminal,
                                                     @Query("mobile_version") String mobileVersion, @Query("is_new_app") int isNewApp);

    /**
     * 设备列表
     */
    @GET("api/v2/mobile/homepage")
    Observable<BaseBean<EquipmentBean>> httpEquipmentList();

    /**
     * 公寓列表(老)
     */
    @GET("api/v4/aparthouse/newapartlist")
    Observable<BaseBean<HouseListBean>> httpHouseList(@Query("is_concentrated") int isConcentrated,
                                                      @Query("area") String area);

    /**
     * 公寓列表
     */
    @GET("api/v1/apartmentinds/brief")
    Observable<BaseBean<ApartmentBean>> httpApartmentList(@Query("search") String search,
                                                          @Query("rent_status") String rentStatus);

    /**
     * 楼栋下楼层列表
     */
    @GET
    Observable<BaseBean<HouseFloorListBean>> httpHouseFloorList(@Url String url,
                                                                @Query("apartment_id") int apartmentId);

    /**
     * 楼层下房间列表
     */
    @GET
    Observable<BaseBean<HouseFloorBean>> httpHouseFloor(@Url String url,
                                                        @Query("floor_id") int floorId);

    /**
     * 楼层下房间列表(老版)
     */
    @GET
    Observable<BaseBean<FloorBean>> httpFloorList(@Url String url);

    /**
     * 添加楼层
     */
    @FormUrlEncoded
    @POST("api/v1/floors")
    Observable<Object> httpFloorAdd(@FieldMap Map<String, Object> map);

    /**
     * 空房间列表
     */
    @GET("api/v4/get_room_structure?source=company_contract")
    Observable<BaseBean<List<EmptyRoomBean>>> httpRoomEmptyList();

    /**
     * 房间预约列表
     */
    @GET("api/m4/customer/roombookinglist")
    Observable<BaseBean<RoomReservationRecordBean>> httpRoomReservationRecord(
            @Query("room_id") int roomId);

    /**
     * 房间详情
     */
    @GET("api/m4/roominfo/getroominfo")
    Observable<BaseBean<RoomInfoBean>> httpRoomInfo(@Query("room_id") int roomId);

    /**
     * 删除房间
     */
    @DELETE
    Observable<Object> httpRoomDelete(@Url String url);

    /**
     * 获取权限
     */
    @GET
    Observable<BaseBean<PermissionBean>> httpPermission(@Url String url, @Query("type") String type);

    /**
     * 上传照片
     */
    @Multipart
    @POST
    Observable<UploadPhotoBean> httpUploadPhoto(@Url String url, @Part MultipartBody.Part file);

    /**
     * 客户报修
     */
    @FormUrlEncoded
    @POST("api/v2/worktickets")
    Observable<BaseBean<Object>> httpWorkOrderCreate(@FieldMap Map<String, Object> map);

    /**
     * 创建内部工单
     */
    @FormUrlEncoded
    @POST("api/v4/add_internal_worktickets")
    Observable<BaseBean<Object>> httpWorkOrderCreateInternal(@FieldMap Map<String, Object> map);

    /**
     * 工单操作
     */
    @FormUrlEncoded
    @PATCH
    Observable<BaseBean<Object>> httpWorkOrderOperation(@Url String url,
                                                        @Field("operate_type") int operateType,
                                                        @Field("remark") String remark);

    /**
     * 工单指派
     */
    @FormUrlEncoded
    @PATCH
    Observable<BaseBean<Object>> httpWorkOrderAssign(@Url String url,
                                                     @Field("operate_type") int operateType,
                                                     @Field("service_id") int serviceId);

    /**
     * 内部工单列表
     */
    @GET("api/v4/get_internal_worktickets")
    Observable<WorkOrderInternalBean> httpWorkOrderInternal(@QueryMap Map<String, Object> map);

    /**
     * 工单详情
     */
    @GET
    Observable<BaseBean<WorkOrderDetailBean>> httpWorkOrderDetail(@Url String url);

    /**
     * 子账号列表
     */
    @GET
    Observable<BaseBean<List<WorkOrderChildAccount>>> httpWorkOrderChildAccount(@Url String url);

    /**
     * 工单插入明细
     */
    @FormUrlEncoded
    @POST("api/v4/worktickets/create_worktickets_orders")
    Observable<Object> httpWorkOrderAddOrder(@FieldMap Map<String, Object> map);

    /**
     * 工单插入附件
     */
    @FormUrlEncoded
    @POST("api/v4/worktickets/create_worktickets_attachments")
    Observable<Object> httpWorkOrderAddAttachment(@Field("worktickets_id") int workTicketsId,
                                                  @Field("pictures") String pictures);

    /**
     * 工单删除
     */
    @DELETE
    Observable<Object> httpWorkOrderDelete(@Url String url);

    /**
     * 工单获取合同状态
     */
    @GET("api/v2/customercontracts")
    Observable<BaseBean<List<WorkOrderContractStatusBean>>> httpWorkOrderContractStatus(
            @Query("customer_phone") String customerPhone);

    /**
     * 工单绑定门锁设备
     */
    @FormUrlEncoded
    @POST("api/m4/workOrder/bindDeviceId")
    Observable<BaseBean<Object>> httpWorkOrderBindDeviceId(@FieldMap Map<String, Object> map);

    /**
     * 审批
     */
    @FormUrlEncoded
    @POST("api/m4/workbench/approvedprocess")
    Observable<BaseBean<Object>> httpApproval(@Field("work_approved_id") int workApprovedId,
                                              @Field("status") int status,
                                              @Field("remark") String remark);

    /**
     * 审批列表
     */
    @GET("api/m4/workbench/workapproveds")
    Observable<BaseBean<List<ApprovalBean>>> httpApprovalList(@Query("work_type") int workType,
                                                              @Query("app_status") int appStatus,
                                                              @Query("page") int page,
                                                              @Query("page_size") int pageSize);

    /**
     * 设备管理列表
     */
    @GET("api/m4/iotdevicemanage")
    Observable<IotDeviceBean2> httpIotDeviceList(@QueryMap Map<String, Object> map);

    /**
     * 智能门锁详情
     */
    @GET("api/m4/iotdoorlock/detail")
    Observable<DoorLockDetailBean> httpDoorLockDetail(
            @Query("device_code") String deviceCode, @Query("is_refresh") int isRefresh);

    /**
     * 智能门锁操作记录
     */
    @GET("api/m4/iotdoorlock/operatlog")
    Observable<OperationRecordBean> httpDoorLockOperationRecord(
            @Query("device_code") String deviceCode, @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 智能门锁开门记录
     */
    @GET("api/m4/iotdoorlock/openlog")
    Observable<OpenDoorRecordBean> httpDoorLockOpenDoorRecord(
            @Query("device_code") String deviceCode, @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 智能门锁密码管理列表
     */
    @GET("api/m4/iotdoorlock/pwdmanage")
    Observable<DoorLockPasswordListBean> httpDoorLockPasswordList(
            @Query("device_code") String deviceCode);

    /**
     * 智能门锁密码类型列表
     */
    @GET("api/m4/iotdoorlock/authtypes")
    Observable<DoorLockPasswordTypeBean> httpDoorLockPasswordType(
            @Query("device_code") String deviceCode);

    /**
     * 智能门锁远程修改密码
     */
    @FormUrlEncoded
    @POST("api/m4/iotdoorlock/modpwd")
    Observable<DoorLockOperationBean> httpDoorLockModifyPassword(
            @FieldMap Map<String, Object> map);

    /**
     * 智能门锁冻结个人密码
     */
    @FormUrlEncoded
    @POST("api/m4/iotdoorlock/freezepwd")
    Observable<DoorLockOperationBean> httpDoorLockFreezePassword(
            @FieldMap Map<String, Object> map);

    /**
     * 智能门锁删除个人密码
     */
    @FormUrlEncoded
    @POST("api/m4/iotdoorlock/deletepwd")
    Observable<DoorLockOperationBean> httpDoorLockDeletePassword(
            @FieldMap Map<String, Object> map);

    /**
     * 智能门锁发送密码
     */
    @FormUrlEncoded
    @POST("api/m4/iotdoorlock/sendpwd")
    Observable<DoorLockPasswordBean> httpDoorLockSendPassword(
            @FieldMap Map<String, Object> map);

    /**
     * 智能门锁获取密码
     */
    @GET("api/m4/iotdoorlock/dynamicpwd")
    Observable<DoorLockPasswordBean> httpDoorLockPassword(
            @Query("device_code") String deviceCode);

    /**
     * 获取请求接口token
     */
    @GET("api/v2/requesttoken/get")
    Observable<Object> httpBillRequestToken();

    /**
     * 智能水表详情
     */
    @GET("api/m4/iotwatermeter/detail")
    Observable<WaterMeterDetailBean> httpWaterMeterDetail(
            @Query("device_code") String deviceCode, @Query("is_refresh") int isRefresh);

    /**
     * 智能电表详情
     */
    @GET("api/m4/iotammeter/detail")
    Observable<ElectricMeterDetailBean> httpElectricMeterDetail(
            @Query("device_code") String deviceCode, @Query("is_refresh") int isRefresh);

    /**
     * 智能电表充值
     */
    @FormUrlEncoded
    @POST("api/m4/iotammeter/meterrecharge")
    Observable<MeterRechargeBean> httpElectricMeterRecharge(
            @Field("device_code") String deviceCode, @Field("amount") String amount,
            @Field("pay_method") String payMethod, @Field("batch") String batch);

    /**
     * 智能电表用电详情
     */
    @GET
    Observable<MeterUsageDetailBean> httpMeterUsageDetail(
            @Url String url, @Query("device_code") String deviceCode,
            @Query("start_date") String startDate, @Query("end_date") String endDate,
            @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 智能电表充值记录
     */
    @GET
    Observable<MeterRechargeRecordBean> httpMeterRechargeRecord(
            @Url String url, @Query("device_code") String deviceCode, @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 智能电表拉/合闸
     */
    @FormUrlEncoded
    @POST("api/m4/iotammeter/poweraction")
    Observable<ElectricMeterSwitchBean> httpElectricMeterSwitch(
            @Field("device_code") String deviceCode, @Field("is_poweron") int isPoweron);

    /**
     * 智能水表充值
     */
    @FormUrlEncoded
    @POST("api/m4/iotwatermeter/meterrecharge")
    Observable<MeterRechargeBean> httpWaterMeterRecharge(
            @Field("device_code") String deviceCode, @Field("amount") String amount,
            @Field("pay_method") String payMethod, @Field("batch") String batch);

    /**
     * 合同账单配置项
     */
    @GET("api/m4/roomorders/config")
    Observable<BillConfigBean> httpBillConfig();

    /**
     * 合同账单创建
     */
    @FormUrlEncoded
    @POST("api/m4/roomorders")
    Observable<Object> httpBillCreate(@FieldMap Map<String, Object> map);

    /**
     * 合同账单编辑
     */
    @FormUrlEncoded
    @PUT
    Observable<BillDetailBean> httpBillEdit(@Url String url,
                                       @FieldMap Map<String, Object> map);

    /**
     * 合同账单列表
     */
    @GET("api/m4/roomcontract/orders")
    Observable<BaseBean<BillBean>> httpBillList(@Query("contract_id") int contractId);

    /**
     * 合同账单详情
     */
    @GET
    Observable<BillDetailBean> httpBillDetail(@Url String url);

    /**
     * 合同账单确认
     */
    @FormUrlEncoded
    @PATCH
    Observable<BaseBean<Object>> httpBillConfirm(@Url String url,
                                                 @FieldMap Map<String, Object> map);

    /**
     * 合同账单租客列表
     */
    @GET
    Observable<BaseBean<List<BillRoommateBean>>> httpBillRoommate(@Url String url);

    /**
     * 选择合同列表
     */
    @GET("api/m4/roomcontract/brief")
    Observable<BaseBean<List<BillRoomContractBean>>> httpBillRoomContractList();

    /**
     * 换房信息
     */
    @GET("api/m4/roomcontract/getchangeroominfo")
    Observable<BaseBean<ChangeRoomInfoBean>> httpChangeRoomInfo(
            @Query("contract_id") int contract_id, @Query("eviction_time") String evictionTime);

    /**
     * 换房
     */
    @FormUrlEncoded
    @POST("api/m4/roomcontract/changeroomcontract")
    Observable<BaseBean<ChangeRoomInfoBean>> httpChangeRoomContract(
            @FieldMap Map<String, Object> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RegisterBean>> httpRegister(@Url String url,
                                                    @FieldMap Map<String, Object> map);

    /**
     * 合同创建入住
     */
    @FormUrlEncoded
    @POST("api/m4/roomcontract/createcontract")
    Observable<WaterMeterDetailBean> httpContractCreate(@FieldMap Map<String, Object> map);

    /**
     * 取消退租办理
     */
    @FormUrlEncoded
    @POST("api/v4/roomcontract/cancel_evictcontract")
    Observable<BaseBean<CancelSurrenderOfTenancyBean>> httpCancelSurrenderOfTenancy(
            @Field("evictionorder_id") int evictionorderId);

    /**
     * 租约配置项
     */
    @GET("api/m4/config/roomcontractconfigs")
    Observable<BaseBean<ContractConfigBean>> httpContractConfig(
            @QueryMap Map<String, Object> map);

    /**
     * 合同详情
     */
    @GET("api/m4/roomcontract/getcontractinfo")
    Observable<BaseBean<ContractInfoBean>> httpContractInfo(
            @Query("contract_id") int contractId, @Query("need_configs") int needConfigs,
            @Query("is_delete") int isDelete);

    /**
     * 合同删除
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/v1/roomcontracts/{contractId}", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<Object> httpContractDelete(@Path("contractId") int contractId, @Field("keep") int keep);

    /**
     * 预览合同账单
     */
    @FormUrlEncoded
    @POST("api/m4/roomcontract/previeworders")
    Observable<BaseBean<PreviewContractBillBean>> httpPreviewContractBill(
            @FieldMap Map<String, Object> map);

    /**
     * 退租办理
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> httpSurrenderOfTenancy(@Url String url,
                                                        @FieldMap Map<String, Object> map);

    /**
     * 退租办理信息收集
     */
    @GET
    Observable<BaseBean<ChangeRoomInfoBean>> httpSurrenderOfTenancyInfo(@Url String url,
                                                                        @QueryMap Map<String, Object> map);

    /**
     * 退租账单编辑
     */
    @FormUrlEncoded
    @PUT
    Observable<Object> httpSurrenderOfTenancyBillEdit(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 退租账单详情
     */
    @GET
    Observable<SurrenderBillBean> httpSurrenderOfTenancyBillInfo(@Url String url);

    /**
     * 房间停用(启用)
     */
    @FormUrlEncoded
    @PATCH("api/v4/roominfo/roomstop")
    Observable<BaseBean<Object>> httpRoomStop(@Field("room_id") int roomId,@Field("is_stop") boolean isStop);

    // The methods below are called through MyRetrofitHelper and were missing here.

    /**
     * 空房间列表(分页)
     */
    @GET("api/v4/get_room_structure?source=company_contract")
    Observable<BaseBean<List<EmptyRoomBean2>>> httpRoomEmptyList(@Query("is_concentrated") int isConcentrated,
                                                               @Query("page") int page);

    /**
     * 房间编辑信息
     */
    @GET("api/m4/roominfo/roomeditinfo")
    Observable<BaseBean<RoomEditInfoBean>> httpRoomEditInfo(@Query("room_id") int roomId);

    /**
     * 房间编辑
     */
    @FormUrlEncoded
    @PATCH("api/m4/roominfo/roominfomod")
    Observable<Object> httpRoomEdit(@FieldMap Map<String, Object> map);

    /**
     * 审批详情(合同)
     */
    @GET("api/m4/workbench/approveddetail")
    Observable<BaseBean<ApprovalContractDetailBean>> httpApprovalContractDetail(
            @Query("work_approved_id") int workApprovedId);

    /**
     * 审批详情(账单、退租)
     */
    @GET("api/m4/workbench/approveddetail")
    Observable<BaseBean<ApprovalDetailBean2>> httpApprovalDetail(@Query("work_approved_id") int workApprovedId);

    /**
     * 审批详情(临时调房)
     */
    @GET("api/m4/workbench/approveddetail")
    Observable<BaseBean<ApprovalMakeshiftBean>> httpApprovalMakeshiftDetail(
            @Query("work_approved_id") int workApprovedId);

    /**
     * 账单详情(新)
     */
    @GET("api/v4/roomorders/{id}")
    Observable<BillDetailBean2> httpBillDetail2(@Path("id") int id);

    /**
     * 账单费用项
     */
    @GET("api/v4/roomorders/{id}/fees")
    Observable<BaseBean<BillFeeListBean>> httpBillFeeList(@Path("id") int id);

    /**
     * 账单编辑(新)
     */
    @FormUrlEncoded
    @PUT("api/v4/roomorders/{id}")
    Observable<Object> httpBillEdit2(@Path("id") int id, @FieldMap Map<String, Object> map);

    /**
     * 账单确认收款(新)
     */
    @FormUrlEncoded
    @POST("api/v4/roomorders/{id}/confirm")
    Observable<Object> httpBillConfirm2(@Path("id") int id, @FieldMap Map<String, Object> map);

    /**
     * 账单删除
     */
    @DELETE("api/v4/roomorders/{id}")
    Observable<Object> httpBillDelete(@Path("id") int id);

    /**
     * 撤回账单编辑申请
     */
    @POST("api/v4/roomorders/{id}/withdraw_edit")
    Observable<Object> httpBillWithdrawEdit(@Path("id") int id);

    /**
     * 撤回账单删除申请
     */
    @POST("api/v4/roomorders/{id}/withdraw_delete")
    Observable<Object> httpBillWithdrawDelete(@Path("id") int id);

    /**
     * 账单催缴
     */
    @POST("api/v4/roomorders/{id}/prompt")
    Observable<Object> httpBillPrompt(@Path("id") int id);

    /**
     * 合同编辑
     */
    @FormUrlEncoded
    @POST("api/m4/roomcontract/updatecontract")
    Observable<Object> httpContractUpdate(@FieldMap Map<String, Object> map);

    /**
     * 换房结算预览
     */
    @FormUrlEncoded
    @POST("api/m4/roomcontract/changeroompreview")
    Observable<BaseBean<ChangeRoomSettlementPreviewBean>> httpChangeRoomSettlementPreview(
            @FieldMap Map<String, Object> map);

    /**
     * 临时调房申请
     */
    @FormUrlEncoded
    @POST("api/v4/transitional_room/apply")
    Observable<Object> httpMakeshiftApply(@FieldMap Map<String, Object> map);

    /**
     * 取消临时调房
     */
    @POST("api/v4/transitional_room/{id}/cancel")
    Observable<Object> httpCancelMakeshift(@Path("id") int transitionalRoomId);

    /**
     * 完成临时调房
     */
    @POST("api/v4/transitional_room/{id}/complete")
    Observable<Object> httpCompleteMakeshift(@Path("id") int transitionalRoomId);

    /**
     * 同住人列表
     */
    @GET("api/v4/roomcontract/roommates")
    Observable<BaseBean<List<ContractInfoBean.ContractBean.RoommateBean>>> httpRoommateList(
            @Query("contract_id") int contractId);

    /**
     * 添加同住人
     */
    @FormUrlEncoded
    @POST("api/v4/roomcontract/addroommate")
    Observable<Object> httpRoommateAdd(@FieldMap Map<String, Object> map);

    /**
     * 编辑同住人
     */
    @FormUrlEncoded
    @POST("api/v4/roomcontract/updateroommate")
    Observable<Object> httpRoommateUpdate(@FieldMap Map<String, Object> map);

    /**
     * 删除同住人
     */
    @FormUrlEncoded
    @POST("api/v4/roomcontract/deleteroommate")
    Observable<Object> httpRoommateDelete(@FieldMap Map<String, Object> map);

    /**
     * 撤回同住人退租
     */
    @FormUrlEncoded
    @POST("api/v4/roomcontract/cancel_evictroommate")
    Observable<Object> httpRoommateWithdrawSurrender(@Field("evictionorder_id") String evictionorderId);

    /**
     * 退租清算单列表
     */
    @GET("api/v4/evictionorder")
    Observable<BaseBean<List<SurrenderClearingBean>>> httpSurrenderClearingList(
            @Query("cleared_status") int clearedStatus, @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 退租清算
     */
    @FormUrlEncoded
    @POST("api/v4/evictionorder/{id}/cleared")
    Observable<Object> httpSurrenderOfTenancyBillCleared(@Path("id") String evictionorderId,
                                                         @FieldMap Map<String, Object> map);

    /**
     * 房间预定信息
     */
    @GET("api/m4/customer/roombookingdetail")
    Observable<BaseBean<RoomReservationBean>> httpRoomReservationInfo(@Query("room_id") int roomId);

    /**
     * 预定记录详情
     */
    @GET("api/m4/customer/roombookingdetail")
    Observable<BaseBean<RoomReservationBean>> httpRoomReservationHistoryDetail(@Query("id") int id);

    /**
     * 房间预定
     */
    @FormUrlEncoded
    @POST("api/m4/customer/roombookingadd")
    Observable<Object> httpRoomReservation(@FieldMap Map<String, Object> map);

    /**
     * 编辑预定
     */
    @FormUrlEncoded
    @PATCH("api/m4/customer/roombookingmod")
    Observable<Object> httpRoomReservationEdit(@FieldMap Map<String, Object> map);

    /**
     * 预定收款
     */
    @FormUrlEncoded
    @POST("api/m4/customer/roombookingpay")
    Observable<Object> httpRoomReservationPayment(@FieldMap Map<String, Object> map);

    /**
     * 取消预定
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/m4/customer/roombookingdel", hasBody = true)
    Observable<Object> httpRoomReservationWithdraw(@Field("id") int id);

    /**
     * 签约人列表
     */
    @GET("api/m4/customer/signerlist")
    Observable<BaseBean<SignerListBean>> httpSignerList();

    /**
     * 客源渠道
     */
    @GET("api/m4/customer/tenantsource")
    Observable<BaseBean<TenantSourceListBean>> httpTenantSourceList();

    /**
     * 预定配置(Java服务)
     */
    @GET("api/lead/config")
    Observable<JavaBaseBean<ReservationConfigJavaBean>> httpRoomReservationConfigJava();

    /**
     * 派单列表
     */
    @POST("api/lead/list")
    Observable<JavaBaseBean<ReservationListBean>> httpReservationList(@Body Map<String, Object> map);

    /**
     * 派单详情
     */
    @GET("api/lead/detail")
    Observable<JavaBaseBean<ReservationDetail>> httpReservationDetail(@Query("id") String id);

    /**
     * 按手机号预填客户
     */
    @GET("api/lead/preview")
    Observable<JavaBaseBean<ReservationPreviewBean>> httpReservationPreview(@Query("phone") String phone);

    /**
     * 添加派单
     */
    @POST("api/lead/add")
    Observable<JavaBaseBean<Object>> httpReservationAdd(@Body AddReservationBean bean);

    /**
     * 编辑派单
     */
    @POST("api/lead/update")
    Observable<JavaBaseBean<Object>> httpReservationUpdate(@Body AddReservationBean bean);

    /**
     * 分配、改状态
     */
    @POST("api/lead/assign")
    Observable<JavaBaseBean<Object>> httpReservationAssign(@Body ReservationAssignBean bean);

    /**
     * 删除派单
     */
    @POST("api/lead/delete")
    Observable<JavaBaseBean<Object>> httpReservationDelete(@Body ReservationDeleteBean bean);

    /**
     * 工单补充类型
     */
    @GET("api/v2/worktickets/ticket_types")
    Observable<BaseBean<List<TicketSupplementItem>>> httpTicketTypeList(@Query("ticket_type") int ticketType);

    /**
     * 客源(预约)列表，与客源管理同一接口
     */
    @GET("api/v1/customers")
    Observable<WorkOrderAppointmentBean> httpWorkOrderAppointment(@QueryMap Map<String, Object> map);
}
