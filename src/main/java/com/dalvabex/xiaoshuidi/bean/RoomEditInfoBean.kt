/*
 * Groups a room with its layouts and toward_choices, plus two Boolean flags that default to false.
 */
package com.dalvabex.xiaoshuidi.bean

data class RoomEditInfoBean(
    var can_change_layout: Boolean = false,
    var layouts: List<Layout>?,
    var pricing_by_area: Boolean = false,
    var room: Room?,
    var toward_choices: List<BaseCodeNameBean>?,
)
