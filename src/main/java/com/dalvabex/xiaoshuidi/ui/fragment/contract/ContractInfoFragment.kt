/*
 * Shows a signed tenant's contract details in a layout driven by data binding, with a double arrow
 * that expands and collapses a group of detail rows. A host hands in its scroll container through
 * setScrollView, then calls initData or initEditData once the view exists. Both entry points bind
 * the bean and a ContractViewModel2, wire the arrow to toggle(), and build the attachment picture
 * grid. initEditData also turns on the edit entry for contracts that are only partly editable.
 * Each arrow click flips the arrow first and then the rows, and records the scroll offset when it
 * expands.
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
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean
import com.dalvabex.xiaoshuidi.bean.ImgInfo
import com.dalvabex.xiaoshuidi.bean.UploadImgBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2
import com.dalvabex.xiaoshuidi.databinding.IncludeContractInfoBinding
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.contract.EditContractInfoActivity
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

/**
 * 签约租客详情
 */
class ContractInfoFragment : BaseFragment2() {

    /**
     * Assigned in onViewCreated, so initData and initEditData must run after it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IncludeContractInfoBinding
    /**
     * Optional; while it is null, arrow clicks still toggle the rows but no scroll position is
     * recorded.
     */
    private var scrollView: NestedScrollView? = null
    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    //上次滚动的位置
    private var lastScrollY: Int = 0

    override fun getLayoutRes(): Int {
        return R.layout.include_contract_info
    }

