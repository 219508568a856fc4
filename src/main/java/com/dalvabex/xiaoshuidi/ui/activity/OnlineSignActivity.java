/*
 * Shows the result of a personal or company real-name verification and sends the user onward from
 * it. initView reads whether the check is personal, then reads a status code from the extra
 * "personal" or "company" (default 0). A switch on that code sets the icon, title, message and
 * return button text. Code 3 makes the return button open the matching verification screen for a
 * retry. Code 4 writes a flag into the shared preferences sp and shows a hint dialog. The request
 * and message callbacks inherited from the base class are left empty.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.CompanyAuthActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.UserAuthenticateActivity;
import com.dalvabex.xiaoshuidi.window.HintDialog;

public class OnlineSignActivity extends PythonBaseActivity {
    boolean isPersonal;
    TextView tvReturn;
    ImageView iv_success;
    TextView tv_title;
    TextView tv_content;

    /**
     * This is the status code chosen in initView. returnListener reads it again to decide whether
     * to start a retry.
     */
    private int showFlag;
    final String show_renzheng_info = "has_show_renzheng";
    @Override
    public void initView() {

        // Assigns isPersonal and branches on it in one step. The intent must carry extras, because
        // getExtras() is dereferenced directly.
        if (isPersonal = getIntent().getExtras().getBoolean("isPersonal")) {

            showFlag = getIntent().getExtras().getInt("personal" , 0);
        } else {
            showFlag = getIntent().getExtras().getInt("company", 0);
        }
        tvReturn = (TextView) findViewById(R.id.tvReturn);
        iv_success = (ImageView) findViewById(R.id.iv_success);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tvReturn.setOnClickListener(returnListener);

        // Codes 2, 0 and 5 share the success text and keep the layout's default icon. Any code not
        // listed leaves the layout as inflated. For example, showFlag 1 swaps in the waiting icon
        // and the waiting text.
        switch (showFlag) {
            case 2:
            case 0:
            case 5:
                tv_title.setText("认证成功");
                tv_content.setText("实名认证成功后可在线签署电子合同(电子合同具备纸质合同同等法律效力)");
                break;
            case 1://认证中
                iv_success.setImageResource(R.drawable.icon_renzheng_wait);
                tv_title.setText("认证中");
                tv_content.setText("请等待认证结果,一般需要2-3个工作日审核。");
                break;
            case 3:
                iv_success.setImageResource(R.drawable.renzheng_fail);
                tv_title.setText("认证失败");
                if (isPersonal) {
                    tv_content.setText("请确认提交信息真实无误，并确保手机号已实名备案。");
                } else {
                    tv_content.setText("请确认提交的企业信息真实无误");
                }
                tvReturn.setText("重新认证");
                break;
            case 4://在线签约功能启用成功
                tv_title.setText("在线签约功能启用成功");
                tv_content.setText("创建合同后，可向租客发起在线签约，租客完成签约，该合同具备法律效应");

                // Stores true under the key held in show_renzheng_info; apply() writes it without
                // blocking this call.
                sp.edit().putBoolean(show_renzheng_info, true).apply();
                // The dialog is built once and kept in unbind. The isShowing check stops a second
                // show of the same dialog.
                if (unbind == null) {
                    unbind = HintDialog.creatDialog(R.layout.dialog_alert_4, this, "提示", getResources().getString(R.string.id_has_content_show), deleteListener);
                }
                if (!unbind.isShowing()) {
                    unbind.show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_online_sign;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onResponseError(int type, int code, String msg) {

    }

    @Override
    public void onResponseSuccess(int type, byte[] data) {

    }

    View.OnClickListener returnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvReturn) {
                // Only the failure code starts a retry: personal users go to the user screen with
                // a "提交" right text, companies to the company screen. finish() runs for every
                // code, so this screen closes in every case.
                if (showFlag == 3) {
                    Intent intent = new Intent(v.getContext(),isPersonal ? UserAuthenticateActivity.class : CompanyAuthActivity.class);
                    intent.putExtra("title", isPersonal ? "个人实名认证" : "企业实名认证");
                    if (isPersonal) {
                        intent.putExtra("right_text", "提交");
                    }
                    startActivity(intent);
                }


                finish();

            }
        }
    };

    /**
     * Stays null until code 4 creates it. deleteListener relies on it being set before its button
     * can be clicked.
     */
    AlertDialog unbind;
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the dialog's ok button dismisses it; clicks on other ids are ignored.
            if (v.getId() == R.id.ok) {
                // 关闭
                unbind.dismiss();
            }
        }
    };
}
