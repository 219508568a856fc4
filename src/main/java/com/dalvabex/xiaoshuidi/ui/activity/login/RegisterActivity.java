/*
 * Drives phone-number registration as a chain of network steps, each started from the success
 * callback of the one before. A tap on the code button checks the number, and only a 404 reply
 * leads on to an image captcha dialog. The captcha answer requests an SMS code, whose six digits
 * are checked in a second dialog. A passed check stores the server's verification bean and swaps
 * the form to its second page, from which the register request is sent. Both dialogs are built
 * once and reused, and a 60-second timer shared with the click handler decides whether a new SMS
 * flow may start or the open code dialog is just shown again.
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
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.GraphicVerificationCodeBean;
import com.dalvabex.xiaoshuidi.bean.RegisterBean;
import com.dalvabex.xiaoshuidi.bean.VerificationCodeBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.survey.SurveyActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.HashMap;
import java.util.Map;

//已经注册  把注册表单当切换页面   本次验证码的下一步是注册表单
public class   RegisterActivity extends BaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.llPagerOneReg)
    LinearLayout mLlPagerOneReg;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.llPager3Reg)
    LinearLayout mLlPager3Reg;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.temp)
    FrameLayout mTemp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Filled only by a successful SMS code check; the register click reads username, phone token
     * and code from it, so it depends on that check having passed first.
     */
    private VerificationCodeBean mVerificationCodeBean;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public String setTitle() {
        return "账户注册";
    }

    /**
     * Counts down the SMS resend wait in one-second steps over 60 seconds and drives isStart;
     * started only after an SMS send succeeds, cancelled in onDestroy.
     */
    CountDownTimer timer;

    private void initView() {

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, so isStart stays true for the whole run; onClick uses it to
                // reopen the code dialog instead of asking for a new SMS.
                isStart = true;
                // The label lives in the code dialog; while that dialog is hidden, a tick only
                // updates the flag.
                if (!inputCode.isShowing()) {
                    return;
                }
                TextView left = inputCode.findViewById(R.id.time);
                // Shows whole seconds left, e.g. 42700 ms left gives 42700 / 1000 = 42 and the
                // label reads "42秒短信重发".
                left.setText(String.format("%s秒短信重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the next code-button tap go through the phone check and
                // captcha again.
                isStart = false;
                if (!inputCode.isShowing()) {
                    return;
                }
                TextView left = inputCode.findViewById(R.id.time);
                left.setText("");
            }
        };

        initTest();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, which would otherwise keep reaching into the dialog of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    private void httpCheckPhoneNumber(final String phone) {
        // Success means the number is already taken, so the flow stops with a message; only an
        // HTTP 404 counts as free and moves on to the captcha.
        MyRetrofitHelper.httpCheckPhoneNumber(phone, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {

                showToast("该用户已经注册");
            }

            @Override
            protected void httpException(int code, String msg) {
                if (code == 404) {
                    LogT.i("手机号尚未注册，可以触发图形验证码");
                    setShowToast(false);
                    httpGraphicVerificationCode(phone);
                }
            }
        });
    }

    /**
     * Latest captcha reply; its token is sent both when refreshing the image and when asking for
     * the SMS code, and its count goes with the SMS request.
     */
    private GraphicVerificationCodeBean mGraphicBean;

    //获取图形验证码
    private void httpGraphicVerificationCode(final String phone) {
        MyRetrofitHelper.httpGraphicVerificationCode(phone, new MyObserver<GraphicVerificationCodeBean>(mContext) {
            @Override
            protected void onSuccess(GraphicVerificationCodeBean graphicVerificationCodeBean) {
                // Kept even when the image URL is rejected below, so later refresh clicks use this
                // reply's token.
                mGraphicBean = graphicVerificationCodeBean;
                // Only an http or https image URL is accepted; anything else ends here with a
                // retry message and no dialog is shown.
                if (!URLUtil.isNetworkUrl(graphicVerificationCodeBean.getCaptcha_img())) {
                    showToast("获取验证码失败,请重试");
                    return;
                }
                // The captcha dialog is built on first use and reused afterwards; its close, ok,
                // image and request_more views all route to onClick.
                if (yzm == null) {
                    View inflate = View.inflate(mContext, R.layout.dialog_code_yanzheng, null);
                    inflate.findViewById(R.id.close).setOnClickListener(RegisterActivity.this);
                    inflate.findViewById(R.id.ok).setOnClickListener(RegisterActivity.this);
                    inflate.findViewById(R.id.code_pic).setOnClickListener(RegisterActivity.this);
                    inflate.findViewById(R.id.request_more).setOnClickListener(RegisterActivity.this);
                    yzm = new AlertDialog.Builder(mContext).setView(inflate).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the answer on dismiss means a reopened dialog starts empty.
                            EditText text = yzm.findViewById(R.id.code);
                            text.setText(null);
                        }
                    }).create();

                    yzm.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);

                    yzm.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            yzm.getWindow().setBackgroundDrawable(null);
                        }
                    });
                }

                // Shown before the image view is looked up, since an AlertDialog only installs its
                // content view on first show.
                yzm.show();

                ImageView img = yzm.findViewById(R.id.code_pic);
                Glide.with(mContext).load(graphicVerificationCodeBean.getCaptcha_img()).into(img);
            }
        });
    }

    /**
     * Captcha dialog, null until the first captcha reply with a valid image URL.
     */
    AlertDialog yzm;

    /**
     * The same phone and captcha token yield a new image, delivered as a Bitmap and put into the
     * already open dialog's image view.
     */
    private void httpRefreshGraphicVerificationCode(String phone, String token) {

        MyRetrofitHelper.httpRefreshGraphicVerificationCode(phone, token, new MyObserver<Bitmap>(mContext) {
            @Override
            protected void onSuccess(Bitmap bitmap) {
                LogT.i("刷新验证码成功");
                ImageView img = yzm.findViewById(R.id.code_pic);
                Glide.with(mContext).load(bitmap).into(img);
            }
        });
    }

    /**
     * count is passed through unchanged from the captcha reply, and yanzhengma is the text typed
     * into the captcha dialog.
     */
    private void httpSendVerificationCode(final String phone, String imgCodeToken, int count, String yanzhengma) {
        MyRetrofitHelper.httpSendVerificationCode(phone, imgCodeToken, count, yanzhengma, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {

                yzm.dismiss();
                showToast("短信验证码稍候会发送到手机");
                // The code dialog is created once: an EditText (listener) takes the typed digits
                // and the grid cells mirror them.
                if (inputCode == null) {
                    View view = View.inflate(mContext, R.layout.dialog_input_code, null);
                    ((TextView) view.findViewById(R.id.listener)).addTextChangedListener(new SimpleWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            LogUtil.log("输入的验证码", s);
                            // Longer input is ignored, so the grid keeps showing the previous six
                            // or fewer characters.
                            if (s.length() > 6) {
                                return;
                            }
                            //监听到文字 更改 验证码


                            GridLayout gridLayout = inputCode.findViewById(R.id.gridLayout);
                            // Each cell is cleared and then given the character at its index, e.g.
                            // "381" fills the first three cells with 3, 8, 1 and leaves the rest
                            // empty; deleting a character blanks its cell again.
                            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                                TextView textView = (TextView) gridLayout.getChildAt(i);
                                textView.setText(null);
                                String string = s.toString();
                                if (i < string.length()) {
                                    textView.setText(String.valueOf(string.charAt(i)));
                                }

                            }


                        }
                    });

                    view.findViewById(R.id.send_code).setOnClickListener(RegisterActivity.this);
                    view.findViewById(R.id.gridLayout).setOnClickListener(RegisterActivity.this);
                    inputCode = new AlertDialog.Builder(mContext).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissing empties the input, which through the watcher also blanks
                            // the grid, and closes the keyboard.
                            EditText listener = inputCode.findViewById(R.id.listener);
                            listener.setText("");
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(listener.getWindowToken(), 0); //强制隐藏键盘

                        }
                    }).setView(view).create();
                    inputCode.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    // ALWAYS_VISIBLE asks for the keyboard when the window gets focus;
                    // ADJUST_RESIZE shrinks the window instead of letting the keyboard cover it.
                    inputCode.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    inputCode.setOnShowListener(showListener);
                }
                inputCode.show();

                // A timer still running from an earlier send is not restarted, so its remaining
                // wait is not reset.
                if (!isStart) {
                    timer.start();
                }

            }

        });
    }

    /**
     * True while the SMS resend timer is running.
     */
    boolean isStart;

    private void httpCheckVerificationCode(String phone, String code) {
        MyRetrofitHelper.httpCheckVerificationCode(phone, code, new MyObserver<VerificationCodeBean>(mContext) {
            @Override
            protected void onSuccess(VerificationCodeBean o) {
                LogT.i("检查验证码成功");

                mVerificationCodeBean = o;
                inputCode.dismiss();
                // Hides the first child of mTemp and shows the second; the register click that
                // follows relies on the bean stored just above.
                mTemp.getChildAt(0).setVisibility(View.GONE);
                mTemp.getChildAt(1).setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * SMS code dialog, null until the first successful SMS send; the code-button branch reopens it
     * whenever isStart is true.
     */
    AlertDialog inputCode;  // 输入验证码的

    private void httpRegister(Map<String, Object> data) {
        MyRetrofitHelper.httpRegister(data, new MyObserver<RegisterBean>(mContext) {
            @Override
            protected void onSuccess(RegisterBean o) {
                LogT.i("注册成功");
                // Status 0 opens the survey with the returned token passed as REGISTER_TOKEN; any
                // other status just closes this screen, and either way the activity finishes.
                if (o.getStatus() == 0) {
                    Intent intent = new Intent(mContext,SurveyActivity.class);
                    intent.putExtra("REGISTER_TOKEN",o.getToken());
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The button was disabled before sending, so a failed request re-enables it for
                // another try; success leaves it disabled as the activity finishes.
                mTvRegister.setEnabled(true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Taps that ViewUtil.isFastClickToClick flags for this view are dropped before any branch
        // runs.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_code:
                LogT.i("点击");
                if (!RegexUtil.isMobile(String.valueOf(mEtPhone.getText()))) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                // While the resend timer runs, the number is not checked again and the existing
                // code dialog is just reopened.
                if (isStart) {
                    inputCode.show();
                    return;
                }

                httpCheckPhoneNumber(mEtPhone.getText().toString());


                break;
            case R.id.code_pic:
            case R.id.request_more:
                // The image and request_more both refresh the captcha with the current phone field
                // and the last captcha token.
                httpRefreshGraphicVerificationCode(String.valueOf(mEtPhone.getText()), mGraphicBean.getToken());
                break;

            case R.id.close:
                yzm.dismiss();
                break;
            case R.id.ok:
                EditText code = yzm.findViewById(R.id.code);
                // Only an empty answer is rejected locally; whether it is correct is left to the
                // SMS request.
                if (TextUtils.isEmpty(code.getText())) {
                    showToast("请输入验证码");
                    return;
                }

                httpSendVerificationCode(String.valueOf(mEtPhone.getText()), mGraphicBean.getToken(), mGraphicBean.getCount(), code.getText().toString());
                break;
            case R.id.send_code:
                if (!RegexUtil.isMobile(String.valueOf(mEtPhone.getText()))) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                EditText pager1 = inputCode.findViewById(R.id.listener);
                // Exactly six characters are required, matching the most the watcher will display.
                if (pager1.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }

                //手机验证码
                httpCheckVerificationCode(mEtPhone.getText().toString(), pager1.getText().toString());

                break;
            case R.id.gridLayout:
                // Tapping the grid reruns the dialog's show setup to refocus the input and bring
                // back the keyboard; the dialog argument is not used.
                showListener.onShow(null);
                break;

            case R.id.tv_protocol:
                SharedPreferences shared_data = getSharedPreferences("share_data", Context.MODE_PRIVATE);
                // Opens the service agreement page, taking its address from the share_data
                // preference key_url_service when set, else a built-in default.
                startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url", shared_data.getString("key_url_service", "https://app.example/#/service")));
                break;
            case R.id.tv_register:   //填写注册信息 绑定手机

                LogT.i("点击下一步");

                // The password must be at least six characters; no upper bound or content rule is
                // checked here.
                if (mEtPassword.length() < 6) {
                    showToast("请输入至少6位长度的密码");
                    return;
                }
                // Disabled before the request to block a second submit; onError turns it back on.
                mTvRegister.setEnabled(false);

                Map<String, Object> map = new HashMap<>();
                map.put("username", mVerificationCodeBean.getUsername());
                map.put("phone", mEtPhone.getText().toString());
                map.put("phone_code_token", mVerificationCodeBean.getPhone_code_token());
                map.put("code", mVerificationCodeBean.getCode());
                map.put("password", mEtPassword.getText());
                map.put("terminal", "ANDROID");

                httpRegister(map);


                break;
        }

    }

    /**
     * Shared by the code dialog's show event and by grid taps: clears the window background,
     * focuses the listener input and asks the input method to show the keyboard; the focus result
     * is only logged.
     */
    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            inputCode.getWindow().setBackgroundDrawable(null);

            boolean b = inputCode.findViewById(R.id.listener).requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(inputCode.findViewById(R.id.listener), 0);

            LogUtil.log(b);
        }
    };

    private void initTest() {
    }

}
