/*
 * Shows the personal identity authentication page. The phone number comes from the signed-in user,
 * and the name and ID rows stay hidden until a saved record loads (request 0) or the photo page
 * returns a result. Tapping the photo row opens IdentityPhotoActivity with the current picture ids
 * and URLs, and onActivityResult takes back the name, ID number and both pictures. The right
 * button checks that all four texts are non-empty and posts them as request 4. The reply sets the
 * user's person_idauth and either opens the result page or shows the failure. An OCR SDK token is
 * requested in initData and released in onDestroy.
 */
package com.dalvabex.xiaoshuidi.mvcui.onlinesign;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.OnlineSignActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * 个人认证页
 */

public class UserAuthenticateActivity extends HanBaseActivity {
    LinearLayout ll_geren_user;
    private TextView tv_user_name, tv_user_id, tv_tel, tv_user_img;
    /**
     * pic1 and pic2 hold the ids of the two card photos, and url_pic1 and url_pic2 hold their
     * image URLs. They are filled either from the saved record or from the photo page.
     */
    private String pic1, pic2, url_pic1, url_pic2;
    private static final String IDAUTH_URL = "api/v2/account/idauthentication_apply";
    private static final String GET_IDAUTH_INFO = "api/v2/account/idauthentication_show";
    /**
     * Request code passed to startActivityForResult for the photo page and checked again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ID = 259;

    @Override
    public void initView() {
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_id = (TextView) findViewById(R.id.tv_user_id);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_user_img = (TextView) findViewById(R.id.tv_user_img);

        ll_geren_user = (LinearLayout) findViewById(R.id.ll_geren_user);
        BaseActivity.setRed(ll_geren_user, R.id.h1, R.id.h2, R.id.h3, R.id.h4);
        // 设置电话
        tv_tel.setText(MyApp.sUser.getPhone());

        // 先隐藏身份信息选区
        ((ViewGroup) tv_user_name.getParent()).setVisibility(View.GONE);
        ((ViewGroup) tv_user_id.getParent()).setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) ll_geren_user;
    }

    @Override
    public void inflateSet(Set<Integer> reqStates) {
        super.inflateSet(reqStates);
        // Adds 4 and 0, the request codes used below with post for the submission and with get for
        // the saved record, matching the cases in response_success.
        reqStates.add(4);
        reqStates.add(0);
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Back from the photo page the form holds the new card: the saved record must not overwrite it.
        if (pic1 != null) return;
        // 获取身份信息
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The saved record is fetched as request 0 with this single parameter, and its reply is
        // parsed in the case 0 branch of response_success.
        map.put("idauth_status", "4");
        get(0, null, map, GET_IDAUTH_INFO, true);
    }

    @Override
    public void onRightClick(TextView right) {
        // 提交信息
        //1.先判断是否有空
        clearAllRequest();
        // Stops with a toast if any of name, ID number, phone or photo label is empty; otherwise
        // the values currently on screen are posted.
        if (!checkPersonalInfo()) return;

         uploadPersonalInfo(pic1, pic2);
    }

    private void uploadPersonalInfo(String pic1, String pic2) {
        clearAllRequest();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("name", tv_user_name.getText().toString());
        map.put("id_card", tv_user_id.getText().toString());
        map.put("phone", tv_tel.getText().toString());
        // The two picture ids are sent comma-joined, so pic1 "a" and pic2 "b" become "a,b"; no
        // URLs are included in the submission.
        map.put("pictures", pic1 + "," + pic2);
        LogUtil.log(map.toString());
        post(4, null, map, IDAUTH_URL, true);
    }

    @Override
    public void initListener() {
        tv_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转拍照页面
                LogUtil.log("进入身份证验证界面");
                // Null picture fields are replaced by empty strings so the photo page receives
                // every extra. The current name and ID number are passed along so editing starts
                // from them.
                startActivityForResult(new Intent(v.getContext(), IdentityPhotoActivity.class)
                                .putExtra("pic_one", url_pic1 == null ? "" : url_pic1)
                                .putExtra("pic_two", url_pic2 == null ? "" : url_pic2)
                                .putExtra("pic_id1", pic1 == null ? "" : pic1)
                                .putExtra("pic_id2", pic2 == null ? "" : pic2)
                                .putExtra("user_name", tv_user_name.getText().toString())
                                .putExtra("user_id", tv_user_id.getText().toString())
                                .putExtra("right_text", "保存")
                                .putExtra("title", "身份照片"),
                        REQUEST_CODE_ID);

            }
        });

    }

    // 初始化 AccessToken
    @Override
    public void initData() {
        // Requests the OCR access token when the page starts. On failure the stack trace is
        // printed and the user is asked to re-enter the page.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                show("服务器连接失败，请重新进入该页面");
            }
        }, getApplicationContext(),
                "YOUR_OCR_API_KEY",
                "YOUR_OCR_SECRET_KEY");
    }


    private boolean checkPersonalInfo() {
        if (tv_user_name.getText().toString().equals("")
                || tv_user_id.getText().toString().equals("")
                || tv_tel.getText().toString().equals("")
                || tv_user_img.getText().toString().equals("")) {
            show("信息获取有误，请退出后重新进行认证!");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求身份信息
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_ID) {
            tv_user_name.setText(data.getExtras().getString("user_name"));
            tv_user_id.setText(data.getExtras().getString("user_id"));
            tv_user_img.setText("证件照(2/2)");
            tv_user_img.setTextSize(13);
            // Because pic1 is set here, the next onViewVisable skips reloading the saved record.
            pic1 = data.getExtras().getString("pic1");
            pic2 = data.getExtras().getString("pic2");
            url_pic1 = data.getExtras().getString("url_pic1");
            url_pic2 = data.getExtras().getString("url_pic2");

            // 打开隐藏布局
            ((ViewGroup) tv_user_name.getParent()).setVisibility(View.VISIBLE);
            ((ViewGroup) tv_user_id.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void response_success(int requestCode, byte[] body) {
        String response = new String(body);
        LogUtil.log(response);
        switch (requestCode) {
            case 0:
                try {
                    // The reply's data field is parsed as a JSON object. A record counts as
                    // present only when it has an id; otherwise the hidden rows stay hidden.
                    String value = getGsonValue(response, "data");
                    JSONObject object = new JSONObject(value);

                    if (object.has("id")) {
                        // 设置个人信息
                        ((ViewGroup) tv_user_name.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tv_user_id.getParent()).setVisibility(View.VISIBLE);
                        tv_user_name.setText(object.getString("name"));
                        tv_user_id.setText(object.getString("id_card"));
                        tv_tel.setText(object.getString("phone"));
                        tv_user_img.setText("证件照(2/2)");

                        String url = object.getString("pictures");
                        // pictures holds two entries separated by ';', each a picture id and a URL
                        // separated by ','. For example "p1,u1;p2,u2" gives pic1 p1, url_pic1 u1,
                        // pic2 p2 and url_pic2 u2. A value with fewer parts throws, the catch
                        // below only logs it, and any fields already assigned are kept.
                        pic1 = url.split(";")[0].split(",")[0];
                        pic2 = url.split(";")[1].split(",")[0];
                        url_pic1 = url.split(";")[0].split(",")[1];
                        url_pic2 = url.split(";")[1].split(",")[1];
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4://返回核验结果
                // Code "1000" marks a passed check: person_idauth becomes 2 and the result page
                // replaces this one. Any other code sets it to 3 and keeps the page open.
                if (getGsonValue(response, "code").equals("1000")) {//成功
                    MyApp.sUser.setPerson_idauth(2);
                    startActivity(new Intent(UserAuthenticateActivity.this, OnlineSignActivity.class)
                            .putExtra("isPersonal", true)
                            .putExtra("personal", 5)
                            .putExtra("title", "认证结果"));
                    finish();//销毁自己
                } else {
                    MyApp.sUser.setPerson_idauth(3);
                    show("认证失败，请确认手机号是否是此身份信息办理的");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void response_error(int requestCode, String url) {
        LogUtil.log(url);
        // Only a failed submission is reported, and it also closes the page; a failed record load
        // is just logged.
        switch (requestCode) {
            case 4:
                show("提交失败，请重试!");
                finish();
                break;
        }
    }

    @Override
    public void response_no_success(int requestCode, int errorCode, String message) {
        super.response_no_success(requestCode, errorCode, message);
        LogUtil.log(message);
        switch (requestCode) {
            case 4:
                try {
                    // The server message is read for its msg field. If that parse throws, a
                    // generic failure text is shown instead, and either way the status becomes 3
                    // and the page closes.
                    String gsonValue = getGsonValue(message, "msg");
                    show(gsonValue);
                } catch (Exception e) {
                    show("个人验证失败，请重新认证!");
                }
                MyApp.sUser.setPerson_idauth(3);
                finish();//关闭自己
                break;
        }
    }

    @Override
    public void dofirstRequest() {
    }

    @Override
    public void message(Message msg) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_authenticate;
    }

    // 销毁 OCR
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is wrapped so that a NullPointerException raised during teardown is logged
        // rather than ending onDestroy.
        try {
            OCR.getInstance().release();
        } catch (NullPointerException e) {
            LogUtil.log(e.getMessage());
        }
    }
}
