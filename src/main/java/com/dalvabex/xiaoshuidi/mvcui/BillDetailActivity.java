/*
 * Shows one bill's details loaded from the server by id, and offers sending, meter reading,
 * payment, editing, adding and deleting for it. dofirstRequest picks room-order or house-order
 * endpoints from the intent title and issues request 1. response_success parses the reply into
 * billBean, then setData fills the header, status and buttons, and addZafei builds the fee rows.
 * Request codes link each call to its outcome: 0 is delete, 1 is load, 2 is send and 3 is pay. The
 * meter screen's result patches billBean and the total in place, and the pay dialog calls back
 * into sendMessage.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Message;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.SelectPayWayDialog;
import com.jason.mylibrary.utils.T;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Implements DialogFragmentDataImp so that SelectPayWayDialog, shown from the rent button, can
 * hand the chosen pay method back through sendMessage.
 */
public class BillDetailActivity extends HanBaseActivity implements SelectPayWayDialog.DialogFragmentDataImp {
    /**
     * zafeiLayout holds the fee rows, which addZafei rebuilds from scratch each time.
     * llFunction_kery is hidden once a bill is paid, and llUserPhone is hidden when the relevant
     * phone is empty.
     */
    private LinearLayout zafeiLayout,//账单费用明细
            llFunction_kery,//抄表 发送账单的布局
            llUserPhone;//顾客电话 整体布局
    /**
     * Built on the first tap of the title-bar image and reused after that, so its permission and
     * status filtering runs only once.
     */
    PopupMenu popupMenu;
    /**
     * Next insertion index into zafeiLayout. addZafei resets it to 0 and increments it per added
     * row, so rows keep their listed order.
     */
    private int count = 0;
    private TextView tv_zhangdan_jine,//账单 金额
            etShouldSolve_kery,//应收时间
            etUserTime_kery,//租住时间
            etUserPhone_kery,//顾客电话
            etName_kery,//顾客名称
            tvUserName_kery,//租客/业主姓名
            status_kery,//账单状态
            address_text_kery,//地址
            location_text_kery,//房屋位置
            tvRelet_kery,//抄表
            tvSend_kery,//发送账单
            tvRent_kery;//收租 按钮

    /**
     * Set in dofirstRequest. True selects the room-order endpoints and customer fields; false
     * selects the house-order endpoints and owner fields.
     */
    private boolean iszuke;
    private ImageView editBaseInfo;


    /**
     * Static, so one value is shared by every instance of this activity and is reachable through
     * isAdd() without an instance.
     */
    public static boolean isAdd;
    /**
     * Set only after a successful send (request 2). Later taps on the send button show the success
     * toast again instead of sending, for the life of this instance.
     */
    boolean isSended = false;

    public static boolean isAdd() {
        return isAdd;
    }

