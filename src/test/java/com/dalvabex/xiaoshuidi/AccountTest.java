/*
 * Robolectric tests that drive the account flows through the app's real screens against the local
 * HTTP server that AppTest starts for each test: registration with picture and SMS codes, the
 * follow-up survey, password reset and change, and the forced return to login when a token
 * expires. Each test starts from a launch or a login, types into views and taps them, then runs
 * the main looper with waitUntil until a toast, a finishing screen or the server's recorded state
 * shows the result. The static helpers find dialogs by a view they contain, search view trees by
 * text and give a screen a real size so its lists bind rows.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebViewActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.RegisterActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.ResetPassWordActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.Setting_Activity;
import com.dalvabex.xiaoshuidi.ui.activity.survey.SurveyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.survey.SurveySuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration, survey, password reset and change, forced re-login. */
public class AccountTest extends AppTest {

    /**
     * A phone the registration test expects to register successfully; LANDLORD is the account that
     * logIn uses with password "abc123456", which the registration test refuses as already known.
     */
    static final String NEW_PHONE = "13900000009";
    static final String LANDLORD = "13800000001";

    /** Launcher → login screen of a returning device without a login. */
    static LoginActivity loginScreen() {
        // Writes the same preference as AppTest.logIn for a returning user, so that
        // next(LoginActivity.class) finds the login screen as the activity the launcher started.
        app().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putString("1.0", "1.0.0").apply();
        launch();
        return next(LoginActivity.class);
    }

    /**
     * For views outside an activity, such as dialog buttons, which click cannot reach; idling
     * afterwards runs the work the tap posted before the test's next step.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen that holds a view with this id (loading dialogs come and go in between). */
    static Dialog shown(int id) {
        // getShownDialogs also lists dialogs that were shown and then dismissed, so isShowing
        // filters them out; returns null when no open dialog holds the id.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    static Dialog waitForDialog(String what, int id) {
        // The condition's result is not kept, so the dialog is looked up again once it is there.
        waitUntil(what, () -> shown(id) != null);
        return shown(id);
    }

    static String prefs(String key) {
        return app().getSharedPreferences("share_data", Context.MODE_PRIVATE).getString(key, "");
    }

    static boolean served(AppTest t, String line) {
        // A prefix match on request lines such as "POST /api/v2/survey". The method is static, so
        // it takes the test to reach its server.
        return t.server.state().requests().stream().anyMatch(r -> r.startsWith(line));
    }

    /** The first view under root showing this text. */
    static View withText(View root, String label) {
        // Depth-first and pre-order, so it returns the first match in that order. The text must be
        // equal, not merely contained; returns null when nothing matches.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void layout(Activity a) {
        View v = a.getWindow().getDecorView();
        // Without a measured size the survey's RecyclerView lays out no rows, so withText would
        // find none of the answers. 1080×1920 gives it a full phone-sized window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String loadedUrl(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.wvCommon)).getLastLoadedUrl();
    }

    /** Picture code dialog → SMS code: types the server's picture code and confirms. */
    private void answerPictureCode(String phone) {
        // R.id.code_pic marks the picture-code dialog. The code typed is the one the server issued
        // for this phone, and the dialog closes once the SMS code has been requested.
        Dialog captcha = waitForDialog("the picture code dialog", R.id.code_pic);
        ((TextView) captcha.findViewById(R.id.code)).setText(server.state().captchaCode(phone));
        tap(captcha.findViewById(R.id.ok));
        waitUntil("the SMS code is sent", () -> !captcha.isShowing());
        assertNotNull(server.state().smsCode(phone));
    }

    // ------------------------------------------------------------ registration and survey

