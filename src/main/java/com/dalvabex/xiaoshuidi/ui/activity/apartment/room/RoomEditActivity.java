/*
 * Edits one room. initView fills the form from the JSON in the "ROOM_DETAIL" intent extra.
 * httpRoomEditInfo then fetches the cleaning state, the orientation choices and the selectable
 * layouts. onClick opens the pickers or, on save, has httpRoomEdit send the form as a map. Both
 * requests use the roomId read in initView, so initView must run first. mLayout, roomToward and
 * mItems are shared by the JSON load, the server reply, the pickers and the save request.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean;
import com.dalvabex.xiaoshuidi.bean.Layout;
import com.dalvabex.xiaoshuidi.bean.RoomEditInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyRadioGroup;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.ListAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RoomEditActivity extends BaseTitleActivity {

    TextView house_property_no;//房产证号

    EditText room_space;//面积
    LinesRadioGroup house_show_type;//是否对外展示的单选按钮
    TextView room_toward;//房屋朝向
    MyRadioGroup rg_cleaning_status;//房屋状态
    EditText room_unit_price;
    EditText edit_price;
    TextView remark;//备注
    TextView name;//房间名称
    TextView text_roomtype;//房型
    TextView text_des;

    /**
     * Bedroom, living-room and toilet counts, filled from and sent back as bedroom_num,
     * livingroom_num and toilet_num.
     */
    EditText etShi, etTing, etWei;
    HouseRenovateLinearLayout llHouseRenovate;



    /**
     * Layout currently chosen for the room. It is parsed from the intent JSON or replaced by the
     * layout picker, and its id is sent only when non-null.
     */
    private Layout mLayout;
    /**
     * Orientation code. Only the orientation dialog sets it, so the orientation loaded from the
     * JSON is not resent unless the user picks one.
     */
    private String roomToward;
    /**
     * Orientation choices from the server. They stay empty until httpRoomEditInfo succeeds, and
     * the orientation dialog refuses to open while empty.
     */
    List<BaseCodeNameBean> mItems = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets roomId from the intent JSON, so it must run before httpRoomEditInfo, which
        // sends that id.
        initView();
        httpRoomEditInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_room_edit;
    }

    @Override
    public String setTitle() {
        return "编辑房间";
    }


    public void initView() {

        text_des = (TextView) findViewById(R.id.text_des);
        etShi = (EditText) findViewById(R.id.etShi);
        etTing = (EditText) findViewById(R.id.etTing);
        etWei = (EditText) findViewById(R.id.etWei);
        room_space = (EditText) findViewById(R.id.room_space);
        room_unit_price = (EditText) findViewById(R.id.room_unit_price);
        edit_price = (EditText) findViewById(R.id.edit_price);
        room_toward = (TextView) findViewById(R.id.room_toward);
        house_show_type = (LinesRadioGroup) findViewById(R.id.house_show_type);
        llHouseRenovate = (HouseRenovateLinearLayout) findViewById(R.id.llHouseRenovate);
        rg_cleaning_status = (MyRadioGroup) findViewById(R.id.rg_cleaning_status);
        remark = (TextView) findViewById(R.id.edit_note);
        name = (TextView) findViewById(R.id.text_name);
        house_property_no = (TextView) findViewById(R.id.house_property_no);

        text_roomtype = (TextView) findViewById(R.id.text_roomtype);
        // The watcher is registered before the form is filled, so loading layout_name below
        // already triggers the layout description row.
        text_roomtype.addTextChangedListener(new MyTextHelper.Watacher(text_roomtype, listener));



        // JSON keys copied straight into the container's text views, matched by content
        // description.
        List<String> names = new ArrayList<>();
        names.add("name");
        names.add("fix_price");
        names.add("layout_name");
        names.add("remark");
        names.add("apartment_name");
        names.add("district");
        names.add("block");
        names.add("address_detail");


        try {
            String json = getIntent().getStringExtra("ROOM_DETAIL");
            // With no extra, no field is filled and roomId keeps its previous value.
            if (TextUtils.isEmpty(json))return;
            JSONObject room = new JSONObject(json);
            roomId = room.optInt("id");

            LogT.i("roomId:" + roomId);

            ArrayList<View> views = new ArrayList<>();
            LinearLayout ll_container = findViewById(R.id.ll_container);
            if (room.has("layout_id")) {
                // The whole room object is parsed as a Layout, so the room's own layout fields
                // seed the description shown for the room type.
                mLayout = JsonUtils.fromJson(Layout.class, room.toString());
            }
            // fields are matched to views whose content description equals the JSON key
            for(String name:names){
                if(!room.has(name)) continue;
                views.clear();
                // Android matches content descriptions that contain the key, ignoring case, and
                // only the first match is filled.
                ll_container.findViewsWithText(views, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (views.isEmpty()) continue;
                TextView textView = (TextView) views.get(0);
                textView.setText(MyTextHelper.value(room.optString(name)));
            }

            house_property_no.setText(room.optString("house_property_no"));

            etShi.setText(room.optString("bedroom_num"));
            etTing.setText(room.optString("livingroom_num"));
            etWei.setText(room.optString("toilet_num"));
            // optString returns the text "null" for a JSON null, which must not be shown as an
            // area.
            if(room.has("space")&&!room.optString("space").equals("null")){
                room_space.setText(room.optString("space"));
            }

            if(room.has("toward")){
                room_toward.setText(room.optString("toward"));
            }
            // Clicking the first option selects "shown". Otherwise the group keeps its layout
            // default.
            if(room.has("is_show")&&room.optBoolean("is_show")){//是否对外展示
                house_show_type.getChildAt(0).callOnClick();
            }
            // The renovation block is filled only when is_decorating is true, and it is left
            // untouched otherwise.
            if(room.optBoolean("is_decorating")){//是否翻新
                llHouseRenovate.setCbDecorateChecked(true);
                llHouseRenovate.setStartDate(room.optString("decorating_start_at"));
                llHouseRenovate.setEndDate(room.optString("decorating_end_at"));
            }
            LogT.i("房间价格是否按面积结算 ："+room.optBoolean("pricing_by_area"));
            // In area pricing, the total is derived and cannot be edited, and the unit-price row
            // is revealed.
            if(room.optBoolean("pricing_by_area")){//房间价格按面积结算
                ((LinearLayout) room_unit_price.getParent()).setVisibility(View.VISIBLE);
                edit_price.setEnabled(false);

                room_unit_price.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The total is recomputed only when the unit price changes. For example, a
                        // unit price of 50 and an area of 20.5 give 1025.0.
                        if (!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(room_unit_price.getText())&&!TextUtils.isEmpty(room_space.getText())) {
                            try {
                                double price = Double.parseDouble(room_unit_price.getText().toString()) * Double.parseDouble(room_space.getText().toString());
                                LogT.i(" price："+price);
                                edit_price.setText(price+"");
                            } catch (NumberFormatException e) {
                                // A non-numeric unit price or area writes "0" instead of failing.
                                edit_price.setText("0");
                            }
                        } else {
                            edit_price.setText("0");
                        }
                    }


                });



            }

            // Every key of the room JSON is logged with its value.
            Iterator iterator =  room.keys();
            while (iterator.hasNext()){
                String key = (String) iterator.next();
                LogUtil.log(key,room.opt(key));
            }
        } catch (Exception e) {
            // Any JSON or cast failure stops filling. Fields set before the failure keep their
            // values.
            e.printStackTrace();
            LogUtil.log("???", e.getMessage());
        }
    }


    /**
     * Layout picker. It is built once in httpRoomEditInfo and stays null when the layout cannot be
     * changed or no layouts exist.
     */
    ListAlert<Layout> listAlert;
    MyTextHelper.TextListener listener = new MyTextHelper.TextListener() {

        @Override
        public void afterTextChanged(Editable s, TextView textView) {
            switch (textView.getId()) {
                case R.id.text_roomtype:
                    // Without a known layout, the description row stays hidden.
                    if (mLayout == null) return;
                    ((View) text_des.getParent()).setVisibility(View.VISIBLE);
                    text_des.setText(getDescription(mLayout));
                    break;
            }
        }
    };


    /**
     * For example, 2, 1 and 1 rooms with an area of 80 and a face value "南" give "2室1厅1卫  (80㎡
     * 南)".
     */
    public CharSequence getDescription(Layout m) {
        return m.getBedRoomNum() + "室" + m.getLivingRoomNum() + "厅" + m.getToiletNum() + "卫" + "  (" + m.getRoom_area() + "㎡"
                + "  " + MyTextHelper.value(m.getFaceToType()) + ")";
    }

    private void httpRoomEditInfo() {
        // The reply sets the cleaning state, stores the orientation choices and decides whether
        // the room type can be picked.
        MyRetrofitHelper.httpRoomEditInfo(roomId, new MyObserver<RoomEditInfoBean>(mContext) {
            @Override
            protected void onSuccess(RoomEditInfoBean bean) {
                if (bean.getRoom() != null) {
                    // Only the cleaning case is set here, so a room that is not cleaning keeps the
                    // group's default selection.
                    if (bean.getRoom().is_cleaning()) {
                        ((RadioButton) rg_cleaning_status.getChildAt(0)).setChecked(true);
                    }
                }

                if (bean.getToward_choices() != null) {//房屋朝向选择设置
                    mItems = bean.getToward_choices();
                }
                final TextView text_roomtype = (TextView) findViewById(R.id.text_roomtype);
                // When the layout is fixed, the field is disabled and its arrow removed, and no
                // picker is built.
                if (!bean.getCan_change_layout()) {
                    text_roomtype.setEnabled(false);
                    text_roomtype.setCompoundDrawables(null,null, null, null);
                } else if (bean.getLayouts() == null || bean.getLayouts().isEmpty()) {
                    // Returning here leaves listAlert null, so tapping the room type does nothing.
                    showToast("没有房型可供选择,请前往web端设置房型");
                    return;
                } else {
                    // The null check keeps repeated replies from creating a second picker.
                    if (listAlert == null) {
                        listAlert = new ListAlert<Layout>(mContext, "选择房型名称", bean.getLayouts(), text_roomtype, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                listAlert.dismiss();
                                // Storing the pick in mLayout makes the save send its layout_id.
                                // Setting the text then fires the watcher, which redraws the
                                // description.
                                mLayout = (Layout) parent.getAdapter().getItem(position);
                                text_roomtype.setText(parent.getAdapter().getItem(position) + "");
                            }
                        });
                    }
                }
            }
        });
    }

    private void httpRoomEdit() {
        // Empty optional fields are left out of the map, while name, remark, price and property
        // number are always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("room_id",roomId);
        if(!TextUtils.isEmpty(room_space.getText().toString())){//面积
           map.put("space",room_space.getText());
        }
        if(!TextUtils.isEmpty(etWei.getText())){
           map.put("toilet_num",etWei.getText());
        }
        if(!TextUtils.isEmpty(etShi.getText())){
           map.put("bedroom_num",etShi.getText() );
        }
        if(!TextUtils.isEmpty(etTing.getText())){
           map.put("livingroom_num",etTing.getText());
        }
        // Sent only after a pick in the orientation dialog.
        if(roomToward!=null){//朝向
            map.put("toward",roomToward);
        }
        map.put("is_show",((RadioButton)house_show_type.getChildAt(0)).isChecked());//是否对外展示
        // is_show is sent as a boolean, but is_cleaning as 1 or 0.
        map.put("is_cleaning",((RadioButton)rg_cleaning_status.getChildAt(0)).isChecked()?1:0);//房间状态
        map.put("name",name.getText());
        map.put("remark",remark.getText());
        map.put("fix_price",edit_price.getText());
        map.put("house_property_no",house_property_no.getText());

        //是否翻新
        map.put("is_decorating",!TextUtils.isEmpty((CharSequence) llHouseRenovate.getDate().get("decorating_start_at")));
        // Renovation counts as on when the start date from the renovation view is non-empty, and
        // that view's date map is then merged in, overriding keys with the same name.
        map.putAll(llHouseRenovate.getDate());


        if (mLayout != null) map.put("layout_id", mLayout.getLayout_id());

        MyRetrofitHelper.httpRoomEdit(map, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object data) {
                showToast("编辑成功");
                // Posting RefreshRoomEvent lets subscribers reload the room before this screen
                // closes.
                EventBus.getDefault().post(new RefreshRoomEvent());
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_roomtype:
                // The picker exists only after httpRoomEditInfo offered layouts.
                if (listAlert != null) {
                    listAlert.show();
                }
                break;
            case R.id.text_save:

                // A room name is required, and its hint text is shown as the error.
                if (TextUtils.isEmpty(name.getText())) {
                    showToast(name.getHint());
                    return;
                }

                httpRoomEdit();
                break;
            case R.id.room_toward:
                // The choices come from httpRoomEditInfo, so the dialog cannot open before that
                // reply arrives.
                if (mItems.isEmpty()) {
                    showToast("未获取到房屋朝向信息");
                    return;
                }
                DialogUtil.showSingleList(mContext, getString(R.string.title_select_house_toward), mItems, new DialogUtil.DialogItemClickListener<BaseCodeNameBean>() {
                    @Override
                    public void onItemClick(BaseCodeNameBean item, int position) {
                        // The display name goes to the field, while the code is kept for the save
                        // request.
                        room_toward.setText(item.getName());
                        roomToward=item.getCode();
                    }

                    @Override
                    public String getContent(BaseCodeNameBean item) {
                        return item.getName();
                    }
                });
                break;
        }
    }


}
