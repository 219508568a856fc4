package com.dalvabex.xiaoshuidi.bean

/**
 * @Description：智能公寓选择总户户型列表模型
 */
data class Layout(
        var bedRoomNum: Int = 0,//创建户型时：卧室
        var detailPoint:String?,
        var faceToType: String?,
        var featureTag: String?,
        var layout_id: Int = 0,
        var layout_name: String?,
        var livingRoomNum: Int = 0, //创建户型时：客厅
        var room_area: Double = 0.0,//创建户型时：房间面积
        var toiletNum: Int = 0//创建户型时：卫生间
)
