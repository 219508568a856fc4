/*
 * Edits one room's details. initView fills the form from the JSON in the intent extra
 * "ROOM_DETAIL", and one shared click listener serves the save, room type and orientation views.
 * Request 1 (GET) loads the layout choices and orientation choices. onResponseSuccess stores the
 * orientations in mItems and builds the ListAlert. Save gathers the form into params and sends
 * request 2 (PATCH); when it succeeds, a RefreshRoomEvent is posted and the activity finishes.
 * roomId comes from the extra and goes into both requests as "room_id".
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseRoomActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.ListAlert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound in initView. room_toward shows an orientation's name as its text and keeps that
 * orientation's code in its tag.
 */
public class RoomEditActivity extends BaseRoomActivity {
    EditText etShi;
    EditText etTing;
    EditText etWei;
    EditText room_space;
    HouseRenovateLinearLayout llHouseRenovate;
    EditText room_unit_price;
    EditText edit_price;
    LinesRadioGroup house_show_type;
    ListAlert<RoomLayout> listAlert;
    TextView count, room_toward, text_des;
    /**
     * The orientation branch returns before params is built. Only the room type and save branches
     * send a request carrying roomId.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        String URL_GET_LAYOUTS = "api/m4/roominfo/roomeditinfo";
        String URL_SAVE = "api/m4/roominfo/roominfomod";

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.room_toward) {
                // mItems stays empty until request 1 succeeds, so a tap before then only shows a
                // message.
                if (mItems.isEmpty()) {
                    show("未获取到房屋朝向信息");
                } else {
                    DialogUtil.showSingleList(mContext, getString(R.string.title_select_house_toward), mItems, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                        @Override
                        public String getContent(CodeIdName obj) {
                            return obj.getName();
                        }

                        @Override
                        public void onItemClick(CodeIdName bean, int itemPosition) {
                            room_toward.setText(bean.getName());
                            // Save sends this tag as "toward", not the text. initView sets only
                            // the text from the extra, so "toward" is sent only after a pick here.
                            room_toward.setTag(bean.getCode());
                        }
                    });
                }
                return;
            }

            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("room_id", roomId);
            switch (v.getId()) {
                case R.id.text_roomtype:
                    // While listAlert is null, every tap fetches layouts again. This includes taps
                    // after responses where layouts could not be changed or none were returned,
                    // since those never build the alert.
                    if (listAlert == null) {
                        request(newRequest(1, "GET", URL_GET_LAYOUTS, params), false);
                    } else {
                        listAlert.show();
                    }
                    break;
                case R.id.text_save:
                    TextView name = findViewById(R.id.text_name);
                    TextView editNote = findViewById(R.id.edit_note);
                    // The name is the one required field, and its hint is shown as the message.
                    if (TextUtils.isEmpty(name.getText())) {
                        show(name.getHint());
                        return;
                    }
                    // Empty fields are left out of params instead of being sent blank. The
                    // Editable objects themselves go into params, not parsed numbers.
                    if (!TextUtils.isEmpty(room_space.getText().toString())) {
                        params.put("space", room_space.getText());
                    }
                    if (!TextUtils.isEmpty(etWei.getText())) {
                        params.put("toilet_num", etWei.getText());
                    }

                    if (!TextUtils.isEmpty(etShi.getText())) {
                        params.put("bedroom_num", etShi.getText());
                    }

                    if (!TextUtils.isEmpty(etTing.getText())) {
                        params.put("livingroom_num", etTing.getText());
                    }

                    if (room_toward.getTag() != null) {
                        params.put("toward", room_toward.getTag());
                    }
                    // is_show is true exactly when the first radio child is checked.
                    params.put("is_show", ((RadioButton)house_show_type.getChildAt(0)).isChecked());
                    params.put("name", name.getText());
                    params.put("remark", editNote.getText());
                    params.put("fix_price", edit_price.getText());
                    // is_decorating depends only on whether the renovation widget's map has a
                    // non-empty start date. putAll then copies every entry of that map, and it
                    // would overwrite any earlier key with the same name.
                    params.put("is_decorating", !TextUtils.isEmpty((CharSequence) llHouseRenovate.getDate().get("decorating_start_at")));
                    params.putAll(llHouseRenovate.getDate());
                    // A RoomLayout is stored under tag2 either from the extra in initView or from
                    // a pick in the list. Without one, layout_id is omitted.
                    if (findViewById(R.id.text_roomtype).getTag(R.id.tag2) != null) {
                        params.put("layout_id", ((RoomLayout) findViewById(R.id.text_roomtype).getTag(R.id.tag2)).layout_id);
                    }
                    // Request code 2 sends the response to the save branch of onResponseSuccess.
                    request(newRequest(2, "PATCH", URL_SAVE, params), true);
                    break;
            }
        }
    };

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Simulates a tap on the room type view. While listAlert is null this issues request 1;
        // once listAlert exists it opens the layout list instead.
        findViewById(R.id.text_roomtype).callOnClick();
    }

    MyTextHelper.TextListener listener = new MyTextHelper.TextListener() {
        @Override
        public void afterTextChanged(Editable editable, TextView textView) {

            // Only reacts to the room type view when a RoomLayout is stored under tag2. The
            // description row is then made visible with that layout's summary.
            if (textView.getId() != R.id.text_roomtype || textView.getTag(R.id.tag2) == null)
                return;
            RoomLayout layout = (RoomLayout) textView.getTag(R.id.tag2);
            ((View) text_des.getParent()).setVisibility(View.VISIBLE);
            text_des.setText(layout.getdes());
        }
    };
    /**
     * Replaced wholesale by the parsed toward_choices in onResponseSuccess, not appended to.
     */
    List<CodeIdName> mItems = new ArrayList<>();

