/*
 * Lets the user edit the tenant details of an existing contract: onCreate reads a contract id from
 * the intent, httpContractInfo fetches the contract, and initContractInfo binds it to the layout,
 * marks required fields and fills the photo grid. Taps go through onClick to popup menus and
 * dialogs that write the chosen value straight into a view. The confirm button runs checkParams
 * and then httpContractUpdate, which reads every field back from the views and finishes with
 * RESULT_OK on success. contractBean stays null until the fetch succeeds, so every later step
 * checks it first. Uploaded photos live in mAdapter's items, with an empty add-button item kept at
 * the end.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.support.v7.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.google.gson.Gson
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractTenantBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity
import com.dalvabex.xiaoshuidi.utils.DialogUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog
import com.dalvabex.xiaoshuidi.widget.dialog.NationalityDialog2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import kotlinx.android.synthetic.main.activity_edit_contract_tenant.*

/**
 * 编辑合同承租人信息
 */
class EditContractTenantActivity : BaseUploadPhotoActivity() {
    // Set only by httpContractInfo, and only when the response carries a contract, so every reader
    // guards for null.
    var contractBean: ContractInfoBean? = null
    private lateinit var binding: ActivityEditContractTenantBinding

    private lateinit var mAdapter: ServiceDetailPhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initContractInfo assigns bean and viewModel to it.
        binding = DataBindingUtil.bind<ActivityEditContractTenantBinding>(layoutResView)!!
        // The adapter is built before the fetch starts so that initContractInfo can add items to
        // it.
        initRecyclerView()

