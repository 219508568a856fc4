package com.dalvabex.xiaoshuidi.bean

/**
 * Money fields arrive as strings that default to "0"; both lists and the tip may be null.
 */
data class ChangeRoomSettlementPreviewBean(
    var carry_forward_cost: String = "0", //	string	结转费用: 默认0
    var deduction_total: String = "0",//	string	抵扣总额: 默认0
    var new_room_settlement_list: List<NewRoomSettlement>?,//	array	新房间预结算数据
    var old_room_settlement_list: List<OldRoomSettlement>?,//	array	旧房间预结算数据
    var settlement_remaining_amount: String = "0",//	string	结算剩余金额: 默认0
    var settlement_tip: String?//	string	结算提示
)
