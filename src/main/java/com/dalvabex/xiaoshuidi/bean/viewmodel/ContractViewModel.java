/*
 * Wraps one tenant contract for a contract-detail screen, turning its fields into display strings
 * and View visibility constants and launching the follow-up screens with the contract id and
 * related extras. Permission flags on MyApp.permission gate eviction, renewal, the clearance bill,
 * editing and deleting; a denial shows a toast and starts nothing. The "more" popup menu is built
 * lazily on first use from the contract type, show_status and edit limits, and its listener routes
 * each pick to a screen or to the delete flow. Delete and cancel-eviction go through
 * MyRetrofitHelper; on success they either finish the hosting activity with RESULT_OK or post
 * EventBus refresh events.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.constants.MyCons;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtFujianActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.RoomateListActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.AddRoommateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtTuizuActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.TzClearDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.change.ChangeRoomSettlementActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.dialog.CompanyInfoDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.DeleteContractDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Nearly every method reads through mBean.getContract() without a null check, so the bean and its
 * contract must be non-null for this object's whole life or a NullPointerException follows.
 */
public class ContractViewModel {

    /**
     * Used to start activities, and after a successful delete of a history or renew contract it is
     * cast to Activity, so in that case it must be an Activity or the cast throws
     * ClassCastException.
     */
    private Context mContext;
    public AlertDialog delete;


    private ContractInfoBean mBean;
    /**
     * Compared with MyCons.CONTRACT_TYPE_HISTORY and CONTRACT_TYPE_RENEW: those two types turn off
     * renew, eviction and change-room, and they change what a successful delete does.
     */
    private int contractType;//合同类型
    /**
     * Used only as the APARTMENT_ID extra for the change-room screen.
     */
    private int apartmentId;//公寓id

    /**
     * Built on the first showMoreOperation call and then reused, so its items reflect the bean as
     * it was at that first opening.
     */
    private NoAnimationPopupMenu popupMenu;

    public ContractViewModel(Context context, ContractInfoBean bean, int contractType, int apartmentId) {
        this.mContext = context;
        this.mBean = bean;
        this.contractType = contractType;
        this.apartmentId = apartmentId;
    }

