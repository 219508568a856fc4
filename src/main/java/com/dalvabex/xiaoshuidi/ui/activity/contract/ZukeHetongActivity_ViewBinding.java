/*
 * ButterKnife Unbinder for ZukeHetongActivity. The constructor looks up each view id in the source
 * view, casts it to the declared type and writes it straight into the matching activity field, and
 * unbind sets every one of those fields back to null. The fields are assigned directly, so they
 * cannot be private in the activity, and every field set here must also be cleared in unbind.
 * Lookups run in declaration order and each one is required, so the first missing id or mismatched
 * type throws and leaves the later fields unset. Unbind works once per instance.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class ZukeHetongActivity_ViewBinding<T extends ZukeHetongActivity> implements Unbinder {
  /**
   * Held only until unbind; its null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the view tree searched for every id below; it must hold all of them, since none of
   * the lookups is optional.
   */
  public ZukeHetongActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both list views are only assigned here; this class gives them no adapter or layout manager.
    target.recyclerViewIncidental = Utils.findRequiredViewAsType(source, R.id.recycler_view_incidental, "field 'recyclerViewIncidental'", RecyclerView.class);
    target.recyclerViewMeterBill = Utils.findRequiredViewAsType(source, R.id.recycler_view_meter_bill, "field 'recyclerViewMeterBill'", RecyclerView.class);
    // MyCustomView03 and MyCustomView01 fields are checked against their own class; a layout view
    // of the other custom type under the same id makes the lookup throw.
    target.mMcvTenantSource = Utils.findRequiredViewAsType(source, R.id.mcv_tenant_source, "field 'mMcvTenantSource'", MyCustomView03.class);
    target.mMcvSigner = Utils.findRequiredViewAsType(source, R.id.mcv_signer, "field 'mMcvSigner'", MyCustomView03.class);
    target.mMcvSignDate = Utils.findRequiredViewAsType(source, R.id.mcv_sign_date, "field 'mMcvSignDate'", MyCustomView03.class);
    target.mMcvContractNumber = Utils.findRequiredViewAsType(source, R.id.mcv_contract_number, "field 'mMcvContractNumber'", MyCustomView01.class);
    target.mMcvContractPhoto = Utils.findRequiredViewAsType(source, R.id.mcv_contract_photo, "field 'mMcvContractPhoto'", MyCustomView03.class);
    target.mMcvContractRemark = Utils.findRequiredViewAsType(source, R.id.mcv_contract_remark, "field 'mMcvContractRemark'", MyCustomView01.class);
    // The tab bar is bound like any other view; no tabs or listeners are added here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mctvApartmentName = Utils.findRequiredViewAsType(source, R.id.mctv_apartment_name, "field 'mctvApartmentName'", MyCustomView01.class);
    target.mctvRoomName = Utils.findRequiredViewAsType(source, R.id.mctv_room_name, "field 'mctvRoomName'", MyCustomView01.class);
    // Lookup is by id only; the quoted label is what the thrown message names, so the field name
    // and its label must stay in step when renaming.
    target.onlineSign = Utils.findRequiredViewAsType(source, R.id.online_sign, "field 'onlineSign'", CheckBox.class);
    target.mcvTenantName = Utils.findRequiredViewAsType(source, R.id.mcv_tenant_name, "field 'mcvTenantName'", MyCustomView01.class);
    target.textReadTel = Utils.findRequiredViewAsType(source, R.id.text_read_tel, "field 'textReadTel'", TextView.class);
    target.mcvTenantPhone = Utils.findRequiredViewAsType(source, R.id.mcv_tenant_phone, "field 'mcvTenantPhone'", MyCustomView01.class);
    // mcvIdCardType and mcvIdCardPhotos are MyCustomView03 while the number field is
    // MyCustomView01; changing a view's type in the layout means changing the class literal here
    // too.
    target.mcvIdCardType = Utils.findRequiredViewAsType(source, R.id.mcv_id_card_type, "field 'mcvIdCardType'", MyCustomView03.class);
    target.mcvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mcv_id_card_number, "field 'mcvIdCardNumber'", MyCustomView01.class);
    target.mcvIdCardPhotos = Utils.findRequiredViewAsType(source, R.id.mcv_id_card_photos, "field 'mcvIdCardPhotos'", MyCustomView03.class);
    target.mcvEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.mcv_emergency_contact_name, "field 'mcvEmergencyContactName'", MyCustomView01.class);
    target.mcvEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.mcv_emergency_contact_phone, "field 'mcvEmergencyContactPhone'", MyCustomView01.class);
    target.mcvRoommate = Utils.findRequiredViewAsType(source, R.id.mcv_roommate, "field 'mcvRoommate'", MyCustomView03.class);
    target.mcvTenantAddress = Utils.findRequiredViewAsType(source, R.id.mcv_tenant_address, "field 'mcvTenantAddress'", MyCustomView01.class);
    target.mcvPostCode = Utils.findRequiredViewAsType(source, R.id.mcv_post_code, "field 'mcvPostCode'", MyCustomView01.class);
    // llCustomer and llContainer are typed as plain LinearLayout, so any LinearLayout subclass in
    // the layout also passes the type check.
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.rgLivingType = Utils.findRequiredViewAsType(source, R.id.rg_living_type, "field 'rgLivingType'", LinesRadioGroup.class);
    target.mcvBankCardNo = Utils.findRequiredViewAsType(source, R.id.mcv_bank_card_no, "field 'mcvBankCardNo'", MyCustomView01.class);
    target.mcvBankName = Utils.findRequiredViewAsType(source, R.id.mcv_bank_name, "field 'mcvBankName'", MyCustomView03.class);
    target.mcvBankArea = Utils.findRequiredViewAsType(source, R.id.mcv_bank_area, "field 'mcvBankArea'", MyCustomView01.class);
    // llPutong is typed NewPt, not LinearLayout, despite its prefix; the layout view under
    // ll_putong must be a NewPt.
    target.llPutong = Utils.findRequiredViewAsType(source, R.id.ll_putong, "field 'llPutong'", NewPt.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // textMoney and tvOk are TextViews; this class attaches no click listener to tvOk or any other
    // view.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.mcvContractCode = Utils.findRequiredViewAsType(source, R.id.mcv_contract_code, "field 'mcvContractCode'", MyCustomView01.class);
    // hetongType2, rgLivingType and the two date and free-rent groups share the LinesRadioGroup
    // type and are bound the same way, with no selection listener set here.
    target.hetongType2 = Utils.findRequiredViewAsType(source, R.id.hetong_type2, "field 'hetongType2'", LinesRadioGroup.class);
    target.mcvCompanyName = Utils.findRequiredViewAsType(source, R.id.mcv_company_name, "field 'mcvCompanyName'", MyCustomView03.class);
    target.mcvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.mcv_company_phone, "field 'mcvCompanyPhone'", MyCustomView03.class);
    target.mcvCompanyCorporate = Utils.findRequiredViewAsType(source, R.id.mcv_company_corporate, "field 'mcvCompanyCorporate'", MyCustomView03.class);
    target.mcvCompanyCorporatePhone = Utils.findRequiredViewAsType(source, R.id.mcv_company_corporate_phone, "field 'mcvCompanyCorporatePhone'", MyCustomView03.class);
    target.mcvCompanyCost = Utils.findRequiredViewAsType(source, R.id.mcv_company_cost, "field 'mcvCompanyCost'", MyCustomView03.class);
    target.mLlCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'mLlCompanyInfo'", LinearLayout.class);
    // The two MyCheckedTextView fields are bound independently; this class does not link their
    // checked states.
    target.mMctvPersonal = Utils.findRequiredViewAsType(source, R.id.mctv_personal, "field 'mMctvPersonal'", MyCheckedTextView.class);
    target.mMctvCompany = Utils.findRequiredViewAsType(source, R.id.mctv_company, "field 'mMctvCompany'", MyCheckedTextView.class);
    target.mLlOnlineSign = Utils.findRequiredViewAsType(source, R.id.ll_online_sign, "field 'mLlOnlineSign'", LinearLayout.class);
    target.mMcvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.mcv_business_license, "field 'mMcvBusinessLicense'", MyCustomView03.class);
    target.mMcvCompanyBankNumber = Utils.findRequiredViewAsType(source, R.id.mcv_company_bank_number, "field 'mMcvCompanyBankNumber'", MyCustomView03.class);
    target.mMcvCompanyBankArea = Utils.findRequiredViewAsType(source, R.id.mcv_company_bank_area, "field 'mMcvCompanyBankArea'", MyCustomView03.class);
    target.mMcvCompanyBankName = Utils.findRequiredViewAsType(source, R.id.mcv_company_bank_name, "field 'mMcvCompanyBankName'", MyCustomView03.class);
    // Start and end times use MyCustomView03 and are required like the others, so a layout variant
    // without them fails at binding time.
    target.mcvStartTime = Utils.findRequiredViewAsType(source, R.id.mcv_start_time, "field 'mcvStartTime'", MyCustomView03.class);
    target.mcvEndTime = Utils.findRequiredViewAsType(source, R.id.mcv_end_time, "field 'mcvEndTime'", MyCustomView03.class);
    target.mLrgContractEndDate = Utils.findRequiredViewAsType(source, R.id.lrg_contract_end_date, "field 'mLrgContractEndDate'", LinesRadioGroup.class);
    target.mLrgFreeRent = Utils.findRequiredViewAsType(source, R.id.lrg_free_rent, "field 'mLrgFreeRent'", LinesRadioGroup.class);
    // mTvAddFreeRent and mLlFreeRent are the last lookups, so a failure earlier in the list leaves
    // them null.
    target.mTvAddFreeRent = Utils.findRequiredViewAsType(source, R.id.tv_add_free_rent, "field 'mTvAddFreeRent'", TextView.class);
    target.mLlFreeRent = Utils.findRequiredViewAsType(source, R.id.ll_free_rent, "field 'mLlFreeRent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind instead of nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to views in this list; the order matches
    // the constructor, but any order would work as long as none is skipped.
    target.recyclerViewIncidental = null;
    target.recyclerViewMeterBill = null;
    target.mMcvTenantSource = null;
    target.mMcvSigner = null;
    target.mMcvSignDate = null;
    target.mMcvContractNumber = null;
    target.mMcvContractPhoto = null;
    target.mMcvContractRemark = null;
    target.tabLayout = null;
    target.mctvApartmentName = null;
    target.mctvRoomName = null;
    target.onlineSign = null;
    target.mcvTenantName = null;
    target.textReadTel = null;
    target.mcvTenantPhone = null;
    target.mcvIdCardType = null;
    target.mcvIdCardNumber = null;
    target.mcvIdCardPhotos = null;
    target.mcvEmergencyContactName = null;
    target.mcvEmergencyContactPhone = null;
    target.mcvRoommate = null;
    target.mcvTenantAddress = null;
    target.mcvPostCode = null;
    target.llCustomer = null;
    target.rgLivingType = null;
    target.mcvBankCardNo = null;
    target.mcvBankName = null;
    target.mcvBankArea = null;
    target.llPutong = null;
    target.llContainer = null;
    target.textMoney = null;
    target.tvOk = null;
    target.mcvContractCode = null;
    target.hetongType2 = null;
    target.mcvCompanyName = null;
    target.mcvCompanyPhone = null;
    target.mcvCompanyCorporate = null;
    target.mcvCompanyCorporatePhone = null;
    target.mcvCompanyCost = null;
    target.mLlCompanyInfo = null;
    target.mMctvPersonal = null;
    target.mMctvCompany = null;
    target.mLlOnlineSign = null;
    target.mMcvBusinessLicense = null;
    target.mMcvCompanyBankNumber = null;
    target.mMcvCompanyBankArea = null;
    target.mMcvCompanyBankName = null;
    target.mcvStartTime = null;
    target.mcvEndTime = null;
    target.mLrgContractEndDate = null;
    target.mLrgFreeRent = null;
    target.mTvAddFreeRent = null;
    target.mLlFreeRent = null;

    // Set last so that the guard above fires on the next call.
    this.target = null;
  }
}
