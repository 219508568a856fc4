/*
 * Turns a layout resource id and the root view inflated from it into the matching binding object
 * for the androidx data binding runtime. It also answers the reverse questions a mapper is asked:
 * tag to layout id, property id to name, and which other mapper to consult. getDataBinder
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number, checks the
 * root's tag against that layout's expected string, and then either constructs the binding or
 * throws. getLayoutId and convertBrIdToString read two nested lookup classes that are filled the
 * first time they are used. All state is static, is filled in static initialisers and is only read
 * afterwards, so no call order is required. The layout list appears four times (constants, puts,
 * cases and tag keys), and all four must name the same layouts.
 */
package com.dalvabex.xiaoshuidi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.databinding.ActivityBillDetail2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlement2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlementPreviewBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityContractDetail2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractRoommateBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractTenantBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityPdDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityReservationBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityReservationFeeInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderApprovalDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderClearingDetail2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderContract2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterApprovalPreviewBillBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterApprovalPreviewBillHeaderBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillConfirmBalanceBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillConfirmFeeBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillEditBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillMeterBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillModifyRecordBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterChangeRoomSettlementBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterChangeRoomSettlementNewRoomBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterChangeRoomSettlementNewRoomHeaderBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractApprovalInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractFreeRentInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractIncidentalInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractMeterFeeInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractMeterFeeInfoHeaderBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractRoommateInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterContractSegmentInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterDropDownViewBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterHomepageDataBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterRechargeRecordBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterReservationFeeInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterReservationFeeInfoHeaderBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterReservationItemBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemGravityEndBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurrenderClearingBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurrenderFeeInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterTenantContractBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterWorkOrderAppointment03BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentBillDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomReservation2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentTenantContract2BindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeContractAmountTotalInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeContractEnterpriseInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeContractInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeContractMakeshiftBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeContractTenantInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeMakeshiftInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeReservationBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeSurrenderInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.IncludeSurrenderInfoApprovalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper of the androidx binding classes (androidx.databinding runtime), in the same form as
 * DataBinderMapperImpl, which maps the android.databinding ones. It maps layout resource ids to
 * binding classes through two id spaces: R.layout values are sparse resource ids, while LAYOUT_* are
 * dense ints from 1 to 54 used as switch labels.
 */
