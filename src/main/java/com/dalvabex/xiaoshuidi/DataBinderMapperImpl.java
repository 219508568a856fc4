/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views, and maps binding variable ids to their names. getDataBinder first turns a layout id into
 * a local number from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one expected "layout/<name>_0" string and builds the matching *BindingImpl.
 * getLayoutId runs the other way, from a tag string back to the layout resource id, and
 * convertBrIdToString turns a variable id into its stored name. All tables are static, filled once
 * in static initializers and never changed afterwards, so every instance shares them;
 * collectDependencies adds one more mapper from the base adapters library.
 */
package com.dalvabex.xiaoshuidi;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.databinding.ActivityAddGatewayBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlementBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityDeviceMessageBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityShowPowerBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderOfTenancyBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityTzClearDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ActivityWorkOrderDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterDateInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterFeeInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterIdPictureBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterIncidentalsBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterBillBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterPendingApprovalBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSegmentBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectApartmentBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectRoomBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectRoomChildBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterServiceDetailImgLayoutBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSettlementFeeBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSignerBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurveyBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurveyChildBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.DialogCompanyInfoBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomDetailBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomReservationBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentTenantBillBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.FragmentTenantContractBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ItemHistorystateListBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ItemLockPasswordBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ItemTextViewBindingImpl;
import com.dalvabex.xiaoshuidi.databinding.ItemsApartmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 34 layouts run from 1 to 34 with no gaps or repeats. 0 is left unused
   * because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a layout id it does not hold, and
   * getDataBinder treats any value not above 0 as unmapped. Each number must match exactly one put
   * in the static block below and one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDGATEWAY = 1;

  private static final int LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT = 2;

  private static final int LAYOUT_ACTIVITYDEVICEMESSAGE = 3;

  private static final int LAYOUT_ACTIVITYSHOWPOWER = 4;

  private static final int LAYOUT_ACTIVITYSURRENDEROFTENANCY = 5;

  private static final int LAYOUT_ACTIVITYTZCLEARDETAIL = 6;

  private static final int LAYOUT_ACTIVITYWORKORDERDETAIL = 7;

  private static final int LAYOUT_ADAPTERBILL = 8;

  private static final int LAYOUT_ADAPTERDATEINFO = 9;

  private static final int LAYOUT_ADAPTERFEEINFO = 10;

  private static final int LAYOUT_ADAPTERIDPICTURE = 11;

  private static final int LAYOUT_ADAPTERINCIDENTALS = 12;

  private static final int LAYOUT_ADAPTERMETERBILL = 13;

  private static final int LAYOUT_ADAPTERMETERINFO = 14;

  private static final int LAYOUT_ADAPTERPENDINGAPPROVAL = 15;

  private static final int LAYOUT_ADAPTERSEGMENT = 16;

  private static final int LAYOUT_ADAPTERSELECTAPARTMENT = 17;

  private static final int LAYOUT_ADAPTERSELECTROOM = 18;

  private static final int LAYOUT_ADAPTERSELECTROOMCHILD = 19;

  private static final int LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT = 20;

  private static final int LAYOUT_ADAPTERSETTLEMENTFEE = 21;

  private static final int LAYOUT_ADAPTERSIGNER = 22;

  private static final int LAYOUT_ADAPTERSINGLEITEM = 23;

  private static final int LAYOUT_ADAPTERSURVEY = 24;

  private static final int LAYOUT_ADAPTERSURVEYCHILD = 25;

  private static final int LAYOUT_DIALOGCOMPANYINFO = 26;

  private static final int LAYOUT_FRAGMENTROOMDETAIL = 27;

  private static final int LAYOUT_FRAGMENTROOMRESERVATION = 28;

  private static final int LAYOUT_FRAGMENTTENANTBILL = 29;

  private static final int LAYOUT_FRAGMENTTENANTCONTRACT = 30;

  private static final int LAYOUT_ITEMHISTORYSTATELIST = 31;

  private static final int LAYOUT_ITEMLOCKPASSWORD = 32;

  private static final int LAYOUT_ITEMTEXTVIEW = 33;

  private static final int LAYOUT_ITEMSAPARTMENT = 34;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The initial capacity of
   * 34 equals the count of put calls in the static block, so the array does not grow while the
   * class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Adding a layout takes four matched edits: a new local constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. If the put is left out, getDataBinder
    // returns null for that layout and raises no error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_gateway, LAYOUT_ACTIVITYADDGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_room_settlement, LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_message, LAYOUT_ACTIVITYDEVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_power, LAYOUT_ACTIVITYSHOWPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrender_of_tenancy, LAYOUT_ACTIVITYSURRENDEROFTENANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tz_clear_detail, LAYOUT_ACTIVITYTZCLEARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_detail, LAYOUT_ACTIVITYWORKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bill, LAYOUT_ADAPTERBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_date_info, LAYOUT_ADAPTERDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fee_info, LAYOUT_ADAPTERFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_id_picture, LAYOUT_ADAPTERIDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_incidentals, LAYOUT_ADAPTERINCIDENTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meter_bill, LAYOUT_ADAPTERMETERBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meter_info, LAYOUT_ADAPTERMETERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_approval, LAYOUT_ADAPTERPENDINGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_segment, LAYOUT_ADAPTERSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_apartment, LAYOUT_ADAPTERSELECTAPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_room, LAYOUT_ADAPTERSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_room_child, LAYOUT_ADAPTERSELECTROOMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_service_detail_img_layout, LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_settlement_fee, LAYOUT_ADAPTERSETTLEMENTFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_signer, LAYOUT_ADAPTERSIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_single_item, LAYOUT_ADAPTERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_survey, LAYOUT_ADAPTERSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_survey_child, LAYOUT_ADAPTERSURVEYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_company_info, LAYOUT_DIALOGCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_detail, LAYOUT_FRAGMENTROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_reservation, LAYOUT_FRAGMENTROOMRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tenant_bill, LAYOUT_FRAGMENTTENANTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tenant_contract, LAYOUT_FRAGMENTTENANTCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_historystate_list, LAYOUT_ITEMHISTORYSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock_password, LAYOUT_ITEMLOCKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view, LAYOUT_ITEMTEXTVIEW);
    // Last of the 34 entries. Every constant from 1 to 34 appears here exactly once, which is what
    // lets the switch in getDataBinder cover every value this table can return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_apartment, LAYOUT_ITEMSAPARTMENT);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.adapter_bill
   * gives local id 8. A view tagged "layout/adapter_bill_0" then yields a new
   * AdapterBillBindingImpl, and any other non-null tag throws IllegalArgumentException naming
   * adapter_bill and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get looks the key up among the 34 stored layout ids and returns 0 when
    // layoutId is not one of them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unmapped layout ids read back as 0 and skip straight to the final null, so their views need
    // no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped. A mapped layout whose root
      // view carries no tag fails with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 34 has a case, and each case either returns a binding or
      // throws. No value from the lookup table can leave this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDGATEWAY: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String for another layout, compares false and falls through to the throw. Only the
          // "_0" suffix is accepted for each layout.
          if("layout/activity_add_gateway_0".equals(tag)) {
            return new ActivityAddGatewayBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, which calls toString on
          // whatever object the view holds, so the message shows the tag that was rejected.
          throw new IllegalArgumentException("The tag for activity_add_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEROOMSETTLEMENT: {
          if("layout/activity_change_room_settlement_0".equals(tag)) {
            return new ActivityChangeRoomSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_room_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMESSAGE: {
          if("layout/activity_device_message_0".equals(tag)) {
            return new ActivityDeviceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPOWER: {
          if("layout/activity_show_power_0".equals(tag)) {
            return new ActivityShowPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURRENDEROFTENANCY: {
          if("layout/activity_surrender_of_tenancy_0".equals(tag)) {
            return new ActivitySurrenderOfTenancyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surrender_of_tenancy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTZCLEARDETAIL: {
          if("layout/activity_tz_clear_detail_0".equals(tag)) {
            return new ActivityTzClearDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tz_clear_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKORDERDETAIL: {
          if("layout/activity_work_order_detail_0".equals(tag)) {
            return new ActivityWorkOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBILL: {
          if("layout/adapter_bill_0".equals(tag)) {
            return new AdapterBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDATEINFO: {
          if("layout/adapter_date_info_0".equals(tag)) {
            return new AdapterDateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_date_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFEEINFO: {
          if("layout/adapter_fee_info_0".equals(tag)) {
            return new AdapterFeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIDPICTURE: {
          if("layout/adapter_id_picture_0".equals(tag)) {
            return new AdapterIdPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_id_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINCIDENTALS: {
          if("layout/adapter_incidentals_0".equals(tag)) {
            return new AdapterIncidentalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_incidentals is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMETERBILL: {
          if("layout/adapter_meter_bill_0".equals(tag)) {
            return new AdapterMeterBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meter_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMETERINFO: {
          if("layout/adapter_meter_info_0".equals(tag)) {
            return new AdapterMeterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPENDINGAPPROVAL: {
          if("layout/adapter_pending_approval_0".equals(tag)) {
            return new AdapterPendingApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pending_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEGMENT: {
          if("layout/adapter_segment_0".equals(tag)) {
            return new AdapterSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTAPARTMENT: {
          if("layout/adapter_select_apartment_0".equals(tag)) {
            return new AdapterSelectApartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_apartment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTROOM: {
          if("layout/adapter_select_room_0".equals(tag)) {
            return new AdapterSelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTROOMCHILD: {
          if("layout/adapter_select_room_child_0".equals(tag)) {
            return new AdapterSelectRoomChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_room_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT: {
          if("layout/adapter_service_detail_img_layout_0".equals(tag)) {
            return new AdapterServiceDetailImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_detail_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSETTLEMENTFEE: {
          if("layout/adapter_settlement_fee_0".equals(tag)) {
            return new AdapterSettlementFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_settlement_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIGNER: {
          if("layout/adapter_signer_0".equals(tag)) {
            return new AdapterSignerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_signer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSINGLEITEM: {
          if("layout/adapter_single_item_0".equals(tag)) {
            return new AdapterSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSURVEY: {
          if("layout/adapter_survey_0".equals(tag)) {
            return new AdapterSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSURVEYCHILD: {
          if("layout/adapter_survey_child_0".equals(tag)) {
            return new AdapterSurveyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_survey_child is invalid. Received: " + tag);
        }
        // This case follows the same rule as all the others: the exact tag string
        // "layout/dialog_company_info_0" yields a binding, and anything else throws.
        case  LAYOUT_DIALOGCOMPANYINFO: {
          if("layout/dialog_company_info_0".equals(tag)) {
            return new DialogCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMDETAIL: {
          if("layout/fragment_room_detail_0".equals(tag)) {
            return new FragmentRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMRESERVATION: {
          if("layout/fragment_room_reservation_0".equals(tag)) {
            return new FragmentRoomReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTENANTBILL: {
          if("layout/fragment_tenant_bill_0".equals(tag)) {
            return new FragmentTenantBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tenant_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTENANTCONTRACT: {
          if("layout/fragment_tenant_contract_0".equals(tag)) {
            return new FragmentTenantContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tenant_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYSTATELIST: {
          if("layout/item_historystate_list_0".equals(tag)) {
            return new ItemHistorystateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historystate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCKPASSWORD: {
          if("layout/item_lock_password_0".equals(tag)) {
            return new ItemLockPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lock_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEW: {
          if("layout/item_text_view_0".equals(tag)) {
            return new ItemTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
        }
        // Local id 34 is the highest number in the table, so this is the last value the switch can
        // receive.
        case  LAYOUT_ITEMSAPARTMENT: {
          if("layout/items_apartment_0".equals(tag)) {
            return new ItemsApartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_apartment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP. Callers must
    // therefore be ready for a null result.
    return null;
  }

  /**
   * Variant for a binding built over several root views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table and the same 0-for-absent rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag rule matches the single-view method: a mapped layout whose first view has no tag
      // throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, this method returns null for every
      // layout id, mapped or not.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id through InnerLayoutIdLookup. For
   * example, "layout/item_text_view_0" returns R.layout.item_text_view, while
   * "layout/item_text_view_1" or any other unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for any tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing step: returning a null Integer directly as an int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only ids 0 to 5 are stored.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 5 gives null, which
    // is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns a new list on every call. It holds exactly one entry, a fresh instance of the base
   * adapters library's DataBinderMapperImpl, and the capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id-to-name table, read only by convertBrIdToString. As a nested static class, it is
   * initialised on its first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 equals the six put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids are consecutive from 0 to 5. The name strings are stored exactly as written, and they
      // are what convertBrIdToString returns.
      sKeys.put(0, "_all");
      sKeys.put(1, "AAA");
      sKeys.put(2, "bean");
      sKeys.put(3, "enable");
      sKeys.put(4, "event");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag-to-layout table, read only by getLayoutId and initialised on first use like InnerBrLookup.
   * Its 34 keys are exactly the tags that the cases in getDataBinder accept, each ending in "_0".
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is set to the entry count of 34. Because of the HashMap load factor, the table
     * may still resize once while it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each value must be the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP holds for that
      // layout. Otherwise getLayoutId would return an id that getDataBinder does not map, or maps
      // to a binding whose tag check fails.
      sKeys.put("layout/activity_add_gateway_0", R.layout.activity_add_gateway);
      sKeys.put("layout/activity_change_room_settlement_0", R.layout.activity_change_room_settlement);
      sKeys.put("layout/activity_device_message_0", R.layout.activity_device_message);
      sKeys.put("layout/activity_show_power_0", R.layout.activity_show_power);
      sKeys.put("layout/activity_surrender_of_tenancy_0", R.layout.activity_surrender_of_tenancy);
      sKeys.put("layout/activity_tz_clear_detail_0", R.layout.activity_tz_clear_detail);
      sKeys.put("layout/activity_work_order_detail_0", R.layout.activity_work_order_detail);
      sKeys.put("layout/adapter_bill_0", R.layout.adapter_bill);
      sKeys.put("layout/adapter_date_info_0", R.layout.adapter_date_info);
      sKeys.put("layout/adapter_fee_info_0", R.layout.adapter_fee_info);
      sKeys.put("layout/adapter_id_picture_0", R.layout.adapter_id_picture);
      sKeys.put("layout/adapter_incidentals_0", R.layout.adapter_incidentals);
      sKeys.put("layout/adapter_meter_bill_0", R.layout.adapter_meter_bill);
      sKeys.put("layout/adapter_meter_info_0", R.layout.adapter_meter_info);
      sKeys.put("layout/adapter_pending_approval_0", R.layout.adapter_pending_approval);
      sKeys.put("layout/adapter_segment_0", R.layout.adapter_segment);
      sKeys.put("layout/adapter_select_apartment_0", R.layout.adapter_select_apartment);
      sKeys.put("layout/adapter_select_room_0", R.layout.adapter_select_room);
      sKeys.put("layout/adapter_select_room_child_0", R.layout.adapter_select_room_child);
      sKeys.put("layout/adapter_service_detail_img_layout_0", R.layout.adapter_service_detail_img_layout);
      sKeys.put("layout/adapter_settlement_fee_0", R.layout.adapter_settlement_fee);
      sKeys.put("layout/adapter_signer_0", R.layout.adapter_signer);
      sKeys.put("layout/adapter_single_item_0", R.layout.adapter_single_item);
      sKeys.put("layout/adapter_survey_0", R.layout.adapter_survey);
      sKeys.put("layout/adapter_survey_child_0", R.layout.adapter_survey_child);
      sKeys.put("layout/dialog_company_info_0", R.layout.dialog_company_info);
      sKeys.put("layout/fragment_room_detail_0", R.layout.fragment_room_detail);
      sKeys.put("layout/fragment_room_reservation_0", R.layout.fragment_room_reservation);
      sKeys.put("layout/fragment_tenant_bill_0", R.layout.fragment_tenant_bill);
      sKeys.put("layout/fragment_tenant_contract_0", R.layout.fragment_tenant_contract);
      sKeys.put("layout/item_historystate_list_0", R.layout.item_historystate_list);
      sKeys.put("layout/item_lock_password_0", R.layout.item_lock_password);
      sKeys.put("layout/item_text_view_0", R.layout.item_text_view);
      sKeys.put("layout/items_apartment_0", R.layout.items_apartment);
    }
  }
}
