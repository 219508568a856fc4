/*
 * Shows one room's details: doFirstRequest fetches the room by roomId as request 1, and
 * onResponseSuccess walks the keys of the response's "data" object, handing each one to forObject.
 * forObject fills the labelled rows through settext and sets the status image. It also stores tags
 * and captions on the booking and contract buttons, which clickListener later reads to choose the
 * screen to open. The title-bar popup offers edit (its intent is attached only after a successful
 * load), delete (a confirm dialog, then request 49, which finishes the screen) and booking
 * history. initView must run before the response arrives, because settext skips any key that has
 * no mapped view.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomEditActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomDActivity extends BaseRoomActivity {

    /**
     * Path prefix only; the room id is appended when deleting, so room 42 becomes
     * "api/v1/rooms/42".
     */
    static final String URL_DELETE_ROOM = "api/v1/rooms/";
    static final String URL_ROOM_DETAIL = "api/m4/roominfo/getroominfo";
    /**
     * Used both as the header caption in addll and as the switch labels there, so a device block
     * gets its rows only when key1 equals one of these two strings exactly.
     */
    static final String DIANBIAO = "智能电表";
    static final String MENSUO = "智能门锁";
    PopupMenu popupMenu;
    AlertDialog alertDialog;
    ImageView imageView;
    /**
     * Maps the numeric show_status code to a status badge drawable; any code not listed here, for
     * example 9, clears the image instead.
     */
    public static LinkedHashMap<Integer, Integer> status = new LinkedHashMap<>();
    static {
        status.put(6, R.drawable.icon_bohui2);
        status.put(0, R.drawable.icon_ruzhuzhong111);
        status.put(7, R.drawable.icon_empty2);
        status.put(5, R.drawable.icon_shenhe2);
        status.put(8, R.drawable.icon_yuding2);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_room_d;
    }

    @Override
    public void doFirstRequest() {
        // Request id 1 routes the reply to case 1 of onResponseSuccess.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("room_id", roomId);
        request(newRequest(1, "GET", URL_ROOM_DETAIL, linkedHashMap), true);
    }

    @Override
    public void initTitleBar() {
        // The title and the right-hand icon go in through this activity's own intent extras, and
        // they are set before the super call runs.
        getIntent().putExtra("title", "房间详情").putExtra("right_icon", R.drawable.icon_titlebar_more);
        super.initTitleBar();
        // Anchored to the title bar's right container; onTitleBarClick shows it when that
        // container is tapped.
        popupMenu = new NoAnimationPopupMenu(this, titleBar.findViewById(R.id.right_container));
        MenuBuilder builder = (MenuBuilder) popupMenu.getMenu();
        // The cast to MenuBuilder is what allows the menu icons to be shown; it assumes the
        // popup's menu is a MenuBuilder and would throw ClassCastException otherwise.
        builder.setOptionalIconsVisible(true);
        // The edit item carries no intent here; one is attached at the end of a successful detail
        // load.
        popupMenu.getMenu().add(0, R.id.tag1, 0, "    编辑").setIcon(R.drawable.ic_border_color_black_24dp);
        popupMenu.getMenu().add(0, R.id.tag2, 0, "    删除").setIcon(R.drawable.ic_delete_forever_black_24dp);
        // The history item's intent captures the roomId value as it is when the title bar is
        // built.
        popupMenu.getMenu().add(0, R.id.tag3, 0, "    历史预定").setIcon(R.drawable.ic_history_black_24dp).setIntent(new Intent().setClass(this, RoomBookListActivity.class).putExtra("room_id", roomId));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false lets the popup fall back to launching the item's intent, which
                // is how the edit and history items open their screens; returning true stops that.
                switch (item.getItemId()) {
                    case R.id.tag1:
                        // Returning true here blocks the edit intent when the permission check
                        // fails.
                        if (!MyApp.permission.isLandlord_house_edit()){
                            show("您没有编辑房间详情的权限");
                            return true;
                        }
                        break;
                    case R.id.tag2:
                        if (!MyApp.permission.isLandlord_house_del()){
                            show("您没有删除房间的权限");
                            return false;}
                        // The dialog is built once and reused on later taps.
                        if (alertDialog == null) {
                            alertDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, mContext, "提示", "删除房间后该房间对应的所有信息也将被删除!确定要删除当前房间吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.ok:
                                            // Pending requests are dropped before the delete is
                                            // queued as request 49, whose success shows a message
                                            // and closes this screen.
                                            clearAllRequests();
                                            request(newRequest(49, "DELETE", URL_DELETE_ROOM + roomId, null), true);
                                            alertDialog.dismiss();
                                            break;
                                        case R.id.cancel:
                                            alertDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        alertDialog.show();
                        break;
                }
                // Reached by edit after the permission check passes, and by history, so their
                // attached intents are launched.
                return false;
            }
        });
    }

    /**
     * Content-description key to TextView, filled once in initView and emptied in onDestroy.
     */
    HashMap<String, TextView> viewHashMap = new HashMap<>();
    ArrayList<String> keys = new ArrayList<>();

    /**
     * Writes one value into the row registered for key; unknown keys are ignored. An untagged
     * TextView shows or hides its whole parent row, while a tagged one keeps its tag as a prefix
     * and hides only itself. For tag "面积:" and value "50", the text becomes "面积:50" with only "50"
     * colored.
     */
    void settext(String key, Object value) {
        if (viewHashMap.get(key) == null) return;

        TextView textView = viewHashMap.get(key);
        // A null value becomes the string "null", so whether the row hides depends on how
        // MyTextHelper.isEmpty treats that string.
        String vtrim = String.valueOf(value);
        if (MyTextHelper.isEmpty(vtrim)) {
            if (textView.getTag() == null) {
                ((ViewGroup) textView.getParent()).setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            if (textView.getTag() == null) {
                ((ViewGroup) textView.getParent()).setVisibility(View.VISIBLE);
            }
            StringBuilder text = new StringBuilder();
            if (textView.getTag() != null) text.append(String.valueOf(textView.getTag()));
            vtrim = MyTextHelper.value(vtrim);
            text.append(vtrim);
            SpannableString spannableString = new SpannableString(text);
            // The span starts at total length minus the formatted value's length, so it colors
            // only the value and never the tag prefix.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), spannableString.length() - vtrim.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    @Override
    public void initView() {
        // Each key is matched against the content descriptions in the layout; the list order is
        // the lookup order.
        keys.add("name");
        keys.add("layout_name");
        keys.add("layout_show");
        keys.add("fix_price");
        keys.add("remark");
        keys.add("status");
        keys.add("founder");
        keys.add("apartment_name");
        keys.add("province_city_district");
        keys.add("block");
        keys.add("address_detail");
        LinearLayout container = findViewById(R.id.ll_container);
        ArrayList<View> views = new ArrayList<>();
        for (String key : keys) {
            // Android matches content descriptions by case-insensitive containment, so several
            // views can match one key; only the first one found is kept.
            container.findViewsWithText(views, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (views.isEmpty()) {
                LogUtil.log("没有找到view", key);
            } else {
                viewHashMap.put(key, (TextView) views.get(0));
            }
            // findViewsWithText appends to the list, so it must be emptied before the next key.
            views.clear();
        }

        setliteners(clickListener, findViewById(R.id.text_book), findViewById(R.id.text_contract));
        imageView = ((ImageView) findViewById(R.id.img_status));
    }

    /**
     * Chooses its action from the state forObject left on the buttons: contractId, tag 9 for a
     * stopped room, ContentValues under tag2, and the booking object under tag1.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.text_contract:
                    // A non-zero contractId means a contract exists, so the contract is opened;
                    // otherwise a new one is created.
                    if (contractId != 0){
                        if (!MyApp.permission.isCustomer_contract_view()){
                            show("您没有查看租客合同的权限");
                            return;
                        }else {
                            intent.setClass(v.getContext(), RoomInfoActivity2.class)
                                    .putExtra("IS_WHOLE", false)
                                    .putExtra("ROOM_NAME", roomName)
                                    .putExtra("room_id",roomId)
                                    .putExtra("contract_id", contractId);
                        }
                    }else{
                        if (!MyApp.permission.isCustomer_contract_create()){
                            show("您没有创建租客合同的权限");
                            return;
                        }else {
                            // With no ContentValues stored, only the stopped-room tag 9 produces a
                            // message; any other state leaves the tap with no effect.
                            if (v.getTag(R.id.tag2) == null){
                                //9 是已停用  显示提示
                                if (v.getTag().equals(9)) show("该房间已被停用，如需开放请至web端开放权限");
                                return;
                            }
                            // Holds apartment_name, name and id taken from the room data, and the
                            // contract creation screen receives it.
                            ContentValues contentValues = (ContentValues) v.getTag(R.id.tag2);
                            intent.setClass(v.getContext(), ZukeHetongActivity.class)
                                    .putExtra(EasyActivity.Key_Cv, contentValues);}
                    }
                    startActivity(intent);
                    break;
                case R.id.text_book:
                    // Calling equals on Integer 9 works even when the contract button has no tag.
                    if (Integer.valueOf(9).equals(findViewById(R.id.text_contract).getTag())){
                        show("该房间已被停用，如需开放请至web端开放权限");
                        return;
                    }
                    intent.setClass(v.getContext(), RoomBookActivity.class).putExtra("room_id", roomId);
                    // When a booking exists, its JSON is passed as text under "obj".
                    if (v.getTag(R.id.tag1) != null) {
                        intent.putExtra("obj", String.valueOf(v.getTag(R.id.tag1)));
                    }
                    startActivity(intent);
                    break;
                default:
                    // The instanceof test already fails for null; any other view tagged with an
                    // Intent launches it.
                    if (v.getTag() != null && v.getTag() instanceof Intent) {
                        Intent tag = (Intent) v.getTag();
                        startActivity(tag);
                    }
                    break;
            }
        }
    };

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        if (id == R.id.right_container) {
            popupMenu.show();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // Drops the view references when the screen is destroyed.
        viewHashMap.clear();
        super.onDestroy();
    }

    @Override
    public void onResponseError(int id, int code, String e) {
        // Code 0 means e is shown as it is; otherwise e is read as a JSON body and errors.detail
        // is shown, falling back to "服务器错误".
        if (code == 0) {
            show(e);
        } else {
            show(JsonUtils.getDefaultValue(e, "服务器错误", "errors", "detail"));
        }
    }


    @Override
    public void onResponseSuccess(int id, byte[] data) {
        // Decoded with the platform default charset.
        String s = new String(data);
        switch (id) {
            case 1: {
                try {
                    // Without a "data" object nothing on screen changes.
                    JSONObject jsonObject = new JSONObject(s).optJSONObject("data");
                    if (jsonObject == null) return;
                    CardView cardViewsd = findViewById(R.id.card_devices);
                    // The device rows live in the card's second child; the dashed divider is
                    // attached only the first time, so reloads keep the same drawable.
                    LinearLayout viewById = (LinearLayout) cardViewsd.getChildAt(1);
                    if (viewById.getDividerDrawable() == null) {
                        LineDrawable lineDrawable = new LineDrawable();
                        lineDrawable.setDash(15, 5, 0);
                        lineDrawable.setHeight(2);
                        viewById.setDividerDrawable(lineDrawable);
                    }
                    // Clearing first keeps a reload from stacking duplicate rows.
                    viewById.removeAllViews();
                    // This local iterator shadows the keys field used by initView.
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object opt = jsonObject.opt(key);
                        LogUtil.log(key, opt);
                        // Each top-level key is dispatched with the whole data object, and
                        // forObject looks up its own sub-object; the order follows the JSON
                        // iterator.
                        forObject(key, jsonObject);
                    }
                    // The device card is hidden when no rows were added to it.
                    if (viewById.getChildCount() == 0) cardViewsd.setVisibility(View.GONE);
                    // getJSONObject throws when "room" is missing; the catch below then skips the
                    // edit intent and leaves the button bar hidden.
                    Intent intent = new Intent(this, RoomEditActivity.class).putExtra("ROOM_DETAIL", jsonObject.getJSONObject("room").toString());
                    // Item 0 is edit; because the listener returns false after the permission
                    // check, choosing it opens RoomEditActivity with the room JSON.
                    popupMenu.getMenu().getItem(0).setIntent(intent);

                    ((View) findViewById(R.id.text_book).getParent()).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Any failure is only logged, and whatever the UI had already updated stays as
                    // it is.
                    LogUtil.log(e.getMessage());
                    e.printStackTrace();
                }
                break;
            }
            case 49: {
                show("房间删除成功");
                finish();
                break;
            }
        }
    }

    /**
     * Updates the screen for one top-level response key; keys with no case here are ignored.
     */
    void forObject(String key, JSONObject jsonObject) {
        switch (key) {
            case "room"://房间
                JSONObject tick = jsonObject.optJSONObject("room");
                TextView viewById1 = (TextView) findViewById(R.id.text_contract);
                if (tick == null) {
                    return;
                } else {
                    // The suffix is written back into the JSON before the settext loop, so a price
                    // of 2000 shows as "2000元/月".
                    if (!MyTextHelper.isEmpty(tick.optString("fix_price"))){
                        String fix_price =tick.optString("fix_price");
                        try {
                            tick.putOpt("fix_price", fix_price+"元/月");
                        } catch (JSONException e) {
                            LogUtil.log(e.getMessage());
                            e.printStackTrace();
                        }

                    }
                    // Every room field goes to settext; fields without a registered view are
                    // skipped.
                    Iterator<String> iterator = tick.keys();
                    while (iterator.hasNext()) {
                        String s = iterator.next();
                        settext(s, tick.optString(s));
                    }
                    //户型 朝向
                    StringBuilder sb = new StringBuilder();
                    // layout_name is built after the loop, so it replaces any raw layout_name
                    // value. With 2, 1 and 1 rooms, space 50 and toward 南, it reads "2室1厅1卫  (50㎡
                    // 南)".
                    if (tick.has("bedroom_num"))
                        sb.append(tick.optString("bedroom_num")).append("室");
                    if (tick.has("livingroom_num"))
                        sb.append(tick.optString("livingroom_num")).append("厅");
                    if (tick.has("toilet_num"))
                        sb.append(tick.optString("toilet_num")).append("卫");
                    StringBuilder sb1 = new StringBuilder();
                    // optString returns "null" for a JSON null, which is why that text is
                    // excluded.
                    if (tick.has("space") && !tick.optString("space").equals("null"))
                        sb1.append(tick.optString("space")).append("㎡");
                    if (tick.has("toward") && !tick.optString("toward").equals("未知"))
                        sb1.append("   ").append(tick.optString("toward"));
                    if (sb1.length() > 0) sb.append("  (").append(sb1).append(")");
                    settext("layout_name", sb.toString());
                    /*是否对外展示*/
                    try {
                        // getBoolean accepts true, false or their string forms and throws on
                        // anything else; inside this branch is_show is already true, otherwise
                        // null goes to settext.
                        if (tick.has("is_show") && tick.getBoolean("is_show")){
                            settext("layout_show",tick.optBoolean("is_show")?"对外展示":"对外不展示");
                        }else{
                            settext("layout_show",null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optInt gives 0 when show_status is missing, and 0 maps to the occupied icon.
                    int status1 = tick.optInt("show_status");
                    if (status.containsKey(status1))
                        imageView.setImageResource(status.get(status1));
                    else {
                        imageView.setImageDrawable(null);
                    }
                    // Code 9 greys the contract button and tags it 9, with no ContentValues, so
                    // the click path shows the stopped-room message.
                    if (status1 == 9){
                        viewById1.setBackground(getResources().getDrawable(R.drawable.shape_round_4_gray));
                        viewById1.setTag(9);
                    }else{
                        // Capacity 3 matches the three values put below.
                        ContentValues contentValues = new ContentValues(3);
                        contentValues.put("apartment_name", tick.optString("apartment_name"));
                        contentValues.put("name", tick.optString("name"));
                        //这里要加一个房间id 用来记录合同创建页面
                        contentValues.put("id", tick.optInt("id"));
                        viewById1.setTag(R.id.tag2, contentValues);
                    }
                }
                break;
            case "contract"://合同
                tick = jsonObject.optJSONObject("contract");
                viewById1 = (TextView) findViewById(R.id.text_contract);
                // Without a contract, the booking button is shown and the contract button offers
                // to create one.
                if (tick == null) {
                    findViewById(R.id.text_book).setVisibility(View.VISIBLE);
                    viewById1.setText("录入租客合同");
                } else {
                    if (tick.has("id")) {
                        findViewById(R.id.text_book).setVisibility(View.GONE);
                        // Sets the contractId that clickListener reads; a contract object without
                        // an id leaves it unchanged.
                        contractId = tick.optInt("id");
                        viewById1.setText("查看租客合约");
                    } else {
                        findViewById(R.id.text_book).setVisibility(View.VISIBLE);
                        viewById1.setText("录入租客合同");
                    }
                }
                break;
            case "roombooking"://预定
                // The booking object is stored under tag1, or cleared when absent, for the booking
                // click to forward.
                tick = jsonObject.optJSONObject("roombooking");
                viewById1 = (TextView) findViewById(R.id.text_book);
                if (tick == null) {
                    viewById1.setText("房间预定");
                    viewById1.setTag(R.id.tag1, null);
                } else {
                    viewById1.setText("预定详情");
                    viewById1.setTag(R.id.tag1, tick);
                }
                break;
            case "smart_device": {
                break;
            }
        }
    }




    /**
     * Builds one device block: a header with a colored dot, then one row for each known field
     * present in optJSONObject. purple holds the online flag; for example, a meter with online=1
     * gets a green dot and a green "在线" row.
     */
    private LinearLayout addll(JSONObject optJSONObject, String key1) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int heit = resources.getDimensionPixelSize(R.dimen.dp35);
        TextView header = new TextView(this);
        header.setTextSize(15);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setSingleLine();
        header.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
        header.setText(key1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int h_w = resources.getDimensionPixelSize(R.dimen.msg_size);
        header.setCompoundDrawablePadding(h_w);
        // Bounds are set because setCompoundDrawables draws the drawable using the bounds it
        // already has.
        drawable.setSize(h_w, h_w);
        drawable.setBounds(0, 0, h_w, h_w);
        boolean purple = false;
        // A zero online or status value gives red, any other value green; other captions keep a
        // colorless dot with purple left false.
        if (TextUtils.equals(key1, DIANBIAO)) {
            purple = optJSONObject.optInt("online") != 0;
            drawable.setColor(optJSONObject.optInt("online") == 0 ? Color.RED : Color.GREEN);
        } else if (TextUtils.equals(key1, MENSUO)) {
            purple = optJSONObject.optInt("status") != 0;
            drawable.setColor(optJSONObject.optInt("status") == 0 ? Color.RED : Color.GREEN);
        }
        header.setCompoundDrawables(drawable, null, null, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heit);
        linearLayout.addView(header, lp);

        // Captions other than the two constants produce a block with the header only.
        switch (key1) {
            case DIANBIAO://電錶
                // The LinkedHashMap keeps insertion order, so rows appear as the labels were
                // added.
                for (Map.Entry<String, String> entry : meterTags.entrySet()) {
                    // Missing fields and JSON nulls produce no row.
                    if (!optJSONObject.has(entry.getKey()) || optJSONObject.isNull(entry.getKey()))
                        continue;
                    StringBuilder stringBuilder = new StringBuilder(entry.getValue());
                    Object opt1 = optJSONObject.opt(entry.getKey());
                    String value = String.valueOf(opt1);
                    // Doubles are shown with two decimals, so 12.5 becomes "12.50"; integers are
                    // left as they are.
                    if (opt1 instanceof Double)
                        value = String.format(Locale.CHINA, "%.2f", Double.parseDouble(String.valueOf(opt1)));
                    // The raw online value is replaced with 在线 or 离线, following purple.
                    if (TextUtils.equals(entry.getKey(), "online")) {
                        value = purple ? "在线" : "离线";
                    }
                    stringBuilder.append(value);
                    // Units go after the value: ° for the reading and 元 for the balance.
                    if (TextUtils.equals(entry.getKey(), "num")) {
                        stringBuilder.append("°");
                    }
                    if (TextUtils.equals(entry.getKey(), "prepayment_money")) {
                        stringBuilder.append("元");
                    }
                    TextView textValue = new TextView(this);
                    textValue.setSingleLine();
                    textValue.setTextSize(15);
                    textValue.setGravity(Gravity.CENTER_VERTICAL);
                    SpannableString text = new SpannableString(stringBuilder);
                    // Value text defaults to the header's color; only the connection row switches
                    // to green or red.
                    int deColor = header.getTextColors().getDefaultColor();
                    if (TextUtils.equals(entry.getKey(), "online")) {
                        deColor = purple ? Color.GREEN : Color.RED;
                    }
                    text.setSpan(new ForegroundColorSpan(deColor), stringBuilder.length() - value.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textValue.setText(text);
                    linearLayout.addView(textValue, lp);
                }
                break;
            case MENSUO://門鎖
                for (Map.Entry<String, String> entry : lockTags.entrySet()) {
                    if (!optJSONObject.has(entry.getKey()) || optJSONObject.isNull(entry.getKey()))
                        continue;
                    StringBuilder stringBuilder = new StringBuilder(entry.getValue());
                    // Lock fields are read as strings, with no number formatting.
                    String value = optJSONObject.optString(entry.getKey());
                    if (TextUtils.equals(entry.getKey(), "status")) {
                        value = purple ? "在线" : "离线";
                    }
                    stringBuilder.append(value);
                    TextView textValue = new TextView(this);
                    textValue.setSingleLine();
                    textValue.setTextSize(15);
                    textValue.setGravity(Gravity.CENTER_VERTICAL);
                    SpannableString text = new SpannableString(stringBuilder);
                    int deColor = header.getTextColors().getDefaultColor();
                    if (TextUtils.equals(entry.getKey(), "status")) {
                        deColor = purple ? Color.GREEN : Color.RED;
                    }
                    text.setSpan(new ForegroundColorSpan(deColor), stringBuilder.length() - value.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textValue.setText(text);
                    linearLayout.addView(textValue, lp);
                }
                break;
        }
        return linearLayout;
    }

    /**
     * Field key to row label, filled by the instance initializer below in display order.
     */
    private LinkedHashMap<String, String> lockTags = new LinkedHashMap<>(), meterTags = new LinkedHashMap<>();

    {
        lockTags.put("serial_num", "设备编号:  ");
        //通訊狀態、租客密碼和密碼狀態。
        lockTags.put("status", "通讯状态:  ");
        lockTags.put("a1", "租客密码:  ");
        lockTags.put("a2", "密码状态:  ");

        meterTags.put("name", "设备编号:  ");
        meterTags.put("online", "通讯状态:  ");
        meterTags.put("num", "当前读数:  ");
        meterTags.put("prepayment_money", "余        额:  ");
    }

    /**
     * Source retention means this marker annotation, which has no members, is discarded at compile
     * time.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Devices {
    }
}
