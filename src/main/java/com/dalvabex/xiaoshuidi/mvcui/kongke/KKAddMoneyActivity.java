/*
 * Screen for topping up a balance. The pay button checks the typed amount and the chosen payment
 * method, then sends request code 1. When the inherited roomId is -1 it sends a GET to the meter
 * recharge endpoint with the intent's "id". Otherwise it sends a POST to the socket top-up
 * endpoint with that roomId. response_success reads the reply's "code" field: "0" shows success
 * and closes the screen, and anything else shows a failure message.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.LinkedHashMap;

public class KKAddMoneyActivity extends DeviceBaseActivity {
    EditText money;
    LinesRadioGroup group;
    TextView chongzhi;
    /**
     * Relative endpoint paths: URL_CHARGE is POSTed when a room is set, and URL_DB_CHARGE is sent
     * as a GET when roomId is -1.
     */
    String URL_CHARGE = "api/socket/setsocket/topup";
    String URL_DB_CHARGE = "api/kkammeter/recharge";

    @Override
    public void response_success(int requestCode, byte[] resData) {
        // The body is decoded with the platform default charset, and only request code 1, the
        // charge call, is handled.
        String res = new String(resData);
        if (requestCode == 1) {
            String code = JsonUtils.getJsonValue(res, "code");
            if (code.equals("0")) {
                show("充值成功");
                finish();
            } else {
                show("充值失败，请退出重试");
            }
        }
    }

    @Override
    public void initView() {
        money = (EditText) findViewById(R.id.etMoney);
        group = (LinesRadioGroup) findViewById(R.id.radioGroup);
        chongzhi = (TextView) findViewById(R.id.tvPay);


    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.temp);
    }

    @Override
    public void initListener() {
        chongzhi.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvPay) {
                String finMoney = money.getText().toString();
                // Empty input gets its own prompt instead of the general invalid-amount message
                // from the catch below.
                if (TextUtils.isEmpty(finMoney)) {
                    show("请输入充值金额");
                    return;
                }
                try {
                    double v1 = Double.parseDouble(money.getText().toString());
                    // Only an amount equal to zero, such as "0" or "0.00", is rejected here. Text
                    // that fails to parse is rejected in the catch below.
                    int compare = Double.compare(v1, 0);
                    if (compare == 0) {
                        show("输入金额无效");
                        return;
                    }
                } catch (Exception e) {
                    show("输入金额无效");
                    return;
                }
                // The payment method is checked only after the amount passes, so an empty amount
                // with no method selected shows only the amount prompt.
                if (group.getcheckedButton() == null) {
                    show("请选择支付方式");
                    return;
                }
                LogUtil.log(finMoney, group.getcheckedButton().getText().toString());
                // roomId is inherited: -1 selects the meter path keyed by the intent's int extra
                // "id", and any other value selects the socket path keyed by that room.
                if (roomId == -1) {
                    LinkedHashMap<String, Object> args = new LinkedHashMap<>();
                    args.put("id", getIntent().getExtras().getInt("id"));
                    // With no signed-in user, userId is sent as 0.
                    args.put("userId", MyApp.sUser != null ? MyApp.sUser.user : 0);
                    args.put("money", Double.parseDouble(finMoney));
                    // payMethod is the checked button's position among the group's children, sent
                    // as text; a check on the third child sends "2".
                    args.put("payMethod", String.valueOf(group.indexOfChild(group.getcheckedButton())));
                    // The button is disabled before sending, so further taps are not delivered
                    // while this charge is pending.
                    chongzhi.setEnabled(false);
                    String url = URL_DB_CHARGE;
                    // Both paths use request code 1, so response_success handles either reply the
                    // same way.
                    startGetRequest(1, url, args, true);
                } else {
                    LinkedHashMap<String, Object> args = new LinkedHashMap<>();
                    args.put("roomId", roomId);
                    args.put("userId", MyApp.sUser != null ? MyApp.sUser.user : 0);
                    args.put("money", Double.parseDouble(finMoney));
                    args.put("payMethod", String.valueOf(group.indexOfChild(group.getcheckedButton())));
                    chongzhi.setEnabled(false);
                    String url = URL_CHARGE;
                    startPostRequest(1, url, null, args, true);
                }
            }
        }
    };

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kkadd_money;
    }

    @Override
    public void initData() {

    }

    @Override
    public void response_error(int requestCode, String errorMessage) {

    }


    @Override
    public void message(Message msg) {

    }
}
