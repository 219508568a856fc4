/*
 * Runs a screen that books a room for a personal or company customer, or that shows and then edits
 * or deletes an existing booking passed in as a JSON string under the "obj" intent extra. Clicks
 * on the form views go through cl, which validates the form and sends add, edit or company-list
 * requests. Results come back to onResponseSuccess keyed by request tag: 1 is delete, 2 is edit, 3
 * is the company list and 49 is add. The chosen company travels as the tag of textname, and
 * changeListener and textListener read it to show or hide the company detail rows. With an "obj"
 * extra the form opens read-only, and the title-bar menu's edit item unlocks it.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.ListAlert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Booking form screen; BaseRoomActivity supplies the request helpers, the title bar and roomId.
 */
public class RoomBookActivity extends BaseRoomActivity {
    /**
     * Created only in detail mode by initTitleBar, so it stays null when a new booking is being
     * made.
     */
    PopupMenu popupMenu;
    /**
     * Delete confirmation, built on first use and reused after that.
     */
    AlertDialog delete;
    TextView text_phone, text_fuzeren;
    TextView textname;
    TextView editName;
    TextView editPhone;
    TextView textIdtype;
    TextView textidcode;
    TextView editNote;
    TextView textDate;
    ListAlert<String> alert;
    LinesRadioGroup radioGroup;
    /**
     * Booking id read from the "obj" JSON in initView; it stays 0 when there is no extra, because
     * it is never assigned otherwise.
     */
    private int reservationId;
    String URL_ADD = "api/m4/customer/roombookingadd";
    String URL_EDIT = "api/m4/customer/roombookingmod";
    /**
     * Shared by both buttons of the delete dialog; only the positive button sends a request.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    // The delete request identifies the booking only by reservationId; its tag 1
                    // makes onResponseSuccess finish the screen.
                    map.put("id", reservationId);
                    request(newRequest(1, "DELETE", URL_DELETE, map), true);
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Built lazily on the first date click and reused, so its starting date comes from textDate as
     * it was at that first click.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Index 1 of the radio group means a company customer and any other index a personal one; the
     * rows toggled here are children of the radio group's grandparent layout.
     */
    LinesRadioGroup.OncheckChangeListener changeListener = new LinesRadioGroup.OncheckChangeListener() {
        @Override
        public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedRadioButton) {
            int index = group.indexOfChild(checkedRadioButton);
            ViewGroup parent = (ViewGroup) group.getParent().getParent();
            // Row 1 is shown for any company choice, but rows 2 to 4 with the company's contact
            // details only once a company object is held in textname's tag.
            if (index == 1) {
                parent.getChildAt(1).setVisibility(View.VISIBLE);
                if (textname.getTag() != null) {
                    Com com = (Com) textname.getTag();
                    text_phone.setText(MyTextHelper.value(com.telephone));
                    text_fuzeren.setText(MyTextHelper.value(com.leader));
                    ((TextView) findViewById(R.id.text_leaderPhone)).setText(MyTextHelper.value(com.leader_phone));
                    parent.getChildAt(2).setVisibility(View.VISIBLE);
                    parent.getChildAt(3).setVisibility(View.VISIBLE);
                    parent.getChildAt(4).setVisibility(View.VISIBLE);
                }
            } else {
                // Personal mode hides every row from index 1 up, so company details cannot stay on
                // screen.
                for (int i = 1; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Runs after text changes on textname and editNote, both wired through MyTextHelper.Watacher
     * in initView.
     */
    MyTextHelper.TextListener textListener = new MyTextHelper.TextListener() {
        @Override
        public void afterTextChanged(Editable s, TextView editText) {
            switch (editText.getId()) {
                case R.id.text_name://客户
                    LinearLayout parent = (LinearLayout) editText.getParent().getParent();
                    // Callers set textname's tag before its text, so by the time this runs the tag
                    // already holds the new company, or null when none has been chosen.
                    if (editText.getTag() == null) {
                        parent.getChildAt(2).setVisibility(View.GONE);
                        parent.getChildAt(3).setVisibility(View.GONE);
                        parent.getChildAt(4).setVisibility(View.GONE);
                        text_phone.setText(null);
                        text_fuzeren.setText(null);
                        ((TextView) findViewById(R.id.text_leaderPhone)).setText(null);
                    } else {
                        parent.getChildAt(2).setVisibility(View.VISIBLE);
                        parent.getChildAt(3).setVisibility(View.VISIBLE);
                        parent.getChildAt(4).setVisibility(View.VISIBLE);
                        Com com = (Com) editText.getTag();
                        text_phone.setText(MyTextHelper.value(com.telephone));
                        text_fuzeren.setText(MyTextHelper.value(com.leader));
                        ((TextView) findViewById(R.id.text_leaderPhone)).setText(MyTextHelper.value(com.leader_phone));
                    }
                    break;
                case R.id.edit_note:
                    if (s == null)
                        return;
                    ((TextView) findViewById(R.id.text_count)).setText(String.format(Locale.CHINA, "%d/50", s.length()));
                    break;
            }
        }
    };
    View.OnClickListener cl = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The click handler for the four views registered in initView through setliteners.
            switch (v.getId()) {
                case R.id.text_name:
                    // Picking a company starts with a fetch of the company list; the picker opens
                    // when tag 3 comes back in onResponseSuccess.
                    request(newRequest(3, "GET", URL_COMPANYS, null), true);
                    break;
                case R.id.text_idtype:
                    if (alert == null) {
                        Collection<String> values = ZukeHetongActivity.zhengjians.values();
                        List<String> list = new ArrayList<>(values);
                        // Offers only the entries at positions 2 and 3 of zhengjians' value order;
                        // the label picked is later mapped back to its key when the form is
                        // submitted.
                        list = list.subList(2, 4);
                        LogUtil.log(list);
                        alert = new ListAlert<String>(RoomBookActivity.this, "选择证件类型", list,
                                textIdtype, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getAdapter().getItem(position).toString();
                                alert.dismiss();
                                // Choosing the same type again keeps the entered ID number; a
                                // different type clears it, so a number is never sent under
                                // another type.
                                if (TextUtils.equals(item, textIdtype.getText()))
                                    return;
                                textIdtype.setText(item);
                                textidcode.setText(null);
                                alert.dismiss();
                            }
                        });
                    }
                    alert.show();
                    break;
                case R.id.text_create:
                    // Required fields are found by content description equal to R.string.star; the
                    // first empty one shows its own hint and stops the submission.
                    ArrayList<View> outViews = new ArrayList<>();
                    ((LinearLayout) v.getParent().getParent())
                            .findViewsWithText(outViews, getString(R.string.star), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                    for (View view : outViews) {
                        TextView textView = (TextView) view;
                        if (TextUtils.isEmpty(textView.getText())) {
                            show(textView.getHint());
                            return;
                        }
                    }
                    int index = radioGroup.indexOfChild(radioGroup.getcheckedButton());
                    // A company booking also needs a selected company object, which the view scan
                    // cannot detect because it only checks text.
                    if (index == 1 && textname.getTag() == null) {
                        show(textname.getHint());
                        return;
                    } else {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // For example, index 1 sends "company" plus customer_company_id taken from
                        // the tagged Com object.
                        map.put("customer_type", index == 0 ? "personal" : "company");
                        if (index == 1) map.put("customer_company_id", ((Com) textname.getTag()).id);
                        map.put("customer_name", editName.getText());
                        map.put("customer_phone", editPhone.getText());
                        map.put("booking_time", textDate.getText());
                        // Both ID fields are sent only when an ID type was picked, and the type
                        // goes out as the zhengjians key whose value matches the shown label.
                        if (!TextUtils.isEmpty(textIdtype.getText())) {
                            map.put("customer_idtype", ZukeHetongActivity.zhengjians.get(String.valueOf(textIdtype.getText())));
                            map.put("customer_idnumber", textidcode.getText());
                        }
                        map.put("remark", editNote.getText());
                        // An "obj" extra means an existing booking: it is edited by PATCH with
                        // reservationId under tag 2, while new bookings are POSTed with roomId
                        // under tag 49.
                        if (getIntent().hasExtra("obj")) {
                            map.put("id", reservationId);
                            request(newRequest(2, "PATCH", URL_EDIT, map), true);
                        } else {
                            map.put("room_id", roomId);
                            request(newRequest(49, "POST", URL_ADD, map), true);
                        }
                    }
                    break;
                case R.id.text_date:
                    if (datePickerDialog == null) {
                        // The dialog opens on the year, month and day that CalendarUtil parses
                        // from the current textDate text.
                        int[] ymd = CalendarUtil.getYmd(textDate.getText());

                        datePickerDialog=new DatePickerDialog(RoomBookActivity.this,
                                android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker's month is passed unchanged to CalendarUtil.getdate,
                                // which formats the value that is then submitted as booking_time.
                                String date = CalendarUtil.getdate(year, month, dayOfMonth);
                                textDate.setText(date);
                            }
                        },ymd[0],ymd[1],ymd[2]);
                        // The window animation is set once at creation; the background is cleared
                        // after each show.
                        datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    }

                    datePickerDialog.show();
                    // Runs after show() and makes the dialog window's background transparent with
                    // color 0.
                    datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    break;

            }
        }
    };
    /**
     * Company picker, built from the first company-list response; later responses are passed to
     * its addData.
     */
    ListAlert<Com> comListAlert;

    private void initDebug() {
    }

    static final String URL_DELETE = "api/m4/customer/roombookingdel";
    static final String URL_DETAIL = "api/m4/customer/roombookingdetail";
    public static final String URL_COMPANYS = "api/m4/customer/companylist";

    @Override
    public int getLayoutres() {
        return R.layout.activity_room_book;
    }

    @Override
    public void initView() {
        // Detail mode starts from the "obj" JSON; without it the form stays blank, with today's
        // date and the personal or company choice left open.
        LogUtil.log(getIntent().getStringExtra("obj"));
        radioGroup = (LinesRadioGroup) findViewById(R.id.lines_radigroup);
        radioGroup.setListener(changeListener);
        textname = (TextView) findViewById(R.id.text_name);
        textname.addTextChangedListener(new MyTextHelper.Watacher(textname, textListener));
        editName = (TextView) findViewById(R.id.edit_name);
        editPhone = (TextView) findViewById(R.id.edit_phone);
        textIdtype = (TextView) findViewById(R.id.text_idtype);
        textidcode = (TextView) findViewById(R.id.edit_idcode);
        editNote = (TextView) findViewById(R.id.edit_note);
        editNote.addTextChangedListener(new MyTextHelper.Watacher(editNote, textListener));
        text_phone = (TextView) findViewById(R.id.text_phone);
        text_fuzeren = (TextView) findViewById(R.id.text_fuzeren);
        textDate = (TextView) findViewById(R.id.text_date);
        // New bookings default to today's date as produced by CalendarUtil.today().
        textDate.setText(CalendarUtil.today());
        setliteners(cl, textname, textIdtype, findViewById(R.id.text_create), textDate);

        if (getIntent().hasExtra("obj")) {
            try {
                JSONObject object = new JSONObject(getIntent().getStringExtra("obj"));
                // Clicks the matching radio button so the customer type follows the stored
                // booking, with "personal" as index 0 and any other value as index 1.
                radioGroup.getChildAt(TextUtils.equals(object.optString("customer_type"), "personal") ? 0 : 1).callOnClick();
                if (radioGroup.indexOfChild(radioGroup.getcheckedButton()) == 1) {
                    // The Com object is built from the whole booking JSON, so its id first holds
                    // the booking id and is replaced with company_id just below.
                    Com com = JsonUtils.fromJson(Com.class, String.valueOf(object));
                    // The tag is set before the text, so textListener sees the company when the
                    // text change fires and shows its detail rows.
                    textname.setTag(com);
                    if (com != null) {
                        com.id = object.optInt("company_id");
                        textname.setText(MyTextHelper.value(com.company_name));
                    }
                }
                this.reservationId = object.optInt("id");

                String date = object.optString("booking_time");

                LogUtil.log(date);
                if (!MyTextHelper.isEmpty(date)) {
                    // Dotted dates in yyyy.MM.dd form are parsed and reformatted by
                    // CalendarUtil.getdate; any other non-empty value is shown as it is.
                    if (date.contains(".")) {
                        date = CalendarUtil.getdate(new SimpleDateFormat("yyyy.MM.dd").parse(date));//转换
                    }
                    textDate.setText(date);
                }
                findViewById(R.id.text_create).setTag(R.id.tag2, object.optInt("id"));
                editName.setText(MyTextHelper.value(object.optString("customer_name")));
                editPhone.setText(MyTextHelper.value(object.optString("customer_phone")));
                // customer_idtype holds a zhengjians key; it is turned into its display label here
                // and turned back into the key on submit.
                textIdtype.setText(MyTextHelper.value(ZukeHetongActivity.zhengjians.get(object.optString("customer_idtype"))));
                textidcode.setText(MyTextHelper.value(object.optString("customer_idnumber")));
                editNote.setText(MyTextHelper.value(object.optString("remark")));

                ((View) radioGroup.getParent()).setVisibility(View.GONE);
                // Detail mode is read-only: fields are disabled, arrow drawables are removed and
                // the type row is hidden until the menu's edit item undoes each of these.
                editName.setEnabled(false);
                editPhone.setEnabled(false);
                textidcode.setEnabled(false);
                editNote.setHint("无备注信息");
                textDate.setEnabled(false);
                textDate.setCompoundDrawables(null, null, null, null);
                textname.setCompoundDrawables(null, null, null, null);
                textname.setEnabled(false);
                textIdtype.setCompoundDrawables(null, null, null, null);
                textIdtype.setEnabled(false);
                editNote.setEnabled(false);

            } catch (Exception e) {
                LogUtil.log(e.getMessage());
                e.printStackTrace();
            }
        }
        initDebug();
    }

    @Override
    public void initTitleBar() {
        // The title and right icon are written into the intent before super.initTitleBar() runs,
        // and titleBar is used only after that call.
        boolean hasExtra = getIntent().hasExtra("obj");
        getIntent().putExtra("title", hasExtra ? "预定详情" : "房间预订");
        if (hasExtra)
            getIntent().putExtra("right_icon", R.drawable.icon_titlebar_more);
        super.initTitleBar();
        if (hasExtra) {
            TextView save = (TextView) findViewById(R.id.text_create);
            // In detail mode the submit button reads "保存" and stays hidden until the menu's edit
            // item shows it again.
            save.setText("保存");
            ((View) save.getParent()).setVisibility(View.GONE);
            popupMenu = new NoAnimationPopupMenu(this, titleBar.findViewById(R.id.right_container));
            ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);

            popupMenu.getMenu().add(0, R.id.tag1, 0, "    编辑").setIcon(R.drawable.ic_border_color_black_24dp);
            popupMenu.getMenu().add(0, R.id.tag2, 0, "    删除").setIcon(R.drawable.ic_delete_forever_black_24dp);

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // Edit reverses each step of the read-only setup in initView, restoring
                        // arrows, enabled fields, the type row and the submit button.
                        case R.id.tag1:
                            ((View) radioGroup.getParent()).setVisibility(View.VISIBLE);
                            textname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                            textname.setEnabled(true);
                            textIdtype.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                            textIdtype.setEnabled(true);
                            editNote.setEnabled(true);
                            ((View) findViewById(R.id.text_create).getParent()).setVisibility(View.VISIBLE);
                            editName.setEnabled(true);
                            editPhone.setEnabled(true);
                            textidcode.setEnabled(true);
                            editNote.setHint("请输入备注信息");
                            textDate.setEnabled(true);
                            textDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                            break;
                        case R.id.tag2:
                            // The dialog is created once with listener on both buttons; confirming
                            // it sends the DELETE request with tag 1.
                            if (delete == null) {
                                delete = new AlertDialog.Builder(RoomBookActivity.this)
                                        .setTitle("提示")
                                        .setMessage("确定要删除此预定吗?")
                                        .setNegativeButton("取消", listener)
                                        .setPositiveButton("确定", listener)
                                        .create();
                            }
                            delete.show();
                            break;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        switch (id) {
            case R.id.right_container:
                // popupMenu exists only in detail mode, so a click on the right title-bar area
                // does nothing for a new booking.
                if (popupMenu != null) popupMenu.show();
                break;
        }
    }

    @Override
    public void onResponseError(int tag, int errorCode, String s) {
        // An error code of 0 shows s unchanged; any other code reads the "msg" field of s as JSON
        // and falls back to "服务器错误" when it is missing.
        if (errorCode == 0) show(s);
        else {
            String msg = JsonUtils.getDefaultValue(s, "服务器错误", "msg");
            show(msg);
        }
    }

    @Override
    public void onResponseSuccess(int tag, byte[] data) {
        // The response bytes are decoded with the platform default charset.
        final String s = new String(data);
        LogUtil.log(tag, s);
        switch (tag) {
            case 1://删除
                show("删除成功");
                finish();
                break;
            case 2://编辑
                show("编辑成功");
                finish();
                break;
            case 49:
                // Only a new booking posts the room and house-list refresh events; edit and delete
                // just finish the screen.
                EventBus.getDefault().post(new RefreshRoomEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                show("预定成功");
                finish();
                break;
            case 3:
                try {
                    JSONArray ja = new JSONObject(s).optJSONArray("data");
                    // A missing or empty "data" array shows a notice and opens no picker.
                    if (ja == null || ja.length() == 0) {
                        show("您还未添加企业客户");
                        return;
                    }
                    String str = String.valueOf(ja);
                    List<Com> parseList = JsonUtils.parseList(Com.class, str);
                    if (comListAlert == null) {
                        comListAlert = new ListAlert<>(RoomBookActivity.this, "选择企业客户", parseList,
                                textname, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Tag is set before text so textListener finds the company and
                                // shows its contact rows.
                                Com com = (Com) parent.getAdapter().getItem(position);
                                textname.setTag(com);
                                textname.setText(MyTextHelper.value(com.company_name));
                                comListAlert.dismiss();
                            }
                        });
                    } else
                        comListAlert.addData(parseList);
                    comListAlert.show();
                } catch (Exception e) {
                    LogUtil.log(e);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Company record built from JSON and stored as textname's tag; id is sent as
     * customer_company_id, and telephone, leader and leader_phone fill the contact rows.
     */
    public static class Com {
        public String address;
        public String created_at;
        public int id;
        public String leader;
        public String leader_phone;
        public String telephone;
        public String apartment_name;
        public String room_num;
        public String company_name;

        @Override
        public String toString() {
            // Gives the label for each company in the picker list; a null company_name shows as
            // "null".
            return String.valueOf(company_name);
        }
    }
}
