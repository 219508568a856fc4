/*
 * Drives the tenant lease contract form, used to create, edit or renew a contract, or to re-sign
 * one after a room change, depending on the intent flags read in onCreate. The form starts from
 * defaults and is refilled whenever httpContractConfig succeeds: that callback loads the server
 * configuration, a possible room booking and, when a contract JSON was passed in, the saved
 * contract. Most edits call httpPreviewContractBill, which waits one second, builds the request
 * with addParams and writes the summed bill totals into textMoney. The confirm button checks the
 * form with checkParams, sends one more preview, and then opens HtZdPreview with the same
 * parameters plus the photo selections, finishing this screen when that screen reports success.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.IncidentalAdapter;
import com.dalvabex.xiaoshuidi.adapter.MeterBillAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementBean;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.bean.PreviewContractBillBean;
import com.dalvabex.xiaoshuidi.bean.TenantSourceBean;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSelectActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtZhengjianActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.SameLivePeopleActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.dialog.CompanyListDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.SignerListDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.TenantSourceDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZukeHetongActivity extends BaseTitleActivity {

    /**
     * Holds both directions in one map, so get works with either a label or a code: get("身份证")
     * gives "id" and get("id") gives "身份证". It is static and shared by every instance. The initial
     * capacity of 2 is only a hint, and the map grows to hold its four entries.
     */
    public static LinkedHashMap<CharSequence, String> zhengjians = new LinkedHashMap<>(2);
    /**
     * Maps customer-type labels and codes in both directions, as zhengjians does for ID types. The
     * three cost-bearer labels map one way only, to "1", "2" and "3". addParams sends that value
     * as order_share_method, looking it up by the text shown in mcvCompanyCost.
     */
    public static LinkedHashMap<CharSequence, String> customerTypes = new LinkedHashMap<>();
    /**
     * Holds three labels, each ending in the "*" required marker. This class never reads them;
     * they are public and static.
     */
    public static List<String> customerInfos = new ArrayList<>();
    /**
     * Request codes for HtAddFeeActivity. Other screens use literal codes: 11 ID photos, 12
     * contract attachments, 13 apartment or listing, 14 roommates, 15 room, 16 bill preview, and
     * 17, which serves both the contacts permission request and the contact picker.
     */
    public static final int REQUEST_CODE_INCIDENTAL = 1001;
    public static final int REQUEST_CODE_METER_BILL = 1002;

    static {
        zhengjians.put("护照", "passport");
        zhengjians.put("身份证", "id");
        zhengjians.put("passport", "护照");
        zhengjians.put("id", "身份证");

        customerTypes.put("个人客户", "personal");
        customerTypes.put("企业客户", "company");
        customerTypes.put("personal", "个人客户");
        customerTypes.put("company", "企业客户");
        customerTypes.put("企业承担所有费用", "1");
        customerTypes.put("企业只承担租金和押金", "2");
        customerTypes.put("企业不承担费用", "3");

        customerInfos.add("租客姓名*");
        customerInfos.add("手机号码*");
        customerInfos.add("证件号码*");
    }

    /**
     * Keys that initContractInfo walks in the contract detail JSON. Only some have a case in its
     * switch; contract_type, room_location, room_display_name, contract_sort, customer_company and
     * customer_type hit the default branch there. The first three are not used by the switch at
     * all, and the last three are read from the parsed bean instead.
     */
    ArrayList<String> keylist = new ArrayList<>();

    { //合同详情 JSON 中需要回填的字段
        keylist.add("contract_type");
        keylist.add("room_location");
        keylist.add("room_display_name");
        keylist.add("contract_sort");
        keylist.add("customer_company");
        keylist.add("customer_name");
        keylist.add("customer_phone");
        keylist.add("customer_id_type");
        keylist.add("customer_id_number");
        keylist.add("customerid_pictures");
        keylist.add("attachment_pictures");
        keylist.add("offline_no");
        keylist.add("roommates");
        keylist.add("comments");
        keylist.add("acceptance_no");
        keylist.add("renter_address");
        keylist.add("renter_postcodes");
        keylist.add("habitancy_type_name");
        keylist.add("customer_type");
        keylist.add("emergency_contact_name");
        keylist.add("emergency_contact_phone");
    }

    /**
     * Keys are the segmented layout and the normal layout. Each list holds views that roomRunnable
     * detaches from their parents when a different room is picked. The lists start empty here and
     * are emptied again in onDestroy.
     */
    private LinkedHashMap<ViewGroup, List<View>> zhis = new LinkedHashMap<>();
    LinesRadioGroup hetongType2;
    LinearLayout llContainer;
    LinearLayout llCustomer;
    NewPt llPutong;
    /**
     * Inflated in initView. Tab selection swaps it with llPutong at the same child index of
     * llContainer, so at most one of the two sits in the container at a time.
     */
    NewFdLayout ll_fenduan;
    private ArrayAdapter<String> typeAdapter;
    private AlertDialog zjTypeDialog;
    AlertDialog sign_warn;
    /**
     * Comes from the contract-config response and is handed to HtZdPreview unchanged when the user
     * confirms.
     */
    private String request_token;
    @BindView(R.id.mcv_tenant_source)
    MyCustomView03 mMcvTenantSource;
    private TenantSourceDialog mTenantSourceDialog;
    /**
     * Set only when the edited contract has a sign_status above zero. While true, the online-sign
     * listener forces the switch back on.
     */
    private boolean isOnlineSign; //是否是在线签约的合同
    /**
     * tabLayoutPosition is the normal (0) or segmented (1) tab to restore when switching is
     * locked. contractTypePosition is the button index in rg_hetong_types to restore: 0 is
     * electronic and 1 is paper, the same mapping addParams uses.
     */
    private int tabLayoutPosition, contractTypePosition;
    /**
     * Both flags start true. initContractInfo clears them from the edit-limit fields and the sign
     * status, and the tab listener and the contract-sort listener check them.
     */
    private boolean isEnableToggleContractType = true;
    private boolean isEnableToggleContractType2 = true;
    /**
     * Keeps at most one preview pending. It is set before the delayed post and cleared on success,
     * on error, or when addParams returns null. A request made while it is true is dropped, not
     * queued.
     */
    private boolean isCalculating; //是否正在计算 费用
    private boolean isChangeRoom; //是否是换房结算
    private boolean isEditContract; //当点击编辑合同时， 进入这个页面
    private boolean isRenewContract; //当点击 续租 时，进入这个页面，（续租）
    /**
     * Chooses between the apartment path (CentralHouse, floors) and the listing path (House,
     * rooms) in onClick and onActivityResult. It also picks the wording of the apartment field
     * title.
     */
    private boolean isCentral = true; //默认是公寓
    @BindView(R.id.mctv_apartment_name)
    MyCustomView01 mctvApartmentName;
    @BindView(R.id.mctv_room_name)
    MyCustomView01 mctvRoomName;
    @BindView(R.id.mcv_contract_code)
    MyCustomView01 mcvContractCode;
    @BindView(R.id.mcv_tenant_address)
    MyCustomView01 mcvTenantAddress;
    @BindView(R.id.mcv_post_code)
    MyCustomView01 mcvPostCode;
    @BindView(R.id.mcv_bank_card_no)
    MyCustomView01 mcvBankCardNo;
    @BindView(R.id.mcv_bank_name)
    MyCustomView03 mcvBankName;
    @BindView(R.id.mcv_bank_area)
    MyCustomView01 mcvBankArea;
    @BindView(R.id.mcv_tenant_name)
    MyCustomView01 mcvTenantName;
    @BindView(R.id.mcv_tenant_phone)
    MyCustomView01 mcvTenantPhone;
    @BindView(R.id.mcv_id_card_type)
    MyCustomView03 mcvIdCardType;
    @BindView(R.id.mcv_id_card_number)
    MyCustomView01 mcvIdCardNumber;
    @BindView(R.id.mcv_id_card_photos)
    MyCustomView03 mcvIdCardPhotos;
    @BindView(R.id.mcv_business_license)
    MyCustomView03 mMcvBusinessLicense;
    @BindView(R.id.mcv_company_name)
    MyCustomView03 mcvCompanyName;
    @BindView(R.id.mcv_company_cost)
    MyCustomView03 mcvCompanyCost;
    @BindView(R.id.mcv_company_corporate)
    MyCustomView03 mcvCompanyCorporate;
    @BindView(R.id.mcv_company_phone)
    MyCustomView03 mcvCompanyPhone;
    @BindView(R.id.mcv_roommate)
    MyCustomView03 mcvRoommate;
    @BindView(R.id.mcv_contract_photo)
    MyCustomView03 mMcvContractPhoto;
    @BindView(R.id.mcv_contract_number)
    MyCustomView01 mMcvContractNumber;
    @BindView(R.id.mcv_contract_remark)
    MyCustomView01 mMcvContractRemark;
    @BindView(R.id.mcv_company_corporate_phone)
    MyCustomView03 mcvCompanyCorporatePhone;
    @BindView(R.id.mcv_company_bank_number)
    MyCustomView03 mMcvCompanyBankNumber;
    @BindView(R.id.mcv_company_bank_name)
    MyCustomView03 mMcvCompanyBankName;
    @BindView(R.id.mcv_company_bank_area)
    MyCustomView03 mMcvCompanyBankArea;
    @BindView(R.id.rg_living_type)
    LinesRadioGroup rgLivingType;
    @BindView(R.id.ll_company_info)
    LinearLayout mLlCompanyInfo;
    @BindView(R.id.mctv_personal)
    MyCheckedTextView mMctvPersonal;
    @BindView(R.id.mctv_company)
    MyCheckedTextView mMctvCompany;
    @BindView(R.id.onlineSign)
    CheckBox onlineSign;
    @BindView(R.id.mcv_end_time)
    MyCustomView03 mcvEndTime;
    @BindView(R.id.mcv_start_time)
    MyCustomView03 mcvStartTime;
    @BindView(R.id.mcv_emergency_contact_name)
    MyCustomView01 mcvEmergencyContactName;
    @BindView(R.id.mcv_emergency_contact_phone)
    MyCustomView01 mcvEmergencyContactPhone;
    @BindView(R.id.mcv_signer)
    MyCustomView03 mMcvSigner;
    @BindView(R.id.mcv_sign_date)
    MyCustomView03 mMcvSignDate;
    @BindView(R.id.lrg_contract_end_date)
    LinesRadioGroup mLrgContractEndDate;
    @BindView(R.id.ll_online_sign)
    LinearLayout mLlOnlineSign;
    @BindView(R.id.tv_add_free_rent)
    TextView mTvAddFreeRent;
    @BindView(R.id.ll_free_rent)
    LinearLayout mLlFreeRent;
    @BindView(R.id.recyclerView_incidental)
    RecyclerView recyclerViewIncidental;
    @BindView(R.id.recyclerView_meter_bill)
    RecyclerView recyclerViewMeterBill;
    @BindView(R.id.lrg_free_rent)
    LinesRadioGroup mLrgFreeRent;
    @BindView(R.id.hetong_type2)
    LinesRadioGroup rg_hetong_types;
    /**
     * Filled from each config response and read by showDialogSignerList. The dialog copies the
     * list only when it is first created.
     */
    private List<ContractConfigBean.SignerListBean> signerList;
    private BottomSheetDialog bottomSheetDialog;
    private DatePickerDialog mDatePickerDialog;
    private IncidentalAdapter mIncidentalAdapter;
    private MeterBillAdapter mMeterBillAdapter;
    /**
     * Read from the intent extras. Only together with isChangeRoom does it add the carry-over
     * fields in addParams and the previous fee in the preview total.
     */
    private ChangeRoomSettlementBean settlementBean;
    /**
     * Parsed from the CONTRACT_DETAIL extra by initContractInfo. It stays null for a new contract,
     * and showDialogSignDate then starts from today.
     */
    private ContractInfoBean.ContractBean contractBean;
    /**
     * The chosen enterprise customer, either from the edited contract or from CompanyListDialog.
     * addParams sends its id only while the company type is checked.
     */
    private ContractConfigBean.CustomerCompanyListBean mCompanyBean;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_all_money)
    TextView textMoney;
    @BindView(R.id.text_read_tel)
    TextView textReadTel;
    /**
     * Null until the first config response arrives. The lease-length listener, setConfig,
     * initContractInfo and the fee screens' extras all dereference it, so they depend on that
     * response having arrived.
     */
    private ContractConfigBean mContractConfigBean;
    private DatePickerDialog startDateDialog;
    private SignerListDialog mSignerListDialog;
    private CompanyListDialog mCompanyListDialog;

    /**
     * Removes a roomRunnable that may still be waiting in the view's queue, so it cannot start a
     * config request after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        mctvRoomName.removeCallbacks(roomRunnable);
        for (List<View> views : zhis.values()) {
            views.clear();
        }
        zhis.clear();
        super.onDestroy();
    }

    @Override
    public String setTitle() {
        // Falls back to the "add tenant contract" title when the caller passes no title extra.
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "添加租客合同" : title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zuke_hetong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the mode flags before super.onCreate. The init calls below and the config callback
        // branch on them.
        settlementBean = getIntent().getParcelableExtra("CHANGE_ROOM_SETTLEMENT");
        isChangeRoom = getIntent().getBooleanExtra("IS_CHANGE_ROOM", false);
        isEditContract = getIntent().getBooleanExtra("IS_EDIT_CONTRACT", false);
        isRenewContract = getIntent().getBooleanExtra("IS_RENEW_CONTRACT", false);
        LogT.i("isEditContract:" + isEditContract + ", isRenewContract:" + isRenewContract);
        // The order below matters. Views are bound first, then adapters and listeners are created,
        // and the config request comes last. Its callback runs initContractInfo, which adds items
        // to mIncidentalAdapter and mMeterBillAdapter and drives the listeners set up here.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Six zero arguments fill the six placeholders of all_money until the first preview
        // returns.
        textMoney.setText(getString(R.string.all_money, "0", "0", "0", "0", "0", "0"));
        initTabLayout();
        initView();
        initDebug();
        initContractDate();
        initFreeRent();
        initContractType();
        initOnlineSign();
        initRecyclerViewIncidental();
        initRecyclerViewMeterBill();
        // The sign date defaults to today. The tenant source defaults to tag 7 with the label the
        // existing comment gives, and addParams later sends that tag as source.
        mMcvSignDate.setText(CalendarUtil.today());
        mMcvTenantSource.setTag(7); //来源默认是自来客
        mMcvTenantSource.setText("自来客");
        // initOnlineSign has already run, so checking the box here fires its listener. If neither
        // the company nor the personal real-name status equals 2, the listener unchecks the box
        // again and shows the warning dialog.
        onlineSign.setChecked(MyApp.sUser.getOpen_status() != 0);
        httpContractConfig();
    }

    /**
     * Swaps the normal layout and the segmented layout inside llContainer when a tab is picked,
     * then refreshes the bill preview.
     */
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Re-selecting the saved tab calls this method again for that tab. That nested
                // call selects the tab a second time, which TabLayout reports as a reselect, which
                // does nothing. initContractInfo selects its tab before it clears the flag, so
                // that first selection goes through.
                if (!isEnableToggleContractType) {//合同状态不支持切换合同类型（普通合同不能切换成分段，分段不能切换到普通合同）
                    tabLayout.getTabAt(tabLayoutPosition).select();
                    LogT.i(" 不可切换合同类型（普通、分段） ");
                    showToast("该合同状态不支持切换合同类型");
                    return;
                }
                // Tab 0 is the normal layout and tab 1 the segmented layout. The incoming layout
                // takes the outgoing one's child index, so the surrounding fields keep their
                // order. If neither layout is in the container, the method throws.
                if (tab.getPosition() == 0) {
                    //普通 (如果已经显示普通了， 则不需要替换再次添加了)
                    if (llContainer.indexOfChild(llPutong) != -1) {
                        return;
                    } else {
                        if (llContainer.indexOfChild(ll_fenduan) == -1) {
                            throw new IllegalArgumentException("??");
                        } else {
                            int indexOfChild = llContainer.indexOfChild(ll_fenduan);
                            llContainer.removeView(ll_fenduan);
                            llContainer.addView(llPutong, indexOfChild);
                        }
                    }
                } else {
                    //分段（如果已经显示分段了， 则不需要替换再次添加了）
                    if (llContainer.indexOfChild(ll_fenduan) != -1) {
                        return;
                    } else {
                        if (llContainer.indexOfChild(llPutong) == -1) {
                            throw new IllegalArgumentException("??");
                        } else {
                            int indexOfChild = llContainer.indexOfChild(llPutong);
                            llContainer.removeView(llPutong);
                            llContainer.addView(ll_fenduan, indexOfChild);
                        }
                    }
                }
                // Reached only after an actual swap. Re-picking the layout already shown returns
                // above without a refresh.
                LogT.i(" 切换合同类型 ");
                //刷新 合同账单
                httpPreviewContractBill();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Handles only RESULT_OK with a non-null data Intent. A cancelled screen leaves every field as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_INCIDENTAL:
                    LogT.i("合同新增或修改杂费：");
                    refreshIncidentals(data);
                    break;
                case REQUEST_CODE_METER_BILL:
                    LogT.i("合同新增或修改 水电煤费：");
                    refreshMeterBill(data);
                    break;
                // 证件照片
                case 11: {
                    // Keeps the whole result Intent as the view tag. onClick passes its extras
                    // back when the photo screen reopens, and addParams copies them into the
                    // confirm Intent. An empty or missing list leaves the previous text and tag in
                    // place.
                    ArrayList<ImgInfo> arrayList = data.getParcelableArrayListExtra(EasyActivity.Key_ArrayList);
                    if (arrayList != null && !arrayList.isEmpty()) {
                        mcvIdCardPhotos.setText(String.format(Locale.CHINA, "(证件照片%d/5)", arrayList.size()));
                        mcvIdCardPhotos.setTag(data);
                    }
                }
                break;
                // 合同附件
                case 12: {
                    // Same handling as case 11, but the list is under "ArrayList2". The different
                    // key lets both photo sets be merged into one Intent in addParams without
                    // overwriting each other.
                    ArrayList<ImgInfo> arrayList = data.getParcelableArrayListExtra("ArrayList2");
                    if (arrayList != null && !arrayList.isEmpty()) {
                        mMcvContractPhoto.setText(String.format(Locale.CHINA, "(合同照片%d/5)", arrayList.size()));
                        mMcvContractPhoto.setTag(data);
                    }
                }
                break;
                // If the same apartment comes back, nothing changes. For a listing, the tag is
                // still replaced by the returned object even when it equals the old one. A new
                // choice updates the tag and the shown name; the room field is not cleared here.
                case 13: {
                    Object flag = mctvApartmentName.getTag();
                    if (isCentral) {
                        HtSelectActivity.CentralHouse flag1 = data.getParcelableExtra("obj");
                        if (flag1.equals(flag)) {
                            return; //选择了同一个公寓，不需要刷新
                        }
                    } else {
                        HtSelectActivity.House h = data.getParcelableExtra("obj");
                        if (h.equals(flag)) {
                            mctvApartmentName.setTag(h);
                            return;
                        }
                    }
                    mctvApartmentName.setTag(data.getParcelableExtra("obj"));
                    mctvApartmentName.setValue(data.getStringExtra("obj2"));
                }
                break;
                // The text comes from "obj" and the tag from "obj2". An empty text leaves the
                // previous tag, which addParams would still send as roommates.
                case 14:
                    mcvRoommate.setText(data.getStringExtra("obj"));
                    if (!data.getStringExtra("obj").isEmpty()) {
                        mcvRoommate.setTag(data.getStringExtra("obj2"));
                    }
                    break;
                case 15: {
                    // Picking the room already held returns early. Otherwise post defers
                    // roomRunnable until after this callback, so roomId and the tag set below are
                    // already in place when it calls httpContractConfig and builds room_id.
                    HtSelectActivity.Room room = data.getParcelableExtra("obj");
                    if (mctvRoomName.getTag() != null && mctvRoomName.getTag() instanceof HtSelectActivity.Room) {
                        HtSelectActivity.Room r = (HtSelectActivity.Room) mctvRoomName.getTag();
                        if (room.id == r.id) {
                            return;
                        }
                    }
                    //选择了不同的房间，清空已添加的控件并重新获取合同配置
                    mctvRoomName.post(roomRunnable);
                    roomId = room.id;
                    mctvRoomName.setTag(room);
                    mctvRoomName.setValue(data.getStringExtra("obj2"));
                }
                break;
                // HtZdPreview reported that the contract was created, so this screen closes with
                // RESULT_OK for its own caller.
                case 16:
                    LogT.i("创建合同成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Result of the contact picker. The projection puts the number at column 0 and the
                // display name at column 1, which the loop below reads by index.
                case 17:
                    if (data.getData() == null) {
                        showToast("读取联系人失败");
                        return;
                    }
                    Uri uri = data.getData();
                    String[] contacts = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, contacts, null, null, null, null);
                    if (cursor == null) {
                        LogUtil.log("cursor  null");
                    }
                    if (cursor == null) {
                        return;
                    }
                    // An empty cursor is treated as missing read permission.
                    if (cursor.getCount() == 0) {
                        showToast("读取联系人的功能需要权限");
                        cursor.close();
                        return;
                    }
                    // Moving to -1 makes the first moveToNext land on row 0. Every row overwrites
                    // the name and phone, so the last row wins; spaces are removed from the phone.
                    cursor.moveToPosition(-1);
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(1);
                        String phone = MyTextHelper.deleteSpace(cursor.getString(0));
                        mcvTenantName.setText(name);
                        mcvTenantPhone.setText(phone);
                    }
                    cursor.close();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Detaches the views listed in zhis from their parents, empties the lists and fetches the
     * contract config again for the room now in roomId. A null view or one with no parent is
     * skipped.
     */
    private Runnable roomRunnable = new Runnable() {
        @Override
        public void run() {
            for (List<View> views : zhis.values()) {
                for (View view : views) {
                    if (view != null) {
                        if (view.getParent() != null) {
                            ViewGroup p = (ViewGroup) view.getParent();
                            p.removeView(view);
                        }
                    }
                }
                views.clear();
            }
            httpContractConfig();
        }
    };

    /**
     * Called from onCreate before the config request. It sets up the apartment and room fields,
     * creates the segmented layout, registers the preview refresh for both layouts and pre-fills
     * data passed in the intent.
     */
    public void initView() { //初始化基本的控件
        // When apartmentName or roomName was already supplied, the field shows it and is made
        // non-clickable with its arrow hidden, so the matching select screen cannot be opened.
        mctvApartmentName.setTitle((isCentral ? "公寓" : "房源") + "名称");
        if (!TextUtils.isEmpty(apartmentName)) {
            mctvApartmentName.setValue(apartmentName);
            mctvApartmentName.setArrowVisible(false);
            mctvApartmentName.setClickable(false);

        }
        mctvRoomName = findViewById(R.id.mctv_room_name);
        if (!TextUtils.isEmpty(roomName)) {
            mctvRoomName.setValue(roomName);
            mctvRoomName.setArrowVisible(false);
            mctvRoomName.setClickable(false);
        }
        // Inflating against llContainer with attachToRoot false gives the layout its layout params
        // without adding it. The tab listener attaches it only when the segmented tab is picked.
        ll_fenduan = (NewFdLayout) getLayoutInflater().inflate(R.layout.new_fenduan_layout, llContainer, false);
        zhis.put(ll_fenduan, new ArrayList<View>());
        zhis.put(llPutong, new ArrayList<View>());
        // Both layouts call httpPreviewContractBill through this listener, so edits inside either
        // one refresh the totals the same way.
        ll_fenduan.setRefreshPreviewContractBillListener(new NewPt.RefreshPreviewContractBillListener() {
            @Override
            public void refresh() {
                httpPreviewContractBill();
            }
        });
        llPutong.setRefreshPreviewContractBillListener(new NewPt.RefreshPreviewContractBillListener() {
            @Override
            public void refresh() {
                httpPreviewContractBill();
            }
        });

        rg_hetong_types = findViewById(R.id.hetong_type2);
        // A Key_Map extra pre-fills the tenant name and phone from its "name" and "tel" values.
        // addParams later reads its "documentary_id" from the same extra.
        if (getIntent().hasExtra(EasyActivity.Key_Map)) {
            ContentValues values = getIntent().getParcelableExtra(EasyActivity.Key_Map);
            LogUtil.log(values);
            mcvTenantName.setText(MyTextHelper.value(String.valueOf(values.get("name"))));
            mcvTenantPhone.setText(MyTextHelper.value(String.valueOf(values.get("tel"))));
        }
        if (getIntent().hasExtra(EasyActivity.Key_Bundle)) {
            Bundle bundle = getIntent().getParcelableExtra(EasyActivity.Key_Bundle);
            LogUtil.printIntent(new Intent().putExtras(bundle));
            RoomDetail roomDetail = (RoomDetail) bundle.getSerializable("room_detail");
            try {
                // Without an apartment name on the room, the part of the location before the first
                // "-" is used: "A-3-101" shows "A". Any exception from the chain of getters is
                // logged and the field is left as it was.
                if (MyTextHelper.isEmpty(roomDetail.getAttributes().getRoom().getApartment_name())) {
                    String s = String.valueOf(roomDetail.getAttributes().getLocation());
                    String[] split = s.split("-");
                    mctvApartmentName.setValue(split[0]);
                } else {
                    mctvApartmentName.setValue(roomDetail.getAttributes().getRoom().getApartment_name());
                }
            } catch (Exception e) {
                LogUtil.log(e.getMessage());
            }
        }
        // Only a phone that passes RegexUtil.isMobile triggers a preview. Partial numbers typed on
        // the way there do not send a request.
        mcvTenantPhone.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (RegexUtil.isMobile(s.toString())) {
                    httpPreviewContractBill();
                }
            }
        });
    }

    private void initContractType() {

        // Button 0 is electronic and button 1 is paper. When switching is locked, the button at
        // contractTypePosition is checked again; a different button that the user tried is
        // unchecked first and a toast is shown.
        rg_hetong_types.setListener(new LinesRadioGroup.OncheckChangeListener() {
            @Override
            public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedButton) {
                if (!isEnableToggleContractType2) {
                    RadioButton fixedRB = (RadioButton) rg_hetong_types.getChildAt(contractTypePosition);
                    LogT.i("checkedButton:" + checkedButton + ", fixedRB:" + fixedRB);
                    if (fixedRB != checkedButton) {
                        showToast("该合同状态不支持切换合同类型");
                        checkedButton.setChecked(false);
                    }
                    fixedRB.setChecked(true);
                    return;
                }
                // The online-sign row is shown only for an electronic contract with a personal
                // customer. The ID number gets its red required mark only if online signing is
                // also on.
                if (group.indexOfChild(checkedButton) == 0) {
                    // 个人客户时显示 在线签约 按钮， 企业客户时隐藏 在线签约 按钮
                    if (mMctvPersonal.isChecked()) {
                        mLlOnlineSign.setVisibility(View.VISIBLE);
                        if (onlineSign.isChecked())
                            mcvIdCardNumber.setTitleRedTag(true);

                    } else {
                        mLlOnlineSign.setVisibility(View.GONE);
                        mcvIdCardNumber.setTitleRedTag(false);
                    }
                } else {
                    mLlOnlineSign.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /**
     * Fills the form from the CONTRACT_DETAIL JSON extra. It runs from each config success and
     * needs mContractConfigBean already set. An empty or unparseable extra returns early, with a
     * toast only in edit mode.
     */
    private void initContractInfo() {
        String contractJSData = getIntent().getStringExtra("CONTRACT_DETAIL");
        if (TextUtils.isEmpty(contractJSData)) {
            if (isEditContract)
                showToast("合同信息异常");
            return;
        }
        ContractInfoBean.ContractBean contractBean = new Gson().fromJson(contractJSData, ContractInfoBean.ContractBean.class);
        this.contractBean = contractBean;
        if (contractBean == null) {
            if (isEditContract)
                showToast("合同信息异常");
            return;
        }
        // "normal" selects tab 0 and any other contract_type selects tab 1. The flag that locks
        // tab changes is cleared further down, so this selection still swaps the layout.
        tabLayoutPosition = TextUtils.equals(contractBean.getContract_type(), "normal") ? 0 : 1;
        tabLayout.getTabAt(tabLayoutPosition).select();
        // A paper contract records position 1 and clicks button 1, so a later lock restores paper.
        // For any other sort the radio group keeps its current choice.
        if (TextUtils.equals("paper", this.contractBean.getContract_sort())) {
            contractTypePosition = 1;
            ((RadioButton) rg_hetong_types.getChildAt(1)).callOnClick();
        }
        // For an enterprise customer, the company fields are filled and locked. order_share_method
        // picks an entry of fee_person_type by value minus one: method 3 shows persons[2]. The
        // cost field is locked only when that index is below the array length.
        if ("company".equals(this.contractBean.getCustomer_type())) { //企业
            mCompanyBean = this.contractBean.getCustomer_company();
            initCompanyInfo();
            mcvCompanyName.setEndIconVisible(false);
            mcvCompanyName.setEnabled(false);
            String[] persons = getResources().getStringArray(R.array.fee_person_type);
            int index = this.contractBean.getOrder_share_method();
            index -= 1;
            if (index < persons.length) {
                mcvCompanyCost.setText(persons[index]);
                mcvCompanyCost.setEndIconVisible(false);
                mcvCompanyCost.setEnabled(false);
            }
            // callOnClick runs the view's click listener. onClick maps these two ids to
            // toggleCustomerType, which sets the checked states and the visible blocks.
            mMctvCompany.callOnClick();
        } else {
            mMctvPersonal.callOnClick();
        }

        // The checked type gets the grey disabled colour, and then both are disabled, so the
        // customer type of an existing contract cannot change.
        if (mMctvPersonal.isChecked()) {
            mMctvPersonal.setUnableSolidColor(getResources().getColor(R.color.gray_CCCCCC));
        }
        if (mMctvCompany.isChecked()) {
            mMctvCompany.setUnableSolidColor(getResources().getColor(R.color.gray_CCCCCC));
        }
        mMctvPersonal.setEnabled(false);
        mMctvCompany.setEnabled(false);

        // A contract already in an online-signing state keeps the online switch on, forces the
        // electronic sort and locks the sort group.
        if (this.contractBean.getSign_status() > 0) {
            isOnlineSign = true;
            onlineSign.setChecked(true);
            ((RadioButton) rg_hetong_types.getChildAt(0)).setChecked(true);
            isEnableToggleContractType2 = false;
        }
        // Bank fields come from the contract bean; mMcvCompanyBankNumber may already have been set
        // from the company in initCompanyInfo and is overwritten here.
        mcvBankName.setText(this.contractBean.getBank());
        mcvBankArea.setText(this.contractBean.getBank_area());
        mMcvCompanyBankNumber.setText(contractBean.getCredit_card());
        // On renewal, deposit fees are marked as not deletable. The fees are appended to the
        // adapter's list, not set in place of it.
        if (contractBean.getFees() != null && !contractBean.getFees().isEmpty()) {
            if (isRenewContract)
                for (ContractInfoBean.ContractBean.FeeBean feeBean : contractBean.getFees()) {
                    if ("deposit".equals(feeBean.getFee_sort())) {
                        feeBean.setEnableDelete(false); //不可以删除
                    }
                }
            mIncidentalAdapter.getItems().addAll(contractBean.getFees());
        }
        // A renewal takes renew_meterfee_list; every other case takes meterfees. Either way the
        // items are appended to the adapter's list.
        if (isRenewContract) {
            if (contractBean.getRenew_meterfee_list() != null && !contractBean.getRenew_meterfee_list().isEmpty())
                mMeterBillAdapter.getItems().addAll(contractBean.getRenew_meterfee_list());
        } else {
            if (contractBean.getMeterfees() != null && !contractBean.getMeterfees().isEmpty())
                mMeterBillAdapter.getItems().addAll(contractBean.getMeterfees());
        }
        // In edit_limit_fields, a value of 0 locks the matching field. A null object leaves every
        // lock as it is.
        ContractInfoBean.ContractBean.EditLimitFieldsBean edit = this.contractBean.getEdit_limit_fields();
        if (edit != null) {
            int start_time = edit.getStart_time();//开始时间，为0 不可修改
            LogT.i("start_time:" + start_time);
            if (start_time == 0) {
                LogT.i(" 开始时间不可修改 ");
                mcvStartTime.setEnabled(false);
                mcvStartTime.setEndIconVisible(false);
            }
            // For an overdue order, the normal/segmented tabs are hidden and every unchecked
            // contract-sort button is hidden. Only the current sort remains, and the child
            // indexes of rg_hetong_types (0 electronic, 1 paper) stay as addParams reads them.
            if (edit.getHas_order_overdue() == 1) { //订单逾期 下， 不可修改
                List<View> temp = new ArrayList<>();
                tabLayout.setVisibility(View.GONE);
                for (int i = 0; i < rg_hetong_types.getChildCount(); i++) {
                    View rb = rg_hetong_types.getChildAt(i);
                    if (rb != rg_hetong_types.getcheckedButton()) {
                        temp.add(rb);
                    }
                }
                for (View rb : temp) {
                    rb.setVisibility(View.GONE);
                }
            }
            // The edit limit named contract_sort clears isEnableToggleContractType, the flag the
            // normal/segmented tab listener checks. The one named contract_type below clears the
            // electronic/paper flag.
            if (edit.getContract_sort() == 0) {

                LogT.i("可否修改合同类型（普通合同、分段），为0 不可修改 ");
                isEnableToggleContractType = false;
            }
            if (edit.getContract_type() == 0) {
                LogT.i("可否修改合同类型（电子、纸质），为0 不可修改 ");
                isEnableToggleContractType2 = false;
            }
        }
        // Start and end come from the contract as saved. For a renewal, both are reset further
        // down.
        mcvEndTime.setText(this.contractBean.getEnd_time());
        mcvStartTime.setText(this.contractBean.getStart_time());
        LogT.i("编辑合同/换房合同：开始时间:" + mcvStartTime.getText());
        //免租信息
        if (mContractConfigBean.getConfigs().getContract_configs().isRent_free() && contractBean.getRentfrees() != null && !contractBean.getRentfrees().isEmpty()) {
            // Picks the "has free rent" button and clicks it so the rows become visible. Each
            // non-null period then goes through the add-row click. The text is filled only when
            // exactly one row was added, at count minus 2, because the add button's row is always
            // last. Rows are filled in order, which satisfies the add handler's rule that earlier
            // rows must not be empty.
            RadioButton rb = (RadioButton) mLrgFreeRent.getChildAt(1);
            rb.setChecked(true);
            rb.callOnClick();
            ContractInfoBean.ContractBean.FreeRentBean rent;
            for (int i = 0; i < contractBean.getRentfrees().size(); i++) {
                rent = contractBean.getRentfrees().get(i);
                if (rent != null) {
                    int size = mLlFreeRent.getChildCount();
                    if (mTvAddFreeRent.callOnClick() && mLlFreeRent.getChildCount() - 1 == size) {
                        LinearLayout fd = (LinearLayout) mLlFreeRent.getChildAt(mLlFreeRent.getChildCount() - 2);
                        TextView text = (TextView) fd.getChildAt(1);
                        text.setText(new StringBuilder(rent.getStart_time()).append("~").append(rent.getEnd_time()));
                    }
                }
            }
        }
        //租客信息
        mMcvSigner.setTag(this.contractBean.getSigner_id());
        // The signer tag and the source tag are read back in addParams by casting them to Integer.
        mMcvSigner.setText(this.contractBean.getSigner_name());
        mMcvSignDate.setText(this.contractBean.getSigned_at());
        mMcvTenantSource.setTag(this.contractBean.getSource());
        mMcvTenantSource.setText(this.contractBean.getSource_name());
        // Any exception inside this block, such as a non-numeric photo id, ends the key loop and
        // skips the layout edit calls and the renewal date reset below. It is only logged.
        try {

            // Parses the raw JSON again and walks keylist to fill the plain text fields that the
            // bean is not used for.
            JSONObject object = new JSONObject(contractJSData);
            for (String key : keylist) {
                switch (key) {
                    case "customer_name":
                        mcvTenantName.setText(object.optString(key));
                        LogT.i("客户姓名:" + mcvTenantName.getText());
                        break;
                    case "customer_phone":
                        mcvTenantPhone.setText(object.optString(key));
                        break;
                    case "customer_id_type":
                        // The stored code becomes its label: "id" shows "身份证".
                        mcvIdCardType.setText(zhengjians.get(object.optString(key)));
                        break;
                    case "customer_id_number":
                        mcvIdCardNumber.setText(MyTextHelper.value(object.optString(key)));
                        break;
                    // The value is "id,name" pairs joined by ";", as the existing example shows.
                    // An entry that does not split into exactly two parts is skipped. The rebuilt
                    // Intent mirrors the result of case 11 in onActivityResult.
                    case "customerid_pictures":
                        if (!TextUtils.isEmpty(object.optString(key))) {
                            String flag = object.optString(key);
                            String[] split3 = flag.split(";");
                            ArrayList<ImgInfo> arrayList = new ArrayList<>();
                            for (String s : split3) { //[170,dac.png]
                                String[] split = String.valueOf(s).split(",");
                                if (split.length == 2) {
                                    ImgInfo imgInfo = new ImgInfo(Integer.parseInt(split[0]), split[1]);
                                    arrayList.add(imgInfo);
                                }
                            }
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra(EasyActivity.Key_ArrayList, arrayList);
                            mcvIdCardPhotos.setTag(intent);
                            mcvIdCardPhotos.setText(String.format(Locale.CHINA, "(证件照片%d/5)", arrayList.size()));
                        }
                        break;
                    // Same parsing as the ID photos, stored under "ArrayList2" as case 12 of
                    // onActivityResult does.
                    case "attachment_pictures":
                        if (!TextUtils.isEmpty(object.optString(key))) {
                            String flag = object.optString(key);
                            String[] split3 = flag.split(";");
                            ArrayList<ImgInfo> arrayList = new ArrayList<>();
                            for (String s : split3) { //[170,dac.png]
                                String[] split = String.valueOf(s).split(",");
                                if (split.length == 2) {
                                    ImgInfo imgInfo = new ImgInfo(Integer.parseInt(split[0]), split[1]);
                                    arrayList.add(imgInfo);
                                }
                            }
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("ArrayList2", arrayList);
                            mMcvContractPhoto.setTag(intent);
                            mMcvContractPhoto.setText(String.format(Locale.CHINA, "(合同照片%d/5)", arrayList.size()));
                        }
                        break;
                    case "offline_no":
                        mMcvContractNumber.setText(object.optString(key));
                        break;
                    case "comments":
                        mMcvContractRemark.setText(object.optString(key));
                        break;
                    case "emergency_contact_name":
                        LogT.i("紧急联系人姓名:" + object.optString(key));
                        mcvEmergencyContactName.setText(MyTextHelper.value(object.optString(key)));
                        break;
                    case "emergency_contact_phone":
                        mcvEmergencyContactPhone.setText(MyTextHelper.value(object.optString(key)));

                        break;
                    // The value is a JSON array string. With three entries the field shows "3人",
                    // and the raw string becomes the tag that addParams sends back as roommates.
                    case "roommates":
                        JSONArray roommates = new JSONArray(object.optString(key));
                        LogT.i("同住人:" + roommates.length());
                        if (roommates.length() > 0) {
                            mcvRoommate.setText(roommates.length() + "人");
                            mcvRoommate.setTag(object.optString(key));
                        }
                        break;
                    case "acceptance_no":
                        mcvContractCode.setText(MyTextHelper.value(object.optString(key)));
                        break;
                    case "renter_address":
                        mcvTenantAddress.setText(MyTextHelper.value(object.optString(key)));
                        break;
                    case "renter_postcodes":
                        mcvPostCode.setText(MyTextHelper.value(object.optString(key)));
                        break;
                    // "单身合租" clicks the first living-type button; every other value, including
                    // empty, clicks the second.
                    case "habitancy_type_name": {
                        String habitancyType = MyTextHelper.value(object.optString(key), "");
                        View rb = rgLivingType.getChildAt(TextUtils.equals(habitancyType, "单身合租") ? 0 : 1);
                        rb.callOnClick();
                    }
                    break;

                    default:
                        break;
                }
            }
            // Logs every key of the contract JSON with its value.
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                LogUtil.log(key, object.opt(key));
            }
            // Both layouts receive the contract, whichever one is shown, so switching tabs later
            // still shows the saved terms.
            llPutong.edit(this.contractBean, isRenewContract);
            ll_fenduan.edit(this.contractBean, isRenewContract);
            // A renewal starts on the day after the old end date and clears the end date, so the
            // user has to pick a new term.
            if (isRenewContract) {
                LogT.i(" 是续租合同，重置合同时间 ");
                String start = CalendarUtil.addDay(this.contractBean.getEnd_time(), 1);
                mcvStartTime.setText(start);
                mcvEndTime.setText(null);
            }
            // Limits the segmented layout's periods to the contract's final start and end.
            ll_fenduan.setMinStartDate(mcvStartTime.getText());
            ll_fenduan.setMaxEndDate(mcvEndTime.getText());

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Copies the chosen company's details into the read-only company fields. A null company leaves
     * them unchanged.
     */
    private void initCompanyInfo() {
        if (mCompanyBean != null) {
            mcvCompanyName.setText(mCompanyBean.getCompany_name());
            mcvCompanyCorporate.setText(mCompanyBean.getLeader());
            mMcvBusinessLicense.setText(mCompanyBean.getBusiness_licence());
            mcvCompanyCorporatePhone.setText(mCompanyBean.getLeader_phone());
            mMcvCompanyBankNumber.setText(mCompanyBean.getCredit_card());
            mMcvCompanyBankName.setText(mCompanyBean.getBank());
            mMcvCompanyBankArea.setText(mCompanyBean.getBank_area());
        }
    }

    /**
     * Controls the online-signing switch. CompoundButton does not notify its listener again while
     * it is already notifying, so the setChecked calls inside this callback do not re-enter it.
     */
    private void initOnlineSign() {
        onlineSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An online-signed contract being edited cannot turn the switch off. It is forced
                // back on and shown with the checked background.
                if (isOnlineSign) {
                    onlineSign.setChecked(true);
                    onlineSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                    showToast("在线签约合同不可编辑为普通合同");
                    return;
                }
                // Real-name status 2, for either the company or the person, is required. Otherwise
                // the switch returns to its previous state and the warning dialog is shown.
                if (MyApp.sUser.getCompany_idauth() != 2 && MyApp.sUser.getPerson_idauth() != 2) {
                    //未通过实名认证，不能切换在线签约，弹出提示
                    onlineSign.setChecked(!isChecked);
                    if (sign_warn == null) {
                        // Created once and reused on later attempts. show is skipped while it is
                        // already on screen.
                        sign_warn = HintDialog.creatDialog(R.layout.dialog_alert_4, (Activity) mContext, "", "在线签约，需要先通过实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sign_warn.dismiss();
                            }
                        });
                    }
                    if (!sign_warn.isShowing())
                        sign_warn.show();
                } else if (isChecked) {
                    //在线签约合同 证件号码改为必填
                    if (isElectronicContract()) {
                        // Turning the switch on marks the ID number as required only for an
                        // electronic contract. Turning it off always clears the mark.
                        mcvIdCardNumber.setTitleRedTag(true);
                    }
                } else {
                    mcvIdCardNumber.setTitleRedTag(false);
                }
            }
        });
    }

    /**
     * Lists the incidental fees. A tap opens HtAddFeeActivity with the config as JSON and the
     * tapped fee, and the result comes back through REQUEST_CODE_INCIDENTAL to refreshIncidentals.
     */
    private void initRecyclerViewIncidental() {
        recyclerViewIncidental.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewIncidental.addItemDecoration(new CommonDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, R.color.gray_f5f5f5, 2));
        mIncidentalAdapter = new IncidentalAdapter(mContext);
        recyclerViewIncidental.setAdapter(mIncidentalAdapter);
        //杂费每一项  点击事件
        mIncidentalAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ContractInfoBean.ContractBean.FeeBean>() {
            @Override
            public void onItemClick(ContractInfoBean.ContractBean.FeeBean mIncidentalBean, int position) {
                // A fee whose type is 1291 cannot be opened for editing; only a toast is shown.
                if (1291 == mIncidentalBean.getFee_type()) { //换房结转
                    LogT.i("是换房结转，不能点击");
                    Toast.makeText(mContext, "换房结转费用无法编辑", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mContext, HtAddFeeActivity.class)
                        .putExtra("CONTRACT_CONFIG_BEAN", new Gson().toJson(mContractConfigBean))
                        .putExtra("INCIDENTAL_BEAN", mIncidentalBean)
                        .putExtra("title", "添加杂费")
                        .putExtra("IS_RENEW_CONTRACT", isRenewContract)
                        .putExtra("IS_INCIDENTAL", true);
                startActivityForResult(intent, REQUEST_CODE_INCIDENTAL);
            }
        });
    }

    /**
     * Lists the meter fees the same way. Its edit intent carries no renewal flag, and the result
     * goes to refreshMeterBill.
     */
    private void initRecyclerViewMeterBill() {
        recyclerViewMeterBill.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewMeterBill.addItemDecoration(new CommonDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, R.color.gray_f5f5f5, 2));
        mMeterBillAdapter = new MeterBillAdapter(mContext);
        recyclerViewMeterBill.setAdapter(mMeterBillAdapter);
        //水电煤费项，点击事件
        mMeterBillAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ContractInfoBean.ContractBean.MeterFeeBean>() {
            @Override
            public void onItemClick(ContractInfoBean.ContractBean.MeterFeeBean mMeterBillBean, int position) {
                Intent intent = new Intent(mContext, HtAddFeeActivity.class)
                        .putExtra("CONTRACT_CONFIG_BEAN", new Gson().toJson(mContractConfigBean))
                        .putExtra("METER_BILL_BEAN", mMeterBillBean)
                        .putExtra("title", "水电煤计费")
                        .putExtra("IS_INCIDENTAL", false);
                startActivityForResult(intent, REQUEST_CODE_METER_BILL);
            }
        });
    }

    //初始化合同期限
    private void initContractDate() {
        // Starts the contract on today. Picking a lease-length button finds the choice with the
        // same name and sets the end to start plus that choice's code in months, so code 12 gives
        // twelve months after the start. The listener reads mContractConfigBean, whose choices
        // setConfig puts into the group.
        LogT.i("初始化合同开始时间，默认设置当天:" + CalendarUtil.today());
        mcvStartTime.setText(CalendarUtil.today());

        mLrgContractEndDate.setListener(new LinesRadioGroup.OncheckChangeListener() {

            @Override
            public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedButton) {
                for (ContractConfigBean.ConfigsBean.ContractConfigsBean.LeaseTimeChoicesBean leaseTimeChoicesBean : mContractConfigBean.getConfigs().getContract_configs().getLease_time_choices()) {
                    if (TextUtils.equals(leaseTimeChoicesBean.getName(), checkedButton.getText())) {
                        mcvEndTime.setText(CalendarUtil.addMonth(String.valueOf(mcvStartTime.getText()), leaseTimeChoicesBean.getCode()));
                        ll_fenduan.setMaxEndDate(mcvEndTime.getText());//更新结束时间
                        //刷新预估账单
                        httpPreviewContractBill();
                        break;
                    }
                }
            }
        });
    }

    //初始化免租
    private void initFreeRent() {
        // Button 0 hides the free-rent rows and button 1 shows them. addParams sends periods only
        // while button 1 is checked and at least one row exists besides the add button.
        mLrgFreeRent.setListener(new LinesRadioGroup.OncheckChangeListener() {

            @Override
            public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedButton) {
                if (group.indexOfChild(checkedButton) == 0) {
                    mLlFreeRent.setVisibility(View.GONE);
                } else if (group.indexOfChild(checkedButton) == 1) {
                    mLlFreeRent.setVisibility(View.VISIBLE);
                } else {
                    LogUtil.log(checkedButton.getText(), "?????");
                }
            }
        });
    }


    /**
     * A personal customer shows the tenant block and hides the company block. The online-sign row
     * appears only for an electronic contract. An enterprise customer hides both the tenant block
     * and the online-sign row; showDialogCompanyCost can show the tenant block again.
     */
    private void toggleCustomerType(boolean isPersonal) {
        if (isPersonal) { //个人
            mMctvPersonal.setChecked(true);
            mMctvCompany.setChecked(false);

            mLlCompanyInfo.setVisibility(View.GONE);
            if (isElectronicContract())
                mLlOnlineSign.setVisibility(View.VISIBLE);
            llCustomer.setVisibility(View.VISIBLE);
        } else { //企业
            mLlCompanyInfo.setVisibility(View.VISIBLE);
            mMctvPersonal.setChecked(false);
            mMctvCompany.setChecked(true);

            mLlOnlineSign.setVisibility(View.GONE);
            llCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * Child 0 of the sort group is the electronic button, the same index addParams maps to
     * "electronic".
     */
    private boolean isElectronicContract() {
        return ((RadioButton) rg_hetong_types.getChildAt(0)).isChecked();
    }

    /**
     * Only makes fields visible. A false flag leaves the view as it is, so a field shown for one
     * room stays shown after another room's config loads.
     */
    private void setConfigVisible(ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs) {
        if (contract_configs.isIs_acceptance_no()) {
            mcvContractCode.setVisibility(View.VISIBLE); //受理编号
        }
        if (contract_configs.isIs_renter_address()) {
            mcvTenantAddress.setVisibility(View.VISIBLE); //地址
        }
        if (contract_configs.isIs_renter_postcodes()) {
            mcvPostCode.setVisibility(View.VISIBLE); //邮编
        }
        // The living-type flag shows the group's parent row. addParams tests the group's own
        // visibility before it sends habitancy_type.
        if (contract_configs.isIs_habitancy_type()) {
            //居住类型
            ((ViewGroup) rgLivingType.getParent()).setVisibility(View.VISIBLE);
        }
        if (contract_configs.isIs_renter_bank_show()) {
            mcvBankArea.setVisibility(View.VISIBLE);
            mcvBankName.setVisibility(View.VISIBLE);
            mcvBankCardNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the lease-length names into the end-date group and passes the config to both bill
     * layouts. It reads mContractConfigBean rather than the argument; httpContractConfig assigns
     * that field first, so both are the same object.
     */
    private void setConfig(ContractConfigBean configBean) {
        ll_fenduan.setConfig(configBean);
        String[] leaseTimes = MapUtils.fromList(mContractConfigBean.getConfigs().getContract_configs().getLease_time_choices());
        mLrgContractEndDate.setTextandCheck(Arrays.asList(leaseTimes), null);
        ((LinearLayout) mLrgFreeRent.getParent().getParent()).setVisibility(mContractConfigBean.getConfigs().getContract_configs().isRent_free() ? View.VISIBLE : View.GONE);
        // The free-rent block is the group's grandparent, shown or hidden by the rent_free
        // setting.
        llPutong.setConfig(configBean);
    }

    private void initDebug() {
    }

    // 免租时间 点击事件
    private View.OnClickListener mianzu_listener = new View.OnClickListener() {
        // Shared by the date text and the delete star of every free-rent row, and by the bottom
        // sheet's OK button. The OK branch validates and writes a period; the other branch opens
        // the sheet or deletes the row.
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                // The tag is the row's date text, set when the sheet was opened for that row.
                TextView tv_datetime02 = (TextView) v.getTag();
                DatePicker startpicker = bottomSheetDialog.findViewById(R.id.picker_start_time);
                DatePicker endpicker = bottomSheetDialog.findViewById(R.id.picker_end_time);
                String start_new = CalendarUtil.getdate(startpicker.getYear(), startpicker.getMonth(), startpicker.getDayOfMonth());
                // The period is rejected only when the end is before the start. A single-day
                // period, with start equal to end, is accepted.
                String end_new = CalendarUtil.getdate(endpicker.getYear(), endpicker.getMonth(), endpicker.getDayOfMonth());

                //校验
                if (CalendarUtil.compareInt(end_new, start_new) < 0) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
                Pair<String, String> oldPair = new Pair<>(start_new, end_new);
                // Collects the other rows' "start~end" periods. It skips the row being edited,
                // empty rows and text that does not split into two parts. The last child is the
                // add button's row, so the loop stops one short.
                List<Pair<String, String>> mList = new ArrayList<>();
                //添加新的元素
                for (int i = 0; i < mLlFreeRent.getChildCount() - 1; i++) { //不包括添加按钮
                    LinearLayout linearLayout = (LinearLayout) mLlFreeRent.getChildAt(i);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    if (textView == tv_datetime02) {
                        continue; //不和自己比较
                    }
                    String text = String.valueOf(textView.getText());
                    if (TextUtils.isEmpty(text))
                        continue;
                    String[] split = text.split("~");
                    if (split.length == 2) {
                        mList.add(new Pair<>(split[0], split[1]));
                    }
                }
                // A result other than -1 is the index of a clashing period. The loop finds the row
                // with that text and reports its 1-based position: a clash with the second row
                // says "第2个". The row keeps its old text.
                int contains = CalendarUtil.contains(oldPair, mList);
                if (contains != -1) {
                    Pair<String, String> pair = mList.get(contains);
                    StringBuilder stringBuilder = new StringBuilder(pair.first);
                    stringBuilder.append("~").append(pair.second);
                    for (int i = 0; i < mLlFreeRent.getChildCount() - 1; i++) {
                        LinearLayout linearLayout = (LinearLayout) mLlFreeRent.getChildAt(i);
                        TextView textView = (TextView) linearLayout.getChildAt(1);
                        if (TextUtils.equals(textView.getText(), stringBuilder.toString())) {
                            showToast(String.format("免租时间和第%s个时间段冲突", i + 1));
                            break;
                        }
                    }
                    return;
                }
                // The "start~end" format written here is the one that addParams and the overlap
                // check split on "~".
                tv_datetime02.setText(new StringBuilder(start_new).append("~").append(end_new));
                bottomSheetDialog.dismiss();
            } else {
                TextView tv = (TextView) v;
                String conDes = String.valueOf(v.getContentDescription());
                // The date text is recognised by its content description. The sheet is built once;
                // setMargin restyles its pickers on that first build.
                if (TextUtils.equals(conDes, getResources().getString(R.string.flag_text_jisuan))) {
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(mContext);
                        bottomSheetDialog.setOnDismissListener(new OnDisListener());
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
                        TextView textView = bottomSheetDialog.findViewById(R.id.title);
                        textView.setText("免租周期");
                        setMargin();
                    }
                    DatePicker startpicker = bottomSheetDialog.findViewById(R.id.picker_start_time);
                    DatePicker endpicker = bottomSheetDialog.findViewById(R.id.picker_end_time);
                    bottomSheetDialog.findViewById(R.id.ok).setTag(v); //tag 点击的那个控件
                    // Both pickers are bounded by the contract's start and end dates. An empty row
                    // opens at the contract start. A filled row opens at its own start and end,
                    // split on "~". The return skips the preview refresh, because nothing has
                    // changed yet.
                    int[] ymd = CalendarUtil.getYmd(mcvStartTime.getText());
                    startpicker.setMinDate(CalendarUtil.getTime(mcvStartTime.getText()));
                    startpicker.setMaxDate(CalendarUtil.getTime(mcvEndTime.getText()));
                    endpicker.setMinDate(startpicker.getMinDate());
                    endpicker.setMaxDate(startpicker.getMaxDate());
                    if (TextUtils.isEmpty(tv.getText())) {
                        startpicker.updateDate(ymd[0], ymd[1], ymd[2]);
                        endpicker.updateDate(ymd[0], ymd[1], ymd[2]);
                    } else {
                        String text = String.valueOf(tv.getText());
                        String[] split = text.split("~");
                        ymd = CalendarUtil.getYmd(split[0]);
                        startpicker.updateDate(ymd[0], ymd[1], ymd[2]);
                        ymd = CalendarUtil.getYmd(split[1]);
                        endpicker.updateDate(ymd[0], ymd[1], ymd[2]);
                    }
                    bottomSheetDialog.show();
                    return;
                } else if (TextUtils.equals(conDes, getResources().getString(R.string.star))) {
                    // The star removes its own row, the parent of the tapped view, from the list.
                    // The preview then refreshes without that period.
                    LinearLayout fd = (LinearLayout) tv.getParent();
                    LinearLayout parent = (LinearLayout) fd.getParent();
                    parent.removeView(fd);
                }
            }
            //刷新预估账单
            httpPreviewContractBill();

        }
    };


    /**
     * Gives the year, month and day spinners of both sheet pickers equal width with no side
     * margins, then restyles each through NewFdLayout.modifierNumberPicker.
     */
    private void setMargin() {
        DatePicker startpicker = bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker endpicker = bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> list = new ArrayList<>();
        list.add(startpicker);
        list.add(endpicker);
        for (DatePicker datePicker : list) {
            // The casts rely on the picker's first child, and that child's first child, being
            // LinearLayouts. Any other hierarchy throws ClassCastException; children that are not
            // NumberPickers are skipped.
            LinearLayout viewById = (LinearLayout) datePicker.getChildAt(0);
            LinearLayout viewById2 = (LinearLayout) viewById.getChildAt(0);
            for (int i = 0; i < viewById2.getChildCount(); i++) { //年 月 日
                if (viewById2.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker viewById3 = (NumberPicker) viewById2.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById3.getLayoutParams();
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    viewById3.setLayoutParams(layoutParams);
                    NewFdLayout.modifierNumberPicker(viewById3, ContextCompat.getColor(mContext, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {
            // The picker was given the id of the field that opened it, which is how one listener
            // serves both dates.
            String date = CalendarUtil.getdate(i, j, k);
            switch (datePicker.getId()) {
                case R.id.mcv_start_time:
                    LogT.i("开始时间 ：" + date);
                    // A new start also becomes the segmented layout's earliest date, and the
                    // lease-length group is reset with null arguments. This listener sends no
                    // preview.
                    mcvStartTime.setText(date);
                    ll_fenduan.setMinStartDate(date);//更新开始时间
                    mLrgContractEndDate.setTextandCheck(null, null);
                    break;
                case R.id.mcv_end_time:
                    LogT.i("结束时间 ：" + date);
                    // Picking the end date that is already shown changes nothing.
                    if (TextUtils.equals(date, mcvEndTime.getText()))
                        return;
                    mcvEndTime.setText(date);
                    ll_fenduan.setMaxEndDate(date);//更新结束时间
                    mLrgContractEndDate.setTextandCheck(null, null);
                    break;
            }
        }
    };

    // 日期弹窗显示时：背景透明并收起软键盘
    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            Dialog loadingDialog = (Dialog) dialog;
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Hides the keyboard only when the dialog has a focused view whose window token can be
            // used.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (loadingDialog.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(loadingDialog.getCurrentFocus().getWindowToken(), 0);
        }
    };

    /**
     * Opens a new end-date dialog on each call. It starts at the field's current date or, when
     * that is empty, at min_time, and dates before min_time cannot be picked. An empty min_time
     * only logs and returns.
     */
    private void setMax_min_current_time(CharSequence min_time, MyCustomView03 mv_time) {
        if (TextUtils.isEmpty(min_time)) {
            LogUtil.log("最早的时间不能为空");
            return;
        }
        int[] ymd = CalendarUtil.getYmd(min_time);
        if (!TextUtils.isEmpty(mv_time.getText())) {
            ymd = CalendarUtil.getYmd(mv_time.getText());
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, dateSetListener, ymd[0], ymd[1], ymd[2]);
        datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        datePickerDialog.setOnShowListener(showListener);
        datePickerDialog.getDatePicker().setId(mv_time.getId()); //绑定id
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMinDate(CalendarUtil.getTime(min_time));
        datePickerDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 17 with its first permission granted opens the contact picker. Every other
        // result, including other request codes, shows the permission toast.
        if (requestCode == 17 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent2, 17);
        } else {
            showToast("读取联系人的功能需要权限");
        }
    }

    /**
     * Builds the parameters for the preview and confirm requests from the form. It returns null
     * when the shown bill layout returns null. With a non-null Intent, the photo selections are
     * copied into it; with null, as in the preview, photos are left out. isConfirm is passed on to
     * the layout's getValues.
     */
    private ContentValues addParams(
            @Nullable Intent contractPhotoDatas//为null 时只用于预估账单
            , boolean isConfirm) {
        ContentValues paramsJSObj = new ContentValues();
        paramsJSObj.put("start_time", mcvStartTime.getText());//开始时间
        paramsJSObj.put("end_time", mcvEndTime.getText());//结束日期
        paramsJSObj.put("emergency_contact_name", mcvEmergencyContactName.getText().toString());
        paramsJSObj.put("emergency_contact_phone", mcvEmergencyContactPhone.getText());

        //签约人，签约时间，租客来源
        paramsJSObj.put("signer_id", mMcvSigner.getTag() == null ? "" : ((Integer) mMcvSigner.getTag()) + "");
        paramsJSObj.put("signer_name", mMcvSigner.getText() == null ? "" : mMcvSigner.getText());
        paramsJSObj.put("signed_at", mMcvSignDate.getText());
        // The signer and source tags are cast to Integer, so a tag of any other type throws
        // ClassCastException here. A null tag sends an empty string.
        paramsJSObj.put("source", mMcvTenantSource.getTag() == null ? "" : ((Integer) mMcvTenantSource.getTag()) + "");

        // sign_status is "1" only for an electronic contract with a personal customer and the
        // switch on. A paper contract or an enterprise customer always sends "0".
        String sign_status = "0";
        if (rg_hetong_types.indexOfChild(rg_hetong_types.getcheckedButton()) == 1 || mMctvCompany.isChecked()) {
            sign_status = "0";
        } else {
            sign_status = onlineSign.isChecked() ? "1" : "0"; //是否线上签约
        }
        paramsJSObj.put("sign_status", sign_status);

        ContentValues temp = null;
        // The selected tab decides both contract_type and which layout supplies the bill terms.
        // Any other position leaves temp null, and the method returns null.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0: { //普通
                paramsJSObj.put("contract_type", "normal");
                temp = llPutong.getValues(isConfirm);
            }
            break;
            case 1: { //分段
                paramsJSObj.put("contract_type", "segmented");
                temp = ll_fenduan.getValues(isConfirm);
            }
            break;
            default:
                break;
        }
        if (temp == null)
            return null;
        paramsJSObj.putAll(temp);
        if (mLrgFreeRent.isShown() && mLrgFreeRent.getcheckedButton() != null) {
            //判断是否有免租 并且有免租日期
            int index = mLrgFreeRent.indexOfChild(mLrgFreeRent.getcheckedButton());
            // has_rentfree is the checked index, which is 1 here. Rows that do not split on "~"
            // are skipped, so a row "a~b" becomes [{"start_time":"a","end_time":"b"}] in
            // rentfrees.
            if (index == 1 && mLlFreeRent.getChildCount() > 1) {
                paramsJSObj.put("has_rentfree", index);
                List<Map<String, Object>> freeTimes = new ArrayList<>();
                for (int i = 0; i < mLlFreeRent.getChildCount() - 1; i++) { //不包括添加按钮
                    LinearLayout linearLayout = (LinearLayout) mLlFreeRent.getChildAt(i);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    String[] split = String.valueOf(textView.getText()).split("~");
                    if (split.length == 2) {
                        Map<String, Object> fre = new LinkedHashMap<>(2);
                        fre.put("start_time", split[0]);
                        fre.put("end_time", split[1]);
                        freeTimes.add(fre);
                    }
                }
                paramsJSObj.put("rentfrees", JsonUtils.toJson(freeTimes));
            }
        }
        paramsJSObj.put("room_id", roomId);
        String contractType = "";
        // No checked sort button throws, so a sort must always be checked before parameters are
        // built.
        if (rg_hetong_types.getcheckedButton() == null) {
            throw new IllegalArgumentException("合同类型没有选");
        }
        int index = rg_hetong_types.indexOfChild(rg_hetong_types.getcheckedButton());
        if (index == 0) {
            contractType = "electronic";
        } else {
            contractType = "paper";
        }
        paramsJSObj.put("contract_sort", contractType);
        // 客户信息
        if (mMctvPersonal.isChecked() || mcvCompanyCost.getText().equals("企业不承担费用")) {
            // Tenant fields are sent for a personal customer, or for an enterprise that bears no
            // costs. The ID type and number are added only when the number passes isIDCard, so a
            // number that fails that check is not sent with any type.
            paramsJSObj.put("customer_name", mcvTenantName.getText());
            paramsJSObj.put("customer_phone", mcvTenantPhone.getText());
            if (RegexUtil.isIDCard(mcvIdCardNumber.getText())) { //身份证号码优先于证件类型，所以可能不符合 证件类型 和 证件号码匹配
                paramsJSObj.put("customer_id_type", zhengjians.get(mcvIdCardType.getText())); //证件类型
                paramsJSObj.put("customer_id_number", String.valueOf(mcvIdCardNumber.getText())); //证件号码
            }
        }
        // 租约合同
        paramsJSObj.put("acceptance_no", String.valueOf(mcvContractCode.getText()));//受理编号
        paramsJSObj.put("renter_address", String.valueOf(mcvTenantAddress.getText()));//地址
        paramsJSObj.put("renter_postcodes", String.valueOf(mcvPostCode.getText()));//邮编
        paramsJSObj.put("bank_card_no", mcvBankCardNo.getText() + "");
        paramsJSObj.put("bank_name", mcvBankName.getText() + "");
        paramsJSObj.put("bank_area", mcvBankArea.getText() + "");

        // habitancy_type is the checked child index plus one: the second button sends 2.
        if (rgLivingType.getVisibility() == View.VISIBLE) {
            index = rgLivingType.indexOfChild(rgLivingType.getcheckedButton());
            paramsJSObj.put("habitancy_type", ++index); //居住类型传值需要+1
        }
        LogUtil.log("传的居住类型", "=====", rgLivingType.indexOfChild(rgLivingType.getcheckedButton()) + 1);
        //证件照片， 同住人， 合同附件
        if (mcvIdCardPhotos.getTag() != null) {
            // ID photos under Key_ArrayList and attachments under "ArrayList2" are merged into the
            // caller's Intent. The keys differ, so the second merge does not erase the first.
            Intent mIntent01 = (Intent) mcvIdCardPhotos.getTag();
            if (mIntent01 != null && contractPhotoDatas != null) {
                contractPhotoDatas.putExtras(mIntent01);
            }
        }
        if (mcvRoommate.getTag() != null) {
            paramsJSObj.put("roommates", mcvRoommate.getTag().toString());
        }
        if (mMcvContractPhoto.getTag() != null) {
            Intent mIntent01 = (Intent) mMcvContractPhoto.getTag();
            if (mIntent01 != null && contractPhotoDatas != null) {
                contractPhotoDatas.putExtras(mIntent01);
            }
        }
        // comments is sent from the remark field here, but a room-change settlement overwrites it
        // below with its own remark.
        paramsJSObj.put("offline_no", mMcvContractNumber.getText() + "");
        paramsJSObj.put("comments", mMcvContractRemark.getText() + "");
        // customer_res_id comes from the same Key_Map extra that initView used to fill the name
        // and phone.
        if (getIntent().hasExtra(EasyActivity.Key_Map)) {
            ContentValues values2 = getIntent().getParcelableExtra(EasyActivity.Key_Map);
            String documentary_id = String.valueOf(values2.get("documentary_id"));
            paramsJSObj.put("customer_res_id", MyTextHelper.value(documentary_id));
        }
        paramsJSObj.put("contract_id", contractId);
        // Editing wins over renewal, and neither sends "create", which a room change also uses.
        String preview_by = isEditContract ? "update" : (isRenewContract ? "renew" : "create");
        paramsJSObj.put("preview_by", preview_by); // update 编辑合同，create 创建合同 换房合同 renew 续租
        //客户类型(personal 个人客户, company 企业客户)
        paramsJSObj.put("customer_type", mMctvPersonal.isChecked() ? "personal" : "company");
        // The company id and the cost bearer are sent only while the enterprise type is checked
        // and a company is set. The cost label maps through customerTypes, so "企业不承担费用" sends "3".
        if (mMctvCompany.isChecked()) {//企业客户
            if (mCompanyBean != null) {
                paramsJSObj.put("customer_company_id", mCompanyBean.getId());
                paramsJSObj.put("order_share_method", customerTypes.get(mcvCompanyCost.getText())); //"费用承担方(1 企业承担所有费用, 2 企业只承担租金和押金, 3 企业不承担费用)
            }
        }
        // The fees and meter fees are the adapters' current items serialized to JSON with Gson.
        paramsJSObj.put("fees", new Gson().toJson(mIncidentalAdapter.getItems()));//杂费
        paramsJSObj.put("meterfees", new Gson().toJson(mMeterBillAdapter.getItems()));//水电煤计费
        // 换房结算数据
        if (isChangeRoom && settlementBean != null) { //是换房结算
            // The settlement's amounts and reason go with the contract, and its remark replaces
            // the comments value set above.
            paramsJSObj.put("carry_forward_cost", settlementBean.getTotalFee());
            paramsJSObj.put("change_room_type", settlementBean.getChangeType());
            paramsJSObj.put("eviction_reason", settlementBean.getReasonId());
            paramsJSObj.put("eviction_ins", settlementBean.getReceiveFee());
            paramsJSObj.put("eviction_outs", settlementBean.getRefundFee());
            paramsJSObj.put("comments", settlementBean.getRemark());
        }
        //换房相关数据
        if (isChangeRoom) {
            // A room change also sends contract_id again and sets eviction_time to the new
            // contract's start.
            paramsJSObj.put("is_change", 1); //是否换房，为1时换房
            paramsJSObj.put("pay_method", "other");
            paramsJSObj.put("contract_id", contractId);
            paramsJSObj.put("eviction_time", (String) paramsJSObj.get("start_time"));
            LogT.i("contractId:" + contractId);
        }
        return paramsJSObj;
    }

    /**
     * Checks the form, showing toasts only when isMustCheck is true; the preview passes false and
     * skips silently. Both dates are always required. An enterprise that bears any costs skips the
     * tenant checks.
     */
    private boolean checkParams(boolean isMustCheck) {
        if (TextUtils.isEmpty(mcvStartTime.getText())) {
            if (isMustCheck)
                Toast.makeText(mContext, "请选择合同开始日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mcvEndTime.getText())) {
            if (isMustCheck)
                Toast.makeText(mContext, "请选择合同结束日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mMctvCompany.isChecked() && !mcvCompanyCost.getText().equals("企业不承担费用")) {
            return true;
        }
        // The name needs at least two characters and the phone must pass RegexUtil.isMobile.
        if (String.valueOf(mcvTenantName.getText()).length() < 2) {
            if (isMustCheck)
                showToast("用户姓名至少2个字符");
            return false;
        }
        if (!RegexUtil.isMobile(mcvTenantPhone.getText())) {
            if (isMustCheck) {
                LogT.e("mcvTenantPhone.getText():" + mcvTenantPhone.getText());
                showToast("请输入正确的手机号码");
            }
            return false;
        }
        // Only an electronic contract with a personal customer and online signing on adds the ID
        // checks. The type must be "身份证" and the number must pass isIDCard.
        if (rg_hetong_types.indexOfChild(rg_hetong_types.getcheckedButton()) == 0 && mMctvPersonal.isChecked() && onlineSign.isChecked()) {
            if (!mcvIdCardType.getText().equals("身份证")) { //在线签约只支持身份证
                if (isMustCheck)
                    showToast("在线签约证件类型只能为身份证");
                return false;
            }
            LogT.i("onlineSign.isChecked():" + onlineSign.isChecked() + ", rg_hetong_types.indexOfChild(rg_hetong_types.getcheckedButton()) == 0:" + (rg_hetong_types.indexOfChild(rg_hetong_types.getcheckedButton()) == 0));
            if (!RegexUtil.isIDCard(mcvIdCardNumber.getText())) {
                if (isMustCheck)
                    showToast("请输入正确的身份证");
                return false;
            }
        }
        return true;
    }

    /**
     * Applies a fee returned from HtAddFeeActivity. On add, a fee type already in the list is
     * rejected. An item with the same id is replaced. An add that matches nothing is appended. The
     * rejection and the replacement return before the preview refresh.
     */
    public void refreshIncidentals(Intent data) {
        boolean isAdd = data.getBooleanExtra("IS_ADD", false);
        ContractInfoBean.ContractBean.FeeBean mIncidentalBean = data.getParcelableExtra("INCIDENTAL_BEAN");
        LogT.i(" feeBean：" + mIncidentalBean + ",isAdd:" + isAdd);
        if (mIncidentalBean != null) {
            // The type check runs before the id check for each item, so on an add a matching type
            // is rejected even if an earlier item had the same id.
            for (int i = 0; i < mIncidentalAdapter.getItems().size(); i++) {
                if (isAdd) {
                    if (mIncidentalAdapter.getItems().get(i).getFee_type() == mIncidentalBean.getFee_type()) {
                        LogT.e("杂费类型不同重复:" + mIncidentalBean.getFee_type_name());
                        Toast.makeText(mContext, "杂费类型不同重复", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (mIncidentalAdapter.getItems().get(i).getId() == (mIncidentalBean.getId())) {
                    LogT.i(" 修改杂费：");
                    mIncidentalAdapter.getItems().set(i, mIncidentalBean);
                    mIncidentalAdapter.notifyDataSetChanged();
                    return;
                }
            }
            if (isAdd) { //新增
                LogT.i("新增杂费 ");
                mIncidentalAdapter.getItems().add(mIncidentalBean);
            }
        }
        //刷新预估账单
        httpPreviewContractBill();
    }

    /**
     * Same flow as refreshIncidentals, but meter fees count as duplicates when their meter_type
     * strings are equal.
     */
    public void refreshMeterBill(Intent data) {
        boolean isAdd = data.getBooleanExtra("IS_ADD", false);
        ContractInfoBean.ContractBean.MeterFeeBean mMeterFeeBean = data.getParcelableExtra("METER_BILL_BEAN");
        LogT.i(" isAdd：" + isAdd + ",meterFeeBean:" + mMeterFeeBean);
        if (mMeterFeeBean != null) {
            for (int i = 0; i < mMeterBillAdapter.getItems().size(); i++) {
                if (isAdd) {
                    if (mMeterBillAdapter.getItems().get(i).getMeter_type().equals(mMeterFeeBean.getMeter_type())) {
                        Toast.makeText(mContext, mMeterFeeBean.getMeter_type_name() + "计费已经存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (mMeterBillAdapter.getItems().get(i).getId() == mMeterFeeBean.getId()) {
                    LogT.i(" 修改水电煤：");
                    mMeterBillAdapter.getItems().set(i, mMeterFeeBean);
                    mMeterBillAdapter.notifyDataSetChanged();
                    return;
                }
            }
            if (isAdd) { //新增
                LogT.i("新增水电煤费 ");
                mMeterBillAdapter.getItems().add(mMeterFeeBean);
            }
        }
        //刷新预估账单
        httpPreviewContractBill();
    }

    private void showDialogSignerList() {
        if (signerList != null && !signerList.isEmpty()) {
            // The dialog is built once with the list held at that time; a later config reload does
            // not rebuild it. A pick stores the employee id as the tag, which addParams sends as
            // signer_id.
            if (mSignerListDialog == null) {
                mSignerListDialog = new SignerListDialog(mContext, signerList);
                mSignerListDialog.setOnSelectListener(new SignerListDialog.OnSelectListener() {
                    @Override
                    public void select(ContractConfigBean.SignerListBean.EmployeeListBean employeeListBean) {
                        mMcvSigner.setText(employeeListBean.getEmployee_name());
                        mMcvSigner.setTag(employeeListBean.getEmployee_id());
                    }
                });
            }
            mSignerListDialog.show();

        } else {
            showToast("签约人暂无数据");
        }
    }

    /**
     * Built once. A pick stores the source id as the tag, which addParams sends as source.
     */
    private void showDialogTenantSource() {
        if (mTenantSourceDialog == null) {
            mTenantSourceDialog = new TenantSourceDialog(mContext);
            mTenantSourceDialog.setOnSelectListener(new TenantSourceDialog.OnSelectListener() {
                @Override
                public void select(TenantSourceBean tenantSourceBean) {
                    mMcvTenantSource.setText(tenantSourceBean.getName());
                    mMcvTenantSource.setTag(tenantSourceBean.getId());
                }
            });
        }
        mTenantSourceDialog.show();
    }

    private void showDialogSignDate() {
        // The starting date is fixed when the dialog is first built: the contract's signed_at if
        // it has one, otherwise today.
        if (mDatePickerDialog == null) {
            int[] ymd;
            if (contractBean != null && !TextUtils.isEmpty(contractBean.getSigned_at())) {
                ymd = CalendarUtil.getYmd(contractBean.getSigned_at());
            } else {
                ymd = CalendarUtil.getYmd(CalendarUtil.today());
            }
            mDatePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int j, int k) {
                    String date = CalendarUtil.getdate(i, j, k);
                    mMcvSignDate.setText(date);
                }
            }, ymd[0], ymd[1], ymd[2]);
            mDatePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDatePickerDialog.show();
    }

    /**
     * Needs the config and at least one enterprise customer in it. The dialog is built once, and a
     * pick replaces mCompanyBean and refills the company fields.
     */
    private void showDialogCompanyList() {
        if (mContractConfigBean == null) {
            showToast("数据异常，请退出合同界面重试");
            return;
        }
        if (mContractConfigBean.getCustomer_company_list() == null || mContractConfigBean.getCustomer_company_list().isEmpty()) {
            showToast("您还未添加企业客户");
            return;
        }
        if (mCompanyListDialog == null) {
            mCompanyListDialog = new CompanyListDialog(mContext, mContractConfigBean.getCustomer_company_list());
            mCompanyListDialog.setOnSelectListener(new CompanyListDialog.OnSelectListener() {
                @Override
                public void select(ContractConfigBean.CustomerCompanyListBean customerCompanyListBean) {
                    mCompanyBean = customerCompanyListBean;
                    initCompanyInfo();
                }
            });
        }
        mCompanyListDialog.show();
    }

    private void showDialogCompanyCost() {
        DialogUtil.showSingleList(mContext, "费用承担方", Arrays.asList(getResources().getStringArray(R.array.fee_person_type)), new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                mcvCompanyCost.setText(item);
                // The third entry of fee_person_type shows the tenant block again, and any other
                // entry hides it. checkParams and addParams compare the text "企业不承担费用" rather than
                // this position.
                if (position == 2) {
                    llCustomer.setVisibility(View.VISIBLE);
                } else {
                    llCustomer.setVisibility(View.GONE);
                }
            }

            @Override
            public String getContent(String item) {
                return item;
            }
        });
    }


    /**
     * Writes the chosen name from the bank_type array into the bank field, which addParams sends
     * as bank_name.
     */
    protected void showDialogBank() {
        DialogUtil.showSingleList(mContext, "请选择所属银行", Arrays.asList(getResources().getStringArray(R.array.bank_type)), new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                mcvBankName.setText(item);
            }

            @Override
            public String getContent(String item) {
                return item;
            }
        });
    }

    /**
     * Dispatches every click by view id. Select screens return through onActivityResult with their
     * request codes, and the local dialogs write their fields directly.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mctv_apartment_name://选择公寓名称
            {
                // Asks HtSelectActivity for vacant units only. A listing also sends an empty
                // "area".
                ContentValues contentValues = new ContentValues(1);
                contentValues.put("rent_status", "empty"); //状态为“空置”
                if (!isCentral) { //房源
                    contentValues.put("area", "");
                }
                intent.setClass(v.getContext(), HtSelectActivity.class);
                intent.putExtra("title", isCentral ? "选择公寓" : "选择房源");
                intent.putExtra("obj", contentValues);
                startActivityForResult(intent, 13);
            }
            break;
            case R.id.mctv_room_name: //选择 房间名称
            {
                // A room can be chosen only after an apartment or listing. Its floors or rooms go
                // to the select screen, and the result comes back as case 15.
                if (mctvApartmentName.getTag() == null) {
                    showToast(String.format("请选择%s", isCentral ? "公寓" : "房源"));
                    return;
                }
                if (isCentral) { //公寓
                    HtSelectActivity.CentralHouse house = (HtSelectActivity.CentralHouse) mctvApartmentName.getTag();
                    intent.putExtra("title", "选择楼层")
                            .putParcelableArrayListExtra("ArrayList", new ArrayList<>(house.floors));
                } else {
                    HtSelectActivity.House house = (HtSelectActivity.House) mctvApartmentName.getTag();
                    intent.putExtra("title", "选择房间")
                            .putParcelableArrayListExtra("ArrayList", new ArrayList<>(house.rooms));
                }
                intent.setClass(v.getContext(), HtSelectActivity.class);
                startActivityForResult(intent, 15);
            }
            break;
            case R.id.mcv_id_card_type://选择证件类型
            {
                // The adapter and the dialog are built once. Each redraw of a row greys it, unless
                // it matches the current ID type, which gets the highlight colour.
                if (typeAdapter == null) {
                    typeAdapter = new ArrayAdapter<String>(this, R.layout.item_list_popupwindow, R.id.appartment_name, Arrays.asList(getResources().getStringArray(R.array.zhengjian_entry))) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View inflate = super.getView(position, convertView, parent);
                            TextView viewById = inflate.findViewById(R.id.appartment_name);
                            viewById.setTextColor(Color.GRAY);
                            if (TextUtils.equals(getItem(position), mcvIdCardType.getText())) {
                                viewById.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                            }
                            return inflate;
                        }
                    };
                }
                if (zjTypeDialog == null) {
                    zjTypeDialog = HintDialog.getListDialog(this, "选择证件类型", typeAdapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mcvIdCardType.setText(String.valueOf(parent.getAdapter().getItem(position)));
                            zjTypeDialog.dismiss();
                        }
                    });
                }
                zjTypeDialog.show();
            }
            break;
            case R.id.mcv_end_time: //结束时间
                // The end date cannot be before the current start date.
                setMax_min_current_time(mcvStartTime.getText(), mcvEndTime);
                break;
            case R.id.mcv_start_time:
                showDialogStartDate(v);
                break;
            case R.id.mcv_id_card_photos://选择证件照片
            {
                // The previous result Intent's extras are passed back, so the photo screen opens
                // with the photos already chosen.
                intent.putExtra("title", "证件信息");
                intent.setClass(v.getContext(), HtZhengjianActivity.class);
                intent.putExtra("right_text", "保存");
                if (v.getTag() != null) {
                    intent.putExtras((Intent) v.getTag());
                }
                startActivityForResult(intent, 11);
            }
            break;

            case R.id.mcv_contract_photo://合同附件
            {

                intent.putExtra("title", "合同附件");
                intent.setClass(v.getContext(), HtZhengjianActivity.class);
                intent.putExtra("right_text", "保存");
                intent.putExtra("IS_CONTRACT_PHOTO", true);
                if (v.getTag() != null) {
                    intent.putExtras((Intent) v.getTag());
                }
                startActivityForResult(intent, 12);
            }
            break;
            case R.id.mcv_roommate: //同居人
            {
                intent.putExtra("title", "添加同住人");
                intent.setClass(v.getContext(), SameLivePeopleActivity.class);
                intent.putExtra("right_text", "保存");
                if (mcvRoommate.getTag() != null) {
                    intent.putExtra("obj", mcvRoommate.getTag().toString());
                }
                startActivityForResult(intent, 14);
            }
            break;
            case R.id.mcv_bank_name://选择银行
                showDialogBank();
                break;
            case R.id.mcv_company_name:
                showDialogCompanyList();
                break;
            case R.id.mcv_company_cost:
                showDialogCompanyCost();
                break;
            case R.id.mcv_signer: //签约人
                showDialogSignerList();
                break;
            case R.id.mcv_sign_date:
                showDialogSignDate();
                break;
            case R.id.mctv_personal: //个人
                toggleCustomerType(true);
                break;
            case R.id.mctv_company: // 企业
                toggleCustomerType(false);
                break;
            case R.id.mcv_tenant_source:
                showDialogTenantSource();
                break;
            case R.id.tv_ok:
                // Checks the form with toasts, then builds the parameters with a throwaway Intent.
                // A null result stops here. The confirm request rebuilds them, photos included, on
                // success.
                if (checkParams(true)) {
                    ContentValues contentValues = addParams(new Intent(), true);
                    if (contentValues == null)
                        return;
                    httpPreviewContractBillConfirm(MapUtils.fromContentValues(contentValues));
                }
                break;
            case R.id.text_read_tel:
                // Request code 17 also serves as the permission request code, which
                // onRequestPermissionsResult uses to open the picker once permission is granted.
                if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 17);
                } else {
                    intent.setAction(Intent.ACTION_PICK).setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 17);
                }
                break;
            case R.id.tv_add_free_rent: //添加免租期
                LogT.i(" 免租 ");
                // fd is the add button's row, always the last child. Each earlier row must have a
                // date, or its hint is shown as a toast.
                LinearLayout fd = (LinearLayout) v.getParent();
                for (int i = 0; i < mLlFreeRent.indexOfChild(fd); i++) {
                    LinearLayout linearLayout = (LinearLayout) mLlFreeRent.getChildAt(i);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    if (TextUtils.isEmpty(textView.getText())) {
                        showToast(textView.getHint());
                        return;
                    }
                }
                // With an earlier row present, the new period has to fit after it. The last period
                // must parse and the contract end must be set. A contract end on or before that
                // period's end shows "free rent used up".
                if (mLlFreeRent.indexOfChild(fd) > 0) {

                    LinearLayout linearLayout = (LinearLayout) mLlFreeRent.getChildAt(mLlFreeRent.indexOfChild(fd) - 1);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    String[] split2 = String.valueOf(textView.getText()).split("~");
                    if (split2.length != 2 || TextUtils.isEmpty(mcvEndTime.getText())) {
                        return; //合同结束日期没选，不能选择免租时间
                    }
                    String endTime = split2[1];
                    if (CalendarUtil.compareInt(mcvEndTime.getText(), endTime) <= 0) {
                        showToast("免租时间已经使用完");
                        return;
                    }
                }
                // The new row goes in just before the add row. Its date text and its delete star
                // both use mianzu_listener.
                LinearLayout mianzu = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.new_fd_mianzuqi_item, mLlFreeRent, false);
                mianzu.getChildAt(0).setOnClickListener(mianzu_listener);
                mianzu.getChildAt(1).setOnClickListener(mianzu_listener);
                mLlFreeRent.addView(mianzu, mLlFreeRent.indexOfChild(fd));
                break;
            case R.id.tv_add_incidental: //添加  杂费按钮
                LogT.i(" 杂费 ");
                // The add screens get only the config and a title, with no existing item. The
                // result arrives as an add through the same request code that the edit path uses.
                Intent addIncidentalIntent = new Intent(mContext, HtAddFeeActivity.class)
                        .putExtra("CONTRACT_CONFIG_BEAN", new Gson().toJson(mContractConfigBean))
                        .putExtra("title", getResources().getString(R.string.title1))
                        .putExtra("IS_INCIDENTAL", true);
                startActivityForResult(addIncidentalIntent, REQUEST_CODE_INCIDENTAL);

                break;
            case R.id.tv_add_meter_bill: //添加  水电煤费按钮
                LogT.i("水电煤 计费 ");
                Intent addMeterBillIntent = new Intent(mContext, HtAddFeeActivity.class)
                        .putExtra("title", getResources().getString(R.string.title2))
                        .putExtra("CONTRACT_CONFIG_BEAN", new Gson().toJson(mContractConfigBean))
                        .putExtra("IS_INCIDENTAL", false);
                startActivityForResult(addMeterBillIntent, REQUEST_CODE_METER_BILL);
                break;
        }

    }

    private void showDialogStartDate(View v) {
        int[] startDate = CalendarUtil.getYmd(String.valueOf(mcvStartTime.getText()));
        // The dialog is built once. Its starting date, its minimum from tag1 and its maximum from
        // the end date are all fixed at that first open.
        if (startDateDialog == null) {
            startDateDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, dateSetListener, startDate[0], startDate[1], startDate[2]);
            startDateDialog.setOnShowListener(showListener);
            startDateDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
            startDateDialog.getDatePicker().setId(v.getId()); //绑定id
            if (v.getTag(R.id.tag1) != null) {
                String minDate = String.valueOf(v.getTag(R.id.tag1));
                startDateDialog.getDatePicker().setMinDate(CalendarUtil.getTime(minDate));
            }
            if (!TextUtils.isEmpty(mcvEndTime.getText())) {
                startDateDialog.getDatePicker().setMaxDate(CalendarUtil.getTime(mcvEndTime.getText()));
            }
        }
        startDateDialog.show();
    }

    /**
     * 获取合同配置
     */
    private void httpContractConfig() {
        // Fetches the contract config, for the current room when roomId is not zero. The token
        // flag asks the server to include request_token.
        Map<String, Object> params = new HashMap<>();
        params.put("need_requesttoken", 1);// 需要返回 request_token
        params.put("version", 1);
        if (roomId != 0)
            params.put("room_id", roomId);
        MyRetrofitHelper.httpContractConfig(params, new MyObserver<ContractConfigBean>(mContext) {
            @Override
            protected void onSuccess(ContractConfigBean bean) {
                // Assigned first, because setConfig, initContractInfo and the listeners they
                // trigger all read this field.
                mContractConfigBean = bean;
                // A booking on the room pre-fills the tenant fields it has and picks the customer
                // type. Any type other than "personal" clicks the enterprise option.
                ContractConfigBean.RoomBookingBean roombooking = bean.getRoombooking();
                if (roombooking != null) {
                    if (roombooking.getCustomer_name() != null)
                        mcvTenantName.setText(roombooking.getCustomer_name());
                    if (roombooking.getCustomer_phone() != null)
                        mcvTenantPhone.setText(roombooking.getCustomer_phone());
                    if (roombooking.getCustomer_idtype_name() != null)
                        mcvIdCardType.setText(roombooking.getCustomer_idtype_name());
                    if (roombooking.getCustomer_idnumber() != null)
                        mcvIdCardNumber.setText(roombooking.getCustomer_idnumber());
                    if (TextUtils.equals(roombooking.getCustomer_type(), "personal"))
                        mMctvPersonal.callOnClick();
                    else
                        mMctvCompany.callOnClick();
                    showToast("已自动导入房间预定信息...");
                }
                request_token = bean.getRequest_token();
                // Runs visibility, then layout config, then the saved contract, then the preview.
                // The saved contract needs the lease choices and the layouts already configured.
                setConfigVisible(bean.getConfigs().getContract_configs());
                setConfig(bean);
                initContractInfo();
                signerList = bean.getSigner_list();
                //预览合同账单
                httpPreviewContractBill();
            }
        });
    }

    /**
     * Sends the preview with the confirm parameters and ignores the returned bill. On success it
     * rebuilds the parameters with a fresh Intent to collect the photos, then opens HtZdPreview
     * with the token and the room-change flag, under request 16.
     */
    private void httpPreviewContractBillConfirm(Map<String, Object> params) {
        MyRetrofitHelper.httpPreviewContractBill(params, new MyObserver<PreviewContractBillBean>(mContext) {
            @Override
            protected void onSuccess(PreviewContractBillBean previewContractBillBean) {
                Intent intent = new Intent();
                ContentValues values = addParams(intent, true);//同时把照片数据放入 intent
                intent.putExtra("obj", values)
                        .setClass(mContext, HtZdPreview.class)
                        .putExtra("request_token", request_token)
                        .putExtra("title", "账单预览")
                        .putExtra("IS_CHANGE_ROOM", isChangeRoom);
                startActivityForResult(intent, 16);
            }
        });
    }

    /**
     * Skips if a preview is pending or the form fails the silent check. The request goes out one
     * second later, with parameters read when the runnable runs, so edits made in that second are
     * included.
     */
    private void httpPreviewContractBill() {
        if (isCalculating || !checkParams(false)) {
            LogT.e(" 正在计算 预估账单 或者参数错误,isCalculating:" + isCalculating);
            return;
        }
        isCalculating = true;
        //延迟1秒执行
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ContentValues values = addParams(null, false);
                LogUtil.log("测试数据", values);
                // A null result means the shown layout rejected its values. The flag is cleared so
                // the next change can try again.
                if (values == null) { //参数错误
                    isCalculating = false;
                    return;
                }
                MyRetrofitHelper.httpPreviewContractBill(MapUtils.fromContentValues(values), new MyObserver<PreviewContractBillBean>() {

                    @Override
                    protected void onSuccess(PreviewContractBillBean previewContractBillBean) {
                        isCalculating = false;
                        // Sums each amount over all returned orders: 0 utilities, 1 rent, 2
                        // deposit, 3 fees, 4 discount, 5 free rent. Each sum is formatted with two
                        // decimals, so 1500 becomes "1500.00".
                        double[] doubles = new double[6];
                        for (PreviewContractBillBean.OrdersBean each : previewContractBillBean.getOrders()) {
                            doubles[1] += each.getRent_amount(); //orders 里面不停相加
                            doubles[2] += each.getDeposit_amount();
                            doubles[3] += each.getFees_amount();
                            doubles[0] += each.getRent_utilities();
                            doubles[4] += each.getDiscount_amount(); //账单折扣总计
                            doubles[5] += each.getRentfree_amount();//免租
                        }
                        String[] strings = new String[doubles.length];
                        for (int j = 0; j < doubles.length; j++) {
                            strings[j] = String.format(Locale.CHINA, "%.2f", doubles[j]);
                        }
                        // The array returned by NewPt.reverse supplies the format arguments in its
                        // order, and its first entry is logged as the total.
                        strings = NewPt.reverse(strings);
                        LogT.i("总计:" + strings[0]);
                        String money;
                        // For a room change, the first argument is that entry plus the settlement
                        // total, built as a double string: "1200.00" and 300.0 give "1500.0". The
                        // previous fee is passed as a seventh argument.
                        if (settlementBean != null && isChangeRoom) {
                            double previousFee = settlementBean.getTotalFee();
                            money = ZukeHetongActivity.this.getString(R.string.all_money2, (Double.parseDouble(strings[0]) + previousFee) + "", strings[1], strings[2], strings[3], strings[4], strings[5], previousFee + "");

                        } else {
                            money = ZukeHetongActivity.this.getString(R.string.all_money, strings[0], strings[1], strings[2], strings[3], strings[4], strings[5]);
                        }
                        LogUtil.log(money);
                        textMoney.setText(money);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request clears the flag and shows all six totals as "0".
                        isCalculating = false;
                        textMoney.setText(ZukeHetongActivity.this.getString(R.string.all_money, "0", "0", "0", "0", "0", "0"));
                    }
                });
            }
        }, 1000);
    }
}
