/*
 * Lets the user edit a contract passed in the launching intent, then save the edited contract.
 * onCreate fills the data-bound form and the photo grid from the contract, then loads the contract
 * configuration, which supplies the signer list and decides which fields show a required tag.
 * Signer and tenant source are picked through lazily built dialogs that store their choice in
 * signerId and tenantSourceCode. Uploaded photos are placed at the front of the grid. Saving reads
 * the form views, joins the photo ids and sends the update, closing with RESULT_OK on success.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import com.google.gson.Gson
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.Signer
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractInfoBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog
import com.dalvabex.xiaoshuidi.widget.dialog.SignerListDialog
import com.dalvabex.xiaoshuidi.widget.dialog.TenantSourceDialog
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import kotlinx.android.synthetic.main.activity_edit_contract_info.*

class EditContractInfoActivity : BaseUploadPhotoActivity() {
    private lateinit var binding: ActivityEditContractInfoBinding
    private lateinit var mAdapter: ServiceDetailPhotoAdapter

    // Stays 7 unless the incoming contract or the tenant source dialog replaces it, and is sent as
    // "source" on save.
    private var tenantSourceCode: Int = 7
    private var tenantSourceList: ArrayList<BaseCodeNameBean>? = null

    // Null until httpContractConfig succeeds, so the signer dialog cannot open before then.
    private var signerList: List<ContractConfigBean.SignerListBean>? = null
    // Seeded from the contract's signer_id and overwritten by the signer dialog; sent unchanged as
    // signer_id.
    private var signerId = 0//签约人 employee_id


    private var mSignerListDialog: SignerListDialog? = null
    private var mTenantSourceDialog: TenantSourceDialog? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_edit_contract_info
    }

    override fun setTitle(): String {
        return "合同信息"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated by the base class from getLayoutRes, so this binds the existing
        // view instead of inflating a new one.
        binding = DataBindingUtil.bind(layoutResView!!)!!
        // Must run before the contract is read, because the parsing below writes into
        // mAdapter.items.
        initRecyclerView()
        val intent = intent
        val bean: ContractInfoBean.ContractBean? = intent.getParcelableExtra("CONTRACT_DETAIL")
        // Without a CONTRACT_DETAIL extra, contractId and the photo grid stay unset, but the
        // config request is still made.
        if (bean != null) {
            contractId = bean.id
            tenantSourceCode = bean.source
            signerId = bean.signer_id
            binding.bean = bean
            binding.viewModel = ContractViewModel2(mContext, bean)
            // 附件格式: "id,url;id,url;..."
            if (!TextUtils.isEmpty(bean.getAttachment_pictures())) {
                // For example "12,a.jpg;15,b.jpg" gives two photo beans with ids 12 and 15.
                val contractImgs = bean.getAttachment_pictures().split(Regex(";"))
                val imgBeans = ArrayList<UploadPhotoBean>()
                for (i in 0 until contractImgs.size) {
                    val sigSplit = contractImgs[i].split(Regex(","))
                    // Entries that do not split into exactly an id and a url are skipped; an id
                    // that is not a number makes toInt throw.
                    if (sigSplit.size == 2) {
                        imgBeans.add(UploadPhotoBean(sigSplit[0].toInt(), sigSplit[1], true))
                    }
                }
                mAdapter.items.addAll(imgBeans)
            }
            // The empty bean is the add-photo tile; it is appended last, and clicking it starts
            // the permission and upload path instead of the viewer.
            mAdapter.items.add(UploadPhotoBean(true))
        }


        httpContractConfig()

    }

    /**
     * 图片适配列表
     */
    private fun initRecyclerView() {
        // Two-column grid.
        mRecyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mRecyclerView.addItemDecoration(
            CommonDividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL,
                R.color.white_FFFFFF,
                3
            )
        )
        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter.setWidthHeight(79, 53)

        mAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            override fun onItemClick(bean: UploadPhotoBean, position: Int) {
                if (bean.isEmpty) {
                    initExternalPermissions()
                } else {//显示图片
                    showDialogPictureViewPager(mAdapter, position)
                }
            }
        })
        mRecyclerView.adapter = mAdapter
    }

    private var dialogIdCard: MyListDialog<BaseSelectedBean>? = null

    /**
     * 证件类型
     */
    private fun showDialogIdCard() {
        if (dialogIdCard == null) {
            val mType = ArrayList<BaseSelectedBean>()
            mType.add(BaseSelectedBean("身份证", true))
            mType.add(BaseSelectedBean("护照", false))

            dialogIdCard = MyListDialog(mContext, mType)
            dialogIdCard!!.selectedBean = mType[0]
            dialogIdCard!!.setOnSelectListener { bean ->
                (findViewById<View>(R.id.mcv_id_card_type) as MyCustomView03).setText(bean.getName2())
            }
        }
        dialogIdCard!!.show()
    }


    /**
     * 签约人
     */
    private fun showDialogSignerList() {
        // Covers both the config not having loaded yet and a config that returned no signers.
        if (signerList == null || signerList!!.isEmpty()) {
            showToast("签约人暂无数据")
            return
        }
        // The dialog keeps the list it was built with, so a later config response does not reach
        // an already created dialog.
        if (mSignerListDialog == null) {
            mSignerListDialog = SignerListDialog(mContext, signerList)
            mSignerListDialog!!.setOnSelectListener { employee ->
                (findViewById<View>(R.id.mcvSigner) as MyCustomView03).setText(employee.employee_name)
                signerId = employee.employee_id
            }
        }
        mSignerListDialog!!.show()
    }

    /**
     * 租客来源
     */
    private fun showDialogTenantSource() {
        // The dialog is built once; it holds its own tenant source list.
        if (mTenantSourceDialog == null) {
            mTenantSourceDialog = TenantSourceDialog(mContext)
            mTenantSourceDialog!!.setOnSelectListener { bean ->
                (findViewById<View>(R.id.mcvTenantSource) as MyCustomView03).setText(bean!!.name)
                // The selected id is stored and later sent as "source".
                tenantSourceCode = bean.id
            }
        }
        mTenantSourceDialog!!.show()
    }


    /**
     * 上传成功
     */
    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean?) {
        bean!!.isShowDeleteIcon = true
        // Inserting at index 0 keeps the add-photo tile at the end of the list.
        mAdapter.items.add(0, bean)
        // Refreshes an open picture viewer so it includes the new photo, using only the non-empty
        // items.
        mPictureViewPagerDialog?.resetListData(mAdapter.notEmptyPictures)
    }

    /**
     * 合同-获取合同配置
     */
    private fun httpContractConfig() {
        val params = HashMap<String, Any>()
        // Sends no parameters; the response supplies the signer list and the two required-field
        // flags.
        MyRetrofitHelper.httpContractConfig(params, object : MyObserver<ContractConfigBean>(mContext) {
            override fun onSuccess(bean: ContractConfigBean) {
                signerList = bean.signer_list
                // The flags only show the required marker on the field titles; saving does not
                // check these fields.
                if (bean.configs.contract_configs.isIs_required_signer) (findViewById<View>(R.id.mcvSigner) as MyCustomView03).setMcv_title_tag_visible(
                    true) //签约人
                if (bean.configs.contract_configs.isIs_required_tenant_source) (findViewById<View>(R.id.mcvTenantSource) as MyCustomView03).setMcv_title_tag_visible(
                    true) //租客来源
            }
        })
    }

    /**
     * 合同-更新合同
     */
    private fun httpContractUpdate() {
        val params = HashMap<String, Any>()
        params["contract_id"] = contractId // 合同ID
        params["data_type"] = "contract" // 数据类型: 合同
        params["offline_no"] = (findViewById<View>(R.id.mcvOfflineContractNumber) as MyCustomView01).text // 线下合同编号
        params["signer_id"] = signerId // 签约人员工ID
        // A null signer text is sent as an empty string.
        params["signer_name"] = if ((findViewById<View>(R.id.mcvSigner) as MyCustomView03).text == null) "" else (findViewById<View>(
            R.id.mcvSigner
        ) as MyCustomView03).text // 签约人员工名
        params["source"] = tenantSourceCode// 租客来源
        params["comments"] = (findViewById<View>(R.id.mcvContractRemark) as MyCustomView01).text // 合同备注
        val picSbf = StringBuilder()
        // Skips the empty add-photo tile, so only real photo ids are joined.
        for (i in mAdapter.items.indices) {
            if (!mAdapter.items[i].isEmpty) {
                picSbf.append(mAdapter.items[i].id).append(",")
            }
        }
        // With ids 5 and 9 the builder holds "5,9,", length 4, and the trailing comma is cut to
        // "5,9"; with no photos the "pictures" key is left out.
        if (picSbf.length > 1) {
            params["pictures"] = picSbf.substring(0, picSbf.length - 1) // 图片id,图片id,图片id
        }
        LogT.i("接口参数:" + Gson().toJson(params))

        MyRetrofitHelper.httpContractUpdate(params, object : MyObserver<Any?>(mContext) {
            override fun onSuccess(bean: Any?) {
                showToast("编辑成功")
                // RESULT_OK lets the caller know the contract changed before this screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mcvSigner -> showDialogSignerList() //签约人
            // Tenant source opens from its container layout, while the signer field opens from its
            // own view.
            R.id.llTenantSource -> showDialogTenantSource() //租客来源
            R.id.btnSave -> httpContractUpdate() //保存
        }
    }

}
