/*
 * Plain, non-parcelable record of a transitional room, with its approval details, period and
 * status, and an id defaulting to 0.
 */
package com.dalvabex.xiaoshuidi.bean

data class TransitionalRoomInfo(
        var operate_time: String?, //审核通过时间
        var operate_user_name: String?, //操作人
        var reason: String?, //申请原因
        var room_name: String?, //过渡房名称
        var t_end_time: String?, //过渡结束时间
        var t_start_time: String?, //过渡起始时间
        var transitional_room_id: Int = 0,
        //状态
        var transitional_room_status: Int?
)
