/*
 * Drives the app's mine-tab features in Robolectric against a scripted server whose state each
 * test edits before logging in, then checks screens, toasts, stored preferences and the server's
 * records. Helpers open screens from the mine tab, stand in for the camera by writing a PNG with
 * text chunks that carry the card fields, seed the push database, and record launcher badge calls
 * through a content provider. Tests chain screens by tapping and then taking the next started
 * activity, so the order of taps and next calls matters: each next consumes one start. Waits poll
 * for async requests to finish before asserting, and the main looper is idled where results or
 * broadcasts must be delivered first.
 */
package com.dalvabex.xiaoshuidi;

import static com.dalvabex.xiaoshuidi.AccountTest.LANDLORD;
import static com.dalvabex.xiaoshuidi.AccountTest.layout;
import static com.dalvabex.xiaoshuidi.AccountTest.loadedUrl;
import static com.dalvabex.xiaoshuidi.AccountTest.prefs;
import static com.dalvabex.xiaoshuidi.AccountTest.served;
import static com.dalvabex.xiaoshuidi.AccountTest.shown;
import static com.dalvabex.xiaoshuidi.AccountTest.tap;
import static com.dalvabex.xiaoshuidi.AccountTest.toast;
import static com.dalvabex.xiaoshuidi.AccountTest.waitForDialog;
import static com.dalvabex.xiaoshuidi.AccountTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dalvabex.greendao.DaoMaster;
import com.dalvabex.xiaoshuidi.model.Push;
import com.dalvabex.xiaoshuidi.mvcui.CertificationHelpActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.CompanyAuthActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.IdentityPhotoActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.UserAuthenticateActivity;
import com.dalvabex.xiaoshuidi.mvcui.upgrand.UpgrandActivity;
import com.dalvabex.xiaoshuidi.receiver.MyMessageReceiver;
import com.dalvabex.xiaoshuidi.receiver.StartAppReceiver;
import com.dalvabex.xiaoshuidi.ui.activity.FeedbackActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.OnlineSignActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PopupPushActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ToAuthenticateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WaterHelperActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.AboutUsActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.MsgNotifyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.MsgNotifySetActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.Setting_Activity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.SettingsActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/** Mine tab, authentication, messages, settings, feedback, about, push, app update, web pages. */
public class AccountMineTest extends AppTest {

    /** Home → mine tab → the entry with this id → the screen it opens. */
    static <T extends Activity> T openFromMineTab(HomePageActivity home, int entry, Class<T> screen) throws Exception {
        // The first tap switches to the mine tab; the entry is only tapped once it is on screen,
        // since its view may exist before the tab shows.
        click(home, R.id.btn_setting);
        waitUntil("the mine tab", () -> home.findViewById(entry) != null && home.findViewById(entry).isShown());
        click(home, entry);
        return next(screen);
    }

    /**
     * Logs in and waits until the user name field is filled, which shows the account request has
     * answered.
     */
    private HomePageActivity mineTab() {
        HomePageActivity home = logIn();
        click(home, R.id.btn_setting);
        // Reads the decor view, not the activity, because the tab's views sit inside the home
        // screen's window.
        waitUntil("the account", () -> !text(home.getWindow().getDecorView(), R.id.user_name).isEmpty());
        return home;
    }

    private static void rightClick(Activity a) {
        click(a, R.id.right_click);
    }

    // ------------------------------------------------------------ mine tab

    @Test
    public void mineTabShowsTheAccountAndKeepsTheSpecialUrls() {
        HomePageActivity home = mineTab();
        View tab = home.getWindow().getDecorView();
        assertEquals("王房东", text(tab, R.id.user_name));
        assertEquals(LANDLORD, text(tab, R.id.user_phone));
        assertEquals("免费版", text(tab, R.id.vip_level));
        assertEquals("超级管理员", text(tab, R.id.user_level));
        assertEquals("阳光公寓管理公司", text(tab, R.id.role_name));
        // The special page URLs arrive after the account, so they are awaited before being
        // compared.
        waitUntil("the special pages", () -> !prefs("key_url_service").isEmpty());
        assertEquals(server.baseUrl() + "/pages/service", prefs("key_url_service"));
        assertEquals(server.baseUrl() + "/pages/morning_read", prefs("key_morning_read"));
        assertEquals(server.baseUrl() + "/pages/statistics", prefs("key_report"));
    }

