package com.dalvabex.xiaoshuidi.bean

//{"payment_cycle_config":[],"payment_date_config":{"period_beginning":true,"period_end":false}}
//{"payment_cycle_config":[{"show_message":"付款时长","support_in_multiple":false,"increasing_rent_cycle":false,"value":"year"}],"payment_date_config":{"period_beginning":true,"period_end":true}}

data class ContractConfigBean2(
    var payment_cycle_config: PaymentCycleConfig?

    , var payment_date_config: PaymentDateConfig?
)
