/*
 * Shows the fees of a lease surrender as a titled list. onViewCreated sets the title, and the
 * owner then calls initRecyclerView with the fee items. That call must come after the view exists,
 * because both methods use requireView.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract.surrender

import android.os.Bundle
import android.view.View

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.SurrenderFeeAdapter
import com.dalvabex.xiaoshuidi.bean.BillIntOutBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**退租-费用信息*/
class SurrenderContractFeeFragment : BaseFragment2() {
    override fun getLayoutRes() = R.layout.include_title_recycler_view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("费用信息")
    }

    fun initRecyclerView(list: MutableList<BillIntOutBean>?) {
        // A null list keeps whatever adapter an earlier call set; each non-null call builds a
        // fresh adapter that replaces it.
        if (list == null) return
        val adapter = SurrenderFeeAdapter(mContext)
        adapter.items.addAll(list)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
