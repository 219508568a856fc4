/*
 * Shows a titled list of meter fee entries. The title is set once the view exists. Later a caller
 * passes the entries to initRecyclerView, which fills a new ContractMeterAdapter and attaches it,
 * or hides mView when there is nothing to show. Since it uses requireView, it must run after
 * onViewCreated.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractMeterAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class ContractMeterFragment : BaseFragment2() {

    override fun getLayoutRes() = R.layout.include_title_recycler_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("水电煤计费方式")
    }

    fun initRecyclerView(segmentList: List<ContractInfoBean.ContractBean.MeterFeeBean>?) {
        // A null list and an empty list are treated alike, so a contract without meter fees leaves
        // the section hidden.
        if (!segmentList.isNullOrEmpty()) {
            mView?.visibility = View.VISIBLE
            val adapter = ContractMeterAdapter(mContext)
            adapter.items.addAll(segmentList)
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        } else
            mView?.visibility = View.GONE
    }
}
