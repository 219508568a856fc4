/*
 * Shows the assets of one room as a list built from a JSON array passed in the ROOM_ASSETS intent
 * extra. No network request is made, and the response callbacks do nothing. Each row shows the
 * asset's fields and a status icon chosen from its status text. Tapping a row opens
 * AssetDetailActivity for that asset's id, and a right_text extra is added only when the caller
 * set is_tuizu.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.List;

public class RoomAssetsActivity extends HanBaseActivity {
    RecyclerView rv_asset;
    private EasyAdapter<AssetInfo> mAdapter;
    /**
     * Writes the title into the launching intent before the base title bar setup runs, replacing
     * any title the caller passed.
     */
    @Override
    public void initTitleBar() {
        getIntent().putExtra("title","房间资产");
        super.initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_assets;
    }


    /**
     * Only logs the obj extra; the list data is read from ROOM_ASSETS in initData.
     */
    @Override
    public void dofirstRequest() {
        LogUtil.log("222222", getIntent().getStringExtra("obj"));
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int what, String error) {

    }

    @Override
    public void response_success(int what, byte[] json) {

    }

    @Override
    public void initView() {
        rv_asset = (RecyclerView) findViewById(R.id.rv_asset);
        rv_asset.setLayoutManager(new LinearLayoutManager(this));
        rv_asset.addItemDecoration(new CommonDividerItemDecoration(this, RecyclerView.VERTICAL, R.color.c_F2F2F2, 8));

    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_asset;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The adapter receives 0 and an image decoded from icon_no_message. Rows are bound by
        // bindBean, and every row uses item_asset_info.
        mAdapter = new EasyAdapter<AssetInfo>(0,
                new BitmapDrawable(getResources(), BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, AssetInfo item) {
                hodler.addText(R.id.tv_name, String.valueOf(item.getName()))
                        .addText(R.id.tv_own, String.valueOf(item.getBrand()))
                        .addText(R.id.tv_price, String.valueOf(item.getPrice()))
                        .addText(R.id.tv_supplier, String.valueOf(item.getOwn_name()))
                        .addText(R.id.tv_location, String.valueOf(item.getRoom_position_name()))
                        .addText(R.id.tv_purchase_time, String.valueOf(item.getPurchase_time()));
                // Default icon for any status text that none of the cases below matches.
                int statusDraw = R.drawable.asset_waiting_down;
                // Matches seven exact status strings. Any other text, including a differently
                // worded status, keeps the default icon.
                switch (item.getStatus()) {
                    case "在用":
                        statusDraw = R.drawable.asset_using;
                        break;
                    case "维修":
                        statusDraw = R.drawable.asset_weixiu;
                        break;
                    case "未用":
                        statusDraw = R.drawable.asset_weiyong;
                        break;
                    case "报废":
                        statusDraw = R.drawable.asset_no_use;
                        break;
                    case "遗失":
                        statusDraw = R.drawable.asset_lost;
                        break;
                    case "盘点中":
                        statusDraw = R.drawable.asset_pandian;
                        break;
                    case "闲置":
                        statusDraw = R.drawable.asset_xianzhi;
                        break;
                }
                hodler.setImageBackgroud(R.id.iv_status, getResources().getDrawable(statusDraw));
                // The row layout's selection checkbox is hidden here, and nothing on this screen
                // reads a selection.
                hodler.setVisibility(R.id.cb_select, View.GONE);
            }

            @Override
            public void onItemClick(View view, AssetInfo item) {
                super.onItemClick(view, item);
                Intent intent = new Intent(view.getContext(), AssetDetailActivity.class);
                // no_show_bottom is set for every row, and asset_id identifies the tapped asset.
                intent.putExtra("title", "资产详情").putExtra("no_show_bottom", true).putExtra("asset_id", item.getId());
                // right_text is added only when this screen was opened with is_tuizu true.
                if (getIntent().getBooleanExtra("is_tuizu", false))
                    intent.putExtra("right_text", "维修记录");
                startActivity(intent);
            }

            @Override
            public int getItemViewLayoutId(AssetInfo item) {
                return R.layout.item_asset_info;
            }
        };
        rv_asset.setAdapter(mAdapter);
        // The whole list is parsed from the extra at once. The adapter is attached first, then the
        // data is added and a refresh is requested.
        List<AssetInfo> list = JsonUtils.parseList(AssetInfo.class, getIntent().getStringExtra("ROOM_ASSETS"));
        mAdapter.addData(list);
        mAdapter.notifyDataSetChanged();
    }
}
