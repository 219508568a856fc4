/*
 * Shows a no-title dialog that asks for a verification code: it displays the given message, lets
 * the user request a code through the host, then runs a 60-second countdown that disables the
 * resend button. Confirming hands the typed code to the host and closes the dialog. The host is
 * found on the first click by casting the attached activity to DialogFragmentDataImp, so that
 * activity must implement the interface. The countdown timer is created in onCreateView, started
 * by the send button and cancelled in onDismiss.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.jason.mylibrary.utils.T;

public class SignCheckView extends DialogFragment implements View.OnClickListener {
    private TextView message, send_code;
    EditText et_code;
    private TextView cancel, ok;
    /**
     * Written by newInstance and shown in the message view when onCreateView runs.
     */
    static String content;
    DialogFragmentDataImp imp;

    public static SignCheckView newInstance(String content) {
        SignCheckView newFragment = new SignCheckView();
        newFragment.content = content;
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is 80% of the screen, e.g. 1080 px wide gives 864 px, and the height follows
            // the content. Touches outside the dialog are ignored.
            window.setLayout((int) (0.8 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign_code, null);
        // A transparent window background, so the inflated layout supplies the visible background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        message = (TextView) v.findViewById(R.id.message);
        cancel = (TextView) v.findViewById(R.id.cancel);
        ok = (TextView) v.findViewById(R.id.ok);
        send_code = (TextView) v.findViewById(R.id.send_code);
        et_code = (EditText) v.findViewById(R.id.et_code);
        message.setText(content);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        send_code.setOnClickListener(this);

        // Counts 60 s in 1 s ticks. Each tick shows the remaining milliseconds divided by 1000 and
        // truncated, so 59600 ms shows 59. onFinish turns the button blue again and re-enables it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                send_code.setEnabled(false);
                send_code.setBackground(getResources().getDrawable(R.drawable.shape_round_4_gray));
                send_code.setText(String.format("%s秒后重发", l / 1000));
            }

            @Override
            public void onFinish() {
                send_code.setBackground(getResources().getDrawable(R.drawable.shape_round_4_blue));
                send_code.setEnabled(true);
                send_code.setText("获取验证码");
            }
        };
        return v;
    }

    private CountDownTimer timer;


    /**
     * Implemented by the host activity. sendCode asks for a code to be sent, and doConfirm
     * receives the entered text, which may be empty.
     */
    public interface DialogFragmentDataImp {

        void doConfirm(String code);

        void sendCode();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                T.show(getActivity(), "提交中，请等待", 0);
                if (imp == null) {
                    imp = (DialogFragmentDataImp) getActivity();
                }
                // The dialog is dismissed right after this hand-off, so nothing here waits for a
                // result from doConfirm.
                imp.doConfirm(et_code.getText().toString());
                dismiss();
                break;
            case R.id.send_code:
                // The timer starts before sendCode, so the button is disabled whatever sendCode
                // does.
                timer.start();
                if (imp == null) {
                    imp = (DialogFragmentDataImp) getActivity();
                }
                imp.sendCode();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Stops pending ticks so they no longer update the button once the dialog is gone.
        if(timer!=null){
            timer.cancel();
        }
        super.onDismiss(dialogInterface);
    }
}
