/*
 * Adds a remark to one work order and sends it as either an end (type 3) or a mark (type 7)
 * operation. onCreate reads the order id and operation type from the intent before calling the
 * base onCreate. It then binds views, sets the prompt and starts the live length counter. Tapping
 * the end-title button posts the operation; on success it returns RESULT_OK and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;

public class EditWorkActivity extends BaseTitleActivity {

    TextView mTvTip;
    EditText mEtRemark;
    TextView mTvLength;
    /**
     * Both default to 0 when the intent lacks the extra, and an operationType of 0 turns saving
     * into a no-op.
     */
    private int workOrderId, operationType;

    @Override
    public String setTitle() {
        // Any type other than 3, including 0, gets the mark title.
        return operationType == 3 ? "结束" : "标记";
    }

    @Override
    protected CharSequence setEndTitle() {
        return "保存";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Without an operation type nothing is sent and no message is shown.
        if (operationType == 0) return;
        // An empty remark is rejected only when marking; type 3, or any other nonzero type, may be
        // sent with an empty remark.
        if (TextUtils.isEmpty(mEtRemark.getText()) && operationType == 7) {
            showToast("请输入标记内容");
            return;
        }
        httpWorkOrderOperation();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        workOrderId = getIntent().getIntExtra("work_order_id", 0);
        operationType = getIntent().getIntExtra("WORK_ORDER_OPERATION_TYPE", 0);
        super.onCreate(savedInstanceState);
        // Views are bound before initData and initListener touch mTvTip, mEtRemark and mTvLength.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    public void initListener() {
        mEtRemark.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current count against 50, e.g. 12 characters gives "12/50". The limit
                // itself is not enforced here.
                mTvLength.setText(s.length() + "/50");
            }
        });
    }

    public void initData() {
        // 3: end, 7: mark
        switch (operationType) {
            case 3:
                mTvTip.setText("请输入结束内容");
                break;
            case 7:
                mTvTip.setText("请输入标记内容");
                break;
        }
    }

    private void httpWorkOrderOperation() {
        // Only success is handled here; any failure is left to MyObserver.
        MyRetrofitHelper.httpWorkOrderOperation(workOrderId, operationType, mEtRemark.getText().toString(), new MyObserver() {
            @Override
            protected void onSuccess(Object o) {
                showToast("操作已完成");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
