/*
 * Shows a three-question survey built in code, validates the answers, and submits them with a
 * token taken from the launching intent. checkParams scans the adapter's options and writes the
 * chosen answers into the postType, companyType and questionType fields. onViewClicked reads those
 * fields to build the request, so it must run checkParams first. On success the screen opens
 * SurveySuccessActivity, passing on the incoming token and the id the server returned, and then
 * closes itself.
 */
package com.dalvabex.xiaoshuidi.ui.activity.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SurveyAdapter;
import com.dalvabex.xiaoshuidi.bean.QuestionnaireSurveyBean;
import com.dalvabex.xiaoshuidi.bean.SurveyBean;
import com.dalvabex.xiaoshuidi.bean.SurveyChildBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofit;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

import java.util.HashMap;
import java.util.Map;

public class SurveyActivity extends BaseActivity {
    /**
     * The view fields are filled by SurveyActivity_ViewBinding during ButterKnife.bind and are
     * null before that call and after unbind.
     */
    RecyclerView mRecyclerView;
    MyCheckedTextView mMctvCommit;
    EditText mEtCompanyName;
    EditText mEtUserName;

    private SurveyAdapter mAdapter;
    /**
     * These three fields are written only by checkParams and are never cleared. A value found on
     * an earlier attempt therefore stays in place if the later scan finds nothing for that
     * question.
     */
    private String postType;
    private String companyType;
    private String questionType;
    /**
     * Read from the launching intent at submit time and forwarded unchanged to the success screen.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // Must come before initRecyclerView, which uses mRecyclerView and would otherwise get
        // null.
        ButterKnife.bind(this);
        initRecyclerView();
        initDebug();
    }

    @Override
    public void onBackPressed() {
        // Leaving requires confirmation. Only the positive button calls finish, and the negative
        // button has no action of its own.
        new MyAlertDialog(mContext)
                .setMessage("您尚未完成调查问卷，确定要退出吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setNegativeButton(null)
                .show();
    }

    /**
     * 加载RecyclerView
     */
    private void initRecyclerView() {
        // The type codes tie each option to its question: 1001 to Q1, 1002 to Q2 and 1003 to Q3.
        // The switch in checkParams depends on exactly these values, so changing a code here
        // requires the same change there.
        mAdapter = new SurveyAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SurveyBean surveyBean1 = new SurveyBean("Q1、您的工作岗位是");
        surveyBean1.getList().add(new SurveyChildBean("技术经理", 1001));
        surveyBean1.getList().add(new SurveyChildBean("运营经理", 1001));
        surveyBean1.getList().add(new SurveyChildBean("财务经理", 1001));
        surveyBean1.getList().add(new SurveyChildBean("高层管理", 1001));

        mAdapter.getItems().add(surveyBean1);
        SurveyBean surveyBean2 = new SurveyBean("Q2、您的公司类型是");
        surveyBean2.getList().add(new SurveyChildBean("开发商", 1002));
        surveyBean2.getList().add(new SurveyChildBean("央企、地方国企", 1002));
        surveyBean2.getList().add(new SurveyChildBean("职业房东", 1002));
        surveyBean2.getList().add(new SurveyChildBean("公租房、人才公寓", 1002));
        surveyBean2.getList().add(new SurveyChildBean("企业自有宿舍", 1002));

        mAdapter.getItems().add(surveyBean2);

        SurveyBean surveyBean3 = new SurveyBean("Q3、您想解决的问题（多选）");
        surveyBean3.getList().add(new SurveyChildBean("合同账单管理", 1003, true));
        surveyBean3.getList().add(new SurveyChildBean("多品牌硬件管理", 1003, true));
        surveyBean3.getList().add(new SurveyChildBean("线上聚合支付", 1003, true));
        surveyBean3.getList().add(new SurveyChildBean("复杂流程管控", 1003, true));
        surveyBean3.getList().add(new SurveyChildBean("空中分账和自定义分润", 1003, true));
        mAdapter.getItems().add(surveyBean3);
        // The adapter is attached only after all three questions are in its list.
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 验证数据
     */
    private boolean checkParams() {
        // Collects the name of every checked Q3 option, each followed by a comma.
        StringBuilder builder = new StringBuilder();
        for (SurveyBean itemBean : mAdapter.getItems()) {
            for (SurveyChildBean childBean : itemBean.getList()) {
                if (childBean.isChecked()) {
                    LogT.i("childBean:" + childBean.toString());
                    // For Q1 and Q2, each checked option overwrites the previous one, so the last
                    // checked option in list order wins. Any type code other than the three listed
                    // is ignored.
                    switch (childBean.getType()) {
                        case 1001:
                            postType = childBean.getName();
                            break;
                        case 1002:
                            companyType = childBean.getName();
                            break;
                        case 1003:
                            builder.append(childBean.getName());
                            builder.append(",");
                            break;
                    }
                }
            }
        }
        if (postType == null) {
            showToast("请选择岗位类型");
            return false;
        }
        if (companyType == null) {
            showToast("请选择公司类型");
            return false;
        }
        // A length above 1 means at least one Q3 name was appended. The trailing comma is then cut
        // off, so "合同账单管理,线上聚合支付," becomes "合同账单管理,线上聚合支付". The company name and surname are
        // checked only after this succeeds, so at most one toast appears, in the order Q1, Q2, Q3,
        // company name, surname.
        if (builder.toString().length() > 1) {
            questionType = builder.toString().substring(0, builder.toString().length() - 1);
            if (TextUtils.isEmpty(mEtCompanyName.getText())) {
                showToast("请输入公司的全称");
                return false;
            }
            if (TextUtils.isEmpty(mEtUserName.getText())) {
                showToast("请输入您的姓氏");
                return false;
            }
        } else {
            showToast("请选择问题类型");
            return false;
        }
        return true;

    }

    /**
     * 提交调查问卷
     */
    private void httpSurvey(Map<String, Object> params) {
        // A missing or empty extra shows a toast and sends no request.
        token = getIntent().getStringExtra("REGISTER_TOKEN");
        LogT.i("REGISTER_TOKEN present:" + !TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            showToast("数据异常");
        } else {
            LogT.i("REGISTER_TOKEN set");
            // The token is set on MyRetrofit before the request is issued.
            MyRetrofit.setToken(token);
            MyRetrofitHelper.httpSurvey(params, new MyObserver<QuestionnaireSurveyBean>(mContext) {
                @Override
                protected void onSuccess(QuestionnaireSurveyBean obj) {
                    // finish follows the start call, so pressing back on the success screen does
                    // not return to the survey.
                    startActivity(new Intent(mContext, SurveySuccessActivity.class)
                            .putExtra("REGISTER_TOKEN", token)
                            .putExtra("SURVEY_TOKEN", obj.getId())
                    );
                    finish();
                }
            });
        }
    }

    /**
     * Invoked by the commit button's click listener, which the binding class installs.
     */
    public void onViewClicked() {
        //验证数据
        if (checkParams()) {
            //拼装参数
            Map<String, Object> params = new HashMap<>();
            params.put("work_type", postType);
            params.put("company_type", companyType);
            params.put("hope_support", questionType);
            // The EditText Editable objects are stored as they are, not as Strings.
            params.put("company_name", mEtCompanyName.getText());
            params.put("surname", mEtUserName.getText());
            LogT.i(":" + params.toString());
            httpSurvey(params);
        }
    }

    private void initDebug() {
    }
}
