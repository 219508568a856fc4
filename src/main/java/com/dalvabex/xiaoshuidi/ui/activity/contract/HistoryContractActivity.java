/*
 * Lists one room's contracts of a single kind, chosen by the "title" extra: history, deleted or
 * renewal contracts. onCreate builds the list and fetches the room through
 * MyRetrofitHelper.httpRoomInfo. The success callback stores the room's names and passes the
 * matching contract list to the adapter. The same title then picks each row's layout and text, and
 * which extras a tapped row sends to RoomInfoActivity3. Pull-to-refresh and an OK result from that
 * detail screen both repeat the fetch.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.RoomInfoActivity3;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;

/**
 * 已删除/历史/续租合同
 */
public class HistoryContractActivity extends BaseTitleActivity {
    /**
     * Pull-to-refresh repeats the room fetch; the spinner is stopped in both the success and the
     * error callback of httpRoomInfo.
     */
    SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            httpRoomInfo();
        }
    };
    SwipeRefreshLayout refreshLayout;
    /**
     * Filled by httpRoomInfo before any rows are added, so every bound row shows the name from the
     * latest response.
     */
    private String roomDisplayName;
    private String title;
    RecyclerView recyclerView;
    EasyAdapter<RoomInfoBean.ContractHistoryBean> mAdapter;
    /**
     * Request code for the contract detail screen; only an OK result carrying this code triggers a
     * reload.
     */
    private static final int REQUEST_CODE = 1001;
    @Override
    public String setTitle() {
        return title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_history_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because setTitle returns this field, and the adapter
        // callbacks compare it to the three fixed titles.
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        initView();
        httpRoomInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            LogT.i("刷新列表");
            httpRoomInfo();
        }
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(res);

        recyclerView = findViewById(R.id.rv_history_contract);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.color.app_backgroud, 7));
        mAdapter = new EasyAdapter<RoomInfoBean.ContractHistoryBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, final RoomInfoBean.ContractHistoryBean bean) {
                hodler.setText(R.id.tv_name, roomDisplayName);
                hodler.setText(R.id.tv_recycle, "账单周期：" + bean.getStart_time() + "~" + bean.getEnd_time());
                // Renewal rows also show the renew time; other kinds show only the signer.
                hodler.setText(R.id.tv_people, title.equals("续租合同") ? "续租时间：" + bean.getRenew_time() + "        签约人：" + bean.getCustomer_name() : "签约人：" + bean.getCustomer_name());
                // Only the deleted layout (see getItemViewLayoutId) has the delete fields, so they
                // are filled only in that mode.
                if (title.equals("已删除合同")) {
                    hodler.setText(R.id.tv_delete_people, "删除人：" + bean.getDelete_people());
                    hodler.setText(R.id.tv_delete_time, "删除时间：" + bean.getDelete_time());
                }
            }

            @Override
            public void onItemClick(View itemView, RoomInfoBean.ContractHistoryBean item) {
                super.onItemClick(itemView, item);
                Intent intent = new Intent();
                // Maps the list kind to the detail title and contract_type: history 1, deleted 2
                // (plus delete_key "1"), renewal 3; any other title sends only the common extras
                // below.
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
                // roomName comes from the latest fetch, and IS_WHOLE is always false here.
                intent.putExtra("contract_id", item.getContract_id())
                        .putExtra("IS_WHOLE", false)
                        .putExtra("ROOM_NAME", roomName)
                        .putExtra("room_id", roomId)
                        .setClass(itemView.getContext(), RoomInfoActivity3.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public int getItemViewLayoutId(RoomInfoBean.ContractHistoryBean bean) {
                // Deleted contracts use a layout that has extra delete-person and delete-time
                // fields.
                return title.equals("已删除合同") ? R.layout.item_history_delete : R.layout.item_history_contract;
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void httpRoomInfo() {
        MyRetrofitHelper.httpRoomInfo(roomId, new MyObserver<RoomInfoBean>(mContext) {
            @Override
            protected void onSuccess(RoomInfoBean bean) {
                // Names are stored before the rows are added, so bindBean and onItemClick read
                // this response's values.
                roomDisplayName = bean.getRoom().getDisplay_name();
                roomName = bean.getRoom().getName();
                refreshLayout.setRefreshing(false);
                // Picks the one contract list in the response that matches this screen's kind; an
                // unmatched title adds nothing.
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
