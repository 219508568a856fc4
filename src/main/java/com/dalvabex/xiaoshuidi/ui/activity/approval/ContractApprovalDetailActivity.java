/*
 * Shows one tenant contract under approval and lets the user approve, reject, delete or re-edit
 * it. onCreate reads the approval type, then adds a TenantContractFragment 100 ms later, so the
 * contract data only becomes readable after that delay. The APPROVAL_STATUS extra decides which of
 * the remark card, the bottom bar and the recommit button are visible. Approving, rejecting and
 * deleting each call the server. On success they post refresh events carrying approvalType and
 * then finish. Re-editing opens ZukeHetongActivity for a result, and a RESULT_OK result with
 * REQUEST_CODE closes this page.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantContractFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.dialog.DeleteContractDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同审批详情
 */

public class ContractApprovalDetailActivity extends BaseTitleActivity {
    /**
     * Stays null until the delayed runnable in onCreate runs; the recommit branch of onClick
     * checks for that.
     */
    private TenantContractFragment mContractFragment;
    /**
     * Request code for the edit screen; onActivityResult compares against it, so both must keep
     * the same value.
     */
    private static int REQUEST_CODE = 1001;
    /**
     * Defaults to 1 when the intent has no APPROVAL_TYPE; every RefreshApproval event posted here
     * carries this value.
     */
    private int approvalType;

    /**
     * These five views are assigned by ContractApprovalDetailActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate.
     */
    EditText mEtRemark;
    TextView mTvCount;
    CardView mCardViewRemark;
    LinearLayout mLlBottom;
    MyCheckedTextView mTvRecommit;

    @Override
    protected void tvEndTitleOnClickListener() {
        // The end-title button is labelled "删除" by setEndTitle, so tapping it starts the delete
        // flow.
        showDialogDeleteRoom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before bind and before the fragment is added, so later event posts always see the
        // final type.
        approvalType = getIntent().getIntExtra("APPROVAL_TYPE", 1);
        ButterKnife.bind(this);
        // The fragment is created and committed on the main thread 100 ms after onCreate; until
        // then mContractFragment is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mContractFragment = new TenantContractFragment();
                // Passes the contractId field with false; the fragment's bottom area is hidden so
                // this activity's own buttons control the actions.
                mContractFragment.setContractId(contractId, false);
                mContractFragment.setHideBottom(true);
                LogT.i("contractId:" + contractId);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_contract_detail, mContractFragment)
                        .commit();
            }
        }, 100);

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen started with REQUEST_CODE closes this
        // page; cancelled edits keep it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            LogT.i("编辑合同成功了，结束审批详情页:");
            finish();
            // Posted after finish() is requested, so listeners refresh the list of the same
            // approval type.
            EventBus.getDefault().post(new RefreshApproval(approvalType));
        }
    }

    private void initView() {
        mEtRemark.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on each edit, for example 7 typed characters show "7/100".
                mTvCount.setText(String.format(Locale.CHINA, "%d/100", s.length()));
            }
        });
        // Defaults to 0 when absent. Status 2 shows recommit and hides the remark card, 0 shows
        // the bottom bar, 1 hides the remark card, and any other value keeps the layout defaults.
        int status = getIntent().getIntExtra("APPROVAL_STATUS", 0);
        LogT.i("status:" + status);
        if (status == 2) {
            mTvRecommit.setVisibility(View.VISIBLE);
            mCardViewRemark.setVisibility(View.GONE);
        } else if (status == 0) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            mCardViewRemark.setVisibility(View.GONE);
        }
    }

    @Override
    protected CharSequence setEndTitle() {
        return "删除";
    }

    /**
     * 弹出删除合同对话框
     */
    private void showDialogDeleteRoom() {
        // Stops before any dialog when the user lacks the delete permission.
        if (!MyApp.permission.isCustomer_contract_del()) {
            Toast.makeText(mContext, "您没有删除合同的权限", Toast.LENGTH_SHORT).show();
            return;
        }

        DeleteContractDialog deleteContractDialog = new DeleteContractDialog(mContext);
        deleteContractDialog.setPositiveButton(new DeleteContractDialog.OnClickListener() {
            @Override
            public void onClick(boolean checked) {
                // The dialog's check state becomes the delete type: checked sends 1, unchecked
                // sends 0.
                httpContractDelete(checked ? 1 : 0);
            }
        });
        deleteContractDialog.show();
    }

    private void httpContractDelete(int type) {
        MyRetrofitHelper.httpContractDelete(contractId, type, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object dataBean) {
                // On success, home data, the approval list of this type and the house list are all
                // told to refresh before the page closes.
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshApproval(approvalType));
                EventBus.getDefault().post(new RefreshHouseListEvent());
                showToast("合同删除成功");
                finish();
            }
        });
    }

    @Override
    public String setTitle() {
        return "租客合同详情";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contract_approval_detail;
    }


    private void httpApproval(int status) {
        // A remark is required for both approve and reject; an empty field stops the request.
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast("请填写备注");
            return;
        }
        // This local shadows the contractId field, so the approval request uses the
        // work_approved_id extra; a missing extra reads as 0 and is rejected.
        int contractId = getIntent().getIntExtra("work_approved_id", 0);
        if (contractId == 0) {
            showToast("数据异常");
            return;
        }
        MyRetrofitHelper.httpApproval(contractId, status, mEtRemark.getText().toString(), new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object dataBean) {
                EventBus.getDefault().post(new RefreshHouseListEvent());
                EventBus.getDefault().post(new RefreshApproval(approvalType));
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                // Status 1 shows the pass message; any other status shows the reject message.
                showToast(1 == status ? "通过成功" : "驳回成功");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns without doing anything when ViewUtil.isFastClickToClick reports true for this
        // view.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            // Pass sends status 1 and refuse sends status 2 to httpApproval.
            case R.id.mctv_pass:
                httpApproval(1);
                break;
            case R.id.mctv_refuse:
                httpApproval(2);
                break;
            case R.id.tv_recommit:
                if (!MyApp.permission.isCustomer_contract_edit()) {
                    showToast("您没有编辑合同的权限");
                    return;
                }
                // Any null along fragment, bean, contract or edit limits is treated as data not
                // loaded yet. This covers a tap within the first 100 ms.
                if (mContractFragment == null ||
                        mContractFragment.getBean() == null ||
                        mContractFragment.getBean().getContract() == null ||
                        mContractFragment.getBean().getContract().getEdit_limit_fields() == null) {
                    showToast("网络异常，请稍后重试");
                } else {
                    // A can_edit of 0 blocks editing; any other value opens the editor.
                    int canEdit0 = mContractFragment.getBean().getContract().getEdit_limit_fields().getCan_edit();
                    if (canEdit0 == 0) {
                        showToast("不可编辑");
                    } else {
                        // Sends the contract as Gson JSON with room and apartment names, in edit
                        // mode. The result returns to onActivityResult under REQUEST_CODE.
                        startActivityForResult(new Intent()
                                        .setClass(mContext, ZukeHetongActivity.class)
                                        .putExtra("contract_id",contractId)//合同id
                                        .putExtra("CONTRACT_DETAIL", new Gson().toJson(mContractFragment.getBean().getContract()))//合同详情
                                        .putExtra("ROOM_NAME", mContractFragment.getBean().getRoom().getName())
                                        .putExtra("apartment_name", mContractFragment.getBean().getRoom().getApartment_name())
                                        .putExtra("IS_EDIT_CONTRACT", true)
                                        .putExtra("title", "编辑租客合同"),
                                REQUEST_CODE); //由添加变为编辑
                    }
                }
                break;
        }
    }
}
