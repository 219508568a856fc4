/*
 * Collects a new roommate for an existing contract and posts it to the server. The form takes a
 * name, phone, ID type and number, remarks and ID photos, and can also take an optional bill with
 * a cycle, a due date and incidental fees. On save the form is validated, and each photo is
 * uploaded as request 1. Each upload reply is collected in imgs. Once the number of replies equals
 * the number of photos in ids, doHttpInfo sends request 2. Fee types are fetched each time the
 * view becomes visible and must be loaded before fees can be added. Contact picking uses request
 * code 17 for both the permission request and the picker result.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.AddZfItemView;
import com.dalvabex.xiaoshuidi.mvcwidget.IncidentalFeeLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddRoommateActivity extends HanBaseActivity {
    /**
     * Holds a two-way lookup between display labels and API codes: each label maps to its code and
     * each code maps back to its label. doHttpInfo uses it to turn the selected label into
     * roommate_idtype, and save validation uses it to detect the passport choice. A label that is
     * not a key gives null.
     */
    public static LinkedHashMap<CharSequence, String> zhengjians = new LinkedHashMap<>(2);

    static {
        zhengjians.put("护照", "passport");
        zhengjians.put("身份证", "id");
        zhengjians.put("passport", "护照");
        zhengjians.put("id", "身份证");
    }

    public TextView tvSave;
    public TextView text_read_tel;
    public EditText edit_custom_name;
    public EditText edit_custom_phone;
    public TextView text_select_sfz;
    public EditText edit_sfz_code;

    public TextView add_zafei;
    public LinearLayout ll_zafei;
    public EditText etRemarks;
    public TextView tvETLength;
    public LinearLayout llPic;
    public ImageHorizontalScrollView pic_ids;
    public TextView tvShouldSolveTime;

    public TextView tvBillCycle;
    public TextView title;
    /**
     * When checked, the save request carries a bill, and the cycle, due date and at least one fee
     * become required.
     */
    CheckBox cb_select;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_roommate;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Runs on every visibility change, so feeTypes is refreshed each time rather than loaded
        // once.
        httpBillConfig();
    }

    @Override
    public void response_error(int request, String reason) {
        // Shows only the server's msg field. If reason cannot be parsed, the exception is
        // swallowed and nothing is shown.
        try {
            show(JsonUtils.getJsonValue(reason, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void response_no_success(int requestCode, int serverCode, String reason) {
        super.response_no_success(requestCode,serverCode, reason);
        try {
            show(JsonUtils.getJsonValue(reason, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void dofirstRequest() {
    }

    @Override
    public void message(android.os.Message msg) {

    }

    @Override
    public void response_success(int requestCode, byte[] t) {
        // Decodes the body with the platform default charset before it is logged and parsed.
        String response = new String(t);
        LogUtil.log(requestCode, response);
        switch (requestCode) {
            case 0:
                // Request 0 replaces the fee types from the data field, the same list
                // httpBillConfig fills.
                feeTypes = fromGson(response, BillConfigBean.DataBean.class, "data");
                LogUtil.log(feeTypes);
                break;
            case 1:
                // Request 1 is one photo upload. Each successful reply adds one entry, so the
                // roommate is posted only after every photo in ids has come back successfully.
                // With two photos, the post fires on the second reply.
                ImageUrl imageUrl = fromGson(response, ImageUrl.class);
                imgs.add(imageUrl);
                if (imgs.size() == ids.size())
                    doHttpInfo(true);
                break;
            case 2:
                // Request 2 is the roommate post itself. Listeners are told to refresh the room
                // before this screen closes.
                show("同住人添加完成");
                EventBus.getDefault().post(new RefreshRoomEvent());
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        text_read_tel = (TextView) findViewById(R.id.text_read_tel);
        edit_custom_name = (EditText) findViewById(R.id.edit_custom_name);
        edit_custom_phone = (EditText) findViewById(R.id.edit_custom_phone);
        text_select_sfz = (TextView) findViewById(R.id.text_select_sfz);
        edit_sfz_code = (EditText) findViewById(R.id.edit_sfz_code);
        add_zafei = (TextView) findViewById(R.id.add_zafei);
        ll_zafei = (LinearLayout) findViewById(R.id.ll_zafei);
        etRemarks = (EditText) findViewById(R.id.etRemarks);
        tvETLength = (TextView) findViewById(R.id.tvETLength);
        llPic = (LinearLayout) findViewById(R.id.llPic);
        cb_select = findViewById(R.id.cb_select);

        pic_ids = findViewById(R.id.pic_ids);
        pic_ids.addImageView();

        tvSave = findViewById(R.id.tvSave);

        BaseActivity.setRed(findViewById(R.id.ll_item), R.id.h1, R.id.h2, R.id.h3, R.id.h4);

        tvShouldSolveTime = findViewById(R.id.tvShouldSolveTime);
        tvBillCycle = findViewById(R.id.tvBillCycle);

        // calendar is a field initializer, so the picker opens on the date when the activity was
        // created. The dialog is built once and reused for the due date.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /***
     * 请求数据
     *
     * @param hasPictures
     */
    private void doHttpInfo(boolean hasPictures) {
        // A LinkedHashMap keeps the parameters in insertion order in the form body.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("contract_id", contractId + "");

        params.put("roommate_name", edit_custom_name.getText().toString());
        params.put("roommate_phone", edit_custom_phone.getText().toString());
        // Sends the API code (for example "id"), not the label shown on screen.
        params.put("roommate_idtype", zhengjians.get(text_select_sfz.getText()));
        params.put("roommate_idnumber", String.valueOf(edit_sfz_code.getText()));
        params.put("roommate_comment", String.valueOf(etRemarks.getText()));
        if (hasPictures) {
            StringBuilder picIds = new StringBuilder();
            for (ImageUrl img : imgs) {
                picIds.append(img.id).append(",");
            }
            // Drops the trailing comma: ids 12 and 15 build "12,15," and become "12,15". This
            // branch runs only with at least one upload reply, so the builder is never empty here.
            params.put("roommate_idpictures", picIds.deleteCharAt(picIds.length() - 1).toString());
        }

        if (cb_select.isChecked()) {
            params.put("is_add_order", "1");
            // tvBillCycle holds "start~end" as written by the ok button. Index 0 is the start and
            // index 1 is the end, and save validation has already required the text to be
            // non-empty.
            params.put("start_time", tvBillCycle.getText().toString().split("~")[0]);
            params.put("end_time", tvBillCycle.getText().toString().split("~")[1]);
            params.put("ought_pay_time", tvShouldSolveTime.getText().toString());
            params.put("order_fees", getJosnFee());
        } else {
            // With no bill, the bill keys are still sent, with empty values.
            params.put("is_add_order", "0");
            params.put("start_time", "");
            params.put("end_time", "");
            params.put("ought_pay_time", "");
            params.put("order_fees", "");
        }
        LogUtil.log(params);


        // Request code 2 routes the reply to the add-complete branch of response_success.
        post(2, null, params, "api/v4/roomcontract/addroommate", true);
    }

    private String getJosnFee() {
        // Every child of ll_zafei is assumed to be an IncidentalFeeLinearlayout, since only those
        // are added there. The result is their fee beans, in on-screen order, as a JSON array.
        List<BillDetailBean.DataBean.OrderFeesBean> list = new ArrayList<>();
        for (int i = 0; i < ll_zafei.getChildCount(); i++) {
            IncidentalFeeLinearlayout child = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
            BillDetailBean.DataBean.OrderFeesBean feeClass = child.getFeeClass();
            list.add(feeClass);
        }

        return JsonUtils.toJson(list);
    }

    @Override
    public ViewGroup getOverLayView() {
        return ((ViewGroup) findViewById(R.id.ll_item));
    }

    @Override
    public void initListener() {

        text_read_tel.setOnClickListener(viewClickListener);
        text_select_sfz.setOnClickListener(viewClickListener);
        add_zafei.setOnClickListener(addFeeClickListener);
        tvShouldSolveTime.setOnClickListener(viewClickListener);
        tvBillCycle.setOnClickListener(viewClickListener);
        tvSave.setOnClickListener(viewClickListener);

        // Shows or hides the bill section in step with the checkbox. The section's contents stay
        // in place while it is hidden.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                findViewById(R.id.ll_zafei2).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        etRemarks.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows a live count against 100, for example "37/100" after 37 characters.
                tvETLength.setText(s.length() + "/100");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        // 17 is the contact picker. Every other request code belongs to the photo strip and is
        // handed to it below.
        if (requestCode == 17) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // Requests other than 17 skip this check. Only the contact result reads data here, and
            // a null Uri cannot be queried.
            if (data.getData() == null) {
                show("读取联系人失败");
                return;
            }
            Uri uri = data.getData();

            // The projection order fixes the column indices used below: 0 is the number and 1 is
            // the display name.
            String[] contacts = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(uri, contacts, null, null, null, null);
            if (cursor == null) {
                LogUtil.log("cursor  null");
            }
            if (cursor != null) {
                // An empty result is reported as a missing permission and the cursor is closed
                // before returning.
                if (cursor.getCount() == 0) {
                    show("读取联系人的功能需要权限");
                    cursor.close();
                    return;
                }
                cursor.moveToPosition(-1);
                // Writes every row in turn, so if several rows come back, the last one is left in
                // the fields.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    edit_custom_name.setText(cursor.getString(1));
                    if (getCurrentFocus() == edit_custom_name) {
                        // setText moves the caret to the start. It is put back at the end only
                        // when the name field has focus.
                        edit_custom_name.setSelection(edit_custom_name.length());
                    }

                    // Spaces are removed from the phone number, so a number shown with spaces is
                    // stored without them.
                    edit_custom_phone.setText(MyTextHelper.deleteSpace(cursor.getString(0)));
                }
                cursor.close();
            }
        } else {
            pic_ids.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 17 with its first permission granted opens the picker. A denial, an empty
        // result or any other code shows the permission message.
        if (requestCode == 17 && grantResults.length != 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 17);
        } else {
            show("读取联系人的功能需要权限");
        }
    }

    /**
     * A single listener serves the form views and also the bottom sheet's ok button, which is
     * attached to it with this. It branches on the clicked view id.
     */
    View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_read_tel:
                    // Without READ_CONTACTS, it asks for the permission first, and
                    // onRequestPermissionsResult opens the picker once it is granted. Otherwise
                    // the picker opens at once.
                    if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddRoommateActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 17);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK).setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 17);
                    }
                    break;
                case R.id.text_select_sfz:
                    // The adapter and the dialog are each created on first use and reused, so
                    // later clicks only show the dialog again.
                    if (typeAdapter == null) {
                        typeAdapter = new ArrayAdapter<String>(v.getContext(), R.layout.item_list_popupwindow, R.id.appartment_name,
                                Arrays.asList(v.getContext().getResources().getStringArray(R.array.zhengjian_entry))) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView textView = view.findViewById(R.id.appartment_name);
                                textView.setTextColor(Color.GRAY);
                                // Rows are grey, except the label equal to the current selection,
                                // which gets the highlight color.
                                if (TextUtils.equals(getItem(position), text_select_sfz.getText())) {
                                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                                }
                                return view;
                            }
                        };
                    }
                    if (zjTypeDialog == null) {
                        zjTypeDialog = HintDialog.getListDialog(mContext, "选择证件类型", typeAdapter, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Stores the label itself. zhengjians later maps it to the API
                                // code.
                                text_select_sfz.setText(parent.getAdapter().getItem(position) + "");
                                zjTypeDialog.dismiss();

                            }
                        });
                    }
                    zjTypeDialog.show();
                    break;
                case R.id.tvShouldSolveTime://选择收款日期
                    // The tag tells dateSetListener which field to fill. Tag 0 is the due date.
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.ok://选择开始结束时间
                    DatePicker start_picker = bottomSheetDialog.findViewById(R.id.picker_start_time);
                    DatePicker end_picker = bottomSheetDialog.findViewById(R.id.picker_end_time);
                    String sTime = CalendarUtil.getdate(start_picker.getYear(), start_picker.getMonth(), start_picker.getDayOfMonth());
                    String eTime = CalendarUtil.getdate(end_picker.getYear(), end_picker.getMonth(), end_picker.getDayOfMonth());
                    // The range is rejected when CalendarUtil.compareInt(end, start) is negative.
                    // The sheet stays open, so the dates can be changed.
                    int before = CalendarUtil.compareInt(eTime, sTime);
                    if (before < 0) {
                        show("开始时间不能比结束时间早");
                        return;
                    }
                    // Joins with "~", the separator doHttpInfo splits on.
                    StringBuilder builder = new StringBuilder(sTime).append("~").append(eTime);
                    tvBillCycle.setText(builder);
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.tvBillCycle://选择周期
                    // The sheet and its pickers are built once. setMargin restyles the pickers
                    // only on that first build.
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(mContext);
                        bottomSheetDialog.setOnDismissListener(new OnDisListener());
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        ((TextView) bottomSheetDialog.findViewById(R.id.title)).setText("账单周期");
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
                        setMargin();
                    }
                    bottomSheetDialog.show();
                    break;
                case R.id.tvSave:
                    // Name and phone are required. An ID number is optional, but it is checked
                    // when one is entered, unless passport is selected.
                    if (edit_custom_name.getText().toString().isEmpty() || edit_custom_phone.getText().toString().isEmpty()) {
                        show("请填写姓名或手机号");
                        return;
                    }
                    // The ID format is checked only when a number has been entered and the
                    // selected label does not map to "passport".
                    if (!edit_sfz_code.getText().toString().isEmpty()
                            && !"passport".equals(zhengjians.get(text_select_sfz.getText().toString()))) {
                        if (!RegexUtil.isIDCard(edit_sfz_code.getText().toString())) {
                            show("请填写正确的身份证号");
                            return;
                        }
                    }
                    // The bill fields are checked only when the checkbox is ticked. Unticked, the
                    // bill values are ignored and sent empty.
                    if (cb_select.isChecked()) {
                        if (tvBillCycle.getText().toString().isEmpty() || tvShouldSolveTime.getText().toString().isEmpty()) {
                            show("请填写收款日期或账单周期");
                            return;
                        }
                        if (ll_zafei.getChildCount() == 0) {
                            show("请添加杂费");
                            return;
                        }
                    }

                    // Both lists are cleared so a repeated save counts its own uploads from zero,
                    // and stale replies cannot meet the size test in response_success.
                    ids.clear();
                    imgs.clear();
                    // Copies each picked photo with its key and local path. The path is then read
                    // as a File for the upload.
                    for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> entry : pic_ids.getPhotoPath().entrySet()) {
                        ImageHorizontalScrollView.Picture picture = new ImageHorizontalScrollView.Picture(entry.getKey(), entry.getValue().getUrl());
                        ids.add(picture);
                    }
                    // Every upload uses request code 1. Without photos the roommate is posted at
                    // once, with no picture ids.
                    if (ids.size() > 0) {
                        for (ImageHorizontalScrollView.Picture picture : ids) {
                            postFile(1, null, null, "api/picture/image_upload", true,
                                    new PostFormBuilder.FileInput("Filedata", "commonName", new File(picture.getUrl())));
                        }
                    } else doHttpInfo(false);
                    break;
            }
        }
    };
    /**
     * ids holds the photos queued for upload; imgs holds their upload replies. Their equal size is
     * the signal to post.
     */
    ArrayList<ImageHorizontalScrollView.Picture> ids = new ArrayList<>();
    ArrayList<ImageUrl> imgs = new ArrayList<>();

    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dialog;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The tag must have been set before the dialog was shown. The due-date click always
            // sets it to 0.
            int tag = (int) view.getTag();
            // DatePicker months start at 0, so one is added, and single digits are zero-padded.
            // Month index 2 and day 5 become "-03-05" after the year.
            String time = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
            switch (tag) {
                case 0:
                    tvShouldSolveTime.setText(time);
                    break;
            }

        }
    };


    /**
     * Reaches into the DatePicker's own child views: the first child holds a LinearLayout whose
     * NumberPicker children are the date columns. Each column gets zero width and weight 1 so all
     * share the row equally with no margins. Each is then passed a grey color and the dp0_5 size.
     */
    private void setMargin() {
        DatePicker start_picker = bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker end_picker = bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> dateViews = new ArrayList<>();
        dateViews.add(start_picker);
        dateViews.add(end_picker);
        for (int i = 0; i < dateViews.size(); i++) {
            DatePicker dateView = dateViews.get(i);
            LinearLayout childDate = (LinearLayout) ((LinearLayout) dateView.getChildAt(0)).getChildAt(0);
            for (int j = 0; j < childDate.getChildCount(); j++) {
                // Views in the row that are not NumberPickers are skipped, so only the date
                // columns are resized.
                if (!(childDate.getChildAt(j) instanceof NumberPicker)) {
                    continue;
                }
                NumberPicker np = (NumberPicker) childDate.getChildAt(j);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) np.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                np.setLayoutParams(lp);
                NewFdLayout.modifierNumberPicker(np, ContextCompat.getColor(mContext, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            }
        }
    }


    private void httpBillConfig() {
        // On success, feeTypes is replaced with the server list. Before that, and if the call
        // fails, the fee button does nothing.
        MyRetrofitHelper.httpBillConfig(new MyObserver<BillConfigBean>(mContext) {
            @Override
            protected void onSuccess(BillConfigBean bean) {
                feeTypes = bean.getData();
            }
        });
    }

    View.OnClickListener addFeeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click is ignored until at least one fee type has loaded.
            if (feeTypes == null || feeTypes.size() < 1) return;
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            AddZfItemView.newInstance(feeTypes, new AddZfItemView.DialogFragmentDataImp() {
                @Override
                public void doItemConfirm(BillDetailBean.DataBean.OrderFeesBean orderFeesBean) {
                    //检测是否已存在Item
                    List<String> alreadys = new ArrayList<>();
                    for (int i = 0; i < ll_zafei.getChildCount(); i++) {
                        IncidentalFeeLinearlayout child = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
                        BillDetailBean.DataBean.OrderFeesBean feeClass = child.getFeeClass();
                        // A fee's identity is its sort and its type joined as one string. A chosen
                        // fee equal to an existing row is refused.
                        alreadys.add(feeClass.getFee_sort() + feeClass.getFee_type());
                    }
                    if (alreadys.contains(orderFeesBean.getFee_sort() + orderFeesBean.getFee_type())) {
                        show("该费用类型已存在！");
                        return;
                    } else {
                        //添加Item
                        alreadys.add(orderFeesBean.getFee_sort() + orderFeesBean.getFee_type());
                        IncidentalFeeLinearlayout child = new IncidentalFeeLinearlayout(mContext, orderFeesBean);

                        LogUtil.log("信息：：", ll_zafei.indexOfChild(child));
                        // The new view is not yet in ll_zafei, so indexOfChild returns -1, and
                        // addView with index -1 appends it at the end.
                        ll_zafei.addView(child, ll_zafei.indexOfChild(child));

                    }
                }
            }).show(transaction, "addZfItemView");
        }
    };

    /**
     * Written by both httpBillConfig and request 0 of response_success. Read only by the add-fee
     * listener.
     */
    protected List<BillConfigBean.DataBean> feeTypes;
    private AlertDialog zjTypeDialog;
    private BottomSheetDialog bottomSheetDialog;
    private ArrayAdapter<String> typeAdapter;
}
