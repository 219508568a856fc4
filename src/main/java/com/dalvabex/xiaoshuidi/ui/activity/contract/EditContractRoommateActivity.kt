/*
 * Screen for adding, viewing or editing one roommate on a contract, chosen by whether the intent
 * carries a roommate bean with an action_and_status_dict. In add mode every field is editable;
 * otherwise the bean is data-bound into the layout, its stored photos are parsed into the grid,
 * and the dict's flags decide editing, the surrender button, the clearing-sheet title and the
 * withdraw action. The photo grid (mAdapter) is shared by upload, viewing and submission, with an
 * empty UploadPhotoBean(true) at the end acting as the add button. The finish button either
 * withdraws a pending surrender or validates and sends an add or update through MyRetrofitHelper.
 * Every successful network call, and a successful surrender screen result, sets RESULT_OK and
 * finishes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.databinding.ActivityEditContractRoommateBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingDetailActivity2
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderContractActivity2
import com.dalvabex.xiaoshuidi.utils.DensityUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.LogUtil
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import com.dalvabex.xiaoshuidi.widget.dialog.NationalityDialog2
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.jason.mylibrary.utils.RegexUtil

class EditContractRoommateActivity : BaseUploadPhotoActivity() {
    private lateinit var binding: ActivityEditContractRoommateBinding

    /**
     * 是否可编辑
     */
    private var isEnableEdit = false

    /**
     * 智能门禁授权方式(0：手动发放，1：自动)
     */
    private var is_lock_authorization = 0

    private lateinit var mAdapter: ServiceDetailPhotoAdapter

    /**
     * Null means add mode; it also chooses between the add and update requests.
     */
    private var mRoommateBean: ContractInfoBean.ContractBean.RoommateBean? = null
    override fun getLayoutRes(): Int = R.layout.activity_edit_contract_roommate

    override fun setTitle(): String = if (mRoommateBean == null) "添加同住人" else "编辑同住人"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so mRoommateBean and mNationalityList are already
        // set if the base class's onCreate calls the overridden setTitle.
        mRoommateBean = intent.getParcelableExtra("CONTRACT_ROOMMATE_BEAN")
        val isShowDoorAuth = intent.getBooleanExtra("IS_SHOW_DOOR_AUTH", false)
        mNationalityList = intent.getParcelableArrayListExtra("CONTRACT_NATIONALITY_LIST")
        super.onCreate(savedInstanceState)

        findViewById<MyCustomView03>(R.id.mcvDoorAuthorization).visibility = if (isShowDoorAuth) VISIBLE else GONE
        // A null nationality list from the intent hides the nationality row entirely.
        findViewById<MyCustomView03>(R.id.mcvNationality).visibility = if (mNationalityList != null) VISIBLE else GONE

        initRecyclerView()

        // A bean without action_and_status_dict is handled like a new roommate here, yet
        // httpAddRoommate still sends an update for it, because the bean is not null.
        if (mRoommateBean == null || mRoommateBean!!.action_and_status_dict == null) {
            findViewById<MyCustomView01>(R.id.mcvName).setEditable(true)
            findViewById<MyCustomView01>(R.id.mcvPhone).setEditable(true)
            findViewById<MyCustomView01>(R.id.mcvIdCardNumber).setEditable(true)
            findViewById<MyCustomView01>(R.id.mcvRelation).setEditable(true)
            isEnableEdit = true

            // The finish button is widened to 240dp, converted to pixels for the current density.
            val layoutParams = findViewById<MyCheckedTextView>(R.id.mcv_finish).layoutParams
            layoutParams?.width = DensityUtil.dp2px(mContext, 240)
            findViewById<MyCheckedTextView>(R.id.mcv_finish).layoutParams = layoutParams
            // Placeholder tile; tapping it starts photo picking instead of opening the viewer.
            mAdapter.items.add(UploadPhotoBean(true))
        } else {
            // The binding is only created here, so add mode never touches it.
            binding = DataBindingUtil.bind(layoutResView)!!
            binding.bean = mRoommateBean
            // the binding leaves the ID type out: show the record's own, as ZukeHetongActivity does
            ZukeHetongActivity.zhengjians[mRoommateBean!!.roommate_idtype]?.let { findViewById<MyCustomView03>(R.id.mcvIdCardType).text = it }
            LogT.i("填充数据")
            // isCan_evic alone decides whether the surrender button shows; it stays hidden
            // otherwise.
            if (mRoommateBean!!.action_and_status_dict.isCan_evic){
                findViewById<MyCheckedTextView>(R.id.mcv_surrender).visibility = VISIBLE
            }
            isEnableEdit = mRoommateBean!!.action_and_status_dict.isCan_edit
            setBaseTitle(if (isEnableEdit) "编辑同住人" else "查看同住人")

            // Only in the evicting status does the end title appear; tapping it opens the clearing
            // sheet via tvEndTitleOnClickListener.
            if ("evicting" == mRoommateBean!!.action_and_status_dict.status){
                setEndTitle("退租清算单")
            }

            // roommate_idpictures holds "id,url" pairs joined by ";". For example
            // "12,a.jpg;13,b.jpg" yields beans (12, "a.jpg") and (13, "b.jpg"). A piece without
            // exactly one comma, such as "14" or a URL that itself contains a comma, is dropped,
            // and a non-numeric id makes parseInt throw.
            if (!TextUtils.isEmpty(mRoommateBean!!.roommate_idpictures)) {
                val array = mRoommateBean!!.roommate_idpictures.split(";".toRegex()).toTypedArray()
                val temp: MutableList<UploadPhotoBean> = ArrayList()
                for (s in array) {
                    val array1 = s.split(",".toRegex()).toTypedArray()
                    if (array1.size == 2) temp.add(UploadPhotoBean(Integer.parseInt(array1[0]), array1[1]))
                }
                mAdapter.items.addAll(temp)
            }
            // Runs after the stored photos are added, so in edit mode the placeholder lands after
            // them.
            initData()
        }
    }

    /**
     * Opens the clearing detail for this roommate's evictionorder_id, but only when the global
     * evictionorder_cleared permission is set.
     */
    override fun tvEndTitleOnClickListener() {
        if (!MyApp.permission.evictionorder_cleared){
            Toast.makeText(mContext, "无查看清算单权限", Toast.LENGTH_SHORT).show()
            return
        }
        if (mRoommateBean == null) showToast("数据异常，请稍后重试")
        val intent = Intent()
            .setClass(mContext, SurrenderClearingDetailActivity2::class.java)
            .putExtra("contract_id", contractId)
            .putExtra("evictionorder_id", mRoommateBean!!.action_and_status_dict.evictionorder_id)
        mContext.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A completed surrender closes this screen with RESULT_OK, so the caller can refresh
            // instead of this screen showing stale status.
            if (requestCode == REQUEST_CODE_SURRENDER) {
                LogT.i("同住人退房成功，刷新数据")
                setResult(RESULT_OK)
                finish()
            } else if (requestCode == READ_CONTACTS_CODE) {
                if (resultCode != RESULT_OK) return
                if (data == null || data.data == null) showToast("读取联系人失败")
                else {
                    val contactData = data.data
                    @SuppressLint("Recycle") val cursor =
                        contentResolver.query(contactData!!, arrayOf("data1", "display_name"), null, null, null)
                    if (cursor == null) LogUtil.log("cursor  null")
                    if (cursor == null) {
                    } else if (cursor.count == 0) {
                        showToast("读取联系人的功能需要权限")
                        cursor.close()
                    } else {
                        cursor.moveToPosition(-1)
                        val size = cursor.count
                        // Each row overwrites the name and phone fields, so with several rows the
                        // last one wins; a single picked phone entry gives one row.
                        for (i in 0 until size) {
                            cursor.moveToPosition(i)
                            findViewById<MyCustomView01>(R.id.mcvName).text = cursor.getString(1)
                            // Spaces in the stored number are stripped before it goes into the
                            // phone field.
                            findViewById<MyCustomView01>(R.id.mcvPhone).text = MyTextHelper.deleteSpace(cursor.getString(0))
                        }
                        cursor.close()
                    }
                }
            }
        }
    }

    /**
     * 可编辑时追加添加图片项，否则禁用编辑
     */
    private fun initData() {
        if (isEnableEdit) {
            mAdapter.items.add(UploadPhotoBean(true))
            return
        }
        findViewById<TextView>(R.id.mTvAddressBook).visibility = GONE
        findViewById<MyCustomView03>(R.id.mcvIdCardType).setEndIconVisible(false)
        findViewById<MyCustomView01>(R.id.mcvRelation).setHint("")
        findViewById<EditText>(R.id.etRemark).hint = ""
        findViewById<MyCustomView01>(R.id.mcvIdCardNumber).setHint("")

        // In read-only mode the finish button is reused as "取消退房" when the roommate's surrender
        // can be withdrawn, and hidden otherwise, so a read-only screen has no save action.
        if (mRoommateBean!=null &&
            mRoommateBean!!.action_and_status_dict.isCan_roommate_noeviction){
            val layoutParams = findViewById<MyCheckedTextView>(R.id.mcv_finish).layoutParams
            layoutParams?.width = DensityUtil.dp2px(mContext, 240)
            findViewById<MyCheckedTextView>(R.id.mcv_finish).layoutParams = layoutParams
            findViewById<MyCheckedTextView>(R.id.mcv_finish).text = "取消退房"
            findViewById<MyCheckedTextView>(R.id.mcv_finish).visibility = VISIBLE
        }else{
            findViewById<MyCheckedTextView>(R.id.mcv_finish).visibility = GONE
        }
    }

    private fun initRecyclerView() {
        // Photos are laid out two per row, separated by 3-unit white dividers.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(mContext, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 3)
        )

        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter.setWidthHeight(79, 53)
        mAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            override fun onItemClick(bean: UploadPhotoBean, position: Int) {
                // Empty beans are the placeholder tile; any other bean opens the picture viewer at
                // its grid position.
                if (bean.isEmpty) {
                    initExternalPermissions()
                } else {
                    showDialogPictureViewPager(mAdapter, position)
                }
            }
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvAddressBook -> if (isEnableEdit) {
                // Without the contacts permission this only requests it and does not open the
                // picker on that tap.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS_CODE)
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    // Picking from the phone-number table returns a URI for one phone row, which
                    // is what the data1/display_name query in onActivityResult expects.
                    intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    startActivityForResult(intent, READ_CONTACTS_CODE)
                }
            }
            R.id.mcvIdCardType -> if (isEnableEdit) showPopupMenuIdCardType(v)
            R.id.mcvDoorAuthorization -> if (isEnableEdit) showPopupMenuAuthorizationType(v)
            R.id.mcv_surrender->{
                if (!MyApp.permission.customer_contract_evict){
                    showToast("您没有退租的权限")
                    return
                }
                showDialogSurrender()
            }
            // The same button withdraws a pending surrender when isCan_roommate_noeviction is true
            // and otherwise validates and submits the form.
            R.id.mcv_finish -> {
                if (mRoommateBean!=null &&
                    mRoommateBean!!.action_and_status_dict?.isCan_roommate_noeviction == true){
                    showDialogWithdrawSurrender()
                }else{
                    if (checkParams()) httpAddRoommate()
                }
            }
            // Unlike the other pickers, nationality is not gated by isEnableEdit.
            R.id.mcvNationality -> showDialogNationality()
            else -> {
            }
        }
    }

    private var mMenuIdCardType: NoAnimationPopupMenu? = null
    /**
     * The menu is built once and reused, so its listener keeps the view passed on the first call.
     * The chosen title becomes the field text, which checkParams compares and httpAddRoommate maps
     * through ZukeHetongActivity.zhengjians.
     */
    private fun showPopupMenuIdCardType(view: View) {
        if (mMenuIdCardType == null) {
            mMenuIdCardType = NoAnimationPopupMenu(mContext, view, Gravity.END)
            mMenuIdCardType!!.menu.add(1, 1001, 0, "身份证")
            mMenuIdCardType!!.menu.add(1, 1002, 0, "护照")
            mMenuIdCardType!!.setOnMenuItemClickListener { menuItem: MenuItem ->
                (view as MyCustomView03).setText(menuItem.title)
                false
            }
        }
        mMenuIdCardType!!.show()
    }

    private var mMenuDoorAuthorizationType: NoAnimationPopupMenu? = null
    private fun showPopupMenuAuthorizationType(view: View) {
        if (mMenuDoorAuthorizationType == null) {
            mMenuDoorAuthorizationType = NoAnimationPopupMenu(mContext, view, Gravity.END)
            mMenuDoorAuthorizationType!!.menu.add(1, 0, 0, "手动发放")
            mMenuDoorAuthorizationType!!.menu.add(1, 1, 0, "自动发放")
            mMenuDoorAuthorizationType!!.setOnMenuItemClickListener { menuItem: MenuItem ->
                (view as MyCustomView03).setText(menuItem.title)
                is_lock_authorization = menuItem.itemId
                false
            }
        }
        mMenuDoorAuthorizationType!!.show()
    }

    /**
     * After confirmation, surrender runs in SurrenderContractActivity2 for this roommate_id with
     * no_equipment set; its result comes back under REQUEST_CODE_SURRENDER.
     */
    private fun showDialogSurrender() {
        MyAlertDialog(mContext)
            .setTitle("您确定要退房吗？")
            .setMessage("退房后，该租客将无法查看账单")
            .setPositiveButton(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent()
                        .setClass(mContext, SurrenderContractActivity2::class.java)
                        .putExtra("contract_id", this@EditContractRoommateActivity.contractId)
                        .putExtra("roommate_id", mRoommateBean?.roommate_id)
                        .putExtra("no_equipment", true)
                    startActivityForResult(intent, REQUEST_CODE_SURRENDER)
                }
            }).setNegativeButton(null).show()
    }
    /**
     * 取消同住人退房
     */
    private fun showDialogWithdrawSurrender(){
        MyAlertDialog(mContext)
            .setTitle("取消退房")
            .setMessage("您确定要取消入住人的退房吗？")
            .setPositiveButton(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Withdrawing refers to the eviction order by evictionorder_id, not by
                    // roommate_id.
                    httpRoommateWithdrawSurrender(mRoommateBean!!.action_and_status_dict.evictionorder_id)
                }
            }).setNegativeButton(null).show()
    }

    // 国籍
    private var mNationalityList: ArrayList<NationalityDialog2.NationalityBean>? = null
    /**
     * Created on first use with the list present at that time and reused afterwards; its callback
     * writes the chosen name into the nationality row.
     */
    private var mNationalityDialog: NationalityDialog2? = null

    private fun showDialogNationality() {
        // The intent may supply no list or an empty one; either way the dialog is not opened.
        if (mNationalityList == null || mNationalityList!!.isEmpty()) {
            showToast("暂无数据")
            return
        }
        if (mNationalityDialog == null) {
            mNationalityDialog = NationalityDialog2(mContext, mNationalityList!!)
            mNationalityDialog!!.setConfirmCallback(object : NationalityDialog2.ConfirmCallback {
                override fun confirm(item: String) {
                    findViewById<MyCustomView03>(R.id.mcvNationality).text = item
                }
            })
        }
        mNationalityDialog!!.show()
    }

    /**
     * 验证参数
     */
    private fun checkParams(): Boolean {
        // Only the "身份证" type is checked against the ID-card pattern. Any other type passes with
        // any number, and an empty number passes: the ID number is optional.
        if (findViewById<MyCustomView03>(R.id.mcvIdCardType).text == "身份证" && !TextUtils.isEmpty(findViewById<MyCustomView01>(R.id.mcvIdCardNumber).text)) {
            if (!RegexUtil.isIDCard(findViewById<MyCustomView01>(R.id.mcvIdCardNumber).text)) {
                showToast("请输入正确的身份证")
                return false
            }
        }
        return true
    }

    /**
     * New uploads go in at index 0, so the placeholder stays last; the open viewer, if any, is
     * given the refreshed list of real photos.
     */
    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean) {
        bean.isShowDeleteIcon = true
        mAdapter.items.add(0, bean)
        if (mPictureViewPagerDialog != null) {
            mPictureViewPagerDialog!!.resetListData(mAdapter.notEmptyPictures)
        }
    }

    /**
     * 添加同住人
     */
    private fun httpAddRoommate() {
        // Field texts are sent as entered; only the ID number was validated by checkParams.
        val params: MutableMap<String, Any?> = HashMap()
        params["contract_id"] = contractId
        params["roommate_name"] = findViewById<MyCustomView01>(R.id.mcvName).text
        params["roommate_phone"] = findViewById<MyCustomView01>(R.id.mcvPhone).text
        // The displayed ID-type text is mapped back to its code; text with no entry in zhengjians
        // sends null.
        params["roommate_idtype"] = ZukeHetongActivity.zhengjians[findViewById<MyCustomView03>(R.id.mcvIdCardType).text]
        params["roommate_idnumber"] = findViewById<MyCustomView01>(R.id.mcvIdCardNumber).text
        params["roommate_comment"] = findViewById<EditText>(R.id.etRemark).text.toString()
        params["relation"] = findViewById<MyCustomView01>(R.id.mcvRelation).text.toString()
        params["nationality"] = findViewById<MyCustomView03>(R.id.mcvNationality).text
        params["is_lock_authorization"] = is_lock_authorization
        val ids = StringBuilder()
        // Photo ids are joined with trailing commas and the last comma is cut off. For example,
        // items [12, 13, placeholder] build "12,13," and send "12,13". With no photos the builder
        // stays empty and the key is left out.
        for (i in mAdapter.items.indices) {
            if (!mAdapter.items[i].isEmpty) {
                ids.append(mAdapter.items[i].id).append(",")
            }
        }
        if (ids.length > 1) {
            params["roommate_idpictures"] = ids.substring(0, ids.length - 1)
        }
        // The request is chosen by the bean alone: no bean means add, otherwise update with the
        // bean's roommate_id.
        if (mRoommateBean == null) {
            MyRetrofitHelper.httpRoommateAdd(params, object : MyObserver<Any>(mContext) {
                override fun onSuccess(baseBean: Any?) {
                    showToast("同住人添加完成")
                    setResult(RESULT_OK)
                    finish()
                }
            })
        } else {
            //更新同住人
            params["roommate_id"] = mRoommateBean!!.roommate_id
            MyRetrofitHelper.httpRoommateUpdate(params, object : MyObserver<Any>(mContext) {
                override fun onSuccess(baseBean: Any?) {
                    showToast("同住人更新成功")
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
    }

    /**
     * 取消同住人退房
     */
    private fun httpRoommateWithdrawSurrender(surrenderId:String){
        MyRetrofitHelper.httpRoommateWithdrawSurrender(surrenderId,object :MyObserver<Any>(mContext){
            override fun onSuccess(bean: Any?) {
                showToast("取消退房成功")
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    companion object {
        private const val REQUEST_CODE_EDIT = 1001
        private const val REQUEST_CODE_SURRENDER = 1002
        /**
         * Used both for the permission request and for the contact-pick activity result.
         */
        private const val READ_CONTACTS_CODE = 17
    }
}
