/*
 * Shows NewRoomSettlement rows under their own header in the change-room settlement preview. It
 * mirrors the old-room adapter but uses separate layouts and binding classes. It also turns on the
 * base class's isShowDifferentColor option.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.NewRoomSettlement
import com.dalvabex.xiaoshuidi.databinding.AdapterChangeRoomSettlementNewRoomBinding

class ChangeRoomSettlementPreviewNewRoomAdapter(context: Context) :
    BaseBindingAdapter<NewRoomSettlement, AdapterChangeRoomSettlementNewRoomBinding>(context) {

    override fun onBindItem(
        binding: AdapterChangeRoomSettlementNewRoomBinding,
        bean: NewRoomSettlement,
        position: Int
    ) {
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_change_room_settlement_new_room

    override fun getHeaderViewLayoutResId() =
        R.layout.adapter_change_room_settlement_new_room_header

    /**
     * Turns on the same alternate-colour option as the old-room preview.
     */
    override fun isShowDifferentColor() = true
}
