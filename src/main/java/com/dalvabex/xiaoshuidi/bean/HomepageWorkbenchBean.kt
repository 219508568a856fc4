package com.dalvabex.xiaoshuidi.bean

/**
 * @Description：首页工作台
 */
data class HomepageWorkbenchBean(
        var entrust_count: Int = 0,
        var rentalappl_count: Int = 0,
        var work_count: Int = 0,
        var workbench_count: Int = 0,
        var workticket_count: Int = 0
)
