/*
 * Runs the screen that resets or changes a password. An SMS code is requested through an image
 * captcha dialog, and then the code and a new password are submitted. Each step is a
 * MyRetrofitHelper request whose MyObserver success callback starts the next one: phone check,
 * captcha fetch, SMS send, and in reset mode a code check followed by the reset call. The
 * "operate" extra chooses between resetting a typed phone number and changing the password of the
 * stored user, whose number is filled in and locked. The click handler and the callbacks share the
 * captcha dialog, the captcha bean and a 60-second resend timer.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.GraphicVerificationCodeBean;
import com.dalvabex.xiaoshuidi.bean.VerificationCodeBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResetPassWordActivity extends BaseActivity implements View.OnClickListener {

    final String URL_CHECK_ACCOUNT = "api/v1/users";
    final String URL_YANZHENGMA = "api/v2/account/check_phone_code";
    final String URL_GET_TOKEN = "api/v2/validate_phone_code";
    final String URL_CHANGE_PWD = "api/v2/users/reset_password";
    final String URL_RESET_PWD = "api/v1/users/set_password";

    EditText mEtPhone;
    EditText mEtCode;
    TextView mTvCode;
    EditText mEtPassword;
    TextView mTvReset;
    TextView mTvReturn;

    /**
     * Captcha dialog, built on the first successful captcha fetch and reused afterwards; it stays
     * null until then, so the dialog button cases in onClick depend on a fetch having succeeded
     * first.
     */
    AlertDialog yzm;

    /**
     * Created in initView and started only when an SMS send succeeds; cancelled in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        SpannableString spanString = new SpannableString("取消重置,返回登录 >");
        // The colour span starts at index 5, just past the four characters and the comma, so only
        // the part after the comma is drawn in the app colour.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_app)), 5,
                spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvReturn.setText(spanString);
        mTvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the exact value "reset_pwd" selects reset mode; any other value, including a
        // missing extra, selects change mode for the stored user.
        String extS = getIntent().getStringExtra("operate");
        if (TextUtils.equals("reset_pwd", extS)) {
            mTvReset.setText("重置密码");
        } else {
            mTvReset.setText("保存");
            SharedPreferences sp_user = getSharedPreferences("share_data", Context.MODE_PRIVATE);
            // Every run of non-digits is removed before parsing, so a stored "u0138" becomes 138
            // with the leading zero lost; an empty or digit-free value makes the Long constructor
            // throw NumberFormatException.
            Long userName = new Long(sp_user.getString("user_name", "").replaceAll("[^\\d]+", ""));
            mEtPhone.setText(String.valueOf(userName));
            // Disabled so the number sent with the change request is the stored one and cannot be
            // edited.
            mEtPhone.setEnabled(false);
        }
        //初始化定时器
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvCode.setEnabled(false);
                // Integer division of the remaining milliseconds gives whole seconds, so 42500
                // shows as 42; tv_code stays disabled on every tick until onFinish re-enables it.
                mTvCode.setText(String.format("%s秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mTvCode.setEnabled(true);
                mTvCode.setText("获取验证码");
            }
        };
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private void hindIm(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback updates views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 检测手机号是否已注册
     *
     * @param phone 手机号
     */
    private void httpCheckPhoneNumber(final String phone) {
        // The number format is checked again once the server call succeeds; a valid number moves
        // on to the captcha fetch, and anything else ends the chain with a toast.
        MyRetrofitHelper.httpCheckPhoneNumber(phone, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object obj) {
                if (!RegexUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // 生成图片验证码
                httpGraphicVerificationCode(phone);
            }
        });
    }

    /**
     * 重置密码-获取图形验证码
     *
     * @param phone 手机号
     */
    private void httpGraphicVerificationCode(final String phone) {
        MyRetrofitHelper.httpGraphicVerificationCode(phone, new MyObserver<GraphicVerificationCodeBean>(mContext) {
            @Override
            protected void onSuccess(final GraphicVerificationCodeBean bean) {
                // Stored before the URL check, so the token and count remain available for the
                // refresh and SMS steps even when the image URL is rejected.
                mGraphicBean = bean;
                // Only http or https image URLs are accepted; anything else ends the chain here
                // with a retry toast.
                if (!URLUtil.isNetworkUrl(bean.getCaptcha_img())) {
                    showToast("获取验证码失败,请重试");
                    return;
                }

                // The dialog layout is inflated only once, and its close, ok, picture and refresh
                // views all send their clicks to this activity's onClick.
                if (yzm == null) {
                    View view = View.inflate(mContext, R.layout.dialog_code_yanzheng, null);
                    view.findViewById(R.id.close).setOnClickListener(ResetPassWordActivity.this);
                    view.findViewById(R.id.ok).setOnClickListener(ResetPassWordActivity.this);
                    view.findViewById(R.id.code_pic).setOnClickListener(ResetPassWordActivity.this);
                    view.findViewById(R.id.request_more).setOnClickListener(ResetPassWordActivity.this);
                    view.findViewById(R.id.code_pic).setOnClickListener(ResetPassWordActivity.this);
                    // On dismiss the typed captcha is cleared, so a dialog shown again starts with
                    // an empty input.
                    yzm = new AlertDialog.Builder(mContext)
                            .setView(view)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ((EditText) yzm.findViewById(R.id.code)).setText(null);
                                }
                            })
                            .create();
                    yzm.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
                    yzm.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The window background is removed when the dialog shows, leaving only
                            // the inflated layout visible.
                            yzm.getWindow().setBackgroundDrawable(null);
                        }
                    });
                }
                // Every successful fetch shows the dialog again and loads the new image into
                // code_pic with Glide.
                yzm.show();
                ImageView imageView = (ImageView) yzm.findViewById(R.id.code_pic);
                Glide.with(mContext).load(bean.getCaptcha_img()).into(imageView);
            }
        });
    }

    /**
     * 刷新图形验证码
     * 重置密码-刷新图形验证码
     *
     * @param phone 手机号
     */
    private void httpRefreshGraphicVerificationCode(final String phone, String token) {
        // Loads the refreshed captcha bitmap into the existing dialog, so yzm and the token from
        // an earlier fetch must already exist.
        MyRetrofitHelper.httpRefreshGraphicVerificationCode(phone, token, new MyObserver<Bitmap>(mContext) {
            @Override
            protected void onSuccess(Bitmap bitmap) {
                LogT.i("刷新验证码成功");
                ImageView imageView = (ImageView) yzm.findViewById(R.id.code_pic);
                Glide.with(mContext).load(bitmap).into(imageView);
            }
        });
    }

    /**
     * 发送短信验证码
     *
     * @param phone      手机号
     */
    private void httpSendVerificationCode(final String phone, final String token, int count,
                                          String graphicVer) {
        // Only a successful send closes the dialog and starts the timer, which keeps tv_code
        // disabled for 60 seconds.
        MyRetrofitHelper.httpSendVerificationCode(phone, token, count, graphicVer, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                yzm.dismiss();
                showToast("短信验证码稍候会发送到手机");
                timer.start();
            }
        });
    }

    /**
     * 重置密码-验证验证码和手机号
     *
     * @param phone 手机号
     * @param code  验证码
     */
    private void httpCheckVerificationCode(String phone, String code) {
        // On success the server's username, token and code are joined with the typed password to
        // form the reset request. On error the reset button, which onClick disabled, is enabled
        // again so the user can retry.
        MyRetrofitHelper.httpCheckVerificationCode(phone, code, new MyObserver<VerificationCodeBean>(mContext) {
            @Override
            protected void onSuccess(VerificationCodeBean bean) {
                Map<String, Object> params = new HashMap<>();
                params.put("username", bean.getUsername());
                params.put("phone_code_token", bean.getPhone_code_token());
                params.put("code", bean.getCode());
                params.put("new_pwd", mEtPassword.getText());
                httpResetPassword(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                findViewById(R.id.tv_reset).setEnabled(true);
            }
        });
    }

    /**
     * 重置密码
     */
    private void httpResetPassword(Map<String, Object> params) {
        // Success closes this screen, and failure enables the reset button again.
        MyRetrofitHelper.httpResetPassword(params, new MyObserver<Object>(mContext) {

            @Override
            protected void onSuccess(Object o) {
                showToast("重置密码成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                findViewById(R.id.tv_reset).setEnabled(true);
            }

        });
    }

    /**
     * 改变密码
     */
    private void httpSetPassword(Map<String, Object> params) {
        MyRetrofitHelper.httpSetPassword(params, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object o) {
                showToast("修改密码成功");
                // The new task flag together with the clear task flag makes the login screen the
                // only activity left in a fresh task.
                Intent intent = new Intent(mContext, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                findViewById(R.id.tv_reset).setEnabled(true);
            }

        });
    }

    /**
     * Token and count from the latest captcha fetch, read by onClick for refresh and SMS send; it
     * is null until the first fetch succeeds.
     */
    private GraphicVerificationCodeBean mGraphicBean;

    @Override
    public void onClick(View v) {
        // Any click that ViewUtil reports as too fast is dropped before validation or a request.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_code: //获取验证码
                // The local format check runs before any network call, and the keyboard is hidden
                // only when the number passes.
                if (!RegexUtil.isMobile(mEtPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                hindIm(v);
                httpCheckPhoneNumber(String.valueOf(mEtPhone.getText()));
                break;
            case R.id.code_pic: //验证码
            case R.id.request_more:
                // Both the picture and the refresh link request a new image with the token from
                // the last fetch.
                httpRefreshGraphicVerificationCode(String.valueOf(mEtPhone.getText()), mGraphicBean.getToken());

                break;
            case R.id.close: //关闭弹框
                yzm.dismiss();
                break;
            case R.id.ok: //验证码确定
                EditText code = (EditText) yzm.findViewById(R.id.code);
                // An empty captcha is rejected here, so the send request always carries some text.
                if (TextUtils.isEmpty(code.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                // The captcha token and count from the fetch go out together with the typed
                // captcha text.
                httpSendVerificationCode(String.valueOf(mEtPhone.getText()), mGraphicBean.getToken(),
                        mGraphicBean.getCount(), code.getText().toString());
                break;
            case R.id.tv_reset: //重置密码
                // Checks run in this order: phone format, then a non-empty code, then a password
                // of at least 6 characters, so "12345" is rejected and "123456" passes.
                if (!RegexUtil.isMobile(mEtPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (String.valueOf(mEtPassword.getText()).length() < 6) {
                    showToast("请输入长度至少6位的密码");
                    return;
                }

                String ext = getIntent().getStringExtra("operate");
                if (TextUtils.equals("reset_pwd", ext)) {
                    httpCheckVerificationCode(mEtPhone.getText().toString(), mEtCode.getText().toString());
                } else {
                    // Change mode sends the typed code, the new password and the locked phone
                    // number straight to the set-password call, with no separate code check.
                    Map<String, Object> params = new LinkedHashMap<>(5);
                    params.put("code", mEtCode.getText());
                    params.put("new_pwd", mEtPassword.getText());
                    params.put("phone", mEtPhone.getText());
                    httpSetPassword(params);
                }
                // Disabled only after validation passes and a request is sent, which blocks a
                // second submit; each request's onError enables it again.
                v.setEnabled(false);

                break;
        }
    }
}
