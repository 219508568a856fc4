/*
 * Edits an existing stocktake plan: it loads the plan by the "id" extra and the operator options,
 * fills the form, and lets the user change rooms, operator, dates and the issue choice. Form state
 * lives in view tags rather than fields. The plan id sits in inventory_code's tag, the operator
 * list and chosen id in inventory_operator's tags, and the room data in inventory_area's tags.
 * Save checks the fields in order and hands the values to PdPreviewActivity. A successful return
 * from the preview closes this screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BaseModel;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 编辑盘点
 */

public class EditInventoryActivity extends HanBaseActivity {
    /**
     * Assigned by EditInventoryActivity_ViewBinding through ButterKnife.bind in initView, so none
     * of these can be read before initView runs.
     */
    EditText inventory_name;
    TextView inventory_area;
    TextView inventory_operator;
    TextView inventory_start;
    TextView inventory_end;
    /**
     * Child 0 checked sends is_issue "1"; the loaded status can click child 1.
     */
    LinesRadioGroup rg_group;
    EditText edit_note;
    LinearLayout tvSave;
    /**
     * Its plain tag holds the loaded plan id; a non-null tag is what both onViewVisable and save
     * treat as "plan loaded".
     */
    TextView inventory_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_inventory;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BaseActivity.setRed(((ViewGroup) findViewById(R.id.ll_container)).getChildAt(0), R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6);
    }

    @Override
    public ViewGroup getOverLayView() {
        // The same ll_container whose first child initView passes to setRed.
        return ((ViewGroup) findViewById(R.id.ll_container));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void onViewVisable() {
        // The options are asked for every time the view becomes visible, the plan only until it has
        // loaded. Codes 0 and 1 are what response_success switches on. A missing "id" extra is sent as "0".
        super.onViewVisable();
        get(0, null, null, "api/v4/equipment/options", false);
        // Back from the room picker or the preview the form holds the user's edits: the saved plan must not overwrite them.
        if (inventory_code.getTag() != null) return;
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("id", "" + getIntent().getIntExtra("id", 0));
        get(1, null, hashMap, "api/v4/inventorylist/get_edit_data", true);

    }

    @Override
    public void response_success(int currentRequst, byte[] response_content) {
        // Decoded with the platform default charset.
        String resp = new String(response_content);
        LogUtil.log(currentRequst, resp);
        switch (currentRequst) {
            case 0:
                // Request 0: the "manager" list inside "data" becomes inventory_operator's plain
                // tag. An empty or unparsable list leaves the tag untouched, so the operator click
                // shows the no-options message.
                List<CodeIdName> manager1 = JsonUtils.parseList(CodeIdName.class, getGsonValue(resp, "data"), "manager");
                if (manager1 != null && manager1.size() > 0) {
                    inventory_operator.setTag(manager1);
                }
                break;
            case 1:
                // Request 1: a null bean, for example when "data" is missing, leaves the form as
                // it was and the plan still counts as not loaded.
                EditBean editBean = JsonUtils.fromJson(EditBean.class, resp, "data");
                if (editBean == null) {
                    return;
                }
                inventory_code.setText(editBean.code);
                // Setting this tag stops later onViewVisable calls from reloading, and save sends
                // it as pd_type.
                inventory_code.setTag(editBean.id);
                inventory_name.setText(editBean.name);
                // Places the cursor after the loaded name.
                inventory_name.setSelection(editBean.name.length());
                inventory_operator.setText(editBean.manager_name);
                // tag1 holds the chosen manager id that save sends; the plain tag on the same view
                // keeps the option list.
                inventory_operator.setTag(R.id.tag1, editBean.manager);
                inventory_start.setText(editBean.start_date);
                inventory_end.setText(editBean.end_date);
                edit_note.setText(editBean.remark);
                // Only this status changes the radio group, by clicking child 1. Any other status
                // keeps whatever the layout checked.
                if (editBean.status_name.equals("待下发")) {
                    rg_group.getChildAt(1).callOnClick();

                }
                inventory_area.setText(editBean.apartment_name);
                // tag2 keeps the plan's room list, which the room picker receives as "edit_rooms".
                inventory_area.setTag(R.id.tag2, editBean.rooms);
                // Joins the room ids: ids 5 and 9 give "5,9," and deleteCharAt trims it to "5,9".
                // The size check keeps deleteCharAt off an empty builder. With no rooms, tag1
                // stays null and save asks for the area.
                if (editBean.rooms.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (EditBean.RoomsBean ids : editBean.rooms) {
                        sb.append(ids.id).append(",");
                    }
                    inventory_area.setTag(R.id.tag1, sb.deleteCharAt(sb.length() - 1).toString());
                }
                break;
        }
    }

    /**
     * Holds the "data" object of get_edit_data; field names match the JSON keys. The outer
     * activity reads the private fields directly.
     */
    public class EditBean {

        private int id;
        private String code;
        private String name;
        private String status_name;
        private String apartment_name;
        private String start_date;
        private String end_date;
        private String actual_end_time;
        private String manager_name;
        private int manager;
        private String remark;
        private List<RoomsBean> rooms;

        /**
         * One room of the plan; only id is read here, and the whole list is passed to the room
         * picker.
         */
        public class RoomsBean extends BaseModel{

            private int id;
            private String apartment_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApartment_name() {
                return apartment_name;
            }

            public void setApartment_name(String apartment_name) {
                this.apartment_name = apartment_name;
            }
        }
    }

    /**
     * Reached through the debounced listeners set up in the ViewBinding class for the area,
     * operator, both date fields and save.
     */
    public void onViewClicked(View view) {
        // A second check on top of the binding's debounce; a click ViewUtil treats as too fast is
        // dropped.
        if (ViewUtil.isFastClickToClick(view))
            return;
        switch (view.getId()) {
            case R.id.inventory_area:
                // Request 257 sends the plan's rooms, plus the last selection the picker returned
                // once there is one.
                Intent intent = new Intent(view.getContext(), SelectPdHouseActivity.class);
                intent.putExtra("edit_rooms", (Serializable) view.getTag(R.id.tag2));
                intent.putExtra("title", "选择房源");
                if (view.getTag() != null) {
                    intent.putExtra("sb_data", (Serializable) view.getTag());
                }

                startActivityForResult(intent, 257);
                break;
            case R.id.inventory_operator:
                // Null until request 0 has stored a non-empty list.
                List<CodeIdName> now = (List<CodeIdName>) view.getTag();
                if (now == null || now.size() < 1) {
                    show("无盘点人选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择盘点人", now, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                    @Override
                    public void onItemClick(CodeIdName bean, int pos) {
                        // The id goes to tag1 so the plain tag keeps the list and the dialog can
                        // be reopened.
                        inventory_operator.setTag(R.id.tag1, bean.getId());
                        inventory_operator.setText(bean.toString());
                    }

                    @Override
                    public String getContent(CodeIdName bean) {
                        return bean.toString();
                    }
                });
                break;
            case R.id.inventory_start:
            case R.id.inventory_end:
                // Both date fields share one picker; the clicked view tells it which field to
                // fill.
                showSelectTime(view);
                break;
            case R.id.tvSave:
                // The first failing check shows that field's hint as the message and stops. The
                // preview opens only when every check passes, including the plan-loaded check at
                // the end.
                if (inventory_name.getText().toString().isEmpty()) {
                    show(inventory_name.getHint().toString());
                }
                else if (inventory_area.getTag(R.id.tag1) == null) {
                    show(inventory_area.getHint().toString());
                }
                else if (inventory_operator.getTag(R.id.tag1) == null) {
                    show(inventory_operator.getHint().toString());
                }
                else if (inventory_start.getText().toString().isEmpty()) {
                    show(inventory_start.getHint().toString());
                }
                else if (inventory_end.getText().toString().isEmpty()) {
                    show(inventory_end.getHint().toString());
                }
                else if (inventory_code.getTag() == null) {
                    show("盘点数据未加载");
                } else {
                    // The form values travel to the preview as one ContentValues under
                    // EasyActivity.Key_Map; rooms and manager come from tags, not from displayed
                    // text.
                    ContentValues cv = new ContentValues();
                    cv.put("name", inventory_name.getText().toString());
                    cv.put("rooms", inventory_area.getTag(R.id.tag1).toString());
                    cv.put("manager", inventory_operator.getTag(R.id.tag1).toString());
                    cv.put("start_date", inventory_start.getText().toString());
                    cv.put("end_date", inventory_end.getText().toString());
                    cv.put("remark", edit_note.getText().toString());
                    RadioButton childAt = (RadioButton) rg_group.getChildAt(0);
                    cv.put("is_issue", childAt.isChecked() ? "1" : "0");
                    Intent intent1 = new Intent(view.getContext(), PdPreviewActivity.class);
                    intent1.putExtra(EasyActivity.Key_Map, cv);
                    // operate_type "2" goes with the plan id as pd_type; the preview's result
                    // comes back as request 258.
                    intent1.putExtra("operate_type", "2");
                    intent1.putExtra("pd_type", inventory_code.getTag().toString());
                    startActivityForResult(intent1, 258);
                }
                break;
        }
    }

    /**
     * Kept as a field so the show listener can reach the dialog's window.
     */
    DatePickerDialog datePicker;

    private void showSelectTime(final View view) {
        // The picker opens on today's date as split by CalendarUtil.
        int[] ymd = CalendarUtil.getYmd(CalendarUtil.today());
        datePicker = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = CalendarUtil.getdate(year, month, day);
                        // A start later than a filled end, or an end earlier than a filled start,
                        // shows the message and leaves the field unchanged. When the other field
                        // is empty, no comparison is made.
                        switch (view.getId()) {
                            case R.id.inventory_start:
                                if (!inventory_end.getText().toString().isEmpty() &&
                                        CalendarUtil.compareInt(date, inventory_end.getText()) > 0) {
                                    show("开始时间不能大于结束时间");
                                    return;
                                }
                                inventory_start.setText(date);
                                break;
                            case R.id.inventory_end:
                                if (!inventory_start.getText().toString().isEmpty() &&
                                        CalendarUtil.compareInt(inventory_start.getText(), date) > 0) {
                                    show("开始时间不能大于结束时间");
                                    return;
                                }
                                inventory_end.setText(date);
                                break;
                        }
                    }
                }, ymd[0], ymd[1], ymd[2]);
        // The lowest selectable date comes from the clicked view's tag, turned into text with
        // String.valueOf.
        datePicker.getDatePicker().setMinDate(CalendarUtil.getTime(String.valueOf(view.getTag())));
        datePicker.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        datePicker.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The transparent background is applied once the dialog is shown.
                datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        });
        datePicker.show();

    }

    @Override
    public void response_error(int currentRequst, String response_content) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker's "sb_data" becomes the plain tag, which is sent back on the next area
            // click. The joined "sb_ids" replace the plan's ids in tag1 for save, and "sb_names"
            // becomes the text.
            case 257:
                if (resultCode == RESULT_OK && data != null) {
                    LogUtil.log(data.getStringExtra("sb_names"), data.getStringExtra("sb_ids"));
                    inventory_area.setTag(data.getSerializableExtra("sb_data"));
                    inventory_area.setText(data.getStringExtra("sb_names"));
                    inventory_area.setTag(R.id.tag1, data.getStringExtra("sb_ids"));
                }
                break;
            // On any other result the form stays. Because the plan id tag is already set,
            // onViewVisable does not reload over the user's edits.
            case 258://预览页返回
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
