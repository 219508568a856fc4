/*
 * Creates a new bill or edits an existing one for a rental contract, posting the property, due
 * date, billing period, fee rows and remarks to the create or edit endpoint. onCreate binds the
 * views, then requests a token, the fee configuration and, when opened from the bill list, the
 * properties with their floors, rooms and contracts. The configuration response stores the fee
 * types and the meta that every fee row needs. If a BILL_BEAN extra is present, that response also
 * prefills the form and, in edit mode, rebuilds the saved fee rows. In list mode, choosing a
 * property, then a floor, then a room narrows each next list; the room choice sets the contract id
 * and loads that contract's roommates. The fee rows in ll_zafei feed both the running total and
 * the order_fees sent on save.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.BillRoomContractBean;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.BillRoommateBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.AddZfItemView;
import com.dalvabex.xiaoshuidi.mvcwidget.IncidentalFeeLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//添加账单
public class AddBillCentralActivity extends BaseTitleActivity {

    LinearLayout llAddZhangdan;
    TextView add_zafei;
    TextView tvRoomInfo;//公寓
    EditText tvRentName;
    TextView tvShouldSolveTime;//应收日期
    TextView tvBillCycle;//账单周期
    LinearLayout ll_red;
    TextView tvTotalMoney;//合计金额
    LinearLayout ll_zafei;
    /**
     * 备注
     */
    EditText etRemarks;
    TextView count;

    /**
     * Seeds the due-date dialog with today's year, month and day when it is built in initView.
     */
    Calendar calendar = Calendar.getInstance();//获取系统的日期
    /**
     * Shared by the due-date dialog; the picker's tag says which field receives the result.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The tag is set to 0 just before the dialog is shown, so the unboxing cast finds an
            // Integer.
            int l = (int) view.getTag();
            // DatePicker months are zero-based, so one is added and month and day are zero-padded;
            // month index 2 and day 5 give "year-03-05".
            String date = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1 + "")) +
                    "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : (dayOfMonth + ""));
            // Only tag 0 is handled, which writes the due date; any other tag leaves every field
            // unchanged.
            if (l == 0) {
                tvShouldSolveTime.setText(date);
            }
        }
    };
    DatePickerDialog dialog;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public String setTitle() {
        // isEdit is read from the intent in onCreate, so the title follows the IS_EDIT extra.
        return isEdit ? "编辑账单" : "添加账单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTitle reads isEdit, so the flag is taken from the intent before super.onCreate runs.
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        super.onCreate(savedInstanceState);
        initView();

        etRemarks.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against a limit of 100, so 12 characters display as
                // "12/100".
                count.setText(s.length() + "/" + 100);
            }
        });
        // The token request ignores its response body; the success callback does nothing.
        httpBillRequestToken();//账单获取Token
        httpBillConfig();// 账单配置
        // isFromList was set inside initView, so this check must come after initView; only list
        // mode loads the property tree used by the pickers.
        if (isFromList) { //账单列表入口进入
            httpBillRoomContractList();//房间列表带合同
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_bill_central;
    }

    public void initView() {
        // The flag is read before any view is bound because the list-only rows below depend on it.
        isFromList = getIntent().getBooleanExtra("isFromList", false);

        llAddZhangdan = (LinearLayout) findViewById(R.id.llAddZhangdan);
        add_zafei = (TextView) findViewById(R.id.add_zafei);
        tvRoomInfo = (TextView) findViewById(R.id.tvRoomInfo);
        tvRentName = (EditText) findViewById(R.id.tvRentName);
        tvShouldSolveTime = (TextView) findViewById(R.id.tvShouldSolveTime);
        tvBillCycle = (TextView) findViewById(R.id.tvBillCycle);
        ll_red = (LinearLayout) findViewById(R.id.ll_red);
        tvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);
        ll_zafei = (LinearLayout) findViewById(R.id.ll_zafei);

        // Built once and reused; each showing keeps the date last chosen, because the dialog is
        // not rebuilt.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        etRemarks = (EditText) findViewById(R.id.etRemarks);
        count = (TextView) findViewById(R.id.count);
        BaseActivity.setRed(ll_red, R.id.h1, R.id.h2, R.id.h3, R.id.h5);

        // In list mode the property field becomes a picker: it gets a right arrow, the floor and
        // room rows are shown, and their text views are bound.
        if (isFromList) {
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRoomInfo.setCompoundDrawables(null, null, drawable, null);

            findViewById(R.id.llFangJian).setVisibility(View.VISIBLE);
            findViewById(R.id.llFloor).setVisibility(View.VISIBLE);

            // The extra ids h4 and h6 go through the same setRed call only in list mode.
            BaseActivity.setRed(ll_red, R.id.h4, R.id.h6);

            // tvFangJian and tvFloor stay null outside list mode; checkSaveInfo and the picker
            // handlers only reach them when isFromList is true or the property list has loaded.
            tvFangJian = (TextView) findViewById(R.id.tvFangJian);
            tvFloor = (TextView) findViewById(R.id.tvFloor);
        }

    }

    /**
     * Runs once, right after the bottom sheet's content view is set, so both pickers exist; it
     * reaches into each DatePicker's first child and that child's first child to find the spinner
     * row.
     */
    private void setMargin() {
        DatePicker dp_start = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker dp_end = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> datePickers = new ArrayList<>();
        datePickers.add(dp_start);
        datePickers.add(dp_end);
        for (DatePicker dp : datePickers) {
            LinearLayout llFirst = (LinearLayout) dp.getChildAt(0);
            LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
            for (int i = 0; i < mSpinners.getChildCount(); i++) {
                if (mSpinners.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picker.getLayoutParams();
                    // Width 0 with weight 1 makes every NumberPicker in the row share the width
                    // equally, and the margins are cleared so the columns touch.
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    picker.setLayoutParams(layoutParams);
                    // Each picker is passed a colour resource and a half-dp pixel size through
                    // NewFdLayout.modifierNumberPicker.
                    NewFdLayout.modifierNumberPicker(picker, ContextCompat.getColor(mContext, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }

        }
    }


    /**
     * Checks the fields in screen order and stops at the first empty one with a toast; floor and
     * room are required only in list mode, and at least one fee row must exist.
     */
    boolean checkSaveInfo() {
        if (tvRoomInfo.getText().toString().equals("")) {
            showToast("请选择房源");
            return false;
        }

        if (isFromList) {
            if (tvFloor.getText().toString().equals("")) {
                showToast("请选择楼层");
                return false;
            }
            if (tvFangJian.getText().toString().equals("")) {
                showToast("请选择房间");
                return false;
            }
        }


        if (tvRentName.getText().toString().equals("")) {
            showToast("请填写租客姓名");
            return false;
        }


        if (tvShouldSolveTime.getText().toString().equals("")) {
            showToast("请选择应收款时间");
            return false;
        }

        if (tvBillCycle.getText().toString().equals("")) {
            showToast("请选择账单周期");
            return false;
        }

        // An empty fee list blocks saving, so order_fees always carries at least one row.
        if (ll_zafei.getChildCount() < 1) {
            showToast("请添加杂费项");
            return false;
        }
        return true;
    }

    /**
     * Reused by every save: it is cleared and refilled from the fee rows before being serialized.
     */
    List<BillDetailBean.DataBean.OrderFeesBean> orderFees = new ArrayList<>();


    /**
     * Null until the config response arrives; add_zafei returns silently while it is null or
     * empty.
     */
    List<BillConfigBean.DataBean> feeTypes;
    /*租客列表*/
    List<BillRoommateBean> roomateBeans = new ArrayList<>();

    /**
     * Rebuilt from zero on every amount change, so deleting or editing a row never leaves a stale
     * sum.
     */
    double total_feee = 0;

    /**
     * Every fee row, whether created or restored, goes through here so it gets the config meta and
     * the total-recalculating watcher.
     */
    private void addIncidental(final IncidentalFeeLinearlayout incidentalFeeLinearlayout) {
        incidentalFeeLinearlayout.setBillConfigMeta(mBillConfigMeta);
        // The row is not yet a child, so indexOfChild returns -1, and addView with index -1
        // appends it at the end.
        ll_zafei.addView(incidentalFeeLinearlayout, ll_zafei.indexOfChild(incidentalFeeLinearlayout));
        View linearlayout = ll_zafei.getChildAt(ll_zafei.indexOfChild(incidentalFeeLinearlayout));
        final EditText edit_money = (EditText) linearlayout.findViewById(R.id.edit_money);
        final TextView fee_type = (TextView) linearlayout.findViewById(R.id.fee_type);

        // Each row's watcher sums all rows, not just its own, so any change gives the correct
        // total.
        edit_money.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                total_feee = 0;
                for (int i = 0; i < ll_zafei.getChildCount(); i++) {
                    String edit_money = ((EditText) ll_zafei.getChildAt(i).findViewById(R.id.edit_money)).getText().toString();
                    String type = ((TextView) ll_zafei.getChildAt(i).findViewById(R.id.fee_type)).getText().toString();
                    // Empty or unparsable amounts are skipped rather than counted as zero, so a
                    // half-typed value such as "-" does not break the total.
                    if (edit_money.equals("")) continue;
                    double money;
                    try {
                        money = Double.parseDouble(edit_money);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Rows whose type text is "收款" add to the total and every other type
                    // subtracts; rows of 100 (收款) and 30 (another type) show "70.0 元".
                    if (type.equals("收款")) {
                        total_feee += money;
                    } else {
                        total_feee -= money;
                    }
                }
                // Double concatenation prints at least one decimal, so a whole sum of 70 shows as
                // "70.0 元".
                tvTotalMoney.setText(total_feee + " 元");
            }
        });
    }

   /* /账单      /获取Token*/

    private void httpBillRequestToken() {
        // The observer takes mContext; the success body is empty, so nothing from this response is
        // stored.
        MyRetrofitHelper.httpBillRequestToken(new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object o) {
            }
        });
    }

    /*账单      配置*/
    private BillConfigBean.MetaBean mBillConfigMeta;
    /**
     * Edit rows are rebuilt inside this callback because addIncidental needs mBillConfigMeta,
     * which is only set here.
     */
    private void httpBillConfig() {
        MyRetrofitHelper.httpBillConfig(new MyObserver<BillConfigBean>(mContext) {
            @Override
            protected void onSuccess(BillConfigBean billConfigBean) {
                feeTypes = billConfigBean.getData();
                // Saved for every later fee row; rows added before this response would get a null
                // meta, and add_zafei prevents that by waiting for feeTypes.
                mBillConfigMeta=billConfigBean.getMeta();

                // The bill extra is read here rather than in onCreate, so prefilling happens only
                // after the config has loaded.
                billBean = getIntent().getParcelableExtra("BILL_BEAN");
                if (billBean != null) {
                    tvRoomInfo.setText(billBean.getLocation());
                    tvRentName.setText(billBean.getCustomer_name());
                    // Roommates are loaded for the bill's contract so new fee rows added later can
                    // offer them.
                    httpBillRoommate(billBean.getContract_id());
                    // Only edit mode restores the due date, cycle, total and saved fee rows;
                    // otherwise just the location and tenant name are prefilled.
                    if (isEdit) {
                        tvShouldSolveTime.setText(billBean.getOught_pay_time());
                        tvBillCycle.setText(billBean.getOrder_cycle());
                        tvTotalMoney.setText(billBean.getRent_utilities() + " 元");

                        if (billBean.getOrder_fees() != null && billBean.getOrder_fees().size() > 0) {
                            for (BillDetailBean.DataBean.OrderFeesBean orderFeesBean : billBean.getOrder_fees()) {
                                // Restored rows are given a null roommate list, unlike new rows,
                                // which get roomateBeans.
                                final IncidentalFeeLinearlayout incidentalFeeLinearlayout = new IncidentalFeeLinearlayout(AddBillCentralActivity.this.mContext, orderFeesBean, null);
                                incidentalFeeLinearlayout.setDefaultName(tvRentName.getText().toString());
                                incidentalFeeLinearlayout.setEdit(isEdit);
                                addIncidental(incidentalFeeLinearlayout);
                            }
                        }
                    }
                }
            }
        });
    }

    /*租客列表*/
    private void httpBillRoommate(int id) {
        // The same list object is kept and its contents replaced, so fee rows built earlier with
        // roomateBeans see the latest roommates.
        MyRetrofitHelper.httpBillRoommate(id, new MyObserver<List<BillRoommateBean>>(mContext) {
            @Override
            protected void onSuccess(List<BillRoommateBean> billRoommateBean) {
                roomateBeans.clear();
                roomateBeans.addAll(billRoommateBean);
            }
        });
    }

    /*房间列表带合同*/
    private void httpBillRoomContractList() {
        // The response replaces houseSelects; until it arrives, tapping the property field shows a
        // toast.
        MyRetrofitHelper.httpBillRoomContractList(new MyObserver<List<BillRoomContractBean>>(mContext) {
            @Override
            protected void onSuccess(List<BillRoomContractBean> houseSelects) {
                AddBillCentralActivity.this.houseSelects = houseSelects;
            }
        });
    }

    /*账单   /创建*/
    private void httpBillCreate(Map<String, Object> map) {
        // On success both refresh events are posted before finish so the room and house lists
        // reload.
        MyRetrofitHelper.httpBillCreate(map, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object o) {
                EventBus.getDefault().post(new RefreshRoomEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                showToast("账单创建成功");
                finish();
            }
        });
    }


    /*账单   /编辑*/
    private void httpBillEdit(Map<String, Object> map) {
        // Uses the id of the bill passed in the intent, so edit mode needs BILL_BEAN.
        MyRetrofitHelper.httpBillEdit(billBean.getId(), map, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object o) {
                EventBus.getDefault().post(new RefreshRoomEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                showToast("账单编辑成功");
                finish();
            }
        });

    }

    /**
     * Dispatches every clickable field: the property, floor and room pickers, the billing-period
     * sheet, the due-date dialog, adding a fee row and saving.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRoomInfo:
                // Names are rebuilt on each tap, but the adapter below is created only once, so it
                // keeps the names from the first tap.
                if (houseSelects == null || houseSelects.size() < 1) {
                    showToast("未获取到房源");
                    return;
                }
                List<String> s = new ArrayList<>();
                for (BillRoomContractBean houseSelect : houseSelects) {
                    s.add(houseSelect.getApartment_name());
                }
                if (typeAdapter == null)
                    typeAdapter = new ArrayAdapter<String>(mContext, R.layout.item_list_popupwindow, R.id.appartment_name, s) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView appartment_name = (TextView) view.findViewById(R.id.appartment_name);
                            appartment_name.setTextColor(Color.GRAY);
                            return view;
                        }
                    };

                // The dialog is also built once; its listener reads houseSelects by position,
                // matching the adapter order.
                if (zjTypeDialog == null)
                    zjTypeDialog = HintDialog.getListDialog((Activity) mContext, "请选择公寓", typeAdapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvRoomInfo.setText(parent.getAdapter().getItem(position) + "");
                            // A new property resets the floor list, clears the room list and
                            // empties both fields, so a room from the previous property cannot be
                            // saved.
                            floorsBean = houseSelects.get(position).getFloors();
                            roomsBeen = null;
                            tvFloor.setText("");
                            tvFangJian.setText("");
                            zjTypeDialog.dismiss();
                        }
                    });
                zjTypeDialog.show();
                break;

            case R.id.tvFangJian:
                LogUtil.log("点击了tvFangJian");

                // roomsBeen is null until a floor is chosen and is reset when the property
                // changes.
                if (roomsBeen == null || roomsBeen.size() < 1) {
                    showToast("请先选择楼层");
                    return;
                }

                List<String> s2 = new ArrayList<>();
                for (BillRoomContractBean.FloorsBean.RoomsBean bean : roomsBeen) {
                    s2.add(bean.getRoom_name());
                }
                // Later taps refill the existing adapter in place, so the cached dialog shows the
                // current floor's rooms.
                if (typeAdapter2 != null) {
                    typeAdapter2.clear();
                    typeAdapter2.addAll(s2);
                } else
                    typeAdapter2 = new ArrayAdapter<String>(mContext, R.layout.item_list_popupwindow, R.id.appartment_name, s2) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView appartment_name = (TextView) view.findViewById(R.id.appartment_name);
                            appartment_name.setTextColor(Color.GRAY);
                            return view;
                        }
                    };

                // The listener reads the roomsBeen field when a row is clicked, so it follows the
                // floor chosen most recently.
                if (zjTypeDialog2 == null)
                    zjTypeDialog2 = HintDialog.getListDialog((Activity) mContext, "请选择房间", typeAdapter2, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvFangJian.setText(parent.getAdapter().getItem(position) + "");

                            // The room's contract id becomes the contract_id sent on save in list
                            // mode, and its customer name fills the tenant field.
                            room_contract_id = roomsBeen.get(position).getContract_id();
                            tvRentName.setText(roomsBeen.get(position).getCustomer_name());
                            LogUtil.log(room_contract_id, tvFangJian.getText());
                            zjTypeDialog2.dismiss();
                            // Reloads the roommate list for the newly chosen contract.
                            httpBillRoommate(roomsBeen.get(position).getContract_id());
                        }
                    });
                zjTypeDialog2.show();
                break;

            case R.id.tvFloor:
                // floorsBean is null until a property is chosen.
                if (floorsBean == null || floorsBean.size() < 1) {
                    showToast("请先选择公寓");
                    return;
                }
                List<String> s1 = new ArrayList<>();
                for (BillRoomContractBean.FloorsBean bean : floorsBean) {
                    s1.add(bean.getFloor_name());
                }
                if (typeAdapter1 != null) {
                    typeAdapter1.clear();
                    typeAdapter1.addAll(s1);
                } else
                    typeAdapter1 = new ArrayAdapter<String>(mContext, R.layout.item_list_popupwindow, R.id.appartment_name, s1) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView appartment_name = (TextView) view.findViewById(R.id.appartment_name);
                            appartment_name.setTextColor(Color.GRAY);
                            return view;
                        }
                    };

                if (zjTypeDialog1 == null)
                    zjTypeDialog1 = HintDialog.getListDialog((Activity) mContext, "请选择楼层", typeAdapter1, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvFloor.setText(parent.getAdapter().getItem(position) + "");

                            // Stores the chosen floor's rooms for the room picker; the room field
                            // keeps its earlier text until another room is picked.
                            roomsBeen = floorsBean.get(position).getRooms();
                            zjTypeDialog1.dismiss();
                        }
                    });
                zjTypeDialog1.show();
                LogUtil.log("tvFloor");
                break;

            case R.id.tvBillCycle:
                // The sheet is built and styled once; later taps reuse it, so the pickers keep the
                // last chosen dates.
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new BottomSheetDialog(mContext);
                    bottomSheetDialog.setOnDismissListener(new OnDisListener());
                    bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                    TextView title = (TextView) bottomSheetDialog.findViewById(R.id.title);
                    title.setText("账单周期");
                    bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DatePicker dp_start = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
                            DatePicker dp_end = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
                            String dateStart = CalendarUtil.getdate(dp_start.getYear(), dp_start.getMonth(), dp_start.getDayOfMonth());
                            String dateEnd = CalendarUtil.getdate(dp_end.getYear(), dp_end.getMonth(), dp_end.getDayOfMonth());
                            // Saving is refused while the end date sorts before the start date;
                            // equal dates are accepted.
                            if (CalendarUtil.compareInt(dateEnd, dateStart) < 0) {
                                showToast("开始时间不能比结束时间早");
                                return;
                            }
                            // The cycle is stored as "start~end", which the save branch splits
                            // back on "~".
                            StringBuilder sb = new StringBuilder(dateStart);
                            sb.append("~").append(dateEnd);
                            tvBillCycle.setText(sb);
                            bottomSheetDialog.dismiss();
                        }
                    });
                    setMargin();
                }
                bottomSheetDialog.show();
                break;
            case R.id.tv_save:
                if (!checkSaveInfo()) return;
                // Splits the period text on "~"; index 0 is the start and index 1 the end, and any
                // "." in either part becomes "-".
                String[] bill = tvBillCycle.getText().toString().split("~");
                Map<String, Object> map = new HashMap<>();
                // List mode sends the contract of the chosen room; otherwise the contract comes
                // from the BILL_BEAN extra.
                if (isFromList) {
                    map.put("contract_id", room_contract_id);
                } else {
                    map.put("contract_id", billBean.getContract_id());
                }
                map.put("ought_pay_time", tvShouldSolveTime.getText().toString().trim());
                map.put("start_time", bill[0].replace(".", "-").trim());
                map.put("end_time", bill[1].replace(".", "-").trim());
                // Rows are read in on-screen order, and getFeeClass2 supplies each row's current
                // values.
                orderFees.clear();
                for (int i = 0; i < ll_zafei.getChildCount(); i++) {
                    IncidentalFeeLinearlayout incidentalFeeLinearlayout = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
                    orderFees.add(incidentalFeeLinearlayout.getFeeClass2());
                }

                // The fee list travels as one JSON string inside the form map, not as nested
                // fields.
                map.put("order_fees", new Gson().toJson(orderFees));
                map.put("comments", etRemarks.getText().toString());
                // The same map goes to the edit endpoint with the bill id, or to the create
                // endpoint.
                if (isEdit) {
                    httpBillEdit(map);
                } else {
                    httpBillCreate(map);
                }
                break;
            case R.id.tvShouldSolveTime:
                // Tag 0 tells the shared date listener to write into the due-date field.
                dialog.getDatePicker().setTag(0);
                dialog.show();
                break;

            /*添加*/
            case R.id.add_zafei:
                // A tenant name is required first; it comes from the chosen room or the bill extra
                // and becomes the default payer name below.
                if (tvRentName.getText().toString().isEmpty()) {
                    showToast("请先选择房间信息");
                    return;
                }

                // Returns without a message while the fee config has not loaded.
                if (feeTypes == null || feeTypes.size() < 1) {
                    return;
                }
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                AddZfItemView.newInstance(feeTypes, new AddZfItemView.DialogFragmentDataImp() {
                    @Override
                    public void doItemConfirm(BillDetailBean.DataBean.OrderFeesBean orderFeesBean) {
                        List<String> fee_types = new ArrayList<String>();
                        // Builds a key of fee_sort joined with fee_type for each existing row, so
                        // the same type under two sorts is allowed but an exact repeat is refused.
                        for (int i = 0; i < ll_zafei.getChildCount(); i++) {
                            IncidentalFeeLinearlayout incidentalFeeLinearlayout = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
                            BillDetailBean.DataBean.OrderFeesBean feeClass2 = incidentalFeeLinearlayout.getFeeClass2();
                            fee_types.add(feeClass2.getFee_sort() + feeClass2.getFee_type());
                        }
                        if (fee_types.contains(orderFeesBean.getFee_sort() + orderFeesBean.getFee_type())) {
                            showToast("该费用类型已存在！");
                            return;
                        }
                        fee_types.add(orderFeesBean.getFee_sort() + orderFeesBean.getFee_type());
                        IncidentalFeeLinearlayout incidentalFeeLinearlayout = new IncidentalFeeLinearlayout(mContext, orderFeesBean, roomateBeans);
                        // With no roommates loaded the row defaults to the tenant's name; if
                        // roommates exist the default is empty.
                        if (roomateBeans != null && roomateBeans.size() == 0) {
                            incidentalFeeLinearlayout.setDefaultName(tvRentName.getText().toString());
                        } else {
                            incidentalFeeLinearlayout.setDefaultName("");
                        }
                        addIncidental(incidentalFeeLinearlayout);
                    }
                }).show(ft, "addZfItemView");
                break;
        }
    }

    //----------布局控件 声明-------------------------------------------------------------


    private ArrayAdapter<String> typeAdapter;
    /**
     * Each picker's dialog and adapter pair is created on first use and then reused.
     */
    private AlertDialog zjTypeDialog;
    private ArrayAdapter<String> typeAdapter1;
    private AlertDialog zjTypeDialog1;
    private ArrayAdapter<String> typeAdapter2;
    private AlertDialog zjTypeDialog2;

    /**
     * Set only by the room picker; it stays 0 until a room is chosen.
     */
    private int room_contract_id;
    TextView tvFangJian;

    TextView tvFloor;


    //房间列表
    List<BillRoomContractBean.FloorsBean.RoomsBean> roomsBeen;
    //楼层列表
    List<BillRoomContractBean.FloorsBean> floorsBean;
    /*房源列表*/
    List<BillRoomContractBean> houseSelects;

    /**
     * Set from the BILL_BEAN extra in the config callback; null when no bill was passed.
     */
    BillDetailBean.DataBean billBean;
    //从账单列表进入
    private boolean isFromList = false;
    //是编辑状态
    private boolean isEdit = false;

}
