/*
 * Shows a list of Fees rows under a header, where a row can be deleted if it allows it and its
 * amount can be changed if it is editable. Tapping an editable amount stores that row in
 * currentBean and opens a ModifyFeeDialog. The dialog's confirm callback checks the change against
 * unpaid_amount, then recomputes raw_amount, amount and unpaid_amount on that same object.
 * Deletion and a confirmed edit both call the ModifyFeeListener first and then redraw the whole
 * list with notifyDataSetChanged.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.Fees
import com.dalvabex.xiaoshuidi.databinding.AdapterBillEditBinding
import com.dalvabex.xiaoshuidi.widget.dialog.ModifyFeeDialog

class BillEditAdapter(context: Context) :
    BaseBindingAdapter<Fees, AdapterBillEditBinding>(context) {

    /**
     * Row whose amount is being edited. The tap on tvToReceive sets it and the dialog callback
     * reads it. It is never reset, so it keeps pointing at the last row tapped.
     */
    private var currentBean: Fees? = null
    /**
     * Optional. While it is null, deletions and edits still change the data but nobody is told.
     */
    private var modifyFeeListener: ModifyFeeListener? = null

    fun setModifyFeeListener(modifyFeeListener: ModifyFeeListener) {
        this.modifyFeeListener = modifyFeeListener
    }

    override fun onBindItem(
        binding: AdapterBillEditBinding,
        bean: Fees,
        position: Int
    ) {
        binding.bean = bean

        //处理删除
        if (bean.isEnableDelete) {
            // The remove icon sits left of the name, and only removable rows get it.
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_remove_44,
                0,
                0,
                0
            )
            binding.tvName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Removes the bound object itself from the base class's items. The whole list
                    // is then redrawn because every later row shifts position and so changes its
                    // even/odd stripe.
                    items.remove(bean)
                    modifyFeeListener?.success()
                    notifyDataSetChanged()
                }
            })
        } else {
            // Rows are recycled, so a row that was removable before must lose its click handler
            // and icon here.
            binding.tvName.setOnClickListener(null)
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }


        // Only a can_edit value of exactly 1 makes the amount tappable. Any other value leaves it
        // read-only.
        if (bean.can_edit == 1) {
            binding.tvToReceive.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_edit,
                0
            )
            binding.tvToReceive.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    currentBean = bean
                    showDialogModifyFee()
                }
            })
        } else {
            binding.tvToReceive.setOnClickListener(null)
            binding.tvToReceive.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        // Even positions (0, 2, 4…) are painted gray.
        if (position % 2 == 0) {
            binding.rootView.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.gray_F6F6F6
                )
            )
        }
    }


    private fun showDialogModifyFee() {

        // Guards the double-bang reads inside the confirm callback below.
        if (currentBean == null) {
            Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show()
            return
        }

        ModifyFeeDialog(mContext)
            .setPositiveButton(object : ModifyFeeDialog.ConfirmListener {
                // isAdd chooses between a surcharge and a reduction. A reduction is refused when
                // unpaid_amount is positive and money exceeds it, for example unpaid 50 with money
                // 80. A surcharge is refused when unpaid_amount is negative and money exceeds its
                // magnitude. In every other case the change goes through.
                override fun confirm(
                    isAdd: Boolean, money: Double, remark: String
                ) {

                    //费用减免
                    if (currentBean!!.unpaid_amount > 0 && !isAdd && money > currentBean!!.unpaid_amount) {
                        Toast.makeText(mContext, "减免金额不能大于待收金额", Toast.LENGTH_LONG)
                            .show()
                        // Returns before anything is changed, so the row keeps its old values.
                        return
                    }
                    //加收金额
                    if (currentBean!!.unpaid_amount < 0 && isAdd && money > -currentBean!!.unpaid_amount) {
                        Toast.makeText(mContext, "加收金额不能大于待收金额", Toast.LENGTH_LONG)
                            .show()
                        return
                    }
                    // Marks the fee as modified.
                    currentBean?.operate_type = "edit"
                    // Example: raw 200, reduction of 30, discount 0 and paid 100. Raw becomes 170,
                    // amount becomes 170 and unpaid becomes 70.
                    currentBean?.raw_amount =
                        if (isAdd) currentBean!!.raw_amount + money else currentBean!!.raw_amount - money
                    // The order matters: amount depends on the new raw_amount, and unpaid_amount
                    // depends on the new amount.
                    currentBean?.amount = currentBean!!.raw_amount - currentBean!!.discount_amount
                    currentBean?.unpaid_amount = currentBean!!.amount - currentBean!!.paid_amount
                    // The remark replaces any earlier comments; it is not appended to them.
                    currentBean?.comments = remark
                    // The listener is told before the redraw, so it reads amounts that are already
                    // updated.
                    modifyFeeListener?.success()
                    notifyDataSetChanged()
                }
            })
            .setNegativeButton(null)
            .show()
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_bill_edit

    /**
     * Layout shown above the rows, with the column titles for the fee table.
     */
    override fun getHeaderViewLayoutResId() = R.layout.adapter_bill_edit_header

    /**
     * Called after a row is deleted or an amount edit is confirmed.
     */
    interface ModifyFeeListener {
        fun success()
    }
}
