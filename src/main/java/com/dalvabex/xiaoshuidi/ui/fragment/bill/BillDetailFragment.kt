/*
 * Displays one bill's details by data binding: onViewCreated binds the fragment_bill_detail view,
 * and initData then sets a BillDataBean2 as the binding's bean, so initData must come after view
 * creation.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.bill

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.BillDataBean2
import com.dalvabex.xiaoshuidi.databinding.FragmentBillDetailBinding
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2

class BillDetailFragment : BaseFragment2() {

    lateinit var binding: FragmentBillDetailBinding

    override fun getLayoutRes(): Int {
        return R.layout.fragment_bill_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<FragmentBillDetailBinding>(view)!!
    }

    fun initData(billDataBean2: BillDataBean2) {
        // Throws UninitializedPropertyAccessException if called before onViewCreated has assigned
        // binding.
        binding.bean = billDataBean2
    }
}
