/*
 * Shows a contract's tenant details in a data-bound layout and lets the user fold or unfold the
 * secondary fields with a double-arrow control. One of the two initData overloads must run after
 * onViewCreated has bound the view. It binds the bean and a new ContractViewModel2, stores the
 * customer type and wires the arrow (plus an edit entry for the wrapper overload), then fills the
 * ID-picture grid. Each arrow click records the scroll offset when the arrow is down, flips the
 * arrow, then calls toggle. toggle flips field visibility from the arrow state or from each view's
 * current visibility, gated by the view model's isVisible flags.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.PictureAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.ImgInfo
import com.dalvabex.xiaoshuidi.bean.UploadImgBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2
import com.dalvabex.xiaoshuidi.databinding.IncludeContractTenantInfoBinding
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.contract.EditContractTenantActivity
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class ContractTenantInfoFragment : BaseFragment2() {
    /**
     * Assigned in onViewCreated; reading it earlier throws because the property is lateinit.
     */
    lateinit var binding: IncludeContractTenantInfoBinding
    /**
     * Built in initData and read by toggle to decide which optional tenant fields take part in
     * folding; while it is null, every gated field is left alone.
     */
    private var contractViewModel2: ContractViewModel2? = null

    //客户类型
    private var customer_type = "personal"

    //生命记录折叠时的滚动值
    private var foldScrollY = 0

    //记录展开时的滚动值
    private var unfoldScrollY = 0
    private var scrollView: NestedScrollView? = null

    /**
     * Optional; without it, arrow clicks still fold and unfold but no scroll offset is recorded.
     */
    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    override fun getLayoutRes(): Int {
        return R.layout.include_contract_tenant_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated layout instead of inflating again; the non-null assertion
        // fails if the view was not inflated from a data-binding layout.
        binding = DataBindingUtil.bind(view)!!
    }

    /**
     * 显示数据
     */
    fun initData(contractBean2: ContractInfoBean?) {
        // A null wrapper or a null contract leaves the view untouched, so no listener, binding or
        // picture is set.
        if (contractBean2?.contract != null) {
            val contractBean = contractBean2.contract
            //没所有租客合同的编辑权限，有租客合同所属自己的编辑权限
            if (!contractBean.isCan_all_edit && contractBean2.contract.isCan_customer_edit) {
                //有编辑权限的时候
                requireView().findViewById<MyCustomView03>(R.id.mcvEdit).setText("编辑")
                requireView().findViewById<MyCustomView03>(R.id.mcvEdit)
                    .setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Started from the host activity, so the result for request code 1005
                            // goes to the activity's onActivityResult, not to this fragment.
                            activity?.startActivityForResult(
                                Intent(mContext, EditContractTenantActivity::class.java)
                                    .putExtra("contract_id", contractBean2.contract.id),
                                1005
                            )
                        }
                    })
            }
            requireView().findViewById<DoubleArrowView>(R.id.mArrow)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mArrow =
                            requireView().findViewById<DoubleArrowView>(R.id.mArrow)
                        // The offset is read before the arrow flips, so it is the position at the
                        // moment of a click made while the arrow still points down.
                        if (mArrow.isDown && scrollView != null) {
                            foldScrollY = scrollView!!.scrollY
                            LogT.i("箭头向下 折叠状态:$foldScrollY")
                        }
                        requireView().findViewById<DoubleArrowView>(R.id.mArrow)
                            .toggle()
                        // Must follow the arrow toggle, because the staff branch of toggle reads
                        // the arrow's new isDown state.
                        toggle()
                    }
                })
            binding.apply {
                bean = contractBean
                // A fresh view model is created on every call and kept in the field, so toggle
                // sees the same visibility flags that the layout binds.
                contractViewModel2 = ContractViewModel2(mContext, contractBean2);
                viewModel = contractViewModel2
            }
            customer_type = contractBean2.contract.customer_type
            // contractBean is already known to be non-null here, so the assertion cannot fail.
            initRecyclerViewIdPicture(contractBean!!)
        }
    }

    /**
     * 显示数据
     */
    fun initData(contractBean: ContractInfoBean.ContractBean?) {
        if (contractBean != null) {
            requireView().findViewById<DoubleArrowView>(R.id.mArrow).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val mArrow = requireView().findViewById<DoubleArrowView>(R.id.mArrow)
                    if (mArrow.isDown && scrollView != null) {
                        foldScrollY = scrollView!!.scrollY
                        LogT.i("箭头向下 折叠状态:$foldScrollY")
                    }
                    requireView().findViewById<DoubleArrowView>(R.id.mArrow).toggle()
                    toggle()
                }
            })
            binding.apply {
                bean = contractBean
                contractViewModel2 = ContractViewModel2(mContext, contractBean);
                viewModel = contractViewModel2
            }
            customer_type = contractBean.customer_type
            initRecyclerViewIdPicture(contractBean)
        }
    }

    /**
     * 顶部的租客证件
     */
    private fun initRecyclerViewIdPicture(contractBean: ContractInfoBean.ContractBean) {
        // Expected format is id and URL joined by a comma, with pairs separated by semicolons; for
        // example "12,a.jpg;13,b.jpg" yields two pictures with ids 12 and 13.
        val customerid_pictures = contractBean.customerid_pictures
        // Null or empty text returns early, leaving the RecyclerView without a layout manager or
        // adapter.
        if (TextUtils.isEmpty(customerid_pictures)) {
            return
        }
        // Thumbnails are laid out in two columns.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_id_picture)
            .layoutManager = GridLayoutManager(mContext, 2)
        // Two decorations are added with the same colour and size, differing only in their second
        // argument.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_id_picture)
            .addItemDecoration(
                CommonDividerItemDecoration(
                    mContext, 1,
                    R.color.white_FFFFFF, 3
                )
            )
        requireView().findViewById<RecyclerView>(R.id.recycler_view_id_picture)
            .addItemDecoration(
                CommonDividerItemDecoration(
                    mContext, 0,
                    R.color.white_FFFFFF, 3
                )
            )
        val adapter = PictureAdapter(mContext)
        // Thumbnail size passed to the adapter as 70 by 43.
        adapter.setWidthHeight(70, 43)
        adapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<ImgInfo> {
            override fun onItemClick(bean: ImgInfo, position: Int) {
                // Opens the viewer on the whole list, converted to UploadImgBean, starting at the
                // tapped position, so the viewer index matches the adapter index.
                showDialogPictureViewPager(ArrayList(adapter.items.map { UploadImgBean(it.id, it.url) }), position)
            }
        })
        val idPictures = customerid_pictures.split(";".toRegex()).toTypedArray()
        for (idPicture in idPictures) {
            val id_picture = idPicture.split(",".toRegex()).toTypedArray()
            // Entries that don't split into exactly two parts, such as "12" or "12,a,b", are
            // skipped; the first part must parse as an Int, or toInt throws NumberFormatException.
            if (id_picture.size == 2) {
                adapter.items.add(ImgInfo(id_picture[0].toInt(), id_picture[1]))
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_id_picture).adapter = adapter
    }

    /**
     * 折叠/展开 除了基本信息，其他的内容符合条件的全部显示或者不显示
     */
    private fun toggle() {
        // For staff contracts only department and post fold; their visibility follows the arrow
        // directly: GONE when it now points down, VISIBLE otherwise.
        if (customer_type == "internal_staff") {
            LogT.i("员工房")
            requireView().findViewById<MyCustomView03>(R.id.mcvStaffDepartment).visibility =
                if (requireView().findViewById<DoubleArrowView>(R.id.mArrow).isDown) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            requireView().findViewById<MyCustomView03>(R.id.mcvStaffPost).visibility =
                if (requireView().findViewById<DoubleArrowView>(R.id.mArrow).isDown) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            LogT.i("普通客户")
            // Fields whose view-model flag is not VISIBLE are never touched, so fields hidden by
            // the data stay hidden through every fold.
            if (contractViewModel2?.isVisibleBankInfo == View.VISIBLE) {
                // Bank name and card number read mcvBankArea before it is flipped below, so all
                // three end in the same state; updating the bank area earlier would set the other
                // two opposite to it.
                requireView().findViewById<MyCustomView03>(R.id.mcvBankName).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvBankArea).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                requireView().findViewById<MyCustomView03>(R.id.mcvBankCardNo).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvBankArea).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                requireView().findViewById<MyCustomView03>(R.id.mcvBankArea).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvBankArea).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            // From here on each field flips relative to its own current visibility rather than the
            // arrow, so its starting state decides which way it goes.
            if (contractViewModel2?.isVisibleRenterEmail == View.VISIBLE) {
                requireView().findViewById<MyCustomView03>(R.id.mcvTenantEmail).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvTenantEmail).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (contractViewModel2?.isVisibleRenterPostCode == View.VISIBLE) {
                requireView().findViewById<MyCustomView03>(R.id.mcvPostCode).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvPostCode).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (contractViewModel2?.isVisibleRenterAddress == View.VISIBLE) {
                requireView().findViewById<MyCustomView03>(R.id.mcvTenantAddress).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvTenantAddress).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (contractViewModel2?.isVisibleInhabitant == View.VISIBLE) {
                requireView().findViewById<MyCustomView03>(R.id.mcvInhabitantType).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvInhabitantType).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (contractViewModel2?.isVisibleNationality == View.VISIBLE) {
                requireView().findViewById<MyCustomView03>(R.id.mcvNationality).visibility =
                    if (requireView().findViewById<MyCustomView03>(R.id.mcvNationality).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            // Emergency contact fields flip on every fold regardless of view-model flags.
            requireView().findViewById<MyCustomView03>(R.id.mcvEmergencyContactName).visibility =
                if (requireView().findViewById<MyCustomView03>(R.id.mcvEmergencyContactName).visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            requireView().findViewById<MyCustomView03>(R.id.mcvEmergencyContactPhone).visibility =
                if (requireView().findViewById<MyCustomView03>(R.id.mcvEmergencyContactPhone).visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // The ID-card block flips for both customer types.
        requireView().findViewById<LinearLayout>(R.id.llIdCard).visibility =
            if (requireView().findViewById<LinearLayout>(R.id.llIdCard).visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
