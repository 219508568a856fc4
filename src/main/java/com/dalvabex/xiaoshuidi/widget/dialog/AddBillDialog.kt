/*
 * Bottom dialog for choosing a fee: a list of fee categories drives a second list of fee items,
 * and confirming hands the selected item to a ConfirmCallback. onCreate sets the content view,
 * wires the confirm button, builds both lists in initRecyclerView, then stretches the window to
 * full width at the bottom. The two BaseSingleAdapter instances are linked through the category
 * listener, which replaces the item list whenever a category is picked. Without a callback,
 * confirm only dismisses the dialog.
 */
package com.dalvabex.xiaoshuidi.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseSingleAdapter
import com.dalvabex.xiaoshuidi.bean.FeeConfigData
import com.dalvabex.xiaoshuidi.bean.FeeItem
import com.dalvabex.xiaoshuidi.utils.LogT

/**
 * The isSelected flags of mList's categories and items are changed in place when the first entries
 * are preselected.
 */
class AddBillDialog(var mContext: Context, var mList: List<FeeConfigData>) : Dialog(mContext) {
    private var confirmCallback: ConfirmCallback? = null

    private var mBillTypeAdapter: BaseSingleAdapter<FeeConfigData>? = null
    private lateinit var mBillNameAdapter: BaseSingleAdapter<FeeItem>
    fun setConfirmCallback(confirmCallback: ConfirmCallback) {
        this.confirmCallback = confirmCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_bill)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // the name adapter is never created when the fee list is empty
                if (!::mBillNameAdapter.isInitialized || mBillNameAdapter.getLastSelectedBean() == null) {
                    Toast.makeText(mContext, "请选择费用", Toast.LENGTH_SHORT).show()
                    return
                }
                // The callback receives the item adapter's last selected bean, which the check
                // above has already shown to be non-null.
                if (confirmCallback != null) confirmCallback!!.confirm(
                    mBillNameAdapter.getLastSelectedBean()
                )

                dismiss()
            }
        })

        initRecyclerView()
        if (window != null) {
            val window = window
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
        }
    }

    private fun initRecyclerView() {
        LogT.i(" 初始化")
        // An empty list leaves both adapters unset and both lists without adapters. This is why
        // the confirm handler checks isInitialized.
        if (mList.isEmpty()) {
            Toast.makeText(mContext, "无更多数据", Toast.LENGTH_SHORT).show()
            return
        }
        mBillTypeAdapter = BaseSingleAdapter<FeeConfigData>(mContext)
        mBillTypeAdapter!!.items.addAll(mList)

        // This listener reads mBillNameAdapter, which is only assigned further down, so it depends
        // on not being invoked before that assignment.
        mBillTypeAdapter!!.setOnItemSelectedListener(object :
            BaseSingleAdapter.OnItemSelectedListener<FeeConfigData> {

            override fun onItemSelected(bean: FeeConfigData?, position: Int) {
                LogT.i("position: $position" + "bean:" + bean!!.name + ",mBillTypeAdapter?.lastSelectedBean:" + mBillTypeAdapter?.getLastSelectedBean()?.name)
                // The old item selection is cleared before the list is replaced, so an item from
                // the previous category cannot be confirmed.
                mBillNameAdapter.getLastSelectedBean()?.isSelected = false
                mBillNameAdapter.setLastSelectedBean(null)
                mBillNameAdapter.items.clear()
                mBillNameAdapter.items.addAll(bean.fee_items)
            }
        })

        findViewById<RecyclerView>(R.id.mRecyclerViewType).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mBillTypeAdapter

        }

        mBillNameAdapter = BaseSingleAdapter<FeeItem>(mContext)
        // Preselects the first category and its first item only when that category has items. For
        // example, if mList[0] has no fee_items, nothing is selected and the item list starts
        // empty until a category is tapped.
        if (mList.isNotEmpty() && mList[0].fee_items.isNotEmpty()) {
            mBillTypeAdapter!!.items[0].isSelected = true
            mBillTypeAdapter!!.setLastSelectedBean(mBillTypeAdapter!!.items[0])


            mList[0].fee_items[0].isSelected = true
            mBillNameAdapter.setLastSelectedBean(mList[0].fee_items[0])
            mBillNameAdapter.items.addAll(mList[0].fee_items)
        }
        // Item taps are only logged here, so the selection read at confirm time comes from the
        // adapter's own last selected bean.
        mBillNameAdapter.setOnItemSelectedListener(object :
            BaseSingleAdapter.OnItemSelectedListener<FeeItem> {
            override fun onItemSelected(bean: FeeItem?, position: Int) {
                LogT.i("bean" + bean!!.name)
            }

        })

        findViewById<RecyclerView>(R.id.mRecyclerViewName).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mBillNameAdapter
        }
    }

    interface ConfirmCallback {
        fun confirm(billItem: FeeItem)
    }

}
