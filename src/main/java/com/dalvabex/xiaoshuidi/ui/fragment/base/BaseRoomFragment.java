package com.dalvabex.xiaoshuidi.ui.fragment.base;

import android.os.Bundle;

public abstract class BaseRoomFragment extends BaseFragment {

    protected int roomId;

    protected boolean isStop;

    /**
     * Set by the host screen through the subclasses' setters; 0 until then.
     */
    protected int contractId;

    protected int isCompanyApproved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set in super.onCreate, so that call must come first. A missing room_id
        // yields 0.
        roomId = mActivity.getIntent().getIntExtra("room_id", 0);
    }
}
