/*
 * Lets the user pick one of six payment methods and a payment date for a bill, then hands both to
 * the host Activity. newInstance stores room, cycle, amount, bill and a flag in the arguments;
 * onCreate copies them into fields, onCreateView appends the three texts to the layout's labels
 * and shows today's date, and onClick keeps pay_type and the date label in step with the user's
 * taps. On confirm the values go to the Activity through DialogFragmentDataImp, so the host
 * Activity must implement it.
 */
package com.dalvabex.xiaoshuidi.window;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.jason.mylibrary.utils.T;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectPayWayDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and null until then, so onClick, clearAllColor and the date listener
     * rely on the view having been created.
     */
    TextView tv_room, tv_cyc, tv_money, tv_payTime_show;
    TextView pw1, pw2, pw3, pw4, pw5, pw6;
    TextView cancel_pay, sure_pay;
    /**
     * Read from the fragment's arguments in onCreate, so a dialog restored by the system gets them
     * back.
     */
    String pay_romm, pay_cycle, pay_money;
    private BillDetailBean detailBean;
    /**
     * Passed unchanged from newInstance to sendMessage; this class does not otherwise read it.
     */
    private boolean iszukel;


    /**
     * Currently selected method code; it starts as "alipay", so confirming without tapping any
     * method sends that value.
     */
    private String pay_type = "alipay";

    /**
     * Stores the values in the fragment's arguments.
     */
    public static SelectPayWayDialog newInstance(String tv, String cyc, String money, BillDetailBean detailBean2, boolean iszukel2) {
        SelectPayWayDialog f = new SelectPayWayDialog();
        Bundle args = new Bundle();
        args.putString("pay_romm", tv);
        args.putString("pay_cycle", cyc);
        args.putString("pay_money", money);
        args.putSerializable("detailBean", detailBean2);
        args.putBoolean("iszukel", iszukel2);
        //传递参数
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the dialog must be created through
        // newInstance.
        pay_romm = getArguments().getString("pay_romm");
        pay_cycle = getArguments().getString("pay_cycle");
        pay_money = getArguments().getString("pay_money");
        detailBean = (BillDetailBean) getArguments().getSerializable("detailBean");
        iszukel = getArguments().getBoolean("iszukel");
        // STYLE_NO_TITLE removes the dialog's title bar; it takes effect because it is set in
        // onCreate, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }


    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Example: on a 1080px wide screen the window becomes 972px wide, while its height
            // wraps the content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            window.setLayout((int) (dm.widthPixels * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);//这里可以动态控制dialog大小
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout attributes are ignored and width comes
        // from onStart; the window background is cleared so the layout's own shapes show at the
        // edges.
        View finalDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_pay_way, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_room = (TextView) finalDialogView.findViewById(R.id.tv_room);
        tv_cyc = (TextView) finalDialogView.findViewById(R.id.tv_cyc);
        tv_money = (TextView) finalDialogView.findViewById(R.id.tv_money);

        pw1 = (TextView) finalDialogView.findViewById(R.id.pw1);
        pw1.setOnClickListener(this);
        pw2 = (TextView) finalDialogView.findViewById(R.id.pw2);
        pw2.setOnClickListener(this);
        pw3 = (TextView) finalDialogView.findViewById(R.id.pw3);
        pw3.setOnClickListener(this);
        pw4 = (TextView) finalDialogView.findViewById(R.id.pw4);
        pw4.setOnClickListener(this);
        pw5 = (TextView) finalDialogView.findViewById(R.id.pw5);
        pw5.setOnClickListener(this);
        pw6 = (TextView) finalDialogView.findViewById(R.id.pw6);
        pw6.setOnClickListener(this);

        cancel_pay = (TextView) finalDialogView.findViewById(R.id.cancel_pay);
        cancel_pay.setOnClickListener(this);
        sure_pay = (TextView) finalDialogView.findViewById(R.id.sure_pay);
        sure_pay.setOnClickListener(this);

        tv_payTime_show = (TextView) finalDialogView.findViewById(R.id.tv_payTime_show);
        tv_payTime_show.setOnClickListener(this);


        // Each label keeps its text from the layout and gets the argument appended after it.
        tv_room.setText(tv_room.getText().toString() + pay_romm);
        tv_cyc.setText(tv_cyc.getText().toString() + pay_cycle);
        tv_money.setText(tv_money.getText().toString() + pay_money);


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The default date uses the same yyyy-MM-dd form the picker writes, so sendMessage sees
        // one format either way.
        tv_payTime_show.setText(simpleDateFormat.format(new Date()));

        return finalDialogView;
    }


    @Override
    public void onClick(View v) {
        // Each payment view sets its pay_type code, clears all six highlights, then highlights
        // itself, so exactly one method looks selected after any such tap.
        switch (v.getId()) {
            case R.id.pw1:
                pay_type = "alipay";
                clearAllColor();
                pw1.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw1.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;
            case R.id.pw2:
                pay_type = "dida";
                clearAllColor();
                pw2.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw2.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;
            case R.id.pw3:
                pay_type = "weixin";
                clearAllColor();
                pw3.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw3.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;
            case R.id.pw4:
                pay_type = "cash";
                clearAllColor();
                pw4.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw4.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;
            case R.id.pw5:
                pay_type = "bank";
                clearAllColor();
                pw5.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw5.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;
            case R.id.pw6:
                pay_type = "pos";
                clearAllColor();
                pw6.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                pw6.setBackgroundResource(R.drawable.shape_round_100_blue);
                break;

            case R.id.tv_payTime_show:
                // The picker opens at today's date, not at the date already shown; dateSetListener
                // writes the choice back into the label.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog mDialog = new DatePickerDialog(getActivity(),
                        dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                mDialog.show();
                break;

            case R.id.cancel_pay:
                dismiss();
                break;
            case R.id.sure_pay:
                // Shows a short toast and keeps the dialog open when either value is empty.
                if (pay_type.equals("") || (tv_payTime_show.getText().toString().equals(""))) {
                    T.showShort(getActivity(), "请选择支付方式和支付时间!");
                    return;
                }

                ((DialogFragmentDataImp) getActivity()).sendMessage(pay_type, tv_payTime_show.getText().toString(), detailBean, iszukel);

                break;


        }
    }

    /**
     * Resets all six methods to grey text on a white shape, the unselected look, before onClick
     * highlights the chosen one.
     */
    private void clearAllColor() {
        pw1.setTextColor(getResources().getColor(R.color.c_737373));
        pw1.setBackgroundResource(R.drawable.shape_round_100_white);
        pw2.setTextColor(getResources().getColor(R.color.c_737373));
        pw2.setBackgroundResource(R.drawable.shape_round_100_white);
        pw3.setTextColor(getResources().getColor(R.color.c_737373));
        pw3.setBackgroundResource(R.drawable.shape_round_100_white);
        pw4.setTextColor(getResources().getColor(R.color.c_737373));
        pw4.setBackgroundResource(R.drawable.shape_round_100_white);
        pw5.setTextColor(getResources().getColor(R.color.c_737373));
        pw5.setBackgroundResource(R.drawable.shape_round_100_white);
        pw6.setTextColor(getResources().getColor(R.color.c_737373));
        pw6.setBackgroundResource(R.drawable.shape_round_100_white);
    }

    // writes the picked date as yyyy-MM-dd into tv_payTime_show
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so 1 is added before padding; month index 2 and day 7
            // give "03" and "07".
            String choiceTime = year + "-" + ((monthOfYear + 1 < 10) ? ("0" + (monthOfYear + 1) + "") : ((monthOfYear + 1) + "")) +
                    "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "");
            tv_payTime_show.setText(choiceTime);
        }
    };

    /**
     * Implemented by the host Activity to receive the chosen method code, the date text, the bill
     * passed to newInstance and the flag.
     */
    public interface DialogFragmentDataImp {
        public void sendMessage(String pay_type, String etPayTime, BillDetailBean mBillDetailBean, boolean iszukel);
    }

}
