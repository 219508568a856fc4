/*
 * Presents a three-level cascading picker of ticket types and returns the chosen path to the
 * caller. The first level is loaded from the server for the TICKET_TYPE extra. Picking a
 * first-level item fills the second list and clears the third, and picking a second-level item
 * wraps its child strings for the third list. Only a third-level pick sets the result strings; any
 * pick above resets them. As a result, confirming works only after a full three-level choice.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import android.support.v7.widget.LinearLayoutManager

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseSingleAdapter
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.Children
import com.dalvabex.xiaoshuidi.bean.TicketSupplementItem
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity

import kotlinx.android.synthetic.main.activity_ticket_supplement.*

open class TicketSupplementActivity : BaseTitleActivity() {
    lateinit var firstTypeAdapter: BaseSingleAdapter<TicketSupplementItem>
    lateinit var secondTypeAdapter: BaseSingleAdapter<Children>
    lateinit var thirdTypeAdapter: BaseSingleAdapter<BaseCodeNameBean>
    // Holds "first | second" names; it is set only by a third-level pick and is null otherwise,
    // which blocks confirming.
    private var ticketTypeSupplement: String? = null
    private var thirdSupplement: String? = null
    // Falls back to 1 when the caller passes no TICKET_TYPE extra.
    private var ticketType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketType = intent.getIntExtra("TICKET_TYPE", 1)
        initFirstTypeRecyclerView()
        initSecondTypeRecyclerView()
        initThirdTypeRecyclerView()
        httpTicketTypeList()
    }

    private fun initFirstTypeRecyclerView() {
        firstTypeRecyclerView.layoutManager = LinearLayoutManager(mContext)
        firstTypeAdapter = BaseSingleAdapter(mContext)
        firstTypeAdapter.setOnItemSelectedListener(object : BaseSingleAdapter.OnItemSelectedListener<TicketSupplementItem?> {
            override fun onItemSelected(item: TicketSupplementItem?, position: Int) {
                // Clears both results so that a third-level choice from the previous branch cannot
                // be returned.
                ticketTypeSupplement = null
                thirdSupplement = null
                // When the item has no children, the second and third lists keep whatever they
                // showed before.
                if (item!!.childrens != null) {
                    secondTypeAdapter.items.clear()
                    secondTypeAdapter.items.addAll(item.childrens!!)
                    thirdTypeAdapter.items.clear()
                }
            }
        })
        firstTypeRecyclerView.adapter = firstTypeAdapter
    }

    private fun initSecondTypeRecyclerView() {
        secondTypeRecyclerView.layoutManager = LinearLayoutManager(mContext)
        secondTypeAdapter = BaseSingleAdapter(mContext)
        secondTypeAdapter.setOnItemSelectedListener(object : BaseSingleAdapter.OnItemSelectedListener<Children?> {
            override fun onItemSelected(children: Children?, position: Int) {
                ticketTypeSupplement = null
                thirdSupplement = null
                if (children!!.childrens != null) {
                    // Third-level entries are plain strings, each wrapped in a BaseCodeNameBean
                    // for the adapter.
                    val baseCodeNames: MutableList<BaseCodeNameBean> = ArrayList()
                    for (s in children.childrens!!) {
                        baseCodeNames.add(BaseCodeNameBean(s))
                    }
                    thirdTypeAdapter.items.clear()
                    thirdTypeAdapter.items.addAll(baseCodeNames)
                }
            }
        })
        secondTypeRecyclerView.adapter = secondTypeAdapter
    }

    private fun initThirdTypeRecyclerView() {
        thirdTypeRecyclerView.layoutManager = LinearLayoutManager(mContext)
        thirdTypeAdapter = BaseSingleAdapter(mContext)
        thirdTypeAdapter.setOnItemSelectedListener(object : BaseSingleAdapter.OnItemSelectedListener<BaseCodeNameBean?> {
            override fun onItemSelected(bean: BaseCodeNameBean?, position: Int) {
                // Reads the upper adapters' lastSelectedBean rather than the callback argument,
                // e.g. first "A" and second "B" give "A | B".
                ticketTypeSupplement = firstTypeAdapter.lastSelectedBean.name +
                        " | " + secondTypeAdapter.lastSelectedBean.name
                thirdSupplement = thirdTypeAdapter.lastSelectedBean.name
            }
        })
        thirdTypeRecyclerView.adapter = thirdTypeAdapter
    }

    private fun httpTicketTypeList() {
        MyRetrofitHelper.httpTicketTypeList(
            ticketType, object : MyObserver<List<TicketSupplementItem>>(mContext) {
                override fun onSuccess(bean: List<TicketSupplementItem>) {
                    // Appends to the existing items; this runs once, from onCreate.
                    firstTypeAdapter.items.addAll(bean)
                }
            })
    }

    private fun httpWorkOrderSupplement() {
    }

    override fun onClick(view: View) {
        // Any click reaching here confirms, so an incomplete selection is rejected with a toast.
        if (TextUtils.isEmpty(ticketTypeSupplement)) {
            showToast("请选择相关类型")
            return
        }
        val intent = Intent()
        // The caller reads both strings back under these keys with RESULT_OK.
        intent.putExtra("TICKET_TYPE_SUPPLEMENT", ticketTypeSupplement)
        intent.putExtra("THIRD_SUPPLEMENT", thirdSupplement)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_ticket_supplement
    }

    override fun setTitle(): String? {
        return "补充类型"
    }
}
