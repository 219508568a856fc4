/*
 * Searches bills by keyword and lists the matches, and each row opens the bill's detail screen.
 * Tapping the confirm button with empty input shows the no-message image and sends no request.
 * Otherwise it sends a request tagged 0 to api/m4/roomorders with the keywords and a page size of
 * 20. response_success parses the data array into HouseBillMaster objects and refills mDatas, the
 * list the adapter was built over in initData. An error or an empty result hides the list and
 * shows the empty image.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BillCentralSearchActivity extends HanBaseActivity {
    FrameLayout flEmpty;
    EditText search_et_input;
    ImageView search_iv_clear;
    TextView search_tv_sure;
    PullToRefreshRecyclerView rvPowerHouse;
    /**
     * Holds the latest parsed result. mDatas is the list the adapter displays, and it is only
     * refilled, never replaced, so the adapter keeps seeing it.
     */
    List<HouseBillMaster> meterList;
    private List<HouseBillMaster> mDatas;
    private RecyclerViewAdapter mAdapter;
    ImageView ivEmptydb;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_iv_clear:
                    search_et_input.setText("");
                    break;
                case R.id.search_tv_sure:
                    // Empty input shows the same empty state as setNoInfo but leaves the previous
                    // rows in mDatas.
                    if (search_et_input.getText().toString().equals("")) {
                        rvPowerHouse.setVisibility(View.GONE);
                        ivEmptydb.setVisibility(View.VISIBLE);
                        Drawable nothing = getResources().getDrawable(R.drawable.icon_no_message);
                        ivEmptydb.setImageDrawable(nothing);
                    } else {
                        // LinkedHashMap keeps the parameters in insertion order. The request tag 0
                        // is the case handled in response_success and response_error.
                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        map.put("keywords", search_et_input.getText().toString());
                        map.put("page_size", "20");
                        get(0, null, map, "api/m4/roomorders", false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void response_success(int t, byte[] headers) {
        // The bytes are decoded with the platform default charset and treated as the JSON body.
        String json = new String(headers);
        LogUtil.log(t, json);
        switch (t) {
            case 0:
                String[] key = {"data"};
                // key selects the data field of the response as the array to parse.
                meterList = JsonUtils.parseList(HouseBillMaster.class, json, key);
                // The list is cleared before the size check, so a null or empty result also drops
                // the old rows. The recycler is then hidden by setNoInfo rather than redrawn.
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
    public void response_error(int t, String s) {
        switch (t) {
            case 0:
                // Any failure of the search request shows the empty state, while old rows stay in
                // mDatas.
                setNoInfo();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_central_search;
    }

    @Override
    public void initTitleBar() {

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
        // flEmpty is handed to the base class as the overlay container.
        return flEmpty;
    }

    @Override
    public void initListener() {
        search_tv_sure.setOnClickListener(clickListener);
        search_iv_clear.setOnClickListener(clickListener);
    }

    @Override
    public void dofirstRequest() {

    }

    /**
     * Hides the list and shows the no-message image; called for empty results and failed requests.
     */
    void setNoInfo() {
        rvPowerHouse.setVisibility(View.GONE);
        ivEmptydb.setVisibility(View.VISIBLE);
        Drawable nothing = getResources().getDrawable(R.drawable.icon_no_message);
        ivEmptydb.setImageDrawable(nothing);
    }

    @Override
    public void initData() {
        // The adapter and list are bound once here, and later searches only change the contents of
        // mDatas and notify.
        mDatas = new ArrayList<HouseBillMaster>();
        rvPowerHouse.setLayoutManager(new LinearLayoutManager(this));
        rvPowerHouse.setAdapter(mAdapter = new RecyclerViewAdapter<HouseBillMaster>(this, R.layout.item_rental_bill_central_new, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final HouseBillMaster houseBill, int position) {
                holder.setText(R.id.tvTypeName, houseBill.getRent_order_type_name());
                holder.setText(R.id.tvEndDate, "应收款时间：" + houseBill.getOught_pay_time());
                holder.setText(R.id.tvName, houseBill.getLocation() + " - " + houseBill.getCustomer_name());
                holder.setText(R.id.tvMoney, "￥" + houseBill.getRent_utilities());
                // The outstanding amount shows only when it is nonzero and differs from the total.
                // A total of 1000 with 300 unpaid shows 待收300, while 1000 or 0 unpaid shows
                // nothing.
                holder.setText(R.id.tvMoneyF, houseBill.getUnpaid_rent_utilities() != houseBill.getRent_utilities() && houseBill.getUnpaid_rent_utilities() != 0 ? "待收" + houseBill.getUnpaid_rent_utilities() : "");
                // parseColor throws IllegalArgumentException if show_status_color is not a colour
                // string it accepts, such as #RRGGBB.
                holder.setTextColor(R.id.tvMoneyF, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));
                // Status codes 0 to 6 each pick an icon; any other code sets no image in this
                // call.
                switch (houseBill.getStatusDict().getShow_status()) {
                    case 0:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.wating_handle));
                        break;
                    case 1:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_fee));
                        break;
                    case 2:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.delaying_fee));
                        break;
                    case 3:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_fee));
                        break;
                    case 4:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_qingsuan));
                        break;
                    case 5:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_sp));
                        break;
                    case 6:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.haved_bohui));
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tvStatusR, houseBill.getStatusDict().getShow_status_name());
                holder.setTextColor(R.id.tvStatusR, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives its title, the bill type name, the title-bar
                        // icon and the bill id under BILL_ID.
                        startActivity(new Intent(BillCentralSearchActivity.this,
                                BillCentralDetailActivity.class)
                                .putExtra("title", "租客账单详情")
                                .putExtra("rent_order_type_name", houseBill.getRent_order_type_name())
                                .putExtra("right_icon", R.drawable.icon_titlebar_more)
                                .putExtra("BILL_ID", houseBill.getId()));
                    }
                });
            }
        });
    }

    @Override
    public void message(Message msg) {

    }
}
