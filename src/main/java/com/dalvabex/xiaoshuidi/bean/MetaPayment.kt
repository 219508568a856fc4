package com.dalvabex.xiaoshuidi.bean

/**
 * @Description：获取支付方式
 */
data class MetaPayment(
    /**
     * 主要是获取支付方式的数据源
     */
    var pay_method_choice: ArrayList<BaseCodeNameBean>?
)
