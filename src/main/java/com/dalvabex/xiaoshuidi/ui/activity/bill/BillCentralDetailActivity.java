/*
 * Loads one bill by the id passed in the intent and shows its header, tenant details, fee table,
 * rent-free periods and approval records, then lets the user send it to the tenant, collect
 * payment, re-edit, edit, delete or add a bill. dofirstRequest reads BILL_ID and calls
 * httpBillDetail; on success the fetched bill is stored in billBean, and setData, setOrderFees,
 * setRentFees and initPop run in that order to fill the screen. billBean is the shared state that
 * every click handler and menu action reads, so those handlers rely on the fetch having succeeded
 * first. Delete requests use code 0 and send requests use code 2, and the response callbacks
 * switch on those same codes to report results.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.SpChangeRecordActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeSpLayout;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Detail screen for a single bill; views are bound in initView and filled only after the network
 * fetch returns.
 */
public class BillCentralDetailActivity extends HanBaseActivity {
    private TextView tv_location;// 位置
    private TextView tv_zhangdan_jine;// 账单金额
    private TextView bill_status;// 账单状态
    LinearLayout ll_fee_title;
    private TextView tv_house_info;// 房间信息
    private TextView tvUserName;// 租客名字
    private TextView etName;
    private TextView etUserPhone;
    private TextView etUserTimeCycle;
    private TextView etShouldSolveTime;
    RecyclerView rvRentDetail;
    RecyclerView rvReadMeter;
    private TextView fee_detail_title;
    RelativeLayout rlReadMeter;
    /**
     * Passed as the iszuke extra when the add screen is opened from the title-bar menu.
     */
    private boolean iszuke;
    TextView tvChangeRecord;

