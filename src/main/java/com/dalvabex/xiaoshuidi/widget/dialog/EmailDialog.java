/*
 * Collects an email address for a survey and submits it. onCreate inflates the layout and binds it
 * with ButterKnife, which fills mEtEmail and mMctvCommit and routes commit taps to onViewClicked.
 * onStop releases that binding, and onStart restores it when the dialog is shown again.
 * onViewClicked rejects an empty field; otherwise httpSurveyEmail posts the survey id and the
 * email and, on success, calls the callback, shows a toast and dismisses. The dialog must be built
 * with an Activity context, because the survey id is read from that Activity's intent.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.QuestionnaireSurveyBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

import java.util.HashMap;
import java.util.Map;

public class EmailDialog extends Dialog {
    /**
     * These fields are package-private rather than private so the binding class can assign them.
     * They are null between onStop and the next onStart.
     */
    EditText mEtEmail;
    MyCheckedTextView mMctvCommit;
    private Context mContext;
    /**
     * Non-null only while the views are bound. It is reset to null after unbinding because
     * unbinding the same binding twice throws.
     */
    private Unbinder unbinder;

    public interface httpSuccessCallback {
        void httpSuccess();
    }

    private httpSuccessCallback mCallback;

    public EmailDialog(Context context) {
        super(context);
        mContext = context;
    }

    public EmailDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EmailDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public void setCallback(httpSuccessCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_email, null);
        setContentView(inflate);
        unbinder = ButterKnife.bind(this, inflate);
        setCanceledOnTouchOutside(false);
        //设置宽度
        Window window = getWindow();//此处可以修改dialog的一切东西
        if (window != null && mContext != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setBackgroundDrawable(null);//去除背景

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already bound the views, so this only rebinds after
        // onStop cleared the binding. A dialog shown again does not run onCreate again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (unbinder != null) {
            LogT.i("解除绑定");
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void httpSurveyEmail() {
        // This cast throws ClassCastException if the dialog was created with a non-Activity
        // context.
        Activity activity = (Activity) mContext;
        String mRegister_token = activity.getIntent().getStringExtra("REGISTER_TOKEN");
        // A missing SURVEY_TOKEN extra sends 0 as welcomereport_id.
        int mSurvey_token = activity.getIntent().getIntExtra("SURVEY_TOKEN", 0);
        Map<String, Object> surveyMap = new HashMap<>();
        surveyMap.put("welcomereport_id", mSurvey_token);
        surveyMap.put("user_email", mEtEmail.getText());
        MyRetrofitHelper.httpSurveyEmail(surveyMap, new MyObserver<QuestionnaireSurveyBean>(mContext) {
            @Override
            protected void onSuccess(QuestionnaireSurveyBean questionnaireSurveyBean) {
                // The caller is notified first, then the toast shows, then the dialog closes.
                if (mCallback != null) mCallback.httpSuccess();
                Toast.makeText(EmailDialog.this.mContext, "提交成功", Toast.LENGTH_SHORT).show();
                EmailDialog.this.dismiss();
            }
        });
    }

    /**
     * Called by the binding's click listener on the commit button. It reads mEtEmail, so it relies
     * on the binding made in onCreate or onStart.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtEmail.getText())) {
            Toast.makeText(mContext, "请输入邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        //请求 http
        httpSurveyEmail();
    }
}
