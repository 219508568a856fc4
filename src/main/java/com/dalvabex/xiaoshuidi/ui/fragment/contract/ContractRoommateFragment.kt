/*
 * Builds the list of residents on a contract. initData stores the add permission, door-auth flag,
 * contract id and nationality list, then assembles the rows and hands them to initRecyclerView.
 * That method sets the count title, an optional add action and the adapter. Both the add action
 * and a tap on an editable row open EditContractRoommateActivity through the host activity with
 * request code 1005, so the result goes to the activity and not to this fragment. Views are found
 * through requireView, so initData must be called after the view is created.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ContractRoommateAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.ui.activity.contract.EditContractRoommateActivity
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.dialog.NationalityDialog2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class ContractRoommateFragment : BaseFragment2() {

    /**
     * These four fields are captured in initData and read later, when the click listeners build
     * their intents.
     */
    private var isEnableAdd = false
    private var isShowDoorAuth = false
    private var contractId: Int = 0
    override fun getLayoutRes() = R.layout.include_title_recycler_view
    private var mNationalityList: ArrayList<NationalityDialog2.NationalityBean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A null bean leaves the stored state unchanged and builds no list or title.
     */
    fun initData(contractBean: ContractInfoBean.ContractBean?, isShowDoorAuth: Boolean, nationalityList: ArrayList<NationalityDialog2.NationalityBean>? = null) {
        if (contractBean != null) {
            isEnableAdd = contractBean.isCan_roommate_add
            this.isShowDoorAuth = isShowDoorAuth
            contractId = contractBean.id
            mNationalityList = nationalityList
            // An id of zero is treated as no contract, so neither the rows nor the title are
            // built.
            if (contractId != 0) {
                val roommateList = ArrayList<ContractInfoBean.ContractBean.RoommateBean>()
                // For any customer type other than "company", the signing customer becomes row 0,
                // so two roommates give a title count of 3. A company contract shows only its
                // roommates.
                if ("company" != contractBean.customer_type) {
                    val room = ContractInfoBean.ContractBean.RoommateBean(contractBean.customer_name, contractBean.customer_phone)//把第一个住客的姓名手机号用于显示
                    roommateList.add(room)
                }
                roommateList.addAll(contractBean.roommates)
                initRecyclerView(roommateList)
            }
        }
    }

    fun initRecyclerView(segmentList: List<ContractInfoBean.ContractBean.RoommateBean>?) {
        if (segmentList != null) {
            requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setTitle("入住人（${segmentList.size}）")

            // The add action is wired only when the contract allows adding roommates. It sends no
            // roommate bean, so the editor opens without an existing entry.
            if (isEnableAdd) {
                requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setText("添加")
                requireView().findViewById<MyCustomView03>(R.id.mcvTitle).setOnClickListener {
                    activity?.startActivityForResult(Intent(mContext, EditContractRoommateActivity::class.java)
                            .putExtra("contract_id", contractId)
                            .putExtra("IS_SHOW_DOOR_AUTH", isShowDoorAuth)
                            .putParcelableArrayListExtra("CONTRACT_NATIONALITY_LIST", mNationalityList),1005)
                }
            }

            // Each call creates a new adapter that replaces the previous one, so repeated calls do
            // not duplicate rows.
            val adapter = ContractRoommateAdapter(mContext)
            adapter.apply {
                setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<ContractInfoBean.ContractBean.RoommateBean> {
                    override fun onItemClick(item: ContractInfoBean.ContractBean.RoommateBean, position: Int) {
                        // Rows without action_and_status_dict ignore taps. Tapped rows are passed
                        // to the editor as CONTRACT_ROOMMATE_BEAN, along with the same id, flag
                        // and nationality list as the add action.
                        if (item.action_and_status_dict != null) {
                            activity?.startActivityForResult(Intent(mContext, EditContractRoommateActivity::class.java)
                                        .putExtra("CONTRACT_ROOMMATE_BEAN", item)
                                        .putExtra("contract_id", contractId)
                                        .putParcelableArrayListExtra("CONTRACT_NATIONALITY_LIST", mNationalityList)
                                        .putExtra("IS_SHOW_DOOR_AUTH", isShowDoorAuth), 1005
                            )
                        }
                    }
                })
                items.addAll(segmentList)
            }
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }
}
