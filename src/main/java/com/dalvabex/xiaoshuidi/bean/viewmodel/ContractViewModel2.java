/*
 * Wraps one tenant contract for a contract screen. Visibility getters return View.VISIBLE or
 * View.GONE from the contract's customer type, show status and config flags, and text getters
 * build labels. The skip methods start other screens with the contract id, after checking the
 * app-wide permission flags on MyApp. The "more" popup menu is built once from the contract's
 * edit-limit fields and then reused. Its click listener sends each item to a screen, a dialog or a
 * network call, and successful delete or cancel-eviction calls post refresh events on EventBus.
 * contractType, apartmentId and the door-auth flag stay 0 or false unless their setters are called
 * before the menu or renew action is used.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import android.support.v7.widget.PopupMenu;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.constants.MyCons;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change.ChangeRoomSettlementActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.makeshift.MakeShiftApplyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ContractDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingDetailActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderContractActivity2;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.dialog.DeleteContractDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class ContractViewModel2 {
    private Context mContext;
    /**
     * Set only by the ContractInfoBean constructor and null otherwise, which is why several menu
     * actions fall back to "" or 0 for room data.
     */
    private ContractInfoBean mInfoBean;
    /**
     * Contract whose fields drive every getter; with the ContractInfoBean constructor it is that
     * bean's contract.
     */
    private ContractInfoBean.ContractBean mBean;
    /**
     * Compared with MyCons.CONTRACT_TYPE_HISTORY and CONTRACT_TYPE_RENEW: for those two types
     * renew and evict are disabled, and a successful delete finishes the Activity without posting
     * refresh events.
     */
    private int contractType;
    private int apartmentId;
    /**
     * Used only as the IS_SHOW_DOOR_AUTH extra of the renew screen.
     */
    private boolean isShowDoorAuth;
    /**
     * Created on the first initPopupMenu call and kept afterwards, so later changes to the
     * contract or contractType do not change its items.
     */
    private NoAnimationPopupMenu popupMenu;


    public void setShowDoorAuth(boolean showDoorAuth) {
        isShowDoorAuth = showDoorAuth;
    }

    /**
     * With this constructor mInfoBean stays null, so room-based extras are unavailable and
     * isVisibleBankInfo and isVisibleNationality show their rows whatever the config says.
     */
    public ContractViewModel2(Context context, ContractInfoBean.ContractBean bean) {
        mContext = context;
        mBean = bean;
    }

    public ContractViewModel2(Context context, ContractInfoBean bean) {
        mContext = context;
        mInfoBean = bean;
        mBean = bean.getContract();
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }



    /**
     * 拨打电话
     */
    public void skipToCallActivity() {
        // ACTION_DIAL only opens the dialer with the number filled in; the call is not placed by
        // this code.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getCustomer_phone()));
        mContext.startActivity(intent);
    }

    /**
     * 跳转到预览页面
     */
    public void skipToElectronicSignActivity() {
        // Any sign_status above 0 gives the online-sign preview title, and 0 or below gives the
        // ordinary one; isDetail=true is what separates this entry from the sign_contract menu
        // path, which omits that extra.
        Intent intent = new Intent(mContext, ElectronicSignActivity.class)
                .putExtra("title", mBean.getSign_status() > 0 ? "在线签约合同预览" : "普通合同预览")
                .putExtra("isDetail", true)
                .putExtra("contract_id", mBean.getId());
        mContext.startActivity(intent);
    }

    /**
     * 跳转退租
     */
    public void skipToSurrenderOfTenancyActivity() {
        // Without the evict right a toast is shown and no screen opens; the same check-then-return
        // pattern guards renew and the clearing bill.
        if (!MyApp.permission.getCustomer_contract_evict()) {
            Toast.makeText(mContext, "您没有退租的权限", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, SurrenderContractActivity2.class)
                .putExtra("contract_id", mBean.getId());
        mContext.startActivity(intent);
    }

    /**
     * 跳转续租
     */
    public void skipToRenewContractActivity() {
        if (!MyApp.permission.getCustomer_contract_renew()) {
            Toast.makeText(mContext, "您没有续租的权限", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reuses the contract form screen in renew mode; room name, id and apartment name are read
        // from mInfoBean's room, so this path needs the ContractInfoBean constructor.
        Intent intent = new Intent(mContext, ZukeHetongActivity.class)
                .putExtra("contract_id", mBean.getId())
                .putExtra("ROOM_NAME", mInfoBean.getRoom().getName())
                .putExtra("room_id", mInfoBean.getRoom().getId())
                .putExtra("apartment_name", mInfoBean.getRoom().getApartment_name())
                .putExtra("IS_RENEW_CONTRACT", true)
                .putExtra("IS_SHOW_DOOR_AUTH", isShowDoorAuth)
                .putExtra("title", "续租合同");
        mContext.startActivity(intent);
    }



    /**
     * 跳转退租清算单   (退租审核单)    退租账单
     */
    public void skipToSurrenderOfTenancyBillActivity() {
        //权限判断
        if (!MyApp.permission.getEvictionorder_cleared()) {
            Toast.makeText(mContext, "无查看清算单权限", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, SurrenderClearingDetailActivity2.class);
        // Only show status 11 sends IS_ENABLE_EDIT; for any other status the extra is left out.
        if (mBean.getShow_status() == 11) {
            intent.putExtra("IS_ENABLE_EDIT", true);
        }
        intent.putExtra("contract_id", mBean.getId());
        // evictionorder_id is passed unparsed here, while httpCancelSurrenderOfTenancy converts it
        // to an int.
        intent.putExtra("evictionorder_id", mBean.getEvictionorder_id());
        mContext.startActivity(intent);
    }


    /**
     * 租客标签是否可见
     *
     * @return
     */
    public int isVisibleTag() {
        //企业租客或员工房才显示
        if ("company".equals(mBean.getCustomer_type()) || "internal_staff".equals(mBean.getCustomer_type())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * 控制换房记录可见
     *
     * @return
     */
    public int isVisibleChangeRoomRecord() {
        // Null and empty old_roominfo both hide the change-room record.
        if (TextUtils.isEmpty(mBean.getOld_roominfo())) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public int isVisibleRenterAddress() {
        // internal_staff contracts hide the address, email, postcode, inhabitant, bank,
        // nationality and emergency rows before any config is read.
        if (isStaff()) return View.GONE;
        // Shown only when chongming_config exists and its flag is true, so a missing config hides
        // the row; email, postcode and inhabitant follow the same rule with their own flags.
        return (mBean.getChongming_config() != null && mBean.getChongming_config().isIs_renter_address()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleRenterEmail() {
        if (isStaff()) return View.GONE;
        return (mBean.getChongming_config() != null && mBean.getChongming_config().isIs_renter_email()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleRenterPostCode() {
        if (isStaff()) return View.GONE;
        return (mBean.getChongming_config() != null && mBean.getChongming_config().isIs_renter_postcodes()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleInhabitant() {
        if (isStaff()) return View.GONE;
        return (mBean.getChongming_config() != null && mBean.getChongming_config().isIs_habitancy_type()) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleIdNumber() {
        // Shown when there is no customer company or its name is empty, so a company tenant with a
        // company name hides the ID number row.
        return (mBean.getCustomer_company() == null || TextUtils.isEmpty(mBean.getCustomer_company().getCompany_name())) ? View.VISIBLE : View.GONE;
    }

    public int isVisibleBankInfo() {
        if (isStaff()) return View.GONE;
        // Opposite default to the address rows: hidden only when mInfoBean and its config both
        // exist and the flag is false, so a missing config or a ContractBean-only instance shows
        // the row; nationality works the same way.
        return mInfoBean != null && mInfoBean.getContract().getChongming_config() != null && !mInfoBean.getContract().getChongming_config().isIs_renter_bank_show() ? View.GONE : View.VISIBLE;
    }

    public int isVisibleNationality() {
        if (isStaff()) return View.GONE;
        return mInfoBean != null && mInfoBean.getContract().getChongming_config() != null && !mInfoBean.getContract().getChongming_config().isIs_display_nationality() ? View.GONE : View.VISIBLE;
    }

    //是否展示紧急联系人信息
    public int isVisibleEmergency() {
        LogT.i("是否展示紧急联系人信息 ：" + isStaff());
        if (isStaff()) return View.GONE;
        return View.VISIBLE;
    }

    /**
     * 是否可见退租单
     *
     * @return
     */
    public int isVisibleSurrenderOfTenancy() {
        //已到期：退租单，退租清算单
        //租客已退租：退租清算单
        if (mBean.getShow_status() == 10 || mBean.getShow_status() == 11) {
            // Statuses 10 and 11 both show the clearing-bill entry, and 11 alone also enables
            // cancel-eviction and makes the clearing screen editable.
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * 是否显示取消退租
     *
     * @return
     */
    public int isVisibleCancelSurrenderOfTenancy() {
        return mBean.getShow_status() == 11 ? View.VISIBLE : View.GONE;
    }


    /**
     * 提前打印账单
     *
     * @return
     */
    public int isVisiblePreviewBillList() {
        // Any non-null preview list shows the entry, including an empty one.
        return mBean.getPreview_bill_list() == null ? View.GONE : View.VISIBLE;
    }


    /**
     * 是否可续租
     *
     * @return
     */
    public boolean isEnableRenew() {
        // History and renewal contracts are never renewable from here; otherwise only a server
        // flag of exactly 1 allows it, and isEnableSurrender applies the same rule to can_evict.
        if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
            return false;
        }
        return mBean.getEdit_limit_fields().getCan_renew() == 1;
    }

    /**
     * 是否可退租
     *
     * @return
     */
    public boolean isEnableSurrender() {
        if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
            return false;
        }
        return mBean.getEdit_limit_fields().getCan_evict() == 1;
    }

    /**
     * 当前房源是否有关联的过渡房存在
     *
     * @return
     */
    private boolean isMakeshift() {
        //当前房源有关联过渡房
        if (mBean.getTransitional_room() != null) {
            // Transitional room statuses 0, 1 and 2 block the action; no transitional room or any
            // other status lets it proceed. The toast is shown inside this check, so callers only
            // return.
            if (mBean.getTransitional_room().getTransitional_room_status() == 0
                    || mBean.getTransitional_room().getTransitional_room_status() == 1
                    || mBean.getTransitional_room().getTransitional_room_status() == 2) {
                Toast.makeText(mContext, "当前房源已关联过渡房，请取消或结束过渡房后再操作", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }


    /**
     * 是否是员工房
     *
     * @return
     */
    private boolean isStaff() {
        LogT.i("是否是员工房 ：" + ("internal_staff".equals(mBean.getCustomer_type())));
        return "internal_staff".equals(mBean.getCustomer_type());
    }

    /**
     * 展示标签名称
     *
     * @return
     */
    public String showTagName() {

        String tagName;
        // "员工房" for internal_staff and "企业" otherwise; isVisibleTag shows the tag only for those
        // two customer types, so "企业" appears only for company customers.
        if (isStaff()) {
            tagName = "员工房";
        } else {
            tagName = "企业";
        }

        return tagName;
    }



    //优惠信息
    public String showDiscountFeeInfo() {
        // A "once" discount reads sort name, value, unit, order name, for example value 50 gives
        // "<sort> 50 <unit> <order>"; other sorts put the type name before the value and drop the
        // order name. A null field is concatenated as the text "null".
        if ("once".equals(mBean.getDiscount_sort())) {
            return mBean.getDiscount_sort_name() + " "
                    + mBean.getDiscount_value() + " "
                    + mBean.getDiscount_type_unit() + " "
                    + mBean.getDiscount_order_name();
        }

        return mBean.getDiscount_sort_name() + " "
                + mBean.getDiscount_type_name() + " "
                + mBean.getDiscount_value() + " "
                + mBean.getDiscount_type_unit();
    }

    //其他优惠信息
    public String showMultiDiscountFeeInfo() {
        // Same layout as showDiscountFeeInfo, built from the extra_discount fields.
        if ("once".equals(mBean.getExtra_discount_sort())) {
            return mBean.getExtra_discount_sort_name() + " "
                    + mBean.getExtra_discount_value() + " "
                    + mBean.getExtra_discount_type_unit() + " "
                    + mBean.getExtra_discount_order_name();
        }

        return mBean.getExtra_discount_sort_name() + " "
                + mBean.getExtra_discount_type_name() + " "
                + mBean.getExtra_discount_value() + " "
                + mBean.getExtra_discount_type_unit();
    }


    // 弹出对话框取消合同退租
    public void showDialogCancelSurrenderTenancy() {
        // The cancel request is sent only from the positive button; the negative button gets no
        // listener.
        new MyAlertDialog(mContext)
                .setMessage("您确定要取消退租吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpCancelSurrenderOfTenancy();
                    }
                })
                .setNegativeButton(null)
                .show();
    }


    public void showMoreOperation(View view) {
        // The menu is built on the first call only, and later calls show the cached one.
        initPopupMenu(view);

        popupMenu.show();
    }

    public String showTenantTitleName() {
        return isStaff() ? "员工姓名" : "租客姓名";
    }

    /**
     * 封装PopupWindow数据
     * 更多
     */
    public void initPopupMenu(View root) {
        // Because of this guard, items are added once and reflect the contract state and
        // permissions at the first open.
        if (popupMenu == null) {
            popupMenu = new NoAnimationPopupMenu(mContext, root);

            // Transitional-room, delete and change-room items need their server flag to be exactly
            // 1; change room also needs the change_room permission here, while most other
            // permissions are checked only on click.
            if (mBean.getEdit_limit_fields().getCan_apply_transitional_room() == 1) {
                //过渡房源申请
                popupMenu.getMenu().add(1, R.id.makeshift_apply, 0, "过渡房申请");
            }
            if (isEnableSurrender()) {
                popupMenu.getMenu().add(1, R.id.surrender_contract, 0, "退租");
            }

            if (mBean.getEdit_limit_fields().getCan_delete() == 1) {
                popupMenu.getMenu().add(1, R.id.delete_contract, 0, "删除合同");
            }

            if (mBean.isCan_all_edit()) {
                popupMenu.getMenu().add(1, R.id.edit_contract, 0, "编辑合同");
            }

            if (mBean.getShow_status() == MyCons.CONTRACT_TO_BE_SIGNED_PART_A) {
                //发起签约
                popupMenu.getMenu().add(1, R.id.sign_contract, 0, "发起签约");
            }
            if (MyApp.permission.getChange_room() && mBean.getEdit_limit_fields().getCan_change_room() == 1) {
                //更换房间
                popupMenu.getMenu().add(1, R.id.change_room, 0, "更换房间");
            }
            if (isVisibleCancelSurrenderOfTenancy() == View.VISIBLE) {
                //取消退租
                popupMenu.getMenu().add(1, R.id.cancel_surrender, 0, "取消退租");
            }
            //退租账单
            if (isVisibleSurrenderOfTenancy() == View.VISIBLE) {
                popupMenu.getMenu().add(1, R.id.surrender_of_tenancy_bill, 0, "退租清算单");
            }

            popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
            // An empty menu disables the anchor view passed in.
            root.setEnabled(popupMenu.getMenu().size() != 0);
        }
    }

    /**
     * Each branch returns false, whether the action ran or a check refused it, and each refusal
     * shows a toast first.
     */
    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.makeshift_apply:
                    //过渡房源申请
                    if (!MyApp.permission.getTransitional_room_apply()) {
                        Toast.makeText(mContext, "您没有过渡房申请的权限", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    // CONTRACT_DETAIL carries the whole ContractBean; room_id falls back to 0 when
                    // there is no mInfoBean.
                    mContext.startActivity(new Intent(mContext, MakeShiftApplyActivity.class)
                            .putExtra("contract_id", mBean.getId())
                            .putExtra("CONTRACT_DETAIL", mBean)
                            .putExtra("room_id", mInfoBean == null ? 0 : mInfoBean.getRoom().getId()));
                    break;
                case R.id.surrender_contract:
                    //退租
                    if (isMakeshift()) return false;
                    skipToSurrenderOfTenancyActivity();
                    break;
                case R.id.delete_contract:
                    //删除合同
                    if (isMakeshift()) return false;
                    if (!MyApp.permission.getCustomer_contract_del()) {
                        Toast.makeText(mContext, "您没有删除合同的权限", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    // The dialog's choice is sent as 1 when its box (同时删除已确认账单和流水) is
                    // ticked and 0 otherwise.
                    new DeleteContractDialog(mContext).setPositiveButton(new DeleteContractDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            httpContractDelete(checked ? 1 : 0);
                        }
                    }).show();

                    break;
                case R.id.edit_contract:
                    //编辑合同

                    //权限判断
                    if (!MyApp.permission.getCustomer_contract_edit()) {
                        Toast.makeText(mContext, "您没有编辑合同的权限", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    // Opens the same form screen as renew, but with IS_EDIT_CONTRACT; room name
                    // and apartment name fall back to "" and room id to 0 without mInfoBean.
                    mContext.startActivity(new Intent(mContext, ZukeHetongActivity.class)
                            .putExtra("contract_id", mBean.getId())
                            .putExtra("ROOM_NAME", mInfoBean == null ? "" : mInfoBean.getRoom().getName())
                            .putExtra("room_id", mInfoBean == null ? 0 : mInfoBean.getRoom().getId())
                            .putExtra("apartment_name", mInfoBean == null ? "" : mInfoBean.getRoom().getApartment_name())
                            .putExtra("IS_EDIT_CONTRACT", true)
                            .putExtra("title", "编辑租客合同")
                    );
                    break;
                //发起签约
                case R.id.sign_contract:
                    // Same title rule as the preview method, but without isDetail.
                    Intent intent = new Intent(mContext, ElectronicSignActivity.class)
                            .putExtra("title", mBean.getSign_status() > 0 ? "在线签约合同预览" : "普通合同预览")
                            .putExtra("contract_id", mBean.getId());
                    mContext.startActivity(intent);
                    break;
                //更换房间
                case R.id.change_room:
                    if (isMakeshift()) return false;
                    // Apartment name falls back to "" when only a ContractBean was given. apartmentId
                    // must be set through setApartmentId first, otherwise 0 is sent.
                    mContext.startActivity(new Intent(mContext, ChangeRoomSettlementActivity2.class)
                            .putExtra("contract_id", mBean.getId())
                            .putExtra("APARTMENT_ID", apartmentId)
                            .putExtra("apartment_name", mInfoBean == null ? "" : mInfoBean.getRoom().getApartment_name()));
                    break;
                //取消退租
                case R.id.cancel_surrender:
                    // Only opens the confirm dialog; the request follows confirmation.
                    showDialogCancelSurrenderTenancy();
                    break;
                case R.id.surrender_of_tenancy_bill:
                    //跳转到退租账单
                    skipToSurrenderOfTenancyBillActivity();
                    break;
            }
            return false;
        }
    };


    //删除合同
    private void httpContractDelete(int deleteType) {
        // deleteType is 1 or 0, from the dialog's checkbox.
        MyRetrofitHelper.httpContractDelete(mBean.getId(), deleteType, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object bean) {
                Toast.makeText(mContext, "合同删除成功", Toast.LENGTH_SHORT).show();

                // mContext must be an Activity here, or the cast throws.
                Activity activity = (Activity) mContext;
                // History and renewal contracts only set RESULT_OK and finish; other contracts
                // post both refresh events and finish only when hosted by ContractDetailActivity.
                if (contractType == MyCons.CONTRACT_TYPE_HISTORY || contractType == MyCons.CONTRACT_TYPE_RENEW) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }

                EventBus.getDefault().post(new RefreshHouseListEvent());
                EventBus.getDefault().post(new RefreshRoomEvent(true));
                if (activity instanceof ContractDetailActivity) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
    }

    //取消退租
    private void httpCancelSurrenderOfTenancy() {
        // A null or empty id stops with a toast before parsing; a non-numeric id would make
        // parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(mBean.getEvictionorder_id())) {
            Toast.makeText(mContext, "退租单id异常", Toast.LENGTH_SHORT).show();
            return;
        }

        MyRetrofitHelper.httpCancelSurrenderOfTenancy(Integer.parseInt(mBean.getEvictionorder_id()), new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object bean) {
                // On success this only toasts and posts refresh events; the host screen stays
                // open.
                Toast.makeText(mContext, "取消退租成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshHouseListEvent());
                EventBus.getDefault().post(new RefreshRoomEvent());
            }
        });
    }

}
