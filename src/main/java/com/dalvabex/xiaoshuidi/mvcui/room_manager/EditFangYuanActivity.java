/*
 * Lets the user edit one house listing and send the changes to the server. initData fills the form
 * from the FangYuanDetail in intent extra obj, and initListener reads the orientation choices from
 * extra obj2 and wires the clicks. Tapping the orientation field opens a single-choice list: the
 * chosen name is shown as text and its code is kept in the view tag. Tapping save gathers every
 * field into a map and passes it to patch() with request code 1, and a successful reply closes the
 * screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.model.FangYuanDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 编辑房源
 */
public class EditFangYuanActivity extends HanBaseActivity {


    @BindView(R.id.tvHouseNo)
    EditText tvHouseNo;
    @BindView(R.id.etShi)
    EditText etShi;
    @BindView(R.id.etTing)
    EditText etTing;
    @BindView(R.id.etWei)
    EditText etWei;
    @BindView(R.id.tvHouseSpace)
    EditText tvHouseSpace;
    @BindView(R.id.edit_note)
    EditText edit_note;
    @BindView(R.id.tvHouseToWard)
    TextView tvHouseToWard;
    @BindView(R.id.note_num)
    TextView note_num;
    @BindView(R.id.tvApartmentName)
    TextView tvApartmentName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvSave)
    LinearLayout tvSave;
    @BindView(R.id.llHouseRenovate)
    HouseRenovateLinearLayout llHouseRenovate;

    /**
     * Orientation choices from intent extra obj2. When this is null or empty, the orientation
     * field will not open its picker.
     */
    List<CodeIdName> mItems;
    /**
     * Listing being edited, from intent extra obj. Its id and flags drive both the form and the
     * save request.
     */
    FangYuanDetail mData;

    /**
     * One listener serves both the orientation field and the save button, split by view id.
     */
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvHouseToWard:
                    // Null or empty choices would give an empty list, so a message is shown
                    // instead and the current orientation is kept.
                    if (mItems == null || mItems.isEmpty()) {
                        show("暂无法修改房屋朝向");
                        return;
                    }
                    DialogUtil.showSingleList(v.getContext(), getString(R.string.title_select_house_toward), mItems, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                        @Override
                        public void onItemClick(CodeIdName codeIdName, int i) {
                            // The visible text is the choice's name, but the tag holds its code.
                            // The save step reads the tag, so both must be set together.
                            tvHouseToWard.setText(codeIdName.getName());
                            tvHouseToWard.setTag(codeIdName.getCode());
                        }

                        @Override
                        public String getContent(CodeIdName codeIdName) {
                            return codeIdName.getName();
                        }
                    });
                    break;

                case R.id.tvSave:
                    // A LinkedHashMap keeps keys in insertion order, so the request parameters go
                    // out in this order.
                    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                    linkedHashMap.put("room_house_id", String.valueOf(mData.getId()));//房间
                    linkedHashMap.put("name", tvHouseNo.getText().toString());//名称
                    linkedHashMap.put("space", tvHouseSpace.getText().toString());//面积
                    linkedHashMap.put("toilet_num", etWei.getText().toString());//卫生间
                    linkedHashMap.put("bedroom_num", etShi.getText().toString());//卧室
                    linkedHashMap.put("livingroom_num", etTing.getText().toString());//客厅
                    // Sends the orientation code held in the tag. initData sets it from the
                    // listing, or the picker above replaces it.
                    linkedHashMap.put("toward", tvHouseToWard.getTag().toString());//朝向
                    linkedHashMap.put("remark", edit_note.getText().toString());//备注

                    // Only non-concentrated listings carry renovation data, which matches initData
                    // showing the renovation widget only for them. Its map is merged in here and
                    // replaces any keys with the same name.
                    if (!mData.isIs_concentrated()) {
                        linkedHashMap.putAll(llHouseRenovate.getDate());
                    }
                    // This is put after the renovation merge, so this value wins if that map also
                    // held a source_type key.
                    linkedHashMap.put("source_type", String.valueOf(mData.getSource_type()));
                    // Request code 1 is the code response_success matches to close the screen
                    // after a successful save.
                    patch(1, null, linkedHashMap, "api/v4/aparthouse/roomhousemod", true);
                    break;
            }

        }
    };

    @Override
    public void initTitleBar() {
        // The title is written into the intent extras before super.initTitleBar() runs, so it is
        // in place for that call.
        getIntent().putExtra("title", "编辑房源");
        super.initTitleBar();
    }

    @Override
    public void response_error(int requestCode, String error) {

    }

    @Override
    public void response_no_success(int requestCode, int statusCode, String data) {
        // After the base handling, the msg field of the reply is shown. If extracting it throws,
        // the exception is swallowed and nothing is shown.
        super.response_no_success(requestCode, statusCode, data);
        try {
            String value = getGsonValue(data, "msg");
            show(value);
        } catch (Exception e) {

        }
    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        switch (requestCode) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // Binds the annotated view fields. The views must be bound before initListener and
        // initData touch them.
        ButterKnife.bind(this);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.llContain);
    }

    @Override
    public void initListener() {
        // Choices are read here, before the orientation listener is attached, so they are set
        // before that listener can fire.
        mItems = (List<CodeIdName>) getIntent().getSerializableExtra("obj2");

        tvHouseToWard.setOnClickListener(actionClickListener);
        tvSave.setOnClickListener(actionClickListener);

        edit_note.addTextChangedListener(new SimpleWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
               // Shows the note's current length over 50; for example, 12 characters give 12/50.
               // This counter does not itself cap the input.
               note_num.setText(s.length()+"/50");
            }
        });
    }

    @Override
    public void initData() {
        Serializable obj = getIntent().getSerializableExtra("obj");
        mData = (FangYuanDetail) obj;
        // Without a listing, the form keeps its layout defaults and none of the filling below
        // runs.
        if (mData == null) {
            return;
        }
        tvHouseToWard.setText(String.valueOf(mData.getToward_name()));
        tvHouseToWard.setTag(String.valueOf(mData.getToward()));

        // A null area is shown as placeholder text instead.
        tvHouseSpace.setText(mData.getSpace() == null ? "未知" : mData.getSpace());

        tvHouseNo.setText(String.valueOf(mData.getName()));
        // Moves the cursor to the end of the house number, so typing appends to it.
        tvHouseNo.setSelection(tvHouseNo.getText().length());

        etShi.setText(String.valueOf(mData.getBedroom_num()));
        etTing.setText(String.valueOf(mData.getLivingroom_num()));
        etWei.setText(String.valueOf(mData.getToilet_num()));
        tvApartmentName.setText(String.valueOf(mData.getApart_name()));
        tvArea.setText(String.valueOf(mData.getArea()));
        tvPlate.setText(String.valueOf(mData.getDistrict()));
        edit_note.setText(mData.getRemark());

        // Concentrated listings hide the renovation widget, and the save step likewise skips its
        // data for them.
        if (mData.isIs_concentrated()) {
            //公寓
            llHouseRenovate.setVisibility(View.GONE);
        } else {
            //独立
            llHouseRenovate.setVisibility(View.VISIBLE);

            // The checkbox and dates are set only while renovating. Otherwise the widget keeps
            // whatever state it starts with.
            if (mData.isIs_decorating()) {
                //装修中
                llHouseRenovate.setCbDecorateChecked(true);
                llHouseRenovate.setStartDate(mData.getDecorating_start_at());
                llHouseRenovate.setEndDate(mData.getDecorating_end_at());
            }
        }
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_fang_yuan;
    }

    @Override
    public void message(Message msg) {

    }
}