    @Test
    public void registerWithPictureAndSmsCodeThenTheSurveyAndTheEmailOffer() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.et_phone, NEW_PHONE);
        click(reg, R.id.tv_code);
        answerPictureCode(NEW_PHONE);
        // The SMS dialog is told apart from others by its gridLayout of digit cells.
        Dialog sms = waitForDialog("the SMS code dialog", R.id.gridLayout);
        String code = server.state().smsCode(NEW_PHONE);
        ((TextView) sms.findViewById(R.id.listener)).setText(code);
        ViewGroup grid = sms.findViewById(R.id.gridLayout);
        assertEquals(code.substring(5), ((TextView) grid.getChildAt(5)).getText().toString());
        tap(sms.findViewById(R.id.send_code));
        View passwordPage = reg.findViewById(R.id.llPager3Reg);
        // A correct code switches the pager from page one to the password page.
        waitUntil("the password page", () -> passwordPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reg.findViewById(R.id.llPagerOneReg).getVisibility());
        type(reg, R.id.et_password, "pass1234");
        click(reg, R.id.tv_register);
        // Registration finishes the screen; the account the server stored must hold the typed
        // password.
        waitUntil("registered", reg::isFinishing);
        JsonObject account = server.state().account(NEW_PHONE);
        assertEquals("pass1234", account.get("password").getAsString());

        SurveyActivity survey = next(SurveyActivity.class);
        layout(survey);
        View list = survey.findViewById(R.id.recycler_view);
        // Answers are picked by their label in the list's rows. The two support answers end up in
        // hope_support as one comma-joined string.
        for (String answer : new String[]{"运营经理", "职业房东", "合同账单管理", "线上聚合支付"}) tap(withText(list, answer));
        type(survey, R.id.et_company_name, "杭州安居公寓管理有限公司");
        type(survey, R.id.et_user_name, "李");
        click(survey, R.id.mctv_commit);
        waitUntil("the survey is sent", survey::isFinishing);
        // The survey row is keyed by the new account's id, while the company name is checked on
        // the account record itself.
        JsonObject answers = server.state().first("surveys", "account_id", account.get("id").getAsInt());
        assertEquals("运营经理", answers.get("work_type").getAsString());
        assertEquals("职业房东", answers.get("company_type").getAsString());
        assertEquals("合同账单管理,线上聚合支付", answers.get("hope_support").getAsString());
        assertEquals("杭州安居公寓管理有限公司", account.get("company").getAsString());

        SurveySuccessActivity done = next(SurveySuccessActivity.class);
        click(done, R.id.tv_email);
        Dialog email = waitForDialog("the email dialog", R.id.et_email);
        ((TextView) email.findViewById(R.id.et_email)).setText("li@example.com");
        tap(email.findViewById(R.id.mctv_commit));
        waitUntil("the email is sent", () -> !email.isShowing());
        assertEquals("li@example.com", answers.get("email").getAsString());
        // Once the email is sent, the button's label is expected to end with the "已领取" suffix.
        assertTrue(text(done.getWindow().getDecorView(), R.id.tv_email).endsWith("已领取"));

        click(done, R.id.mctv_introduction);
        WebViewActivity2 intro = next(WebViewActivity2.class);
        assertEquals("https://g.eqxiu.com/s/example", loadedUrl(intro));
        WebView page = intro.findViewById(R.id.wvCommon);   // the device asks the screen's client for each request
        // A null from shouldInterceptRequest means the screen's client lets the WebView fetch the
        // page itself rather than substituting a response.
        assertNull("the page loads, not an empty answer", shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "https://g.eqxiu.com/s/example"));
    }

    @Test
    public void registrationRefusesAKnownPhoneAndAWrongPictureCode() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.et_phone, LANDLORD);
        click(reg, R.id.tv_code);
        // A known phone is refused before any picture code is issued, as the next assertion
        // checks.
        waitUntil("the answer", () -> "该用户已经注册".equals(toast()));
        assertNull("no picture code for a known phone", server.state().captchaCode(LANDLORD));

        waitOutTheDoubleTapGuard();   // ViewUtil ignores a second tap on the same view within 2 s
        type(reg, R.id.et_phone, NEW_PHONE);
        click(reg, R.id.tv_code);
        Dialog captcha = waitForDialog("the picture code dialog", R.id.code_pic);
        ((TextView) captcha.findViewById(R.id.code)).setText("0000");   // the server's codes are 1000–9999
        tap(captcha.findViewById(R.id.ok));
        waitUntil("the server's message", () -> "图形验证码错误".equals(toast()));
        // A wrong picture code leaves the dialog open and no SMS code is issued.
        assertTrue("the dialog stays for another try", captcha.isShowing());
        assertNull(server.state().smsCode(NEW_PHONE));
    }

    @Test
    public void surveyNeedsTheCompanyNameAndSendsNothingWithoutIt() {
        // Starts the survey directly with a registration token, skipping registration; the token's
        // value does not matter because nothing is sent.
        SurveyActivity survey = start(SurveyActivity.class, new Intent(app(), SurveyActivity.class).putExtra("REGISTER_TOKEN", "t"));
        layout(survey);
        View list = survey.findViewById(R.id.recycler_view);
        for (String answer : new String[]{"技术经理", "开发商", "复杂流程管控"}) tap(withText(list, answer));
        type(survey, R.id.et_user_name, "李");
        click(survey, R.id.mctv_commit);
        // The missing company name is caught on the device within click's idle, so no waitUntil is
        // needed and no request reaches the server.
        assertEquals("请输入公司的全称", toast());
        assertFalse(survey.isFinishing());
        assertFalse(served(this, "POST /api/v2/survey"));
    }

    // ------------------------------------------------------------ password

    /** From login to the reset screen with the SMS code and "newpass99" typed in. */
    private ResetPassWordActivity forgottenPasswordTypedIn() {
        // Shared by the reset tests: asks for codes for LANDLORD, checks the 60 s lock on the code
        // button, then fills in the SMS code and the new password without submitting.
        LoginActivity login = loginScreen();
        click(login, R.id.tvResetPwd);
        ResetPassWordActivity reset = next(ResetPassWordActivity.class);
        type(reset, R.id.et_phone, LANDLORD);
        click(reset, R.id.tv_code);
        answerPictureCode(LANDLORD);
        assertEquals("短信验证码稍候会发送到手机", toast());
        assertFalse("the code button waits 60 s", reset.findViewById(R.id.tv_code).isEnabled());
        type(reset, R.id.et_code, server.state().smsCode(LANDLORD));
        type(reset, R.id.et_password, "newpass99");
        return reset;
    }

    @Test
    public void resetAForgottenPasswordFromLogin() {
        ResetPassWordActivity reset = forgottenPasswordTypedIn();
        click(reset, R.id.tv_reset);
        waitUntil("the reset", reset::isFinishing);
        assertEquals("重置密码成功", toast());
        assertEquals("newpass99", server.state().account(LANDLORD).get("password").getAsString());
    }

    @Test
    public void aFailedResetCanBeSentAgain() throws Exception {
        ResetPassWordActivity reset = forgottenPasswordTypedIn();
        // The server fails only the next reset call, with status 500 and this message, which the
        // app shows as a toast.
        server.state().failNext("POST", "/api/v2/users/reset_password", 500, "服务器错误");
        click(reset, R.id.tv_reset);
        waitUntil("the server's message", () -> "服务器错误".equals(toast()));
        // After a failure the reset button must be enabled again, otherwise the retry below could
        // not go through.
        assertTrue("the reset button takes taps again", reset.findViewById(R.id.tv_reset).isEnabled());
        waitOutTheDoubleTapGuard();
        click(reset, R.id.tv_reset);
        waitUntil("the reset", reset::isFinishing);
        assertEquals("newpass99", server.state().account(LANDLORD).get("password").getAsString());
    }

    @Test
    public void resetWithAWrongSmsCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tvResetPwd);
        ResetPassWordActivity reset = next(ResetPassWordActivity.class);
        type(reset, R.id.et_phone, LANDLORD);
        click(reset, R.id.tv_reset);
        assertEquals("请输入验证码", toast());
        // With no code typed, the screen stops before asking the server to validate the code.
        assertFalse(served(this, "GET /api/v2/validate_phone_code"));

        waitOutTheDoubleTapGuard();   // the same button again: ViewUtil ignores it within 2 s
        type(reset, R.id.et_code, "000000");
        type(reset, R.id.et_password, "newpass99");
        click(reset, R.id.tv_reset);
        waitUntil("the server's message", () -> "短信验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        // The password is still the one logIn uses, so the wrong code changed nothing.
        assertEquals("abc123456", server.state().account(LANDLORD).get("password").getAsString());
    }

    @Test
    public void changeThePasswordFromSettingsThenLoginAgain() throws Exception {
        HomePageActivity home = logIn();
        Setting_Activity settings = AccountMineTest.openFromMineTab(home, R.id.gerenshezhi, Setting_Activity.class);
        click(settings, R.id.rlResetPwd);
        ResetPassWordActivity change = next(ResetPassWordActivity.class);
        // When opened from settings, the phone is filled in from the logged-in account and cannot
        // be edited.
        assertEquals(LANDLORD, text(change.getWindow().getDecorView(), R.id.et_phone));
        assertFalse(change.findViewById(R.id.et_phone).isEnabled());
        click(change, R.id.tv_code);
        answerPictureCode(LANDLORD);
        type(change, R.id.et_code, server.state().smsCode(LANDLORD));
        type(change, R.id.et_password, "changed77");
        click(change, R.id.tv_reset);
        waitUntil("the change", () -> "修改密码成功".equals(toast()));
        assertEquals("changed77", server.state().account(LANDLORD).get("password").getAsString());
        // getNextStartedActivity only reads the intent without building the screen.
        // FLAG_ACTIVITY_CLEAR_TASK means the settings and home screens do not remain beneath the
        // login screen.
        Intent toLogin = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // ------------------------------------------------------------ forced re-login

    @Test
    public void anExpiredLoginOpensTheLoginScreenOnTheNextLaunch() {
        logIn();
        String token = prefs("token");
        // Only the server forgets the token; the device still holds it, so the launch goes to home
        // first.
        server.state().dropToken(token);
        launch();
        next(HomePageActivity.class);
        waitUntil("the login screen", () -> {
            // peekNextStartedActivity leaves the intent in place, so next(LoginActivity.class) can
            // still take it below.
            Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // The app clears the saved token when it sends the user back to login.
        assertEquals("", prefs("token"));
        next(LoginActivity.class);
    }

    @Test
    public void theLoginScreenAfterAnExpiredLoginShowsTheAccountButNoPassword() {
        logIn();
        server.state().dropToken(prefs("token"));
        launch();
        next(HomePageActivity.class);
        // Waits on the cleared token instead of the started intent; it is cleared before or with
        // the switch to login.
        waitUntil("the login screen", () -> "".equals(prefs("token")));
        LoginActivity login = next(LoginActivity.class);
        // The account stays filled in, while both the password field and the saved password
        // preference are empty.
        assertEquals(LANDLORD, text(login, R.id.et_account));
        assertEquals("", text(login, R.id.etPwd));
        assertEquals("", prefs("user_psd"));
    }
}