    // ------------------------------------------------------------ authentication

    /** The device's camera: writes a PNG of the card side (the printed fields as text entries) and returns it. */
    private static void shoot(IdentityPhotoActivity photo, int side, String name, String idNumber) throws Exception {
        // Tapping a side starts the camera screen for a result; its intent carries the output file
        // path written below.
        click(photo, side);
        Intent cam = shadowOf(photo).getNextStartedActivityForResult().intent;
        // Also takes the camera start off the application's list of started activities.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        Bitmap bmp = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A PNG ends with its 12-byte IEND chunk (zero length, type, CRC); text chunks are spliced
        // in just before it so the file stays well formed.
        out.write(bytes, 0, bytes.length - 12);
        if (name != null) textChunk(out, "name", name);
        if (idNumber != null) textChunk(out, "id_number", idNumber);
        out.write(bytes, bytes.length - 12, 12);
        // Written to the path the app handed the camera, which is where the app reads the picture
        // back.
        try (FileOutputStream f = new FileOutputStream(cam.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))) {
            f.write(out.toByteArray());
        }
        // The content type reported back depends on which side was tapped: front for
        // identity_photo1, back otherwise.
        shadowOf(photo).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE,
                side == R.id.identity_photo1 ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK));
        // Lets the app handle the result and read the picture before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG iTXt chunk (UTF-8 text). */
    private static void textChunk(ByteArrayOutputStream out, String key, String value) throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // The chunk type is part of the CRC'd bytes, so it goes into the same buffer as the
        // keyword.
        data.write(("iTXt" + key).getBytes(StandardCharsets.ISO_8859_1));
        // Five zeros: keyword terminator, no compression, compression method 0, empty language
        // tag, empty translated keyword, as iTXt lays them out.
        data.write(new byte[]{0, 0, 0, 0, 0});
        data.write(value.getBytes(StandardCharsets.UTF_8));
        byte[] d = data.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(d);
        // Length counts data only, so the 4 type bytes are subtracted; e.g. key "name" with a
        // 9-byte value gives 4+4+5+9 = 22 bytes and a length of 18.
        out.write(ByteBuffer.allocate(4).putInt(d.length - 4).array());
        out.write(d);
        // CRC32 over type plus data, written big-endian as ByteBuffer's default order.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private UserAuthenticateActivity personalForm() throws Exception {
        // A landlord who has not authenticated yet.
        server.state().account(LANDLORD).addProperty("person_idauth", 0);
        // Removing any personal record makes the form start empty rather than from a saved one.
        server.state().removeWhere("idauths", r -> r.get("idauth_type").getAsInt() == 1);
        ToAuthenticateActivity hub = openFromMineTab(logIn(), R.id.shimingrenzhen, ToAuthenticateActivity.class);
        assertEquals("未认证", text(hub.getWindow().getDecorView(), R.id.personal_authenticate));
        click(hub, R.id.rlPersonal);
        UserAuthenticateActivity form = next(UserAuthenticateActivity.class);
        // The form asks for the saved record on open; waiting for that request keeps its late
        // answer from overwriting fields filled later.
        waitUntil("the saved record is asked", () -> served(this, "GET /api/v2/account/idauthentication_show"));
        assertEquals(LANDLORD, text(form.getWindow().getDecorView(), R.id.tv_tel));
        return form;
    }

    @Test
    public void personalAuthenticationReadsTheCardUploadsBothSidesAndPasses() throws Exception {
        // Full happy path: read the front, upload both sides, pass the name and number back to the
        // form, then submit.
        UserAuthenticateActivity form = personalForm();
        click(form, R.id.tv_user_img);
        Intent photoIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        IdentityPhotoActivity photo = next(IdentityPhotoActivity.class);
        shoot(photo, R.id.identity_photo1, "王小明", "110101199003071234");
        // The back side carries no text fields; only the front is read for name and number.
        shoot(photo, R.id.identity_photo2, null, null);
        // The counter shows two of two sides taken.
        assertEquals("身份证正反照片(2/2)", text(photo.getWindow().getDecorView(), R.id.text_identity_img));
        click(photo, R.id.take_photo_help);
        next(CertificationHelpActivity.class);

        // Submitting the photos uploads both sides and finishes with a result that the form
        // receives by hand below.
        rightClick(photo);
        waitUntil("both sides uploaded", photo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // Robolectric does not route results between activities, so the photo screen's result is
        // handed to the form's pending request.
        shadowOf(form).receiveResult(photoIntent, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        assertEquals("王小明", text(form.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("110101199003071234", text(form.getWindow().getDecorView(), R.id.tv_user_id));

        rightClick(form);
        waitUntil("the check", form::isFinishing);
        OnlineSignActivity result = next(OnlineSignActivity.class);
        assertEquals("认证成功", text(result.getWindow().getDecorView(), R.id.tv_title));
        // The server record shows two picture ids, one per side, and status 2 on both the account
        // and the cached user.
        JsonObject rec = server.state().first("idauths", "idauth_type", 1);
        assertEquals("王小明", rec.get("name").getAsString());
        assertEquals(2, rec.getAsJsonArray("picture_ids").size());
        assertEquals(2, server.state().account(LANDLORD).get("person_idauth").getAsInt());
        assertEquals(2, com.dalvabex.xiaoshuidi.application.MyApp.sUser.getPerson_idauth());
    }

    @Test
    public void aCardPictureWithoutTheCardsFieldsIsRefusedAndARefusedCheckShowsTheServersMessage() throws Exception {
        UserAuthenticateActivity form = personalForm();
        click(form, R.id.tv_user_img);
        Intent photoIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        IdentityPhotoActivity photo = next(IdentityPhotoActivity.class);
        // A front with a name but no id number is rejected, and with no front accepted the photo
        // screen refuses to submit.
        shoot(photo, R.id.identity_photo1, "王小明", null);
        assertEquals("读取身份证信息失败，请重试!", toast());
        rightClick(photo);
        assertEquals("请填全身份照片!", toast());

        shoot(photo, R.id.identity_photo1, "王小明", "110101199003071234");
        shoot(photo, R.id.identity_photo2, null, null);
        rightClick(photo);
        waitUntil("both sides uploaded", photo::isFinishing);
        shadowOf(form).receiveResult(photoIntent, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        // The next apply request fails with this message, which the form shows as a toast.
        server.state().failNext("POST", "idauthentication_apply", 400, "身份证号码与姓名不一致");
        rightClick(form);
        waitUntil("the refusal", form::isFinishing);
        assertEquals("身份证号码与姓名不一致", toast());
        // After the refusal the cached user's personal status is 3, unlike 2 on success.
        assertEquals(3, com.dalvabex.xiaoshuidi.application.MyApp.sUser.getPerson_idauth());
    }

    @Test
    public void aNewCardForASavedRecordToConfirmIsWhatIsSubmitted() throws Exception {
        server.state().account(LANDLORD).addProperty("person_idauth", 4);   // 待确认
        // The saved record is set to match the account's pending state and given two existing
        // picture ids.
        JsonObject saved = server.state().first("idauths", "idauth_type", 1);
        saved.addProperty("idauth_status", 4);
        saved.add("picture_ids", new com.google.gson.Gson().toJsonTree(new String[]{"9101", "9102"}));
        ToAuthenticateActivity hub = openFromMineTab(logIn(), R.id.shimingrenzhen, ToAuthenticateActivity.class);
        click(hub, R.id.rlPersonal);
        UserAuthenticateActivity form = next(UserAuthenticateActivity.class);
        // The form is filled from the saved record before a new card is taken.
        waitUntil("the saved record", () -> text(form, R.id.tv_user_name).equals("王房东"));
        click(form, R.id.tv_user_img);
        Intent photoIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        IdentityPhotoActivity photo = next(IdentityPhotoActivity.class);
        shoot(photo, R.id.identity_photo1, "王小明", "110101199003071234");
        shoot(photo, R.id.identity_photo2, null, null);
        rightClick(photo);
        waitUntil("both sides uploaded", photo::isFinishing);
        Intent card = shadowOf(photo).getResultIntent();
        shadowOf(form).receiveResult(photoIntent, Activity.RESULT_OK, card);
        HousingTest.backTo(form);
        // Submitting only after the form's request count is zero keeps the check apart from any
        // request still running on return.
        waitUntil("no request running", () -> form.requestCount == 0);

        rightClick(form);
        waitUntil("the check", form::isFinishing);
        JsonObject rec = server.state().first("idauths", "idauth_type", 1);
        assertEquals("王小明", rec.get("name").getAsString());
        assertEquals("110101199003071234", rec.get("id_card").getAsString());
        // The first picture id is the one just uploaded, not the saved record's first id.
        assertEquals(card.getStringExtra("pic1"), rec.getAsJsonArray("picture_ids").get(0).getAsString());
    }

    @Test
    public void companyAuthenticationFromTheHubAndTheStatusPageOfTheAuthenticatedPerson() throws Exception {
        // The seeded landlord is already personally authenticated, so the personal row opens the
        // status page instead of the form.
        ToAuthenticateActivity hub = openFromMineTab(logIn(), R.id.shimingrenzhen, ToAuthenticateActivity.class);
        assertEquals("已认证", text(hub.getWindow().getDecorView(), R.id.personal_authenticate));
        click(hub, R.id.rlPersonal);
        OnlineSignActivity status = next(OnlineSignActivity.class);
        assertEquals("认证成功", text(status.getWindow().getDecorView(), R.id.tv_title));

        assertEquals("未认证", text(hub.getWindow().getDecorView(), R.id.company_authenticate));
        click(hub, R.id.rlCompany);
        CompanyAuthActivity company = next(CompanyAuthActivity.class);
        // An invalid email is rejected locally: a toast and no apply request.
        type(company, R.id.et_email, "bad-mail");
        click(company, R.id.tvConfirm);
        assertEquals("请输入正确的邮箱", toast());
        assertFalse(served(this, "POST /api/v2/account/idauthentication_apply"));

        type(company, R.id.et_email, "office@anju.example");
        type(company, R.id.company_name, "杭州安居公寓管理有限公司");
        type(company, R.id.company_tel, "13700000001");
        type(company, R.id.faren_name, "王大");
        type(company, R.id.legal_code, "110101198001011234");
        type(company, R.id.company_code, "91330100MA2XXXXXX1");
        click(company, R.id.tvConfirm);
        waitUntil("the check", company::isFinishing);
        assertEquals("认证成功", toast());
        // The company record is type 2; its fields come from the form and the account's company
        // status becomes 2.
        JsonObject rec = server.state().first("idauths", "idauth_type", 2);
        assertEquals("杭州安居公寓管理有限公司", rec.get("company_name").getAsString());
        assertEquals("王大", rec.get("legal").getAsString());
        assertEquals(2, server.state().account(LANDLORD).get("company_idauth").getAsInt());
    }

    @Test
    public void companyAuthenticationWantsTheLegalPersonsName() throws Exception {
        ToAuthenticateActivity hub = openFromMineTab(logIn(), R.id.shimingrenzhen, ToAuthenticateActivity.class);
        click(hub, R.id.rlCompany);
        CompanyAuthActivity company = next(CompanyAuthActivity.class);
        type(company, R.id.et_email, "office@anju.example");
        type(company, R.id.company_name, "杭州安居公寓管理有限公司");
        type(company, R.id.company_tel, "13700000001");
        type(company, R.id.faren_name, "  ");   // the form lets blanks through
        type(company, R.id.legal_code, "110101198001011234");
        type(company, R.id.company_code, "91330100MA2XXXXXX1");
        click(company, R.id.tvConfirm);
        // Polled, because the refusal toast comes after the request rather than from the local
        // check.
        waitUntil("the refusal", () -> "请输入法人姓名".equals(toast()));
        assertFalse(company.isFinishing());
        // No company record was stored.
        assertEquals(null, server.state().first("idauths", "idauth_type", 2));
    }

    @Test
    public void aRefusedCompanyRecordIsNotOfferedForConfirming() throws Exception {
        server.state().account(LANDLORD).addProperty("company_idauth", 3);
        JsonObject refused = new JsonObject();
        // All values are added as strings; the record is refused (status 3) and belongs to the
        // account, so the hub opens the failure page.
        for (String[] kv : new String[][]{{"account_id", "8"}, {"idauth_type", "2"}, {"idauth_status", "3"}, {"company_name", "杭州旧名公寓有限公司"},
                {"phone", "13700000001"}, {"company_id_card", "91330100MA2XXXXXX1"}, {"legal", "王大"}}) refused.addProperty(kv[0], kv[1]);
        server.state().add("idauths", refused);
        ToAuthenticateActivity hub = openFromMineTab(logIn(), R.id.shimingrenzhen, ToAuthenticateActivity.class);
        click(hub, R.id.rlCompany);
        // The failure page's return button leads to a new company form.
        click(next(OnlineSignActivity.class), R.id.tvReturn);   // 认证失败 → 重新认证
        CompanyAuthActivity company = next(CompanyAuthActivity.class);
        // Waits for the show request and until no HTTP call is running, so the form has handled
        // the saved record's answer.
        waitUntil("the record to confirm is asked", () -> served(this, "GET /api/v2/account/idauthentication_show") && calls().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The refused record's company name is not copied into the form.
        assertEquals("", text(company, R.id.company_name));
    }

    // ------------------------------------------------------------ messages

    /** The tappable row that holds this view. */
    private static View row(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private void storePush(String token, int pattern, int hall) {
        // Writes straight into the app's push database, the same one the messages screen reads.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app(), "pushdb", null);
        // The pattern and today's hall count are parameters; e.g. hall 3 with today_message_time
        // 15 later shows as the helper's title with 15 and 3.
        String item = "{\"pattern\":" + pattern + ",\"push_message_time\":\"08:00\",\"today\":{\"today_message_time\":\"15\",\"hall\":\"" + hall
                + "\",\"roomrentorder\":\"2\",\"houserentorder\":\"0\",\"roomcontract\":\"1\",\"housecontract\":\"0\"},"
                + "\"tomorrow\":{\"tomorrow_message_time\":\"16\",\"hall\":\"1\",\"roomrentorder\":\"1\",\"houserentorder\":\"0\",\"roomcontract\":\"0\",\"housecontract\":\"0\"}}";
        // A null id lets the database assign one; the token ties the push to the logged-in
        // account.
        new DaoMaster(helper.getWritableDatabase()).newSession().getPushDao().insert(new Push(null, token, item, 0));
        // Closed so the app's own open of the database sees the committed row.
        helper.close();
    }

    /** The row title of the messages screen that ends with this word (the app's own titles begin with its name). */
    private static View titled(View root, String word) {
        // Scans every view under root and returns the first matching title, or null if none.
        for (View v : all(root)) if (v.getId() == R.id.tvWaterHelperTitle && ((TextView) v).getText().toString().endsWith(word)) return v;
        return null;
    }

    @Test
    public void messagesShowTheAnnouncementTheMorningReadAndTheStoredPushes() throws Exception {
        HomePageActivity home = logIn();
        // Stored before opening the messages screen so the helper row is built from it.
        storePush(prefs("token"), 1, 3);
        MsgNotifyActivity msgs = openFromMineTab(home, R.id.xiaoxitongzhi, MsgNotifyActivity.class);
        View root = msgs.getWindow().getDecorView();
        // The announcement and the morning read come from separate requests, so both are awaited.
        waitUntil("the announcement and the morning read", () -> withText(root, "系统升级通知") != null && titled(root, "早读") != null);
        assertNotNull(withText(root, "账单通知"));
        assertNotNull(titled(root, "助手"));

        tap(row(withText(root, "系统升级通知")));
        WebviewActivity page = next(WebviewActivity.class);
        assertEquals(server.baseUrl() + "/pages/announcement/1", loadedUrl(page));
        // Opening the announcement also marks the morning read as read on the server.
        waitUntil("the morning read is marked read", () -> server.state().list("morningreads").get(0).get("read").getAsInt() == 1);
        page.finish();
        // The messages screen reloads on return; the count below checks that rows are not
        // duplicated.
        HousingTest.backTo(msgs);   // Back: the screen asks again and keeps one row of each
        waitUntil("the answers on return", () -> msgs.requestCount == 0);
        // Four rows, one per kind, after the reload.
        assertEquals(4, texts(root, R.id.tvWaterHelperTitle).size());

        tap(row(titled(root, "助手")));
        WaterHelperActivity list = next(WaterHelperActivity.class);
        // Forces layout so the list rows exist before their text is read.
        layout(list);
        assertEquals("15日剩余待办：3", text(list.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("租客账单  2", text(list.getWindow().getDecorView(), R.id.tvClientAccount));
    }

    // ------------------------------------------------------------ settings

    @Test
    public void logOutUnregistersTheDeviceAndGoesBackToLogin() throws Exception {
        HomePageActivity home = logIn();
        // The push device is bound after login, so it is awaited before logging out to make the
        // unbinding visible.
        waitUntil("the push device is bound", () -> server.state().account(LANDLORD).has("push_device_id"));
        Setting_Activity settings = openFromMineTab(home, R.id.gerenshezhi, Setting_Activity.class);
        click(settings, R.id.tvLogout);
        // Logout asks for confirmation in a dialog first.
        Dialog confirm = waitForDialog("the confirmation", R.id.mctv_positive_button);
        tap(confirm.findViewById(R.id.mctv_positive_button));
        Intent toLogin = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The token is cleared but the user name is kept, so the login screen can show it.
        assertEquals("", prefs("token"));
        assertEquals(LANDLORD, prefs("user_name"));
        waitUntil("the device is unregistered and the mall logged out",
                () -> !server.state().account(LANDLORD).has("push_device_id") && served(this, "GET /api/v2/youzan_logout"));
    }

    @Test
    public void theOtherSettingsScreenLogsOutToo() throws Exception {
        logIn();
        // Started directly, since the test reaches this screen only this way.
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));   // nothing in the app opens it: the host does
        View logOut = withText(settings.getWindow().getDecorView(), "退出登录");
        assertTrue(logOut.isShown());
        tap(logOut);
        Dialog confirm = waitForDialog("the confirmation", R.id.mctv_positive_button);
        tap(confirm.findViewById(R.id.mctv_positive_button));
        Intent toLogin = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("", prefs("token"));
    }

    @Test
    public void pushCanBeSwitchedOffAndThenNoNotificationIsMade() throws Exception {
        HomePageActivity home = logIn();
        Setting_Activity settings = openFromMineTab(home, R.id.gerenshezhi, Setting_Activity.class);
        click(settings, R.id.rlMsgNotify);
        MsgNotifySetActivity set = next(MsgNotifySetActivity.class);
        CheckBox box = set.findViewById(R.id.check_box_push);
        assertTrue(box.isChecked());
        // Tapping turns push off; a push then posts no notification, and turning it back on makes
        // the same push post one.
        tap(box);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push(workOrderPush());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        tap(box);
        push(workOrderPush());
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /** The push service's part: delivers the push to the app's receiver (declared in the manifest). */
    private static void push(Intent push) {
        // setClass makes the broadcast explicit so it reaches this receiver; idling the looper
        // delivers it before the caller checks.
        app().sendBroadcast(push.setClass(app(), MyMessageReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------ feedback, about, web pages

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() throws Exception {
        FeedbackActivity feedback = openFromMineTab(logIn(), R.id.yijianfankui, FeedbackActivity.class);
        // An empty form shows a toast and sends no request.
        click(feedback, R.id.tvSave);
        assertEquals("请填写您宝贵的意见", toast());
        assertFalse(served(this, "POST /api/v1/feedbacks"));
        type(feedback, R.id.etContent, "希望增加批量抄表");
        type(feedback, R.id.etTel, "13700000001");
        click(feedback, R.id.tvSave);
        waitUntil("sent", feedback::isFinishing);
        assertEquals("反馈成功", toast());
        // The stored detail is the content and the phone joined with no separator.
        assertEquals("希望增加批量抄表13700000001", server.state().list("feedbacks").get(server.state().list("feedbacks").size() - 1).get("detail").getAsString());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheServiceTermsPageWithTheJsBridge() throws Exception {
        HomePageActivity home = mineTab();
        // The service terms URL comes from the special pages, so it must be stored before the page
        // is opened.
        waitUntil("the special pages", () -> !prefs("key_url_service").isEmpty());
        click(home, R.id.guanyuwomen);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertTrue(text(about.getWindow().getDecorView(), R.id.tvVersion).endsWith("管家 1.0.0"));   // the app's name, then the version
        click(about, R.id.rlProtocol);
        WebviewActivity page = next(WebviewActivity.class);
        assertEquals(server.baseUrl() + "/pages/service", loadedUrl(page));
        // The page exposes a JS interface named appObj.
        assertNotNull(shadowOf((android.webkit.WebView) page.findViewById(R.id.wvCommon)).getJavascriptInterface("appObj"));
        waitUntil("the read state is sent", () -> served(this, "PATCH /api/v2/morningreadsstatus/1"));
    }

    // ------------------------------------------------------------ push

    private static Intent workOrderPush() {
        // The body is JSON with a title, content and an ext object holding the work order id and
        // push type 1.
        return new Intent().putExtra("body", "{\"title\":\"新工单\",\"content\":\"1号楼101报修：水龙头漏水\",\"ext\":{\"work_order_id\":1101,\"push_type\":1}}");
    }

    /** The launcher that shows the badge: answers the badge call and keeps the number. */
    public static class BadgeProvider extends ContentProvider {
        /**
         * Static so the test can read what any provider instance recorded; the test clears it
         * before each use.
         */
        static final List<Integer> badges = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only change_badge calls are recorded, each as its badgenumber.
            if ("change_badge".equals(method)) badges.add(extras.getInt("badgenumber"));
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as created; the other operations do nothing.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aPushMakesANotificationThatOpensTheWorkOrderAndUpdatesTheBadge() throws Exception {
        logIn();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The default launcher's entry is replaced with a vendor launcher's, whose badge provider
        // is registered below under that launcher's authority.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(home, "com.android.launcher3");
        ResolveInfo huawei = new ResolveInfo();
        huawei.activityInfo = new ActivityInfo();
        huawei.activityInfo.packageName = "com.huawei.android.launcher";
        huawei.activityInfo.name = "com.huawei.android.launcher.Launcher";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(home, huawei);
        BadgeProvider.badges.clear();
        Robolectric.setupContentProvider(BadgeProvider.class, "com.huawei.android.launcher.settings");

        // Called directly rather than by broadcast, so the notification is posted before the next
        // line.
        new MyMessageReceiver().onReceive(app(), workOrderPush());
        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("新工单", shadowOf(posted.get(0)).getContentTitle().toString());
        // The notification's tap intent opens the work order detail with id 1101 from the push's
        // ext.
        Intent tapped = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(WorkOrderDetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(1101, tapped.getIntExtra("work_order_id", 0));
        // Sending the pending intent starts the detail screen, which next then takes.
        posted.get(0).contentIntent.send();
        next(WorkOrderDetailActivity.class);

        // The badge is set asynchronously after the push, so it is awaited.
        waitUntil("the badge", () -> !BadgeProvider.badges.isEmpty());
        int expected = 0;
        JsonObject data = com.google.gson.JsonParser.parseString(homeCounts()).getAsJsonObject();
        // The expected badge is the sum of four to-do counts and five repair order counts from the
        // home data; e.g. counts 2, 1, 0, 0 and 1, 0, 0, 0, 0 give 4.
        for (String k : new String[]{"toDoBill", "toDoContract", "toDoExamination", "toDoLiquidation"}) expected += data.get(k).getAsInt();
        for (String k : new String[]{"sendSingle", "warranty", "health", "other", "complain"}) expected += data.getAsJsonObject("repairOrderModel").get(k).getAsInt();
        assertEquals(Integer.valueOf(expected), BadgeProvider.badges.get(0));
    }

    /** The home counts as the server gives them (a JSON text in "data"). */
    private String homeCounts() throws Exception {
        // Asks the server directly with the logged-in token so the expected numbers match what the
        // app was given.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/sddc/get/homePageData").openConnection();
        c.setRequestProperty("Authorization", "token " + prefs("token"));
        try (java.io.InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The data field is itself a JSON text, which the caller parses again.
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
        }
    }

    @Test
    public void aVendorChannelTapOpensTheApprovalsAndTheLauncherBroadcastStartsTheApp() {
        // Push type "4" with this title and summary is what the popup turns into an approvals
        // screen.
        PopupPushActivity popup = start(PopupPushActivity.class, new Intent(app(), PopupPushActivity.class)
                .putExtra("title", "审批提醒").putExtra("summary", "有新的账单审批").putExtra("push_type", "4"));
        // The popup finishes at once after starting the next screen.
        assertTrue(popup.isFinishing());
        Intent approvals = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShenPiActivity.class.getName(), approvals.getComponent().getClassName());
        // The approvals open with APPROVAL_TYPE 2 for this push type.
        assertEquals(2, approvals.getIntExtra("APPROVAL_TYPE", 0));

        // The receiver starts the app's splash screen; NEW_TASK is needed because it starts from a
        // non-activity context.
        new StartAppReceiver().onReceive(app(), new Intent());
        Intent splash = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // ------------------------------------------------------------ app update

    private UpgrandActivity updateOffered(int minorBehind, boolean forced) {
        JsonObject v = server.state().conf.getAsJsonObject("app_version");
        // The offered version is "1.1." followed by the parameter; forced also sets the minimum
        // version so the update cannot be skipped.
        v.addProperty("version", "1.1." + minorBehind);
        if (forced) v.addProperty("min_version", "1.1.0");
        // The device's clock shows today (the app keeps the day it last offered the update).
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logIn();
        // Peeks rather than takes, so next below can consume the update screen's start.
        waitUntil("the update screen", () -> {
            Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && UpgrandActivity.class.getName().equals(i.getComponent().getClassName());
        });
        return next(UpgrandActivity.class);
    }

    @Test
    public void anUpdateIsDownloadedButAPackageNotSignedLikeTheAppIsNotInstalled() throws Exception {
        UpgrandActivity up = updateOffered(0, false);
        // The title shows the offered version, and a non-forced update shows the close button.
        assertEquals("【 V1.1.0 】新版上线", text(up.getWindow().getDecorView(), R.id.text_title));
        assertEquals(View.VISIBLE, up.findViewById(R.id.img_dismiss).getVisibility());
        // Storage permission is granted so the download can write the package.
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(up, R.id.text_upgrand);
        // The download succeeds but the package check fails, and the button then offers to
        // install.
        waitUntil("the package is checked", () -> "安装包校验失败".equals(toast()));
        assertEquals("点击安装", text(up.getWindow().getDecorView(), R.id.text_upgrand));
        // The downloaded file is kept as a tag on the button; its content is exactly what the
        // server sent.
        File apk = (File) up.findViewById(R.id.text_upgrand).getTag(R.id.tag2);
        assertEquals("stand-in package: not a signed Android package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // No install screen was started.
        assertNull("nothing is installed", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUpdateThatTheServerFailsToSendIsReportedAsFailed() {
        UpgrandActivity up = updateOffered(0, false);
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The next download request fails with 500.
        server.state().failNext("GET", "/download/", 500, "服务器错误");
        click(up, R.id.text_upgrand);
        // Either toast ends the wait; the assertion then shows which one came.
        waitUntil("the download ends", () -> "下载失败".equals(toast()) || "安装包校验失败".equals(toast()));
        assertEquals("下载失败", toast());
        // The button goes back to its first label and no file is tagged.
        assertEquals("立即升级", text(up.getWindow().getDecorView(), R.id.text_upgrand));
        assertNull(up.findViewById(R.id.text_upgrand).getTag(R.id.tag2));
    }

    @Test
    public void aForcedUpdateCannotBeClosed() {
        UpgrandActivity up = updateOffered(5, true);
        // A forced update hides the close button and consumes the back key, so the screen stays
        // open.
        assertEquals(View.INVISIBLE, up.findViewById(R.id.img_dismiss).getVisibility());
        assertTrue(up.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(up.isFinishing());
    }

    // ------------------------------------------------------------ forced re-login, the other stacks

    @Test
    public void a401OnTheMessagesAndTheNewsScreensClearsTheLoginToo() throws Exception {
        HomePageActivity home = mineTab();
        waitUntil("the special pages", () -> !prefs("key_url_service").isEmpty());
        String token = prefs("token");
        // Dropping the token makes the server answer the next requests with 401.
        server.state().dropToken(token);
        click(home, R.id.xiaoxitongzhi);
        next(MsgNotifyActivity.class);
        // A 401 clears the token; the screen's other requests are then awaited so all their
        // effects are in.
        waitUntil("the login screen", () -> prefs("token").isEmpty());
        waitUntil("both of the screen's requests answered", () -> calls().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first login start is taken here; the loop below checks any further starts are login
        // too.
        next(LoginActivity.class);
        // Its two requests each got the 401; each opens the login screen.
        for (Intent again; (again = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        }

        // The news screen, opened from home, also clears the stored page URLs on a 401 while
        // keeping the user name.
        click(home, R.id.shuidizixun);
        next(com.dalvabex.xiaoshuidi.mvcui.news.CompanyNewsActivity.class);
        waitUntil("the prefs are cleared", () -> prefs("key_url_service").isEmpty());
        next(LoginActivity.class);
        assertEquals(LANDLORD, prefs("user_name"));
    }
}
