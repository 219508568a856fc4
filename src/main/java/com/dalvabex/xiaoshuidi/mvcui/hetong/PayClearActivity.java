/*
 * Collects the settlement of an eviction order (payment method, trade serial number, amount and
 * date) and posts it to api/v4/evictionorder/{id}/cleared. The payment methods arrive as a JSON
 * list in the meta extra and are picked from a list dialog; the chosen TuizuEntry is kept as
 * pay_method's tag, and its code is what gets sent. The amount is prefilled from the total extra
 * and the date starts at today, changed through a date picker. A successful response to request 1
 * shows a toast, sets RESULT_OK and finishes.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.LinkedHashMap;
import java.util.List;

public class PayClearActivity extends PythonBaseActivity {

    TextView pay_method,tv_date,text_commit,total_title;
    EditText trade_no,et_money;
    AlertDialog payDialog;
    /**
     * Holds the method list. Its rows are grey except the one whose text equals the text currently
     * on pay_method.
     */
    ArrayAdapter<TuizuEntry>  paymodeAdapter;

    @Override
    public void initTitleBar() {
        // Overwrites the intent's title extra before the base class builds the title bar; initView
        // also reads that extra to pick the amount label.
        getIntent().putExtra("title","清算");
        super.initTitleBar();

    }



    @Override
    public void initView() {
        pay_method=(TextView)findViewById(R.id.pay_method);
        pay_method.setOnClickListener(buttonClickListener);
        tv_date=(TextView)findViewById(R.id.tv_date);
        tv_date.setOnClickListener(buttonClickListener);
        text_commit=(TextView)findViewById(R.id.text_commit);
        text_commit.setOnClickListener(buttonClickListener);
        trade_no=(EditText)findViewById(R.id.trade_no);
        et_money=(EditText)findViewById(R.id.et_money);
        total_title=(TextView)findViewById(R.id.total_title);
        tv_date.setText(CalendarUtil.today());
        // Each initView call refills the adapter from meta, replacing earlier entries, while the
        // adapter itself is created only once.
        List<TuizuEntry> list=JsonUtils.parseList(TuizuEntry.class,getIntent().getStringExtra("meta"));
        if(paymodeAdapter==null)
            paymodeAdapter=new ArrayAdapter<TuizuEntry>(this,R.layout.item_list_popupwindow,R.id.appartment_name) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view=super.getView( position, convertView, parent);
                    TextView tv=(TextView)view.findViewById(R.id.appartment_name);
                    tv.setTextColor(Color.GRAY);
                    if(TextUtils.equals(getItem(position).toString(),pay_method.getText()))
                    {
                        tv.setTextColor(ContextCompat.getColor(getContext(),R.color.textcolor_titlebar_right));
                    }
                    return view;
                }
            };
        paymodeAdapter.clear();
        paymodeAdapter.addAll(list);
        // The label reads 收款金额 only when the title extra is exactly 实际收款, and 退款金额 for any other
        // value.
        total_title.setText(getIntent().getStringExtra("title").equals("实际收款")?"收款金额":"退款金额");
        et_money.setText(getIntent().getStringExtra("total"));
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] data) {
        String response=new String(data);
        LogUtil.log(requestCode,response);
        switch (requestCode){
            case 1:
                show("清算完成");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onResponseError(int requestCode, int errorCode, String error) {

    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_pay_clear;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    View.OnClickListener buttonClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.text_commit:

                    // Checks run in order and stop at the first gap: method, trade number, amount,
                    // date. Only emptiness is checked, not the amount's format.
                    if(pay_method.getTag()==null){show("请选择支付方式");return;}
                    if(trade_no.getText().toString().equals("")){show("请填写交易流水号");return;}
                    if(et_money.getText().toString().equals("")){show("请填写金额");return;}
                    if(tv_date.getText().toString().equals("")){show("请选择清算日期");return;}

                    LinkedHashMap<String,Object> params=new LinkedHashMap<>();
                    params.put("cleared_amount",et_money.getText());
                    params.put("actual_cleared_time",tv_date.getText());
                    // The tag is the TuizuEntry chosen in the list dialog, so its code is sent
                    // rather than its display name.
                    params.put("pay_method",((TuizuEntry) pay_method.getTag()).code);
                    params.put("trade_serial_no",trade_no.getText());
                    LogUtil.log(params);
                    // A missing id extra becomes 0 in the path. The response arrives in
                    // onResponseSuccess under request code 1.
                    request(newRequest(1,"POST","api/v4/evictionorder/"+getIntent().getIntExtra("id",0)+"/cleared",params),true);
                    break;
                case R.id.pay_method:
                    // The dialog is built on first use and reused. Picking a row stores the name
                    // as text and the entry as tag, and submission needs the tag.
                    if(payDialog==null)
                        payDialog= HintDialog.getListDialog(PayClearActivity.this,"选择交易方式", paymodeAdapter,new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                pay_method.setText(parent.getAdapter().getItem(position).toString());
                                pay_method.setTag(parent.getAdapter().getItem(position));
                                payDialog.dismiss();
                            }
                        });
                    payDialog.show();
                    break;
                case R.id.tv_date:
                    // The picker opens on the date currently shown, split into year, month and day
                    // by CalendarUtil.getYmd.
                    int[] data=CalendarUtil.getYmd(String.valueOf(tv_date.getText()));

                    DatePickerDialog dialog = new DatePickerDialog(view.getContext(), android.R.style.Theme_Holo_Light_Dialog, PayClearActivity.this.dateSetListener,
                            data[0], data[1], data[2]);
                    dialog.setOnShowListener(PayClearActivity.this.showListener);
                    dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    dialog.getDatePicker().setId(view.getId());
                    dialog.show();
                    break;
            }
        }
    };


    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            Dialog alertDialog = (Dialog) dialog;
            // Clears the window background and hides the soft keyboard if a view in the dialog has
            // focus.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (alertDialog.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(alertDialog.getCurrentFocus().getWindowToken(), 0);
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picked date is formatted by CalendarUtil.getdate into tv_date, which submission
            // sends as actual_cleared_time.
            String date = CalendarUtil.getdate(year, month, day);
            tv_date.setText(date);
        }
    };

    private static class TuizuEntry{
        public String code;
        public String name;

        @Override
        public String toString() {
            // The list shows name; String.valueOf turns a missing name into the text null instead
            // of throwing.
            return String.valueOf(name);
        }
    }
}
