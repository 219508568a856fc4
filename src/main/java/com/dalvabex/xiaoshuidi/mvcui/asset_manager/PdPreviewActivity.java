/*
 * Shows the equipment in the rooms picked for an inventory check, lets the user filter and tick
 * items, and submits the ticked ids as an inventory list. The first load (request code 0) fills
 * the three filter menus from the response's meta section and the list from its data section.
 * Later filter changes and pull-to-refresh call getListData with code 1, which reloads only the
 * list. The filter fields apart_id, category_id and own_id feed every reload, and the selection
 * lives in each bean's selected flag inside mInfos. Submitting POSTs (code 2) or PUTs (code 3),
 * and either success returns RESULT_OK and closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.model.PdEquipmentBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.CentralPdManagerBoard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PdPreviewActivity extends HanBaseActivity {

    CentralPdManagerBoard llfilter;
    private SwipeRefreshLayout refresh;
    private RecyclerView rv_asset;
    private EasyAdapter<PdEquipmentBean> mAdapter;
    List<PdEquipmentBean> mInfos = new ArrayList<>();
    CheckBox cb_select_all;
    TextView tvComfier;
    private int category_id;
    private String own_id;
    @Override
    public void initTitleBar() {
        // The title extra is written into the intent before the base class builds the title bar.
        getIntent().putExtra("title","盘点资产确认");
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {
        // Expects the Key_Map ContentValues in the launching intent; its "rooms" value is sent as
        // the "room" parameter.
        ContentValues values = getIntent().getParcelableExtra(EasyActivity.Key_Map);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("room", values.getAsString("rooms"));
        LogUtil.log(params);
        // Code 0 marks the first load, the only response that also builds the filter menus.
        post(0, null, params, "api/v4/roomequipment/get_roomequipment", true);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        String str = new String(response);
        LogUtil.log(requestCode, str);
        switch (requestCode) {
            case 0:
                refresh.setRefreshing(false);
                List<CodeIdName> llfilterMenuData = new ArrayList<>();
                // The apartment "all" entry has id -1, the same value getListData treats as no
                // apartment filter.
                CodeIdName all = new CodeIdName(-1, "-1", "全部");
                llfilterMenuData.add(all);
                String[] parent1 = {"meta", "apartment"};
                List<CodeIdName> parseList1 = JsonUtils.parseList(CodeIdName.class, str, parent1);
                llfilterMenuData.addAll(parseList1);
                llfilter.addMenuOneData(llfilterMenuData);
                List<CodeIdName> llfilterMenuData2 = new ArrayList<>();
                // Category and owner "all" entries use 0, which getListData skips, so choosing
                // "全部" drops that parameter.
                CodeIdName all2 = new CodeIdName(0, "0", "全部");
                llfilterMenuData2.add(all2);
                String[] parent2 = {"meta", "category"};
                List<CodeIdName> parseList2 = JsonUtils.parseList(CodeIdName.class, str, parent2);
                llfilterMenuData2.addAll(parseList2);
                llfilter.addMenuTwoData(llfilterMenuData2);
                List<CodeIdName> llfilterMenuData3 = new ArrayList<>();
                CodeIdName all3 = new CodeIdName(0, "0", "全部");
                llfilterMenuData3.add(all3);
                String[] parent3 = {"meta", "own"};
                List<CodeIdName> parseList3 = JsonUtils.parseList(CodeIdName.class, str, parent3);
                llfilterMenuData3.addAll(parseList3);
                llfilter.addMenuThreeData(llfilterMenuData3);
                String[] parent = {"data"};
                List<PdEquipmentBean> equipments = JsonUtils.parseList(PdEquipmentBean.class, str, parent);
                // When select-all is already ticked, newly loaded rows start selected so the list
                // matches the checkbox.
                if (cb_select_all.isChecked()) {
                    for (int i = 0; i < equipments.size(); i++) {
                        equipments.get(i).setIs_selected(true);
                    }
                }
                // Clearing first makes each load replace the list instead of appending to it.
                mInfos.clear();
                mInfos.addAll(equipments);
                mAdapter.addData(mInfos);
                break;
            case 1:
                // Code 1 comes from refresh or a filter change, so the menus are left as they are
                // and only the list is replaced.
                refresh.setRefreshing(false);
                String[] parent4 = {"data"};
                List<PdEquipmentBean> ts = JsonUtils.parseList(PdEquipmentBean.class, str, parent4);
                if (cb_select_all.isChecked()) {
                    for (int i = 0; i < ts.size(); i++) {
                        ts.get(i).setIs_selected(true);
                    }
                }
                mInfos.clear();
                mInfos.addAll(ts);
                mAdapter.addData(mInfos);
                break;
            case 2:
                // Codes 2 and 3 are the create and edit submissions from submitClickListener; both
                // hand RESULT_OK back to the caller.
                show("盘点单创建成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 3:
                show("盘点单编辑成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void response_error(int requestCode, String response) {
        // Any failed request stops the refresh spinner, including submit failures where none was
        // showing.
        refresh.setRefreshing(false);
        show(response);
    }

    @Override
    public void initView() {
        llfilter = (CentralPdManagerBoard) findViewById(R.id.llfilter);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        rv_asset = (RecyclerView) findViewById(R.id.rv_asset);
        rv_asset.setLayoutManager(new LinearLayoutManager(this));
        rv_asset.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 8));
        cb_select_all = (CheckBox) findViewById(R.id.cb_select_all);
        tvComfier = (TextView) findViewById(R.id.tvComfier);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.refresh);
    }

    @Override
    public void initListener() {
        tvComfier.setOnClickListener(submitClickListener);
        llfilter.setListener(filterListener);
        refresh.setOnRefreshListener(onPullListener);
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every row's flag to the checkbox state, then redraws all rows so each row
                // checkbox follows.
                for (int i = 0; i < mInfos.size(); i++) {
                    mInfos.get(i).setIs_selected(isChecked);
                }
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the ids of selected rows, each followed by a comma; for ids 3 and 7 this
            // builds "3,7,".
            for (int i = 0; i < mInfos.size(); i++) {
                if (mInfos.get(i).isIs_selected() == true) {
                    stringBuilder.append(mInfos.get(i).getId());
                    stringBuilder.append(",");
                }
            }
            // An empty builder means nothing is selected; the check also keeps deleteCharAt below
            // from running on an empty string.
            if (stringBuilder.length() == 0) {
                show("请选择资产");
            } else {
                ContentValues values = getIntent().getParcelableExtra(EasyActivity.Key_Map);
                // Drops the room selection so it is not sent with the inventory list; every other
                // key in the intent map becomes a string parameter.
                values.remove("rooms");
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                for (String key : values.keySet()) {
                    params.put(key, values.get(key).toString());
                }
                // Removes the trailing comma, turning "3,7," into "3,7".
                params.put("equipment", stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
                LogUtil.log(params);
                // An operate_type of "2" means editing: a PUT to the list named by pd_type with
                // code 3; anything else creates a new list by POST with code 2.
                if (TextUtils.equals(getIntent().getStringExtra("operate_type"), "2")) {
                    put(3, null, params, "api/v4/inventorylist/" + getIntent().getStringExtra("pd_type"), true);
                } else {
                    post(2, null, params, "api/v4/inventorylist", true);
                }


            }


        }
    };
    SwipeRefreshLayout.OnRefreshListener onPullListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            int requestCode = 1;
            getListData(requestCode);

        }
    };
    CentralPdManagerBoard.Listener filterListener = new CentralPdManagerBoard.Listener() {
        @Override
        public void menuOneListener(CodeIdName codeIdName) {
            LogUtil.log(codeIdName.getId());
            // Menus one and two store the entry's numeric id, while menu three stores its code
            // string.
            apart_id = codeIdName.getId();
            int requestCode = 1;
            getListData(requestCode);
        }

        @Override
        public void menuTwoListener(CodeIdName codeIdName) {
            LogUtil.log(codeIdName.getId());
            category_id = codeIdName.getId();
            int requestCode = 1;
            getListData(requestCode);

        }

        @Override
        public void menuThreeListener(CodeIdName codeIdName) {
            LogUtil.log(codeIdName.getCode());
            own_id = codeIdName.getCode();
            int requestCode = 1;
            getListData(requestCode);

        }
    };
    /**
     * -1 means no apartment is chosen, matching the apartment "all" entry.
     */
    private int apart_id = -1;

    /**
     * Rebuilds the request from the rooms plus whichever filters are set, so each filter change
     * keeps the other two choices.
     */
    private void getListData(int requestCode) {
        ContentValues values = getIntent().getParcelableExtra(EasyActivity.Key_Map);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("room", values.getAsString("rooms"));
        // A category of 0, the default and the "all" entry, sends no category parameter.
        if (category_id != 0) {
            params.put("category", String.valueOf(category_id));
        }
        // own_id stays null until menu three is used, and "0" is its "all" entry; both leave out
        // the owner parameter.
        if (own_id != null && !own_id.isEmpty() && !own_id.equals("0")) {
            params.put("own", own_id);
        }
        if (apart_id != -1) {
            params.put("apartment_id", String.valueOf(apart_id));
        }
        LogUtil.log(params);
        post(requestCode, null, params, "api/v4/roomequipment/get_roomequipment", true);
    }

    @Override
    public void initData() {
        // The drawable is passed to the adapter together with 0; what the adapter does with either
        // is not shown here.
        mAdapter = new EasyAdapter<PdEquipmentBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {


            @Override
            public void bindBean(ViewHodler holder, PdEquipmentBean bean) {
                holder.addText(R.id.tv_name, String.valueOf(bean.getName()))
                        .addText(R.id.tv_own, String.valueOf(bean.getBrand()))
                        .addText(R.id.tv_location, String.valueOf(bean.getRoom_position_name()))
                        .addText(R.id.tv_service_time, String.valueOf(bean.getWarranty_time()))
                        .setChecked(R.id.cb_select, bean.isIs_selected());
                // Registers the row checkbox for clicks so onItemClick receives it under its own
                // id.
                holder.setClickEvent(R.id.cb_select);
                int res;
                // Maps the status text to a badge image; any status not listed gets the
                // asset_waiting_down image.
                switch (bean.getStatus()) {
                    case "在用":
                        res = R.drawable.asset_using;
                        break;
                    case "维修":
                        res = R.drawable.asset_weixiu;
                        break;
                    case "闲置":
                        res = R.drawable.asset_xianzhi;
                        break;
                    case "报废":
                        res = R.drawable.asset_no_use;
                        break;
                    case "未用":
                        res = R.drawable.asset_weiyong;
                        break;
                    case "遗失":
                        res = R.drawable.asset_lost;
                        break;
                    case "盘点中":
                        res = R.drawable.asset_pandian;
                        break;
                    default:
                        res = R.drawable.asset_waiting_down;
                        break;
                }
                holder.setImageBackgroud(R.id.iv_status, getResources().getDrawable(res));


            }

            @Override
            public int getItemViewLayoutId(PdEquipmentBean data) {
                return R.layout.item_pd_equipment;
            }

            @Override
            public void onItemClick(View v, PdEquipmentBean mInfo) {
                // The base handling runs first, then the click is turned into a selection change.
                super.onItemClick(v, mInfo);
                switch (v.getId()) {
                    // -1 is View.NO_ID, a view with no id, here handled as a click on the row
                    // itself; the row's checkbox is flipped by hand and its new state stored.
                    case -1:
                        CheckBox cb_select = (CheckBox) v.findViewById(R.id.cb_select);
                        cb_select.setChecked(!cb_select.isChecked());
                        // The row's position in the adapter's data picks the bean in mInfos, which
                        // relies on both lists being in the same order.
                        mInfos.get(mAdapter.getData().indexOf(mInfo)).setIs_selected(cb_select.isChecked());
                        break;
                    case R.id.cb_select:
                        CheckBox cb = (CheckBox) v;
                        // The checkbox has already toggled itself by the time this click arrives,
                        // so only its current state is recorded.
                        mInfos.get(mAdapter.getData().indexOf(mInfo)).setIs_selected(cb.isChecked());
                        break;


                }

            }
        };
        rv_asset.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pd_preview;
    }
}
