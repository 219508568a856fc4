/*
 * Shows one house listing, fetched by the id in intent extra house_id, with its rooms in a list,
 * and offers add-room, delete and edit actions from the title bar menu. dofirstRequest loads the
 * detail with request code 0. response_success parses the listing and the orientation choices, and
 * setData fills the views and refills the room list. Delete uses code 1 and closes the screen on
 * success, while adding a room uses code 2 and then reloads the detail. The menu and the contract
 * button do nothing until a listing has loaded, since both check fangYuanDetail first.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.model.FangYuanDetail;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FangYuanDetailActivity extends HanBaseActivity {


    /**
     * These paths pair with request codes 0 for the detail, 1 for delete and 2 for adding a room.
     */
    private static final String URL_DETAIL_INFO = "api/v4/aparthouse/roomhousedetail";
    private static final String URL_DELETE = "api/v4/aparthouse/roomhousedel";
    private static final String URL_ADD = "api/v4/aparthouse/roomhouseroomadd";

    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvAreaName)
    TextView tvAreaName;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvHouseNo)
    TextView tvHouseNo;
    @BindView(R.id.tvAtFloor)
    TextView tvAtFloor;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseMianJi)
    TextView tvHouseMianJi;
    @BindView(R.id.tvToWard)
    TextView tvToWard;
    @BindView(R.id.tvRentMode)
    TextView tvRentMode;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvHouseDecorate)
    TextView tvHouseDecorate;
    @BindView(R.id.tvDecorateTime)
    TextView tvDecorateTime;
    @BindView(R.id.tvFunction)
    TextView tvFunction;

    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;

    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;

    @BindView(R.id.rvHouses)
    RecyclerView rvHouses;
    /**
     * Adapter over mData, kept so setData can notify it after refilling the list.
     */
    private RecyclerViewAdapter mAdapter;


    /**
     * Orientation choices from the last detail reply, passed to the edit screen. That screen
     * refuses to open its picker when they are null or empty.
     */
    List<CodeIdName> mItems;
    /**
     * Zero means no id arrived in the intent, and dofirstRequest then sends nothing.
     */
    private int room_house_id;
    /**
     * Backing list given to the adapter in initData. setData changes it in place instead of
     * replacing it, so the adapter keeps working on this same list object.
     */
    private List<FangYuanDetail.RoomsBean> mData = new ArrayList<>();
    /**
     * Null until a detail reply parses. The title menu, the contract button and the edit action
     * all depend on it.
     */
    FangYuanDetail fangYuanDetail;

    /**
     * Built once on the first tap after loading, so items removed then stay removed for the life
     * of the screen.
     */
    PopupMenu popupMenu;
    PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.add:
                    // Each confirmation dialog is created on first use and reused afterwards. The
                    // isShowing check stops a repeated tap from showing it twice.
                    if (unbind1 == null) {
                        unbind1 = HintDialog.creatDialog(R.layout.dialog_alert_2, FangYuanDetailActivity.this, "提示", "确认在该房源下加入一个房间？", addLinster);
                    }
                    if (!unbind1.isShowing()) {
                        unbind1.show();
                    }
                    break;
                case R.id.delete:
                    if (unbind == null) {
                        unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, FangYuanDetailActivity.this, "提示", "确认删除该房源？", deleteListener);
                    }
                    if (!unbind.isShowing()) {
                        unbind.show();
                    }
                    break;

                case R.id.edit:
                    // Passes the loaded listing and the choices as the obj and obj2 extras that
                    // EditFangYuanActivity reads.
                    startActivity(new Intent(mContext, EditFangYuanActivity.class).putExtra("obj", fangYuanDetail).putExtra("obj2", (Serializable) mItems));
                    break;
            }
            return false;
        }
    };

    /**
     * Handles both buttons of the delete dialog. The dialog is dismissed before the request is
     * sent.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {//删除房源
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    unbind.dismiss();
                    break;
                case R.id.ok:
                    unbind.dismiss();
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("room_house_id", room_house_id + "");
                    // Request code 1 makes response_success show a message and close this screen.
                    delete(1, null, params, URL_DELETE, true);
                    break;
            }
        }
    };

    View.OnClickListener addLinster = new View.OnClickListener() {//添加房间
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    unbind1.dismiss();
                    break;
                case R.id.ok:
                    unbind1.dismiss();

                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("room_house_id", room_house_id + "");
                    // Request code 2 makes response_success reload the detail, so the new room
                    // appears in the list.
                    post(2, null, params, URL_ADD, true);
                    break;
            }
        }
    };


    @Override
    public void initTitleBar() {
        // The title and the right icon are put into the intent before super.initTitleBar(), so
        // they are in place for that call.
        getIntent().putExtra("title", "房源详情").putExtra("right_icon", R.drawable.icon_titlebar_more);
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {
        // Skips loading when initData found no house_id.
        if (room_house_id == 0) {
            return;
        }
        // Loads the detail with request code 0, which is handled in response_success.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("room_house_id", String.valueOf(room_house_id));
        get(0, null, params, URL_DETAIL_INFO, true);
    }

    @Override
    public void response_error(int requestCode, String error) {
        LogUtil.log(requestCode, error);
    }

    @Override
    public void response_no_success(int requestCode, int statusCode, String data) {
        super.response_no_success(requestCode, statusCode, data);
        LogUtil.log(requestCode, data);
    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        // Decodes the body with the platform default charset before logging and parsing it.
        String responseString = new String(data);
        LogUtil.log(requestCode, responseString);
        switch (requestCode) {
            case 0:
                // The listing is read from data.attributes.house in the JSON reply, and the
                // choices from data.attributes.toward_choices.
                String[] strings = new String[]{"data", "attributes", "house"};
                fangYuanDetail = JsonUtils.fromJson(FangYuanDetail.class, responseString, strings);

                String[] strings2 = new String[]{"data", "attributes", "toward_choices"};
                // Choices are stored before the null check below, so they are kept even when the
                // listing part fails to parse.
                mItems = JsonUtils.parseList(CodeIdName.class, responseString, strings2);

                // A missing listing leaves the views and room list as they were.
                if (fangYuanDetail == null) return;
                setData(fangYuanDetail);
                break;
            case 1:
                show("房源删除成功");
                finish();
                break;
            case 2:
                show("房间添加成功");
                // Reloading runs setData again, which clears and refills the room list.
                dofirstRequest();
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.llContent);
    }

    @Override
    public void initListener() {

        // Opens YeZhuHetongActivity with a bundle holding its title, right-button text, contract
        // type and the listing's apartment id and name. Does nothing before a listing has loaded.
        tvFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fangYuanDetail == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("right_text", "下一步");
                bundle.putString("title", "添加业主合同");
                bundle.putString("contract", "housecontracts");
                bundle.putString("apartment_id", String.valueOf(fangYuanDetail.getApartment_id()));
                bundle.putString("apartment", fangYuanDetail.getApart_name());
                startActivity(new Intent(v.getContext(), YeZhuHetongActivity.class).putExtras(bundle));//添加业主合同
            }
        });
    }

    /**
     * Delete and add-room confirmation dialogs, each created lazily in the menu listener.
     */
    AlertDialog unbind, unbind1;

    @Override
    public void onRightImageClick(ImageView v) {
        super.onRightImageClick(v);
        // Without a loaded listing the menu is neither built nor shown, because its items depend
        // on the listing's rent mode.
        if (fangYuanDetail == null) {
            return;
        }
        if (popupMenu == null) {
            popupMenu = new NoAnimationPopupMenu(this, titleBar, Gravity.BOTTOM | Gravity.RIGHT);
            popupMenu.inflate(R.menu.edit_fangyuan);
            popupMenu.setOnMenuItemClickListener(menuItemClickListener);

            // Add room is removed for whole-rent listings or when the add permission is missing.
            // Delete and edit are removed when their own permissions are missing.
            if (fangYuanDetail.isIs_whole() || !MyApp.permission.isLandlord_house_add()) {
                popupMenu.getMenu().removeItem(R.id.add);
            }

            if (!MyApp.permission.isLandlord_house_del()) {
                popupMenu.getMenu().removeItem(R.id.delete);
            }

            if (!MyApp.permission.isLandlord_house_edit()) {
                //编辑
                popupMenu.getMenu().removeItem(R.id.edit);
            }
            // Only a MenuBuilder can be told to show item icons in the popup.
            if (popupMenu.getMenu() instanceof MenuBuilder) {
                ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
            }
        }
        // If every item was removed, a message is shown instead of an empty popup.
        if (popupMenu.getMenu().size() < 1) {
            show("无操作菜单");
            return;
        }
        popupMenu.show();
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, which dofirstRequest treats as having no
        // listing.
        room_house_id = getIntent().getIntExtra("house_id", 0);

        rvHouses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHouses.setAdapter(mAdapter = new RecyclerViewAdapter<FangYuanDetail.RoomsBean>(this, R.layout.item_house_list, mData) {
            @Override
            public void convert(RecyclerViewHolder holder, FangYuanDetail.RoomsBean fangYuanDetail, int position) {
                // The row label joins room name and index with a dash; for example, A and 2 give
                // A-2.
                holder.setText(R.id.name, fangYuanDetail.getRoom_name() + "-" + fangYuanDetail.getRoom_index());

                TextView status = (TextView) holder.itemView.findViewById(R.id.ivStatus);

                // Only a rent_status equal to empty counts as vacant. Any other value, including
                // null, is labelled and coloured as rented.
                status.setText(TextUtils.equals(fangYuanDetail.getRent_status(), "empty") ? "未出租" : "已出租");

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(TextUtils.equals(fangYuanDetail.getRent_status(), "empty") ? getResources().getColor(R.color.textcolor_titlebar_right) : getResources().getColor(R.color.textcolor_3_black_3));
                // Converts 3 dp to pixels for the current screen; for example, a density of 2
                // gives 6 px.
                gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

                status.setBackground(gradientDrawable);
                ViewCompat.setElevation(status, 1);
            }
        });

    }

    void setData(FangYuanDetail fangYuanDetail) {
        // The header joins apartment, floor and house name with dashes.
        tvHouseName.setText(fangYuanDetail.getApart_name() + "-" + fangYuanDetail.getFloor_name() + "-" + fangYuanDetail.getName());

        tvAreaName.setText(fangYuanDetail.getApart_name());
        tvPlate.setText(fangYuanDetail.getBlock());
        tvAddr.setText(fangYuanDetail.getAddress());
        tvHouseNo.setText(fangYuanDetail.getName());

        tvAtFloor.setText(fangYuanDetail.getFloor_name());
        StringBuffer sb = new StringBuffer();
        // Builds the layout text as bedrooms, toilets, then living rooms; for example, 2, 1 and 1
        // give 2室1卫1厅.
        sb.append(fangYuanDetail.getBedroom_num()).append("室").append(fangYuanDetail.getToilet_num()).append("卫").append(fangYuanDetail.getLivingroom_num()).append("厅");
        
        tvHouseType.setText(sb);
        if (fangYuanDetail.getSpace() != null) {
            // Appends m2, then shrinks and raises only the last character. For example, 45 becomes
            // 45m2 with the 2 shown as a small superscript.
            SpannableString spannableString = new SpannableString(fangYuanDetail.getSpace() + "m2");
            spannableString.setSpan(new RelativeSizeSpan(0.7F), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new SuperscriptSpan(), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHouseMianJi.setText(spannableString);
        } else {
            tvHouseMianJi.setText("未知");
        }

        tvToWard.setText(String.valueOf(fangYuanDetail.getToward_name()));

        // Concentrated listings relabel the name and address rows, and hide the whole renovation
        // row by hiding its parent view.
        if (fangYuanDetail.isIs_concentrated()) {
            //公寓
            tvAreaTitle.setText("公寓名称");
            tvAddressTitle.setText("公寓地址");
            ((View) tvHouseDecorate.getParent()).setVisibility(View.GONE);
        } else {
            //独立房源
            ((View) tvHouseDecorate.getParent()).setVisibility(View.VISIBLE);
            // The renovation period row is shown only while renovating, with the start and end
            // dates joined by 至.
            if (fangYuanDetail.isIs_decorating()) {
                //装修中
                tvHouseDecorate.setText("是");
                tvDecorateTime.setText(fangYuanDetail.getDecorating_start_at() + "至" + fangYuanDetail.getDecorating_end_at());
                ((View) tvDecorateTime.getParent()).setVisibility(View.VISIBLE);
            } else {
                tvHouseDecorate.setText("否");
                ((View) tvDecorateTime.getParent()).setVisibility(View.GONE);
            }
        }

        tvRentMode.setText(fangYuanDetail.isIs_whole() ? "整租" : "合租");

        tvHouseNum.setText(String.valueOf(fangYuanDetail.getRoom_num()));


        // Clears and refills the shared list, then notifies the adapter so the rows are redrawn.
        mData.clear();
        mData.addAll(fangYuanDetail.getRooms());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fang_yuan_detail;
    }

    @Override
    public void message(Message msg) {

    }


}
