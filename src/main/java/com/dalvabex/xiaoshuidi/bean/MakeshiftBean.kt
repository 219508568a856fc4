package com.dalvabex.xiaoshuidi.bean

/**
 * @Description：房源过渡模式原始房源数据
 */

data class MakeshiftBean(
    var original_room_info: OriginalRoomInfo?,
    var transitional_room_info: TransitionalRoomInfo?
)
