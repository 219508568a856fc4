/*
 * Shows approval records in a titled list and copes with data that arrives before the view is
 * ready. initRecyclerView(list) stores the list first; if mContext is still null, it sets
 * isBeforeLoadData and stops. onViewCreated sets the title, sees the flag, and replays the call
 * through the private overload with the stored list. An empty list hides the title header instead
 * of filling the RecyclerView.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractApprovalAdapter
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 审批记录
 */
class ContractApprovalFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    /** 数据（审批记录实体类） */
    var segmentList: List<ApprovedRecord>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("审批记录")

        if (isBeforeLoadData){
            LogT.e("触发了提前加载，所以需要在fragment onViewCreated后再重新加载")
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        initRecyclerView(segmentList)
    }

    /**
     * 初始化数据
     */
    fun initRecyclerView(segmentList: List<ApprovedRecord>?) {
        // The list is stored before the readiness check so that a deferred call can be replayed
        // later from this field.
        this.segmentList = segmentList

        if (mContext == null) {
            LogT.e("触发了提前加载的情况")
            // 如果在视图创建前就调用该方法，则 mContext 必为空，这时设置一个标志位，以便在视图创建结束后重新加载
            isBeforeLoadData = true
            return
        }
        // The flag is cleared on a completed load, so onViewCreated only replays calls that were
        // deferred.
        isBeforeLoadData = false

        if (segmentList.isNullOrEmpty()) {
            view!!.findViewById<MyCustomView03>(R.id.mcvTitle).visibility = View.GONE
            return
        }

        val adapter = ContractApprovalAdapter(mContext)
        adapter.items.addAll(segmentList)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
