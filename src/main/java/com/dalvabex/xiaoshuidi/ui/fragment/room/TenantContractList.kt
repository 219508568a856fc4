/*
 * Declares a list fragment, typed to TenantContractAdapter, that overrides the base list's
 * adapter-setup and request hooks.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room

import com.dalvabex.xiaoshuidi.adapter.TenantContractAdapter
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment

class TenantContractList : BaseListFragment<TenantContractAdapter>() {


    override fun initAdapter() {
    }

    override fun httpRequest(isShowProgress: Boolean) {

    }

}
