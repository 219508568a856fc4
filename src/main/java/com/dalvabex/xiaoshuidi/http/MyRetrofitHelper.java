/*
 * Turns each app request into an RxJava chain. A static method builds the address or arguments and
 * calls the HttpApi from MyRetrofit. It optionally maps the decoded body through data, any, result
 * or bitmap, then hands the chain to subscribe. subscribe runs the network call on the io
 * scheduler and delivers to the MyObserver on the Android main thread. Mappers that throw
 * ServerException turn a bad answer into the observer's onError with a readable message, while
 * HTTP error codes arrive there as Retrofit HttpExceptions. Every method calls api() anew, and the
 * only fields are constants.
 */
package com.dalvabex.xiaoshuidi.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dalvabex.xiaoshuidi.BillRoomContractBean;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.AddReservationBean;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalContractDetailBean;
import com.dalvabex.xiaoshuidi.bean.ApprovalDetailBean2;
import com.dalvabex.xiaoshuidi.bean.ApprovalMakeshiftBean;
import com.dalvabex.xiaoshuidi.bean.BillBean;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean2;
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
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean2;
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
import com.dalvabex.xiaoshuidi.config.imp.ApiBaseConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.jason.mylibrary.utils.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * One static method per request: each sends an HttpApi call on the io thread and delivers the
 * answer to its MyObserver on the main thread. Answers in a BaseBean reach the observer as their
 * data part; JavaBaseBean answers do so only where the caller wants the result itself.
 */
public class MyRetrofitHelper {

    /**
     * Rows per page for the paged lists.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * operate_type of a work order assignment; finishing is 3 and marking 7 (MyCons).
     */
    private static final int OPERATE_TYPE_ASSIGN = 2;

    /**
     * These paths are relative to MyApp.SApiconfig.getUrlBase(), and the methods append them to
     * that base. For the account status, the encoded username goes straight after the trailing
     * '='.
     */
    private static final String URL_ACCOUNT_STATUS = "api/v2/account/status?username=";
    private static final String URL_CAPTCHA = "api/v2/account/captcha";
    private static final String URL_REFRESH_CAPTCHA = "api/v2/account/captcha_img";
    private static final String URL_VALIDATE_PHONE_CODE = "api/v2/validate_phone_code";
    private static final String URL_RESET_PASSWORD = "api/v2/users/reset_password";
    private static final String URL_SURVEY = "api/v2/survey";
    private static final String URL_SURVEY_EMAIL = "api/v2/survey/email";
    private static final String URL_HOUSE_FLOOR_LIST = "api/v4/aparthouse/floorlist";
    private static final String URL_HOUSE_FLOOR = "api/v4/aparthouse/floorrooms";
    private static final String URL_WATER_METER_USAGE = "api/m4/iotwatermeter/usagedetail";
    private static final String URL_ELECTRIC_METER_USAGE = "api/m4/iotammeter/usagedetail";
    private static final String URL_WATER_METER_RECHARGE_RECORD = "api/m4/iotwatermeter/rechargerecord";
    private static final String URL_ELECTRIC_METER_RECHARGE_RECORD = "api/m4/iotammeter/rechargerecord";
    private static final String URL_EVICT_CONTRACT = "api/m4/roomcontract/evictcontract";
    private static final String URL_EVICT_ROOMMATE = "api/v4/roomcontract/evictroommate";
    private static final String URL_EVICTION_INFO = "api/m4/roomcontract/getevictioninfo";
    private static final String URL_ROOMMATE_EVICTION_INFO = "api/v4/roomcontract/getroommateevictioninfo";
    /**
     * Ends with a slash because the eviction order id is appended right after it; id 57 gives a
     * path ending in evictionorder/57.
     */
    private static final String URL_EVICTION_ORDER = "api/m4/evictionorder/";

    /**
     * Asked for on every request; MyRetrofit builds the HttpApi on the first call and returns the
     * same one afterwards.
     */
    private static HttpApi api() {
        return MyRetrofit.getHttpApi();
    }

