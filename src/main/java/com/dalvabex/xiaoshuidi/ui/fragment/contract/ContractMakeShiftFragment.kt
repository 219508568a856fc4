/*
 * Shows a tenant's transitional room details inside the contract screen and hides the whole
 * fragment when there is none. onViewCreated keeps the root view and binding, and they must exist
 * before initData runs. initData then shows the root, binds the TransitionalRoom, and sets the
 * title text from its status code.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.TransitionalRoom
import com.dalvabex.xiaoshuidi.databinding.IncludeContractMakeshiftBinding
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 签约租客过渡房详情
 */
class ContractMakeShiftFragment : BaseFragment2() {


    lateinit var binding: IncludeContractMakeshiftBinding

    override fun getLayoutRes(): Int {
        return R.layout.include_contract_makeshift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept in mView so initData can switch the whole fragment root between VISIBLE and GONE.
        mView = view
        binding = DataBindingUtil.bind(view)!!
    }

    fun initData(transitionalRoom: TransitionalRoom?) {
        if (transitionalRoom != null) {
            LogT.i("显示过渡房")
            mView?.visibility = View.VISIBLE
            binding.bean = transitionalRoom
            // Only codes 0 to 5 set a title; any other value leaves the previous or layout text in
            // place.
            when (transitionalRoom.transitional_room_status) {
                0 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("审批中")
                1 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("未开始")
                2 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("过渡中")
                3 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("已取消")
                4 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("已结束")
                5 -> requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("已驳回")
            }
        } else {
            // A null room hides the root and leaves the earlier binding untouched.
            mView?.visibility = View.GONE
        }
    }

}
