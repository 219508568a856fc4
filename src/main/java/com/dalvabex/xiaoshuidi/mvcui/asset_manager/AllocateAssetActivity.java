/*
 * Lets the user send one or more assets to a new location and posts that move to the server. When
 * the first allocation option is checked, a house and then a room must be picked; any other option
 * hides that block and sends no room. Tapping the house field opens HtSelectActivity with request
 * 13, and tapping the room field opens it with request 15 using the chosen house's floors, so the
 * house must come first. The picks come back in onActivityResult and are kept as view tags on the
 * two text fields. The title-bar right action builds the request body and posts it as request 1;
 * success closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSelectActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AllocateAssetActivity extends HanBaseActivity {

    /**
     * Only request 1, the batch post from onRightClick, is handled here; success shows a toast and
     * finishes the activity.
     */
    @Override
    public void response_success(int request_code, byte[] response_body) {
        switch (request_code) {
            case 1:
                show("已调配");
                finish();
                break;
        }
    }

    @Override
    public void response_error(int request_code, String errorinfo) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allocate_asset;
    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {

    }

    LinesRadioGroup allocate_type;
    TextView text_house_name;
    TextView text_room_name;

    @Override
    public void initView() {
        allocate_type = (LinesRadioGroup) findViewById(R.id.allocate_type);
        text_room_name = (TextView) findViewById(R.id.text_room_name);
        text_house_name = (TextView) findViewById(R.id.text_house_name);
        // The watcher fires on every text change of the house field, including the setText in
        // onActivityResult, so choosing a new house also resets the room.
        text_house_name.addTextChangedListener(new MyTextHelper.Watacher(text_house_name,textListener));
    }
    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.temp);
    }

    /**
     * Clearing the tag as well as the text matters because onRightClick reads the room from the
     * tag, and a room from an earlier house would otherwise be sent.
     */
    private MyTextHelper.TextListener textListener = new MyTextHelper.TextListener() {
        @Override
        public void afterTextChanged(Editable s, TextView view) {
            if (view.getId() == R.id.text_house_name) {
                text_room_name.setTag(null);
                text_room_name.setText(null);
            }
        }
    };

    private LinesRadioGroup.OncheckChangeListener changeListener = new LinesRadioGroup.OncheckChangeListener() {
        @Override
        public void onCheckedChanged(LinesRadioGroup group, RadioButton view) {
            int id = group.getId();
            if (id == R.id.allocate_type) {
                // Only option index 0 shows the house/room block and any other index hides it,
                // which matches onRightClick requiring a room only when child 0 is checked.
                findViewById(R.id.house_info).setVisibility(group.indexOfChild(view)==0?View.VISIBLE:View.GONE);
            }
        }
    };

    @Override
    public void initListener() {
        allocate_type.setListener(changeListener);
        text_house_name.setOnClickListener(houseRoomClickListener);
        text_room_name.setOnClickListener(houseRoomClickListener);
    }

    View.OnClickListener houseRoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.text_house_name:
                    intent.setClass(v.getContext(), HtSelectActivity.class)
                            .putExtra("title", getString(R.string.ht_select_title2));
                    startActivityForResult(intent, 13);
                    break;
                case R.id.text_room_name:
                    HtSelectActivity.CentralHouse adapter_house = (HtSelectActivity.CentralHouse) text_house_name.getTag();
                    // The room list is built from the chosen house's floors, so no house yet, or a
                    // house without floors, stops here with a prompt.
                    if (adapter_house == null || adapter_house.floors == null || adapter_house.floors.size() < 1) {
                        show("请先选择公寓");
                    } else {
                        intent.putExtra("title", getString(R.string.ht_select_title3))
                                .putParcelableArrayListExtra("ArrayList", new ArrayList<HtSelectActivity.Floor>(adapter_house.floors));
                        intent.setClass(v.getContext(), HtSelectActivity.class);
                        startActivityForResult(intent, 15);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 13:
                    HtSelectActivity.CentralHouse house = data.getParcelableExtra("obj");
                    Object tag = text_house_name.getTag();
                    // Picking the same house again returns early, so the text is not set and the
                    // watcher does not wipe the chosen room.
                    if (house.equals(tag)) {
                        return;
                    }
                    text_house_name.setTag(data.getParcelableExtra("obj"));
                    text_house_name.setText(data.getStringExtra("obj2"));
                    break;
                case 15:
                    HtSelectActivity.Room room = data.getParcelableExtra("obj");
                    if (text_room_name.getTag() != null && text_room_name.getTag() instanceof HtSelectActivity.Room) {
                        HtSelectActivity.Room tag1 = (HtSelectActivity.Room) text_room_name.getTag();
                        // Rooms are compared by id, so picking room 7 while room 7 is already set
                        // leaves the field untouched.
                        if (room.id == tag1.id) {
                            return;
                        }
                    }
                    text_room_name.setTag(room);
                    text_room_name.setText(data.getStringExtra("obj2"));
                    break;
            }
        }
    }

    @Override
    public void onRightClick(TextView tv_right) {
        super.onRightClick(tv_right);
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        RadioButton view0 = (RadioButton) allocate_type.getChildAt(0);
        // A room is required only for the first option; without a room tag, nothing is posted.
        if (view0.isChecked()) {
            if (text_room_name.getTag() != null) {
                HtSelectActivity.Room object = (HtSelectActivity.Room) text_room_name.getTag();
                body.put("room_position",object.id+"");
            }else {
                show("请选择房源");
                return;
            }
        }
        body.put("action","deployment");
        // A string "asset_ids" extra takes priority for batches; otherwise the single int
        // "asset_id" is sent as text, and it defaults to 0 when absent.
        if (getIntent().hasExtra("asset_ids")) {
            body.put("equipment",getIntent().getStringExtra("asset_ids"));
        }else {
            body.put("equipment",getIntent().getIntExtra("asset_id",0)+"");
        }
        LogUtil.log(body);
        post(1,null,body,"api/v4/roomequipment/batch_operation",true);
    }


    @Override
    public void dofirstRequest() {

    }
}