    public void skipToCallActivity() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getContract().getCustomer_phone()));
        mContext.startActivity(intent);
    }

    public void skipToContractNoActivity() {
        Intent intent = new Intent(mContext, HtFujianActivity.class)
                .putExtra("title", "合同编号")
                .putExtra("offline_no", mBean.getContract().getOffline_no() + "")
                .putExtra("comments", mBean.getContract().getComments())
                .putExtra("CONTRACT_NO_PHOTO", mBean.getContract().getAttachment_pictures());
        mContext.startActivity(intent);
    }

    public void skipToElectronicSignActivity() {
        Intent intent = new Intent(mContext, ElectronicSignActivity.class)
                .putExtra("title", mBean.getContract().getSign_status() > 0 ? "在线签约合同预览" : "普通合同预览")
                .putExtra("isDetail", true)
                .putExtra("contract_id", mBean.getContract().getId());
        mContext.startActivity(intent);
    }

    public void skipToSurrenderOfTenancyActivity() {
        // The permission check comes before building the intent, so a denied user gets only the
        // toast.
        if (!MyApp.permission.isCustomer_contract_evict()) {
            Toast.makeText(mContext, "您没有退租的权限", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(mContext, HtTuizuActivity.class)
                .putExtra("contract_id", mBean.getContract().getId());
        mContext.startActivity(intent);
    }

    public void skipToRenewContractActivity() {
        if (!MyApp.permission.isCustomer_contract_renew()) {
            Toast.makeText(mContext, "您没有续租的权限", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(mContext, ZukeHetongActivity.class)
                .putExtra("contract_id", mBean.getContract().getId())
                .putExtra("CONTRACT_DETAIL", new Gson().toJson(mBean.getContract()))
                .putExtra("ROOM_NAME", mBean.getRoom().getName())
                .putExtra("room_id", mBean.getRoom().getId())
                .putExtra("apartment_name", mBean.getRoom().getApartment_name())
                .putExtra("IS_RENEW_CONTRACT", true)
                .putExtra("title", "续租合同");
        mContext.startActivity(intent);
    }

    public void skipToRoommateListActivity() {
        Intent intent = new Intent(mContext, RoomateListActivity.class)
                .putExtra("contract_id", mBean.getContract().getId())
                .putExtra("title", "同住人");
        mContext.startActivity(intent);
    }

    public void skipToSurrenderOfTenancyBillActivity() {
        if (!MyApp.permission.isEvictionorder_cleared()) {
            Toast.makeText(mContext, "无查看清算单权限", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, TzClearDetailActivity.class);
        // 11 is the status contractStatus labels as eviction approval rejected; only then is
        // IS_ENABLE_EDIT added, otherwise the extra is absent.
        if (mBean.getContract().getShow_status() == 11) {//退租已驳回可编辑
            intent.putExtra("IS_ENABLE_EDIT", true);
        }
        LogT.i("mBean.getContract().getId():" + mBean.getContract().getId());
        intent.putExtra("contract_id", mBean.getContract().getId());
        intent.putExtra("evictionorder_id", mBean.getContract().getEvictionorder_id());
        mContext.startActivity(intent);

    }

    public boolean isEnableRenew() {
        // Renewal is offered only outside the history and renew types and only for show_status 0,
        // 1 or 3; for example a normal contract with status 2 (evicted) returns false.
        if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
            return false;
        }
        int show_status = mBean.getContract().getShow_status();
        return show_status == 0 || show_status == 1 || show_status == 3;
    }

    /**
     * 是否启用退租业务
     */
    public boolean isEnableSurrender() {
        if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
            return false;
        }

        // Same rule as isEnableRenew; initPopupMenu also uses it to decide whether change-room is
        // offered.
        int show_status = mBean.getContract().getShow_status();
        return show_status == 0 || show_status == 1 || show_status == 3;
    }

    /**
     * 是否启用更多操作
     */
    public boolean isEnableMoreOperation() {
        // True when either can_edit or can_delete is 1; getEdit_limit_fields() must be non-null
        // here.
        return mBean.getContract().getEdit_limit_fields().getCan_edit() == 1 ||
                mBean.getContract().getEdit_limit_fields().getCan_delete() == 1;
    }

    public String feeDetail() {
        StringBuilder sb = new StringBuilder();
        // Builds one line such as "3000元(租金:2000元、押金:1000元、杂费:0元、优惠:0元、免租:0元)", with each amount
        // appended as its getter returns it.
        sb.append(mBean.getContract().getOrder_counts().getTotal_amount())
                .append("元").append("(")
                .append("租金:").append(mBean.getContract().getOrder_counts().getRent_amount())
                .append("元").append("、")
                .append("押金:").append(mBean.getContract().getOrder_counts().getDeposit_amount())
                .append("元").append("、")
                .append("杂费:").append(mBean.getContract().getOrder_counts().getFees_amount())
                .append("元").append("、")
                .append("优惠:").append(mBean.getContract().getOrder_counts().getDiscount_amount())
                .append("元").append("、")
                .append("免租:").append(mBean.getContract().getOrder_counts().getRentfree_amount())
                .append("元").append(")");
        return sb.toString();
    }

    public String contractStatus() {
        // The raw map is rebuilt on every call; the int status is boxed to Integer for the lookup,
        // and any status without an entry yields an empty string.
        Map map = new HashMap();
        map.put(0, "已生效");
        map.put(1, "已到期");
        map.put(2, "已退租");
        map.put(3, "应处理");
        map.put(4, "审核中");
        map.put(5, "已驳回");
        map.put(6, "待签约(甲方)");
        map.put(7, "待签约(乙方)");
        map.put(8, "续租待生效");
        map.put(9, "续租待审批");
        map.put(10, "退租审批中");
        map.put(11, "退租审批已驳回");
        return map.get(mBean.getContract().getShow_status()) == null ? "" : map.get(mBean.getContract().getShow_status()).toString();
    }

    /**
     * 是否可见站位退租view
     */
    public int isVisibleSurrenderOfTenancy() {
        // Shown for status 10 (eviction under approval) and 11 (eviction approval rejected); the
        // cancel option below is shown only for 11.
        return mBean.getContract().getShow_status() == 10 || mBean.getContract().getShow_status() == 11 ? View.VISIBLE : View.GONE;
    }

    /**
     * 是否可见取消退租选项
     */
    public int isVisibleCancelSurrenderOfTenancy() {
        return mBean.getContract().getShow_status() == 11 ? View.VISIBLE : View.GONE;
    }


    public int isVisibleCompanyName() {
        // Visible when a company with a non-empty name is attached; isVisibleIdNumber uses the
        // same test inverted, so exactly one of the company row and the ID number row is shown.
        return mBean.getContract().getCustomer_company() != null &&
                !TextUtils.isEmpty(mBean.getContract().getCustomer_company().getCompany_name()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleContractNo() {
        // The contract number row is hidden only when both the offline number and the attachment
        // pictures are empty.
        return TextUtils.isEmpty(mBean.getContract().getOffline_no()) && TextUtils.isEmpty(mBean.getContract().getAttachment_pictures()) ? View.GONE : View.VISIBLE;

    }

    public int isVisibleResidentialType() {
        return !TextUtils.isEmpty(mBean.getContract().getHabitancy_type_name()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleEmergencyName() {
        return !TextUtils.isEmpty(mBean.getContract().getEmergency_contact_name()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleEmergencyPhone() {
        return !TextUtils.isEmpty(mBean.getContract().getEmergency_contact_phone()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleDiscountFeeInfo() {
        // Only a discount value of exactly 0.0 hides the row; any other value, negative included,
        // shows it.
        return mBean.getContract().getDiscount_value() == 0.0 ? View.GONE : View.VISIBLE;
    }

    public int isVisibleFeeInfo() {
        // A null or empty list hides the section; the meter and roommate checks below follow the
        // same rule.
        return mBean.getContract().getFees() != null && !mBean.getContract().getFees().isEmpty() ? View.VISIBLE : View.GONE;
    }

    public int isVisibleMeterInfo() {
        return mBean.getContract().getMeterfees() != null && !mBean.getContract().getMeterfees().isEmpty() ? View.VISIBLE : View.GONE;
    }

    public int isVisibleRoommate() {
        return mBean.getContract().getRoommates() != null && !mBean.getContract().getRoommates().isEmpty() ? View.VISIBLE : View.GONE;
    }

    public int isVisibleIdNumber() {
        return mBean.getContract().getCustomer_company() != null &&
                !TextUtils.isEmpty(mBean.getContract().getCustomer_company().getCompany_name()) ? View.GONE : View.VISIBLE;
    }

    public int isVisibleIdPicture() {
        return !TextUtils.isEmpty(mBean.getContract().getCustomerid_pictures()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleContractPhoto() {
        return !TextUtils.isEmpty(mBean.getContract().getAttachment_pictures()) ? View.VISIBLE : View.GONE;
    }

    public String roommateNum() {
        // Two roommates give "2人     （查看明细）"; a null or empty list gives "".
        return mBean.getContract().getRoommates() != null && !mBean.getContract().getRoommates().isEmpty() ? mBean.getContract().getRoommates().size() + "人     （查看明细）" : "";
    }

    public String idTypeName() {
        // Only the codes "id" and "passport" have labels; any other code, null included, gives "".
        if ("id".equals(mBean.getContract().getCustomer_id_type())) {
            return "身份证";
        } else if ("passport".equals(mBean.getContract().getCustomer_id_type())) {
            return "护照";
        }
        return "";
    }

    public String previewContract() {
        // Any sign_status above 0 gives the electronic preview label; otherwise the spaced plain
        // label.
        return mBean.getContract().getSign_status() > 0 ? "电子合同预览" : " 预  览 ";
    }


    public String showDiscountFeeInfo() {
        // A "once" discount reads sort name, value, unit, order name; every other sort reads sort
        // name, type name, value, unit, all joined by single spaces.
        if ("once".equals(mBean.getContract().getDiscount_sort())) {
            return mBean.getContract().getDiscount_sort_name() + " " + mBean.getContract().getDiscount_value() + " " + mBean.getContract().getDiscount_type_unit() + " " + mBean.getContract().getDiscount_order_name();
        } else {
            return mBean.getContract().getDiscount_sort_name() + " " + mBean.getContract().getDiscount_type_name() + " " + mBean.getContract().getDiscount_value() + " " + mBean.getContract().getDiscount_type_unit();
        }
    }

    /**
     * Dispatches on the menu item id; ids not listed fall through and do nothing.
     */
    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                // This item has no permission check; initPopupMenu adds it only for non-history
                // contracts with status 0.
                case R.id.add_roommate://添加同住人
                    mContext.startActivity(new Intent(mContext, AddRoommateActivity.class)
                            .putExtra("title", "添加同住人")
                            .putExtra("contract_id", mBean.getContract().getId()));
                    break;
                case R.id.edit_contract://编辑合同
                    // break leaves the switch without starting the editor.
                    if (!MyApp.permission.isCustomer_contract_edit()) {
                        Toast.makeText(mContext, "您没有编辑合同的权限", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    mContext.startActivity(new Intent(mContext, ZukeHetongActivity.class)
                            .putExtra("contract_id", mBean.getContract().getId())
                            .putExtra("CONTRACT_DETAIL", new Gson().toJson(mBean.getContract()))
                            .putExtra("ROOM_NAME", mBean.getRoom().getName())
                            .putExtra("apartment_name", mBean.getRoom().getApartment_name())
                            .putExtra("IS_EDIT_CONTRACT", true)
                            .putExtra("title", "编辑租客合同"));
                    break;

                case R.id.change_room://更换房间
                    mContext.startActivity(new Intent(mContext, ChangeRoomSettlementActivity.class)
                            .putExtra("contract_id", mBean.getContract().getId())
                            .putExtra("APARTMENT_ID", apartmentId)
                            .putExtra("apartment_name", mBean.getRoom().getApartment_name()));
                    break;

                case R.id.sign_contract://发起签约
                    // Unlike skipToElectronicSignActivity, no isDetail extra is sent.
                    Intent intent = new Intent(mContext, ElectronicSignActivity.class)
                            .putExtra("title", mBean.getContract().getSign_status() > 0 ? "在线签约合同预览" : "普通合同预览")
                            .putExtra("contract_id", mBean.getContract().getId());
                    mContext.startActivity(intent);
                    break;

                case R.id.delete_contract://删除合同
                    if (!MyApp.permission.isCustomer_contract_del()) {
                        Toast.makeText(mContext, "您没有删除合同的权限", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The delete request is sent only from the positive button, with the dialog's
                    // checkbox state becoming deleteType 1 (checked) or 0.
                    new DeleteContractDialog(mContext)
                            .setPositiveButton(new DeleteContractDialog.OnClickListener() {
                                @Override
                                public void onClick(boolean checked) {
                                    httpContractDelete(checked ? 1 : 0);
                                }
                            }).show();


                    //状态:0已生效,
                    // 1已到期,
                    // 2已退租,
                    // 3应处理,
                    // 4审核中,
                    // 5已驳回


                    break;
            }
            // Returns false for every item.
            return false;
        }
    };

    public void showMoreOperation(View view) {
        // Because the menu is cached, the view passed on the first call stays its anchor for later
        // calls.
        initPopupMenu(view);
        popupMenu.show();
    }

    private void initPopupMenu(View view) {
        // Items are added only on creation, so later changes to the bean do not alter the menu.
        if (popupMenu == null) {
            popupMenu = new NoAnimationPopupMenu(mContext, view);

            // History contracts never get add-roommate or edit; renew contracts still can.
            if (contractType != MyCons.CONTRACT_TYPE_HISTORY) {//此类合同不添加同住人/编辑合同
                if (mBean.getContract().getShow_status() == 0) {//只有生效状态才能添加同住人
                    popupMenu.getMenu().add(1, R.id.add_roommate, 0, "添加同住人");
                }

                if (mBean.getContract().getEdit_limit_fields().getCan_edit() == 1) {
                    popupMenu.getMenu().add(1, R.id.edit_contract, 0, "编辑合同");
                }
            }


            // Delete depends only on can_delete, for every contract type.
            if (mBean.getContract().getEdit_limit_fields().getCan_delete() == 1) {
                popupMenu.getMenu().add(1, R.id.delete_contract, 0, "删除合同");
            }

            // The sign item is added only when show_status equals
            // MyCons.CONTRACT_TO_BE_SIGNED_PART_A.
            if (mBean.getContract().getShow_status() == MyCons.CONTRACT_TO_BE_SIGNED_PART_A) {
                popupMenu.getMenu().add(1, R.id.sign_contract, 0, "发起签约");
            }

            // Through isEnableSurrender, history and renew types never get change-room.
            if (isEnableSurrender()) {//生效、已到期、应处理，才启用更换房间
                popupMenu.getMenu().add(1, R.id.change_room, 0, "更换房间");
            }


            // The listener is attached once, together with the items.
            popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        }

    }

    public void showDialogCompanyInfo() {
        new CompanyInfoDialog(mContext, mBean.getContract().getCustomer_company()).show();

    }

    public void showDialogCancelSurrenderTenancy() {
        // The negative button gets a null listener; only the positive button sends the cancel
        // request.
        new MyAlertDialog(mContext)
                .setMessage("您确定要取消退租吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpCancelSurrenderOfTenancy();
                    }
                })
                .setNegativeButton(null)
                .show();
    }

    /**
     * 删除合同
     */
    private void httpContractDelete(int deleteType) {
        // deleteType comes from the delete dialog's checkbox: 1 when checked, 0 otherwise.
        MyRetrofitHelper.httpContractDelete(mBean.getContract().getId(), deleteType, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                Toast.makeText(mContext, "合同删除成功", Toast.LENGTH_SHORT).show();
                //状态:0已生效, 1已到期, 2已退租, 3应处理, 4审核中, 5已驳回

                if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
                    Activity activity = (Activity) mContext;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    EventBus.getDefault().post(new RefreshHouseListEvent());
                    EventBus.getDefault().post(new RefreshRoomEvent(true));
                }
            }

        });
    }

    /**
     * 取消退租
     */
    private void httpCancelSurrenderOfTenancy() {
        // An empty or null eviction order id shows a toast and sends nothing.
        if (TextUtils.isEmpty(mBean.getContract().getEvictionorder_id())) {
            Toast.makeText(mContext, "退租单id异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // The string id is parsed to int, so a non-numeric value throws NumberFormatException
        // before any request is made.
        MyRetrofitHelper.httpCancelSurrenderOfTenancy(Integer.parseInt(mBean.getContract().getEvictionorder_id()), new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                Toast.makeText(mContext, "取消退租成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshHouseListEvent());
                // Unlike the delete path, the room refresh event here uses the no-argument
                // constructor.
                EventBus.getDefault().post(new RefreshRoomEvent());
            }
        });

    }

    public String showFeeInfo() {
        // Each fee becomes one line: sort name, two tabs, type name, two tabs, then unit price
        // followed directly by its unit and a newline, so the result keeps a trailing newline; a
        // null or empty list gives "".
        List<ContractInfoBean.ContractBean.FeeBean> fees = mBean.getContract().getFees();
        if (fees != null && !fees.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (ContractInfoBean.ContractBean.FeeBean fee : fees) {
                sb.append(fee.getFee_sort_name()).append("\t");
                sb.append("\t").append(fee.getFee_type_name()).append("\t");
                sb.append("\t").append(fee.getUnit_price()).append(fee.getFee_sort_unit()).append("\n");
            }
            return sb.toString();
        }
        return "";
    }

}
