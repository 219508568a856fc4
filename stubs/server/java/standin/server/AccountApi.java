/*
 * Serves the account routes from the shared State. A picture-captcha token leads to an SMS code,
 * the SMS code leads to a phone-code token, and that token is needed for registration or a
 * password reset, so the calls must come in that order.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Account: registration with picture captcha and SMS code (the server makes both; a
 * test reads them from the state), password reset/change, survey, identity authentication,
 * messages (announcements, morning read), feedback, the mall login, the web pages the app opens.
 */
final class AccountApi extends Area {
    AccountApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
    }

    @Override
    void register() {
        rt.open("GET", "/api/v1/users/{phone}", this::checkPhone);
        rt.open("GET", "/api/v2/account/captcha", this::captcha);
        rt.open("GET", "/api/v2/account/captcha_img", r -> captchaImage(r.p("token"), true));
        rt.open("GET", "/api/v2/account/captcha_png/{token}", r -> captchaImage(r.p("token"), false));
        rt.open("GET", "/api/v2/account/check_phone_code", this::sendSms);
        rt.open("GET", "/api/v2/validate_phone_code", this::validateSms);
        rt.open("POST", "/api/v1/users/register", this::registerAccount);
        rt.open("POST", "/api/v2/users/reset_password", this::resetPassword);
        rt.on("PUT", "/api/v1/users/set_password", this::setPassword);
        rt.on("POST", "/api/v2/survey", this::survey);
        rt.on("POST", "/api/v2/survey/email", this::surveyEmail);
        rt.on("GET", "/api/v2/account/idauthentication_show", this::idauthShow);
        rt.on("POST", "/api/v2/account/idauthentication_apply", this::idauthApply);
        rt.on("GET", "/api/v2/mobile/announcement", this::announcements);
        rt.on("GET", "/api/v2/morningreadsstatus", this::morningRead);
        rt.on("PATCH", "/api/v2/morningreadsstatus/{id}", this::morningReadDone);
        rt.on("POST", "/api/v1/feedbacks", this::feedback);
        rt.on("GET", "/api/v2/youzan_get_login", r -> data(J.o("code", "0", "url", url("/pages/mall"), "access_token", "mall-" + J.i(r.account, "id"))));
        rt.on("GET", "/api/v2/youzan_logout", r -> data(J.o("code", "0")));
        rt.open("GET", "/pages/{key}", this::page);
        rt.open("GET", "/pages/announcement/{id}", this::announcementPage);
    }

    // ---------------- registration ----------------

    private Resp checkPhone(Req r) {
        String phone = r.p("phone");
        JsonObject a = st.account(phone);
        if (a == null) return notFound("该手机号尚未注册");
        return data(J.o("username", J.s(a, "username"), "phone", phone, "registered", true));
    }

    private Resp captcha(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) return bad("请输入正确的手机号码");
        String token = st.newCaptcha(phone);
        return data(J.o("token", token, "captcha_img", url("/api/v2/account/captcha_png/" + token),
                "count", 0, "username", phone));
    }

    /** The picture of the current code; a refresh (the app's refresh call) makes a new code first. */
    private Resp captchaImage(String token, boolean refresh) {
        String phone = st.captchaPhone(token);
        if (phone == null) return notFound("验证码已失效");
        // A refresh replaces the phone's code, so an image drawn earlier no longer matches; the
        // png route without refresh redraws the current code.
        if (refresh) st.newCaptchaCode(phone);
        String code = st.captchaCode(phone);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF4FF));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x3366CC));
        // Each character starts 24 pixels after the last, beginning at x 14: a four-digit code
        // ends at x 100 in the 120-pixel image.
        for (int i = 0; i < code.length(); i++) digit(g, code.charAt(i) - '0', 14 + i * 24, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return Resp.err(500, "验证码生成失败");
        }
        return Resp.bytes("image/png", out.toByteArray());
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** Draws a digit as seven segments (no fonts needed on a machine without any). */
    private static void digit(Graphics2D g, int d, int x, int y) {
        // The character is clamped before the table lookup, so a non-digit never indexes outside
        // it: 'A' gives 17 and draws as 9.
        int s = SEGMENTS[Math.max(0, Math.min(9, d))], w = 14, h = 13, t = 3;
        if ((s & 1) != 0) g.fillRect(x, y, w, t);
        if ((s & 2) != 0) g.fillRect(x + w - t, y, t, h);
        if ((s & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
        if ((s & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
        if ((s & 16) != 0) g.fillRect(x, y + h, t, h);
        if ((s & 32) != 0) g.fillRect(x, y, t, h);
        if ((s & 64) != 0) g.fillRect(x, y + h - 1, w, t);
    }

    /** The picture code must match; then an SMS code is made (a test reads st.smsCode(phone)). */
    private Resp sendSms(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) return bad("请输入正确的手机号码");
        String tokenPhone = st.captchaPhone(r.p("token"));
        if (tokenPhone == null || !tokenPhone.equals(phone)) return bad("图形验证码已失效，请刷新");
        if (!r.p("captcha").equalsIgnoreCase(st.captchaCode(phone))) return bad("图形验证码错误");
        String code = st.newSms(phone);
        st.add("sms", J.o("phone", phone, "code", code, "created_at", State.now()));
        return data(J.o("phone", phone, "msg", "短信验证码已发送"));
    }

    private Resp validateSms(Req r) {
        String phone = r.p("username", r.p("phone"));
        String code = st.smsCode(phone);
        if (code == null || !code.equals(r.p("code"))) return bad("短信验证码错误");
        return Resp.ok(J.o("username", phone, "phone_code_token", st.newPhoneCodeToken(phone), "code", code, "status", 0,
                "token", "", "captcha_img", ""));
    }

    private String checkCodeToken(Req r) {
        String phone = st.phoneOfCodeToken(r.p("phone_code_token"));
        if (phone == null) return null;
        // The token's phone must equal the username parameter (which falls back to phone) or the
        // phone parameter itself.
        if (!phone.equals(r.p("username", r.p("phone"))) && !phone.equals(r.p("phone"))) return null;
        return phone;
    }

    private Resp registerAccount(Req r) {
        String phone = checkCodeToken(r);
        if (phone == null) return bad("验证码已失效，请重新获取");
        if (st.account(phone) != null) return bad("该用户已经注册");
        String pwd = r.p("password");
        if (pwd.length() < 6 || pwd.length() > 20) return bad("密码长度为6-20位");
        JsonObject landlordRole = st.landlord();
        JsonObject a = st.add("accounts", J.o("username", phone, "password", pwd, "phone", phone, "name", "", "company", "",
                "company_brand", "", "role", J.s(landlordRole, "role"), "role_name", J.s(landlordRole, "role_name"), "is_freeze", 0,
                "vip_level", "0", "vip_level_name", "免费版", "vip_surplus_day", -1, "vip_status", 0, "vip_expire_at", "", "trial_days", 0,
                "person_idauth", 0, "company_idauth", 0, "idauth_status", 0, "idauth_type", 0, "open_status", 0,
                "province", "", "city", "", "email", "", "avatar", "", "is_employee", 0, "is_sub_account", 0,
                "is_public_rental_company", 0, "status", 1, "sign_balance", 0, "created_at", State.now()));
        a.addProperty("user", J.i(a, "id") + 10);
        return Resp.json(201, J.o("data", J.o("status", 0, "token", st.newToken(a), "id", J.i(a, "id"), "username", phone)));
    }

    private Resp resetPassword(Req r) {
        String phone = checkCodeToken(r);
        if (phone == null) return bad("验证码已失效，请重新获取");
        JsonObject a = st.account(phone);
        if (a == null) return notFound("该手机号尚未注册");
        return newPassword(a, r.p("new_pwd"));
    }

    private Resp setPassword(Req r) {
        String phone = r.p("phone", J.s(r.account, "phone"));
        String code = st.smsCode(phone);
        if (code == null || !code.equals(r.p("code"))) return bad("短信验证码错误");
        JsonObject a = st.account(phone);
        if (a == null || a != r.account) return bad("只能修改自己的密码");
        return newPassword(a, r.p("new_pwd"));
    }

    private Resp newPassword(JsonObject a, String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) return bad("密码长度为6-20位");
        a.addProperty("password", pwd);
        return data(J.o("username", J.s(a, "username"), "msg", "密码修改成功"));
    }

    private Resp survey(Req r) {
        if (r.p("company_name").trim().isEmpty()) return bad("请输入公司名称");
        JsonObject s = st.add("surveys", J.o("account_id", J.i(r.account, "id"), "company_name", r.p("company_name"),
                "surname", r.p("surname"), "work_type", r.p("work_type"), "company_type", r.p("company_type"),
                "hope_support", r.p("hope_support"), "created_at", State.now()));
        if (J.s(r.account, "company").isEmpty()) {
            r.account.addProperty("company", r.p("company_name"));
            r.account.addProperty("company_brand", r.p("company_name"));
        }
        if (J.s(r.account, "name").isEmpty()) r.account.addProperty("name", r.p("surname"));
        return Resp.json(201, J.o("data", J.o("id", J.i(s, "id"), "status", 0)));
    }

    private Resp surveyEmail(Req r) {
        JsonObject s = st.get("surveys", r.i("welcomereport_id"));
        if (s == null) return notFound("问卷不存在");
        if (!r.p("user_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return bad("请输入正确的邮箱");
        s.addProperty("email", r.p("user_email"));
        return data(J.o("id", J.i(s, "id"), "status", 0, "email", r.p("user_email")));
    }

    // ---------------- identity authentication ----------------

    /** idauth_type 1 personal, 2 company; status 0 none, 1 reviewing, 2 passed, 3 refused, 4 to be confirmed; idauth_status picks the record of that status. */
    private Resp idauthShow(Req r) {
        int type = r.i("idauth_type", 1);
        JsonObject rec = null;
        for (JsonObject x : st.where("idauths", "account_id", J.i(r.account, "id"))) {
            if (J.i(x, "idauth_type") == type && (r.p("idauth_status").isEmpty() || J.i(x, "idauth_status") == r.i("idauth_status"))) rec = x;
        }
        if (rec == null) return data(J.o("idauth_status", J.i(r.account, type == 1 ? "person_idauth" : "company_idauth"), "idauth_type", type));
        JsonObject v = rec.deepCopy();
        StringBuilder pics = new StringBuilder();
        for (String id : Views.strings(J.array(rec, "picture_ids"))) {
            if (pics.length() > 0) pics.append(";");
            pics.append(id).append(",").append(url("/media/" + id));
        }
        v.addProperty("pictures", pics.toString());
        v.remove("picture_ids");
        return data(v);
    }

    /**
     * The service checks a person against the phone number the account holds: code "1000" = passed (status 2), any
     * other code = refused (status 3), with msg. Input errors are 400 with the message.
     */
    private Resp idauthApply(Req r) {
        // Any company_name parameter makes this a company request, whatever idauth_type says.
        int type = r.has("company_name") ? 2 : r.i("idauth_type", 1);
        if (r.p("name").trim().isEmpty() && type == 1) return bad("请输入真实姓名");
        if (type == 1 && !r.p("id_card").matches("\\d{17}[\\dXx]")) return bad("请输入正确的身份证号码");
        if (type == 2) {
            // what the company form asks for: a mail address, the company (5 characters or more), a mobile number,
            // the legal person and the ID card number, the company's credit code
            if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return bad("请输入正确的邮箱");
            if (r.p("company_name").trim().length() < 5) return bad("请输入企业全称,并不小于5字");
            if (!r.p("phone").matches("1\\d{10}")) return bad("请输入正确的联系电话");
            if (r.p("legal").trim().isEmpty()) return bad("请输入法人姓名");
            if (!r.p("id_card").matches("\\d{17}[\\dXx]")) return bad("请输入法人身份证号");
            if (r.p("company_id_card").trim().isEmpty()) return bad("请输入统一社会信用代码");
        }
        st.removeWhere("idauths", x -> J.i(x, "account_id") == J.i(r.account, "id") && J.i(x, "idauth_type") == type);
        List<String> pics = new ArrayList<>();
        for (String part : r.p("pictures").split("[,;]")) if (part.matches("\\d+")) pics.add(part);
        if (type == 1 && pics.size() < 2) return bad("请上传身份证正反面照片");
        boolean passed = type == 2 || r.p("phone").equals(J.s(r.account, "phone"));
        int status = passed ? 2 : 3;
        JsonObject rec = J.o("account_id", J.i(r.account, "id"), "idauth_type", type, "idauth_status", status, "picture_ids", J.arr(pics),
                "created_at", State.now());
        copy(r, rec, "name", "id_card", "phone", "company_name", "company_id_card", "legal", "email");
        st.add("idauths", rec);
        r.account.addProperty(type == 1 ? "person_idauth" : "company_idauth", status);
        r.account.addProperty("idauth_status", status);
        r.account.addProperty("idauth_type", type);
        return Resp.ok(J.o("code", passed ? "1000" : "1001", "msg", passed ? "认证成功" : "认证失败：手机号与身份信息不符",
                "data", J.o("id", J.i(rec, "id"), "idauth_status", status)));
    }

    // ---------------- messages, feedback, pages ----------------

    private Resp announcements(Req r) {
        List<JsonObject> all = newestFirst(st.list("announcements"));
        all.sort((a, b) -> J.s(b, "created_at").compareTo(J.s(a, "created_at")));
        List<JsonObject> page = page(all, r, 10);
        JsonArray out = new JsonArray();
        // page gives null past the end, which becomes an empty list here, while meta still counts
        // every announcement.
        for (JsonObject a : page == null ? new ArrayList<JsonObject>() : page) {
            out.add(res("announcements", J.i(a, "id"), J.o("title", J.s(a, "title"), "content", J.s(a, "content"), "is_show", 1,
                    "url", url("/pages/announcement/" + J.i(a, "id")), "created_at", J.s(a, "created_at"))));
        }
        return data(out, meta(all, r, 10));
    }

    private Resp morningRead(Req r) {
        List<JsonObject> l = st.list("morningreads");
        // Only the last stored morning read is reported; with none, an empty object stands in.
        JsonObject mr = l.isEmpty() ? J.o() : l.get(l.size() - 1);
        return Resp.ok(J.o("is_read", J.i(mr, "read"), "morningread_title", J.s(mr, "title"), "morningread_created_at", J.s(mr, "created_at"),
                "show_powerbi", 1, "powerbi_caspain", 1, "powerbi_volga", 1));
    }

    private Resp morningReadDone(Req r) {
        // The id in the path is ignored, and every morning read is marked read.
        for (JsonObject x : st.list("morningreads")) x.addProperty("read", 1);
        return done(J.o("is_read", 1));
    }

    private Resp feedback(Req r) {
        if (r.p("detail").trim().isEmpty()) return bad("请输入反馈内容");
        JsonObject f = st.add("feedbacks", J.o("kind", "app", "account_id", J.i(r.account, "id"), "detail", r.p("detail"), "created_at", State.now()));
        return Resp.json(201, J.o("data", res("feedbacks", J.i(f, "id"), J.o("detail", r.p("detail")))));
    }

    private Resp page(Req r) {
        // "terms.html" and "terms" find the same key; the configured text is used as both title
        // and body.
        String key = r.p("key").replace(".html", "");
        JsonObject pages = st.conf.getAsJsonObject("pages");
        if (!pages.has(key)) return notFound("页面不存在");
        return Resp.html("<html><head><meta charset=\"utf-8\"><title>" + J.s(pages, key) + "</title></head><body><h2>"
                + J.s(pages, key) + "</h2><p>公寓管理 · " + J.s(pages, key) + "</p></body></html>");
    }

    private Resp announcementPage(Req r) {
        JsonObject a = st.get("announcements", r.i("id"));
        if (a == null) return notFound("公告不存在");
        return Resp.html("<html><head><meta charset=\"utf-8\"><title>" + J.s(a, "title") + "</title></head><body><h2>"
                + J.s(a, "title") + "</h2><p>" + J.s(a, "content") + "</p><p>" + J.s(a, "created_at") + "</p></body></html>");
    }
}
