/*
 * Collects the details of a new inventory count (name, rooms, operator, date range, note and an
 * issue flag), validates them and hands them to PdPreviewActivity for confirmation. Each time the
 * view becomes visible it requests the operator options (code 0) and a suggested name (code 10).
 * response_success stores the options list as the operator view's tag and prefills the name.
 * Chosen values live in view tags: the default tag holds data for reopening a picker, and
 * R.id.tag1 holds the chosen id, which the save check and the submitted values read. The room
 * picker (257) and the preview (258) return through onActivityResult.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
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
import java.util.List;

public class AddInventoryActivity extends HanBaseActivity {

    /**
     * These are filled by AddInventoryActivity_ViewBinding when initView calls ButterKnife.bind,
     * and are null before that.
     */
    EditText inventory_name;
    TextView inventory_area;
    TextView inventory_operator;
    TextView inventory_start;
    TextView inventory_end;
    LinesRadioGroup rg_group;
    EditText edit_note;
    LinearLayout tvSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_inventory;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ViewGroup container = (ViewGroup) findViewById(R.id.ll_container);
        BaseActivity.setRed(container.getChildAt(0), R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.ll_container);
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        get(0, null, null, "api/v4/equipment/options", true);
        get(10, null, null, "api/v4/inventorylist/get_inventory_name", false);
    }

    @Override
    public void message(Message msg) {

    }

    public void onViewClicked(final View view) {
        // Returns early when ViewUtil reports a click too soon after the previous one, on top of
        // the debouncing the binding already applies.
        if (ViewUtil.isFastClickToClick(view))
            return;
        switch (view.getId()) {
            case R.id.inventory_area:
                // Passes the previous selection, the Serializable stored as the default tag by
                // onActivityResult, so the picker can start from it. The answer comes back under
                // request code 257.
                Intent intent = new Intent(view.getContext(), SelectPdHouseActivity.class);
                intent.putExtra("title", "选择房源");
                if (view.getTag() != null)
                    intent.putExtra("sb_data", (Serializable) view.getTag());
                startActivityForResult(intent, 257);
                break;
            case R.id.inventory_operator:
                // The default tag holds the list stored by response_success case 0. It stays null
                // until that request returns a non-empty list, and until then the user gets the
                // no-options message.
                List<CodeIdName> cins = (List<CodeIdName>) view.getTag();
                if (cins == null || cins.size() < 1) {
                    show("无盘点人选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择盘点人", cins, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                    @Override
                    public void onItemClick(CodeIdName idname, int position) {
                        // The id goes into R.id.tag1, which the save check and the submitted
                        // manager value read. The default tag keeps the full list for the next
                        // opening.
                        inventory_operator.setTag(R.id.tag1, idname.getId());
                        inventory_operator.setText(idname.toString());
                    }

                    @Override
                    public String getContent(CodeIdName object) {
                        return object.toString();
                    }
                });

                break;
            case R.id.inventory_start:
            case R.id.inventory_end:
                showSelectTime(view);
                break;
            case R.id.tvSave:
                // Checks run in field order and stop at the first gap, showing that field's hint
                // as the message. edit_note and the radio group are optional. For example, a
                // filled name with no room selection shows inventory_area's hint and returns.
                if (inventory_name.getText().toString().isEmpty()) {
                    show(inventory_name.getHint().toString());
                    return;
                }
                if (inventory_area.getTag(R.id.tag1) == null) {
                    show(inventory_area.getHint().toString());
                    return;
                }
                if (inventory_operator.getTag(R.id.tag1) == null) {
                    show(inventory_operator.getHint().toString());
                    return;
                }
                if (inventory_start.getText().toString().isEmpty()) {
                    show(inventory_start.getHint().toString());
                    return;
                }
                if (inventory_end.getText().toString().isEmpty()) {
                    show(inventory_end.getHint().toString());
                    return;
                }
                // Rooms and manager are sent as the ids from R.id.tag1, not the displayed text.
                // The dates are the strings written by showSelectTime.
                ContentValues values = new ContentValues();
                values.put("name", inventory_name.getText().toString());
                values.put("rooms", inventory_area.getTag(R.id.tag1).toString());
                values.put("manager", inventory_operator.getTag(R.id.tag1).toString());
                values.put("start_date", inventory_start.getText().toString());
                values.put("end_date", inventory_end.getText().toString());
                values.put("remark", edit_note.getText().toString());
                // is_issue is "1" when the first child of rg_group is checked and "0" otherwise,
                // so that first child must be a RadioButton.
                values.put("is_issue", ((RadioButton) rg_group.getChildAt(0)).isChecked() ? "1" : "0");
                Intent intent1 = new Intent(view.getContext(), PdPreviewActivity.class);
                intent1.putExtra(EasyActivity.Key_Map, values);
                // Nothing is sent from here. The preview screen receives the values, and if it
                // returns RESULT_OK under 258, this activity finishes too.
                startActivityForResult(intent1, 258);

                break;
        }
    }

    /**
     * Kept as a field so the OnShowListener below can reach the dialog's window once it is shown.
     */
    DatePickerDialog datePicker;

    private void showSelectTime(final View view) {

        // The picker opens on today's date, passed as the year, month and day arguments in that
        // order.
        int[] is = CalendarUtil.getYmd(CalendarUtil.today());
        datePicker = new DatePickerDialog(this, android.R
                .style.Theme_Holo_Light_Dialog, new DatePickerDialog
                .OnDateSetListener() {
            public void onDateSet(DatePicker p0, int p1, int p2, int p3) {
                // DatePickerDialog reports the year, a zero-based month and the day.
                // CalendarUtil.getdate turns them into the text stored in the field.
                String date = CalendarUtil.getdate(p1, p2, p3);
                switch (view.getId()) {
                    case R.id.inventory_start:
                        // A new start that compareInt rates above the current end is rejected, and
                        // the field keeps its old value. With no end chosen yet, any start is
                        // accepted. The end case below applies the same rule the other way round.
                        if (!inventory_end.getText().toString().isEmpty()) {
                            if (CalendarUtil.compareInt(date, inventory_end.getText()) > 0) {
                                show("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        inventory_start.setText(date);
                        break;
                    case R.id.inventory_end:
                        if (!inventory_start.getText().toString().isEmpty()) {
                            if (CalendarUtil.compareInt(inventory_start.getText(), date) > 0) {
                                show("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        inventory_end.setText(date);

                        break;
                }
            }
        }, is[0], is[1], is[2]);
        // The earliest selectable date is taken from the tapped view's tag.
        datePicker.getDatePicker().setMinDate(CalendarUtil.getTime(String.valueOf(view.getTag())));
        datePicker.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        datePicker.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The background is replaced only once the dialog is showing, and a ColorDrawable
                // of 0 makes the window behind the picker transparent.
                datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        });
        datePicker.show();
    }

    @Override
    public void response_error(int requestCode, String response) {

    }

    @Override
    public void response_success(int requestCode, byte[] buffer) {
        String str = new String(buffer);
        switch (requestCode) {
            case 0://盘点设置选项
                // The options sit under "data", and parseList reads CodeIdName entries under the
                // "manager" key. The tag is set only for a non-empty list, so otherwise the
                // operator click keeps showing the no-options message.
                str = getGsonValue(str, "data");
                String[] k = {"manager"};
                List<CodeIdName> cins = JsonUtils.parseList(CodeIdName.class, str, k);
                if (cins != null && cins.size() > 0) {
                    inventory_operator.setTag(cins);
                }
                break;
            case 1://新增盘点单
                show("盘点单创建成功！");
                finish();
                break;
            case 10:
                try {
                    // Prefills the suggested name and puts the cursor at its end. If reading the
                    // value throws, the name is left as it was.
                    String si = JsonUtils.getJsonValue(str, "data");
                    inventory_name.setText(si);
                    inventory_name.setSelection(inventory_name.length());
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A confirmed preview closes this screen as well.
            case 258:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 257:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        LogUtil.log(data.getStringExtra("sb_names"), data.getStringExtra("sb_ids"));
                        // sb_data becomes the default tag that seeds the picker next time, and
                        // sb_names becomes the visible text. sb_ids goes into R.id.tag1 for the
                        // save check and the rooms value.
                        inventory_area.setTag(data.getSerializableExtra("sb_data"));
                        inventory_area.setText(data.getStringExtra("sb_names"));
                        inventory_area.setTag(R.id.tag1, data.getStringExtra("sb_ids"));
                    }
                }
                break;
        }
    }
}
