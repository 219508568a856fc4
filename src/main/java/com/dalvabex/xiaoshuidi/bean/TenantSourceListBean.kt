/*
 * Holds the tenant_source list of BaseCodeNameBean entries; the list itself may be null.
 */
package com.dalvabex.xiaoshuidi.bean

data class TenantSourceListBean(

        var tenant_source: List<BaseCodeNameBean>?
)
