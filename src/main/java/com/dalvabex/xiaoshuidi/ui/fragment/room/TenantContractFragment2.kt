/*
 * Shows one tenant contract for a room. A host sets the contract type, ids, names and flags
 * through the setters. Once the view exists, the child fragments are added after a short delay,
 * and refreshData chooses between the empty state and loading data. Data comes from the
 * approval-detail request when an approval id is set, otherwise from the contract-info request.
 * Both paths feed setContractData, a ContractViewModel2 behind the more menu, and the tenant,
 * contract, roommate and makeshift sections.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.ApprovalContractDetailBean
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.CustomerCompany
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2
import com.dalvabex.xiaoshuidi.databinding.FragmentTenantContract2Binding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractApprovalFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractEnterpriseInfoFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractFreeRentInfoFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractIncidentalFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractInfoFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractMakeShiftFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractMeterFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractRoommateFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractSegmentInfoFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractTenantInfoFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.PreviewBillListFragment
import com.dalvabex.xiaoshuidi.utils.LogT
import kotlinx.android.synthetic.main.fragment_tenant_contract2.*

class TenantContractFragment2 : BaseRoomFragment() {

    // Bound in onViewCreated; setContractData and both request callbacks write bean and viewModel
    // into it, so they must run after that bind.
    private lateinit var binding: FragmentTenantContract2Binding

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tenant_contract2
    }

    // Created once with this fragment and reused; the request callbacks call init methods on these
    // exact instances, so they must be the ones added to the layout containers.
    var makeshiftFragment = ContractMakeShiftFragment()
    var enterpriseInfoFragment = ContractEnterpriseInfoFragment()
    var tenantInfoFragment = ContractTenantInfoFragment()
    var contractInfoFragment = ContractInfoFragment()
    var segmentInfoFragment = ContractSegmentInfoFragment()
    var freeRentInfoFragment = ContractFreeRentInfoFragment()
    var incidentalFragment = ContractIncidentalFragment()
    var meterFragment = ContractMeterFragment()
    var roommateFragment = ContractRoommateFragment()
    var approvalFragment = ContractApprovalFragment()
    var previewBillListFragment = PreviewBillListFragment()

    // Stored as given and handed to each ContractViewModel2 built after a load.
    private var contractType = 0 //合同类型
    private var isHistory = false
    private var isDelete = false  // 是否是作废合同
    private var isHideBottom = false  //是否隐藏底部按钮，默认：false
    private var isRenew = false
    private var apartmentName: String? = null //公寓名称
    private var roomName: String? = null //房间名称
    private var apartmentId = 0
    private var approvalId = 0

    //合同信息bean数据
    private var mBean: ContractInfoBean? = null
    val bean: ContractInfoBean?
        get() = mBean

    /**
     * 设置合同列表的类型
     *
     * @param type 合同列表的类型
     */
    fun setContractType(type: Int) {
        // Type 1 marks history, 2 a voided contract (which hides the bottom bar in refreshData)
        // and 3 renewal; any other value, such as 0, leaves all three flags false.
        contractType = type
        isHistory = type == 1
        isDelete = type == 2 //如果合同类型为作废合同，则将删除状态设为true
        isRenew = type == 3
    }

    /**
     * 外部设置合同ID值
     *
     * @param contractId 合同ID
     */
    fun setContractId(contractId: Int, isStop: Boolean) {
        // Only stores the values; if the view already exists, refreshData has to be called for
        // them to take effect.
        this.contractId = contractId
        this.isStop = isStop
    }

    fun setContractId(
        contractId: Int,
        isStop: Boolean,
        isCompanyApproved: Int,
    ) {
        this.contractId = contractId
        this.isStop = isStop
        // isCompanyApproved is read by initStop: 0 enables the add button, any other value hides
        // it, unless isStop is set.
        this.isCompanyApproved = isCompanyApproved
    }

    fun setApartmentName(apartmentName: String?, apartmentId: Int) {
        this.apartmentName = apartmentName
        this.apartmentId = apartmentId
    }

    /**
     * 设置房间名称显示
     *
     * @param roomName 房间名称
     */
    fun setRoomName(roomName: String?) {
        this.roomName = roomName
    }

    /**
     * 隐藏底部按钮
     */
    fun setHideBottom(hideBottom: Boolean) {
        isHideBottom = hideBottom
    }

    fun setApprovalId(id: Int) {
        approvalId = id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The existing view is bound here, not inflated; the non-null assertion throws if the view
        // is not a data-binding layout.
        binding = DataBindingUtil.bind(view)!!
        //延迟添加各子Fragment，然后刷新数据
        Handler().postDelayed({
            LogT.i("contractId:$contractId")
            fragmentManager?.beginTransaction()
                ?.add(R.id.fragment_contract_enterprise_info, enterpriseInfoFragment)
                ?.add(R.id.fragment_contract_makeshift, makeshiftFragment)
                ?.add(R.id.fragment_contract_tenant_info, tenantInfoFragment)
                ?.add(R.id.fragment_contract_info, contractInfoFragment)
                ?.add(R.id.fragment_contract_segment_info, segmentInfoFragment)
                ?.add(R.id.fragment_contract_free_rent_info, freeRentInfoFragment)
                ?.add(R.id.fragment_contract_incidental_info, incidentalFragment)
                ?.add(R.id.fragment_contract_meter_info, meterFragment)
                ?.add(R.id.fragment_contract_roommate_info, roommateFragment)
                ?.add(R.id.fragment_contract_approval_info, approvalFragment)
                ?.add(R.id.fragment_preview_bill_list, previewBillListFragment)
                ?.commit()

            // Called right after the transaction, so each section's fragment is already queued
            // when the request callbacks fill it.
            refreshData()
        }, 20)
        initView()
    }

    private fun initView() {
        tv_add.setOnClickListener {
            // A room id of 0 is treated as not loaded yet, so the create screen is not opened.
            if (roomId == 0) {
                showToast("数据异常，请稍后重试")
                return@setOnClickListener
            }
            if (!MyApp.permission.customer_contract_create) {
                showToast("您没有创建租客合同的权限")
                return@setOnClickListener
            }

            // The extras carry the room id, room name and apartment name; apartmentId is not
            // passed to the create screen.
            val intent = Intent()
            intent.setClass(mContext, ZukeHetongActivity::class.java)
                .putExtra("room_id", roomId)
                .putExtra("ROOM_NAME", roomName)
                .putExtra("apartment_name", apartmentName)
            startActivity(intent)
        }
    }

    private fun initStop() {
        // Order matters: a stopped room wins over the approval state, and only isCompanyApproved
        // == 0 enables the button; e.g. isStop false with isCompanyApproved 1 hides the button and
        // shows the tip instead.
        if (isStop) {
            tv_add.isEnabled = false
            tv_add.text = "停用中不能录入合同"
            tv_add.setTextColor(ContextCompat.getColor(mContext, R.color.red_E66051))
        } else if (isCompanyApproved == 0) {
            tv_add.isEnabled = true
            tv_add.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8))
            tv_add.text = "录入租客合同"
        } else {
            tv_add.visibility = View.GONE
            tv_error_tip.text = "关联企业合同审批中，无法录入租客合同"
        }

    }

    fun refreshData() {
        // Runs first, so the add button reflects isStop and isCompanyApproved even when no
        // contract exists.
        initStop()

        //如果contractId为0，则显示未录入合同
        root_view_empty01.visibility = if (contractId == 0) View.VISIBLE else View.GONE
        scrollView.visibility = if (contractId == 0) View.GONE else View.VISIBLE
        mllBottom.visibility = if (contractId == 0) View.GONE else View.VISIBLE

        //隐藏底部栏,
        if (contractId == 0 || isHideBottom || isDelete) {
            LogT.i("隐藏底部按钮")
            mllBottom.visibility = View.GONE
        } else {
            mllBottom.visibility = View.VISIBLE
        }

        // An approval id takes precedence, so when both ids are set only the approval detail is
        // loaded; with both 0 nothing is requested and only the empty view shows.
        if (approvalId != 0) {
            httpApprovalContractDetail()
        } else if (contractId != 0) {
            LogT.i("刷新合同数据")
            httpContractInfo()
        }
    }

    private fun setContractData(bean: ContractInfoBean.ContractBean) {
        // The header total and binding.bean are set only when order_counts is present; otherwise
        // their earlier values stay.
        bean.order_counts?.let {
            //设置头部的费用合计
            val feeTotal = "费用合计（" + it.total_amount + "元）"
            val spannableString = SpannableString(feeTotal)
            //调整为0.9倍的字体
            val sizeSpan = RelativeSizeSpan(0.9f)
            // Index 4 is the full-width bracket after the four-character label, so both spans
            // cover the bracketed amount; e.g. total_amount 1200.00 gives a 14-character string
            // with spans over indices 4 to 14.
            spannableString.setSpan(sizeSpan, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            //调整字体颜色
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_5D8DFF))
            spannableString.setSpan(colorSpan, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tv_total.text = spannableString

            binding.bean = bean
        }

        //设置企业信息
        enterpriseInfoFragment.initData(bean.customer_company?.let { CustomerCompany(it.address, null, null, it.apartment_name, it.bank, it.bank_area, it.business_licence, it.company_name, it.created_at, it.credit_card, it.id, it.leader, it.leader_phone, it.room_num) })

        // The tenant and contract sections get the outer scroll view before their data arrives.
        tenantInfoFragment.setScrollView(scrollView)
        contractInfoFragment.setScrollView(scrollView)

        //设置分段
        segmentInfoFragment.initRecyclerView(bean.segments)

        //设置免租期
        freeRentInfoFragment.initRecyclerView(bean.rentfrees)

        //设置杂费
        incidentalFragment.initRecyclerView(bean.fees)

        //设置抄表费用
        meterFragment.initRecyclerView(bean.meterfees)

        //设置账单列表
        previewBillListFragment.initRecyclerView(bean.preview_bill_list)

        //设置审批列表
        // The contract's ApprovedRecordsBean rows are the approval list's ApprovedRecord (same JSON names).
        approvalFragment.initRecyclerView(Gson().fromJson(Gson().toJson(bean.approved_records), object : TypeToken<List<ApprovedRecord>>() {}.type))
    }

    /**
     * 审批合同信息接口
     */
    private fun httpApprovalContractDetail() {
        // The contract sits under approved_data; a null bean or null approved_data leaves the
        // screen unchanged.
        MyRetrofitHelper.httpApprovalContractDetail(approvalId, object : MyObserver<ApprovalContractDetailBean>(mContext) {
            override fun onSuccess(bean: ApprovalContractDetailBean?) {
                val contract = bean?.approved_data
                contract?.let {
                    mcv_room_name.text = it.room.display_name //设置房间名称

                    // Unlike the contract-info path, this one gives the tenant section the
                    // contract itself. It also fills the contract section with initData rather
                    // than initEditData and passes false as the roommate section's second
                    // argument.
                    setContractData(contract)
                    val viewModel = ContractViewModel2(mContext, contract)
                    viewModel.contractType = contractType
                    viewModel.setApartmentId(apartmentId)
                    viewModel.initPopupMenu(tv_more)
                    binding.viewModel = viewModel

                    //设置租客信息
                    tenantInfoFragment.initData(contract)

                    //设置合同信息
                    contractInfoFragment.initData(contract)

                    //设置同住人信息显示
                    roommateFragment.initData(contract, false)

                    makeshiftFragment.initData(it.transitional_room)
                }
            }
        })
    }

    /**
     * 查询合同信息接口
     */
    private fun httpContractInfo() {
        // The two zeros are passed as given; the response is used only when both bean and its
        // contract are non-null.
        MyRetrofitHelper.httpContractInfo(contractId, 0, 0, object : MyObserver<ContractInfoBean>(mContext) {
            override fun onSuccess(bean: ContractInfoBean?) {
                if (bean != null && bean.contract != null) {
                    mcv_room_name.text = bean.room.display_name //设置房间名称
                    setContractData(bean.contract)

                    val viewModel = ContractViewModel2(mContext, bean)
                    viewModel.contractType = contractType
                    viewModel.setApartmentId(apartmentId)
                    viewModel.initPopupMenu(tv_more)
                    binding.viewModel = viewModel

                    //设置租客信息
                    tenantInfoFragment.initData(bean)

                    //设置合同信息
                    contractInfoFragment.initEditData(bean.contract)

                    makeshiftFragment.initData(bean.contract.transitional_room)

                    //设置同住人信息显示
                    val isDisplayNationality = bean.contract.chongming_config.isIs_display_nationality
                    // The nationality list goes to the roommate section only when the contract's
                    // config enables showing nationality; otherwise it gets null.
                    roommateFragment.initData(bean.contract, bean.isCan_lock_authorization, if (isDisplayNationality) bean.nationality_list else null)
                }
            }
        })
    }
}
