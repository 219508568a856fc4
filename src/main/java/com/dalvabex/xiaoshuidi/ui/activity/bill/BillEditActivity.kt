/*
 * Lets the user edit the fee lines and remark of one bill, chosen by the BILL_ID extra. On create
 * it fetches that bill's fees; the response fills the remark field, stores the fee config options,
 * builds the adapter and shows the first total. The "添加" title action opens BillAddFeeActivity
 * with the config options and the current items, and the fee it returns is appended and the total
 * recomputed. Tapping tvFinish sends the remark and the items as JSON, then returns RESULT_OK and
 * closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import android.support.v7.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.BillEditAdapter
import com.dalvabex.xiaoshuidi.bean.BillFeeListBean
import com.dalvabex.xiaoshuidi.bean.FeeConfigData
import com.dalvabex.xiaoshuidi.bean.Fees
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.FormatUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import kotlinx.android.synthetic.main.activity_bill_edit.*

class BillEditActivity : BaseTitleActivity() {

    // Set only once the fee list has loaded, so the handlers check isInitialized before using it.
    private lateinit var mAdapter: BillEditAdapter
    private var billId: Int = 0 //账单id
    // Fee config options from the server, handed on to the add-fee screen.
    private var mList = ArrayList<FeeConfigData>()

    override fun getLayoutRes(): Int {
        return R.layout.activity_bill_edit
    }

    override fun setTitle(): String {
        return "编辑账单"
    }

    override fun setEndTitle(): CharSequence? {
        return "添加"
    }

    override fun tvEndTitleOnClickListener() {
        // Before the fee list arrives there is no adapter, so the action does nothing.
        if (!::mAdapter.isInitialized) return
        val intent = Intent(this, BillAddFeeActivity::class.java)
                .putParcelableArrayListExtra("BILL_CONFIG_DATA",mList)

        startActivityForResult(intent.putParcelableArrayListExtra("BILL_LIST", mAdapter.items), REQUEST_CODE_ADD_BILL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billId = intent.getIntExtra("BILL_ID", 0)
        // 0 is the default when the extra is missing; the activity stays open but loads nothing.
        if (billId == 0) {
            showToast("账单数据异常")
            return
        }
        httpBillFeeList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_ADD_BILL
        ) {
            LogT.i("data?.getParcelableExtra(MyExtra.BILL_BEAN):${data?.getParcelableExtra<Fees>("BILL_FEE_BEAN")}")
            // Appends the fee returned by the add screen, then refreshes the sum below.
            mAdapter.items.add(data?.getParcelableExtra("BILL_FEE_BEAN"))
            calculateTotal()//计算合计

        }
    }

    private fun initRecyclerView() {
        val mAdapter1 = BillEditAdapter(mContext)
        mAdapter = mAdapter1
        // Editing a row's fee calls success(), which reruns the total.
        mAdapter1.setModifyFeeListener(object : BillEditAdapter.ModifyFeeListener {
            override fun success() {
                calculateTotal()
            }
        })
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter1
        }
    }

    // Sums the amount of every item, for example 12.5 + 7.25 = 19.75, and shows it through
    // FormatUtil.get2Decimal.
    private fun calculateTotal() {
        var total = 0.0
        for (bean in mAdapter.items) {
            total += bean.amount
        }
        mTvTotal.text = FormatUtil.get2Decimal(total)
    }

  
    /**
     * 账单费用列表
     */
    private fun httpBillFeeList() {
        MyRetrofitHelper.httpBillFeeList(billId, object : MyObserver<BillFeeListBean>(mContext) {
            override fun onSuccess(bean: BillFeeListBean) {
                mEtRemark.setText(bean.comments)
                mList.addAll(bean.fee_config_data)

                // The adapter is built here, after the response, which is why mAdapter is
                // lateinit.
                initRecyclerView()//列表
                mAdapter.items.addAll(bean.fees_list)
                calculateTotal()//计算初始金额
            }
        })
    }

    /**
     * 账单编辑
     * bmap必不为空
     */
    private fun httpBillEdit2() {
        if (!::mAdapter.isInitialized) return
        val bMap = HashMap<String, Any>()
        // The body has two keys, comments and fees; fees is the whole item list turned into one
        // JSON string by Gson.
        bMap["comments"] = mEtRemark.text
        val gson = Gson()
        bMap["fees"] = gson.toJson(mAdapter.items)
        MyRetrofitHelper.httpBillEdit2(billId, bMap, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                showToast("编辑成功")
                // Tells the caller the bill changed before this screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvFinish -> {
                httpBillEdit2()
            }
        }
    }

    companion object{
        /**
         * Marks results from BillAddFeeActivity in onActivityResult.
         */
        const val REQUEST_CODE_ADD_BILL = 1001
    }
}
