/*
 * Runs the same title-plus-list flow as the fee detail fragment, but takes no type argument, so
 * every non-empty OrderFee list is shown through BillMeterAdapter. The overloads chain through an
 * empty right-side text and a null listener to the four-argument version, which needs the
 * fragment's view to exist.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.bill

import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.BillMeterAdapter
import com.dalvabex.xiaoshuidi.bean.OrderFee
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class BillMeterFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    /**
     * 初始化租客应收款明细列表
     */
    fun initRecyclerView(title: String?, list: List<OrderFee>?) {
        initRecyclerView(title, "", list)
    }

    fun initRecyclerView(title: String?, text: String = "", list: List<OrderFee>?) {
        initRecyclerView(title, text, null, list)
    }

    /**
     * 初始化租客应收款明细列表
     */
    fun initRecyclerView(title: String?, text: String = "", onClickListener: View.OnClickListener?, list: List<OrderFee>?) {
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setTitle(title)
        // 支付记录其实相当于右侧的文字
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setText(text)
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setOnClickListener(onClickListener)

        // A null or empty list still leaves the header updated, and the RecyclerView keeps any
        // adapter it already had.
        if (list.isNullOrEmpty()) return

        // 电表有特殊的adapter
        val adapter = BillMeterAdapter(mContext)
        // Rows go into a new adapter on each call, so calling twice replaces the shown rows
        // instead of appending to them.
        adapter.items.addAll(list)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
