/*
 * Shows a vertical list of fee rows (ZafeiItem views) inside zafei_layout, lets the user choose
 * which fee names appear through a bottom-sheet AutoLayout picker, and reads the entered amounts
 * back as key/value maps. Tapping the add button seeds the picker with the current row names.
 * Confirming reconciles the rows with the chosen set in showAllZafei, which builds rows with
 * addtuizuItem when the host is a TuizuActivity and with addIncidentalType otherwise. Rows named
 * "电费" or "水费" start FeeActivity for a result, using the row's view id as the request code, so the
 * host activity must forward results to onActivityResult here. getZafeiValues and getAllTuizuMoney
 * merge the defaults in mFees, each row's amount and each row's tag map into one map.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.FeeActivity;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.TuizuActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.AutoLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：合同 - 杂费自定义控件
 */
public class ZafeiViewGroup extends LinearLayout {
    private static final String tag = "杂费老方法";

    /**
     * Built once in the constructor and reused on every add click. Its content view holds the
     * picker and the confirm button.
     */
    BottomSheetDialog dialog;
    /**
     * Picker inside the sheet. Its string set is filled with the current row names before the
     * sheet is shown and read back when the user confirms.
     */
    AutoLayout autoLayout;
    /**
     * Container for all fee rows. Every method here casts each child to ZafeiItem, so only
     * ZafeiItem views may be added to it.
     */
    LinearLayout zafeilayout;
    /**
     * Created on the first modeClickListener click and reused after that.
     */
    AlertDialog zafeiDialog;
    List<String> datas;

    private String mType = "";

    private IncidentalListener mListener;
    /**
     * Returned by getValues. The locals named values in getAllTuizuMoney and getZafeiValues shadow
     * it, so those methods do not write to this field.
     */
    private Map<String, String> values = new LinkedHashMap<>();
    /**
     * Default amounts per fee key. getZafeiValues(false) puts these in first, so any key that no
     * row supplies stays "0". setFees(Map) replaces the whole reference.
     */
    private Map<String, String> mFees;
    /**
     * Sent to FeeActivity only for "电费" rows, and only when it is not empty.
     */
    private String roomId;

    public ZafeiViewGroup(Context context) {
        this(context, null);
    }

