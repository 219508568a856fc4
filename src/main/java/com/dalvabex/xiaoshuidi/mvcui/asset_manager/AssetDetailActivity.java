/*
 * Shows one asset's details loaded from the server and offers edit, allocate, scrap, lost, repair
 * and delete actions on it. dofirstRequest sends the load with request code 0. response_success
 * parses the "data" object into mData, and init copies it into the bound views and enables or
 * greys controls from its action flags. Scrap, lost and delete use request codes 11, 12 and 13:
 * scrap and lost reload the detail afterwards, and delete closes the screen. mData is shared by
 * every handler and stays null until the first successful load, so the allocate and more buttons
 * return early until then.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.AssetDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 资产详情页
 */
public class AssetDetailActivity extends HanBaseActivity {

    @BindView(R.id.asset_code)
    TextView asset_code;//资产编号
    @BindView(R.id.asset_name)
    TextView asset_name;//资产名称
    @BindView(R.id.asset_status)
    TextView asset_status;//资产状态
    @BindView(R.id.asset_type)
    TextView asset_type;//资产分类
    @BindView(R.id.asset_qixian)
    TextView asset_qixian;//使用期限
    @BindView(R.id.asset_belong)
    TextView asset_belong;//资产归属
    @BindView(R.id.asset_location)
    TextView asset_location;//位置
    @BindView(R.id.asset_fanwei)
    TextView asset_fanwei;//使用范围
    @BindView(R.id.asset_pic)
    ImageHorizontalScrollView asset_pic;//图片
    @BindView(R.id.asset_purchase_time)
    TextView asset_purchase_time;//购买时间
    @BindView(R.id.asset_dingjia)
    TextView asset_dingjia;//单价
    @BindView(R.id.asset_baoxiu)
    TextView asset_baoxiu;// 保修期
    @BindView(R.id.asset_company)
    TextView asset_company;// 供应商
    @BindView(R.id.asset_pinpai)
    TextView asset_pinpai;//品牌
    @BindView(R.id.asset_caigoujia)
    TextView asset_caigoujia; //采购单价
    @BindView(R.id.asset_fuzeren)
    TextView asset_fuzeren;//使用责任人
    @BindView(R.id.asset_shouhou)
    TextView asset_shouhou;// 售后电话
    @BindView(R.id.asset_unit)
    TextView asset_unit;//单位
    @BindView(R.id.asset_guige)
    TextView asset_guige;//规格型号
    @BindView(R.id.asset_remark)
    TextView asset_remark;//备注
    @BindView(R.id.text_edit)
    TextView text_edit;//编辑
    @BindView(R.id.text_tiaopei)
    TextView text_tiaopei;//调配
    @BindView(R.id.text_more)
    TextView text_more;//更多

    AlertDialog unbind0, unbind1;
    /**
     * Parsed detail of the asset on screen; replaced on each successful code-0 response and read
     * by all click handlers for the id, name, room position and action flags.
     */
    AssetDetail mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_detail;
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void dofirstRequest() {

        get(0, null, null, "api/v4/roomequipment/" + getIntent().getIntExtra("asset_id", 0), true);
    }

