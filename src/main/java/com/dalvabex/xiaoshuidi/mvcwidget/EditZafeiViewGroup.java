/*
 * Shows an editable list of fee rows (ZafeiItem) in zafeilayout and lets the user choose which
 * fees appear through a bottom sheet holding an AutoLayout of fee names. Pressing add seeds the
 * sheet with the current row names. Confirming reconciles the rows with the checked names through
 * showAllZafei, which removes unchecked rows and adds new ones via addIncidentalType.
 * getZafeiValues and getFees read the rows back into a map, merged over the zeroed defaults in
 * mFees and any map that onActivityResult stored on a row.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.BillDetailActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditZafeiViewGroup extends LinearLayout {
    private static final String tag = "杂费老方法";
    private String mType = "";
    /**
     * Defaults that row values are merged over in getZafeiValues(false). init creates and
     * zero-fills this map, and setFees(Map) can replace it.
     */
    private Map<String, String> mFees;
    private IncidentalListener mListener;
    private Map<String, String> values = new LinkedHashMap<>();

    public interface IncidentalListener {
        void feeClick(String fee);

        boolean allowAddMore();

        void notifyIncidentalDatasetChanged();
    }

    /**
     * Order matters: the sheet content is inflated before autoLayout is looked up in it, and the
     * row layout is inflated into this group before add_zafei and zafeilayout can be found.
     */
    public EditZafeiViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);


        datas = Arrays.asList(getResources().getStringArray(R.array.deal_array));
        dialog = new BottomSheetDialog(context);

        View view = View.inflate(context, R.layout.alertdialog_incidental, null);
        dialog.setContentView(view);

        autoLayout = (AutoLayout) view.findViewById(R.id.tflIncidental);
        view.findViewById(R.id.tvConfirm).setOnClickListener(actionClickListener);

        // With attachToRoot set to true, the inflated views become children of this group.
        LayoutInflater.from(getContext()).inflate(R.layout.zafei_add, this, true);
        findViewById(R.id.add_zafei).setOnClickListener(actionClickListener);

        zafeilayout = (LinearLayout) findViewById(R.id.zafei_layout);

        init();
    }

    public EditZafeiViewGroup(Context context) {
        this(context, null);
    }

    public EditZafeiViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mFees = new HashMap<>();
        feeClean();
    }

    /**
     * Always adds a new row, even when a row with that name already exists, then notifies the
     * listener.
     */
    public void showPowerFee(String msg) {
        LogUtil.log(tag, msg);
        addIncidentalType(msg);
        if (mListener != null) {
            mListener.notifyIncidentalDatasetChanged();
        }
    }

    public void setIncidentals(List<String> mIncidentals) {

    }


    /**
     * feeClean first writes "0" under its thirteen keys in the current mFees map, including a map
     * given through setFees. Those keys can then get other values only from row amounts or row tag
     * maps.
     */
    public Map<String, String> getFees() {
        LogUtil.log(tag);
        feeClean();
        return getZafeiValues(false);
    }

    public Map<String, String> getValues() {
        return values;
    }

    public Bundle putValues(int fromWhere) {
        return new Bundle();
    }

    AlertDialog zafeiDialog;
    String roomId = "";

    /**
     * requestCode doubles as the view id of the row that started the request, since rows get
     * generated ids in addIncidentalType. The result is ignored unless such a view exists, the
     * result is RESULT_OK and extras are present. The view found must be a ZafeiItem.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (findViewById(requestCode) != null && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null) {
                LogUtil.log(requestCode, data.getExtras());
                ZafeiItem item = (ZafeiItem) findViewById(requestCode);
                item.bg.setVisibility(GONE);
                item.result_layout.setVisibility(VISIBLE);
                // Without a map_model extra, the row still switches to its result layout but keeps
                // its old tag.
                if (data.getExtras().get("map_model") == null) {
                    return;
                }
                MapModel model = (MapModel) data.getExtras().get("map_model");
                if (model != null && model.getMap() != null) {
                    Map<String, String> map = model.getMap();
                    LogUtil.log(map);
                    // fee_fee is removed from the model's own map before that map becomes the
                    // row's tag, which getZafeiValues(false) later merges in.
                    map.remove("fee_fee");
                    item.setTag(map);
                }
            }
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    OnClickListener actionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_zafei:
                    // A listener returning false from allowAddMore keeps the sheet closed; with no
                    // listener, the sheet always opens.
                    if (mListener != null && !mListener.allowAddMore()) {
                        return;
                    }
                    LogUtil.log("获取所有杂费", getZafeiValues(false));
                    // A new set each time, so ticking labels changes this copy, not the rows. The
                    // rows change only on confirm.
                    autoLayout.setStringSet(new HashSet<>(getAllZafeiName()));
                    dialog.show();
                    break;
                case R.id.tvConfirm:
                    dialog.dismiss();

                    ArrayList<String> list = autoLayout.getStringSet();
                    // When the static BillDetailActivity.isAdd is false, 电费 and 水费 are dropped
                    // from the selection. Confirming then never adds them, and showAllZafei
                    // removes existing rows with those names.
                    if (!BillDetailActivity.isAdd) {
                        if (list.contains("电费")) {
                            list.remove("电费");
                        }
                        if (list.contains("水费")) {
                            list.remove("水费");
                        }
                    }
                    showAllZafei(list);

                    if (mListener != null) {
                        mListener.notifyIncidentalDatasetChanged();
                    }
                    break;

            }

        }
    };

    /**
     * Returns the trimmed names of all rows in display order, 押金 and 租金 included, and is used to
     * pre-check the sheet.
     */
    private ArrayList<String> getAllZafeiName() {
        ArrayList<String> result = new ArrayList<>();
        if (zafeilayout.getChildCount() == 0) {
            return result;
        }
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            ZafeiItem zafeiItem = (ZafeiItem) zafeilayout.getChildAt(i);
            result.add(zafeiItem.zafeiName.getText().toString().trim());
        }
        return result;
    }

    /**
     * Only the first row whose untrimmed name equals type gets the amount; if no row matches,
     * nothing changes.
     */
    public void setFees(String type, String fees) {
        LogUtil.log(tag, type, fees);
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            ZafeiItem view = (ZafeiItem) zafeilayout.getChildAt(i);
            if (view.zafeiName.getText().toString().equals(type)) {
                view.money.setText(fees);
                break;
            }
        }
    }

    /**
     * Changes the caller's list: each name whose text equals an existing row's name is removed
     * from it, and that row is kept. Rows other than 押金 and 租金 that match no name are removed, and
     * the names left over become new rows. Example: rows 租金, A, B with selection [A, C] keep 租金
     * and A, remove B and append C. 押金 and 租金 rows are never removed here.
     */
    private void showAllZafei(List<String> currentList) {
        if (currentList == null) {
            return;
        }


        //原有身上内容
        List<ZafeiItem> oldList = new ArrayList<>();
        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            ZafeiItem item = (ZafeiItem) zafeilayout.getChildAt(i);
            String zafei = item.zafeiName.getText().toString();

            if (!zafei.equals("押金") && !zafei.equals("租金")) {
                oldList.add((ZafeiItem) zafeilayout.getChildAt(i));
            }

        }

        Iterator<String> iterator = currentList.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            for (int i = 0; i < zafeilayout.getChildCount(); i++) {
                ZafeiItem view = (ZafeiItem) zafeilayout.getChildAt(i);
                if (view.zafeiName.getText().equals(name)) {
                    oldList.remove(view);
                    iterator.remove();
                    break;
                }
            }
        }

        //多出来的有哪些
        if (!oldList.isEmpty()) {
            for (ZafeiItem item : oldList) {
                zafeilayout.removeView(item);
            }
        }
        oldList.clear();

        if (!currentList.isEmpty()) {
            for (String adds : currentList) {
                addIncidentalType(adds);
            }
        }

    }

    /**
     * @param withoutPrice true 除开押金和租金其余都不要；false 除开租金、押金 剩余的费用！！
     */
    public Map<String, String> getZafeiValues(boolean withoutPrice) {
        // A HashMap, so the returned entries keep no row order.
        Map<String, String> map = new HashMap<>();
        List<ZafeiItem> items = new ArrayList<>();

        for (int i = 0; i < zafeilayout.getChildCount(); i++) {
            ZafeiItem view = (ZafeiItem) zafeilayout.getChildAt(i);
            String name = view.zafeiName.getText().toString();
            // For true, only 押金 and 租金 rows are collected; for false, every other row is.
            if (name.equals("租金") || name.equals("押金")) {
                if (withoutPrice) {
                    items.add(view);
                }
            } else {
                if (!withoutPrice) {
                    items.add(view);

                }
            }
        }

        // The order of puts sets precedence: mFees defaults first, then each row's amount under
        // its nameMap key (empty text becomes "0"), then the row's tag map. A default "0" is
        // replaced by a row amount of "50", and a tag entry with the same key would replace the
        // "50".
        if (!withoutPrice) {
            map.putAll(mFees);
            for (ZafeiItem item : items) {
                String name = item.zafeiName.getText().toString();
                String english = ZafeiItem.nameMap.get(name);
                String money = item.money.getText().toString();
                map.put(english, TextUtils.isEmpty(money) ? "0" : money);
                if (item.getTag() == null) {
                    continue;
                }
                // In this class, tags are set only in onActivityResult, where they hold the
                // MapModel's map.
                map.putAll((Map<? extends String, ? extends String>) item.getTag());
            }
        } else {
            // For true, keys are the displayed names and values are the money text as typed,
            // possibly empty.
            for (ZafeiItem item : items) {
                map.put(item.zafeiName.getText().toString(), item.money.getText().toString());
            }
        }
        LogUtil.log(map);
        return map;
    }

    public ZafeiItem addIncidentalType(String name) {
        LogUtil.log(name, mType, "添加选项");
        // attachToRoot is false so the row can be inserted at a chosen index below.
        ZafeiItem item = (ZafeiItem) LayoutInflater.from(getContext()).inflate(R.layout.view_zafei_layout, zafeilayout, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Generated ids exist only from API 17; onActivityResult finds a row by this id.
            item.setId(View.generateViewId());
        }
        // mutate() gives these drawables their own state, so changing alpha here does not affect
        // other users of the same resource.
        Drawable drawable = getResources().getDrawable(R.drawable.contract_icon_deleted).mutate();
        Drawable drawable_arrow = getResources().getDrawable(R.drawable.arrow_right).mutate();

        item.zafeiName.setText(name);

        switch (name) {
            // For 押金 and 租金, the delete icon is made fully transparent and the name view is
            // disabled.
            case "押金":
            case "租金":
                //押金租金不能删除！
                drawable.setAlpha(0);
                item.zafeiName.setEnabled(false);
                break;
            default:
        }

        item.zafeiName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        item.houzui.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_arrow, null);
        drawable_arrow.setAlpha(255);


        item.bg.setVisibility(GONE);
        item.result_layout.setVisibility(VISIBLE);

        item.mode.setText("按固定费用计算");
        item.houzui.setText("元");

        // 押金 and 租金 both go in at index 0, so whichever was added later sits first; other names
        // are appended.
        switch (name) {
            case "押金":
            case "租金":
                // 押金、租金排在最前面
                zafeilayout.addView(item, 0);
                break;
            default:
                zafeilayout.addView(item);
        }


        return item;
    }

    List<String> datas;
    AutoLayout autoLayout;
    BottomSheetDialog dialog;

    LinearLayout zafeilayout;

    //自定义设置
    private void feeClean() {
        //除租金
        mFees.put("water_fees", "0");
        // These puts, together with water_fees above, write "0" under thirteen fixed keys and
        // overwrite any values already there; other keys in mFees stay.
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

    /**
     * The single-choice dialog over the deal_array entries is built on the first click and then
     * reused. Its item callback writes the chosen entry into the view captured at that first
     * click.
     */
    OnClickListener dealModeClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (zafeiDialog == null) {
                zafeiDialog = DialogUtil.showSingleList(
                        getContext(),
                        getContext().getString(R.string.title_deal_mode),
                        datas, new DialogUtil.DialogItemClickListener<String>() {
                            @Override
                            public void onItemClick(String item, int position) {
                                ((TextView) v).setText(item);
                            }

                            @Override
                            public String getContent(String item) {
                                return item;
                            }
                        }
                );
            }
            if (!zafeiDialog.isShowing()) {
                zafeiDialog.show();
            }
        }
    };

    /**
     * May be null; every call site here checks before using it.
     */
    public void setIncidentalListener(IncidentalListener listener) {
        this.mListener = listener;
    }

    public void setType(String type) {
        LogUtil.log(tag, type);
        this.mType = type;

    }

    /**
     * Stores the caller's map itself, so later feeClean calls write zeros into it.
     */
    public void setFees(Map<String, String> fees) {
        LogUtil.log(tag, fees);
        this.mFees = fees;
    }
}
