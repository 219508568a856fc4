/*
 * Shows the screen that follows a submitted survey. It offers three actions: calling the service
 * line, opening an introduction page, and entering an email address to claim contracts. onCreate
 * styles the email prompt. The single onViewClicked handler, wired by the binding class, switches
 * on the tapped view's id. Once EmailDialog reports success through its callback, the prompt is
 * redrawn as claimed and stops accepting taps.
 */
package com.dalvabex.xiaoshuidi.ui.activity.survey;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.WebViewActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.dialog.EmailDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class SurveySuccessActivity extends BaseActivity {
    /**
     * Filled by SurveySuccessActivity_ViewBinding during ButterKnife.bind.
     */
    MyCheckedTextView mMctvService;
    MyCheckedTextView mMctvIntroduction;
    TextView mTvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_success);
        ButterKnife.bind(this);
        // Span range [9, 11) covers the characters "50". The last four characters, "点我填写", start
        // at length − 4 = 17 of 21 and are both colored and underlined.
        SpannableString spannableString = new SpannableString("填写邮箱，免费领取50份电子合同\n点我填写");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.orange_FE9662)), 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.orange_FE9662)), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvEmail.setText(spannableString);
    }

    /**
     * 填写邮箱
     */
    private void showDialog() {
        EmailDialog emailDialog = new EmailDialog(mContext);
        emailDialog.setCallback(new EmailDialog.httpSuccessCallback() {
            @Override
            public void httpSuccess() {
                // "已领取" is three characters long, so this variant colors only the last three and
                // adds no underline.
                SpannableString spannableString = new SpannableString("填写邮箱，免费领取50份电子合同\n已领取");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_FE9662)), 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_FE9662)), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvEmail.setText(spannableString);
                // Marks the text as no longer clickable once the email has been accepted.
                mTvEmail.setClickable(false);
            }
        });
        emailDialog.show();
    }

    public void onViewClicked(View view) {
        // When ViewUtil.isFastClickToClick reports true, the click is dropped. This check applies
        // on top of the binding's debouncing listener.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mctv_service:
                // ACTION_DIAL opens the dialer with the number filled in. The user still has to
                // place the call, so no call permission is needed.
                new MyAlertDialog(mContext)
                        .setMessage("是否拨打" + getResources().getString(R.string.service_telephone), Gravity.START)
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(null)
                        .show();
                break;
            case R.id.mctv_introduction:
                // The page address is passed to WebViewActivity2 through the WEB_VIEW_URL extra.
                Intent intent = new Intent(mContext, WebViewActivity2.class);
                intent.putExtra("WEB_VIEW_URL", "https://g.eqxiu.com/s/example");
                startActivity(intent);
                break;
            //填写邮箱
            case R.id.tv_email:
                // Opens the email dialog, whose success callback rewrites mTvEmail.
                showDialog();
                break;
        }
    }
}