    /**
     * 描述一个户型信息
     */
    static final class RoomLayout {
        public int layout_id;
        public String layout_name;
        public int bedRoomNum;//卧室数量
        public int livingRoomNum;//厅数量
        public int toiletNum;//卫生间数量
        public String featureTag;//户型特征
        public String faceToType;//户型朝向
        public String detailPoint;//户型详细说明
        public int room_area;//面积

        /**
         * Zero counts are skipped, but the area is always appended. With 2 bedrooms, 1 living
         * room, 0 toilets and area 30 the result is "2室1厅  (30㎡  " plus
         * MyTextHelper.value(faceToType) plus ")".
         */
        public CharSequence getdes() {
            StringBuilder stringBuilder = new StringBuilder();
            if (bedRoomNum > 0) {
                stringBuilder.append(bedRoomNum).append("室");
            }
            if (livingRoomNum > 0) {
                stringBuilder.append(livingRoomNum).append("厅");
            }
            if (toiletNum > 0) {
                stringBuilder.append(toiletNum).append("卫");
            }

            return stringBuilder.append("  (").append(room_area).append("㎡")
                    .append("  ").append(MyTextHelper.value(faceToType)).append(")");
        }

        @Override
        public String toString() {
            return MyTextHelper.value(layout_name, "未知房型");
        }
    }