    public static void setIsAdd(boolean isAdd) {
        BillDetailActivity.isAdd = isAdd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void dofirstRequest() {
        // Without extras no request is made, and the screen keeps its layout defaults.
        if (this.getIntent() != null && getIntent().getExtras() != null) {
            Intent intent = getIntent();
            // Only the exact owner-bill title turns this false; any other title takes the
            // room-order path.
            iszuke = !getIntent().getStringExtra("title").equals("业主账单详情");
            String url = iszuke ? "api/v1/roomorders" : "api/v1/houseorders";
            // A missing BILL_ID falls back to 0. For example, id 42 on the room-order path
            // requests "api/v1/roomorders/42" under request code 1, which response_success
            // handles.
            int id = intent.getIntExtra("BILL_ID", 0);
            get(1, null, null, url + "/" + id, true);

        }

    }


    @Override
    public void initListener() {
        // One listener serves all four views and dispatches on the view id.
        setClickListener(buttonClickListener, editBaseInfo, tvRelet_kery, tvSend_kery, tvRent_kery);
    }

    /**
     * Null until request 1 succeeds. The click handlers, the menu and onActivityResult all read
     * it.
     */
    BillDetailBean billBean;

    /**
     * Fills the screen from a parsed bill. It maps show_status to a label and color, decides
     * whether the meter button stays, fills location, address, phone, name and period by the
     * iszuke side, then rebuilds the fee rows.
     */
    public void setData(BillDetailBean result) {
        String status_text;
        // Starting color, kept by status 0 and by any status outside 0 to 3.
        int color = R.color.c_42B377;
        int show_status = result.getShow_status();
        switch (show_status) {

            case 3:
                status_text = "已支付";
                color = R.color.orange_FFAE52;
                // A paid bill (status 3) hides the whole meter/send row, so neither action can be
                // started.
                llFunction_kery.setVisibility(View.GONE);
                break;
            case 2:

                status_text = "已逾期";
                color = R.color.c_FF7F66;
                break;
            case 1:
                status_text = "待支付";
                color = R.color.c_FF5153;

                break;
            case 0:

                status_text = "未出账";
                break;
            default:
                status_text = "待处理";
                break;
        }

        // The meter button stays visible only when a meter reading is needed, number is not 1 and
        // the meter has not yet been read. For example, need=true, number=2, read=false keeps it;
        // number=1 hides it.
        if (result.is_meter_need()) {
            if (result.getNumber() == 1) {
                tvRelet_kery.setVisibility(View.GONE);
                // Width 0 with weight 2 lets the send button take its share of the row by weight
                // once the meter button is gone.
                tvSend_kery.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
            } else {
                if (result.isHas_read_meter()) {
                    tvRelet_kery.setVisibility(View.GONE);
                    tvSend_kery.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
                }
            }
        } else {
            // No meter reading needed, so the meter button is hidden here too, and the rent
            // button's visibility check later lets payment through.
            tvRelet_kery.setVisibility(View.GONE);
            tvSend_kery.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
        }
        status_kery.setText(status_text);
        status_kery.setTextColor(getResources().getColor(color));
        if (iszuke) {
            // Room-order bills show location and room joined by a dash, such as "B-301";
            // house-order bills show the apartment name.
            location_text_kery.setText(result.getLocation() + "-" + result.getRoom());
        } else {
            location_text_kery.setText(result.getApartment_name());
        }
        address_text_kery.setText(result.getAddress());
        etShouldSolve_kery.setText(result.getOught_pay_time());

        if (iszuke) {//租客

            // An empty or null phone hides the whole phone row instead of showing a blank.
            if (result.getCustomer_phone() == null || result.getCustomer_phone().equals("")) {
                llUserPhone.setVisibility(View.GONE);
            } else {
                etUserPhone_kery.setText(result.getCustomer_phone());
            }
        } else {
            if (result.getOwner_phone() == null || result.getOwner_phone().equals("")) {
                llUserPhone.setVisibility(View.GONE);
            } else {
                etUserPhone_kery.setText(result.getOwner_phone());

            }


            // The layout's default label is kept for the room-order side; only the owner side
            // relabels it.
            tvUserName_kery.setText("业主姓名:");
        }
        etName_kery.setText(iszuke ? result.getCustomer_name() : result.getOwner_name());
        // Shows the rental period as start, the joining character, then end.
        etUserTime_kery.setText(result.getStart_time() + " 至 " + result.getEnd_time());
        // The total is the rent_utilities value prefixed with "￥". onActivityResult later parses
        // this text back by dropping its first character, so the prefix must stay one character.
        tv_zhangdan_jine.setText("￥" + result.getRent_utilities());
        if (!iszuke) {
            // The owner side relabels the collect button to a pay label; the click path through
            // SelectPayWayDialog is the same.
            tvRent_kery.setText("付款");
        }
        addZafei(result);
    }

    @Override
    public void initView() {
        // Binds every view field. setData, the listeners and the menu all dereference these, so
        // this must run before any of them.
        zafeiLayout = (LinearLayout) findViewById(R.id.hetong_message_kery);
        llFunction_kery = (LinearLayout) findViewById(R.id.llFunction_kery);
        llUserPhone = (LinearLayout) findViewById(R.id.llUserPhone);
        tv_zhangdan_jine = (TextView) findViewById(R.id.tv_zhangdan_jine);
        etShouldSolve_kery = (TextView) findViewById(R.id.etShouldSolve_kery);
        etUserTime_kery = (TextView) findViewById(R.id.etUserTime_kery);
        etUserPhone_kery = (TextView) findViewById(R.id.etUserPhone_kery);
        etName_kery = (TextView) findViewById(R.id.etName_kery);
        tvUserName_kery = (TextView) findViewById(R.id.tvUserName_kery);
        status_kery = (TextView) findViewById(R.id.status_kery);
        address_text_kery = (TextView) findViewById(R.id.address_text_kery);
        location_text_kery = (TextView) findViewById(R.id.location_text_kery);
        editBaseInfo = (ImageView) findViewById(R.id.editBaseInfo_kery);
        tvRelet_kery = (TextView) findViewById(R.id.tvRelet_kery);
        tvSend_kery = (TextView) findViewById(R.id.tvSend_kery);
        tvRent_kery = (TextView) findViewById(R.id.tvRent_kery);
    }

    @Override
    public ViewGroup getOverLayView() {
        // Hands the base class the overlay_kery container from this layout.
        return (ViewGroup) findViewById(R.id.overlay_kery);
    }


    /**
     * No Handler messages are handled on this screen.
     */
    @Override
    public void message(Message msg) {

    }

    /**
     * Nothing is loaded here; the data comes from request 1 in dofirstRequest.
     */
    @Override
    public void initData() {


    }

    /**
     * 接受抄表页面返回的水电读数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 514 is acted on; the request code is not examined, so any returning
        // screen that sets 514 takes this path.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 514) {
            count = 0;
            // The returned readings are stored as the water and power fees, so the rebuilt rows
            // show them as amounts.
            billBean.setWater_fees(data.getDoubleExtra("water_dushu", 0));
            billBean.setPower_fees(data.getDoubleExtra("power_dushu", 0));

            try {
                // Drops the leading "￥", parses the rest and adds both readings. For example,
                // "￥1200.0" plus water 30.5 and power 20.0 gives "￥1250.5". Any parse failure
                // shows the placeholder instead.
                double v = Double.parseDouble(tv_zhangdan_jine.getText().toString().substring(1));
                tv_zhangdan_jine.setText("￥" + (v + data.getDoubleExtra("water_dushu", 0)+data.getDoubleExtra("power_dushu", 0)));
            } catch (Exception e) {
                tv_zhangdan_jine.setText("￥?????");
            }
            // Clearing is_meter_need makes addZafei print the water and power amounts rather than
            // the pending-reading text.
            billBean.setIs_meter_need(false);
            zafeiLayout.removeAllViews();
            addZafei(billBean);
            // Hiding the meter button is what lets the rent button pass its "read the meter first"
            // check.
            tvRelet_kery.setVisibility(View.GONE);
            tvSend_kery.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
            return;
        }

    }


    private void setBillBeanData(BillDetailBean result) {

        billBean.setAmount(result.getAmount());//租金
        billBean.setAmount(result.getDeposit());//押金
        billBean.setAmount(result.getWater_fees());//水费
        billBean.setAmount(result.getPower_fees());//电费
        billBean.setAmount(result.getGas_fees());//燃气费
        billBean.setAmount(result.getProperty_fees());//物业费
        billBean.setAmount(result.getService_fees());//服务费
        billBean.setAmount(result.getUpkeep_fees());//维修费
        billBean.setAmount(result.getCleaning_fees());//保洁费
        billBean.setAmount(result.getMaterial_fees());//材料费
        billBean.setAmount(result.getCatv_fees());//有线电视
        billBean.setAmount(result.getInternet_fees());//宽带
        billBean.setAmount(result.getSanitation_fees());//卫生
        billBean.setAmount(result.getOther_fees());//其他
        billBean.setAmount(result.getFree_fees());
    }

    /**
     * 右上角菜单
     */

    @Override
    public void onRightImageClick(ImageView editImage) {
        // Lets the base class react to the tap first, then shows the bill menu.
        super.onRightImageClick(editImage);

        // The menu is built once. Later changes to billBean's status or to permissions do not
        // change which items it offers.
        if (popupMenu == null) {
            // Anchored to the base class's titleBar with bottom-right gravity, using the popup
            // subclass from the widget package.
            popupMenu = new NoAnimationPopupMenu(this, titleBar, Gravity.BOTTOM | Gravity.RIGHT);
            popupMenu.inflate(R.menu.add_zhangdan);
            popupMenu.setOnMenuItemClickListener(popupMenuItemClickListener);
            // Edit is removed for paid bills (status 3) or without edit permission. If billBean
            // has not loaded yet, only the permission decides.
            if ((billBean != null && billBean.getShow_status() == 3) || !MyApp.permission.isLandlord_order_edit())
                popupMenu.getMenu().removeItem(R.id.edit);
            if (!MyApp.permission.isLandlord_order_add())
                popupMenu.getMenu().removeItem(R.id.add);
            if (!MyApp.permission.isLandlord_order_del())
                popupMenu.getMenu().removeItem(R.id.delete);
            // With every item removed, the user gets a message and nothing is shown on this tap.
            if (popupMenu.getMenu().size() < 1) {
                show("无法进行账单操作");
                return;
            }
            // Item icons are hidden by default in popup menus. The instanceof guard keeps the cast
            // to MenuBuilder from throwing when the menu is another type.
            if (popupMenu.getMenu() instanceof MenuBuilder) {

                MenuBuilder m = (MenuBuilder) popupMenu.getMenu();
                m.setOptionalIconsVisible(true);
            }

        }


        popupMenu.show();

    }


    /**
     * Builds one row per nonzero fee in a fixed order (rent, deposit, water, power, gas, property,
     * service, upkeep, cleaning, material, TV, internet, sanitation, other, discount). Zero fees
     * get no row. For example, rent 1000, deposit 0 and water 30 give rent at index 0 and water at
     * index 1.
     */
    private void addZafei(BillDetailBean result) {
        // Resetting the index and clearing the layout lets this run again, as after a meter
        // reading. ViewGroup.addView throws for an index beyond the child count, and old rows
        // would otherwise stay beside the new ones.
        count=0;
        zafeiLayout.removeAllViews();
        if (result.getAmount() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("租金:     ￥" + result.getAmount());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }


        if (result.getDeposit() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("押金:     ￥" + result.getDeposit());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }

        if (result.getWater_fees() != 0) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            // Uses the same three-way test as the meter button in setData: the amount shows unless
            // a reading is needed, number is not 1 and the meter is unread, in which case the
            // pending-reading text shows.
            if (result.is_meter_need()) {
                if (result.getNumber() == 1) {
                    textView.setText("水费:     ￥" + result.getWater_fees());
                } else {
                    if (result.isHas_read_meter()) {
                        textView.setText("水费:     ￥" + result.getWater_fees());
                    } else {
                        textView.setText("水费:      待抄表");
                    }
                }
            } else {
                textView.setText("水费:     ￥" + result.getWater_fees());
            }
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getPower_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            // Same rule as the water row, applied to the power fee.
            if (result.is_meter_need()) {
                if (result.getNumber() == 1) {
                    textView.setText("电费:     ￥" + result.getPower_fees());
                } else {
                    if (result.isHas_read_meter()) {
                        textView.setText("电费:     ￥" + result.getPower_fees());
                    } else {
                        textView.setText("电费:      待抄表");
                    }
                }
            } else {
                textView.setText("电费:     ￥" + result.getPower_fees());
            }
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getGas_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("煤气费:     ￥" + result.getGas_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getProperty_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("物业费:     ￥" + result.getProperty_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);
        }
        if (result.getService_fees() != 0) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("服务费:     ￥" + result.getService_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getUpkeep_fees() != 0) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("维修费:     ￥" + result.getUpkeep_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);
        }
        if (result.getCleaning_fees() != 0) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("保洁费:     ￥" + result.getCleaning_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);
        }
        if (result.getMaterial_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("材料费:     ￥" + result.getMaterial_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getCatv_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("有线电视:     ￥" + result.getCatv_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getInternet_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("宽带:     ￥" + result.getInternet_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        if (result.getSanitation_fees() != 0) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("卫生:     ￥" + result.getSanitation_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);
        }
        if (result.getOther_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("其他:     ￥" + result.getOther_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
        // The discount is printed as stored, with no sign added, so its sign comes from the server
        // value.
        if (result.getFree_fees() != 0) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.c_737373));
            textView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
            textView.setText("优惠:     ￥" + result.getFree_fees());
            LinearLayout.LayoutParams arg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height));
            textView.setLayoutParams(arg);
            zafeiLayout.addView(textView, count++);

        }
    }

    @Override
    public void response_no_success(int requestCode, int code, String result) {
        // Request 1 (loading the bill) gets no toast here; only delete, send and pay failures are
        // announced after the base handling.
        super.response_no_success(requestCode, code, result);
        switch (requestCode) {
            case 0:
                T.showShort(this, "账单删除失败!");
                break;
            case 2:
                T.showShort(this, "发送账单失败!");
                break;
            case 3:
                T.showShort(this, "收款失败!");
                break;
        }

    }

    @Override
    public void inflateSet(Set<Integer> requestCodeSet) {
        super.inflateSet(requestCodeSet);
    }

    /**
     * Shows or hides the edit image; the argument is a View visibility constant.
     */
    void setVisi(int visible) {
        editBaseInfo.setVisibility(visible);
    }


    /**
     * 选择支付方式后提交收款/付款请求
     */
    @Override
    public void sendMessage(String payMethod, String actual_pay_time, BillDetailBean billDetailBean, boolean isRoomOrder) {
        // A LinkedHashMap keeps the parameters in insertion order. The same four common fields go
        // to both endpoints.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("tag", "payMethod");
        stringStringLinkedHashMap.put("pay_method", payMethod);
        // Sent as an empty string on every request from this screen.
        stringStringLinkedHashMap.put("trade_serial_no", "");
        stringStringLinkedHashMap.put("actual_pay_time", actual_pay_time);
        try {
            // Room orders also send each unpaid fee as a string, through concatenation with "",
            // plus the paid record's pay_uuid. A null unpaid or paid record throws a
            // NullPointerException, which the catch below handles.
            if (isRoomOrder) {

                stringStringLinkedHashMap.put("rent_amount", billDetailBean.getUnpaid_fees().getRent_amount() + "");
                stringStringLinkedHashMap.put("pay_uuid", billDetailBean.getPaid_fees().getPay_uuid());
                stringStringLinkedHashMap.put("rent_deposit", billDetailBean.getUnpaid_fees().getRent_deposit() + "");
                stringStringLinkedHashMap.put("water_fees", billDetailBean.getUnpaid_fees().getWater_fees() + "");
                stringStringLinkedHashMap.put("power_fees", billDetailBean.getUnpaid_fees().getPower_fees() + "");
                stringStringLinkedHashMap.put("gas_fees", billDetailBean.getUnpaid_fees().getGas_fees() + "");
                stringStringLinkedHashMap.put("property_fees", billDetailBean.getUnpaid_fees().getProperty_fees() + "");
                stringStringLinkedHashMap.put("service_fees", billDetailBean.getUnpaid_fees().getService_fees() + "");
                stringStringLinkedHashMap.put("cleaning_fees", billDetailBean.getUnpaid_fees().getCleaning_fees() + "");
                stringStringLinkedHashMap.put("upkeep_fees", billDetailBean.getUnpaid_fees().getUpkeep_fees() + "");
                stringStringLinkedHashMap.put("material_fees", billDetailBean.getUnpaid_fees().getMaterial_fees() + "");
                stringStringLinkedHashMap.put("catv_fees", billDetailBean.getUnpaid_fees().getCatv_fees() + "");
                stringStringLinkedHashMap.put("internet_fees", billDetailBean.getUnpaid_fees().getInternet_fees() + "");
                stringStringLinkedHashMap.put("sanitation_fees", billDetailBean.getUnpaid_fees().getSanitation_fees() + "");
                stringStringLinkedHashMap.put("free_fees", billDetailBean.getUnpaid_fees().getFree_fees() + "");
                stringStringLinkedHashMap.put("other_fees", billDetailBean.getUnpaid_fees().getOther_fees() + "");
                // Request code 3: success finishes the activity, and failure toasts via
                // response_no_success or response_error.
                patch(3, null, stringStringLinkedHashMap, "api/v1/payroomorders/" + billDetailBean.getId(), true);
            } else {
                // House orders send only the four common fields, with no fee breakdown.
                patch(3, null, stringStringLinkedHashMap, "api/v1/payhouseorders/" + billDetailBean.getId(), true);
            }
        } catch (NullPointerException e) {
            // The pay dialog is found by the tag used when it was shown, and its onDestroyView is
            // called if it is still present.
            show("该条账单支付模块存在问题，请联系系统管理员!");
            Fragment old = getFragmentManager().findFragmentByTag("selectPayWayDialog");
            if (old != null) {
                old.onDestroyView();
            }

        }
    }

    /**
     * 底部功能按钮点击
     */

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id. The edit image also has this listener but
            // matches no case here.
            switch (v.getId()) {
                case R.id.tvSend_kery://发送账单
                    LogUtil.log("点击了发送");

                    // After one successful send, repeat taps only repeat the success toast.
                    if (isSended) {
                        T.showShort(BillDetailActivity.this, iszuke ? "已成功发送账单至租客!" : "已成功发送账单至业主!");
                        return;
                    } else {
                        // Ignored until the bill has loaded.
                        if (billBean == null) return;

                        // The send is blocked only when both the customer phone and the owner
                        // phone are empty; either one is enough on either side.
                        if ((billBean.getCustomer_phone() == null || billBean.getCustomer_phone().equals("")) && (billBean.getOwner_phone() == null || billBean.getOwner_phone().equals("")))

                        {
                            T.showShort(BillDetailActivity.this, "请先录入租客手机号!");
                            return;
                        } else {
                            // Request code 2: success sets isSended, and failure shows the
                            // send-failed toast.
                            patch(2, null, null, (iszuke ? "api/v1/sendroomorders" : "api/v1/sendhouseorders") + "/" + billBean.getId(), true);
                        }
                    }

                    break;
                case R.id.tvRelet_kery://作出抄表更改
                    Intent intent = new Intent();
                    // Opens the meter screen with the current bill under request code 513. Its
                    // result reaches onActivityResult, which acts only on result code 514.
                    intent.setClass(v.getContext(), MeterReadingActivity.class);
                    intent.putExtra("obj", billBean);
                    intent.putExtra("title", "抄表");
                    intent.putExtra("right_text", "保存");
                    BillDetailActivity.this.startActivityForResult(intent, 513);
                    break;
                case R.id.tvRent_kery://收租
                    // Checks run in this order, and the first failure shows its message and stops:
                    // permission, meter read, due status, already paid, approval.
                    if (!MyApp.permission.isLandlord_order_paid()) {
                        show("无付款权限");
                        return;
                    }

                    // The meter button's visibility doubles as the "meter not yet read" flag.
                    // setData and onActivityResult keep it in step with the bill.
                    if (tvRelet_kery.getVisibility() == View.VISIBLE) {
                        show("抄表后才能收款哦!");
                        return;
                    }
                    if (billBean.getOught_pay_status() == 0) {
                        show("该账单暂未到收租期");
                        return;
                    }
                    if (billBean.getPay_status() == 1) {
                        show("该账单已经收过租了！");
                        return;
                    }
                    // Only approval status 0 or 2 may proceed; for example, status 1 is blocked
                    // with the pending-or-rejected message.
                    if (billBean.getApproved_status() != 0 && billBean.getApproved_status() != 2) {
                        show("该账单审批中或已驳回");
                        return;
                    }


                    // The dialog gets the displayed location, period and total text along with the
                    // bill and side. The chosen method comes back through sendMessage.
                    FragmentTransaction manager = getFragmentManager().beginTransaction();
                    SelectPayWayDialog.newInstance(location_text_kery.getText().toString(), etUserTime_kery.getText().toString(), tv_zhangdan_jine.getText().toString(), billBean, iszuke)
                            .show(manager, "selectPayWayDialog");
                    break;
            }

        }
    };


    @Override
    public void response_error(int requestCode, String msg) {
        // Same toasts as response_no_success, without calling the base class first. Request 1 is
        // silent here as well.
        switch (requestCode) {

            case 0:
                T.showShort(BillDetailActivity.this, "账单删除失败!");
                break;
            case 2:
                T.showShort(BillDetailActivity.this, "发送账单失败!");
                break;
            case 3:
                T.showShort(BillDetailActivity.this, "收款失败!");
                break;
        }
    }

    @Override
    public void response_success(int requestCode, byte[] arg0) {
        switch (requestCode) {
            case 1:

                String resultData = new String(arg0);
                LogUtil.log(requestCode, resultData);
                // The body is read as data, then attributes, then mapped to a BillDetailBean. For
                // example, {"data":{"attributes":{...}}} yields the inner object's fields.
                billBean = fromGson(getGsonValue(getGsonValue(resultData, "data"), "attributes"), BillDetailBean.class);
                // A null parse result leaves billBean null and the screen unfilled, so the null
                // checks elsewhere keep actions inert.
                if (billBean == null) return;
                setData(billBean);
                break;
            case 0:
                T.showShort(BillDetailActivity.this, "账单删除成功!");
                // A successful delete closes the screen, since the bill no longer exists.
                finish();
                break;
            case 2:
                new String(arg0);
                // Marks this bill as sent for the rest of this screen's life; see the send button
                // handler.
                isSended = true;

                T.showShort(BillDetailActivity.this, iszuke ? "已成功发送账单至租客!" : "已成功发送账单至业主!");


                break;
            case 3:
                new String(arg0);
                T.showShort(BillDetailActivity.this, iszuke ? "收款成功!" : "付款成功");

                // A successful payment closes the screen rather than refreshing it.
                finish();
                break;
        }

    }

    /**
     * 右上角菜单响应
     */
    PopupMenu.OnMenuItemClickListener popupMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Intent intent;
            // Dispatches on the menu item id. Only items left in the menu after the permission
            // filtering can arrive here.
            switch (item.getItemId()) {
                case R.id.edit:
                    intent = new Intent();
                    // Opened with startActivity, so no result comes back and this screen's data is
                    // not reloaded after an edit.
                    intent.setClass(BillDetailActivity.this, EditBillActivity.class);
                    intent.putExtra("obj", billBean);
                    intent.putExtra("iszuke", iszuke);
                    intent.putExtra("right_text", "保存");
                    BillDetailActivity.this.startActivity(intent);
                    break;
                case R.id.add:
                    intent = new Intent();
                    intent.setClass(BillDetailActivity.this, AddBillActivity.class);
                    intent.putExtra("obj", billBean);
                    intent.putExtra("iszuke", iszuke);
                    intent.putExtra("right_text", "保存");
                    // Opened with request code 259; onActivityResult reacts only to result code
                    // 514.
                    BillDetailActivity.this.startActivityForResult(intent, 259);
                    break;
                case R.id.delete:
                    // The confirm callback receives whether the extra option was chosen, and that
                    // choice becomes the keep flag of the delete request.
                    DialogUtil.showSimilarContractDelDialog(BillDetailActivity.this,
                            "删除该账单时，是否同时删除该账单已确定过的账单信息？",
                            "同时删除已确认账单和流水",
                            new DialogUtil.DialogConfirmClickListener<Boolean>() {
                                @Override
                                public void onConfirmClick(Boolean isSure) {
                                    if (billBean == null) return;
                                    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                                    // Sends "1" when the option was chosen and "0" otherwise, with
                                    // request code 0.
                                    linkedHashMap.put("keep", isSure ? "1" : "0");
                                    BillDetailActivity.this.delete(0, null, linkedHashMap, (iszuke ? "api/v1/roomorders/" : "api/v1/houseorders/") + billBean.getId(), true);
                                }
                            });


                    break;
            }
            // Returns false for every item, so none is reported as consumed.
            return false;

        }
    };


}
