/*
 * Shows an asset-management dashboard with six status counters, a total amount, and a three-column
 * grid of action tiles that each open another asset screen. doFirstRequest fires two GET calls
 * tagged 2 and 1, and onResponseSuccess branches on that tag. Tag 2 fills the grid from the
 * homepage card whose type is "room_equipment"; tag 1 fills the counters and the total. Views and
 * the adapter are set in initView, and both responses write to them, so initView has to have run
 * before any reply is handled. Every navigation path first checks a flag on MyApp.permission and
 * shows a message instead of opening the screen when the flag is false.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.Card;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NumberTextView;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AssetMainActivity extends PythonBaseActivity {

    /**
     * These are relative endpoints passed to newRequest. The request tag, not the path, decides
     * how onResponseSuccess parses each reply.
     */
    private static String GetHomePage = "api/v2/mobile/homepage"; //首页
    private static String URL_EQUIPMENT = "api/v4/equipment/info"; //资产管理统计数据
    @BindView(R.id.total_account)
    TextView total_account;  //资产总额
    @BindView(R.id.tv1)
    NumberTextView tv1;  //使用中
    @BindView(R.id.tv2)
    NumberTextView tv2;//空闲
    @BindView(R.id.tv3)
    NumberTextView tv3;//未使用
    @BindView(R.id.tv4)
    NumberTextView tv4;//维修
    @BindView(R.id.tv5)
    NumberTextView tv5;//报废
    @BindView(R.id.tv6)
    NumberTextView tv6;//遗失
    @BindView(R.id.rv_asset)
    RecyclerView rv_asset;

    /**
     * Starts empty. It is filled only by the tag 2 homepage response, and each item becomes one
     * action tile.
     */
    private EasyAdapter<Card.NextPage> adapter;

    /**
     * One handler serves all six counters and maps each to a status_code extra for
     * AssetListActivity. The codes do not follow view order: tv1 (in use) sends 6, while tv2 to
     * tv6 send 1 to 5.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6})
    public void onViewClicked(View view) {
        // Returns when ViewUtil.isFastClickToClick reports true for this view, before any
        // permission check or navigation.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        // Every status list needs the equipment-list permission. Without it only a message is
        // shown and nothing opens.
        if (!MyApp.permission.isRoom_equipment_list()) {
            show("无查看资产清单权限");
            return;
        }
        Intent intent = new Intent(view.getContext(), AssetListActivity.class);
        switch (view.getId()) {
            case R.id.tv1:  // 使用中
                intent.putExtra("status_code", 6);
                break;
            case R.id.tv2:  // 空闲
                intent.putExtra("status_code", 1);
                break;
            case R.id.tv3:  // 未使用
                intent.putExtra("status_code", 2);
                break;
            case R.id.tv4:  // 维修
                intent.putExtra("status_code", 3);
                break;
            case R.id.tv5:  // 报废
                intent.putExtra("status_code", 4);
                break;
            case R.id.tv6:  // 遗失
                intent.putExtra("status_code", 5);
                break;
        }
        startActivity(intent);
    }


    @Override
    public void doFirstRequest() {
        // Tag 2 loads the homepage cards for the tile grid and tag 1 loads the counters. These
        // tags must match the cases in onResponseSuccess. The last argument is true for the first
        // call and false for the second; its effect is defined by the base class.
        request(newRequest(2, "GET", GetHomePage, null), true);
        request(newRequest(1, "GET", URL_EQUIPMENT, null), false);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_asset_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Tiles are laid out three per row, separated by a divider decoration that uses the
        // c_FFFFFF color resource.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        rv_asset.setLayoutManager(gridManager);
        CommonDividerItemDecoration decor = new CommonDividerItemDecoration(this, 1, R.color.c_FFFFFF, 15);
        rv_asset.addItemDecoration(decor);

        // The adapter is created with no data; tiles arrive later through addData in
        // onResponseSuccess.
        adapter = new EasyAdapter<Card.NextPage>(0, null) {
            @Override
            public void bindBean(ViewHodler holder, Card.NextPage bean) {
                int drawableId = 0;
                //资产管理页面的item
                int type = -1;
                // Maps the server's type string to an index, then the index to an icon.
                // String.valueOf turns a null type into "null", which matches no case, so that
                // tile keeps type -1 and drawableId 0.
                switch (String.valueOf(bean.type)) {
                    case "add_equipment":  //添加资产
                        type = 0;
                        break;
                    case "room_equipment_list":  //维修资产
                        type = 1;
                        break;
                    case "allocate_equipment":  //调配资产
                        type = 2;
                        break;
                    case "scrap_equipment":  //报废资产
                        type = 3;
                        break;
                    case "lost_equipment":  //遗失资产
                        type = 4;
                        break;
                    case "inventory_view":  //盘点管理
                        type = 5;
                        break;
                }
                switch (type) {
                    case 0: //添加资产
                        drawableId = R.drawable.add_equipment;
                        break;
                    case 1: //维修资产
                        drawableId = R.drawable.service_equipment;
                        break;
                    case 2: //调配资产
                        drawableId = R.drawable.allocate_equipment;
                        break;
                    case 3: //报废资产
                        drawableId = R.drawable.scrap_equipment;
                        break;
                    case 4: //遗失资产
                        drawableId = R.drawable.lost_equipment;
                        break;
                    case 5: //盘点管理
                        drawableId = R.drawable.icon_inventory_view;
                        break;
                }
                // The icon bounds are a square twice the padding_right dimension, drawn above the
                // title. For example, a 10 px offset gives a 20 by 20 icon.
                int width = getResources().getDimensionPixelOffset(R.dimen.padding_right);
                Rect bounds1 = new Rect(0, 0, width * 2, width * 2);
                holder.setText(R.id.tv_type, bean.title).setTextDrawable(R.id.tv_type, drawableId, bounds1, Gravity.TOP);
            }

            @Override
            public int getItemViewLayoutId(Card.NextPage bean) {
                return R.layout.asset_text_layout;
            }

            // Each known tile type checks its own permission flag before setting the target
            // screen. Unknown types hit default and return, so startActivity is never reached with
            // an Intent that has no target class.
            @Override
            public void onItemClick(View view, Card.NextPage bean) {
                super.onItemClick(view, bean);
                Intent intent = new Intent();
                switch (String.valueOf(bean.type)) {
                    case "add_equipment":  //添加资产
                        if (!MyApp.permission.isAdd_equipment()) {
                            show("无添加资产权限");
                            return;
                        }
                        intent.setClass(view.getContext(), AddAssetActivity.class);
                        intent.putExtra("title", "新增资产");
                        break;
                    case "room_equipment_list":  //维修资产
                        if (!MyApp.permission.isRoom_equipment_list()) {
                            show("无查看资产清单权限");
                            return;
                        }
                        // The "room_equipment_list" tile opens AllocateMainActivity with a title
                        // plus add and search icon extras.
                        intent.setClass(view.getContext(), AllocateMainActivity.class);
                        intent.putExtra("title", "维修资产");
                        intent.putExtra("right_icon", R.drawable.titlebar_adding).putExtra("search_icon", R.drawable.titlebar_search);
                        break;
                    case "allocate_equipment":  //调配资产
                        if (!MyApp.permission.isAllocate_equipment()) {
                            show("无调配资产权限");
                            return;
                        }
                        // The allocation, scrap and loss tiles all reuse AssetListActivity and
                        // pick its mode through DATA_TYPE values 2, 3 and 4 respectively.
                        intent.setClass(view.getContext(), AssetListActivity.class)
                                .putExtra(AssetListActivity.DATA_TYPE, 2);
                        break;
                    case "scrap_equipment":  //报废资产
                        if(!MyApp.permission.isScrap_equipment()){
                            show("无报废资产权限");
                            return;
                        }
                        intent.setClass(view.getContext(), AssetListActivity.class)
                                .putExtra(AssetListActivity.DATA_TYPE, 3);
                        break;
                    case "lost_equipment":  //遗失资产
                        if(!MyApp.permission.isLost_equipment()){
                            show("无遗失资产权限");
                            return;
                        }
                        intent.setClass(view.getContext(), AssetListActivity.class)
                                .putExtra(AssetListActivity.DATA_TYPE, 4);
                        break;
                    case "inventory_view":  //盘点管理
                        if(!MyApp.permission.isInventory_view()){
                            show("无查看盘点管理权限");
                            return;
                        }
                        intent.setClass(view.getContext(), PdianMainActivity.class);
                        intent.putExtra("title", "盘点管理");
                        intent.putExtra("right_icon", R.drawable.titlebar_adding).putExtra("search_icon", R.drawable.titlebar_search);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        };
        rv_asset.setAdapter(adapter);
        // This listener is set by hand, so a click on the total goes through
        // totalAccountClickListener, not through the binding's DebouncingOnClickListener, and has
        // no fast-click check.
        total_account.setOnClickListener(totalAccountClickListener);

    }

    /**
     * Opens the full asset list with no status_code extra, adding the add and search title-bar
     * icons. The switch reacts only to total_account.
     */
    View.OnClickListener totalAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.total_account:
                    if (!MyApp.permission.isRoom_equipment_list()) {
                        show("无查看资产清单权限");
                        return;
                    }
                    Intent it1 = new Intent(AssetMainActivity.this, AssetListActivity.class)
                            .putExtra("right_icon", R.drawable.titlebar_adding).putExtra("search_icon", R.drawable.titlebar_search);
                    startActivity(it1);
                    break;
            }
        }
    };


    @Override
    public void onResponseSuccess(int what, byte[] baseData) {
        // Decodes the body with the platform default charset and logs it under its request tag
        // before parsing by that tag.
        String cur = new String(baseData);
        LogUtil.log(what, cur);
        switch (what) {
            case 2:
                // Takes the list under "data" then "pages" and keeps only cards of type
                // "room_equipment", whose next_pages are passed to adapter.addData.
                List<Card> result2 = JsonUtils.parseList(Card.class, cur, "data", "pages");
                for (Card card : result2) {
                    if (card.type.equals("room_equipment")) {
                        adapter.addData(card.next_pages);
                    }
                }
                break;
            case 1:
                try {
                    //资产管理统计数据
                    String result1 = JsonUtils.getJsonValue(cur, "data");
                    tv1.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_used"));
                    tv2.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_idle"));
                    tv3.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_unused"));
                    tv4.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_service"));
                    tv5.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_scrap"));
                    tv6.setTvNumText(JsonUtil.getInt(new JSONObject(result1), "equipment_lost"));
                    String amountVa = JsonUtils.getJsonValue(result1, "equipment_amount");
                    total_account.setText(amountVa);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Empty, so this screen does nothing with handler messages.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Empty, so a failed request leaves the counters and the grid as they were, with no message
     * shown.
     */
    @Override
    public void onResponseError(int what, int statusCode, String error) {

    }
}
