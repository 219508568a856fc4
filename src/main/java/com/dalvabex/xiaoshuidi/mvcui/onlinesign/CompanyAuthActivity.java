/*
 * Collects and submits a company's identity-authentication details. Whenever onViewVisable runs,
 * the screen fetches any saved record under request code 0 and fills the form from it. Pressing
 * confirm runs checkInfo and, if every field passes, posts the form under request code 10. A
 * successful reply for code 10 dismisses the loading popup, records the company auth state on
 * MyApp.sUser and closes the screen. An error reply for code 10 only dismisses the popup and shows
 * the server's message, leaving the form open for another try.
 */
package com.dalvabex.xiaoshuidi.mvcui.onlinesign;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

public class CompanyAuthActivity extends HanBaseActivity {
    private static final String IDAUTH_URL="api/v2/account/idauthentication_apply";//上传认证信息
    private static final String GET_IDAUTH_INFO="api/v2/account/idauthentication_show";//获取认证信息
    EditText et_email;
    EditText company_tel;
    EditText company_name;
    EditText company_code;
    EditText faren_name;
    EditText legal_code;
    LinearLayout ll_info;
    TextView tvConfirm;
    private View view_load;
    PopupWindow window_load;

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
        param.put("idauth_type","2");
        param.put("idauth_status","4");
        get(0,null,param,GET_IDAUTH_INFO,true);
    }

    @Override
    public void inflateSet(Set<Integer> set) {
        super.inflateSet(set);
        set.add(0);
        set.add(10);
    }
    @Override
    public void response_error(int requestCode, String msg) {
        LogUtil.log(requestCode,msg);
        switch (requestCode){
            case 10:
                window_load.dismiss();
                show(getGsonValue(msg,"msg"));
                break;
        }
    }

    @Override
    public void response_no_success(int requestCode, int code, String msg) {
        super.response_no_success(requestCode, code, msg);
        LogUtil.log(requestCode,msg);
        switch (requestCode){
            case 10:
                window_load.dismiss();
                show(getGsonValue(msg,"msg"));
                break;
        }
    }


    @Override
    public void response_success(int requestCode, byte[] response) {
        String s=new String(response);
        LogUtil.log(requestCode,s);
        switch (requestCode) {
            case 0://获取信息
                try {
                    // A record counts as found only if the data object has an id. getString throws
                    // when a key is missing, and the catch then keeps the fields already set and
                    // leaves the rest unchanged.
                    String json = getGsonValue(s, "data");
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.has("id")) {//json_id存在表示获取成功
                        if(jsonObject.has("email")){
                            et_email.setText(jsonObject.getString("email"));
                            et_email.setSelection(et_email.getText().toString().length());
                        }
                        company_name.setText(jsonObject.getString("company_name"));
                        company_tel.setText(jsonObject.getString("phone"));
                        company_code.setText(jsonObject.getString("company_id_card"));
                        faren_name.setText(jsonObject.getString("legal"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 10://提交信息
                window_load.dismiss();
                String json = getGsonValue(s, "msg");
                String code=getGsonValue(s, "code");
                // Code 1000 sets company auth state 2 and shows a success message; any other code
                // sets state 3 and shows the server's msg. Both paths then close the screen.
                if(code.equals("1000")){
                    MyApp.sUser.setCompany_idauth(2);
                    show("认证成功");
                }else {
                    MyApp.sUser.setCompany_idauth(3);
                    show(json);
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    public void dofirstRequest() {
    }
    @Override
    public void message(Message msg) {
    }
    @Override
    public void initView() {
        ll_info=findViewById(R.id.ll_info);
        tvConfirm=findViewById(R.id.tvConfirm);
        et_email=findViewById(R.id.et_email);
        company_tel=findViewById(R.id.company_tel);
        company_name=findViewById(R.id.company_name);
        company_code=findViewById(R.id.company_code);
        faren_name=findViewById(R.id.faren_name);
        legal_code=findViewById(R.id.legal_code);
        BaseActivity.setRed(ll_info,R.id.h1,R.id.h2,R.id.h3,R.id.h4,R.id.h5,R.id.h6);
    }

    @Override
    public ViewGroup getOverLayView() {
        return ll_info;
    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkInfo()){
                    upLoadAuthor();
                }
            }
        });
    }

    @Override
    public void initData() {
        view_load = View.inflate(this, R.layout.window_loading_content , null);
        TextView tv = (TextView) view_load.findViewById(R.id.content);
        tv.setText("提交中，请等待");
        // The same dimension is used for width and height, so the popup is square.
        int height = getResources().getDimensionPixelSize(R.dimen.loading_dilog_content_width);
        window_load = new PopupWindow(view_load, height,height);
        window_load.setOutsideTouchable(false);
    }
    private void upLoadAuthor() {
        clearAllRequest();
        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
        // Field-to-parameter mapping: legal_code is sent as id_card and company_code as
        // company_id_card, and idauth_type is fixed at 2 to match the fetch.
        param.put("phone",company_tel.getText().toString());
        param.put("idauth_type","2");
        param.put("email",et_email.getText().toString());
        param.put("company_name",company_name.getText().toString());
        param.put("legal",faren_name.getText().toString());
        param.put("id_card",legal_code.getText().toString());
        param.put("company_id_card",company_code.getText().toString());
        LogUtil.log(param.toString());
        post(10,null,param,IDAUTH_URL,false);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message, most of them
     * the field's own hint. For example, a valid email with a four-character company name fails at
     * the second check even if later fields are also wrong.
     */
    private boolean checkInfo() {
        if(!RegexUtil.isEmail(et_email.getText().toString())){
            show("请输入正确的邮箱");
            return false;
        }
        // Length counts chars, so five Chinese characters pass just as five letters do, while four
        // of either fail.
        if(company_name.getText().toString().length()<5) {
            show(company_name.getHint().toString()+",并不小于5字");
            return false;
        }
        if(!RegexUtil.isMobile(company_tel.getText().toString())){
            show(company_tel.getHint().toString());
            return false;
        }
        if(faren_name.getText().toString().equals("")){
            show(faren_name.getHint().toString());
            return false;
        }
        if(!RegexUtil.isIDCard(legal_code.getText().toString())){
            show(legal_code.getHint().toString());
            return false;
        }
        if(company_code.getText().toString().equals("")){
            show(company_code.getHint().toString());
            return false;
        }
        return true;
    }
}
