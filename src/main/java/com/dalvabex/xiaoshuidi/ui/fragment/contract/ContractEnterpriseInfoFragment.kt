/*
 * Shows a customer company's details by data binding. onViewCreated binds the
 * include_contract_enterprise_info view, and initData either hides mView or sets the company as
 * the binding's bean.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.CustomerCompany
import com.dalvabex.xiaoshuidi.databinding.IncludeContractEnterpriseInfoBinding
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT

class ContractEnterpriseInfoFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_contract_enterprise_info
    }

    lateinit var binding: IncludeContractEnterpriseInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<IncludeContractEnterpriseInfoBinding>(view)!!
    }

    fun initData(companyBean: CustomerCompany?) {
        // TextUtils.isEmpty is true only for null or "", so a company_name of " " is still shown.
        // The early return also keeps the hidden case from touching binding.
        if (companyBean == null || TextUtils.isEmpty(companyBean.company_name)) {
            mView?.visibility = View.GONE
            return
        }
        LogT.i(" 企业信息填充 ")
        binding.bean = companyBean
    }
}