    /**
     * Runs before any init call because both init methods rely on binding and requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DataBindingUtil.bind returns null when the view is not a data-binding layout, so the !!
        // throws in that case.
        binding = DataBindingUtil.bind(view)!!
    }

    fun initEditData(contractBean: ContractBean?) {
        if (contractBean != null) {
            // The edit entry is enabled only when the whole contract is not editable but contract
            // fields are, e.g. can_all_edit=false and can_contract_edit=true; in every other case
            // mcvEdit keeps whatever the layout gives it.
            if (!contractBean.isCan_all_edit && contractBean.isCan_contract_edit) {
                requireView().findViewById<MyCustomView03>(R.id.mcvEdit).setText("编辑")
                requireView().findViewById<MyCustomView03>(R.id.mcvEdit).setOnClickListener(object:View.OnClickListener{

                    override fun onClick(v: View?) {
                        // The activity starts the editor rather than the fragment, so result code
                        // 1005 comes back to the host activity's onActivityResult and not to this
                        // fragment.
                        activity?.startActivityForResult(Intent(mContext, EditContractInfoActivity::class.java)
                            .putExtra("CONTRACT_DETAIL",contractBean),1005)
                    }

                })
            }
            requireView().findViewById<DoubleArrowView>(R.id.mArrow).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // isDown is read before toggle(), so it shows the arrow state before this
                    // click; the scroll offset is saved only on the click that expands the rows.
                    if (requireView().findViewById<DoubleArrowView>(R.id.mArrow).isDown&&scrollView!=null) {
                        lastScrollY = scrollView!!.scrollY
                        LogT.i("箭头向下 展开:" + lastScrollY)
                    }
                    requireView().findViewById<DoubleArrowView>(R.id.mArrow).toggle()
                    toggle(contractBean)

                }
            })
            binding.bean = contractBean
            binding.viewModel = ContractViewModel2(mContext, contractBean)

            initRecyclerViewContractPicture(contractBean)
        }
    }

    /**
     * Same as initEditData without the edit entry; a null bean leaves the view unbound and the
     * arrow unwired.
     */
    fun initData(contractBean: ContractBean?) {
        if (contractBean != null) {

            requireView().findViewById<DoubleArrowView>(R.id.mArrow).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (requireView().findViewById<DoubleArrowView>(R.id.mArrow).isDown&&scrollView!=null) {
                        lastScrollY = scrollView!!.scrollY
                        LogT.i("箭头向下 展开:" + lastScrollY)
                    }
                    requireView().findViewById<DoubleArrowView>(R.id.mArrow).toggle()
                    toggle(contractBean)

                }
            })
            binding.bean = contractBean
            binding.viewModel = ContractViewModel2(mContext, contractBean)

            initRecyclerViewContractPicture(contractBean)
        }
    }

    /**
     * 初始化签约图片
     */
    private fun initRecyclerViewContractPicture(contractBean: ContractBean) {
        // attachment_pictures is one string; when it is null or empty the grid is left
        // unconfigured and empty.
        val picture = contractBean.attachment_pictures
        if (!TextUtils.isEmpty(picture)) {
            // Two-column grid with 3-unit white dividers added in both directions.
            requireView().findViewById<RecyclerView>(R.id.recycler_view_contract_picture).setLayoutManager(GridLayoutManager(mContext, 2))
            requireView().findViewById<RecyclerView>(R.id.recycler_view_contract_picture).addItemDecoration(CommonDividerItemDecoration(mContext, LinearLayout.VERTICAL, R.color.white_FFFFFF, 3))
            requireView().findViewById<RecyclerView>(R.id.recycler_view_contract_picture).addItemDecoration(CommonDividerItemDecoration(mContext, LinearLayout.HORIZONTAL, R.color.white_FFFFFF, 3))

            val meterAdapter = PictureAdapter(mContext)
            meterAdapter.setWidthHeight(70, 43)
            meterAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<ImgInfo> {
                override fun onItemClick(uploadImgBean: ImgInfo, position: Int) {
                    /**
                     * 显示ViewPager
                     */
                    showDialogPictureViewPager(ArrayList(meterAdapter.items.map { UploadImgBean(it.id, it.url) }), position)
                }


            })

            //服务器返回一个  1,图片url     ；  2,图片url字符串，中间使用逗号分开
            val picture_ids = picture.split(";".toRegex()).toTypedArray()
            // Entries are split on ";" and each on ","; "3,a.jpg;4,b.jpg" yields
            // ImgInfo(3,"a.jpg") and ImgInfo(4,"b.jpg"). An entry with no comma or with extra
            // commas gives a size other than 2 and is skipped, and a non-numeric id makes parseInt
            // throw NumberFormatException.
            for (picture_id in picture_ids) {
                val id_url = picture_id.split(",".toRegex()).toTypedArray()
                if (id_url.size == 2) {
                    meterAdapter.items.add(ImgInfo(Integer.parseInt(id_url[0]), id_url[1]))
                }
            }

            // The adapter is attached only after all parsed items are in it.
            requireView().findViewById<RecyclerView>(R.id.recycler_view_contract_picture).setAdapter(meterAdapter)
        }
    }


    /**
     * 收缩箭头
     */
    private fun toggle(contractBean: ContractBean) {

        // Each plain row flips between VISIBLE and GONE; a row that is INVISIBLE counts as not
        // visible and becomes VISIBLE.
        requireView().findViewById<MyCustomView03>(R.id.mcvSignDate).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvSignDate).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvSigner).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvSigner).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvOfflineContractNo).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvOfflineContractNo).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvContractNo).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvContractNo).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        // A zero discount keeps the row GONE in both arrow states, so an empty discount never
        // appears.
        if (contractBean.discount_value != 0.0) {
            requireView().findViewById<MyCustomView03>(R.id.mcvDiscount).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvDiscount).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        } else {
            requireView().findViewById<MyCustomView03>(R.id.mcvDiscount).setVisibility(View.GONE)
        }

        // Follows the same rule as the discount row, using extra_discount_value.
        if (contractBean.extra_discount_value != 0.0) {
            requireView().findViewById<MyCustomView03>(R.id.mcvMultiDiscount).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvMultiDiscount).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        } else {
            requireView().findViewById<MyCustomView03>(R.id.mcvMultiDiscount).setVisibility(View.GONE)
        }

        requireView().findViewById<MyCustomView03>(R.id.mcvReceiptCycle).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvReceiptCycle).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvReceiptDate).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvReceiptDate).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvTenantSource).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvTenantSource).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        requireView().findViewById<MyCustomView03>(R.id.mcvSponsor).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvSponsor).visibility == View.VISIBLE) View.GONE else View.VISIBLE)

        requireView().findViewById<MyCustomView03>(R.id.mcvRemark).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvRemark).visibility == View.VISIBLE) View.GONE else View.VISIBLE)

        requireView().findViewById<LinearLayout>(R.id.llAttachment).setVisibility(if (requireView().findViewById<LinearLayout>(R.id.llAttachment).visibility == View.VISIBLE) View.GONE else View.VISIBLE)

        // Toggled only for public rental companies; otherwise the acceptance number row keeps its
        // layout state.
        if (MyApp.sUser.isPublicRentalCompany == 1) {
            requireView().findViewById<MyCustomView03>(R.id.mcvAcceptanceNo).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvAcceptanceNo).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        }
        // Toggled only for "normal" contracts with a nonzero deposit_choice_code; for any other
        // contract the row is left untouched.
        if (contractBean.contract_type == "normal" && contractBean.deposit_choice_code != 0) {
            requireView().findViewById<MyCustomView03>(R.id.mcvPropertyFeeRule).setVisibility(if (requireView().findViewById<MyCustomView03>(R.id.mcvPropertyFeeRule).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        }
    }
}
