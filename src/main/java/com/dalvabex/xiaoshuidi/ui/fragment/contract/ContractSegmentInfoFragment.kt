/*
 * Shows a titled list of contract segments in the same way as the meter fee section. The title is
 * set when the view is created. Later, initRecyclerView either fills a new ContractSegmentAdapter
 * and attaches it with a vertical linear layout, or hides mView, and it logs which branch ran.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractSegmentAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class ContractSegmentInfoFragment : BaseFragment2() {

    override fun getLayoutRes() = R.layout.include_title_recycler_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("分段信息")
    }

    fun initRecyclerView(segmentList: List<ContractInfoBean.ContractBean.SegmentsBean>?) {
        // Null and empty lists both take the hidden branch. A later call with data makes mView
        // visible again.
        if (!segmentList.isNullOrEmpty()) {
            LogT.i("触发分段信息")
            mView?.visibility = View.VISIBLE
            // A new adapter is built on every call and replaces the old one instead of appending
            // to it, so only the latest list is shown.
            val adapter = ContractSegmentAdapter(mContext)
            adapter.items.addAll(segmentList)
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        } else {
            LogT.i("无分段信息")
            mView?.visibility = View.GONE
        }
    }
}
