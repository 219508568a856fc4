/*
 * Shows a titled list of preview bills and marks the title when any bill is ignored.
 * initRecyclerView(list) may be called before the fragment has a context; it then stores the list
 * and raises isBeforeLoadData. onViewCreated later replays the stored list once the view exists. A
 * null or empty list hides the fragment's root view instead of showing a list.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.os.Bundle
import android.view.View

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ApprovalPreviewBillAdapter
import com.dalvabex.xiaoshuidi.bean.PreviewBillBean
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 预览完整账单
 */
class PreviewBillListFragment : BaseFragment2() {
    /**
     * Holds the last list handed to initRecyclerView so that a deferred load can be replayed.
     */
    var mList: List<PreviewBillBean>? = null

    override fun getLayoutRes(): Int {
        return R.layout.include_title_recycler_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyCustomView03>(R.id.mcvTitle).title = "账单预览"
        // Replays a load that arrived before the view was ready; without this the list would never
        // appear.
        if (isBeforeLoadData) {
            LogT.e("触发了提前加载，所以需要在fragment onViewCreated后再重新加载")
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        initRecyclerView(mList)
    }

    /**
     * 加载列表
     */
    fun initRecyclerView(list: List<PreviewBillBean>?) {
        mList = list
        // While mContext is null no views are touched; the flag defers the work to onViewCreated.
        if (mContext == null) {
            LogT.e("触发了提前加载的情况")
            isBeforeLoadData = true
        } else {
            isBeforeLoadData = false
            if (list != null && !list.isEmpty()) {
                val adapter = ApprovalPreviewBillAdapter(mContext)
                var isShowIgnore = false
                // One ignored bill is enough to switch both the title and the whole adapter into
                // ignore mode.
                for (previewBillBean in list) {
                    if (previewBillBean.is_ignore) {
                        isShowIgnore = true
                        break
                    }
                }
                if (isShowIgnore) {
                    requireView().findViewById<MyCustomView03>(R.id.mcvTitle).mcv_value =
                        "(选中的账单已被忽略)"
                    requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setTitleWidth(80)
                    requireView().findViewById<MyCustomView03>(R.id.mcvTitle)
                        .setValueHorizontalGravity(MyCustomView03.GRAVITY_START)
                    requireView().findViewById<MyCustomView03>(R.id.mcvTitle)
                        .setMcv_value_color(R.color.black_111111)
                    adapter.setShowIgnore(true)
                }
                adapter.items.addAll(list)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = adapter
            } else {
                // Null or empty input hides the view rather than showing an empty list.
                mView?.visibility = View.GONE
            }
        }
    }
}
