/*
 * Lists a contract's free-rent entries under a title set in onViewCreated. initRecyclerView hides
 * mView for a null or empty list. Otherwise it makes mView visible again and attaches a fresh
 * ContractFreeRentAdapter, so repeated calls can toggle the section. That path needs the view to
 * exist, since view!! throws otherwise.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractFreeRentAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 免租信息
 */
class ContractFreeRentInfoFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("免租信息")
    }

    /**
     * 初始化数据
     */
    fun initRecyclerView(freeRentList: List<ContractInfoBean.ContractBean.FreeRentBean>?) {
        if (freeRentList.isNullOrEmpty()) {
            mView?.visibility = View.GONE
            return
        }
        // Visibility is reset here so that a section hidden by an earlier empty call shows again.
        mView?.visibility = View.VISIBLE

        val adapter = ContractFreeRentAdapter(mContext)
        adapter.items.addAll(freeRentList)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
