/*
 * A Dialog that stores a prompt, a default text and a callback. Only the four-argument constructor
 * fills these fields in; the other constructors just pass their arguments on to Dialog.
 */
package com.jason.mylibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class CustomDialogOneEt extends Dialog {

    private Context mContext;


    private String prompt;
    private String defaultContent;


    /**
     * Set only by the four-argument constructor; with the other constructors it stays null.
     */
    private CustomDialogCallBack mCustomDialogCallBack;


    public CustomDialogOneEt(Context context, String prompt, String defaultContent, CustomDialogCallBack customDialogCallBack) {
        super(context);
        this.mContext = context;
        this.prompt = prompt;
        this.defaultContent = defaultContent;
        this.mCustomDialogCallBack = customDialogCallBack;
    }


    public CustomDialogOneEt(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialogOneEt(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialogOneEt(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Takes one string of content; the dialog keeps the instance passed to the four-argument
     * constructor.
     */
    public interface CustomDialogCallBack {
        void back(String content);

    }


}
