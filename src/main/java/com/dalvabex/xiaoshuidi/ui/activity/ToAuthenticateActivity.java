/*
 * Shows the signed-in user's personal and company authentication status and routes a tap on either
 * row to the next screen. onResume copies both status codes from MyApp.sUser into fields and shows
 * their text from the static maps table. The shared click listener reads those same fields, so it
 * acts on the status last read at resume. Sub-accounts are stopped with a message before any
 * navigation, and the result page receives the status code under a key that depends on which row
 * was tapped.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.CompanyAuthActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.UserAuthenticateActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ToAuthenticateActivity extends HanBaseActivity {

    RelativeLayout rlPersonal;
    TextView personal_authenticate;
    RelativeLayout rlCompany;
    TextView company_authenticate;

    /**
     * Cached copy of the personal status, refreshed on every resume, so the click listener decides
     * on the same value the screen is showing.
     */
    private int personal_status = 0;
    private int company_status = 0;


    // Display text for each authentication status code
    static Map<Integer, String> maps = new HashMap<>();

    static {
        // Only codes 0 to 4 have entries, so maps.get returns null for any other code.
        maps.put(0, "未认证");
        maps.put(1, "认证中");
        maps.put(2, "已认证");
        maps.put(3, "认证失败");
        maps.put(4, "待确认");
    }

    @Override
    public void inflateSet(Set<Integer> inflateSet) {
        super.inflateSet(inflateSet);
    }

    @Override
    public void initView() {
        personal_authenticate = (TextView) findViewById(R.id.personal_authenticate);
        company_authenticate = (TextView) findViewById(R.id.company_authenticate);
        rlPersonal = (RelativeLayout) findViewById(R.id.rlPersonal);
        rlCompany = (RelativeLayout) findViewById(R.id.rlCompany);

        // One listener serves both rows and tells them apart by view id in its switch.
        rlPersonal.setOnClickListener(authEntryClickListener);
        rlCompany.setOnClickListener(authEntryClickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public ViewGroup getOverLayView() {
        // Hands the ll_toRenzhen container to the base class as this screen's overlay view.
        return (LinearLayout) findViewById(R.id.ll_toRenzhen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in initView, so a change to sUser made while
        // another screen was in front shows when this one returns.
        personal_status = MyApp.sUser.getPerson_idauth();
        company_status = MyApp.sUser.getCompany_idauth();
        personal_authenticate.setText(maps.get(personal_status));
        company_authenticate.setText(maps.get(company_status));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_to_authenticate;
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int msgCode, byte[] body) {

    }

    @Override
    public void response_error(int msgCode, String str) {

    }

    @Override
    public void message(Message msg) {

    }

    View.OnClickListener authEntryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The check runs before the switch, so neither row navigates for a sub-account
            // (is_employee "1"); when sUser is null the check is skipped and navigation goes
            // ahead.
            if (MyApp.sUser != null && MyApp.sUser.is_employee.equals("1")) {
                ToAuthenticateActivity.this.show("子账号不能进行认证!");
                return;
            }

            // Status 0 (not authenticated) or 4 (to be confirmed) opens the authentication form,
            // any other status shows the result page
            switch (v.getId()) {
                case R.id.rlPersonal:
                    if (personal_status == 0 || personal_status ==4) {
                        startActivity(new Intent(v.getContext(), UserAuthenticateActivity.class).
                                putExtra("right_text", "提交").
                                putExtra("title", "个人实名认证"));
                    } else {
                        // The status goes under the key "personal" here and "company" in the other
                        // branch, so the receiver must read the key that matches isPersonal; for
                        // example, personal status 2 sends isPersonal=true and personal=2.
                        startActivity(new Intent(v.getContext(), OnlineSignActivity.class).
                                putExtra("title", "认证结果").
                                putExtra("isPersonal", true).
                                putExtra("personal", personal_status));
                    }
                    break;
                case R.id.rlCompany:
                    if (company_status == 0 || company_status ==4) {
                        // Unlike the personal form, only a title extra is sent, with no
                        // right_text.
                        startActivity(new Intent(v.getContext(), CompanyAuthActivity.class).
                                putExtra("title", "企业实名认证"));
                    } else {
                        startActivity(new Intent(v.getContext(), OnlineSignActivity.class).
                                putExtra("title", "认证结果").
                                putExtra("isPersonal", false).
                                putExtra("company", company_status));
                    }
                    break;
            }
        }
    };

}