    public ZafeiViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters here. The sheet is built and tvConfirm wired before zafei_add is attached
     * to this view. add_zafei and zafei_layout can be found only after that inflate, because
     * attachToRoot is true. init runs last so mFees exists before any read.
     */
    public ZafeiViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        datas = Arrays.asList(getResources().getStringArray(R.array.deal_array));
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.alertdialog_incidental, null);
        dialog.setContentView(view);
        autoLayout = (AutoLayout) view.findViewById(R.id.tflIncidental);

        // tvConfirm and add_zafei share one listener, which branches on the clicked view's id.
        view.findViewById(R.id.tvConfirm).setOnClickListener(zafeiClickListener);

        LayoutInflater.from(getContext()).inflate(R.layout.zafei_add, this, true);
        findViewById(R.id.add_zafei).setOnClickListener(zafeiClickListener);
        zafeilayout = (LinearLayout) findViewById(R.id.zafei_layout);
        init();

    }

    /**
     * mFees must be created here, because feeClean writes into it.
     */
    private void init() {
        mFees = new HashMap<>();
        feeClean();
    }

    public Map<String, String> getValues() {
        return values;
    }

    /**
     * 获取某一个杂费的相关信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the id of the row that launched FeeActivity. A code that matches no
        // child view returns null, so results from unrelated requests are ignored.
        if (findViewById(requestCode) != null) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                ZafeiItem item = (ZafeiItem) findViewById(requestCode);
                // Swaps the row's placeholder for the result layout as soon as valid data comes
                // back.
                item.bg.setVisibility(GONE);
                item.result_layout.setVisibility(VISIBLE);
                MapModel mapModel = (MapModel) data.getExtras().getSerializable("map_model");
                if (mapModel != null && mapModel.getMap() != null) {
                    Map map = mapModel.getMap();
                    LogUtil.log(map);

                    if (item.zafeiName.getText().equals("电费")) {
                        String power_charge = String.valueOf(map.get("power_charge"));

                        // String.valueOf turns a missing key into "null", which matches no case.
                        // In that case the suffix and amount keep whatever they showed before.
                        switch (power_charge) {
                            case "fixed":
                                item.houzui.setText("元");
                                item.money.setText((CharSequence) map.get("fee_fee"));
                                break;
                            case "by_meter":
                                item.houzui.setText("元/度");
                                item.money.setText((CharSequence) map.get("power_unit_price"));
                                break;
                            case "prepayment":
                            case "postpayment":
                                // Prepaid and postpaid modes have no fixed figure, so both the
                                // amount and the unit suffix are cleared.
                                item.houzui.setText(null);
                                item.money.setText(null);
                                break;
                        }
                        // The mode label is looked up in HetongDetailActivity.zaFeiMap with the
                        // same charge code, e.g. "by_meter".
                        item.mode.setText(HetongDetailActivity.zaFeiMap.get(power_charge));
                    } else if (item.zafeiName.getText().equals("水费")) {
                        String water_charge = String.valueOf(map.get("water_charge"));
                        switch (water_charge) {
                            case "fixed":
                            case "manual":
                                item.houzui.setText("元");
                                item.money.setText((CharSequence) map.get("fee_fee"));
                                break;
                            case "by_meter":
                                item.houzui.setText("元/吨");
                                item.money.setText((CharSequence) map.get("water_unit_price"));
                                break;
                        }
                        item.mode.setText(HetongDetailActivity.zaFeiMap.get(water_charge));
                    }
                    // "fee_fee" is dropped so the stored tag holds only the other returned
                    // entries. getZafeiValues later merges the tag into its result as-is, on top
                    // of the amount read from the row.
                    map.remove("fee_fee");
                    item.setTag(map);
                }
            }
        }
    }

    public void showAllIncidental() {
        LogUtil.log(tag);
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Builds one row and adds it. "押金" and "租金" get a fully transparent delete icon and a disabled
     * name, and are inserted at index 0. Because of that, the later of the two ends up on top.
     * "电费" and "水费" start as a placeholder that opens FeeActivity when tapped. Any other name
     * shows the fixed monthly mode with the "元" suffix.
     */
    public ZafeiItem addIncidentalType(final String incidental) {
        LogUtil.log(incidental, mType, "添加选项");
        ZafeiItem layout = (ZafeiItem) LayoutInflater.from(getContext()).inflate(R.layout.view_zafei_layout, zafeilayout, false);
        // View.generateViewId exists only from API 17. Below that the row keeps no generated id,
        // so onActivityResult cannot match it to a request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layout.setId(View.generateViewId());
        }
        // mutate() gives this row its own drawable state, so setAlpha here does not change other
        // rows built from the same resource.
        Drawable delete = getResources().getDrawable(R.drawable.contract_icon_deleted).mutate();
        Drawable arrow = getResources().getDrawable(R.drawable.arrow_right).mutate();
        layout.zafeiName.setText(incidental);
        switch (incidental) {
            case "押金":
            case "租金":
                delete.setAlpha(0);
                layout.zafeiName.setEnabled(false);
                break;
        }
        layout.zafeiName.setCompoundDrawablesWithIntrinsicBounds(delete, null, null, null);
        layout.houzui.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        arrow.setAlpha(0xff);

        if (incidental.equals("电费") || incidental.equals("水费")) {
            layout.bg.setVisibility(VISIBLE);
            layout.result_layout.setVisibility(GONE);
            // The amount field is disabled, so for these two fees the value comes only from
            // FeeActivity through onActivityResult.
            layout.money.setEnabled(false);
            if (incidental.equals("电费")) {
                layout.houzui.setText("元/度");
            } else {
                layout.houzui.setText("元/吨");
            }
            layout.setOnClickListener(feeItemClickListener);
        } else {
            layout.bg.setVisibility(GONE);
            layout.result_layout.setVisibility(VISIBLE);
            layout.mode.setText("固定每月费用");
            layout.houzui.setText("元");
        }

        switch (incidental) {
            case "押金":
            case "租金":
                zafeilayout.addView(layout, 0);
                break;
            default:
                zafeilayout.addView(layout);
                break;
        }
        return layout;
    }

    /**
     * Row variant used under TuizuActivity. The mode text is the tappable control, and the amount
     * starts at "0". Tapping mode opens a single-choice list: deposit_array for "押金" and
     * deal_array for every other name. The chosen entry is written back into mode.
     */
    public ZafeiItem addtuizuItem(final String incidental) {
        final ZafeiItem layout = (ZafeiItem) LayoutInflater.from(getContext()).inflate(R.layout.view_zafei_layout, zafeilayout, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layout.setId(View.generateViewId());
        }
        Drawable delete = getResources().getDrawable(R.drawable.contract_icon_deleted).mutate();
        layout.zafeiName.setText(incidental);
        switch (incidental) {
            case "押金":
            case "租金":
                delete.setAlpha(0);
                layout.zafeiName.setEnabled(false);
                break;
        }
        // The cast assumes mode sits in a LinearLayout. A weight of 1 lets mode take the width
        // freed by hiding houzui below.
        LinearLayout.LayoutParams params = (LayoutParams) layout.mode.getLayoutParams();
        params.weight = 1;
        layout.mode.setLayoutParams(params);
        layout.mode.setPadding(0, 0, 10, 0);
        layout.zafeiName.setCompoundDrawablesWithIntrinsicBounds(delete, null, null, null);
        layout.mode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        layout.houzui.setVisibility(GONE);
        layout.bg.setVisibility(GONE);
        layout.result_layout.setVisibility(VISIBLE);
        layout.money.setHint("请填写费用金额");
        layout.money.setGravity(Gravity.CENTER);
        layout.money.setText("0");
        layout.mode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incidental.equals("押金")) {
                    List<String> data = Arrays.asList(getResources().getStringArray(R.array.deposit_array));
                    DialogUtil.showSingleList(getContext(), "请选择处理方式", data, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public void onItemClick(String s, int position) {
                            layout.mode.setText(s);
                        }

                        @Override
                        public String getContent(String s) {
                            return s;
                        }
                    });
                } else {
                    List<String> data = Arrays.asList(getResources().getStringArray(R.array.deal_array));
                    DialogUtil.showSingleList(getContext(), "请选择处理方式", data, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public void onItemClick(String s, int position) {
                            layout.mode.setText(s);
                        }

                        @Override
                        public String getContent(String s) {
                            return s;
                        }
                    });
                }
            }
        });

        // The initial mode is the first entry of deposit_array for "押金", or of deal_array for any
        // other name.
        String staySpecial = getResources().getStringArray(R.array.deal_array)[0];
        String in = getResources().getStringArray(R.array.deposit_array)[0];
        if (incidental.equals("押金")) {
            layout.mode.setText(in);
        } else {
            layout.mode.setText(staySpecial);
        }

        zafeilayout.addView(layout);
        return layout;
    }

    /**
     * Attached only to "电费" and "水费" rows in addIncidentalType. The host context must be an
     * Activity, because the cast below requires it. The row id is passed as the request code, and
     * onActivityResult uses it to find the row again.
     */
    OnClickListener feeItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final ZafeiItem item = (ZafeiItem) v;

            Activity context = (Activity) getContext();
            Intent intent = new Intent(v.getContext(), FeeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fee_type", item.zafeiName.getText().toString());

            if (item.zafeiName.getText().toString().equals("电费")) {
                if (!TextUtils.isEmpty(roomId)) {
                    bundle.putString("room_id", roomId);
                }

                // The "relet_contract" flag is added only for "电费" when the host is a
                // TuizuActivity.
                if (context instanceof TuizuActivity) {
                    bundle.putString("contract_type", "relet_contract");
                }
            }
            intent.putExtras(bundle);
            context.startActivityForResult(intent, v.getId());
        }
    };

    /**
     * Returns the trimmed name of every row in display order. The list is empty when there are no
     * rows.
     */
    private ArrayList<String> getAllZafeiName() {
        ArrayList<String> zafei = new ArrayList<>();
        if (zafeilayout.getChildCount() == 0) {
            return zafei;
        }
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            zafei.add(((ZafeiItem) zafeilayout.getChildAt(i)).zafeiName.getText().toString().trim());
        }
        return zafei;
    }

    /**
     * Reconciles the rows with the chosen names, and consumes the passed list through its
     * iterator. For example, with rows [押金, 租金, 电费, 网费] and a chosen set of {电费, 燃气费}: needRemove
     * starts as [电费, 网费]. 电费 matches a row, so it leaves both lists. 网费 is removed from the
     * layout, and a row is added for 燃气费. "押金" and "租金" rows are never removed here.
     */
    private void showAllZafei(List<String> zafei) {
        if (zafei == null) {
            return;
        }

        List<ZafeiItem> needRemove = new ArrayList<>();
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            String name = ((ZafeiItem) zafeilayout.getChildAt(i)).zafeiName.getText().toString();
            switch (name) {
                case "押金":
                case "租金":
                    break;
                default:
                    needRemove.add((ZafeiItem) zafeilayout.getChildAt(i));
                    break;
            }
        }
        for (Iterator<String> iterator = zafei.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            for (int i = 0; i < zafeilayout.getChildCount(); i++) {
                final ZafeiItem child = (ZafeiItem) zafeilayout.getChildAt(i);
                if (child.zafeiName.getText().equals(s)) {
                    needRemove.remove(child);
                    iterator.remove();
                    break;
                }
            }
        }
        if (!needRemove.isEmpty()) {
            for (ZafeiItem item : needRemove) {
                zafeilayout.removeView(item);
            }
        }
        needRemove.clear();
        if (!zafei.isEmpty()) {
            for (String a : zafei) {
                if (getContext() instanceof TuizuActivity) {
                    addtuizuItem(a);
                } else {
                    addIncidentalType(a);
                }
            }
        }
    }

    /**
     * Returns the row amounts in the server key format. It starts from getZafeiValues(false), then
     * overwrites entries row by row. "押金" fills deposit_type and deposit. "租金" puts its amount
     * into rentamount_return when the mode value is "-", and into rentamount_append otherwise,
     * with the other key set to "0". Any other row is stored under its nameMap code as the mode
     * value followed by the amount, e.g. "-" and "50" give "-50".
     */
    public LinkedHashMap<String, String> getAllTuizuMoney() {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        Map<String, String> tuizuFees = getZafeiValues(true);
        values.putAll(tuizuFees);

        values.putAll(getZafeiValues(false));

        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        map.putAll(getZafeiValues(false));

        // values() and keySet() of the same map iterate in matching order, so index i in key_nos
        // pairs with index i in value_nos. Every row name other than "押金" or "租金" must be a key of
        // nameMap, because indexOf returns -1 for a missing name and get(-1) throws.
        List<String> value_nos = new ArrayList<>(ZafeiItem.nameMap.values());
        List<String> key_nos = new ArrayList<>(ZafeiItem.nameMap.keySet());

        LogUtil.log(key_nos);
        LogUtil.log(value_nos);

        ZafeiItem item;
        String pay_mode;
        String pay_money;
        String incidentalName;
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            item = (ZafeiItem) zafeilayout.getChildAt(i);
            incidentalName = item.zafeiName.getText().toString().trim().trim();

            pay_mode = ValidateUtil.getModeValue(item.mode.getText().toString().trim());
            pay_money = item.money.getText().toString();
            if (incidentalName.equals("押金")) {
                map.put("deposit_type", pay_mode);
                map.put("deposit", pay_money);
            } else if (incidentalName.equals("租金")) {
                if (pay_mode.equals("-")) {
                    map.put("rentamount_return", pay_money);
                    map.put("rentamount_append", "0");
                } else {
                    map.put("rentamount_return", "0");
                    map.put("rentamount_append", pay_money);
                }
            } else {
                String key = value_nos.get(key_nos.indexOf(incidentalName));
                map.put(key, pay_mode + pay_money);
            }
        }

        return map;
    }

    /**
     * With isOnly true, only the "租金" and "押金" rows are collected, keyed by display name with the
     * raw amount text. With isOnly false, all other rows are collected. Each is keyed by its
     * ZafeiItem.nameMap code, with an empty amount written as "0", and then its tag entries are
     * merged in. Later puts override earlier ones, so tag keys and later rows win over mFees
     * defaults.
     */
    public Map<String, String> getZafeiValues(boolean isOnly) {
        Map<String, String> values = new HashMap<>();

        ZafeiItem item;
        List<ZafeiItem> allList = new ArrayList<>();
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            item = (ZafeiItem) zafeilayout.getChildAt(i);
            String incidentalName = item.zafeiName.getText().toString();
            if (incidentalName.equals("租金") || incidentalName.equals("押金")) {
                if (isOnly) {
                    allList.add(item);
                }
            } else {
                if (!isOnly) {
                    allList.add(item);
                }
            }
        }
        if (!isOnly) {
            // 获取水费电费map
            values.putAll(mFees);

            ZafeiItem zafei;
            for (Iterator<ZafeiItem> iterator = allList.iterator(); iterator.hasNext(); ) {
                zafei = iterator.next();
                String name = zafei.zafeiName.getText().toString();
                String number = ZafeiItem.nameMap.get(name);

                String value = zafei.money.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                values.put(number, value);

                if (zafei.getTag() == null) {
                    continue;
                }
                values.putAll((Map) zafei.getTag());
            }
        } else {
            for (ZafeiItem item1 : allList) {
                values.put(item1.zafeiName.getText().toString(), item1.money.getText().toString());
            }
        }

        LogUtil.log(values);
        return values;
    }

    /**
     * Resets mFees to zeros before collecting. When setFees(Map) installed a map, its thirteen fee
     * keys are overwritten in that same map.
     */
    public Map<String, String> getFees() {
        LogUtil.log(tag);
        feeClean();
        return getZafeiValues(false);
    }

    /**
     * Writes "0" for thirteen fixed keys and leaves any other keys in mFees untouched.
     */
    private void feeClean() {
        mFees.put("water_fees", "0");
        mFees.put("power_fees", "0");
        mFees.put("gas_fees", "0");
        mFees.put("property_fees", "0");
        mFees.put("service_fees", "0");
        mFees.put("cleaning_fees", "0");
        mFees.put("upkeep_fees", "0");
        mFees.put("material_fees", "0");
        mFees.put("catv_fees", "0");
        mFees.put("internet_fees", "0");
        mFees.put("sanitation_fees", "0");
        mFees.put("free_fees", "0");
        mFees.put("other_fees", "0");
    }

    public void setIncidentalListener(IncidentalListener listener) {
        this.mListener = listener;
    }

    /**
     * Add button: the listener can block opening through allowAddMore. The picker is seeded with
     * the current names, and the HashSet drops duplicates. Confirm: closes the sheet, reconciles
     * the rows, then notifies the listener.
     */
    OnClickListener zafeiClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_zafei:
                    if (mListener != null && !mListener.allowAddMore()) {
                        return;
                    }
                    // The map is built here only to be logged. The result is not kept.
                    LogUtil.log("获取所有杂费", getZafeiValues(false));
                    autoLayout.setStringSet(new HashSet<String>(getAllZafeiName()));
                    dialog.show();
                    break;
                case R.id.tvConfirm:
                    dialog.dismiss();
                    showAllZafei(autoLayout.getStringSet());
                    if (mListener != null) {
                        mListener.notifyIncidentalDatasetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * Sets the clicked TextView's text from a deal_array list. The dialog and its item listener
     * are built once, on the first click.
     */
    OnClickListener modeClickListener = new OnClickListener() {
        public void onClick(final View v) {
            if (zafeiDialog == null) {
                zafeiDialog = DialogUtil.showSingleList(getContext(), getContext().getString(R.string.title_deal_mode), datas, new DialogUtil.DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(String s, int position) {
                        ((TextView) v).setText(s);
                    }

                    @Override
                    public String getContent(String s) {
                        return s;
                    }
                });
            }
            if (!zafeiDialog.isShowing()) {
                zafeiDialog.show();
            }
        }
    };

    /**
     * Sets the amount of the first row whose full name equals feeType. Nothing changes when no row
     * matches.
     */
    public void setFees(String feeType, String fees) {
        LogUtil.log(tag, feeType, fees);
        ZafeiItem childAt;
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            childAt = (ZafeiItem) zafeilayout.getChildAt(i);
            if (childAt.zafeiName.getText().toString().equals(feeType)) {
                childAt.money.setText(fees);
                break;
            }
        }
    }

    /**
     * Keeps the reference as passed, so feeClean and getZafeiValues later read and write this same
     * map.
     */
    public void setFees(Map<String, String> map) {
        LogUtil.log(tag, map);
        mFees = map;
    }

    public void setType(String type) {
        LogUtil.log(tag, type);
        mType = type;
    }

    public void setIncidentals(List<String> incidentalList) {

    }

    public Bundle putValues(int type) {
        return new Bundle();
    }

    /**
     * Appends a row through addIncidentalType without checking for an existing row with that name,
     * then notifies the listener.
     */
    public void showPowerFee(String fee) {
        LogUtil.log(tag, fee);
        addIncidentalType(fee);
        if (mListener != null) {
            mListener.notifyIncidentalDatasetChanged();
        }
    }

    /**
     * Host callbacks. notifyIncidentalDatasetChanged fires after a confirm in the picker and after
     * showPowerFee. A false result from allowAddMore stops the picker from opening.
     */
    public interface IncidentalListener {

        void notifyIncidentalDatasetChanged();

        void feeClick(String money);

        boolean allowAddMore();
    }

}