    /**
     * RxJava calls the observer's onSubscribe on the subscribing thread before any scheduling, so
     * a MyObserver that shows a loading dialog must be started from the main thread. The request
     * itself runs on the io pool, and onNext, onError and onComplete run on the main thread, where
     * the observer touches views and toasts.
     */
    private static <T> void subscribe(Observable<T> observable, MyObserver<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The data part of the envelope; an answer without data is an error.
     */
    private static <T> Observable<T> data(Observable<BaseBean<T>> observable) {
        return observable.map(new Function<BaseBean<T>, T>() {
            @Override
            public T apply(BaseBean<T> bean) {
                // RxJava 2 rejects a null returned from map with a NullPointerException, which
                // MyObserver would report with its generic network_anomaly string. Checking first
                // turns a body without data into a ServerException, and the observer shows that
                // exception's own message instead.
                if (bean.getData() == null) {
                    throw new ServerException("数据异常");
                }
                // Only the data part reaches onSuccess; the envelope's other fields are dropped
                // here.
                return bean.getData();
            }
        });
    }

    /**
     * For answers whose content nobody reads: the data part, or the envelope when it has none.
     */
    private static Observable<Object> any(Observable<BaseBean<Object>> observable) {
        return observable.map(new Function<BaseBean<Object>, Object>() {
            @Override
            public Object apply(BaseBean<Object> bean) {
                // Returning the envelope when data is null keeps the value non-null, as RxJava 2
                // requires, so a success with an empty data field still reaches onSuccess. In that
                // case the observer receives the BaseBean itself.
                return bean.getData() != null ? bean.getData() : bean;
            }
        });
    }

    /**
     * The result of a JavaBaseBean; a code other than 200 is an error with the server's msg.
     */
    private static <T> Observable<T> result(Observable<JavaBaseBean<T>> observable) {
        return observable.map(new Function<JavaBaseBean<T>, T>() {
            @Override
            public T apply(JavaBaseBean<T> bean) {
                // Fails in two cases: any code other than 200, or code 200 with a null result. For
                // code 500 with msg "x", the ServerException carries "x" and MyObserver toasts it.
                // If msg is empty, no toast is shown, because onError only shows non-empty
                // messages.
                if (bean.getCode() != 200 || bean.getResult() == null) {
                    throw new ServerException(bean.getCode() != 200 ? bean.getMsg() : "数据异常");
                }
                return bean.getResult();
            }
        });
    }

    /**
     * The image in the body; a body that is no image is an error.
     */
    private static Observable<Bitmap> bitmap(Observable<ResponseBody> observable) {
        return observable.map(new Function<ResponseBody, Bitmap>() {
            @Override
            public Bitmap apply(ResponseBody body) {
                // Decoding runs on the io thread, because the map sits upstream of observeOn.
                // decodeStream returns null when the bytes are not an image it can read.
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                // The body is closed once decoded, because it is consumed here rather than by a
                // Retrofit converter.
                body.close();
                if (bitmap == null) {
                    // A null bitmap becomes a ServerException, so the observer gets the captcha
                    // failure text instead of a null, which RxJava 2 would reject.
                    throw new ServerException("获取验证码失败,请重试");
                }
                return bitmap;
            }
        });
    }

    // ******************** 账户

    /**
     * 登录
     */
    public static void httpLogin(String username, String password, MyObserver<LoginInfoBean> observer) {
        // The login answer goes to the observer exactly as decoded, with no envelope check. The
        // platform argument is the same fixed "ANDROID" that the version check sends.
        subscribe(api().httpLogin(MyApp.SApiconfig.getUrlLogin(), username, password, "ANDROID"), observer);
    }

    /**
     * 查询账号状态(423为冻结)
     */
    public static void httpCheckAccountStatus(String account, MyObserver<Object> observer) {
        // Uri.encode percent-escapes the username for the query string, so "a+b@c" becomes
        // "a%2Bb%40c" and a plus is not read as a space. The status arrives as an HTTP code
        // through the observer's httpException hook, before onError.
        subscribe(api().httpCheckAccountStatus(MyApp.SApiconfig.getUrlBase() + URL_ACCOUNT_STATUS + Uri.encode(account)), observer);
    }

    /**
     * 校验手机号(404为未注册)
     */
    public static void httpCheckPhoneNumber(String phone, MyObserver<Object> observer) {
        // The number is joined to the path with a slash. An error code such as the 404 noted above
        // reaches the observer's httpException before onError shows the message.
        subscribe(api().httpCheckPhoneNumber(MyApp.SApiconfig.getUrlBase() + ApiBaseConfig.URL_CHECK_TEL_VALID + "/" + phone), observer);
    }

    /**
     * 获取图形验证码
     */
    public static void httpGraphicVerificationCode(String phone, MyObserver<GraphicVerificationCodeBean> observer) {
        // data() unwraps the envelope, so a missing data part ends in onError rather than
        // onSuccess.
        subscribe(data(api().httpGraphicVerificationCode(MyApp.SApiconfig.getUrlBase() + URL_CAPTCHA, phone)), observer);
    }

    /**
     * 刷新图形验证码
     */
    public static void httpRefreshGraphicVerificationCode(String phone, String token, MyObserver<Bitmap> observer) {
        // The answer is raw image bytes, so bitmap() decodes it instead of Gson. Phone and token
        // are passed straight through.
        subscribe(bitmap(api().httpRefreshGraphicVerificationCode(MyApp.SApiconfig.getUrlBase() + URL_REFRESH_CAPTCHA, phone, token)), observer);
    }

    /**
     * 发送短信验证码
     */
    public static void httpSendVerificationCode(String phone, String token, int count, String captcha, MyObserver<Object> observer) {
        // any() lets an empty data field count as success; count and captcha are forwarded
        // unchanged.
        subscribe(any(api().httpSendVerificationCode(MyApp.SApiconfig.getUrlBase() + ApiBaseConfig.URL_CHECK_TEL_VALID_, phone, token, count, captcha)), observer);
    }

    /**
     * 校验短信验证码
     */
    public static void httpCheckVerificationCode(String phone, String code, MyObserver<VerificationCodeBean> observer) {
        // No unwrapping: the observer gets the whole decoded body.
        subscribe(api().httpCheckVerificationCode(MyApp.SApiconfig.getUrlBase() + URL_VALIDATE_PHONE_CODE, phone, code), observer);
    }

    /**
     * 注册
     */
    public static void httpRegister(Map<String, Object> map, MyObserver<RegisterBean> observer) {
        // The form map is sent as given, and the observer receives only the data part of the
        // envelope.
        subscribe(data(api().httpRegister(MyApp.SApiconfig.getUrlRegist(), map)), observer);
    }

    /**
     * 重置密码
     */
    public static void httpResetPassword(Map<String, Object> map, MyObserver<Object> observer) {
        // No mapper is applied, so success depends only on the HTTP status and Gson decoding, not
        // on a data field.
        subscribe(api().httpResetPassword(MyApp.SApiconfig.getUrlBase() + URL_RESET_PASSWORD, map), observer);
    }

    /**
     * 修改密码
     */
    public static void httpSetPassword(Map<String, Object> map, MyObserver<Object> observer) {
        // Uses the address from getUrlResetPwd rather than the base-plus-path form of the reset
        // above.
        subscribe(api().httpSetPassword(MyApp.SApiconfig.getUrlResetPwd(), map), observer);
    }

    /**
     * 问卷调查
     */
    public static void httpSurvey(Map<String, Object> map, MyObserver<QuestionnaireSurveyBean> observer) {
        // Survey and survey email share the QuestionnaireSurveyBean result and differ only in
        // path.
        subscribe(data(api().httpSurvey(MyApp.SApiconfig.getUrlBase() + URL_SURVEY, map)), observer);
    }

    /**
     * 问卷调查邮箱
     */
    public static void httpSurveyEmail(Map<String, Object> map, MyObserver<QuestionnaireSurveyBean> observer) {
        subscribe(data(api().httpSurveyEmail(MyApp.SApiconfig.getUrlBase() + URL_SURVEY_EMAIL, map)), observer);
    }

    /**
     * 查询账号
     */
    public static void httpAccountInfo(MyObserver<HouseListBean> observer) {
        // No address or argument is passed from here; the observer gets a HouseListBean unwrapped
        // from the envelope.
        subscribe(data(api().httpAccountInfo()), observer);
    }

    /**
     * 获取权限
     */
    public static void httpPermission(String type, int userId, MyObserver<PermissionBean> observer) {
        // The user id becomes the last path segment, so id 12 gives a path ending in /12; type
        // travels as a separate argument.
        subscribe(data(api().httpPermission(MyApp.SApiconfig.getUserPermission() + "/" + userId, type)), observer);
    }

    /**
     * 版本更新
     */
    public static void httpAppVersion(MyObserver<VersionBean> observer) {
        // Sends the installed version name, read from the application context, along with the
        // fixed platform string and the literal 1.
        subscribe(data(api().httpAppVersion(MyApp.SApiconfig.getNewVersion(), "ANDROID", AppUtil.getVersionName(MyApp.getContext()), 1)), observer);
    }

    /**
     * 今日数据
     */
    public static void httpHomePageData(int showType, MyObserver<HomePageBean> observer) {
        // The user id is read from SPHelper at call time, so the data follows whoever is logged in
        // when the call is made.
        subscribe(api().httpHomePageData(ApiBaseConfig.getWorkURLData2(), SPHelper.getUserId(MyApp.getContext()), showType), observer);
    }

    /**
     * 上传照片
     */
    public static void httpUploadPhoto(MultipartBody.Part file, MyObserver<UploadPhotoBean> observer) {
        // The caller builds the multipart part; the decoded UploadPhotoBean is passed on without
        // an envelope check.
        subscribe(api().httpUploadPhoto(MyApp.SApiconfig.getUrlUploadPicture(), file), observer);
    }

    // ******************** 房源

    /**
     * 设备列表
     */
    public static void httpEquipmentList(MyObserver<EquipmentBean> observer) {
        subscribe(data(api().httpEquipmentList()), observer);
    }

    /**
     * 公寓列表(老)
     */
    public static void httpHouseList(boolean isConcentrated, String area, MyObserver<HouseListBean> observer) {
        // The flag is sent as 1 for concentrated and 0 otherwise; area passes as is.
        subscribe(data(api().httpHouseList(isConcentrated ? 1 : 0, area)), observer);
    }

    /**
     * 公寓列表
     */
    public static void httpApartmentList(String search, String rentStatus, MyObserver<ApartmentBean> observer) {
        subscribe(data(api().httpApartmentList(search, rentStatus)), observer);
    }

    /**
     * 楼栋下楼层列表
     */
    public static void httpHouseFloorList(int apartmentId, MyObserver<HouseFloorListBean> observer) {
        // The floor list and floor rooms calls append their paths to the base. The older floor
        // call below instead appends the floor id to getUrlGetFloor.
        subscribe(data(api().httpHouseFloorList(MyApp.SApiconfig.getUrlBase() + URL_HOUSE_FLOOR_LIST, apartmentId)), observer);
    }

    /**
     * 楼层下房间列表
     */
    public static void httpHouseFloor(int floorId, MyObserver<HouseFloorBean> observer) {
        subscribe(data(api().httpHouseFloor(MyApp.SApiconfig.getUrlBase() + URL_HOUSE_FLOOR, floorId)), observer);
    }

    /**
     * 楼层下房间列表(老版)
     */
    public static void httpFloorList(int floorId, MyObserver<FloorBean> observer) {
        subscribe(data(api().httpFloorList(MyApp.SApiconfig.getUrlGetFloor() + "/" + floorId)), observer);
    }

    /**
     * 添加楼层
     */
    public static void httpFloorAdd(Map<String, Object> map, MyObserver<Object> observer) {
        // No unwrapping: any 2xx answer that Gson decodes counts as success.
        subscribe(api().httpFloorAdd(map), observer);
    }

    /**
     * 空房间列表
     */
    public static void httpRoomEmptyList(MyObserver<List<EmptyRoomBean>> observer) {
        // Unpaged overload; the paged one below adds the centralised flag and a page number.
        subscribe(data(api().httpRoomEmptyList()), observer);
    }

    /**
     * 空房间列表(分页)
     */
    public static void httpRoomEmptyList(boolean isCentralized, int page, MyObserver<List<EmptyRoomBean2>> observer) {
        // isCentralized is sent as 1 or 0 together with the page. PAGE_SIZE is not passed here,
        // unlike the other paged lists.
        subscribe(data(api().httpRoomEmptyList(isCentralized ? 1 : 0, page)), observer);
    }

    /**
     * 房间详情
     */
    public static void httpRoomInfo(int roomId, MyObserver<RoomInfoBean> observer) {
        subscribe(data(api().httpRoomInfo(roomId)), observer);
    }

    /**
     * 删除房间
     */
    public static void httpRoomDelete(int roomId, MyObserver<Object> observer) {
        // The room id is appended to the delete path after a slash.
        subscribe(api().httpRoomDelete(MyApp.SApiconfig.getUrlDelRoom() + "/" + roomId), observer);
    }

    /**
     * 房间停用(启用)
     */
    public static void httpRoomStop(int roomId, boolean isStop, MyObserver<Object> observer) {
        // isStop is forwarded as a boolean, and any() accepts an answer without data.
        subscribe(any(api().httpRoomStop(roomId, isStop)), observer);
    }

    /**
     * 房间编辑信息
     */
    public static void httpRoomEditInfo(int roomId, MyObserver<RoomEditInfoBean> observer) {
        subscribe(data(api().httpRoomEditInfo(roomId)), observer);
    }

    /**
     * 房间编辑
     */
    public static void httpRoomEdit(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpRoomEdit(map), observer);
    }

