/*
 * Loads and saves a smart socket's overload settings: a power threshold, auto power-off on
 * overload, and resume after power loss. dofirstRequest sends a GET as request code 0, and
 * response_success fills the hint and both switches from the reply. The switch listeners keep
 * overloadAutoOff and powerOnResume as "1" or "0". The save button validates the typed threshold
 * and POSTs it as request code 1, closing the screen on success. msg keeps the server message from
 * a failed load and blocks saving when it reads "暂无插座".
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插座设置ui
 */
public class SetChaZuoActivity extends DeviceBaseActivity {
    EditText tvWarn;
    RelativeLayout rlTest;
    CheckBox cbIsSign;
    CheckBox cbSet;
    /**
     * Read endpoint, used with request code 0.
     */
    private String URL = "api/socket/getsocket/power";
    /**
     * Write endpoint, used with request code 1.
     */
    private String SET_URL = "api/socket/setsocket/power";
    //	过载是否自动断电
    private String overloadAutoOff;
    //断电后恢复上电
    private String powerOnResume;
    /**
     * The threshold the server reports; it is only shown in the hint and is not sent back.
     */
    private String overloadPowerValue;
    /**
     * Starts as "0" and is replaced by the server message when the load returns code "-1".
     */
    private String msg = "0";

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "插座设置");
        getIntent().putExtra("right_text", "保存");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        // Saving is refused only when the load failed with this exact message; other failures
        // still allow a save.
        if (msg.equals("暂无插座")) {
            show("暂无插座、无需保存");
            return;
        }
        // Surrounding spaces are trimmed before the digit run is extracted below.
        String maxTempValue = tvWarn.getText().toString().trim();
        // "\\d*" also matches empty strings, so those matches are skipped. out ends up as the only
        // run of digits: "1500w" gives "1500", while "15a00" has two runs, gives "" and is refused.
        Pattern p = Pattern.compile("\\d*");
        Matcher m = p.matcher(maxTempValue);
        String out = "";
        while (m.find()) {
            if (!"".equals(m.group())) {
                if (!"".equals(out)) {
                    out = "";
                    break;
                }
                out = m.group();
            }
        }
        // No typed digits, or more than one run of digits, both end here with a prompt.
        if (out.equals("")) {
            Toast.makeText(SetChaZuoActivity.this, "请输入功率阀值", Toast.LENGTH_SHORT).show();
            return;
        }
        //接口
        SetChaZuo(out, overloadAutoOff, powerOnResume);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_cha_zuo;
    }

    @Override
    public void initView() {
        // Fills the fields from SetChaZuoActivity_ViewBinding, which the rest of the screen
        // depends on.
        ButterKnife.bind(this);

    }

    @Override
    public ViewGroup getOverLayView() {
        return rlTest;
    }

    @Override
    public void initListener() {
        // CompoundButton also calls this listener when response_success uses setChecked with a
        // changed state. In that case it writes back the same value that was just loaded.
        cbIsSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                    overloadAutoOff = "1";
                } else {
                    cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                    overloadAutoOff = "0";
                }

            }
        });
        cbSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSet.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                    powerOnResume = "1";
                } else {
                    cbSet.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                    powerOnResume = "0";
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public void dofirstRequest() {
        //第一次请求网络
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Dereferences the static MyApp.sUser, so it must be set before this request is built.
        params.put("userId", MyApp.sUser.user);
        params.put("brand", "KK");
        startGetRequest(0, URL, params, true);
    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        String json = new String(data);
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                if (code.equals("0")) {
                    JSONObject obj = object.getJSONObject("data");
                    overloadPowerValue = obj.getString("overloadPowerValue");
                    // The hint shows the current value. For example, 2000 gives "大于2000w报警". The
                    // field itself stays empty, so the user must type a value to save.
                    tvWarn.setHint("大于" + overloadPowerValue + "w报警");
                    overloadAutoOff = obj.getString("overloadAutoOff");
                    powerOnResume = obj.getString("powerOnResume");
                    // Values other than "0" or "1" leave the switch as it was, while the field
                    // keeps the raw string.
                    if (overloadAutoOff.equals("0")) {
                        cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                        cbIsSign.setChecked(false);
                    } else if (overloadAutoOff.equals("1")) {
                        cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                        cbIsSign.setChecked(true);
                    }
                    if (powerOnResume.equals("0")) {
                        cbSet.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                        cbSet.setChecked(false);
                    } else if (powerOnResume.equals("1")) {
                        cbSet.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                        cbSet.setChecked(true);
                    }
                } else if (code.equals("-1")) {
                    // Kept for onRightClick, which checks it before saving.
                    msg = object.getString("msg");
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            try {
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                if (code.equals("0")) {
                    Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    // A successful save closes the screen after showing the server message.
                    finish();
                } else if (code.equals("-1")) {
                    Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void response_error(int requestCode, String json) {

    }

    /**
     * Target of the rlTest click binding; it does nothing.
     */
    public void onViewClicked() {
    }

    /**
     * POSTs the new settings as request code 1. The brand goes under a different key and value
     * than the load request uses. auto and resume are still null unless a load or a toggle has set
     * them.
     */
    private void SetChaZuo(String max, String auto, String resume) {
        //接口
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        params.put("smartDeviceV2BrandEnum", "KONGKE");
        params.put("maxPower", max);
        params.put("overloadAutoOff", auto);
        params.put("powerOnResume", resume);
        startPostRequest(1, SET_URL, null, params, true);
    }

}
