/*
 * Lets the user edit a reservation record in one of two layouts, picked by the layout resource id
 * passed in the intent extra "obj2". initView binds the views for that layout, marks starred
 * labels with a red last character, and sets up a shared date dialog and a customer-source list.
 * The click listener cl opens the pickers and the contact chooser, and the pickers write their
 * results back into the bound fields. Tapping the title bar's right container runs canGoforward to
 * validate the form, then httpReservationUpdate turns the fields into an AddReservationBean and
 * sends it through MyRetrofitHelper. handleDetail does the reverse, filling the same fields from a
 * ReservationItem.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.AddReservationBean;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

public class PdEditActivity extends PythonBaseActivity {


    private String reservationId;
    /**
     * Only the fields for the active layout are assigned in initView, so fields that belong to the
     * other layout stay null.
     */
    MyCustomView01 mcvTenantName, mcvTenantPhone, mcvEnterpriseName;
    MyCustomView03 mcvReservationTime, mcvReservationDate, mcvTenantSource;

    EditText comment, length;
    LinesRadioGroup jinjis, sexs;
    ViewGroup contentView;
    AlertDialog sourceDialog;

    ArrayAdapter<String> arrayAdapter;
    LinesRadioGroup.OncheckChangeListener changeListener;
    LinesRadioGroup lengths, headCounts, houseTypes;
    MyCustomView03 mcvReservationCheckIn;
    MyCustomView01 mcvReservationArea, mcvMinRent, mcvMaxRent;

    @Override
    public void onViewVisable() {
        super.onViewVisable();

    }

    @Override
    public int getLayoutres() {

        // The layout id comes straight from the intent, with 0 as the default. Every layout branch
        // in this class compares against R.layout.inflate_pd_0, so any other value, 0 included,
        // takes the second-layout branch.
        return getIntent().getIntExtra("obj2", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void doFirstRequest() {


    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the READ_CONTACTS request made in cl. Only the first grant
        // result is checked because only one permission is asked for. When it is granted, the
        // phone picker opens with code 99, and onActivityResult reads the result.
        if (requestCode == 100 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意，执行操作
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 99);
        } else {
            //用户不同意，向用户展示该权限作用
            show("读取联系人的功能需要权限");

        }
    }

    DatePickerDialog datePickerDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked here. Any OK result that carries a data URI is read as a
        // picked phone contact.
        if (data != null && data.getData() != null) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            LogUtil.log(data.getDataString());
            Uri uri = data.getData();
            String[] contactColumns = {
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

            };
            ContentResolver contentResolver = this.getContentResolver();
            //参数1：uri uri 查询完整表地址
            //参数2：projection 要查询的列
            //参数3：selection sql语句where之后的语句
            //参数4：selectionArgs ?占位符代表的数据
            //参数5：sortOrder 排序
            Cursor cursor = contentResolver.query(uri, contactColumns, null,
                    null, null, null);


            if (cursor == null) {
                LogUtil.log("cursor  null");
            }
            if (cursor == null) {
                return;
            }


            // An empty cursor shows the same message as a refused permission and is closed before
            // returning.
            if (cursor.getCount() == 0) {
                show("读取联系人的功能需要权限");
                cursor.close();
                return;
            }
            cursor.moveToPosition(-1);
            // Each row overwrites the name and phone fields, so after the loop the last row's
            // values are the ones that remain.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                mcvTenantName.setText(cursor.getString(1));
                mcvTenantPhone.setText(MyTextHelper.deleteSpace(cursor.getString(0)));

            }
            cursor.close();
        }


    }


    @Override
    public void initsetAndMap(HashSet<Integer> likemap, SparseArrayCompat<View> needRBs) {
        super.initsetAndMap(likemap, needRBs);
        // Codes 1 and 49 are the same action types that onResponseError and onResponseSuccess
        // switch on.
        likemap.add(1);
        likemap.add(49);

    }

    @Override
    public void onResponseError(int httpActionType, int statusCode, String errorInfo) {
        LogUtil.log(httpActionType, statusCode, errorInfo);
        switch (httpActionType) {

            case 1:
                // For type 1, only a 404 is acted on: it reports the record as deleted and closes
                // the screen. Other statuses are only logged.
                if (statusCode == 404) {
                    show("此派单已被删除");
                    finish();
                }
                break;

            case 49:
                // The message shown is the "msg" value pulled from the error body as JSON.
                show(JsonUtils.getJsonValue(errorInfo, "msg"));
                break;


        }
    }

    @Override
    public void onResponseSuccess(int httpActionType, byte[] responseBody) {
        String jsonvalue = new String(responseBody);
        LogUtil.log(httpActionType, jsonvalue);
        switch (httpActionType) {


            // Only type 49 is acted on. It shows a success message and closes the screen, and
            // every other type is only logged.
            case 49:

                show("修改成功");
                finish();

                break;


        }

    }

    /**
     * Fills the views of whichever layout is active. For the first layout, a gender of 1 shows
     * "先生" and any other value shows "女士".
     */
    private void handleDetail(ReservationItem mdata) {

        if (getLayoutres() == R.layout.inflate_pd_0) {
            mcvTenantName.setText(mdata.getCustomerName());

            sexs.setTextandCheck(null, mdata.getGender() == 1 ? "先生" : "女士");
            mcvTenantPhone.setText(mdata.getCustomerPhone());

            // Urgency 0 is shown as "暂缓". Any other value is turned back into its label through
            // PaidActivity.urgencyLevels.
            jinjis.setTextandCheck(null,
                    mdata.getUrgency() != 0 ? String.valueOf(MapUtils
                            .getkey(PaidActivity.urgencyLevels, mdata.getUrgency())) : "暂缓");


            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            mcvReservationDate.setText(mdata.getAppointmentDate());
            mcvReservationTime.setText(mdata.getAppointmentTime());
            mcvTenantSource.setText(mdata.getSpecificSourceName());

            comment.setText(mdata.getRemark());

        } else {
            mcvReservationCheckIn.setText(mdata.getCheckInTime());
            mcvReservationArea.setText(mdata.getLotDemand());

            if (!TextUtils.isEmpty(mdata.getRentRange())) {
                // The rent range is stored as "min~max", for example "1000~2000", which gives 1000
                // and 2000. If the split yields fewer than two parts, both rent fields are left as
                // they are.
                String[] rents = mdata.getRentRange().split("~");
                if (rents.length > 1) {
                    mcvMinRent.setText(rents[0]);
                    mcvMaxRent.setText(rents[1]);
                }
            }
            // Only 12 and 24 months have radio labels. The raw month count is written to length in
            // every case, and lengthWatacher then clears the radio for any value other than 12 or
            // 24.
            if (mdata.getLeaseTerm() == 12) {
                lengths.setTextandCheck(null, "1年");
            }
            if (mdata.getLeaseTerm() == 24) {
                lengths.setTextandCheck(null, "2年");
            }
            length.setText(String.valueOf(mdata.getLeaseTerm()));


            // A count above 4 selects "多人", otherwise the number's text, so 3 selects "3".
            headCounts.setTextandCheck(null, mdata.getRentalQuantity() > 4 ? "多人" : "" + mdata.getRentalQuantity());

            HashMap<String, Integer>
                    houseTypeCodes = new HashMap<>();
            houseTypeCodes.put("无", 0);
            houseTypeCodes.put("合租主卧", 1);
            houseTypeCodes.put("单间独卫", 2);
            houseTypeCodes.put("合租单间", 3);
            houseTypeCodes.put("整租一室", 4);
            houseTypeCodes.put("整租二室", 5);
            // MapUtils.getkey receives the label-to-code table and the stored code, and its
            // result's string form is the house-type label to check.
            houseTypes.setTextandCheck(null, String.valueOf(MapUtils
                    .getkey(houseTypeCodes, mdata.getHouseTypeDemand())));

        }


    }


    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // The calendar is cleared and only the hour and minute are set, so the output depends
            // only on them. For example, 9 and 5 format as "09:05".
            DateFormat df = new SimpleDateFormat("HH:mm");
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(0, 0, 0, hourOfDay, minute);
            String ss = df.format(c.getTime());
            mcvReservationTime.setText(ss);

        }
    };
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        //选择好日期后的点击事件（已选择）
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The month from DatePicker is zero-based, the same as Calendar.set, so month 0 with
            // day 7 formats as "-01-07".
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            String ss = df.format(c.getTime());
            // The target field is chosen by the DatePicker's id, which cl sets to the id of the
            // clicked view. This lets one dialog serve both date fields.
            switch (view.getId()) {
                case R.id.mcvReservationDate:
                    mcvReservationDate.setText(ss);

                    break;
                case R.id.mcvReservationCheckIn:
                    mcvReservationCheckIn.setText(ss);
                    break;
            }
        }
    };

    @Override
    public void initView() {

        contentView = findViewById(android.R.id.content);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int monthofyear = c.get(Calendar.MONTH);
        int dayofmonth = c.get(Calendar.DAY_OF_MONTH);


        // The shared date dialog starts on today's date and keeps the last picked date between
        // uses.
        datePickerDialog = new DatePickerDialog(this, dateSetListener, year, monthofyear, dayofmonth);
        datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);

        // The list shows the values of PaidActivity.tenantSource in that map's iteration order. On
        // submit, the chosen label is turned back into a code through the same map.
        ArrayList sourceLabels = new ArrayList(PaidActivity.tenantSource.values());
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_list_popupwindow, R.id.appartment_name, sourceLabels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view1 = super.getView(position, convertView, parent);

                TextView tv = view1.findViewById(R.id.appartment_name);
                tv.setTextColor(Color.GRAY);
                // The entry equal to the current source text is drawn in the title-bar right
                // color, and every other entry is gray.
                if (TextUtils.equals(getItem(position), String.valueOf(mcvTenantSource.getText())))
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.textcolor_titlebar_right));
                return view1;
            }
        };

        ArrayList<View> textViewList = new ArrayList<>();
        // The views found here are the ones whose text contains the star string. canGoforward
        // repeats the same search to decide which fields are required.
        contentView.findViewsWithText(textViewList, getString(R.string.star), View.FIND_VIEWS_WITH_TEXT);
        if (!textViewList.isEmpty()) {
            for (View view : textViewList) {
                TextView temp = (TextView) view;
                String text = String.valueOf(temp.getText());
                int index = text.indexOf('*');
                if (index == -1) {
                    // 不含*号,不做处理

                } else {
                    // 含*号的,把最后一个字符标成红色
                    SpannableString spanString = new SpannableString(text);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);

                    // The span covers only the last character, whatever the star's position, so a
                    // label such as "姓名*" shows a red star.
                    spanString.setSpan(foregroundColorSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    temp.setText(spanString);

                }

            }
        }


        // The same listener is attached to five views in both layouts. It tells them apart by view
        // id.
        setliteners(cl, findViewById(R.id.read_telephones), findViewById(R.id.mcvReservationDate), findViewById(R.id.mcvReservationTime), findViewById(R.id.mcvTenantSource), findViewById(R.id.mcvReservationCheckIn));
        if (getLayoutres() == R.layout.inflate_pd_0) {

            mcvTenantName = findViewById(R.id.mcvTenantName);
            sexs = ((LinesRadioGroup) findViewById(R.id.sex));
            /**
             * 紧急程度
             */
            jinjis = ((LinesRadioGroup) findViewById(R.id.jinjis));
            /**
             *手机号
             */
            mcvTenantPhone = findViewById(R.id.mcvTenantPhone);
            /**
             * 预约日期
             */
            mcvReservationDate = findViewById(R.id.mcvReservationDate);
            mcvReservationTime = findViewById(R.id.mcvReservationTime);
            mcvTenantSource = findViewById(R.id.mcvTenantSource);
            comment = findViewById(R.id.comment);
            mcvEnterpriseName = findViewById(R.id.mcvEnterpriseName);
        } else {
            mcvReservationArea = findViewById(R.id.mcvReservationArea);
            mcvMinRent = findViewById(R.id.mcvMinRent);
            mcvMaxRent = findViewById(R.id.mcvMaxRent);
            length = findViewById(R.id.length);
            // The watcher is attached before lengths is looked up. Both are set before the user
            // can type.
            length.addTextChangedListener(lengthWatacher);
            mcvReservationCheckIn = findViewById(R.id.mcvReservationCheckIn);
            lengths = findViewById(R.id.length_radioGroup);
            // Checking "1年" or "2年" writes 12 or 24 into length and moves the cursor to the end.
            // Any other label leaves length unchanged.
            lengths.setListener(changeListener = new LinesRadioGroup.OncheckChangeListener() {
                @Override
                public void onCheckedChanged(LinesRadioGroup linesRadioGroup, RadioButton view) {

                    switch (String.valueOf(view.getText())) {
                        case "1年":
                            length.setText(String.valueOf(12));
                            length.setSelection(length.length());
                            break;
                        case "2年":
                            length.setText(String.valueOf(24));
                            length.setSelection(length.length());
                            break;
                    }
                }
            });
            headCounts = findViewById(R.id.headcount);
            houseTypes = findViewById(R.id.house_type);
        }
    }

    /**
     * Returns false at the first failing rule, after showing one message, and returns true when
     * none fail. Each starred label's value is taken to be the second child of the label's parent.
     */
    private boolean canGoforward() {
        ArrayList<View> textViewList = new ArrayList<>();
        contentView.findViewsWithText(textViewList, getString(R.string.star), View.FIND_VIEWS_WITH_TEXT);
        if (textViewList.isEmpty()) {
            return true;
        }
        for (View view : textViewList) {
            TextView temp = (TextView) view;
            ViewGroup vg = (ViewGroup) temp.getParent();
            View child = vg.getChildAt(1);
            if (child instanceof TextView) {
                TextView value = (TextView) child;
                // An empty value builds its prompt from the hint: EditTexts get "请输入" and other
                // TextViews get "请选择".
                if (TextUtils.isEmpty(value.getText())) {
                    String prex = (value instanceof EditText ? "请输入" : "请选择");
                    show(new StringBuilder(prex).append(value.getHint()));
                    return false;
                }
                // Only the view with id R.id.phone gets the extra mobile-number check from
                // RegexUtil.isMobile.
                if (value.getId() == R.id.phone) {
                    if (!RegexUtil.isMobile(value.getText().toString())) {
                        show("请输入正确的手机号码");
                        return false;
                    }
                }
            } else if (child instanceof LinesRadioGroup) {
                LinesRadioGroup value = (LinesRadioGroup) child;
                // A required radio group with nothing checked shows its content description as the
                // prompt.
                if (value.getCheckedButton() == null) {
                    show(value.getContentDescription());
                    return false;
                }

            }
        }

        // In the first layout, a filled date also requires a time. The time picker in cl already
        // refuses to open until a date is set.
        if (getLayoutres() == R.layout.inflate_pd_0) {
            // 如果选择了日期必须要选择时间
            if (!TextUtils.isEmpty(mcvReservationDate.getText())) {
                if (TextUtils.isEmpty(mcvReservationTime.getText())) {
                    show("请选择预约时间");
                    return false;
                }
            }
        }
        return true;
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Writing the label is enough for submit, which maps it back to a code. The dialog is
            // created on first use in cl and reused after that.
            mcvTenantSource.setText(arrayAdapter.getItem(i));
            sourceDialog.dismiss();
        }
    };

    SimpleWatcher lengthWatacher = new SimpleWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // 时长不是12或24时取消年数选项
            if (!(TextUtils.equals(String.valueOf(s), "12") || TextUtils.equals(String.valueOf(s), "24")))
                lengths.setTextandCheck(null, null);

        }
    };
    android.view.View.OnClickListener cl = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current hour and minute are only used as the time picker's starting position.
            Calendar c = Calendar.getInstance();
            int houseHour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            switch (v.getId()) {


                case R.id.mcvTenantSource:
                    // The list dialog is built once with arrayAdapter and itemClickListener and
                    // shown again on later clicks.
                    if (sourceDialog == null)
                        sourceDialog = HintDialog.getListDialog(PdEditActivity.this,
                                "请选择客户来源", arrayAdapter, itemClickListener);
                    sourceDialog.show();


                    break;
                case R.id.mcvReservationCheckIn:
                case R.id.mcvReservationDate:
                    datePickerDialog.show();
                    // The picker's id is set to the clicked view's id so that onDateSet, which
                    // runs after the user confirms, knows which field to fill.
                    datePickerDialog.getDatePicker().setId(v.getId());
                    break;

                case R.id.mcvReservationTime:

                    // A time cannot be picked until a reservation date has been chosen.
                    if (TextUtils.isEmpty(mcvReservationDate.getText())) {
                        show("请先选择预约日期");
                        return;
                    }

                    // A new 24-hour time dialog is built on each click, starting at the current
                    // time.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(PdEditActivity.this,
                            timeSetListener, houseHour, minute, true);
                    timePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    timePickerDialog.show();

                    break;


                case R.id.read_telephones:


                    if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                        // Permission request code 100 is answered in onRequestPermissionsResult,
                        // which opens the same picker when permission is granted.
                        ActivityCompat.requestPermissions(PdEditActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS}
                                , 100);

                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 99);
                    break;
            }
        }
    };


    @Override
    public void onTitleBarClick(int right_container) {
        super.onTitleBarClick(right_container);
        if (R.id.right_container == right_container) {
            // Submission happens only after every validation rule in canGoforward passes.
            if (!canGoforward()) return;
            httpReservationUpdate();
        }
    }

    public void httpReservationUpdate() {
        AddReservationBean r = new AddReservationBean();
        if (getLayoutres() == R.layout.inflate_pd_0) {
            r.setAppointmentDate(mcvReservationDate.getText());
            r.setAppointmentTime(mcvReservationTime.getText());
            r.setCustomerName(mcvTenantName.getText());
            r.setCustomerPhone(mcvTenantPhone.getText());
            // "先生" maps to 1 and any other checked label maps to 2. This is the inverse of the
            // mapping in handleDetail.
            r.setGender(TextUtils.equals(sexs.getCheckedButton().getText().toString(), "先生") ? 1 : 2);

            Object sourceCode = MapUtils
                    .getkey(PaidActivity.tenantSource, String.valueOf(mcvTenantSource.getText()));
            // When the source label has no matching code, the source is left unset on the bean.
            if (sourceCode != null)
                r.setSpecificSource((Integer) sourceCode);
            r.setRemark(comment.getText().toString());

            r.setEnterpriseName(mcvEnterpriseName.getText());
        } else {
            // The check-in date gets a midnight time appended, so "yyyy-MM-dd" becomes "yyyy-MM-dd
            // 00:00:00".
            r.setCheckInTime(mcvReservationCheckIn.getText() + (" 00:00:00"));
            r.setLotDemand(mcvReservationArea.getText());
            if (headCounts.getCheckedButton() != null) {
                final String headCount = String.valueOf(headCounts.getCheckedButton().getText());
                // "多人" is sent as 999 and any other label is parsed as a number, so "3" is sent as
                // 3. With no radio checked, the count is left unset.
                r.setNumberPeople(TextUtils.equals(headCount, "多人") ? 999 : Integer.parseInt(headCount));
            }
        }

        // isCentral chooses the room source code: 2 when it is true, 1 otherwise.
        r.setRoomSource(isCentral ? 2 : 1);
        if (getLayoutres() != R.layout.inflate_pd_0) {
            // The two rents are joined with "~", the same format that handleDetail splits. For
            // example, 1000 and 2000 become "1000~2000".
            r.setRentRange(mcvMinRent.getText() + "~" + mcvMaxRent.getText());
            r.setLeaseTerm(Integer.parseInt(length.getText().toString()));
        } else
            r.setUrgency(PaidActivity.urgencyLevels.get(String.valueOf(jinjis.getCheckedButton().getText())));

        HashMap<String, Integer> houseTypeCodes = new HashMap<>();
        houseTypeCodes.put("无", 0);
        houseTypeCodes.put("合租主卧", 1);
        houseTypeCodes.put("单间独卫", 2);
        houseTypeCodes.put("合租单间", 3);
        houseTypeCodes.put("整租一室", 4);
        houseTypeCodes.put("整租二室", 5);
        // The checked house-type label is looked up in the same label-to-code table that
        // handleDetail uses, and only when a radio is checked.
        if (getLayoutres() != R.layout.inflate_pd_0 && houseTypes.getCheckedButton() != null)
            r.setHouseTypeDemand(houseTypeCodes.get(houseTypes.getCheckedButton().getText()));


        MyRetrofitHelper.httpReservationUpdate(r, new MyObserver<JavaBaseBean<Object>>(mContext) {
            @Override
            protected void onSuccess(JavaBaseBean<Object> data) {
                // Only a non-null body with code 200 counts as success, which closes the screen.
                // Otherwise the server's msg is shown, or a generic error when the body is null.
                if (data != null && data.getCode() == 200) {
                    showToast("预约成功");
                    finish();
                } else {
                    if (data == null) {
                        showToast("数据异常");
                    } else {
                        showToast(data.getMsg());
                    }
                }
            }

        });
    }

}
