/*
 * Lets the user pick an end date and fee amounts for a contract, check them against the contract,
 * and post the result as an order. initView reads a Contract and a HetongDetail from the intent
 * extras, fills the info rows and adds rent and deposit items to the fee group. Tapping the date
 * field opens a date picker limited to the contract's span. onRightClick checks the inputs,
 * derives the type and posts to one of two endpoints chosen by iszuke; a successful reply finishes
 * with RESULT_OK.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.HetongDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.ZafeiViewGroup;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class TuizuActivity extends HanBaseActivity {

    /**
     * onRightClick posts to the first path when iszuke is true and to the second otherwise.
     */
    public static final String URL_ZUKE_TUIZU = "api/v1/roomevictionorders";
    public static final String URL_YEZHU_TUIZU = "api/v1/houseevictionorders";
    HetongDetail detail;
    Contract contract;
    private LinearLayout infoLayout,extraLayout;
    TextView chooseTime;
    boolean iszuke;
    ZafeiViewGroup viewGroup;
    NumberFormat format = NumberFormat.getCurrencyInstance();

    /**
     * The month arrives zero-based from DatePicker, and Calendar.set expects the same, so it is
     * passed through unchanged; only the date part reaches the text field.
     */
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            chooseTime.setText(dateFormat.format(c.getTime()));
        }
    };
    /**
     * Built on the first tap and then reused, so its bounds are computed from detail only once.
     */
    DatePickerDialog dialog;
    /**
     * Shared by both listeners and onRightClick; segment times use dots, so they are rewritten
     * with dashes before being parsed with this pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        //时间选择监听
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chooseTime) {
                if(dialog==null){
                    try {
                        long fromtime,totime;
                        int[] item;
                        // For a segmented contract the picker spans the first segment's start to
                        // the last segment's end; otherwise it spans the contract's start and end.
                        // Either way it opens on the final end date.
                        if(isFenduan()) {//判断是否分段
                            fromtime = dateFormat.parse(detail.segment_info_list.get(0).start_time.replace(".", "-")).getTime();
                            totime = dateFormat.parse(detail.segment_info_list.get(detail.segment_info_list.size()-1).end_time.replace(".", "-")).getTime();
                            // The three entries of this array are passed to the picker as year,
                            // month and day.
                            item = CalendarUtil.getYmd(detail.segment_info_list.get(detail.segment_info_list.size()-1).end_time.replace(".", "-"));
                        }else{
                            fromtime = dateFormat.parse(detail.start_time).getTime();
                            totime = dateFormat.parse(detail.end_time).getTime();
                            item = CalendarUtil.getYmd(detail.end_time);
                        }
                        dialog = new DatePickerDialog(v.getContext(), android.R.style.Theme_Holo_Light_Dialog, listener, item[0], item[1], item[2]);
                        dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                        dialog.setOnShowListener(showListener);
                        dialog.getDatePicker().setMinDate(fromtime);
                        dialog.getDatePicker().setMaxDate(totime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                dialog.show();
            }
        }
    };

    //Dialog显示监听
    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            Dialog d = (Dialog) dialog;
            // A zero-colour drawable makes the window background transparent.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard only when a view inside the dialog holds focus.
            if (d.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(d.getCurrentFocus().getWindowToken(), 0);
        }
    };

    @Override
    public void onRightClick(TextView view) {
        super.onRightClick(view);
        // With no date chosen, the field's hint is shown as the message.
        if (TextUtils.isEmpty(chooseTime.getText())) {
            show(chooseTime.getHint().toString());
            return;
        }
        // Keys are the item labels added in initView, so the values are looked up as 租金 and 押金.
        Map<String, String> params = viewGroup.getZafeiValues(true);

        double zujin = 0;
        double yajin = 0;
        try {
            zujin = Double.parseDouble(params.get("租金"));
            yajin = Double.parseDouble(params.get("押金"));
        } catch (NumberFormatException e) {
            show("租金或押金格式有误");
            return;
        }
        //押金不可比合同押金大
        if (yajin > detail.deposit) {
            show("押金不可比合同押金大");
            return;
        }

        String time = chooseTime.getText().toString();
        //退租时间所在分段的租金不可比该分段合同租金大
         if(isFenduan()){
             // The rent is compared with every segment whose range contains the date; if none
             // contains it, no rent check applies. A parse failure only logs and skips the check,
             // and submission still goes ahead.
             try {
                 Date current = dateFormat.parse(time);
                 Date start,end;
                 for (HetongDetail.Segement s : detail.segment_info_list) {
                     start = dateFormat.parse(s.start_time.replace(".", "-"));
                     end = dateFormat.parse(s.end_time.replace(".", "-"));
                     // Both ends are inclusive, so a date that falls exactly on a segment's
                     // start or end day is checked against that segment's rent.
                     if(!current.before(start)&&!current.after(end)){
                         if(zujin>s.month_rental){
                             show("租金不可比合同租金大");
                             return;
                         }
                     }
                 }
             } catch (ParseException e) {
                 e.printStackTrace();
             }

        }else{
             // An unsegmented contract compares against the contract-level monthly rent.
             if(zujin>detail.month_rental){
                 show("租金不可比合同租金大");
                 return;
             }
         }


        //退租类型
        String endTime = isFenduan()?detail.segment_info_list.get(detail.segment_info_list.size()-1).end_time.replace(".", "-"):detail.end_time;
        // Type 0 when the chosen date equals the contract's final end date, otherwise 1; a parse
        // failure leaves it at 1.
        String type = "1";
        try {
            if(dateFormat.parse(time).equals(dateFormat.parse(endTime))){
                type = "0";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The fee values are sent together with the type, the chosen date and the contract id.
        LinkedHashMap<String, String> values = viewGroup.getAllTuizuMoney();
        values.put("eviction_type", type);
        values.put("end_time", time);
        values.put("contract", String.valueOf(contract.getId()));

        post(0, null, values, iszuke ? URL_ZUKE_TUIZU : URL_YEZHU_TUIZU, true);

    }

    @Override
    public void response_success(int what, byte[] json) {
        // A non-empty error message from the body is shown and the screen stays open.
        String response = new String(json);
        String msg = getErrorMessage(response);
        if(!TextUtils.isEmpty(msg)){
            show(msg);
            return;
        }
        LogUtil.log("退租响应", response);
        show("退租成功");
        // Tells the calling screen that the order was accepted.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Request errors get no handling here.
     */
    @Override
    public void response_error(int what, String msg) {

    }

    @Override
    public void message(Message message) {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void initView() {
        // a1 receives the info rows built by addView; a2 is looked up but not filled here.
        infoLayout = (LinearLayout) findViewById(R.id.a1);
        extraLayout = (LinearLayout) findViewById(R.id.a2);

        Bundle b = getIntent().getExtras();
        // Extras: obj2 holds the Contract, obj holds the HetongDetail, and type is the iszuke flag
        // (false when absent).
        contract = (Contract) b.getSerializable("obj2");
        detail = b.getParcelable("obj");
        iszuke = b.getBoolean("type", false);

        // Which rows are shown depends on isCentral and iszuke: central contracts show apartment
        // fields, others show location.
        if (isCentral()) {
            if (iszuke) {
                addView("公寓名称", detail.apartment_name);
                addView("楼层信息", detail.floor_num + "楼");
                addView("房间信息", detail.room_name);
            } else {
                addView("公寓名称", detail.apartment_name);
            }

        } else {
            addView("房源名称", detail.location);
            if (iszuke) {
                addView("房间信息", detail.room_name);
            }
        }

        StringBuffer sb = new StringBuffer();
        sb.append(iszuke ? detail.customer_name : detail.owner_name);
        // The phone is appended in parentheses only when it is non-empty.
        if (!TextUtils.isEmpty(iszuke ? detail.customer_phone : detail.owner_phone)) {
            sb.append("(");
            sb.append(iszuke ? detail.customer_phone : detail.owner_phone);
            sb.append(")");

        }
        addView(iszuke ? "租客信息" : "业主信息", sb.toString());

        sb = new StringBuffer();
        // Matches isFenduan: two or more segments show first start to last end.
        if(detail.segment_info_list!=null&&detail.segment_info_list.size()>=2){
            sb.append(detail.segment_info_list.get(0).start_time);
            sb.append("至");
            sb.append(detail.segment_info_list.get(detail.segment_info_list.size()-1).end_time);
        }else{
            sb.append(detail.start_time);
            sb.append("至");
            sb.append(detail.end_time);
        }
        addView("合同起始", sb.toString());

       sb = new StringBuffer();
        if(detail.segment_info_list==null||detail.segment_info_list.size()<2) {
            sb.append(detail.start_time).append("至").append(detail.end_time);
        }
        addView("租金", detail.month_rental + "元/月          押金："+"   "+detail.deposit + "元");

        chooseTime = (TextView) findViewById(R.id.chooseTime);
        // A local format with the same pattern; today's date is prefilled, so submitting without
        // opening the picker uses today.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        chooseTime.setText(dateFormat.format(new Date()));
        viewGroup = (ZafeiViewGroup) findViewById(R.id.zafeiGroup);
        viewGroup.setRoomId(String.valueOf(detail.room));
        // The group's first child is a row whose first child is the title text.
        LinearLayout titleLayout = (LinearLayout) viewGroup.getChildAt(0);
        TextView tv = (TextView) titleLayout.getChildAt(0);
        tv.setText("费用处理");
        // These labels become the keys read back in onRightClick.
        viewGroup.addtuizuItem("租金");
        // The deposit item starts at the contract deposit, which is also the highest value the
        // check allows.
        viewGroup.addtuizuItem("押金").money.setText(String.valueOf(detail.deposit));
    }

    private void addView(String key, String value) {
        HetongDetailActivity.DetailRow row = new HetongDetailActivity.DetailRow(TuizuActivity.this, key, value);
        infoLayout.addView(row);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuizu;
    }



    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.overlay);
    }

    public static final int CODE = 118;

    /**
     * 合同是否分段（至少两段）
     */
    private boolean isFenduan() {
        // Null detail counts as unsegmented, and so does a single segment; then the contract-level
        // times and rent are used.
        if(detail==null)return false;
        if(detail.segment_info_list!=null&&detail.segment_info_list.size()>=2)return true;
        return false;
    }

    @Override
    public void initListener() {
        // Must run after initView, which assigns chooseTime.
        chooseTime.setOnClickListener(dateClickListener);
    }

    @Override
    public void initData() {
        String[] arr = getResources().getStringArray(R.array.deal_array);
    }

}