    @Override
    public int getLayoutres() {
        return R.layout.activity_room_edit;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "编辑房间");
        super.initTitleBar();
    }

    @Override
    public void initView() {
        text_des = findViewById(R.id.text_des);
        etShi = findViewById(R.id.etShi);
        etTing = findViewById(R.id.etTing);
        etWei = findViewById(R.id.etWei);
        room_space = findViewById(R.id.room_space);
        room_unit_price = findViewById(R.id.room_unit_price);
        edit_price = findViewById(R.id.edit_price);
        room_toward = findViewById(R.id.room_toward);
        house_show_type = findViewById(R.id.house_show_type);
        llHouseRenovate = findViewById(R.id.llHouseRenovate);
        TextView roomType = findViewById(R.id.text_roomtype);
        roomType.addTextChangedListener(new MyTextHelper.Watacher(roomType, listener));
        // These JSON keys are matched against content descriptions of views inside ll_container.
        // The match is a case-insensitive substring test, so for a key like "name" the first
        // matching view in layout order gets the value.
        List<String> ids = new ArrayList<>();
        ids.add("name");
        ids.add("fix_price");
        ids.add("layout_name");
        ids.add("remark");
        ids.add("apartment_name");
        ids.add("district");
        ids.add("block");
        ids.add("address_detail");
        final EditText editNote = findViewById(R.id.edit_note);
        count = findViewById(R.id.text_count);
        editNote.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 50; 12 characters gives "12/50".
                count.setText(String.format(Locale.CHINA, "%d/50", editable.length()));
            }
        });
        try {
            String extra = getIntent().getStringExtra("ROOM_DETAIL");
            // A missing or empty extra returns from initView before setliteners, so the three
            // views get no click listener.
            if (TextUtils.isEmpty(extra)) return;
            JSONObject room = new JSONObject(extra);
            roomId = room.optInt("id");//set roomId
            LogT.i("roomId:" + roomId);
            ArrayList<View> vkey = new ArrayList<>();
            LinearLayout vscontainer = findViewById(R.id.ll_container);
            if (room.has("layout_id")) {//set tag to roomlayout
                // The whole room JSON is parsed as a RoomLayout, so save sends its layout_id even
                // if the user never picks a layout.
                roomType.setTag(R.id.tag2, JsonUtils.fromJson(RoomLayout.class, room.toString()));
            }

            for (String key : ids) {
                if (!room.has(key)) continue;
                vkey.clear();
                vscontainer.findViewsWithText(vkey, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (vkey.isEmpty()) continue;
                ((TextView) vkey.get(0)).setText(MyTextHelper.value(room.optString(key)));
            }
            etShi.setText(room.optString("bedroom_num"));//卧室
            etTing.setText(room.optString("livingroom_num"));//客厅
            etWei.setText(room.optString("toilet_num"));//卫生间
            // A JSON null comes back from optString as the text "null", so this check keeps it out
            // of the field.
            if (room.has("space") && !room.optString("space").equals("null")) {
                room_space.setText(room.optString("space"));//面积
            }
            if (room.has("toward")) {
                room_toward.setText(room.optString("toward"));//朝向
            }
            if (room.has("is_show") && room.optBoolean("is_show")) {
                house_show_type.getChildAt(0).callOnClick();
            }
            if (room.optBoolean("is_decorating")) {
                llHouseRenovate.setCbDecorateChecked(true);
                llHouseRenovate.setStartDate(room.optString("decorating_start_at"));//装修时间
                llHouseRenovate.setEndDate(room.optString("decorating_end_at"));
            }
            //房间价格是否按面积结算
            //pricing_by_area
            LogT.i("房间价格是否按面积结算 ：" + room.optBoolean("pricing_by_area"));
            // When priced by area, the total is disabled and derived. A unit price of 30 and a
            // space of 20 gives "600.0". Only edits to the unit price recompute it, and it becomes
            // "0" if either field is empty or not a number (such as a lone ".").
            if (room.optBoolean("pricing_by_area")) {
                ((LinearLayout) room_unit_price.getParent()).setVisibility(View.VISIBLE);
                // With the field disabled, only the watcher below fills the total.
                edit_price.setEnabled(false);
                //按面积结算
                room_unit_price.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        String price = "0";
                        // editable is room_unit_price's own text, so the first two checks test the
                        // same field.
                        if (!(TextUtils.isEmpty(editable) || TextUtils.isEmpty(room_unit_price.getText()) || TextUtils.isEmpty(room_space.getText()))) {
                            try {
                                double mPrice = Double.parseDouble(room_unit_price.getText().toString()) * Double.parseDouble(room_space.getText().toString());
                                LogT.i(" price：" + mPrice);
                                price = mPrice + "";
                            } catch (NumberFormatException e) {
                                price = "0";
                            }
                        }
                        edit_price.setText(price);
                    }
                });
            }
            // Logs every key and value of the room JSON.
            Iterator<String> it = room.keys();
            while (it.hasNext()) {
                String key = it.next();
                LogUtil.log(key, room.opt(key));
            }
        } catch (Exception e) {
            // Unlike the early return above, an exception falls through, so setliteners still
            // runs.
            e.printStackTrace();
            LogUtil.log("???", e.getMessage());
        }
        // The same listener tells the three views apart by id.
        setliteners(clickListener, findViewById(R.id.text_save), findViewById(R.id.text_roomtype), room_toward);
    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onResponseError(int requesWhat, int errorNo, String strMsg) {
        // An errorNo of 0 shows the message as is. Otherwise "msg" is read from the JSON body,
        // with a fallback text if it is absent.
        if (errorNo == 0) {
            show(strMsg);
        } else {
            show(JsonUtils.getDefaultValue(strMsg, "服务器错误", "msg"));
        }
    }

    @Override
    public void onResponseSuccess(int requesWhat, byte[] response) {
        // Decodes the bytes with the platform default charset.
        String json = new String(response);
        LogUtil.log(json);
        try {
            JSONObject resp = new JSONObject(json);
            switch (requesWhat) {
                case 1:
                    JSONObject data = resp.optJSONObject("data");
                    if (data == null) return;
                    final String[] keys = new String[]{"data", "toward_choices"};
                    // Orientation choices are parsed from the whole body along the path data →
                    // toward_choices, before the can_change_layout check. They are therefore
                    // stored even when layouts are locked.
                    mItems = JsonUtils.parseList(CodeIdName.class, json, keys);
                    final boolean canEdit = data.optBoolean("can_change_layout");
                    final TextView roomType = findViewById(R.id.text_roomtype);
                    // Locking the layout disables the view, removes its drawables and leaves
                    // listAlert null.
                    if (!canEdit) {
                        roomType.setEnabled(false);
                        roomType.setCompoundDrawables(null, null, null, null);
                        return;
                    }
                    JSONArray array = data.optJSONArray("layouts");
                    if (array == null || array.length() == 0) {
                        show("没有房型可供选择,请前往web端设置房型");
                        return;
                    }
                    List<RoomLayout> listlayout = JsonUtils.parseList(RoomLayout.class, array.toString());
                    // The alert is built only once. Later layout responses do not replace its
                    // list.
                    if (listAlert == null)
                        listAlert = new ListAlert<>(this, "选择房型名称", listlayout, roomType, new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                                listAlert.dismiss();
                                // The tag is set before the text so that the text watcher reads
                                // the new layout when the text changes.
                                roomType.setTag(R.id.tag2, parent.getAdapter().getItem(position));
                                roomType.setText(parent.getAdapter().getItem(position) + "");

                            }
                        });
                    break;
                case 2:
                    show("编辑成功");
                    // The refresh event is posted before finish so other screens can reload the
                    // edited room.
                    EventBus.getDefault().post(new RefreshRoomEvent());
                    finish();
                    break;

            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged. After a save this leaves the activity
            // open with no message.
            LogUtil.log(e.getMessage());
            e.printStackTrace();
        }
    }
}
