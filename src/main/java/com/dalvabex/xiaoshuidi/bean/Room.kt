/*
 * Holds one room's address, layout, pricing and status flags as a mutable record that can be
 * packed into a Parcel and passed between Android components.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties, so a
 * new field needs only a new parameter here. The String and nullable fields have no defaults and
 * must always be passed, even as null. The Int, Double and Boolean fields default to zero or
 * false. ShowStatusDict must also be a type that Parcelize can write.
 */
@Parcelize
data class Room(
    var address_detail: String?,
    var apartment_name: String?,
    var bedroom_num: Int = 0,
    var fix_price: Double = 0.0,
    var id: Int = 0,
    var livingroom_num: Int = 0,
    var name: String?,
    var space: String?,
    var toilet_num: Int = 0,
    var toward: String?,
    var display_name: String?,
    var room_id: Int = 0,
    var area_unit_price: Int?,
    var block: String?,
    var city: String?,
    var decorating_end_at: String?,
    var decorating_start_at: String?,
    var district: String?,
    var floor_num: Int = 0,
    var founder: String?,
    var is_cleaning: Boolean = false,
    var is_company_approved: Int = 0,
    var is_company_renew_approved: Int = 0,
    var is_concentrated: Boolean = false,
    var is_decorating: Boolean = false,
    var is_show: Boolean = false,
    var is_stop: Boolean = false,
    var kitchen_num: Int = 0,
    var price: Double = 0.0,
    var pricing_by_area: Boolean = false,
    var province_city_district: String?,
    var remark: String?,
    var room_rent: String?,
    var show_status: Int = 0,
    var show_status_dict: com.dalvabex.xiaoshuidi.bean.ShowStatusDict?,
    var smart_air_num: String?,
    var status: String?
) : Parcelable
