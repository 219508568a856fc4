/*
 * Lists a contract's incidental fees under a title set in onViewCreated. initRecyclerView wraps
 * the list in a new ContractIncidentalAdapter and attaches it with a LinearLayoutManager, which
 * needs the fragment's view to exist.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractIncidentalAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 杂费信息
 */
class ContractIncidentalFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("杂费信息")
    }

    /**
     * 初始化数据
     */
    fun initRecyclerView(segmentList: List<ContractInfoBean.ContractBean.FeeBean>?) {
        // Only null is skipped: an empty list still installs an adapter with no rows and leaves
        // the title shown, unlike the fragments here that hide on empty.
        if (segmentList == null) return

        val adapter = ContractIncidentalAdapter(mContext)
        adapter.items.addAll(segmentList)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
