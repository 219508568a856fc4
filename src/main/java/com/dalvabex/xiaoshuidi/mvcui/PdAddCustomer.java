/*
 * Collects a new customer's details across a two-page pager and posts them as one request. Page 0
 * (tag "0") holds contact and booking fields and page 1 holds rental needs. Both pages are
 * HetongLinearLayout subclasses built in initView: their onViewInflate binds the activity's view
 * fields and their canGoforward checks the starred fields. The title bar's right action moves from
 * page 0 to page 1 only after page 0 validates. On page 1 it builds a LinkedHashMap body and sends
 * it with message type 49, and onResponseSuccess for type 49 shows a message and closes the
 * screen. Date and time pickers, a source list dialog and a contact picker fill text fields
 * through listener fields shared by both pages.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongViewPager;
import com.dalvabex.xiaoshuidi.mvcwidget.IndicatorView;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class PdAddCustomer extends PythonBaseActivity {


    /**
     * Relative endpoint path; the POST built in onTitleBarClick sends the form map here.
     */
    final String URL_ADD_PAIDAN = "api/v1/customers";
    /**
     * Copies the chosen label into the source field and closes the dialog; sourceDialog is set by
     * then because this listener is only passed in when clickListener builds that dialog.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            source.setText(arrayAdapter.getItem(position));
            sourceDialog.dismiss();
        }
    };
    /**
     * One layout per pager page, in page order; onTitleBarClick reads entries 0 and 1 by position.
     */
    List<HetongLinearLayout> layoutList = new ArrayList<>(2);
    ArrayAdapter<String> arrayAdapter;
    /**
     * Built once in initView and reused for both date fields; clickListener rewrites its picker's
     * id on each show so onDateSet knows which field to fill.
     */
    DatePickerDialog datePickerDialog;
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute are set after clear(), and the pattern prints just the time in
            // 24-hour form, so hour 9 and minute 5 give "09:05".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(0, 0, 0, hourOfDay, minute);
            String yyyy_hh_mm = format.format(calendar.getTime());
            bookHour.setText(yyyy_hh_mm);

        }
    };
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            SimpleDateFormat yyyy_mm_dd = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based like the picker's, so monthOfYear 0 prints as MM
            // "01".
            calendar.set(year, monthOfYear, dayOfMonth);
            String format1 = yyyy_mm_dd.format(calendar.getTime());
            // the picker carries the id of the field that opened it
            int id = view.getId();
            switch (id) {
                case R.id.book_date:
                    bookdate.setText(format1);
                    break;
                case R.id.wanted_time:
                    wantedTime.setText(format1);
                    break;
            }
        }
    };
    /**
     * The one-year preset writes 12 months and the two-year preset writes 24; any other button
     * leaves the field as it is.
     */
    LinesRadioGroup.OncheckChangeListener changeListener = new LinesRadioGroup.OncheckChangeListener() {
        @Override
        public void onCheckedChanged(LinesRadioGroup group, RadioButton button) {
            switch (String.valueOf(button.getText())) {
                case "1年":
                    length.setText(String.valueOf(12));
                    // Puts the cursor at the end so further typing appends to the preset value.
                    length.setSelection(length.length());
                    break;
                case "2年":
                    length.setText(String.valueOf(24));
                    length.setSelection(length.length());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Shared by both pages; onViewInflate attaches it to whichever of the five ids its layout
     * contains.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current time is only the starting value of the time picker.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            switch (v.getId()) {
                case R.id.book_date:
                case R.id.wanted_time:
                    // The picker id is set on every show because this one dialog serves both date
                    // fields; onDateSet switches on that id.
                    datePickerDialog.show();
                    datePickerDialog.getDatePicker().setId(v.getId());
                    break;
                case R.id.book_hour:
                    // A time can only be chosen after a date, which matches canGoforward rejecting
                    // a date with no time.
                    if (TextUtils.isEmpty(bookdate.getText())) {
                        show("请先选择预约日期");
                        break;
                    }
                    // A new dialog is built on each tap, in 24-hour mode, starting at the current
                    // time.
                    android.app.AlertDialog alertDialog = new TimePickerDialog(PdAddCustomer.this, timeSetListener, hour, minute, true);
                    alertDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    alertDialog.show();
                    break;
                case R.id.source:
                    // Built lazily on the first tap and then reused; arrayAdapter's getView
                    // re-highlights the current choice each time the list draws.
                    if (sourceDialog == null)
                        sourceDialog = HintDialog.getListDialog(PdAddCustomer.this, "请选择客户来源", arrayAdapter, itemClickListener);
                    sourceDialog.show();
                    break;

                case R.id.read_telephones:
                    // Request code 100 is matched in onRequestPermissionsResult, which starts the
                    // same pick intent once access is granted.
                    int permissioncheck = ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS);
                    if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PdAddCustomer.this, new String[]{Manifest.permission.READ_CONTACTS,},
                                100);
                    } else {
                        // Picks one phone row; request code 99 brings the result to
                        // onActivityResult.
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 99);
                    }
                    break;
            }


        }
    };
    /**
     * The exact strings "12" and "24" pass the check, so the text written by changeListener keeps
     * its button checked; typing "18" or clearing the field unchecks the presets.
     */
    SimpleWatcher lengthWatacher = new SimpleWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // a length other than the presets clears the radio selection
            boolean b = TextUtils.equals(String.valueOf(s), "12") || TextUtils.equals(String.valueOf(s), "24");
            if (!b) {
                lengths.setTextandCheck(null, null);
            }
        }
    };
    /**
     * Null until the source field is first tapped.
     */
    AlertDialog sourceDialog;
    HetongViewPager.HetongAdapter<HetongLinearLayout> adapter;

    /**
     * Only the first grant result is checked, since one permission is requested; a denial, an
     * empty result array or any other request code shows the permission message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 99);
        } else {
            show("读取联系人的功能需要权限");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (not RESULT_OK, or no data URI) changes nothing.
        if (data != null && data.getData() != null && resultCode == Activity.RESULT_OK) {
            LogUtil.log(data.getDataString());
            Uri contactData = data.getData();
            // The projection order fixes the column indexes read below: 0 is the number, 1 the
            // display name.
            String[] Projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(contactData, Projection, null,
                    null, null, null);
            if (cursor == null) LogUtil.log("cursor  null");
            if (cursor == null) return;
            // An empty cursor shows the same message as a permission denial.
            if (cursor.getCount() == 0) {
                show("读取联系人的功能需要权限");
                cursor.close();
                return;
            }
            cursor.moveToPosition(-1);
            // Each row overwrites name and phone, so the last row's values stay in the fields.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                name.setText(cursor.getString(1));
                name.setSelection(name.length());
                // Spaces are removed from the number before canGoforward checks it with
                // RegexUtil.isMobile.
                phone.setText(MyTextHelper.deleteSpace(cursor.getString(0)));
            }
            cursor.close();

        }
    }

    @Override
    public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> map) {
        super.initsetAndMap(set, map);
        // 49 is the message type used for the add-customer POST and matched in onResponseSuccess.
        set.add(49);
    }

    @Override
    public void onTitleBarClick(int id) {
        TextView nextStep = (TextView) titleBar.findViewById(R.id.right_click);
        InputMethodManager imputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before any action so it does not stay over the next page or
        // the next screen.
        if (getCurrentFocus() != null)
            imputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        switch (id) {
            case R.id.back:
                // On page 0 back closes the screen; on page 1 it returns to page 0 and restores
                // the next-step label.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        nextStep.setText("下一步");
                        viewPager.setCurrentItem(0);
                        break;
                }
                break;
            case R.id.right_container:
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        // Moves on and relabels the action to save only if page 0 validates;
                        // otherwise return leaves everything unchanged.
                        if (layoutList.get(0).canGoforward()) {
                            nextStep.setText("保存");
                            viewPager.setCurrentItem(1);
                            break;
                        }
                        return;
                    case 1:
                        if (!layoutList.get(1).canGoforward()) return;
                        // LinkedHashMap keeps the keys in insertion order when the body is built.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        RadioButton checkedButton = sexs.getcheckedButton();
                        String sex = checkedButton.getText().toString();
                        // Text values go in as the fields' CharSequence objects, not String
                        // copies.
                        map.put("name", name.getText());
                        // The label 先生 maps to "male"; any other checked label maps to "female".
                        map.put("sex", TextUtils.equals(sex, "先生") ? "male" : "female");
                        map.put("phone", phone.getText());
                        // urgencyLevels maps the urgency label to the value that is sent.
                        map.put("urgency", PaidActivity.urgencyLevels.get(String.valueOf(jinjis.getcheckedButton().getText())));
                        // book_time is sent only when both parts are set, joined with a space into
                        // the pattern "yyyy-MM-dd HH:mm" that the two pickers produce.
                        if (!TextUtils.isEmpty(bookdate.getText()) && !TextUtils.isEmpty(bookHour.getText())) {
                            map.put("book_time", bookdate.getText() + " " + bookHour.getText());
                        }
                        // tenantSource maps keys to display labels, so the chosen label is looked up in
                        // reverse. An unmatched or empty label sends no source.
                        Object k = MapUtils.getkey(PaidActivity.tenantSource, String.valueOf(source.getText()));
                        if (k != null) map.put("source", k);
                        map.put("comments", comment.getText());
                        map.put("wanted_day", wantedTime.getText());
                        map.put("address", address.getText());
                        map.put("min_rent", min_m.getText());
                        map.put("max_rent", max_m.getText());
                        // Months as typed: a preset value (12 or 24) or a custom number.
                        map.put("length", length.getText());
                        // Headcount is optional; the 多人 label is sent as the number 999 and any
                        // other label as its text.
                        if (headCounts.getcheckedButton() != null) {
                            String HeadCounts = String.valueOf(headCounts.getcheckedButton().getText());
                            map.put("headcount", TextUtils.equals(HeadCounts, "多人") ? 999 : HeadCounts);
                        }
                        // House type is optional and is sent as the checked button's label.
                        if (houseTypes.getcheckedButton() != null) {
                            map.put("house_type", houseTypes.getcheckedButton().getText());
                        }
                        map.put("server", isCentral ? 1 : 0);
                        // Type 49 links this request to the success case in onResponseSuccess and
                        // the set entry added in initsetAndMap.
                        request(newRequest(49, "POST", URL_ADD_PAIDAN, map), true);
                        break;
                }
        }
    }

    /**
     * The view fields below are assigned in onViewInflate, page 0 or page 1 depending on the tag,
     * and stay null until that page has inflated.
     */
    LinesRadioGroup lengths;

    EditText length;
    EditText min_m;
    EditText max_m;
    EditText address;
    EditText name;
    EditText phone;
    EditText comment;
    TextView bookdate;
    TextView bookHour;
    TextView source;
    TextView wantedTime;
    LinesRadioGroup sexs;
    LinesRadioGroup jinjis;
    LinesRadioGroup headCounts;
    LinesRadioGroup houseTypes;
    HetongViewPager viewPager;
    IndicatorView indicatorView;
    TextView count;

    @Override
    public void initView() {
        // The date dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, dayOfMonth);
        datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        // The source choices are the labels of tenantSource, in tenantSource's iteration order.
        ArrayList<String> strings = new ArrayList<>(PaidActivity.tenantSource.values());
        // Items are reset to gray on every call because convertView may be a recycled row; only
        // the item equal to the current source text gets the highlight colour.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_list_popupwindow, R.id.appartment_name, strings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(R.id.appartment_name);
                textView.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position), String.valueOf(source.getText()))) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.textcolor_titlebar_right));
                }

                return view;
            }
        };

        indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setText("基本信息", "租住需求");
        viewPager = (HetongViewPager) findViewById(R.id.viewpager);
        // One layout per indicator label, built in the same order as the labels.
        for (int i = 0; i < indicatorView.getsize(); i++) {
            HetongLinearLayout layout = new HetongLinearLayout(this) {
                @Override
                public void onViewInflate() {
                    // required labels: colour the trailing asterisk red
                    ArrayList<View> views = new ArrayList<>();
                    // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text
                    // contains the star string.
                    findViewsWithText(views, getString(R.string.star), FIND_VIEWS_WITH_TEXT);
                    if (!views.isEmpty()) {
                        for (View v : views) {
                            TextView textView = (TextView) v;
                            String string = String.valueOf(textView.getText());
                            // The span covers only the last character, so the asterisk must end
                            // the label; in "Name*" (length 5) it covers index 4 to 5, just the
                            // "*".
                            if (string.indexOf('*') == -1) continue;
                            SpannableString spannableString = new SpannableString(string);
                            spannableString.setSpan(new ForegroundColorSpan(Color.RED), string.length() - 1,
                                    string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableString);
                        }
                    }

                    // Both pages pass the same five ids; findViewById finds only those in this
                    // page's layout.
                    setliteners(clickListener, findViewById(R.id.read_telephones), findViewById(R.id.book_date),
                            findViewById(R.id.book_hour), findViewById(R.id.source), findViewById(R.id.wanted_time));

                    // The tag is the boxed loop index set below, so String.valueOf turns it into
                    // "0" for the first page.
                    boolean isZero = TextUtils.equals("0", String.valueOf(getTag()));
                    if (isZero) {
                        name = (EditText) findViewById(R.id.name);
                        sexs = (LinesRadioGroup) findViewById(R.id.sex);
                        jinjis = (LinesRadioGroup) findViewById(R.id.jinjis);
                        phone = (EditText) findViewById(R.id.phone);
                        bookdate = (TextView) findViewById(R.id.book_date);
                        bookHour = (TextView) findViewById(R.id.book_hour);
                        source = (TextView) findViewById(R.id.source);
                        comment = (EditText) findViewById(R.id.comment);
                        count = (TextView) findViewById(R.id.count);
                    } else {
                        address = (EditText) findViewById(R.id.address);
                        min_m = (EditText) findViewById(R.id.min_m);
                        max_m = (EditText) findViewById(R.id.max_m);
                        length = (EditText) findViewById(R.id.length);

                        // Typing a custom length clears the preset buttons through lengthWatacher.
                        length.addTextChangedListener(lengthWatacher);
                        wantedTime = (TextView) findViewById(R.id.wanted_time);

                        lengths = (LinesRadioGroup) findViewById(R.id.length_radioGroup);
                        lengths.setListener(changeListener);
                        headCounts = (LinesRadioGroup) findViewById(R.id.headcount);
                        houseTypes = (LinesRadioGroup) findViewById(R.id.house_type);
                    }
                }

                // Stops at the first starred label whose input is unset and shows a prompt: 请输入
                // plus the hint for an EditText, 请选择 plus the hint for other TextViews, or the
                // content description of a radio group with nothing checked.
                @Override
                public boolean canGoforward() {
                    // each required label is followed by its input in the same row
                    ArrayList<View> views = new ArrayList<>();
                    findViewsWithText(views, getString(R.string.star), FIND_VIEWS_WITH_TEXT);
                    if (views.isEmpty()) return true;

                    for (View v : views) {
                        View parent = (View) v.getParent();
                        // The input is taken as child 1 of the label's parent; a child of any
                        // other type is not checked.
                        View textView = ((ViewGroup) parent).getChildAt(1);
                        if (textView instanceof TextView) {
                            TextView tv = (TextView) textView;
                            if (TextUtils.isEmpty(tv.getText())) {
                                String s = tv instanceof EditText ? "请输入" : "请选择";
                                show(new StringBuilder(s).append(tv.getHint()));
                                return false;
                            }
                            // The phone field must also pass RegexUtil.isMobile once it is
                            // non-empty.
                            if (tv.getId() == R.id.phone) {
                                String s = tv.getText().toString();
                                if (!RegexUtil.isMobile(s)) {
                                    show("请输入正确的手机号码");
                                    return false;
                                }
                            }
                        } else if (textView instanceof LinesRadioGroup) {
                            LinesRadioGroup group = (LinesRadioGroup) textView;
                            if (group.getcheckedButton() == null) {
                                show(group.getContentDescription());
                                return false;
                            }
                        }

                    }
                    // Page 0 also rejects a booking date with no time; a time without a date
                    // cannot occur because clickListener asks for the date first.
                    if (TextUtils.equals("0", String.valueOf(getTag()))) {
                        if (!TextUtils.isEmpty(bookdate.getText()) &&
                                TextUtils.isEmpty(bookHour.getText())) {
                            show("请选择预约时间");
                            return false;
                        }
                    }
                    return true;
                }
            };
            // The tag is what onViewInflate and canGoforward read to tell the two pages apart.
            layout.setTag(i);
            if (i == 0) layout.setLayoutId(R.layout.inflate_pd_0);
            if (i == 1) layout.setLayoutId(R.layout.inflate_pd_1);
            layoutList.add(layout);
        }
        adapter = new HetongViewPager.HetongAdapter<>(layoutList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(indicatorView);
        // comment is assigned in page 0's onViewInflate, so that must have run before this line.
        comment.addTextChangedListener(watacher);
    }

    /**
     * Shows the current length over 50, so 12 characters display "12/50"; the counter updates only
     * when the first filter is a LengthFilter.
     */
    SimpleWatcher watacher = new SimpleWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (comment.getFilters() != null && comment.getFilters().length != 0 &&
                    comment.getFilters()[0] instanceof InputFilter.LengthFilter) {
                StringBuilder builder = new StringBuilder().append(String.valueOf(s).length())
                        .append("/").append(50);
                count.setText(builder);
            }
        }
    };

    @Override
    public void onResponseError(int message_type, int statusCode, String errorMessage) {
        // The full error is logged, but only the "msg" field of the error body is shown to the
        // user.
        LogT.e("message_type:" + message_type + ",statusCode:" + statusCode + ",errorMessage:" + errorMessage);
        show(JsonUtils.getJsonValue(errorMessage, "msg"));

    }

    @Override
    public void onResponseSuccess(int message_type, byte[] bytespath) {
        // The body is decoded with the platform default charset and is only logged.
        String result = new String(bytespath);
        LogUtil.log(message_type, result);
        switch (message_type) {
            // Only the add-customer type is handled: on success the screen closes.
            case 49:
                show("添加成功");
                finish();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public int getLayoutres() {
        // Layout that holds the indicator and the pager looked up in initView.
        return R.layout.activity_add_customer;
    }
}
