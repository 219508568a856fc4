/*
 * Shows a contract's details by placing a tenant-contract fragment inside this titled screen. The
 * fragment is created on a handler 100 ms after onCreate, and onDestroy cancels that pending post
 * so it does not run once the screen is gone.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.os.Bundle;
import android.os.Handler;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantContractFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

public class ContractDetailActivity extends BaseTitleActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because of the delay, contractId is read when the runnable fires, not during onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TenantContractFragment fragment = new TenantContractFragment();
                fragment.setContractId(contractId, false);
                LogT.i("contractId:" + contractId);
                // commitAllowingStateLoss lets the replace go through even if state was already
                // saved during the delay.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_contract_detail, fragment).commitAllowingStateLoss();
            }
        }, 100);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String setTitle() {
        return "合同详情";
    }



    @Override
    public int getLayoutRes() {
        return R.layout.activity_contract_detail2;
    }
}