    // ******************** 预定

    /**
     * 房间预约列表
     */
    public static void httpRoomReservationRecord(int roomId, MyObserver<RoomReservationRecordBean> observer) {
        // The reservation record, info and history reads all go through data(), so a missing data
        // part reaches onError.
        subscribe(data(api().httpRoomReservationRecord(roomId)), observer);
    }

    /**
     * 房间预定信息
     */
    public static void httpRoomReservationInfo(int roomId, MyObserver<RoomReservationBean> observer) {
        subscribe(data(api().httpRoomReservationInfo(roomId)), observer);
    }

    /**
     * 预定记录详情
     */
    public static void httpRoomReservationHistoryDetail(int reservationId, MyObserver<RoomReservationBean> observer) {
        subscribe(data(api().httpRoomReservationHistoryDetail(reservationId)), observer);
    }

    /**
     * 房间预定
     */
    public static void httpRoomReservation(Map<String, Object> map, MyObserver<Object> observer) {
        // Create, edit and payment send the form map and pass the decoded body straight through.
        subscribe(api().httpRoomReservation(map), observer);
    }

    /**
     * 编辑预定
     */
    public static void httpRoomReservationEdit(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpRoomReservationEdit(map), observer);
    }

    /**
     * 预定收款
     */
    public static void httpRoomReservationPayment(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpRoomReservationPayment(map), observer);
    }

    /**
     * 取消预定
     */
    public static void httpRoomReservationWithdraw(int reservationId, MyObserver<Object> observer) {
        subscribe(api().httpRoomReservationWithdraw(reservationId), observer);
    }

    /**
     * 预定配置
     */
    public static void httpRoomReservationConfigJava(MyObserver<ReservationConfigJavaBean> observer) {
        // A JavaBaseBean answer: result() fails on any code other than 200 and otherwise hands
        // over the result part.
        subscribe(result(api().httpRoomReservationConfigJava()), observer);
    }

    /**
     * 签约人列表
     */
    public static void httpSignerList(MyObserver<SignerListBean> observer) {
        subscribe(data(api().httpSignerList()), observer);
    }

    /**
     * 客源渠道
     */
    public static void httpTenantSourceList(MyObserver<TenantSourceListBean> observer) {
        subscribe(data(api().httpTenantSourceList()), observer);
    }

    /**
     * 派单列表
     */
    public static void httpReservationList(Map<String, Object> map, MyObserver<JavaBaseBean<ReservationListBean>> observer) {
        // Here the observer receives the whole JavaBaseBean and must check the code itself,
        // because result() is not applied.
        subscribe(api().httpReservationList(map), observer);
    }

    /**
     * 派单详情
     */
    public static void httpReservationDetail(String reservationId, MyObserver<ReservationDetail> observer) {
        // Unlike the list, the detail goes through result(), so only a code-200 answer with a
        // result reaches onSuccess.
        subscribe(result(api().httpReservationDetail(reservationId)), observer);
    }

    /**
     * 按手机号预填客户
     */
    public static void httpReservationPreview(String phone, MyObserver<JavaBaseBean<ReservationPreviewBean>> observer) {
        // The observer gets the envelope and reads code and result itself.
        subscribe(api().httpReservationPreview(phone), observer);
    }

    /**
     * 添加派单
     */
    public static void httpReservationAdd(AddReservationBean bean, MyObserver<JavaBaseBean<Object>> observer) {
        // Add, update, assign and delete each send their bean as given and hand back the
        // JavaBaseBean untouched. A non-200 code therefore still arrives in onSuccess.
        subscribe(api().httpReservationAdd(bean), observer);
    }

    /**
     * 编辑派单
     */
    public static void httpReservationUpdate(AddReservationBean bean, MyObserver<JavaBaseBean<Object>> observer) {
        subscribe(api().httpReservationUpdate(bean), observer);
    }

    /**
     * 分配、改状态
     */
    public static void httpReservationAssign(ReservationAssignBean bean, MyObserver<JavaBaseBean<Object>> observer) {
        subscribe(api().httpReservationAssign(bean), observer);
    }

    /**
     * 删除派单
     */
    public static void httpReservationDelete(ReservationDeleteBean bean, MyObserver<JavaBaseBean<Object>> observer) {
        subscribe(api().httpReservationDelete(bean), observer);
    }

    // ******************** 工单

    /**
     * 客户报修
     */
    public static void httpWorkOrderCreate(Map<String, Object> map, MyObserver<Object> observer) {
        // Both work order creations use any(), so an answer without data still succeeds.
        subscribe(any(api().httpWorkOrderCreate(map)), observer);
    }

    /**
     * 创建内部工单
     */
    public static void httpWorkOrderCreateInternal(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(any(api().httpWorkOrderCreateInternal(map)), observer);
    }

    /**
     * 工单操作
     */
    public static void httpWorkOrderOperation(int workOrderId, int operateType, String remark, MyObserver<Object> observer) {
        // The work order id is appended to the work order base; operateType and remark are
        // forwarded unchanged.
        subscribe(any(api().httpWorkOrderOperation(MyApp.SApiconfig.getUrlGetWorkOrder() + "/" + workOrderId, operateType, remark)), observer);
    }

    /**
     * 工单指派
     */
    public static void httpWorkOrderAssign(int workOrderId, int serviceId, MyObserver<Object> observer) {
        // Assignment uses the same operation address with the fixed OPERATE_TYPE_ASSIGN and the
        // chosen service id.
        subscribe(any(api().httpWorkOrderAssign(MyApp.SApiconfig.getUrlGetWorkOrder() + "/" + workOrderId, OPERATE_TYPE_ASSIGN, serviceId)), observer);
    }

    /**
     * 内部工单列表
     */
    public static void httpWorkOrderInternal(Map<String, Object> map, MyObserver<WorkOrderInternalBean> observer) {
        // The internal list is passed on whole, without data().
        subscribe(api().httpWorkOrderInternal(map), observer);
    }

    /**
     * 工单详情
     */
    public static void httpWorkOrderDetail(int workOrderId, MyObserver<WorkOrderDetailBean> observer) {
        // Uses the same id-in-path address as the operation call, unwrapped by data().
        subscribe(data(api().httpWorkOrderDetail(MyApp.SApiconfig.getUrlGetWorkOrder() + "/" + workOrderId)), observer);
    }

    /**
     * 子账号列表
     */
    public static void httpWorkOrderChildAccount(MyObserver<List<WorkOrderChildAccount>> observer) {
        // The child accounts address ends in a fixed segment after the work order base, not an id.
        subscribe(data(api().httpWorkOrderChildAccount(MyApp.SApiconfig.getUrlGetWorkOrder() + "/child_accounts")), observer);
    }

    /**
     * 工单插入明细
     */
    public static void httpWorkOrderAddOrder(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpWorkOrderAddOrder(map), observer);
    }

    /**
     * 工单插入附件
     */
    public static void httpWorkOrderAddAttachment(int workTicketsId, String pictures, MyObserver<Object> observer) {
        // The pictures go as one String that the caller has already built.
        subscribe(api().httpWorkOrderAddAttachment(workTicketsId, pictures), observer);
    }

    /**
     * 工单删除
     */
    public static void httpWorkOrderDelete(int workOrderId, MyObserver<Object> observer) {
        // Delete uses the id-in-path address shared with detail and operation.
        subscribe(api().httpWorkOrderDelete(MyApp.SApiconfig.getUrlGetWorkOrder() + "/" + workOrderId), observer);
    }

    /**
     * 工单获取合同状态
     */
    public static void httpWorkOrderContractStatus(String customerPhone, MyObserver<List<WorkOrderContractStatusBean>> observer) {
        // The phone number is forwarded as given, and data() unwraps a list.
        subscribe(data(api().httpWorkOrderContractStatus(customerPhone)), observer);
    }

    /**
     * 工单绑定推送设备
     */
    public static void httpWorkOrderBindDeviceId(Map<String, Object> map, MyObserver<Object> observer) {
        // any() accepts an empty data field for the push device binding.
        subscribe(any(api().httpWorkOrderBindDeviceId(map)), observer);
    }

    /**
     * 客源(预约)列表
     */
    public static void httpWorkOrderAppointment(Map<String, Object> map, MyObserver<WorkOrderAppointmentBean> observer) {
        subscribe(api().httpWorkOrderAppointment(map), observer);
    }

    /**
     * 工单补充类型
     */
    public static void httpTicketTypeList(int ticketType, MyObserver<List<TicketSupplementItem>> observer) {
        // Unwraps the list of supplement items for the given ticket type.
        subscribe(data(api().httpTicketTypeList(ticketType)), observer);
    }

    // ******************** 审批

    /**
     * 审批
     */
    public static void httpApproval(int workApprovedId, int status, String remark, MyObserver<Object> observer) {
        // status and remark are forwarded unchanged, and any() lets an answer without data
        // succeed.
        subscribe(any(api().httpApproval(workApprovedId, status, remark)), observer);
    }

    /**
     * 审批列表
     */
    public static void httpApprovalList(int workType, int appStatus, int page, MyObserver<List<ApprovalBean>> observer) {
        // The page number goes with PAGE_SIZE, so page 2 is requested with a size of 20.
        subscribe(data(api().httpApprovalList(workType, appStatus, page, PAGE_SIZE)), observer);
    }

    /**
     * 审批详情(账单、退租)
     */
    public static void httpApprovalDetail(int workApprovedId, MyObserver<ApprovalDetailBean2> observer) {
        // The three approval detail calls differ only in endpoint and bean type, and each unwraps
        // data.
        subscribe(data(api().httpApprovalDetail(workApprovedId)), observer);
    }

    /**
     * 审批详情(合同)
     */
    public static void httpApprovalContractDetail(int workApprovedId, MyObserver<ApprovalContractDetailBean> observer) {
        subscribe(data(api().httpApprovalContractDetail(workApprovedId)), observer);
    }

    /**
     * 审批详情(临时调房)
     */
    public static void httpApprovalMakeshiftDetail(int workApprovedId, MyObserver<ApprovalMakeshiftBean> observer) {
        subscribe(data(api().httpApprovalMakeshiftDetail(workApprovedId)), observer);
    }

    // ******************** 智能设备

    /**
     * 设备管理列表
     */
    public static void httpIotDeviceList(Map<String, Object> map, MyObserver<IotDeviceBean2> observer) {
        // The device list map passes straight through, and the decoded IotDeviceBean2 is not
        // unwrapped.
        subscribe(api().httpIotDeviceList(map), observer);
    }

    /**
     * 智能门锁详情
     */
    public static void httpDoorLockDetail(String deviceCode, boolean isRefresh, MyObserver<DoorLockDetailBean> observer) {
        // isRefresh is sent as 1 for true and 0 for false, the same encoding the water and
        // electric meter details use below.
        subscribe(api().httpDoorLockDetail(deviceCode, isRefresh ? 1 : 0), observer);
    }

    /**
     * 智能门锁操作记录
     */
    public static void httpDoorLockOperationRecord(String deviceCode, int page, MyObserver<OperationRecordBean> observer) {
        // Operation and open-door records both page with the shared PAGE_SIZE of 20.
        subscribe(api().httpDoorLockOperationRecord(deviceCode, page, PAGE_SIZE), observer);
    }

    /**
     * 智能门锁开门记录
     */
    public static void httpDoorLockOpenDoorRecord(String deviceCode, int page, MyObserver<OpenDoorRecordBean> observer) {
        subscribe(api().httpDoorLockOpenDoorRecord(deviceCode, page, PAGE_SIZE), observer);
    }

    /**
     * 智能门锁密码管理列表
     */
    public static void httpDoorLockPasswordList(String deviceCode, MyObserver<DoorLockPasswordListBean> observer) {
        subscribe(api().httpDoorLockPasswordList(deviceCode), observer);
    }

    /**
     * 智能门锁密码类型列表
     */
    public static void httpDoorLockPasswordType(String deviceCode, MyObserver<DoorLockPasswordTypeBean> observer) {
        subscribe(api().httpDoorLockPasswordType(deviceCode), observer);
    }

    /**
     * 智能门锁远程修改密码
     */
    public static void httpDoorLockModifyPassword(Map<String, Object> map, MyObserver<DoorLockOperationBean> observer) {
        // Modify, freeze and delete share DoorLockOperationBean and pass the form map unchanged.
        subscribe(api().httpDoorLockModifyPassword(map), observer);
    }

    /**
     * 智能门锁冻结个人密码
     */
    public static void httpDoorLockFreezePassword(Map<String, Object> map, MyObserver<DoorLockOperationBean> observer) {
        subscribe(api().httpDoorLockFreezePassword(map), observer);
    }

    /**
     * 智能门锁删除个人密码
     */
    public static void httpDoorLockDeletePassword(Map<String, Object> map, MyObserver<DoorLockOperationBean> observer) {
        subscribe(api().httpDoorLockDeletePassword(map), observer);
    }

    /**
     * 智能门锁发送密码
     */
    public static void httpDoorLockSendPassword(Map<String, Object> map, MyObserver<DoorLockPasswordBean> observer) {
        // Send and get both yield DoorLockPasswordBean; send takes a form map, while get takes
        // only the device code.
        subscribe(api().httpDoorLockSendPassword(map), observer);
    }

    /**
     * 智能门锁获取密码
     */
    public static void httpDoorLockPassword(String deviceCode, MyObserver<DoorLockPasswordBean> observer) {
        subscribe(api().httpDoorLockPassword(deviceCode), observer);
    }

    /**
     * 智能水表详情
     */
    public static void httpWaterMeterDetail(String deviceCode, boolean isRefresh, MyObserver<WaterMeterDetailBean> observer) {
        subscribe(api().httpWaterMeterDetail(deviceCode, isRefresh ? 1 : 0), observer);
    }

    /**
     * 智能电表详情
     */
    public static void httpElectricMeterDetail(String deviceCode, boolean isRefresh, MyObserver<ElectricMeterDetailBean> observer) {
        subscribe(api().httpElectricMeterDetail(deviceCode, isRefresh ? 1 : 0), observer);
    }

    /**
     * 智能电表充值
     */
    public static void httpElectricMeterRecharge(String deviceCode, String amount, String payMethod, String batch, MyObserver<MeterRechargeBean> observer) {
        // The amount stays the String the caller gives; payment method and batch are forwarded
        // unchanged.
        subscribe(api().httpElectricMeterRecharge(deviceCode, amount, payMethod, batch), observer);
    }

    /**
     * 智能水表充值
     */
    public static void httpWaterMeterRecharge(String deviceCode, String amount, String payMethod, String batch, MyObserver<MeterRechargeBean> observer) {
        // Takes the same arguments as the electric meter recharge, sent through the water meter
        // call.
        subscribe(api().httpWaterMeterRecharge(deviceCode, amount, payMethod, batch), observer);
    }

    /**
     * 智能电表拉/合闸
     */
    public static void httpElectricMeterSwitch(String deviceCode, int isPoweron, MyObserver<ElectricMeterSwitchBean> observer) {
        // isPoweron is an int forwarded unchanged; no boolean mapping is done here.
        subscribe(api().httpElectricMeterSwitch(deviceCode, isPoweron), observer);
    }

    /**
     * 智能水表/电表用量详情
     */
    public static void httpMeterUsageDetail(boolean isWaterMeter, String deviceCode, String startDate, String endDate, int page, MyObserver<MeterUsageDetailBean> observer) {
        // One HttpApi call serves both meters. isWaterMeter picks the water or electric usage path
        // appended to the base, and the dates and page go with PAGE_SIZE.
        subscribe(api().httpMeterUsageDetail(MyApp.SApiconfig.getUrlBase() + (isWaterMeter ? URL_WATER_METER_USAGE : URL_ELECTRIC_METER_USAGE), deviceCode, startDate, endDate, page, PAGE_SIZE), observer);
    }

    /**
     * 智能水表/电表充值记录
     */
    public static void httpMeterRechargeRecord(boolean isWaterMeter, String deviceCode, int page, MyObserver<MeterRechargeRecordBean> observer) {
        // The same isWaterMeter choice of path applies to the recharge records.
        subscribe(api().httpMeterRechargeRecord(MyApp.SApiconfig.getUrlBase() + (isWaterMeter ? URL_WATER_METER_RECHARGE_RECORD : URL_ELECTRIC_METER_RECHARGE_RECORD), deviceCode, page, PAGE_SIZE), observer);
    }

    // ******************** 账单

    /**
     * 获取请求接口token
     */
    public static void httpBillRequestToken(MyObserver<Object> observer) {
        // The observer gets the decoded body as an Object, with no unwrapping.
        subscribe(api().httpBillRequestToken(), observer);
    }

    /**
     * 合同账单配置项
     */
    public static void httpBillConfig(MyObserver<BillConfigBean> observer) {
        subscribe(api().httpBillConfig(), observer);
    }

    /**
     * 合同账单创建
     */
    public static void httpBillCreate(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpBillCreate(map), observer);
    }

    /**
     * 合同账单编辑
     */
    public static void httpBillEdit(int billId, Map<String, Object> map, MyObserver<Object> observer) {
        // The bill id follows the bill detail path from ApiBaseConfig; edit, detail and confirm
        // all build this same address.
        subscribe(api().httpBillEdit(MyApp.SApiconfig.getUrlBase() + ApiBaseConfig.URL_GET_RB_DETAIL_C + "/" + billId, map), observer);
    }

    /**
     * 合同账单列表
     */
    public static void httpBillList(int contractId, MyObserver<BillBean> observer) {
        subscribe(data(api().httpBillList(contractId)), observer);
    }

    /**
     * 合同账单详情
     */
    public static void httpBillDetail(int billId, MyObserver<BillDetailBean> observer) {
        subscribe(api().httpBillDetail(MyApp.SApiconfig.getUrlBase() + ApiBaseConfig.URL_GET_RB_DETAIL_C + "/" + billId), observer);
    }

    /**
     * 合同账单确认
     */
    public static void httpBillConfirm(int billId, Map<String, String> map, MyObserver<Object> observer) {
        // The caller's Map<String, String> is copied into a new Map<String, Object>, a type it
        // cannot be passed as directly. The caller's own map is not handed on.
        subscribe(any(api().httpBillConfirm(MyApp.SApiconfig.getUrlBase() + ApiBaseConfig.URL_GET_RB_DETAIL_C + "/" + billId, new HashMap<String, Object>(map))), observer);
    }

    /**
     * 合同账单租客列表
     */
    public static void httpBillRoommate(int contractId, MyObserver<List<BillRoommateBean>> observer) {
        // The contract id sits in the middle of the path, between the room orders segment and
        // roommate.
        subscribe(data(api().httpBillRoommate(MyApp.SApiconfig.getUrlBase() + "api/v4/roomorders/" + contractId + "/roommate")), observer);
    }

    /**
     * 选择合同列表
     */
    public static void httpBillRoomContractList(MyObserver<List<BillRoomContractBean>> observer) {
        subscribe(data(api().httpBillRoomContractList()), observer);
    }

    /**
     * 账单详情(新)
     */
    public static void httpBillDetail2(int billId, MyObserver<BillDetailBean2> observer) {
        // The newer detail takes the bill id as an argument and passes the decoded bean on without
        // data().
        subscribe(api().httpBillDetail2(billId), observer);
    }

    /**
     * 账单费用项
     */
    public static void httpBillFeeList(int billId, MyObserver<BillFeeListBean> observer) {
        // Unlike the newer detail, the fee list is unwrapped by data().
        subscribe(data(api().httpBillFeeList(billId)), observer);
    }

    /**
     * 账单编辑(新)
     */
    public static void httpBillEdit2(int billId, Map<String, Object> map, MyObserver<Object> observer) {
        // The newer edit and confirm pass the id and map as arguments instead of building an
        // address.
        subscribe(api().httpBillEdit2(billId, map), observer);
    }

    /**
     * 账单确认收款(新)
     */
    public static void httpBillConfirm2(int billId, Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpBillConfirm2(billId, map), observer);
    }

    /**
     * 账单删除
     */
    public static void httpBillDelete(int billId, MyObserver<Object> observer) {
        // Delete, both withdraws and the payment reminder send only the bill id and pass the body
        // on unchanged.
        subscribe(api().httpBillDelete(billId), observer);
    }

    /**
     * 撤回账单编辑申请
     */
    public static void httpBillWithdrawEdit(int billId, MyObserver<Object> observer) {
        subscribe(api().httpBillWithdrawEdit(billId), observer);
    }

    /**
     * 撤回账单删除申请
     */
    public static void httpBillWithdrawDelete(int billId, MyObserver<Object> observer) {
        subscribe(api().httpBillWithdrawDelete(billId), observer);
    }

    /**
     * 账单催缴
     */
    public static void httpBillPrompt(int billId, MyObserver<Object> observer) {
        subscribe(api().httpBillPrompt(billId), observer);
    }

    // ******************** 合同

    /**
     * 换房信息
     */
    public static void httpChangeRoomInfo(int contractId, String evictionTime, MyObserver<ChangeRoomInfoBean> observer) {
        // evictionTime is forwarded in whatever format the caller gives.
        subscribe(data(api().httpChangeRoomInfo(contractId, evictionTime)), observer);
    }

    /**
     * 换房结算预览
     */
    public static void httpChangeRoomSettlementPreview(Map<String, Object> map, MyObserver<ChangeRoomSettlementPreviewBean> observer) {
        subscribe(data(api().httpChangeRoomSettlementPreview(map)), observer);
    }

    /**
     * 取消退租办理
     */
    public static void httpCancelSurrenderOfTenancy(int evictionorderId, MyObserver<CancelSurrenderOfTenancyBean> observer) {
        subscribe(data(api().httpCancelSurrenderOfTenancy(evictionorderId)), observer);
    }

    /**
     * 租约配置项
     */
    public static void httpContractConfig(Map<String, Object> map, MyObserver<ContractConfigBean> observer) {
        subscribe(data(api().httpContractConfig(map)), observer);
    }

    /**
     * 合同详情
     */
    public static void httpContractInfo(int contractId, int needConfigs, int isDelete, MyObserver<ContractInfoBean> observer) {
        // needConfigs and isDelete are forwarded as ints unchanged, and data() unwraps the
        // contract.
        subscribe(data(api().httpContractInfo(contractId, needConfigs, isDelete)), observer);
    }

    /**
     * 合同删除
     */
    public static void httpContractDelete(int contractId, int keep, MyObserver<Object> observer) {
        // keep is forwarded as given, and the body is passed on without data().
        subscribe(api().httpContractDelete(contractId, keep), observer);
    }

    /**
     * 合同编辑
     */
    public static void httpContractUpdate(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpContractUpdate(map), observer);
    }

    /**
     * 预览合同账单
     */
    public static void httpPreviewContractBill(Map<String, Object> map, MyObserver<PreviewContractBillBean> observer) {
        subscribe(data(api().httpPreviewContractBill(map)), observer);
    }

    /**
     * 退租办理(同住人退租另有地址)
     */
    public static void httpSurrenderOfTenancy(Map<String, Object> map, boolean isRoommate, MyObserver<Object> observer) {
        // isRoommate picks the roommate eviction path, otherwise the contract one; any() lets an
        // answer without data succeed.
        subscribe(any(api().httpSurrenderOfTenancy(MyApp.SApiconfig.getUrlBase() + (isRoommate ? URL_EVICT_ROOMMATE : URL_EVICT_CONTRACT), map)), observer);
    }

    /**
     * 退租办理信息收集(同住人退租另有地址)
     */
    public static void httpSurrenderOfTenancyInfo(Map<String, Object> map, boolean isRoommate, MyObserver<ChangeRoomInfoBean> observer) {
        // The same isRoommate choice picks between the two eviction info paths, and data() unwraps
        // the result.
        subscribe(data(api().httpSurrenderOfTenancyInfo(MyApp.SApiconfig.getUrlBase() + (isRoommate ? URL_ROOMMATE_EVICTION_INFO : URL_EVICTION_INFO), map)), observer);
    }

    /**
     * 退租账单编辑
     */
    public static void httpSurrenderOfTenancyBillEdit(String evictionorderId, Map<String, Object> map, MyObserver<Object> observer) {
        // The eviction order id is appended right after the path's trailing slash; edit and detail
        // share this address.
        subscribe(api().httpSurrenderOfTenancyBillEdit(MyApp.SApiconfig.getUrlBase() + URL_EVICTION_ORDER + evictionorderId, map), observer);
    }

    /**
     * 退租账单详情
     */
    public static void httpSurrenderOfTenancyBillInfo(String evictionorderId, MyObserver<SurrenderBillBean> observer) {
        subscribe(api().httpSurrenderOfTenancyBillInfo(MyApp.SApiconfig.getUrlBase() + URL_EVICTION_ORDER + evictionorderId), observer);
    }

    /**
     * 退租清算
     */
    public static void httpSurrenderOfTenancyBillCleared(String evictionorderId, Map<String, Object> map, MyObserver<Object> observer) {
        // Clearing passes the id as an argument, not inside a built address.
        subscribe(api().httpSurrenderOfTenancyBillCleared(evictionorderId, map), observer);
    }

    /**
     * 退租清算单列表
     */
    public static void httpSurrenderClearingList(int clearedStatus, int page, MyObserver<List<SurrenderClearingBean>> observer) {
        // clearedStatus and page are sent with PAGE_SIZE, and data() unwraps the list.
        subscribe(data(api().httpSurrenderClearingList(clearedStatus, page, PAGE_SIZE)), observer);
    }

    /**
     * 临时调房申请
     */
    public static void httpMakeshiftApply(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpMakeshiftApply(map), observer);
    }

    /**
     * 取消临时调房
     */
    public static void httpCancelMakeshift(int transitionalRoomId, MyObserver<Object> observer) {
        // Cancel and complete send only the transitional room id.
        subscribe(api().httpCancelMakeshift(transitionalRoomId), observer);
    }

    /**
     * 完成临时调房
     */
    public static void httpCompleteMakeshift(int transitionalRoomId, MyObserver<Object> observer) {
        subscribe(api().httpCompleteMakeshift(transitionalRoomId), observer);
    }

    /**
     * 同住人列表
     */
    public static void httpRoommateList(int contractId, MyObserver<List<ContractInfoBean.ContractBean.RoommateBean>> observer) {
        // Unwraps a list whose element type is nested inside ContractInfoBean.
        subscribe(data(api().httpRoommateList(contractId)), observer);
    }

    /**
     * 添加同住人
     */
    public static void httpRoommateAdd(Map<String, Object> map, MyObserver<Object> observer) {
        // Add, edit and delete each send the form map and pass the body on unchanged.
        subscribe(api().httpRoommateAdd(map), observer);
    }

    /**
     * 编辑同住人
     */
    public static void httpRoommateUpdate(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpRoommateUpdate(map), observer);
    }

    /**
     * 删除同住人
     */
    public static void httpRoommateDelete(Map<String, Object> map, MyObserver<Object> observer) {
        subscribe(api().httpRoommateDelete(map), observer);
    }

    /**
     * 撤回同住人退租
     */
    public static void httpRoommateWithdrawSurrender(String evictionorderId, MyObserver<Object> observer) {
        // The eviction order id is a String here, as in the eviction bill calls above.
        subscribe(api().httpRoommateWithdrawSurrender(evictionorderId), observer);
    }
}
