/*
 * Holds an order id with comments, fee configs and fees; no field is nullable.
 */
package com.dalvabex.xiaoshuidi.bean

data class BillFeeListBean(
    var comments: String,
    var fee_config_data: List<FeeConfigData>,
    var fees_list: List<Fees>,
    var order_id: Int
)