public class AndroidxDataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because the lookup table answers 0 for a layout it does not hold.
   * getDataBinder tests for a value above 0, so a constant of 0 could never reach its case.
   */
  private static final int LAYOUT_ACTIVITYBILLDETAIL2 = 1;

  /**
   * Each constant is used twice: in its put in the static block and as its case label in
   * getDataBinder. A value can change as long as it stays unique and positive. Two equal values
   * would give duplicate case labels, which Java rejects.
   */
  private static final int LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT2 = 2;

  /**
   * The numbers follow the alphabetical order of the layout names, but nothing reads that order.
   * Lookup is by key, and the switch jumps straight to its label.
   */
  private static final int LAYOUT_ACTIVITYCHANGEROOMSETTLEMENTPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYCONTRACTDETAIL2 = 4;

  private static final int LAYOUT_ACTIVITYEDITCONTRACTINFO = 5;

  private static final int LAYOUT_ACTIVITYEDITCONTRACTROOMMATE = 6;

  private static final int LAYOUT_ACTIVITYEDITCONTRACTTENANT = 7;

  private static final int LAYOUT_ACTIVITYPDDETAIL = 8;

  private static final int LAYOUT_ACTIVITYRESERVATION = 9;

  private static final int LAYOUT_ACTIVITYRESERVATIONFEEINFO = 10;

  private static final int LAYOUT_ACTIVITYSURRENDERAPPROVALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSURRENDERCLEARINGDETAIL2 = 12;

  private static final int LAYOUT_ACTIVITYSURRENDERCONTRACT2 = 13;

  private static final int LAYOUT_ADAPTERAPPROVALPREVIEWBILL = 14;

  private static final int LAYOUT_ADAPTERAPPROVALPREVIEWBILLHEADER = 15;

  private static final int LAYOUT_ADAPTERBILLCONFIRMBALANCE = 16;

  private static final int LAYOUT_ADAPTERBILLCONFIRMFEE = 17;

  private static final int LAYOUT_ADAPTERBILLDETAIL = 18;

  private static final int LAYOUT_ADAPTERBILLEDIT = 19;

  private static final int LAYOUT_ADAPTERBILLMETER = 20;

  private static final int LAYOUT_ADAPTERBILLMODIFYRECORD = 21;

  private static final int LAYOUT_ADAPTERCHANGEROOMSETTLEMENT = 22;

  /**
   * Layout 23 and its header layout 24 are separate entries with separate local ids, separate tags
   * and separate binding classes.
   */
  private static final int LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOM = 23;

  private static final int LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOMHEADER = 24;

  private static final int LAYOUT_ADAPTERCONTRACTAPPROVALINFO = 25;

  private static final int LAYOUT_ADAPTERCONTRACTFREERENTINFO = 26;

  private static final int LAYOUT_ADAPTERCONTRACTINCIDENTALINFO = 27;

  private static final int LAYOUT_ADAPTERCONTRACTMETERFEEINFO = 28;

  private static final int LAYOUT_ADAPTERCONTRACTMETERFEEINFOHEADER = 29;

  private static final int LAYOUT_ADAPTERCONTRACTROOMMATEINFO = 30;

  private static final int LAYOUT_ADAPTERCONTRACTSEGMENTINFO = 31;

  private static final int LAYOUT_ADAPTERDROPDOWNVIEW = 32;

  private static final int LAYOUT_ADAPTERHOMEPAGEDATA = 33;

  private static final int LAYOUT_ADAPTERMETERRECHARGERECORD = 34;

  private static final int LAYOUT_ADAPTERRESERVATIONFEEINFO = 35;

  private static final int LAYOUT_ADAPTERRESERVATIONFEEINFOHEADER = 36;

  private static final int LAYOUT_ADAPTERRESERVATIONITEM = 37;

  private static final int LAYOUT_ADAPTERSINGLEITEMGRAVITYEND = 38;

  private static final int LAYOUT_ADAPTERSURRENDERCLEARING = 39;

  private static final int LAYOUT_ADAPTERSURRENDERFEEINFO = 40;

  private static final int LAYOUT_ADAPTERTENANTCONTRACT = 41;

  /**
   * The _03 is part of the layout name, so the tag for this layout ends in _03_0: the full name
   * followed by the _0 suffix that every tag here carries.
   */
  private static final int LAYOUT_ADAPTERWORKORDERAPPOINTMENT03 = 42;

  private static final int LAYOUT_FRAGMENTBILLDETAIL = 43;

  private static final int LAYOUT_FRAGMENTROOMRESERVATION2 = 44;

  private static final int LAYOUT_FRAGMENTTENANTCONTRACT2 = 45;

  private static final int LAYOUT_INCLUDECONTRACTAMOUNTTOTALINFO = 46;

  private static final int LAYOUT_INCLUDECONTRACTENTERPRISEINFO = 47;

  private static final int LAYOUT_INCLUDECONTRACTINFO = 48;

  private static final int LAYOUT_INCLUDECONTRACTMAKESHIFT = 49;

  private static final int LAYOUT_INCLUDECONTRACTTENANTINFO = 50;

  private static final int LAYOUT_INCLUDEMAKESHIFTINFO = 51;

  private static final int LAYOUT_INCLUDERESERVATION = 52;

  private static final int LAYOUT_INCLUDESURRENDERINFO = 53;

  /**
   * 54 is both the highest local id and the number of layouts, which is why the tables below are
   * sized 54. A new layout would need the id 55, a put in the static block, a case in
   * getDataBinder and a key in InnerLayoutIdLookup. Without the put, getDataBinder returns null
   * for it. Without the case, it also falls through to null. Without the key, getLayoutId returns
   * 0.
   */
  private static final int LAYOUT_INCLUDESURRENDERINFOAPPROVAL = 54;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 and 0 means the
   * layout does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // The static block runs once when the class is initialised, so the table is complete before
    // any getDataBinder call reads it, and it is only read afterwards. SparseIntArray keeps its
    // keys sorted and finds them by binary search. A starting capacity of 54 lets all the puts fit
    // without the arrays growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail2, LAYOUT_ACTIVITYBILLDETAIL2);
    // Keys are R.layout resource ids and values are local numbers. A put on a key already present
    // would overwrite the earlier value, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_room_settlement2, LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_room_settlement_preview, LAYOUT_ACTIVITYCHANGEROOMSETTLEMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_detail2, LAYOUT_ACTIVITYCONTRACTDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contract_info, LAYOUT_ACTIVITYEDITCONTRACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contract_roommate, LAYOUT_ACTIVITYEDITCONTRACTROOMMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contract_tenant, LAYOUT_ACTIVITYEDITCONTRACTTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pd_detail, LAYOUT_ACTIVITYPDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation, LAYOUT_ACTIVITYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_fee_info, LAYOUT_ACTIVITYRESERVATIONFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrender_approval_detail, LAYOUT_ACTIVITYSURRENDERAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrender_clearing_detail2, LAYOUT_ACTIVITYSURRENDERCLEARINGDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrender_contract2, LAYOUT_ACTIVITYSURRENDERCONTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_approval_preview_bill, LAYOUT_ADAPTERAPPROVALPREVIEWBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_approval_preview_bill_header, LAYOUT_ADAPTERAPPROVALPREVIEWBILLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_confirm_balance, LAYOUT_ADAPTERBILLCONFIRMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_confirm_fee, LAYOUT_ADAPTERBILLCONFIRMFEE);
    // Example: R.layout.adapter_bill_detail maps to 18 and R.layout.fragment_bill_detail, further
    // down, maps to 43. The names are alike, but the keys are distinct resource ids, so the two
    // entries never collide.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_detail, LAYOUT_ADAPTERBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_edit, LAYOUT_ADAPTERBILLEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_meter, LAYOUT_ADAPTERBILLMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill_modify_record, LAYOUT_ADAPTERBILLMODIFYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_change_room_settlement, LAYOUT_ADAPTERCHANGEROOMSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_change_room_settlement_new_room, LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOM);
    // Example: the header layout maps to 24, one above the non-header layout at 23. Each is looked
    // up on its own key, so neither entry affects the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_change_room_settlement_new_room_header, LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_approval_info, LAYOUT_ADAPTERCONTRACTAPPROVALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_free_rent_info, LAYOUT_ADAPTERCONTRACTFREERENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_incidental_info, LAYOUT_ADAPTERCONTRACTINCIDENTALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_meter_fee_info, LAYOUT_ADAPTERCONTRACTMETERFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_meter_fee_info_header, LAYOUT_ADAPTERCONTRACTMETERFEEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_roommate_info, LAYOUT_ADAPTERCONTRACTROOMMATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contract_segment_info, LAYOUT_ADAPTERCONTRACTSEGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_drop_down_view, LAYOUT_ADAPTERDROPDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homepage_data, LAYOUT_ADAPTERHOMEPAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meter_recharge_record, LAYOUT_ADAPTERMETERRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reservation_fee_info, LAYOUT_ADAPTERRESERVATIONFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reservation_fee_info_header, LAYOUT_ADAPTERRESERVATIONFEEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reservation_item, LAYOUT_ADAPTERRESERVATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_single_item_gravity_end, LAYOUT_ADAPTERSINGLEITEMGRAVITYEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_surrender_clearing, LAYOUT_ADAPTERSURRENDERCLEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_surrender_fee_info, LAYOUT_ADAPTERSURRENDERFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tenant_contract, LAYOUT_ADAPTERTENANTCONTRACT);
    // The value stored is the local number 42, whatever the resource id of
    // adapter_work_order_appointment_03 turns out to be. Only the key depends on R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_work_order_appointment_03, LAYOUT_ADAPTERWORKORDERAPPOINTMENT03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_detail, LAYOUT_FRAGMENTBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_reservation2, LAYOUT_FRAGMENTROOMRESERVATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tenant_contract2, LAYOUT_FRAGMENTTENANTCONTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contract_amount_total_info, LAYOUT_INCLUDECONTRACTAMOUNTTOTALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contract_enterprise_info, LAYOUT_INCLUDECONTRACTENTERPRISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contract_info, LAYOUT_INCLUDECONTRACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contract_makeshift, LAYOUT_INCLUDECONTRACTMAKESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contract_tenant_info, LAYOUT_INCLUDECONTRACTTENANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_makeshift_info, LAYOUT_INCLUDEMAKESHIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reservation, LAYOUT_INCLUDERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_surrender_info, LAYOUT_INCLUDESURRENDERINFO);
    // This is the last of 54 puts. The layouts put here must be the same ones that have a case in
    // getDataBinder and a key in InnerLayoutIdLookup, or the three lookups disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_surrender_info_approval, LAYOUT_INCLUDESURRENDERINFOAPPROVAL);
  }

  /**
   * Only views whose layoutId and root tag both match one of the layouts get a binding. Any other
   * layoutId returns null, so the merged mapper asks the next mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: when layoutId is R.layout.adapter_bill_edit, the lookup gives 19 and the switch
    // runs that case. An id this table never received gives 0, and the method ends at the final
    // return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 54, so any positive result means the layout belongs to
    // this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these. A view from any other
      // layout is never inspected and cannot trigger the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every case compares the tag with a string of the form layout/<name>_0, which null can
        // never equal. Failing here gives one message for an untagged root instead of one per
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1 to 54 each have a case and there is no default. A positive local id without a
      // case would leave the switch and reach return null.
      switch(localizedLayoutId) {
        // No case needs a break, because each one either returns the new binding or throws, so
        // control never falls into the next label.
        case  LAYOUT_ACTIVITYBILLDETAIL2: {
          // The literal is the receiver of equals, so a tag that is not a String just compares
          // false and no ClassCastException can arise. Matching is exact, so
          // layout/activity_bill_detail2_1, or the right tag with extra text, is rejected.
          if("layout/activity_bill_detail2_0".equals(tag)) {
            // Each call constructs a new binding object; nothing here caches or reuses one. The
            // component argument is passed through unchanged, and the view is the root whose tag
            // was just checked.
            return new ActivityBillDetail2BindingImpl(component, view);
          }
          // A known layout with the wrong tag throws here instead of returning null, which sets it
          // apart from an unknown layout. The message includes the tag received. Example: the
          // activity_bill_detail2 id with the tag layout/activity_pd_detail_0 ends here.
          throw new IllegalArgumentException("The tag for activity_bill_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT2: {
          if("layout/activity_change_room_settlement2_0".equals(tag)) {
            return new ActivityChangeRoomSettlement2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_room_settlement2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEROOMSETTLEMENTPREVIEW: {
          if("layout/activity_change_room_settlement_preview_0".equals(tag)) {
            return new ActivityChangeRoomSettlementPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_room_settlement_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTDETAIL2: {
          if("layout/activity_contract_detail2_0".equals(tag)) {
            return new ActivityContractDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONTRACTINFO: {
          if("layout/activity_edit_contract_info_0".equals(tag)) {
            return new ActivityEditContractInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contract_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONTRACTROOMMATE: {
          if("layout/activity_edit_contract_roommate_0".equals(tag)) {
            return new ActivityEditContractRoommateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contract_roommate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONTRACTTENANT: {
          if("layout/activity_edit_contract_tenant_0".equals(tag)) {
            return new ActivityEditContractTenantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contract_tenant is invalid. Received: " + tag);
        }
        // Local id 8 accepts only the tag layout/activity_pd_detail_0. The switch has already
        // chosen this case from the layout id, so the tag only confirms that choice and never
        // picks a different binding.
        case  LAYOUT_ACTIVITYPDDETAIL: {
          if("layout/activity_pd_detail_0".equals(tag)) {
            return new ActivityPdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pd_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVATION: {
          if("layout/activity_reservation_0".equals(tag)) {
            return new ActivityReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVATIONFEEINFO: {
          if("layout/activity_reservation_fee_info_0".equals(tag)) {
            return new ActivityReservationFeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation_fee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURRENDERAPPROVALDETAIL: {
          if("layout/activity_surrender_approval_detail_0".equals(tag)) {
            return new ActivitySurrenderApprovalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surrender_approval_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURRENDERCLEARINGDETAIL2: {
          if("layout/activity_surrender_clearing_detail2_0".equals(tag)) {
            return new ActivitySurrenderClearingDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surrender_clearing_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURRENDERCONTRACT2: {
          if("layout/activity_surrender_contract2_0".equals(tag)) {
            return new ActivitySurrenderContract2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surrender_contract2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAPPROVALPREVIEWBILL: {
          if("layout/adapter_approval_preview_bill_0".equals(tag)) {
            return new AdapterApprovalPreviewBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_approval_preview_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAPPROVALPREVIEWBILLHEADER: {
          if("layout/adapter_approval_preview_bill_header_0".equals(tag)) {
            return new AdapterApprovalPreviewBillHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_approval_preview_bill_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLCONFIRMBALANCE: {
          if("layout/adapter_bill_confirm_balance_0".equals(tag)) {
            return new AdapterBillConfirmBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_confirm_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLCONFIRMFEE: {
          if("layout/adapter_bill_confirm_fee_0".equals(tag)) {
            return new AdapterBillConfirmFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_confirm_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLDETAIL: {
          if("layout/adapter_bill_detail_0".equals(tag)) {
            return new AdapterBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLEDIT: {
          if("layout/adapter_bill_edit_0".equals(tag)) {
            return new AdapterBillEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLMETER: {
          if("layout/adapter_bill_meter_0".equals(tag)) {
            return new AdapterBillMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILLMODIFYRECORD: {
          if("layout/adapter_bill_modify_record_0".equals(tag)) {
            return new AdapterBillModifyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill_modify_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHANGEROOMSETTLEMENT: {
          if("layout/adapter_change_room_settlement_0".equals(tag)) {
            return new AdapterChangeRoomSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_change_room_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOM: {
          if("layout/adapter_change_room_settlement_new_room_0".equals(tag)) {
            return new AdapterChangeRoomSettlementNewRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_change_room_settlement_new_room is invalid. Received: " + tag);
        }
        // The tag comparison uses whole-string equality, not a prefix test. So
        // layout/adapter_change_room_settlement_new_room_0, the tag of layout 23, fails here and
        // throws; it is never taken for the header.
        case  LAYOUT_ADAPTERCHANGEROOMSETTLEMENTNEWROOMHEADER: {
          if("layout/adapter_change_room_settlement_new_room_header_0".equals(tag)) {
            return new AdapterChangeRoomSettlementNewRoomHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_change_room_settlement_new_room_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTAPPROVALINFO: {
          if("layout/adapter_contract_approval_info_0".equals(tag)) {
            return new AdapterContractApprovalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_approval_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTFREERENTINFO: {
          if("layout/adapter_contract_free_rent_info_0".equals(tag)) {
            return new AdapterContractFreeRentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_free_rent_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTINCIDENTALINFO: {
          if("layout/adapter_contract_incidental_info_0".equals(tag)) {
            return new AdapterContractIncidentalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_incidental_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTMETERFEEINFO: {
          if("layout/adapter_contract_meter_fee_info_0".equals(tag)) {
            return new AdapterContractMeterFeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_meter_fee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTMETERFEEINFOHEADER: {
          if("layout/adapter_contract_meter_fee_info_header_0".equals(tag)) {
            return new AdapterContractMeterFeeInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_meter_fee_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTROOMMATEINFO: {
          if("layout/adapter_contract_roommate_info_0".equals(tag)) {
            return new AdapterContractRoommateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_roommate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTRACTSEGMENTINFO: {
          if("layout/adapter_contract_segment_info_0".equals(tag)) {
            return new AdapterContractSegmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contract_segment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDROPDOWNVIEW: {
          if("layout/adapter_drop_down_view_0".equals(tag)) {
            return new AdapterDropDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_drop_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEPAGEDATA: {
          if("layout/adapter_homepage_data_0".equals(tag)) {
            return new AdapterHomepageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_homepage_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMETERRECHARGERECORD: {
          if("layout/adapter_meter_recharge_record_0".equals(tag)) {
            return new AdapterMeterRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meter_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESERVATIONFEEINFO: {
          if("layout/adapter_reservation_fee_info_0".equals(tag)) {
            return new AdapterReservationFeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reservation_fee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESERVATIONFEEINFOHEADER: {
          if("layout/adapter_reservation_fee_info_header_0".equals(tag)) {
            return new AdapterReservationFeeInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reservation_fee_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESERVATIONITEM: {
          if("layout/adapter_reservation_item_0".equals(tag)) {
            return new AdapterReservationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reservation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSINGLEITEMGRAVITYEND: {
          if("layout/adapter_single_item_gravity_end_0".equals(tag)) {
            return new AdapterSingleItemGravityEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_single_item_gravity_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSURRENDERCLEARING: {
          if("layout/adapter_surrender_clearing_0".equals(tag)) {
            return new AdapterSurrenderClearingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_surrender_clearing is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSURRENDERFEEINFO: {
          if("layout/adapter_surrender_fee_info_0".equals(tag)) {
            return new AdapterSurrenderFeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_surrender_fee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTENANTCONTRACT: {
          if("layout/adapter_tenant_contract_0".equals(tag)) {
            return new AdapterTenantContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tenant_contract is invalid. Received: " + tag);
        }
        // This literal must be the same string as this layout's key in InnerLayoutIdLookup.
        // Otherwise getLayoutId would return 0 for a root that this method accepts.
        case  LAYOUT_ADAPTERWORKORDERAPPOINTMENT03: {
          if("layout/adapter_work_order_appointment_03_0".equals(tag)) {
            return new AdapterWorkOrderAppointment03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_work_order_appointment_03 is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_bill_detail gives local id 43. With the tag
        // layout/fragment_bill_detail_0 a FragmentBillDetailBindingImpl is returned, while the tag
        // layout/adapter_bill_detail_0 reaches the throw below.
        case  LAYOUT_FRAGMENTBILLDETAIL: {
          if("layout/fragment_bill_detail_0".equals(tag)) {
            return new FragmentBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMRESERVATION2: {
          if("layout/fragment_room_reservation2_0".equals(tag)) {
            return new FragmentRoomReservation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_reservation2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTENANTCONTRACT2: {
          if("layout/fragment_tenant_contract2_0".equals(tag)) {
            return new FragmentTenantContract2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tenant_contract2 is invalid. Received: " + tag);
        }
        // Include layouts are bound in the same way when their own root view is passed in. This
        // method receives no information about any layout that contains them.
        case  LAYOUT_INCLUDECONTRACTAMOUNTTOTALINFO: {
          if("layout/include_contract_amount_total_info_0".equals(tag)) {
            return new IncludeContractAmountTotalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_contract_amount_total_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONTRACTENTERPRISEINFO: {
          if("layout/include_contract_enterprise_info_0".equals(tag)) {
            return new IncludeContractEnterpriseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_contract_enterprise_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONTRACTINFO: {
          if("layout/include_contract_info_0".equals(tag)) {
            return new IncludeContractInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_contract_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONTRACTMAKESHIFT: {
          if("layout/include_contract_makeshift_0".equals(tag)) {
            return new IncludeContractMakeshiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_contract_makeshift is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONTRACTTENANTINFO: {
          if("layout/include_contract_tenant_info_0".equals(tag)) {
            return new IncludeContractTenantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_contract_tenant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAKESHIFTINFO: {
          if("layout/include_makeshift_info_0".equals(tag)) {
            return new IncludeMakeshiftInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_makeshift_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERESERVATION: {
          if("layout/include_reservation_0".equals(tag)) {
            return new IncludeReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESURRENDERINFO: {
          if("layout/include_surrender_info_0".equals(tag)) {
            return new IncludeSurrenderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_surrender_info is invalid. Received: " + tag);
        }
        // This is the last case, local id 54. After it the switch ends, and any positive id
        // without a case drops to the return null below.
        case  LAYOUT_INCLUDESURRENDERINFOAPPROVAL: {
          if("layout/include_surrender_info_approval_0".equals(tag)) {
            return new IncludeSurrenderInfoApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_surrender_info_approval is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for a layout id missing from the table, or one without a case.
    // Returning null instead of throwing lets a caller that holds several mappers try another one.
    return null;
  }

  /**
   * None of the layouts is a merge layout, so the array form binds nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view form. An unknown layout id skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a layout of this mapper, a null tag on the first view throws here, even though the
        // switch below builds nothing.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any layout that passes the tag check leaves it without a
      // binding.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so this form returns null for all input.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, the reverse of the tag check in
   * getDataBinder. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is built the first time this line runs,
    // not when the mapper is created. Example: layout/adapter_bill_edit_0 yields
    // R.layout.adapter_bill_edit, while layout/adapter_bill_edit_1 finds no key and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary has type int, so a null Integer reaching the unboxing would throw
    // NullPointerException. Testing for null first turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a property id back to its name through InnerBrLookup. SparseArray.get returns null
   * for a missing key, so ids 0, 1 and 4 give names and any other id, 2 included, gives null.
   * Nothing here maps in the other direction.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first call initialises InnerBrLookup, in the same way the layout table is initialised on
    // first use.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * A new list and a new mapper object are built on every call. The list holds exactly one entry,
   * and its starting capacity of 1 matches.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The androidx base adapters mapper, so the layouts and BR ids it knows resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The full name is needed because, inside this package, the simple name DataBinderMapperImpl
    // refers to the app's own mapper, which the android.databinding merged mapper adds separately.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The androidx binding classes number their properties bean = 1 and viewModel = 4 (the ids they
   * test in setVariable and pass to notifyPropertyChanged); 0 is "_all". No androidx layout uses
   * ids 2 and 3.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below. SparseArray keys need not be
     * contiguous, which is why 4 can follow 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 under the name _all is the id the observable base classes use when they report every
      // property as changed, as BaseObservable.notifyChange does.
      sKeys.put(0, "_all");
      // Example: convertBrIdToString(1) returns bean, convertBrIdToString(4) returns viewModel,
      // and convertBrIdToString(3) returns null.
      sKeys.put(1, "bean");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the direction getLayoutId needs, from a root tag string to an R.layout id. Because it is
   * a nested class, its map is not built until the first getLayoutId call, and getDataBinder never
   * triggers it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is a hint, not a limit. With HashMap's default load factor of 0.75, a table
     * sized for 54 is rounded up to 64 slots and grows after 48 entries, so the 54 puts below
     * cause one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the exact literal that getDataBinder compares for the same layout. Each value
      // is the resource id, not the local number, so getLayoutId returns ids usable as R.layout
      // values.
      sKeys.put("layout/activity_bill_detail2_0", R.layout.activity_bill_detail2);
      sKeys.put("layout/activity_change_room_settlement2_0", R.layout.activity_change_room_settlement2);
      sKeys.put("layout/activity_change_room_settlement_preview_0", R.layout.activity_change_room_settlement_preview);
      sKeys.put("layout/activity_contract_detail2_0", R.layout.activity_contract_detail2);
      sKeys.put("layout/activity_edit_contract_info_0", R.layout.activity_edit_contract_info);
      sKeys.put("layout/activity_edit_contract_roommate_0", R.layout.activity_edit_contract_roommate);
      sKeys.put("layout/activity_edit_contract_tenant_0", R.layout.activity_edit_contract_tenant);
      sKeys.put("layout/activity_pd_detail_0", R.layout.activity_pd_detail);
      sKeys.put("layout/activity_reservation_0", R.layout.activity_reservation);
      sKeys.put("layout/activity_reservation_fee_info_0", R.layout.activity_reservation_fee_info);
      sKeys.put("layout/activity_surrender_approval_detail_0", R.layout.activity_surrender_approval_detail);
      sKeys.put("layout/activity_surrender_clearing_detail2_0", R.layout.activity_surrender_clearing_detail2);
      sKeys.put("layout/activity_surrender_contract2_0", R.layout.activity_surrender_contract2);
      sKeys.put("layout/adapter_approval_preview_bill_0", R.layout.adapter_approval_preview_bill);
      sKeys.put("layout/adapter_approval_preview_bill_header_0", R.layout.adapter_approval_preview_bill_header);
      sKeys.put("layout/adapter_bill_confirm_balance_0", R.layout.adapter_bill_confirm_balance);
      sKeys.put("layout/adapter_bill_confirm_fee_0", R.layout.adapter_bill_confirm_fee);
      sKeys.put("layout/adapter_bill_detail_0", R.layout.adapter_bill_detail);
      sKeys.put("layout/adapter_bill_edit_0", R.layout.adapter_bill_edit);
      sKeys.put("layout/adapter_bill_meter_0", R.layout.adapter_bill_meter);
      sKeys.put("layout/adapter_bill_modify_record_0", R.layout.adapter_bill_modify_record);
      sKeys.put("layout/adapter_change_room_settlement_0", R.layout.adapter_change_room_settlement);
      sKeys.put("layout/adapter_change_room_settlement_new_room_0", R.layout.adapter_change_room_settlement_new_room);
      sKeys.put("layout/adapter_change_room_settlement_new_room_header_0", R.layout.adapter_change_room_settlement_new_room_header);
      sKeys.put("layout/adapter_contract_approval_info_0", R.layout.adapter_contract_approval_info);
      sKeys.put("layout/adapter_contract_free_rent_info_0", R.layout.adapter_contract_free_rent_info);
      sKeys.put("layout/adapter_contract_incidental_info_0", R.layout.adapter_contract_incidental_info);
      sKeys.put("layout/adapter_contract_meter_fee_info_0", R.layout.adapter_contract_meter_fee_info);
      sKeys.put("layout/adapter_contract_meter_fee_info_header_0", R.layout.adapter_contract_meter_fee_info_header);
      sKeys.put("layout/adapter_contract_roommate_info_0", R.layout.adapter_contract_roommate_info);
      sKeys.put("layout/adapter_contract_segment_info_0", R.layout.adapter_contract_segment_info);
      sKeys.put("layout/adapter_drop_down_view_0", R.layout.adapter_drop_down_view);
      sKeys.put("layout/adapter_homepage_data_0", R.layout.adapter_homepage_data);
      sKeys.put("layout/adapter_meter_recharge_record_0", R.layout.adapter_meter_recharge_record);
      sKeys.put("layout/adapter_reservation_fee_info_0", R.layout.adapter_reservation_fee_info);
      sKeys.put("layout/adapter_reservation_fee_info_header_0", R.layout.adapter_reservation_fee_info_header);
      sKeys.put("layout/adapter_reservation_item_0", R.layout.adapter_reservation_item);
      // Example: layout/adapter_single_item_gravity_end_0 maps to
      // R.layout.adapter_single_item_gravity_end. A tag without the _0 suffix finds no key, and
      // getLayoutId returns 0.
      sKeys.put("layout/adapter_single_item_gravity_end_0", R.layout.adapter_single_item_gravity_end);
      sKeys.put("layout/adapter_surrender_clearing_0", R.layout.adapter_surrender_clearing);
      sKeys.put("layout/adapter_surrender_fee_info_0", R.layout.adapter_surrender_fee_info);
      sKeys.put("layout/adapter_tenant_contract_0", R.layout.adapter_tenant_contract);
      sKeys.put("layout/adapter_work_order_appointment_03_0", R.layout.adapter_work_order_appointment_03);
      sKeys.put("layout/fragment_bill_detail_0", R.layout.fragment_bill_detail);
      sKeys.put("layout/fragment_room_reservation2_0", R.layout.fragment_room_reservation2);
      sKeys.put("layout/fragment_tenant_contract2_0", R.layout.fragment_tenant_contract2);
      sKeys.put("layout/include_contract_amount_total_info_0", R.layout.include_contract_amount_total_info);
      sKeys.put("layout/include_contract_enterprise_info_0", R.layout.include_contract_enterprise_info);
      sKeys.put("layout/include_contract_info_0", R.layout.include_contract_info);
      sKeys.put("layout/include_contract_makeshift_0", R.layout.include_contract_makeshift);
      sKeys.put("layout/include_contract_tenant_info_0", R.layout.include_contract_tenant_info);
      sKeys.put("layout/include_makeshift_info_0", R.layout.include_makeshift_info);
      sKeys.put("layout/include_reservation_0", R.layout.include_reservation);
      sKeys.put("layout/include_surrender_info_0", R.layout.include_surrender_info);
      // This is the last of 54 keys. A layout bound by getDataBinder but missing here would still
      // bind, yet its tag would map back to 0.
      sKeys.put("layout/include_surrender_info_approval_0", R.layout.include_surrender_info_approval);
    }
  }
}
