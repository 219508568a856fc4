/*
 * Binds each approval record to the tenant contract row by handing the bean to data binding. What
 * is shown comes from the layout's bindings on that bean. No header layout is declared here.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ApprovalBean
import com.dalvabex.xiaoshuidi.databinding.AdapterTenantContractBinding

class TenantContractAdapter(context: Context) :
    BaseBindingAdapter<ApprovalBean, AdapterTenantContractBinding>(context) {
    override fun onBindItem(
        binding: AdapterTenantContractBinding,
        bean: ApprovalBean,
        position: Int
    ) {
        binding.bean=bean
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_tenant_contract
}
