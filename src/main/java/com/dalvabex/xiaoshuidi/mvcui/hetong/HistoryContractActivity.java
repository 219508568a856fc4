/*
 * Shows one room's contracts of a single kind (history, deleted or renewal, chosen by the "title"
 * extra) in a pull-to-refresh list. onCreate reads the title, builds the list and adapter in
 * initView, then fetches room info with httpRoomInfo. The same fetch runs on pull-down and when
 * the detail screen returns RESULT_OK. The title string drives three choices: which contract list
 * from the response fills the adapter, which row layout and texts are used, and which extras go to
 * RoomInfoActivity2. Each fetch also stores the room's display name and name, which rows and the
 * detail intent read later.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.dalvabex.xiaoshuidi.utils.LogT;

/**
 * 历史合同
 */

public class HistoryContractActivity extends BaseTitleActivity {


    /**
     * Marks the detail-screen launch so onActivityResult reloads only for that screen's result.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Set by each successful fetch and shown as the name on every row, since the contract beans
     * carry no room name.
     */
    private String roomDisplayName;
    /**
     * Expected to be "历史合同", "已删除合同" or "续租合同". Any other value still shows as the title but
     * matches no switch case, so no list is loaded and the detail intent gets no title or
     * contract_type.
     */
    private String title;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EasyAdapter<RoomInfoBean.ContractHistoryBean> mAdapter;

    @Override
    public String setTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so setTitle() already has a value whenever the base class
        // calls it.
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        initView();
        httpRoomInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a result from another request code, or a cancelled detail
        // screen, leaves the list as it is.
        if (resultCode ==RESULT_OK &&requestCode == REQUEST_CODE){
            LogT.i("刷新列表");
            httpRoomInfo();
        }



    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_history_contract;
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView = (RecyclerView) findViewById(R.id.rv_history_contract);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_backgroud, 7));
        // The drawable decoded from icon_no_message is handed to the adapter together with the 0
        // argument.
        mAdapter = new EasyAdapter<RoomInfoBean.ContractHistoryBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {

            @Override
            public void bindBean(ViewHodler holder, RoomInfoBean.ContractHistoryBean bean) {
                holder.setText(R.id.tv_name, roomDisplayName);
                holder.setText(R.id.tv_recycle, "账单周期：" + bean.getStart_time() + "~" + bean.getEnd_time());
                // Renewal rows put the renew time and the signer on one line, for example
                // "续租时间：<renew_time>        签约人：<name>"; other kinds show only the signer.
                holder.setText(R.id.tv_people, title.equals("续租合同") ? "续租时间：" + bean.getRenew_time() + "        签约人：" + bean.getCustomer_name() : "签约人：" + bean.getCustomer_name());
                // Only the deleted layout is used for this title (see getItemViewLayoutId), so
                // these deleter fields are set only on rows whose layout is item_history_delete.
                if (title.equals("已删除合同")) {
                    holder.setText(R.id.tv_delete_people, "删除人：" + bean.getDelete_people());
                    holder.setText(R.id.tv_delete_time, "删除时间：" + bean.getDelete_time());
                }
            }


            @Override
            public void onItemClick(View view, RoomInfoBean.ContractHistoryBean data) {
                super.onItemClick(view, data);
                Intent intent = new Intent();
                // Maps the list kind to detail extras: history gives contract_type 1, deleted
                // gives 2 plus delete_key "1", and renewal gives 3.
                switch (title) {
                    case "历史合同":
                        intent.putExtra("title", "租客合约详情");
                        intent.putExtra("contract_type", 1);
                        break;
                    case "已删除合同":
                        intent.putExtra("title", "已删除合同详情");
                        intent.putExtra("delete_key", "1");
                        intent.putExtra("contract_type", 2);
                        break;
                    case "续租合同":
                        intent.putExtra("title", "续租合同详情");
                        intent.putExtra("contract_type", 3);
                        break;
                }
                // Extras shared by every kind. roomName holds the value from the last successful
                // fetch, and IS_WHOLE is always false here.
                intent.putExtra("contract_id", data.getContract_id())
                        .putExtra("IS_WHOLE", false)
                        .putExtra("ROOM_NAME", roomName)
                        .putExtra("room_id", roomId)
                        .setClass(view.getContext(), RoomInfoActivity2.class);

                // Started for a result so that a RESULT_OK return triggers httpRoomInfo again
                // through onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public int getItemViewLayoutId(RoomInfoBean.ContractHistoryBean data) {
                // Deleted contracts use their own row layout; both other kinds share
                // item_history_contract.
                return title.equals("已删除合同") ? R.layout.item_history_delete : R.layout.item_history_contract;
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            httpRoomInfo();
        }
    };

    private void httpRoomInfo() {
        MyRetrofitHelper.httpRoomInfo(roomId, new MyObserver<RoomInfoBean>(mContext) {
            @Override
            protected void onSuccess(RoomInfoBean bean) {
                roomDisplayName = bean.getRoom().getDisplay_name();
                roomName = bean.getRoom().getName();
                // The spinner is stopped on both success and error, so a pull-down never leaves it
                // running after the request ends.
                refreshLayout.setRefreshing(false);
                // Picks the response list that matches the kind this screen shows, using the same
                // three titles as the item click.
                switch (title) {
                    case "历史合同":
                        mAdapter.addData(bean.getContract_history());
                        break;
                    case "已删除合同":
                        mAdapter.addData(bean.getContract_delete());
                        break;
                    case "续租合同":
                        mAdapter.addData(bean.getContract_renew());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
