/*
 * Search screen that lists meters matching a typed keyword and opens MeterReadDetail for the one
 * tapped. The confirm button sends the keyword with a page size of 20 under tag 0.
 * response_success then replaces the contents of mDatas with the parsed list and refreshes the
 * adapter, or shows the empty image when nothing comes back. An empty keyword sends nothing and
 * shows the empty image straight away, and no request is made when the screen opens.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MeterSearchActivity extends HanBaseActivity {
    PullToRefreshRecyclerView rvPowerHouse;
    ImageView search_iv_clear;
    EditText search_et_input;
    TextView search_tv_sure;
    FrameLayout flEmpty;
    /**
     * The last parsed result; its items are copied into mDatas, which is the list the adapter
     * shows.
     */
    List<MeterListActivity.MeterMaster> meterList;
    ImageView ivEmptydb;
    /**
     * RecyclerView的data数据源
     */
    private List<MeterListActivity.MeterMaster> mDatas;
    /**
     * Bound to mDatas in initData and notified after mDatas is refilled.
     */
    private RecyclerViewAdapter mAdapter;

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initTitleBar() {

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_iv_clear:
                    // Clearing the text leaves the current results on screen.
                    search_et_input.setText("");
                    break;
                case R.id.search_tv_sure:
                    if (search_et_input.getText().toString().equals("")) {
                        rvPowerHouse.setVisibility(View.GONE);
                        ivEmptydb.setVisibility(View.VISIBLE);
                        ivEmptydb.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_message));
                    } else {
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("keywords", search_et_input.getText().toString());
                        // Only the first 20 matches are requested; no further pages are loaded
                        // here.
                        map.put("page_size", "20");
                        get(0, null, map, "api/m4/roomcontracts/meterorders", false);
                    }

                    break;
            }
        }
    };

    @Override
    public void dofirstRequest() {
    }

    @Override
    public void response_error(int tag, String errorMsg) {
        // A failed search shows the same empty state as a search with no matches.
        switch (tag) {
            case 0:
                setNoInfo();
                break;
        }
    }

    @Override
    public void response_success(int tag, byte[] response) {

        String json = new String(response);
        LogUtil.log(tag, json);
        switch (tag) {
            case 0:
                meterList = JsonUtils.parseList(MeterListActivity.MeterMaster.class, json, "data");
                // Old results are cleared first, so a new search replaces the list rather than
                // adding to it.
                mDatas.clear();
                if (meterList != null && meterList.size() > 0) {
                    rvPowerHouse.setVisibility(View.VISIBLE);
                    ivEmptydb.setVisibility(View.GONE);
                    mDatas.addAll(meterList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    setNoInfo();
                }
                break;
        }
    }

    @Override
    public void initView() {
        flEmpty = findViewById(R.id.flEmpty);
        search_iv_clear = findViewById(R.id.search_iv_clear);
        search_tv_sure = findViewById(R.id.search_tv_sure);
        rvPowerHouse = findViewById(R.id.rvPowerHouse);
        search_et_input = findViewById(R.id.search_et_input);
        ivEmptydb = findViewById(R.id.ivEmptydb);
    }

    @Override
    public ViewGroup getOverLayView() {
        return flEmpty;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_search;
    }

    @Override
    public void initListener() {
        search_tv_sure.setOnClickListener(clickListener);
        search_iv_clear.setOnClickListener(clickListener);

    }

    /**
     * Hides the list and shows the no-message image; used by the empty-result and error paths,
     * while the empty-keyword branch repeats the same steps inline.
     */
    void setNoInfo() {
        rvPowerHouse.setVisibility(View.GONE);
        ivEmptydb.setVisibility(View.VISIBLE);
        ivEmptydb.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_message));
    }

    @Override
    public void initData() {
        // mDatas must exist before the adapter wraps it; the adapter holds this same list, so the
        // later clear and addAll change what it shows.
        mDatas = new ArrayList<>();
        rvPowerHouse.setLayoutManager(new LinearLayoutManager(this));
        rvPowerHouse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvPowerHouse.setAdapter(
                mAdapter = new RecyclerViewAdapter<MeterListActivity.MeterMaster>(this, R.layout.item_meter_show, mDatas) {
                    @Override
                    public void convert(RecyclerViewHolder holder, MeterListActivity.MeterMaster s, int position) {
                        // Each row shows the location, fee name and meter time of one MeterMaster.
                        holder.setText(R.id.meter_room, s.location);
                        holder.setText(R.id.meter_type, s.fee_name);
                        holder.setText(R.id.meter_time, s.meter_time);

                        //点击事件
                        holder.setOnClickListener(R.id.ll_meter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Passes the meter's id as meter_id without isFromBillDetail, so
                                // MeterReadDetail fetches that meter in dofirstRequest and saves a
                                // new reading.
                                startActivity(new Intent(v.getContext(), MeterReadDetail.class)
                                        .putExtra("title", "添加抄表账单")
                                        .putExtra("meter_id", s.id));
                            }
                        });
                    }
                });
    }
}
