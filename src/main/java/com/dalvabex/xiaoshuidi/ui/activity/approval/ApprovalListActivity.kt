/*
 * Shows an approval list whose category is picked from a seven-item spinner, and hands that choice
 * to a single ApprovalFragment as a numeric approval type. onCreate builds the spinner, preselects
 * a position from the "APPROVAL_TYPE" extra, then attaches the fragment unless it was restored.
 * The spinner listener maps each position to a type code (1, 2, 3, 8, 9, 22, 50), but only if the
 * matching MyApp.permission flag is set. The spinner item order, the onCreate preselection and the
 * listener must all stay aligned by position.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity
import com.dalvabex.xiaoshuidi.ui.fragment.approval.ApprovalFragment
import com.dalvabex.xiaoshuidi.utils.DensityUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.ViewUtil

/**
 * 审批列表
 */
class ApprovalListActivity : BaseActivity() {
    /**
     * Resolved lazily, so a fragment the FragmentManager restored after recreation is reused
     * rather than duplicated; the spinner listener and the attach block in onCreate both go
     * through this one instance.
     */
    private val fragmentApproval: ApprovalFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_approval) as? ApprovalFragment
            ?: ApprovalFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval_list)
        initSpinner()
        // The default 1 is the contract type, which sits at position 0, the spinner's initial
        // selection, so it needs no case below; any unlisted value also leaves position 0.
        val index = intent.getIntExtra("APPROVAL_TYPE", 1)
        LogT.i("index:$index")
        // 审批类型对应下拉项位置
        when(index){
            // Inverse of the listener's mapping: for example, extra 8 selects position 3, whose
            // listener branch calls refreshApprovalType(8).
            2->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(1, true)
            3->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(2, true)
            8->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(3, true)
            9->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(4, true)
            22->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(5, true)
            50->
                findViewById<AppCompatSpinner>(R.id.mSpinner).setSelection(6, true)
        }
        // The fragment is attached within onCreate itself, unless it was already restored.
        if (!fragmentApproval.isAdded) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_approval, fragmentApproval)
                .commitNow()
        }
    }

    /**
     * The item order here fixes the positions used by the listener and by the preselection in
     * onCreate, so reordering items means updating both.
     */
    private fun initSpinner() {
        // 建立资源
        val mItems = arrayOf("合同", "账单", "退租", "企业合同", "企业退租", "过渡房", "员工房")
        // 建立适配器
        val adapter = ArrayAdapter(mContext, R.layout.adapter_single_item_gravity_end, mItems)
        // 选择下拉的样式
        adapter.setDropDownViewResource(R.layout.adapter_drop_down_view)
        // The item layout renders the closed spinner, and the drop-down resource set above renders
        // the open list.
        findViewById<AppCompatSpinner>(R.id.mSpinner).adapter = adapter
        // 设置下拉视图的弹出位置
        findViewById<AppCompatSpinner>(R.id.mSpinner).dropDownVerticalOffset = DensityUtil.dp2px(mContext, 50)
        findViewById<AppCompatSpinner>(R.id.mSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Each branch checks one permission flag; when it is missing, only a toast is shown
            // and the fragment keeps whatever type it last loaded.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                LogT.i(" position：$position ， id：$id ")
                when (position) {
                    0 -> {
                        if (MyApp.permission.workbench_contract) {
                            // 合同审批
                            fragmentApproval.refreshApprovalType(1)
                        } else {
                            showToast("您没有查看合同审批的权限")
                        }
                    }
                    1 -> {
                        if (MyApp.permission.workbench_order) {
                            // 账单审批
                            fragmentApproval.refreshApprovalType(2)
                        } else {
                            showToast("您没有查看账单审批的权限")
                        }
                    }
                    2 -> {
                        if (MyApp.permission.workbench_evictionorder) {
                            // 退租审批
                            fragmentApproval.refreshApprovalType(3)
                        } else {
                            showToast("您没有查看退租审批的权限")
                        }
                    }
                    3 -> {
                        if (MyApp.permission.company_contract_approved) {
                            // 企业合同
                            fragmentApproval.refreshApprovalType(8)
                        } else {
                            showToast("您没有查看企业合同审批的权限")
                        }
                    }
                    4 -> {
                        if (MyApp.permission.company_evic_approved) {
                            // 企业退租
                            fragmentApproval.refreshApprovalType(9)
                        } else {
                            showToast("您没有查看企业退租审批的权限")
                        }
                    }
                    5 -> {
                        if (MyApp.permission.transitional_room_workbench_approved) {
                            // 过渡房
                            fragmentApproval.refreshApprovalType(22)
                        } else {
                            showToast("您没有过渡房审批的权限")
                        }
                    }
                    6 -> {
                        if (MyApp.permission.staff_room_approval) {
                            // 员工房
                            fragmentApproval.refreshApprovalType(50)
                        } else {
                            showToast("您没有员工房审批的权限")
                        }
                    }
                }
            }

            // Left empty: clearing the selection does not change the fragment's type.
            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

    }

    fun onClick(v: View) {
        // Repeated taps in quick succession are dropped before the id is dispatched.
        if (ViewUtil.isFastClickToClick(v)) return
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }

}
