/*
 * Fills the include_title_recycler_view layout with a titled list of OrderFee rows. The shorter
 * overloads supply an empty right-side text and then a null click listener, and all of them end in
 * the five-argument version. That version sets the MyCustomView03 header, then builds an adapter
 * picked by type and attaches it with a vertical LinearLayoutManager. Every call needs the
 * fragment's view to exist, since view!! throws otherwise.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.bill

import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.BillDetailAdapter
import com.dalvabex.xiaoshuidi.adapter.BillMeterAdapter
import com.dalvabex.xiaoshuidi.bean.OrderFee
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class BillFeeDetailFragment : BaseFragment2() {

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    /**
     * 初始化租客应收款明细列表
     */
    fun initRecyclerView(title: String?, type: String, list: List<OrderFee>?) {
        initRecyclerView(title, "", type, list)
    }

    fun initRecyclerView(title: String?, text: String = "", type: String, list: List<OrderFee>?) {
        initRecyclerView(title, text, null, type, list)
    }

    /**
     * 初始化租客应收款明细列表
     */
    fun initRecyclerView(title: String?, text: String = "", onClickListener: View.OnClickListener?, type: String, list: List<OrderFee>?) {
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setTitle(title)
        // 支付记录其实相当于右侧的文字
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setText(text)
        view!!.findViewById<MyCustomView03>(R.id.mcvTitle).setOnClickListener(onClickListener)

        // The header is updated even for a null or empty list; returning here leaves the
        // RecyclerView with whatever adapter it already had.
        if (list.isNullOrEmpty()) return

        // 电表有特殊的adapter
        val adapter = if (type == "meter") BillMeterAdapter(mContext) else BillDetailAdapter(mContext)
        adapter.items.addAll(list)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
