/*
 * Signs a user in with an account and password and stores the resulting session. A tap on the
 * login button checks that both fields are non-empty and asks the server whether the account is
 * usable. Only if that check succeeds is the login request sent, and a failure in either step
 * shows the server's message in the error tip. A successful login saves the token and user details
 * in the share_data preferences, then opens the home page unless the screen was opened for an
 * expired login. It then hides the keyboard and finishes, while a 423 response opens the
 * membership purchase dialog instead.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.LoginInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofit;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.InputWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseActivity {
    ScrollView scrollView;
    AutoCompleteTextView mEtAccount;
    ImageView white_back;
    TextView tvErrorTip;
    EditText pwd;
    CheckBox eye;
    TextView forget;
    TextView tvLogin;
    TextView regist;

    View shenheView;
    AlertDialog goumai, shenhe;
    /**
     * Set from the LOGIN_EXPIRE extra; when true, a successful login only finishes this screen
     * instead of starting the home page.
     */
    private boolean isLoginExpire;

    private InputWatcher inputWatcher;
    final String URL_HUIYUAN = "api/vip/apply/phone";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        isLoginExpire = getIntent().getBooleanExtra("LOGIN_EXPIRE", false);
        initView();
        initDebug();
    }

    public void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        mEtAccount = (AutoCompleteTextView) findViewById(R.id.et_account);
        tvErrorTip = (TextView) findViewById(R.id.tv_error_tip);
        // The account field is prefilled with the last saved user name, with the cursor placed
        // after it.
        SharedPreferences sp = getSharedPreferences("share_data", MODE_PRIVATE);
        mEtAccount.setText(sp.getString("user_name", ""));
        mEtAccount.setSelection(mEtAccount.length());
        white_back = (ImageView) findViewById(R.id.white_back);
        pwd = (EditText) findViewById(R.id.etPwd);
        eye = (CheckBox) findViewById(R.id.show_pwd_image);
        // Each successful login removes user_psd, so this normally leaves the password empty.
        pwd.setText(sp.getString("user_psd", ""));

        forget = (TextView) findViewById(R.id.tvResetPwd);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        regist = (TextView) findViewById(R.id.tv_register);
        SpannableString ss = new SpannableString("没有账号,去注册 >");
        // The span runs from index 5 to the end, which colours the 去注册 > part in the app colour
        // and leaves 没有账号, plain.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_app)), 5, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        regist.setText(ss);
        eye.setOnCheckedChangeListener(pwdVisibilityListener);

        // The back arrow works only when from_check is 1; otherwise it is hidden.
        if (getIntent().getIntExtra("from_check", 0) == 1) {

            white_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            white_back.setVisibility(View.GONE);
        }
        // Displays taller than 1920 px give the image a larger bottom margin.
        if (getResources().getDisplayMetrics().heightPixels > 1920) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.img).getLayoutParams();
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.login_margin_bottom_height_larger);
            findViewById(R.id.img).setLayoutParams(layoutParams);
        }
        inputWatcher = new InputWatcher(this) {
            @Override
            public void onRangeChange(Rect tempRect, Rect visibleRect) {
                super.onRangeChange(tempRect, visibleRect);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // 键盘弹出
                if (tempRect.bottom != screenHeight) {
                    // Scrolls just far enough to bring the login button above the keyboard, e.g. a
                    // button bottom of 1500 with a visible height of 1100 scrolls to 410; there is
                    // no scroll when the button already fits.
                    int yoffset = tvLogin.getBottom() - tempRect.height();
                    if (yoffset > 0) {
                        scrollView.smoothScrollTo(0, yoffset + 10);
                    }
                }
            }
        };
    }

    /**
     * Switches the password field between masked and visible text when the eye box changes.
     */
    CompoundButton.OnCheckedChangeListener pwdVisibilityListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.show_pwd_image) {
                pwd.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Changing the input type can move the cursor, so it is put back at the end when
                // the password field has focus.
                if (getCurrentFocus() != null && getCurrentFocus() == pwd) {
                    pwd.setSelection(pwd.length());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The input watcher is released before the superclass teardown.
        inputWatcher.destory();
        super.onDestroy();
    }


    /**
     * The dialog is built on the first call and reused afterwards; both buttons only dismiss it.
     */
    private void showDialog() {
        if (goumai == null) {
            goumai = HintDialog.creatDialog(R.layout.dialog_alert_2, LoginActivity.this
                    , "申请购买会员", getResources().getString(R.string.prompt_vip_expired), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cancel:
                                    goumai.dismiss();
                                    break;
                                case R.id.ok:
                                    goumai.dismiss();
                                    break;
                            }
                        }
                    });
        }
        goumai.show();
    }

    /**
     * Clears the shenhe dialog's window background and, if shenheView has a ViewGroup parent, that
     * parent's background, so only the view's own drawing shows.
     */
    DialogInterface.OnShowListener dialogShowListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            shenhe.getWindow().setBackgroundDrawable(null);
            if (shenheView.getParent() == null) {
                return;
            }
            if (shenheView.getParent() instanceof ViewGroup) {
                ((ViewGroup) shenheView.getParent()).setBackground(null);
            }
        }
    };

    public void onClick(View v) {
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tvResetPwd:
                startActivity(new Intent(mContext, ResetPassWordActivity.class).putExtra("operate", "reset_pwd"));
                break;
            case R.id.tvLogin:
                // A tip left from an earlier attempt is hidden before the new one.
                if (tvErrorTip.getVisibility() == View.VISIBLE) {
                    tvErrorTip.setVisibility(View.GONE);
                }
                // Each toast names the missing field through that field's own hint text.
                if (mEtAccount.length() < 1) {
                    showToast("请输入" + mEtAccount.getHint().toString());
                    return;
                }
                if (pwd.length() < 1) {
                    showToast("请输入" + pwd.getHint().toString());
                    return;
                }
                // The login request is sent only after this status check succeeds.
                httpCheckAccountStatus();//判断账号是否异常冻结了
                break;
        }
    }

    private void httpCheckAccountStatus() {
        // The account is trimmed before sending; the success payload is ignored and only triggers
        // httpLogin.
        MyRetrofitHelper.httpCheckAccountStatus(mEtAccount.getText().toString().trim(), new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object bean) {
                httpLogin();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // The server's message is shown with support contact lines appended.
                tvErrorTip.setText(errorMsg + "\n如需帮助请联系客服\n客服电话：400-555-0100");
                tvErrorTip.setVisibility(View.VISIBLE);
            }
        });
    }

    private void httpLogin() {
        // Account and password are both trimmed, so leading or trailing spaces in the password are
        // not sent.
        MyRetrofitHelper.httpLogin(mEtAccount.getText().toString().trim(), pwd.getText().toString().trim(), new MyObserver<LoginInfoBean>(mContext) {
            @Override
            protected void onSuccess(final LoginInfoBean bean) {
                LogT.i("登录成功:user_id:" + bean.getUser());
                showToast("登录成功！");
                // 保存token供http调用
                MyRetrofit.setToken(bean.getToken());
                LogUtil.log(bean);
                getSharedPreferences("share_data", MODE_PRIVATE)
                        .edit()
                        .putString("token", bean.getToken())//接口唯一标记
                        .putString("id", String.valueOf(bean.getId()))//用户的编号
                        .putInt("user_id", bean.getUser())
                        .putString("apart", bean.getCompany_brand())
                        .putString("user_name", bean.getUsername())//存用户名
                        .remove("user_psd")//不存登录密码,删去旧版存下的明文
                        .apply();
                // Start HomePageActivity
                if (!isLoginExpire) {// 登录过期后重新登录则不启动
                    Intent intent = new Intent(mContext, HomePageActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing back stack, so going back from
                    // the home page does not return to the login screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden before finishing so it does not linger after this screen
                // closes.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a transport failure the login button is enabled again so the user can
                // retry.
                tvLogin.setEnabled(true);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                tvErrorTip.setText(errorMsg + "\n如需帮助请联系客服\n客服电话：400-555-0100");
                tvErrorTip.setVisibility(View.VISIBLE);
            }

            @Override
            protected void httpException(int errorCode, String message) {
                // Only status 423 is handled here; it shows the membership purchase dialog and
                // calls setShowToast(false).
                if (errorCode == 423) {
                    showDialog();
                    setShowToast(false);
                }
            }
        });
    }

    /**
     * Called last in onCreate; it has an empty body.
     */
    private void initDebug() {
    }

}
