/*
 * Records a payment against one bill: the bill detail comes from the intent extra "obj" and the
 * payment method choices from "obj2". initData fills the read-only fields and passes the bill's
 * fees to setOrderFees, which picks a row layout and an added total row from the bill's rent order
 * type. The pay method dialog and the date picker write their results into tvPayMethod's tag and
 * tvPayDate's text. The confirm click checks the amount and date, and httpBillConfirm sends them
 * to the server. On success it posts refresh events and closes, and a full payment also sets a
 * result code for the caller.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmCollectRentActivity extends BaseTitleActivity {

    private TextView etName;
    private TextView etUserTimeCycle;
    private TextView etShouldSolveTime;
    private TextView tv_house_info, fee_detail_title;
    private TextView detail_title1, detail_title2, detail_title3, detail_title4, detail_title5, detail_title6;
    private TextView tvPayMethod;
    private TextView tvPayDate;
    private TextView tvConfirm;
    LinearLayout ll_fee_title;
    RecyclerView rvRentDetail;
    DatePickerDialog dialog;
    /**
     * Captured when the activity is built, so the date picker opens on the day the screen was
     * created.
     */
    Calendar calendar = Calendar.getInstance();
    BillDetailBean.DataBean billDetail;
    /**
     * Used by position: the pay method dialog lists these names in the same order, so a tapped row
     * index maps straight back to an entry here.
     */
    List<ChangeRoomInfoBean.PayMethodChoicesBean> payMethods;
    EditText et_money, et_liushui;
    /**
     * Built on the first pay method click and then reused, so later clicks only show it again.
     */
    private AlertDialog zjTypeDialog;
    private ArrayAdapter<String> typeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs right after this, so every view it looks up must already be in the content
        // view by then.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tv_house_info = findViewById(R.id.tv_house_info);
        etName = findViewById(R.id.etName);
        etUserTimeCycle = findViewById(R.id.etUserTimeCycle);
        etShouldSolveTime = findViewById(R.id.etShouldSolveTime);

        fee_detail_title = findViewById(R.id.fee_detail_title);
        ll_fee_title = findViewById(R.id.ll_fee_title);
        detail_title1 = findViewById(R.id.detail_title1);
        detail_title2 = findViewById(R.id.detail_title2);
        detail_title3 = findViewById(R.id.detail_title3);
        detail_title4 = findViewById(R.id.detail_title4);
        detail_title5 = findViewById(R.id.detail_title5);
        detail_title6 = findViewById(R.id.detail_title6);

        rvRentDetail = findViewById(R.id.rvRentDetail);
        rvRentDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        et_money = findViewById(R.id.et_money);
        et_liushui = findViewById(R.id.et_liushui);
        tvPayMethod = findViewById(R.id.tvPayMethod);
        tvPayDate = findViewById(R.id.tvPayDate);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initListener() {
        tvPayMethod.setOnClickListener(clickListener);
        tvPayDate.setOnClickListener(clickListener);
        tvConfirm.setOnClickListener(clickListener);
        // The picker is built once here; clickListener tags it before each show so onDateSet knows
        // which field the date is for.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initData() {
        // The default pay date is today, written as yyyy-MM-dd, the same format onDateSet checks a
        // picked date against.
        tvPayDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        payMethods = (List<ChangeRoomInfoBean.PayMethodChoicesBean>) getIntent().getSerializableExtra("obj2");
        billDetail = getIntent().getParcelableExtra("obj");
        // Without a bill nothing else can be filled or confirmed, so the screen closes; the return
        // stops the setters below from running on null.
        if (billDetail == null) {
            showToast("数据异常，已返回！");
            finish();
            return;
        }
        tv_house_info.setText(billDetail.getLocation());
        etName.setText(billDetail.getCustomer_name());
        etUserTimeCycle.setText(billDetail.getOrder_cycle());
        et_money.setText(billDetail.getUnpaid_rent_utilities() + "");
        // Puts the cursor after the prefilled unpaid amount so the user can edit from the end.
        et_money.setSelection(et_money.length());
        etShouldSolveTime.setText(billDetail.getOught_pay_time());
        setOrderFees(billDetail.getOrder_fees(), billDetail.getRent_order_type());
        // Only "default" bills keep the amount editable; every other type is locked to the full
        // unpaid total and can only be paid in full.
        if (!billDetail.getRent_order_type().equals("default")) {//配置化费用不能修改
            et_money.setText(billDetail.getUnpaid_rent_utilities() + "");
            et_money.setEnabled(false);
        }
    }

    /**
     * Turns the type string into a code: custom is 2, default is 0, meter is 3 and free is 1. Any
     * other string stays at -1, and then no adapter is attached. An empty list also returns before
     * any adapter or header change.
     */
    void setOrderFees(List<BillDetailBean.DataBean.OrderFeesBean> list, String type) {
        if (list.size() < 1) {
            return;
        }
        int type_code = -1;
        switch (type) {
            case "custom":
                type_code = 2;
                break;
            case "default":
                type_code = 0;
                break;
            case "meter":
                type_code = 3;
                break;
            case "free":
                type_code = 1;
                break;
        }
        switch (type_code) {
            case 0:
            case 1://费用
                // Works on a copy so the added total row does not change the bill's own fee list.
                List<BillDetailBean.DataBean.OrderFeesBean> list2 = new ArrayList<>();
                list2.addAll(list);
                // The total row takes the bill-level totals instead of adding up the rows. For
                // example, an unpaid total of 500 shows as 500 here even if the rows sum to
                // something else.
                BillDetailBean.DataBean.OrderFeesBean fee = new BillDetailBean.DataBean.OrderFeesBean();
                fee.setFee_name("合计");
                fee.setRaw_amount(billDetail.getRaw_rent_utilities());
                fee.setDiscount_value(billDetail.getDiscount_amount());
                fee.setAmount(billDetail.getRent_utilities());
                fee.setPaid_amount(billDetail.getPaid_rent_utilities());
                fee.setUnpaid_amount(billDetail.getUnpaid_rent_utilities());
                list2.add(fee);

                rvRentDetail.setAdapter(mAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this,
                        R.layout.item_order_fee, list2) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean item, int position) {

                        holder.setText(R.id.detail_content1, item.getFee_name());
                        holder.setText(R.id.detail_content2, item.getRaw_amount() + "");
                        holder.setText(R.id.detail_content3, item.getDiscount_value() + "");
                        holder.setText(R.id.detail_content4, AlgorithmUtil.getTwoDecimal(item.getAmount()));
                        holder.setText(R.id.detail_content5, AlgorithmUtil.getTwoDecimal(item.getPaid_amount()));
                        holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(item.getUnpaid_amount()));
                        // A fee with no sort name gets a white badge; otherwise the badge shows
                        // the name on its colour.
                        if (item.getFee_sort_name() == null || item.getFee_sort_name().equals("")) {
                            holder.setShapegroundColor(R.id.fee_sort, Color.WHITE);
                        } else {
                            holder.setText(R.id.fee_sort, item.getFee_sort_name());
                            // The colour string must be in a form Color.parseColor accepts, such
                            // as "#RRGGBB", or it throws IllegalArgumentException.
                            holder.setShapegroundColor(R.id.fee_sort, Color.parseColor(item.getFee_sort_color()));
                        }
                    }
                });
                mAdapter.notifyDataSetChanged();
                break;

            case 2:

                // Custom bills use other columns, so the shared header row is retitled to match
                // item_order_fee_custom.
                detail_title1.setText("类型");
                detail_title2.setText("费项");
                detail_title3.setText("收款类型");
                detail_title4.setText("金额");
                detail_title5.setText("优惠");
                detail_title6.setText("应收");

                List<BillDetailBean.DataBean.OrderFeesBean> list3 = new ArrayList<>();
                list3.addAll(list);
                //底部添加合计行
                BillDetailBean.DataBean.OrderFeesBean fee1 = new BillDetailBean.DataBean.OrderFeesBean();
                fee1.setFee_sort_name("合计");
                fee1.setFee_name("");
                fee1.setFlow_type_name("");
                fee1.setAmount(billDetail.getUnpaid_rent_utilities());
                list3.add(fee1);

                rvRentDetail.setAdapter(pAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this,
                        R.layout.item_order_fee_custom, list3) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean item, int position) {

                        holder.setText(R.id.detail_content1, item.getFee_sort_name());
                        holder.setText(R.id.detail_content2, item.getFee_name());
                        holder.setText(R.id.detail_content3, item.getFlow_type_name());
                        holder.setText(R.id.detail_content4, item.getRaw_amount() + "");
                        holder.setText(R.id.detail_content5, item.getDiscount_value() + "");
                        holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(item.getAmount()));
                    }
                });
                pAdapter.notifyDataSetChanged();
                break;

            // Meter bills show one card per reading with no total row, so the column header row is
            // hidden and the bill's own list is used directly.
            case 3://抄表费用
                fee_detail_title.setText("抄表费用明细");
                ll_fee_title.setVisibility(View.GONE);

                rvRentDetail.setAdapter(qAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this,
                        R.layout.item_order_fee_meter, list) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean item, int position) {
                        LogUtil.log(item);
                        holder.setText(R.id.meter_fee, item.getFee_name() + "（单价" + item.getUnit_price() + item.getFee_unit() + "）");
                        holder.setText(R.id.meter_money, "金额：" + AlgorithmUtil.getTwoDecimal(item.getUnpaid_amount()) + "元");
                        holder.setText(R.id.pro_dushu, "上次读数" + item.getPre_meter_current());
                        holder.setText(R.id.now_dushu, "本次读数" + item.getMeter_current());
                        holder.setText(R.id.pro_time, "上次抄表时间" + item.getPre_meter_time());
                        holder.setText(R.id.now_time, "本次抄表时间" + item.getMeter_time());
                    }
                });
                break;
        }
    }

    /**
     * The month arrives zero-based, so 1 is added, and month and day are zero-padded. For example,
     * month index 2 and day 7 give "-03-07", with the year in front.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // The tag is set to 0 by the pay date click; no other tag value is handled.
            int action = (int) datePicker.getTag();
            String date = i + "-" + ((i1 + 1) < 10 ? "0" + (i1 + 1) : (i1 + 1) + "") + "-" +
                    (i2 < 10 ? ("0" + i2) : (i2 + ""));
            switch (action) {
                case 0:
                    // A plain string compare works because both sides are yyyy-MM-dd with padded
                    // fields, so text order matches date order. A later date is refused and the
                    // shown date stays as it was.
                    if (date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) > 0) {
                        showToast("收款日期不能大于今日");
                    } else {
                        tvPayDate.setText(date);
                    }
                    break;
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The names are rebuilt from payMethods on each click, but the adapter below keeps
                // the list it got on the first click.
                case R.id.tvPayMethod:
                    List<String> names = new ArrayList<>();
                    for (ChangeRoomInfoBean.PayMethodChoicesBean choice : payMethods) {
                        names.add(choice.getName());
                    }
                    if (typeAdapter == null) {
                        // Reuses the popup row layout and turns its text gray for this dialog.
                        typeAdapter = new ArrayAdapter<String>(view.getContext(), R.layout.item_list_popupwindow, R.id.appartment_name, names) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView tv = view.findViewById(R.id.appartment_name);
                                tv.setTextColor(Color.GRAY);
                                return view;
                            }
                        };
                    }
                    if (zjTypeDialog == null) {
                        zjTypeDialog = HintDialog.getListDialog((Activity) view.getContext(), "请选择支付类型", typeAdapter, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The server code for the chosen method goes into the view's tag,
                                // and httpBillConfirm later reads it as pay_method. The visible
                                // text is the name shown in the list.
                                tvPayMethod.setTag(payMethods.get(i).getCode());
                                tvPayMethod.setText(String.valueOf(adapterView.getAdapter().getItem(i)));
                                zjTypeDialog.dismiss();
                            }
                        });
                    }
                    zjTypeDialog.show();
                    break;
                case R.id.tvPayDate:
                    // Tag 0 marks this picker session as being for the pay date, which is the case
                    // onDateSet handles.
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.tvConfirm:
                    // Checks run in this order: empty amount, text that is not a number, amount
                    // above the unpaid total, then no date. For example, with 500 unpaid, an entry
                    // of 600 is refused and nothing is sent.
                    if (et_money.getText().toString().equals("")) {
                        ConfirmCollectRentActivity.this.showToast("请填写收款金额");
                        return;
                    }
                    double money;
                    try {
                        money = Double.parseDouble(et_money.getText().toString());
                    } catch (NumberFormatException e) {
                        ConfirmCollectRentActivity.this.showToast("请填写收款金额");
                        return;
                    }
                    // Only an upper bound is checked here, so zero or a partial amount goes
                    // through as a partial payment.
                    if (money > billDetail.getUnpaid_rent_utilities()) {
                        ConfirmCollectRentActivity.this.showToast("支付金额不可以超过账单未支付金额");
                        return;
                    }
                    if (tvPayDate.getText().toString().equals("")) {
                        ConfirmCollectRentActivity.this.showToast("请选择收款日期");
                        return;
                    }
                    httpBillConfirm(billDetail.getId());
                    break;
            }
        }
    };

    /**
     * All fields are sent as strings. The amount is sent as the raw text typed in, not the parsed
     * double, so the server gets exactly what is in the box.
     */
    private void httpBillConfirm(int id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("pay_amount", et_money.getText().toString() + "");
        maps.put("pay_method", tvPayMethod.getTag().toString() + "");
        maps.put("actual_pay_time", tvPayDate.getText().toString() + "");
        maps.put("trade_serial_no", et_liushui.getText().toString() + "");
        MyRetrofitHelper.httpBillConfirm(id, maps, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {

                // Full payment means the parsed text equals the unpaid total exactly. For example,
                // "500.00" parses to 500.0 and counts as full when 500.0 is unpaid, while 499.99
                // counts as partial and sets no result code.
                if (Double.parseDouble(et_money.getText().toString()) == billDetail.getUnpaid_rent_utilities()) {//全款收款，则退回上个页面，刷新页面。
                    showToast("全额收款成功");
                    setResult(BillCentralDetailActivity.result_total);
                } else {
                    showToast("部分费用收款成功");
                }
                // The home page, room and house list refresh events are posted after both full and
                // partial payments, so those screens reload their data.
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshRoomEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                finish();//收款成功后退回上个页面
            }
        });
    }

    /**
     * Only one of these three adapters is attached at a time, depending on the type code. mAdapter
     * serves the default and free types, pAdapter serves custom, and qAdapter serves meter
     * readings.
     */
    private RecyclerViewAdapter mAdapter;
    private RecyclerViewAdapter pAdapter;
    private RecyclerViewAdapter qAdapter;//抄表

    @Override
    public String setTitle() {
        // The screen title shown by the base title activity.
        return "确认收款";
    }

    @Override
    public int getLayoutRes() {
        // The content layout that holds every view id looked up in initView.
        return R.layout.activity_confirm_collect_rent;
    }
}