        // A missing extra reads as 0, which counts as "no contract": a toast is shown and no fetch
        // is made, so the screen stays open but empty.
        contractId = intent.getIntExtra("contract_id", 0)
        if (contractId == 0) {
            showToast("未找到相关合同")
            return
        }
        httpContractInfo()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_edit_contract_tenant
    }

    override fun setTitle(): String {
        return "承租人信息"
    }

    /**
     * 设置适配器
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mRecyclerView.addItemDecoration(CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 3))
        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter.setWidthHeight(79, 53)
        mAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            // An isEmpty item is the add button appended by initContractInfo; tapping it starts
            // the permission and upload path, while any other item opens the picture viewer at
            // that position.
            override fun onItemClick(bean: UploadPhotoBean, position: Int) {
                //如果是添加按钮
                if (bean.isEmpty) {
                    initExternalPermissions()

                } else {

                    //显示查看图片
                    showDialogPictureViewPager(mAdapter, position)
                }
            }

        })
        mRecyclerView.adapter = mAdapter
    }

    private fun initContractInfo() {
        // These are the same config flags that checkParams enforces, so the red markers match
        // validation, although checkParams also skips them for internal staff.
        if (contractBean?.configs != null && contractBean!!.configs.contract_configs != null) {
            if (contractBean!!.configs.contract_configs.isIs_required_emergency_name) {
                mcvEmergencyContactName.setTitleRedTag(true)
            }
            if (contractBean!!.configs.contract_configs.isIs_required_emergency_phone) {
                mcvEmergencyContactPhone.setTitleRedTag(true)
            }
        }
        if (contractBean?.contract != null) {
            binding.bean = contractBean!!.contract
            binding.viewModel = ContractViewModel2(mContext, contractBean)
            // contractId is replaced with the id from the server's contract.
            contractId = contractBean!!.contract.id

            // The tag values 1 and 2 match the inhabitant-type menu item ids, and the tag is sent
            // as habitancy_type.
            if ("单身合租" == mcvInhabitantType.text) {
                mcvInhabitantType.setTag(1)
            } else {
                mcvInhabitantType.tag = 2
            }

            //填充已有的图片
            if (!TextUtils.isEmpty(contractBean!!.contract.customerid_pictures)) {
                // The stored format is "id,url" pairs joined by ";". For example, "12,a.jpg;bad"
                // gives one photo with id 12, because entries that don't split into exactly two
                // parts are skipped. A non-numeric id makes parseInt throw.
                val picturesArr = contractBean!!.contract.customerid_pictures.split(";".toRegex()).toTypedArray()
                val list = ArrayList<UploadPhotoBean>()
                for (pic in picturesArr) {
                    val picTempArr = pic.split(",".toRegex()).toTypedArray()
                    if (picTempArr.size == 2) {
                        list.add(UploadPhotoBean(Integer.parseInt(picTempArr[0]), picTempArr[1], true))
                    }
                }
                // The existing photos are added before the add button, which keeps the button
                // last.
                mAdapter.items.addAll(list)
            }
            //添加一个加号按钮
            mAdapter.items.add(UploadPhotoBean(true))
        }
        //延迟设置证件及手机号控件的可编辑状态
        mcvIdCardNumber.postDelayed({
            // This runs 500 ms later and checks contractBean again. If sign_status > 0, the id
            // type is locked. Otherwise the phone becomes editable, and the id number is editable
            // only while it is empty; if it already has a value, the type is locked instead.
            if (contractBean != null && contractBean!!.contract != null) {
                if (contractBean!!.contract.sign_status > 0) {
                    mcv_id_card_type.isEnabled = false
                    mcvIdCardNumber.setTitleRedTag(true)
                } else {
                    mcvTenantPhone.setEditable(true)
                    mcvTenantPhone.setValueColor(R.color.black_333333)
                    if (TextUtils.isEmpty(mcvIdCardNumber.text)) {
                        mcv_id_card_type.setMcv_value_color(R.color.black_333333)
                        mcvIdCardNumber.setValueColor(R.color.black_333333)
                        mcvIdCardNumber.hint = "请输入证件号码"
                        mcvIdCardNumber.setEditable(true)
                    } else {
                        mcv_id_card_type.isEnabled = false
                    }
                }
            }
        }, 500)
    }

    // Returns false at the first failed rule, after showing the failing field's hint as a toast.
    // The emergency contact checks are skipped when the configs or contract are missing or the
    // customer_type is internal_staff. The photo check always applies.
    private fun checkParams(): Boolean {

        //内部员工不校验紧急联系人
        if (contractBean?.configs != null && contractBean!!.configs.contract_configs != null
                && contractBean!!.contract != null
                && "internal_staff" != contractBean!!.contract.customer_type) {
            if (contractBean!!.configs.contract_configs.isIs_required_emergency_name) {
                if (TextUtils.isEmpty(mcvEmergencyContactName.text)) {
                    showToast(mcvEmergencyContactName.hint)
                    return false
                }
            }
            if (contractBean!!.configs.contract_configs.isIs_required_emergency_phone) {
                if (TextUtils.isEmpty(mcvEmergencyContactPhone.text)) {
                    showToast(mcvEmergencyContactPhone.hint)
                    return false
                }
            }
        }
        // At least one uploaded attachment is required, not just the add button.
        if (mAdapter.notEmptyPictures.isEmpty()) {
            showToast("请添加证件附件")
            return false
        }

        return true
    }

    // Created on the first tap and reused afterwards; the listener keeps the view passed on that
    // first call.
    private var mMenuInhabitantType: NoAnimationPopupMenu? = null
    /**
     * 是否为单身公寓选择
     */
    private fun showPopupMenuInhabitantType(view: View) {
        if (mMenuInhabitantType == null) {
            mMenuInhabitantType = NoAnimationPopupMenu(mContext, view, Gravity.END)
            mMenuInhabitantType!!.getMenu().add(1, 1, 0, "单身合租")
            mMenuInhabitantType!!.getMenu().add(1, 2, 0, "非单身合租")

            mMenuInhabitantType!!.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                    val mcv = view as MyCustomView03
                    mcv.text = menuItem.title.toString()
                    //Tag用来标记id
                    mcv.tag = menuItem.itemId
                    // Returning false reports the click as unhandled to the menu; the view has
                    // already been updated.
                    return false
                }
            })
        }
        if (mMenuInhabitantType != null) {
            mMenuInhabitantType?.show()
        }
    }


    // Ids 1001 and 1002 are never stored; only the title text is written to the view, and
    // httpContractUpdate maps that text to an id type through ZukeHetongActivity.zhengjians.
    private var mMenuIdCardType: NoAnimationPopupMenu? = null
    /**
     * 显示证件类型菜单
     */
    private fun showPopupMenuIdCardType(view: View) {
        if (mMenuIdCardType == null) {
            mMenuIdCardType = NoAnimationPopupMenu(mContext, view, Gravity.END)
            mMenuIdCardType!!.getMenu().add(1, 1001, 0, "身份证")
            mMenuIdCardType!!.getMenu().add(1, 1002, 0, "护照")

            mMenuIdCardType!!.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                    val mcv = view as MyCustomView03
                    mcv.text = menuItem.title.toString()
                    return false
                }
            })
        }
        if (mMenuIdCardType != null) {
            mMenuIdCardType?.show()
        }
    }

    /**
     * 显示银行选择列表
     */
    private fun showDialogBank() {
        // The bank names come from a string array resource, and the chosen name is written to
        // mcvBankName as plain text.
        val bankList = resources.getStringArray(R.array.bank_type).toList()
        DialogUtil.showSingleList<String>(mContext, "请选择所属银行", bankList, object : DialogUtil.DialogItemClickListener<String> {
            override fun onItemClick(bean: String?, position: Int) {
                mcvBankName.text = bean
            }

            override fun getContent(bean: String?): String {
                // Adding "" to a null bean gives the text "null" rather than throwing.
                return bean + ""
            }
        })
    }

    private var mNationalityDialog: NationalityDialog2? = null

    private fun showDialogNationality() {
        // The dialog is built once from the fetched nationality list; if the list is missing or
        // empty, only a toast is shown.
        if (contractBean != null && contractBean!!.nationality_list != null && !contractBean!!.nationality_list!!.isEmpty()) {

            if (mNationalityDialog == null) {
                mNationalityDialog = NationalityDialog2(mContext, contractBean!!.nationality_list!!)
                mNationalityDialog?.setConfirmCallback(object : NationalityDialog2.ConfirmCallback {
                    override fun confirm(item: String) {
                        mcvNationality.text = item
                    }
                })
            }
            mNationalityDialog?.show()

        } else {
            showToast("暂无数据")
        }
    }

    private var dialogIdCard: MyListDialog<BaseSelectedBean>? = null

    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean?) {

        // bean!! throws if the upload callback delivers null.
        bean!!.isShowDeleteIcon = true
        // Inserting at index 0 keeps the add button at the end of the list.
        mAdapter.items.add(0, bean)
        if (mPictureViewPagerDialog != null) {
            // The open viewer is refreshed so it shows the new photo.
            mPictureViewPagerDialog.resetListData(mAdapter.notEmptyPictures)
        }
    }

    private fun httpContractUpdate() {
        // Keys are the server's field names, and values are read from the views at submit time, so
        // unsaved edits are what gets sent.
        val map = HashMap<String, Any?>()
        map.put("contract_id", contractId)
        map.put("data_type", "tenant")
        map.put("customer_phone", mcvTenantPhone.getText())
        map.put("customer_id_type", ZukeHetongActivity.zhengjians.get(mcv_id_card_type.getText()))
        map.put("customer_id_number", mcvIdCardNumber.getText())
        map.put("emergency_contact_name", mcvEmergencyContactName.getText())
        map.put("emergency_contact_phone", mcvEmergencyContactPhone.getText())
        // Each optional field is included only when its chongming_config flag is true; otherwise
        // the key is left out entirely.
        if (contractBean?.contract != null && contractBean!!.contract.chongming_config != null) {
            if (contractBean!!.contract.chongming_config.isIs_renter_bank_show) {
                map.put("credit_card", mcvBankCardNo.text)
                map.put("bank", mcvBankName.text)
                map.put("bank_area", mcvBankArea.text)
            }
            if (contractBean!!.contract.chongming_config.isIs_renter_postcodes) {
                map.put("renter_postcodes", mcvPostCode.text)
            }
            if (contractBean!!.contract.chongming_config.isIs_renter_email) {
                map.put("renter_email", mcvRenterEmail.text)
            }
            if (contractBean!!.contract.chongming_config.isIs_renter_address) {
                map.put("renter_address", mcvTenantAddress.text)
            }
            if (contractBean!!.contract.chongming_config.isIs_display_nationality) {
                map.put("nationality", mcvNationality.text)
            }
        }
        // The tag is null if initContractInfo never ran, and then habitancy_type is omitted.
        if (mcvInhabitantType.getTag() != null) {
            map.put("habitancy_type", mcvInhabitantType.getTag())
        }
        //拼接image ids
        val ids = StringBuilder()
        // Joins the ids of all non-placeholder items. For example, ids 5 and 9 give "5,9,", and
        // the trailing comma is cut below to give "5,9".
        for (i in mAdapter.items.indices) {
            if (!mAdapter.items[i].isEmpty) {
                ids.append(mAdapter.items[i].id).append(",")
            }
        }
        //提交图片ID
        if (ids.length > 1) {
            // With no photos the key is omitted, though checkParams has already required at least
            // one.
            map.put("customer_id_pictures", ids.substring(0, ids.length - 1))
        }
        LogT.i("接口参数:" + Gson().toJson(map))

        // On success it shows a toast, sets RESULT_OK so the caller can reload, and closes the
        // screen.
        MyRetrofitHelper.httpContractUpdate(map, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any?) {
                showToast("编辑成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    private fun httpContractInfo() {
        MyRetrofitHelper.httpContractInfo(contractId, 1, 0, object : MyObserver<ContractInfoBean>(mContext) {
            override fun onSuccess(bean: ContractInfoBean?) {

                // A null response, or one without a contract, leaves the screen unfilled without a
                // message.
                if (bean != null && bean.contract != null) {
                    contractBean = bean
                    initContractInfo()

                }
            }

        })
    }


    // Only tv_confirm submits, and only after checkParams passes; taps on other views are ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mcvInhabitantType -> showPopupMenuInhabitantType(v)
            R.id.mcv_id_card_type -> showPopupMenuIdCardType(v)
            R.id.mcvBankName -> showDialogBank()
            R.id.mcvNationality -> showDialogNationality()
            R.id.tv_confirm -> if (checkParams()) {
                httpContractUpdate()
            }
            else -> {
            }
        }
    }

}