    /**
     * Opens the change-record screen with the whole bill. It is attached to tvChangeRecord only
     * when setData finds operate content in the approval data.
     */
    View.OnClickListener toRecord = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvChangeRecord) {
                LogUtil.log("到更换记录界面");
                startActivity(new Intent(v.getContext(), SpChangeRecordActivity.class)
                        .putExtra("billBean", billBean)
                        .putExtra("title", "更换记录"));
            }
        }
    };

    @Override
    public void dofirstRequest() {
        // A missing extra gives 0, and that id is still requested.
        int id = getIntent().getIntExtra("BILL_ID", 0);
        LogT.i("billId:" + id);
        httpBillDetail(id);
    }


    @Override
    public void inflateSet(Set<Integer> set) {
        // Only delegates to the base class.
        super.inflateSet(set);
    }

    @Override
    public void response_error(int what, String result) {
        // The codes match the request codes used below: 0 is the delete call and 2 is the
        // send-to-tenant PATCH. Any other code shows nothing.
        switch (what) {
            case 0:
                show(getResources().getString(R.string.bill_delete_fail));
                break;
            case 2:
                show(getResources().getString(R.string.bill_send_fail));
                break;
        }
    }
    @Override
    public void response_no_success(int what, int code, String tip) {
        // Lets the base class handle the non-success reply first, then shows the same failure
        // texts as response_error.
        super.response_no_success(what, code, tip);
        switch (what) {
            case 0:
                show(getResources().getString(R.string.bill_delete_fail));
                break;
            case 2:
                show(getResources().getString(R.string.bill_send_fail));
                break;
        }
    }


    @Override
    public void response_success(int what, byte[] result) {
        switch (what) {
            // After a successful delete the bill no longer exists, so the screen closes.
            case 0:
                show(getResources().getString(R.string.bill_delete_success));
                finish();
                break;
            // After a successful send the screen stays open.
            case 2:
                show(getResources().getString(R.string.bill_send_zuke_success));
        }
    }


    /**
     * Null until httpBillDetail succeeds. It is read by setData, both fee builders, the dialogs
     * and the menu actions.
     */
    BillDetailBean.DataBean billBean;


    @Override
    public void message(Message msg) {

    }


    /**
     * Fills the header and tenant fields and sets which action buttons show. It expects initView
     * to have bound the views and assumes getApproved_data() and getPayer_name() return non-null
     * values.
     */
    public void setData(final BillDetailBean.DataBean billBean) {
        ///更换记录功能
        if(billBean.getApproved_data().getData() != null
                &&  billBean.getApproved_data().getData().getOperate_content() != null){
            // The change-record link stays hidden unless the approval data carries operate
            // content.
            tvChangeRecord = findViewById(R.id.tvChangeRecord);
            tvChangeRecord.setVisibility(View.VISIBLE);
            tvChangeRecord.setOnClickListener(toRecord);
        }

        // Comes from the caller's intent rather than the bill and defaults to 0.
        int contract_type = getIntent().getIntExtra("contract_type", 0);

        // For contract types 1 and 2 the whole button row is hidden by hiding the parent of
        // tvGetMoney, and the per-button logic below is skipped.
        if (contract_type == 1 || contract_type == 2) {
            ((ViewGroup) tvGetMoney.getParent()).setVisibility(View.GONE);
        } else {
            // Show status 6 replaces the send and collect buttons with re-edit.
            if (billBean.getShow_status() == 6) {
                tvGetMoney.setVisibility(View.GONE);
                tvSendToPhone.setVisibility(View.GONE);

                tvReEdit.setVisibility(View.VISIBLE);

            } else {
                tvReEdit.setVisibility(View.GONE);
                tvSendToPhone.setVisibility(View.VISIBLE);
                tvGetMoney.setVisibility(View.VISIBLE);
                // Send is enabled only when the server's notify flag and the user's send
                // permission are both true.
                tvSendToPhone.setEnabled(billBean.isNotify_status() && MyApp.permission.isCustomer_order_send());
                // The ternary reduces to payable && permission. For example, payable true with
                // permission false gives false, so the button shows but is disabled.
                tvGetMoney.setEnabled(!billBean.isPayable_status() || !MyApp.permission.isCustomer_order_paid() ? false : true);
            }
        }

        tv_location.setText(billBean.getLocation());//位置
        // The total is shown with a yuan sign and formatted to two decimals by AlgorithmUtil.
        tv_zhangdan_jine.setText("￥" + AlgorithmUtil.getTwoDecimal(billBean.getRent_utilities()));//账单金额
        bill_status.setText(billBean.getShow_status_name());//账单状态
        // The status color string must be in a form Color.parseColor accepts, such as #RRGGBB.
        // Otherwise it throws IllegalArgumentException.
        bill_status.setTextColor(Color.parseColor(billBean.getShow_status_color()));//账单状态颜色
        // The payer row is hidden by default and is shown only for a non-empty payer name.
        if (!billBean.getPayer_name().isEmpty()) {
            tvPayMan = findViewById(R.id.tvPayMan);
            ((ViewGroup) tvPayMan.getParent()).setVisibility(View.VISIBLE);
            tvPayMan.setText(billBean.getPayer_name());
        }
        tv_house_info.setText(billBean.getLocation());//房间信息
        etName.setText(billBean.getCustomer_name());//租客名字
        etUserPhone.setText(billBean.getCustomer_phone());//租客电话
        //租客电话点击事件
        final String num = billBean.getCustomer_phone();
        // Tapping the phone is wired only when a number exists. It asks for confirmation first,
        // then passes a tel: URI to callPhone.
        if (num != null && !num.isEmpty()) {
            etUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showContent(v.getContext(), "是否拨打电话：" + num,
                            new DialogUtil.DialogConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Object tag) {
                                    callPhone("tel:" + num);
                                }
                            });
                }
            });
        }


        etUserTimeCycle.setText(billBean.getOrder_cycle());//租金周期
        etShouldSolveTime.setText(billBean.getOught_pay_time());//应付时间
        // This is an exact comparison with 0, so any non-zero discount, including a negative one,
        // shows the row.
        if (billBean.getDiscount_amount() != 0)
            tvDiscount.setText(AlgorithmUtil.getTwoDecimal(billBean.getDiscount_amount()) + " 元");//优惠金额
        else
            rlDiscount.setVisibility(View.GONE);

        // The remarks section appears only for non-null, non-empty comments.
        if (billBean.getComments() != null && !billBean.getComments().equals("")) {
            findViewById(R.id.ll_mark).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.beizhuContent)).setText(billBean.getComments());
        }

        // Approval records go to the node layout only when the list has at least one entry.
        // Otherwise the section stays hidden.
        if (billBean.getApproved_data().getApproved_record() != null && billBean.getApproved_data().getApproved_record().size() > 0) {
            findViewById(R.id.ll_shenpi).setVisibility(View.VISIBLE);
            nodeLayout.setArray(billBean.getApproved_data().getApproved_record());
        }

    }

    /**
     * One adapter per kind of list: mAdapter for default and free fees, nAdapter for rent-free
     * periods, pAdapter for custom fees and qAdapter for meter fees.
     */
    private RecyclerViewAdapter mAdapter;
    private RecyclerViewAdapter nAdapter;
    private RecyclerViewAdapter pAdapter;
    private RecyclerViewAdapter qAdapter;

    /**
     * Chooses a layout for the fee table from the bill's rent_order_type and fills rvRentDetail.
     * It reads billBean for the totals, so billBean must already be set.
     */
    void setOrderFees(List<BillDetailBean.DataBean.OrderFeesBean> obj, String type) {
        // An empty list leaves the table untouched. Callers check for null before calling.
        if (obj.size() < 1) {
            return;
        }

        // A type string outside the four known values keeps -1, and no branch below runs.
        int feeType = -1;

        switch (type) {
            case "free":
                feeType = 1;
                break;
            case "default":
                feeType = 0;
                break;

            case "custom":
                feeType = 2;
                break;

            case "meter":
                feeType = 3;
                break;
        }

        // Default and free bills share one layout and get a summary row appended.
        if (feeType == 0 || feeType == 1) {
            // The list is copied so the summary row is not added to billBean's own fee list.
            List<BillDetailBean.DataBean.OrderFeesBean> myList = new ArrayList<>();
            myList.addAll(obj);

            // The summary row takes the bill-level totals instead of summing the rows. For
            // example, its amount column always shows billBean's rent_utilities, formatted to two
            // decimals.
            BillDetailBean.DataBean.OrderFeesBean fee = new BillDetailBean.DataBean.OrderFeesBean();
            fee.setFee_name("合计");
            fee.setRaw_amount(billBean.getRaw_rent_utilities());
            fee.setDiscount_value(billBean.getDiscount_amount());
            fee.setAmount(billBean.getRent_utilities());
            fee.setPaid_amount(billBean.getPaid_rent_utilities());
            fee.setUnpaid_amount(billBean.getUnpaid_rent_utilities());

            myList.add(fee);
            mAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee, myList) {
                @Override
                public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean fee, int position) {
                    holder.setText(R.id.detail_content1, fee.getFee_name());
                    holder.setText(R.id.detail_content2, fee.getRaw_amount() + "");
                    holder.setText(R.id.detail_content3, fee.getDiscount_value() + "");
                    holder.setText(R.id.detail_content4, AlgorithmUtil.getTwoDecimal(fee.getAmount()));
                    holder.setText(R.id.detail_content5, AlgorithmUtil.getTwoDecimal(fee.getPaid_amount()));
                    holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(fee.getUnpaid_amount()));
                    // Rows without a sort name get a plain white tag instead of a colored label. A
                    // sort name requires a color that parseColor accepts.
                    if (fee.getFee_sort_name() == null || fee.getFee_sort_name().equals("")) {
                        holder.setShapegroundColor(R.id.fee_sort, Color.WHITE);
                    } else {
                        holder.setText(R.id.fee_sort, fee.getFee_sort_name());
                        holder.setShapegroundColor(R.id.fee_sort, Color.parseColor(fee.getFee_sort_color()));
                    }
                }
            };
            rvRentDetail.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else if (feeType == 3) {
            // Meter fees use the list as given, with no summary row. The column header is hidden
            // because each card labels its own values.
            List<BillDetailBean.DataBean.OrderFeesBean> mData = obj;
            fee_detail_title.setText("抄表费用明细");
            ll_fee_title.setVisibility(View.GONE);
            qAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee_meter, mData) {
                @Override
                public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean fee, int position) {
                    LogUtil.log(fee);
                    holder.setText(R.id.meter_fee, fee.getFee_name() + "（单价" + fee.getUnit_price() + fee.getFee_unit() + "）");
                    // The amount shown on a meter card is the fee's unpaid amount, not its raw
                    // amount.
                    holder.setText(R.id.meter_money, "金额：" + AlgorithmUtil.getTwoDecimal(fee.getUnpaid_amount()) + "元");
                    holder.setText(R.id.pro_dushu, "上次读数" + fee.getPre_meter_current());
                    holder.setText(R.id.now_dushu, "本次读数" + fee.getMeter_current());
                    holder.setText(R.id.pro_time, "上次抄表时间" + fee.getPre_meter_time());
                    holder.setText(R.id.now_time, "本次抄表时间" + fee.getMeter_time());
                }
            };
            rvRentDetail.setAdapter(qAdapter);
        } else if (feeType == 2) {
            // Custom bills reuse the shared header row with different column titles.
            detail_title1.setText("类型");
            detail_title2.setText("费项");
            detail_title3.setText("收款类型");
            detail_title4.setText("金额");
            detail_title5.setText("优惠");
            detail_title6.setText("应收");
            List<BillDetailBean.DataBean.OrderFeesBean> myList = new ArrayList<>();
            myList.addAll(obj);

            // The summary row fills only the type label, blank text columns and the amount, which
            // is the bill's unpaid total. Its raw and discount columns show whatever the new bean
            // holds by default.
            BillDetailBean.DataBean.OrderFeesBean fee = new BillDetailBean.DataBean.OrderFeesBean();
            fee.setFee_sort_name("合计");
            fee.setFee_name("");
            fee.setFlow_type_name("");
            fee.setAmount(billBean.getUnpaid_rent_utilities());
            myList.add(fee);
            pAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee_custom, myList) {
                @Override
                public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean fee, int position) {
                    holder.setText(R.id.detail_content1, fee.getFee_sort_name());
                    holder.setText(R.id.detail_content2, fee.getFee_name());
                    holder.setText(R.id.detail_content3, fee.getFlow_type_name());
                    holder.setText(R.id.detail_content4, fee.getRaw_amount() + "");
                    holder.setText(R.id.detail_content5, fee.getDiscount_value() + "");
                    holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(fee.getAmount()));
                }
            };
            rvRentDetail.setAdapter(pAdapter);
            pAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows each rent-free period as start 至 end in rvReadMeter. An empty list leaves the view as
     * it was.
     */
    void setRentFees(List<BillDetailBean.DataBean.RentFreeBean> items) {
        if (items.size() < 1) {
            return;
        }
        nAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.RentFreeBean>(this, R.layout.item_left_textview, items) {
            @Override
            public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.RentFreeBean freeBean, int position) {
                holder.setText(R.id.tv_content, freeBean.getStart_time() + " 至 " + freeBean.getEnd_time());
            }
        };
        rvReadMeter.setAdapter(nAdapter);
        nAdapter.notifyDataSetChanged();
    }

    /**
     * Binds every view and gives both lists a vertical layout manager. It must run before setData
     * or the fee builders touch these fields.
     */
    @Override
    public void initView() {
        tv_location = findViewById(R.id.tv_location);//位置
        tv_zhangdan_jine = findViewById(R.id.tv_zhangdan_jine);//账单金额
        bill_status = findViewById(R.id.bill_status);//账单状态
        ll_fee_title = findViewById(R.id.ll_fee_title);//费用
        tv_house_info = findViewById(R.id.tv_house_info);//房间信息
        tvUserName = findViewById(R.id.tvUserName);//租客名字
        etName = findViewById(R.id.etName);
        etUserPhone = findViewById(R.id.etUserPhone);
        etUserTimeCycle = findViewById(R.id.etUserTimeCycle);
        etShouldSolveTime = findViewById(R.id.etShouldSolveTime);
        rvRentDetail = findViewById(R.id.rvRentDetail);
        rvRentDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReadMeter = findViewById(R.id.rvReadMeter);
        rvReadMeter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fee_detail_title = findViewById(R.id.fee_detail_title);
        llFunction = findViewById(R.id.llFunction);
        tvReEdit = findViewById(R.id.tvReEdit);
        tvSendToPhone = findViewById(R.id.tvSendToPhone);
        tvGetMoney = findViewById(R.id.tvGetMoney);
        rlDiscount = findViewById(R.id.rlDiscount);
        tvDiscount = findViewById(R.id.tvDiscount);//优惠金额
        rlReadMeter = findViewById(R.id.rlReadMeter);
        detail_title1 = findViewById(R.id.detail_title1);
        detail_title2 = findViewById(R.id.detail_title2);
        detail_title3 = findViewById(R.id.detail_title3);
        detail_title4 = findViewById(R.id.detail_title4);
        detail_title5 = findViewById(R.id.detail_title5);
        detail_title6 = findViewById(R.id.detail_title6);
        nodeLayout = findViewById(R.id.node_layout);


    }

    @Override
    public ViewGroup getOverLayView() {
        // Returns the container the base activity uses as its overlay.
        return findViewById(R.id.overlay_kery);
    }


    @Override
    public void initData() {

    }

    private TextView tvDiscount;
    RelativeLayout rlDiscount;


    TextView tvReEdit, tvSendToPhone, tvGetMoney;

    LinearLayout llFunction;
    NodeSpLayout nodeLayout;

    @Override
    public void initListener() {
        // One listener serves all three action buttons.
        setClickListener(buttonClickListener, tvSendToPhone, tvGetMoney, tvReEdit);

    }

    /**
     * Also serves as the listener for the send dialog's buttons, because it is passed to
     * HintDialog as this. The cancel and ok ids therefore arrive here too.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvSendToPhone://点击发送
                    // Permission is checked again on click, so a button that happens to be enabled
                    // still refuses without the send right.
                    if (!MyApp.permission.isCustomer_order_send()) {
                        show("您暂无权限催款");
                        return;
                    }
                    LogUtil.log("点击了发送");
                    // The dialog is built once, so its message keeps the tenant name and phone
                    // from the first time it was created.
                    if (unbind == null) {
                        unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, BillCentralDetailActivity.this,
                                "提示", "确认将当前租客账单发送给租客\n" + billBean.getCustomer_name() + "(" + billBean.getCustomer_phone() + ")" + "?", this);
                    }
                    if (!unbind.isShowing())
                        unbind.show();
                    break;
                case R.id.cancel://发送dialog取消键
                    unbind.dismiss();
                    break;
                case R.id.ok://发送dialog确定键
                    unbind.dismiss();
                    show("开始发送");
                    // Sends a PATCH to the bill's notify endpoint with code 2, which the response
                    // callbacks report as send success or failure.
                    patch(2, null, null, "api/m4/roomorders/" + billBean.getId() + "/notify", true);
                    break;

                case R.id.tvGetMoney:
                    if (!MyApp.permission.isCustomer_order_paid()) {
                        show("您暂无权限收款");
                        return;
                    }
                    // Uses request code 258 so onActivityResult can close this screen when the
                    // collect screen answers with 259. payMethods is cast to Serializable to fit
                    // into the extra.
                    startActivityForResult(new Intent(mContext, ConfirmCollectRentActivity.class)
                            .putExtra("title", "确认收款")
                            .putExtra("obj", billBean)
                            .putExtra("obj2", (Serializable) payMethods), request_total);
                    break;

                case R.id.tvReEdit:
                    // Meter bills open in the meter editor, and all others open in the bill editor
                    // in edit mode. getRent_order_type() must be non-null here.
                    if (billBean.getRent_order_type().equals("meter")) {
                        Intent intent1 = new Intent().setClass(mContext, MeterReadDetail.class)
                                .putExtra("title", "编辑抄表账单")
                                .putExtra("isFromBillDetail", true)
                                .putExtra("meter_fee", billBean);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent().setClass(mContext, AddBillCentralActivity.class)
                                .putExtra("BILL_BEAN", billBean)
                                .putExtra("IS_EDIT", true);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    //发送、删除确认框
    AlertDialog unbind, unbind1;
    /**
     * Any button closes the delete dialog, and only ok sends the DELETE, with code 0.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (unbind1 != null) {
                unbind1.dismiss();
            }
            if (v.getId() == R.id.ok) {
                delete(0, null, null, "api/m4/roomorders/" + billBean.getId(), true);
            }
        }
    };


    PopupMenu popupMenu;

    //右上角编辑、删除、添加
    void initPop() {
        // The menu is built only once, so its titles and removed items reflect permissions and
        // bill state at first load.
        if (popupMenu == null) {
            popupMenu = new NoAnimationPopupMenu(mContext, titleBar, Gravity.END);
            popupMenu.inflate(R.menu.add_zhangdan);
            popupMenu.setOnMenuItemClickListener(menuItemClickListener);

            // Items are retitled by position, which assumes the menu resource lists edit, delete
            // and add in that order. This happens before any removal, so the positions still hold.
            popupMenu.getMenu().getItem(0).setTitle("编辑" + getIntent().getStringExtra("rent_order_type_name"));
            popupMenu.getMenu().getItem(1).setTitle("删除" + getIntent().getStringExtra("rent_order_type_name"));
            popupMenu.getMenu().getItem(2).setTitle("添加" + getIntent().getStringExtra("rent_order_type_name"));
            // Items are removed by id, so earlier removals do not shift the later ones.
            if (!MyApp.permission.isCustomer_order_add()) {
                popupMenu.getMenu().removeItem(R.id.add);
            }
            try {
                // Delete stays only when the bill is deletable and the user has delete permission.
                if (!billBean.isDelete_status() || !MyApp.permission.isCustomer_order_del())
                    popupMenu.getMenu().removeItem(R.id.delete);

                // Edit status 3 or a missing edit permission removes the edit item.
                if (billBean.getEdit_status() == 3 || !MyApp.permission.isCustomer_order_edit())
                    popupMenu.getMenu().removeItem(R.id.edit);
                MenuBuilder menuBuilder;
                // MenuBuilder is the support menu class that can show item icons, so the cast is
                // guarded with instanceof.
                if (popupMenu.getMenu() instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) popupMenu.getMenu();
                    menuBuilder.setOptionalIconsVisible(true);
                }

                // The more icon is set only if at least one item survived the removals.
                if (popupMenu.getMenu().size() > 0)
                    rightImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_titlebar_more));
            } catch (NullPointerException e) {
                LogUtil.log(e);
            }
        }
    }

    PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returns false for every item, after acting on it.
            int itemId = item.getItemId();
            switch (itemId) {
                case R.id.edit:

                    // Same routing as the re-edit button: meter bills open in the meter editor,
                    // and all others open in the bill editor in edit mode.
                    if (billBean.getRent_order_type().equals("meter")) {
                        Intent intent = new Intent().setClass(mContext, MeterReadDetail.class)
                                .putExtra("title", "编辑抄表账单")
                                .putExtra("isFromBillDetail", true)
                                .putExtra("meter_fee", billBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent().setClass(mContext, AddBillCentralActivity.class)
                                .putExtra("BILL_BEAN", billBean)
                                .putExtra("IS_EDIT", true);
                        startActivity(intent);
                    }

                    break;
                case R.id.delete:


                    // Built lazily once and reused, and only shown if not already on screen.
                    if (unbind1 == null) {
                        unbind1 = HintDialog.creatDialog(R.layout.dialog_alert_2, BillCentralDetailActivity.this,
                                "提示", "确认删除该账单?", deleteListener);

                    }
                    if (!unbind1.isShowing())
                        unbind1.show();
                    break;
                case R.id.add:
                    // Opens the bill editor with the current bill and the iszuke flag, using 259
                    // as the request code. onActivityResult closes only for request code 258, so
                    // returning from here does not close the screen.
                    Intent intent = new Intent().setClass(mContext, AddBillCentralActivity.class)
                            .putExtra("BILL_BEAN", billBean)
                            .putExtra("iszuke", iszuke);
                    startActivityForResult(intent, result_total);
                    break;
            }
            return false;
        }
    };

    @Override
    public void onRightImageClick(ImageView rightImg) {
        super.onRightImageClick(rightImg);


        // popupMenu stays null until initPop runs, so the title-bar button does nothing before
        // loading finishes or when contractType is not 0.
        if (popupMenu == null) {
            return;
        }

        popupMenu.show();

    }


    List<BillConfigBean.DataBean> feetypes;

    /**
     * onActivityResult closes this screen only when request 258 returns result 259. For example,
     * the collect screen answering with 259 causes finish(), but a reply to request 259 does not.
     */
    static final int request_total = 258;
    static final int result_total = 259;
    List<ChangeRoomInfoBean.PayMethodChoicesBean> payMethods;
    TextView detail_title1, detail_title2, detail_title3, detail_title4, detail_title5, detail_title6;
    TextView tvPayMan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == result_total && requestCode == request_total) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_central_detail;
    }

    private void httpBillDetail(int id) {
        MyRetrofitHelper.httpBillDetail(id, new MyObserver<BillDetailBean>(mContext) {
            @Override
            protected void onSuccess(BillDetailBean result) {
                // The fields are assigned before the null check. getMeta() is assumed to be
                // non-null even when data is null.
                billBean = result.getData();
                feetypes = result.getMeta().getFee_config();
                payMethods = result.getMeta().getPay_method_choice();
                if (billBean == null) return;
                setData(billBean);
                // Order fees are built only when the list exists, since setOrderFees checks only
                // its size.
                if (billBean.getOrder_fees() != null) {
                    setOrderFees(billBean.getOrder_fees(), billBean.getRent_order_type());
                }
                // The rent-free section is shown only when at least one period exists.
                if (billBean.getRent_frees() != null && billBean.getRent_frees().size() > 0) {
                    rlReadMeter.setVisibility(View.VISIBLE);
                    setRentFees(billBean.getRent_frees());
                }
                // The menu is built only when contractType is 0, which also decides whether the
                // title-bar button has anything to open.
                if (contractType == 0) {
                    initPop();
                }
            }
        });

    }
}
