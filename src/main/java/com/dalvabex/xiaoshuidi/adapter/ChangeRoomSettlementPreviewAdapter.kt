/*
 * Shows OldRoomSettlement rows under a header layout for the change-room settlement preview. It
 * also enables the base class's isShowDifferentColor option. Each row is filled entirely through
 * data binding of its bean.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.OldRoomSettlement
import com.dalvabex.xiaoshuidi.databinding.AdapterChangeRoomSettlementBinding

class ChangeRoomSettlementPreviewAdapter(context: Context) :
    BaseBindingAdapter<OldRoomSettlement, AdapterChangeRoomSettlementBinding>(context) {

    override fun onBindItem(
        binding: AdapterChangeRoomSettlementBinding,
        bean: OldRoomSettlement,
        position: Int
    ) {
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_change_room_settlement

    override fun getHeaderViewLayoutResId() = R.layout.adapter_change_room_settlement_header

    /**
     * Returning true turns on the base class's isShowDifferentColor behaviour for this list.
     */
    override fun isShowDifferentColor() = true
}