    @Override
    public void response_error(int requestCode, String rawJson) {
        // Shows the server's "msg" field; any failure while reading it is ignored, so a malformed
        // body shows nothing rather than crashing.
        try {
            show(JsonUtils.getJsonValue(rawJson, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        // The codes handled here match those passed to get/post/delete in this class: 0 load, 11
        // scrap, 12 lost, 13 delete.
        String str = new String(response);
        LogUtil.log(requestCode, str);
        switch (requestCode) {

            case 0: {
                String[] tags = new String[]{"data"};
                mData = JsonUtils.fromJson(AssetDetail.class, str, tags);
                // An unparsable body leaves mData null and the views untouched, so the action
                // buttons stay inert.
                if (mData == null) return;
                init();
            }
            break;
            case 11://报废
                show("已报废");
                // Reloads so the status text and action flags reflect the scrapped state.
                dofirstRequest();
                break;
            case 12://遗失
                show("已遗失");
                dofirstRequest();
                break;
            case 13://删除
                show("已删除");
                // The asset no longer exists, so the detail screen closes instead of reloading.
                finish();
                break;
        }

    }

    /**
     * Fills every field from mData; it runs after each load, including the reloads that follow
     * scrap and lost.
     */
    private void init() {
        // Each view's content description acts as its label, so the text becomes label followed by
        // value; the leading "" forces string concatenation of the CharSequence label.
        asset_code.setText("" + asset_code.getContentDescription() + mData.getCode());
        asset_name.setText("" + asset_name.getContentDescription() + mData.getName());
        asset_status.setText("" + asset_status.getContentDescription() + mData.getStatus());
        asset_type.setText("" + asset_type.getContentDescription() + mData.getCategory_name());
        // Shelf life is shown in months, e.g. 36 becomes the label followed by "36月".
        asset_qixian.setText("" + asset_qixian.getContentDescription() + mData.getShelf_life() + "月");
        asset_belong.setText("" + asset_belong.getContentDescription() + mData.getOwn_name());
        asset_location.setText("" + asset_location.getContentDescription() + mData.getRoom_position_name());
        asset_fanwei.setText("" + asset_fanwei.getContentDescription() + mData.getPosition_name());
        asset_purchase_time.setText("" + asset_purchase_time.getContentDescription() + mData.getPurchase_time());
        asset_dingjia.setText("" + asset_dingjia.getContentDescription() + mData.getPrice());
        asset_baoxiu.setText("" + asset_baoxiu.getContentDescription() + mData.getWarranty_time());
        asset_company.setText("" + asset_company.getContentDescription() + mData.getSupplier_name());
        asset_pinpai.setText("" + asset_pinpai.getContentDescription() + mData.getBrand());
        asset_caigoujia.setText("" + asset_caigoujia.getContentDescription() + mData.getPurchase_price());
        asset_fuzeren.setText("" + asset_fuzeren.getContentDescription() + mData.getManager_name());
        asset_shouhou.setText("" + asset_shouhou.getContentDescription() + mData.getAfter_sales_tel());
        asset_unit.setText("" + asset_unit.getContentDescription() + mData.getUnit());
        asset_guige.setText("" + asset_guige.getContentDescription() + mData.getSpecification());
        asset_remark.setText("" + asset_remark.getContentDescription() + mData.getRemark());
        // Allocation is allowed only when the server's can_deployment flag equals 1.
        text_tiaopei.setEnabled(mData.getAction().getCan_deployment() == 1);//可调配
        // The Boolean tag set here is read back in onRightClick to decide whether repair history
        // opens.
        if (mData.getCan_click_service() != 1) {
            rightText.setTag(false);//无维修日志
            rightText.setTextColor(getResources().getColor(R.color.textcolor_3_black_3));//无维修日志
        } else {
            rightText.setTag(true);
        }

        // A null or empty picture string hides the image strip instead of parsing it.
        if (mData.getPic_url() != null && !mData.getPic_url().equals("")) {
            // Clears earlier thumbnails so a reload does not append duplicates.
            asset_pic.clear();
            List<ImageHorizontalScrollView.Picture> pictures = new ArrayList<ImageHorizontalScrollView.Picture>();
            // 格式: id,url;id,url
            String[] pictemp = mData.getPic_url().split(";");
            for (int j = 0; j < pictemp.length; j++) {
                String url_id[] = pictemp[j].split(",");
                // Example: "5,a.jpg;7,b.jpg" gives two pictures, id 5 with "a.jpg" and id 7 with
                // "b.jpg"; the id must be an integer and each entry needs both parts.
                pictures.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(url_id[0]), url_id[1]));
            }
            asset_pic.batchCreateImageView(pictures, false);
        } else {
            asset_pic.setVisibility(View.GONE);
        }


    }

    @Override
    public void response_no_success(int requestCode, int errorNo, String rawJson) {
        try {
            show(JsonUtils.getJsonValue(rawJson, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Callers can pass "no_show_bottom" to hide the whole container holding the edit, allocate
        // and more buttons.
        if (getIntent().getBooleanExtra("no_show_bottom", false))
            ((ViewGroup) text_edit.getParent()).setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.ll_container);
    }

    @Override
    public void initListener() {
        text_more.setOnClickListener(buttonClickListener);
        text_tiaopei.setOnClickListener(buttonClickListener);
        text_edit.setOnClickListener(buttonClickListener);
    }

    private PopupMenu popupMenu;//更多

    /**
     * Shared handler for the three bottom buttons, told apart by view id.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.text_edit://编辑
                    // Editing requires the app-wide edit_equipment permission; the asset is passed
                    // to the editor as the "obj" extra.
                    if (!MyApp.permission.isEdit_equipment()) {
                        show("无编辑资产权限");
                        return;
                    }
                    intent = new Intent(v.getContext(), EditAssetActivity.class);
                    startActivity(intent.putExtra("title", "编辑资产").putExtra("obj", mData));
                    break;
                case R.id.text_tiaopei://调配
                    if (mData == null) return;
                    startActivity(new Intent(v.getContext(), AllocateAssetActivity.class).putExtra("title", "资产调配").putExtra("right_text", "确定调配").putExtra("asset_id", mData.getId()));
                    break;
                case R.id.text_more://更多
                    if (mData == null) return;
                    // The popup is built once on the first tap and reused, so its items follow the
                    // action flags mData held at that moment.
                    if (popupMenu == null) {
                        popupMenu = new NoAnimationPopupMenu(AssetDetailActivity.this, v);
                        // One centre-alignment span is shared by all items so each label is
                        // centred in the menu.
                        AlignmentSpan as = new AlignmentSpan() {
                            @Override
                            public Layout.Alignment getAlignment() {
                                return Layout.Alignment.ALIGN_CENTER;
                            }
                        };
                        if (mData.getAction().getCan_scrap() == 1) {
                            SpannableString ss = new SpannableString("报废");//报废
                            // Span range 0 to 2 covers both characters of the two-character label.
                            ss.setSpan(as, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            popupMenu.getMenu().add(Menu.NONE, R.id.tag1, Menu.NONE, ss);
                        }
                        if (mData.getAction().getCan_lost() == 1) {
                            SpannableString ss = new SpannableString("遗失");//遗失
                            ss.setSpan(as, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            popupMenu.getMenu().add(Menu.NONE, R.id.tag2, Menu.NONE, ss);
                        }
                        if (mData.getAction().getCan_service() == 1) {
                            SpannableString ss = new SpannableString("维修");//维修
                            ss.setSpan(as, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            popupMenu.getMenu().add(Menu.NONE, R.id.tag3, Menu.NONE, ss);
                        }
                        // Delete is always added; its permission is checked only when the item is
                        // tapped.
                        SpannableString ss = new SpannableString("删除");//删除
                        ss.setSpan(as, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        popupMenu.getMenu().add(Menu.NONE, R.id.tag4, Menu.NONE, ss);

                        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                    }
                    popupMenu.show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Handles popup choices; scrap and lost send a batch_operation post with this single asset,
     * and delete sends a DELETE for it, each after a confirm dialog.
     */
    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.tag1://报废
                    DialogUtil.showContent(AssetDetailActivity.this, "报废资产\n\n确定报废这些所选资产吗？", "确定", "取消",
                            true, true, new DialogUtil.DialogConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Object result) {
                                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                                    // Fields go in insertion order through the LinkedHashMap: room
                                    // position, action name, then the asset id as the single
                                    // equipment entry.
                                    map.put("room_position", mData.getRoom_position() + "");
                                    map.put("action", "scrap");
                                    map.put("equipment", mData.getId() + "");
                                    post(11, null, map, "api/v4/roomequipment/batch_operation", true);
                                }
                            });
                    break;
                case R.id.tag2://遗失
                    DialogUtil.showContent(AssetDetailActivity.this, "遗失资产\n\n确定遗失这些所选资产吗？", "确定", "取消",
                            true, true, new DialogUtil.DialogConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Object result) {
                                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                                    map.put("room_position", mData.getRoom_position() + "");
                                    map.put("action", "lost");
                                    map.put("equipment", mData.getId() + "");
                                    post(12, null, map, "api/v4/roomequipment/batch_operation", true);
                                }
                            });

                    break;
                case R.id.tag3://维修
                    // Repair opens a separate screen with the asset's name and id instead of
                    // calling the server here.
                    startActivity(new Intent(AssetDetailActivity.this, ToAllocateActivity.class)
                            .putExtra("asset_name", mData.getName()).putExtra("asset_id", mData.getId()).putExtra("title", "资产维修"));
                    break;
                case R.id.tag4://删除
                    // Delete permission is checked before the confirm dialog, so users without it
                    // never see the dialog.
                    if (!MyApp.permission.isDel_equipment()) {
                        show("无删除资产权限");
                        return false;
                    }
                    DialogUtil.showContent(AssetDetailActivity.this, "删除资产\n\n确定删除这些所选资产吗？", "确定", "取消",
                            true, true, new DialogUtil.DialogConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Object result) {
                                    delete(13, null, null, "api/v4/roomequipment/" + mData.getId(), true);
                                }
                            });
                    break;
            }
            // Returns false for every item, including handled ones.
            return false;
        }
    };

    /**
     * Title-bar right text opens repair history only when init tagged it true.
     */
    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        boolean hasRepair = false;
        // If the tag is unset or not a Boolean the unboxing throws, the exception is swallowed and
        // hasRepair stays false.
        try {
            hasRepair = (boolean) tv.getTag();
        } catch (Exception e) {
        }

        if (hasRepair) {//true有记录
            startActivity(new Intent(tv.getContext(), RepairHistroyActivity.class).putExtra("title", "维修记录详情").putExtra("asset_id", mData.getId()).putExtra("asset_name", mData.getName()));
        } else
            show("无维修记录");
    }
}
