/*
 * Carries one bill, contract or flow record across Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the properties in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in the same sequence. The two sequences must stay in
 * lockstep: adding, removing or reordering a property means changing both, or every later value is
 * read from the wrong position. Nested objects are written after a 1/0 presence int. Lists are
 * written as presence, then size, then each element. Booleans travel as 1/0 ints.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Most properties have defaults: null for nullable ones, 0, 0.0 or false for primitives, and an
 * empty string for rent_order_type, which is non-null. The var properties without a default, such
 * as new_order_info, bank_area and work_type, must always be passed to the constructor. As a data
 * class, equals, hashCode and copy cover all of these constructor properties.
 */
data class BillDataBean2(
    val actual_pay_time: String?=null,//实际支出日期
    val agent: String?=null,//中介
    val agent_phone: String?=null,//中介电话
    val amount: Double=0.0,//总金额
    val approved_data: ApprovedData?=null,//审批内容信息
    val approved_status: Int=0,//审批状态（0：未审批，1：审批中，2：已通过，3：已驳回）
    val bank: String?=null,//银行
    val can_process: Boolean=false,//是否可处理
    val can_cancel: Boolean=false,//能否作废
    val can_undelete: Boolean=false,//能否恢复删除
    val cycle_delete_flag: Boolean=false,//是否为循环账单
    val cleared: Boolean=false,//是否结清
    val comments: String?=null,//说明
    val company_name: String?=null,//公司名称
    val contract_id: Int=0,//合同ID
    val credit_card: String?=null,//信用卡号
    val customer_name: String?=null,//客户名称
    val customer_phone: String?=null,//客户电话
    val delete_status: Boolean=false,//是否作废
    val deposit: Double=0.0,//押金，合同第一次存储需要存，其他的是为null
    val discount_amount: Double=0.0,//整租（合租，统租）折扣费用
    val edit_status: Int=0,//编辑中状态（0：未编辑中，1：编辑中）
    val end_time: String?=null,//账单结束时间
    val id: Int=0,
    val location: String?=null,//房间位置
    val new_can_edit: Boolean=false,//流程审批老的数据能否编辑
    val notify_status: Boolean=false,//通知已读
    val old_deposit: Double=0.0,
    val order_cycle: String?=null,//账单周期
    val order_fees: List<OrderFee>?=null,//费用明细，账单类型不是入账账单是需要
    val order_no: String?=null,//房间编号
    val ought_pay_time: String?=null,//应收时间
    val paid_rent_utilities: Double=0.0,//合同才需要实收租金和实收能水费
    val pay_method: String?=null,//支付方式
    val pay_operate_name: String?=null,//操作人
    val pay_out_status: Int=0,//是否代支出账单
    val pay_status: Int=0,//支付状态：1已支付， 2未支付
    val payable_status: Boolean=false,//是否应收款
    val payer_name: String?=null,//付款人
    val payer_phone: String?=null,//付款人电话
    val raw_amount: Double=0.0,//总金额
    val raw_rent_utilities: Double=0.0,//总租金水电
    val rent_frees: List<RentFreeBean>?=null,//免租原因
    val rent_order_type: String="",//合同还是账单，合同为contract，账单为order
    val rent_utilities: Double=0.0,//总租金额
    val room: Room?=null,//房间信息
    val show_status: Int=0,//房间账单状态
    val show_status_color: String?=null,//房间账单状态颜色
    val show_status_dict: ShowStatusDict?=null,//房间账单状态对应的字典
    val show_status_name: String?=null,//房间账单状态名称
    val start_time: String?=null,//账单开始时间
    val unpaid_rent_utilities: Double=0.0,//待收取的金额
    var new_order_info: NewOrderInfo?,//新合同展示内容
    var bank_area: String?,//银行区域
    var bank_card_no: String?,//卡号
    var bank_name: String?,//银行名称
    var cleared_amount: Double=0.0,//结清总金额
    var cleared_status_display: String?,//结清状态显示
    var contract_cycle: String?,//合同周期
    var created_at: String?,//创建时间
    var created_by: String?,//创建人
    var equipment_list: List<RoomEquipmentBean2>?,//设备列表
    var eviction_reason: String?,//退租原因
    var eviction_time: String?,//退租时间
    var flow_type: String?,//流水类型
    var flow_type_code: Int=0,//流水类型码
    var in_amount: Double=0.0,//写入金额
    var in_real_amount: Double=0.0,//写入真实金额
    var ins: List<BillIntOutBean>?,//入款
    var out_amount: Double=0.0,//支出金额
    var out_real_amount: Double=0.0,//支出真实金额
    var outs: List<BillIntOutBean>?,//出款
    var pay_method_display: String?,//支付方式选项
    var pictures: String?,//图片
    var remark: String?,//备注
    var status: Int=0,//状态码
    var status_color_code: String?,//状态码颜色
    var trade_serial_no: String?,//状态码流水号
    var work_approved_id: Int=0,//工作Id
    var work_type: String?//工作类型
) : Parcelable {
    // The Parcelable creator is written by hand rather than generated, so its reads must mirror
    // writeToParcel exactly.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillDataBean2> = object : Parcelable.Creator<BillDataBean2> {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // declaration order. So the order of the lines below is the order of the reads. That
            // order must match the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): BillDataBean2 {
                // Reads such as readString and readDouble consume the parcel sequentially. A
                // nullable object is rebuilt only when its leading int is non-zero.
                // rent_order_type is read with a non-null assertion, because writeToParcel always
                // writes a non-null string for it.
                return BillDataBean2(
                    actual_pay_time = parcel.readString(),
                    agent = parcel.readString(),
                    agent_phone = parcel.readString(),
                    amount = parcel.readDouble(),
                    approved_data = if (parcel.readInt() != 0) ApprovedData.CREATOR.createFromParcel(parcel) else null,
                    approved_status = parcel.readInt(),
                    bank = parcel.readString(),
                    can_process = parcel.readInt() != 0,
                    can_cancel = parcel.readInt() != 0,
                    can_undelete = parcel.readInt() != 0,
                    cycle_delete_flag = parcel.readInt() != 0,
                    cleared = parcel.readInt() != 0,
                    comments = parcel.readString(),
                    company_name = parcel.readString(),
                    contract_id = parcel.readInt(),
                    credit_card = parcel.readString(),
                    customer_name = parcel.readString(),
                    customer_phone = parcel.readString(),
                    delete_status = parcel.readInt() != 0,
                    deposit = parcel.readDouble(),
                    discount_amount = parcel.readDouble(),
                    edit_status = parcel.readInt(),
                    end_time = parcel.readString(),
                    id = parcel.readInt(),
                    location = parcel.readString(),
                    new_can_edit = parcel.readInt() != 0,
                    notify_status = parcel.readInt() != 0,
                    old_deposit = parcel.readDouble(),
                    order_cycle = parcel.readString(),
                    order_fees = if (parcel.readInt() != 0) ArrayList<OrderFee>().apply {
                        // After the presence flag, the next int is the element count, and repeat
                        // reads that many OrderFee entries. For example, the ints 1, 2 followed by
                        // two fees give a two-item list. The ints 1, 0 give an empty list rather
                        // than null, and a lone 0 gives null.
                        repeat(parcel.readInt()) { add(OrderFee.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    order_no = parcel.readString(),
                    ought_pay_time = parcel.readString(),
                    paid_rent_utilities = parcel.readDouble(),
                    pay_method = parcel.readString(),
                    pay_operate_name = parcel.readString(),
                    pay_out_status = parcel.readInt(),
                    pay_status = parcel.readInt(),
                    payable_status = parcel.readInt() != 0,
                    payer_name = parcel.readString(),
                    payer_phone = parcel.readString(),
                    raw_amount = parcel.readDouble(),
                    raw_rent_utilities = parcel.readDouble(),
                    rent_frees = if (parcel.readInt() != 0) ArrayList<RentFreeBean>().apply {
                        // rent_frees uses the same presence, count and elements layout as
                        // order_fees. Each RentFreeBean must consume exactly the bytes its own
                        // writeToParcel produced, or the fields after it shift.
                        repeat(parcel.readInt()) { add(RentFreeBean.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    rent_order_type = parcel.readString()!!,
                    rent_utilities = parcel.readDouble(),
                    room = if (parcel.readInt() != 0) parcelableCreator<Room>().createFromParcel(parcel) else null,
                    show_status = parcel.readInt(),
                    show_status_color = parcel.readString(),
                    show_status_dict = if (parcel.readInt() != 0) parcelableCreator<ShowStatusDict>().createFromParcel(parcel) else null,
                    show_status_name = parcel.readString(),
                    start_time = parcel.readString(),
                    unpaid_rent_utilities = parcel.readDouble(),
                    new_order_info = if (parcel.readInt() != 0) NewOrderInfo.CREATOR.createFromParcel(parcel) else null,
                    bank_area = parcel.readString(),
                    bank_card_no = parcel.readString(),
                    bank_name = parcel.readString(),
                    cleared_amount = parcel.readDouble(),
                    cleared_status_display = parcel.readString(),
                    contract_cycle = parcel.readString(),
                    created_at = parcel.readString(),
                    created_by = parcel.readString(),
                    equipment_list = if (parcel.readInt() != 0) ArrayList<RoomEquipmentBean2>().apply {
                        // equipment_list is rebuilt the same way, with one RoomEquipmentBean2 per
                        // counted entry.
                        repeat(parcel.readInt()) { add(RoomEquipmentBean2.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    eviction_reason = parcel.readString(),
                    eviction_time = parcel.readString(),
                    flow_type = parcel.readString(),
                    flow_type_code = parcel.readInt(),
                    in_amount = parcel.readDouble(),
                    in_real_amount = parcel.readDouble(),
                    ins = if (parcel.readInt() != 0) ArrayList<BillIntOutBean>().apply {
                        // ins and outs both hold BillIntOutBean lists. They are read in the order
                        // ins, out_amount, out_real_amount, outs, matching the writes.
                        repeat(parcel.readInt()) { add(BillIntOutBean.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    out_amount = parcel.readDouble(),
                    out_real_amount = parcel.readDouble(),
                    outs = if (parcel.readInt() != 0) ArrayList<BillIntOutBean>().apply {
                        // outs is the last list in the stream. Only the strings and ints from
                        // pay_method_display to work_type follow it.
                        repeat(parcel.readInt()) { add(BillIntOutBean.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    pay_method_display = parcel.readString(),
                    pictures = parcel.readString(),
                    remark = parcel.readString(),
                    status = parcel.readInt(),
                    status_color_code = parcel.readString(),
                    trade_serial_no = parcel.readString(),
                    work_approved_id = parcel.readInt(),
                    work_type = parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size, which the framework fills when
            // unparceling arrays of this type.
            override fun newArray(size: Int): Array<BillDataBean2?> = arrayOfNulls(size)
        }
    }

    // Returns 0, which flags no special content such as file descriptors.
    override fun describeContents(): Int = 0

    // Each write here is paired with a read in createFromParcel at the same position. The flags
    // argument is not used, and nested objects are always written with 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run, the receiver is dest. So the bare write calls target it, and this is passed
        // to nested writeToParcel calls so they write into the same parcel.
        dest.run {
            writeString(actual_pay_time)
            writeString(agent)
            writeString(agent_phone)
            writeDouble(amount)
            // approved_data is a val, so the null check smart-casts it. A 1 marks that the nested
            // data follows, and a 0 marks null with nothing after it.
            if (approved_data != null) {
                writeInt(1)
                approved_data.writeToParcel(this, 0)
            } else writeInt(0)
            writeInt(approved_status)
            writeString(bank)
            // Booleans are stored as 1 or 0 and restored with != 0, so any non-zero int would read
            // back as true.
            writeInt(if (can_process) 1 else 0)
            writeInt(if (can_cancel) 1 else 0)
            writeInt(if (can_undelete) 1 else 0)
            writeInt(if (cycle_delete_flag) 1 else 0)
            writeInt(if (cleared) 1 else 0)
            writeString(comments)
            writeString(company_name)
            writeInt(contract_id)
            writeString(credit_card)
            writeString(customer_name)
            writeString(customer_phone)
            writeInt(if (delete_status) 1 else 0)
            writeDouble(deposit)
            writeDouble(discount_amount)
            writeInt(edit_status)
            writeString(end_time)
            writeInt(id)
            writeString(location)
            writeInt(if (new_can_edit) 1 else 0)
            writeInt(if (notify_status) 1 else 0)
            writeDouble(old_deposit)
            writeString(order_cycle)
            // order_fees is written as three parts: presence 1, the size, then each fee in list
            // order. A two-fee list produces 1, 2, fee, fee, which is the shape the repeat loop on
            // the read side expects.
            if (order_fees != null) {
                writeInt(1)
                writeInt(order_fees.size)
                order_fees.forEach { it.writeToParcel(this, 0) }
            } else writeInt(0)

            writeString(order_no)
            writeString(ought_pay_time)
            writeDouble(paid_rent_utilities)
            writeString(pay_method)
            writeString(pay_operate_name)
            writeInt(pay_out_status)
            writeInt(pay_status)
            writeInt(if (payable_status) 1 else 0)
            writeString(payer_name)
            writeString(payer_phone)
            writeDouble(raw_amount)
            writeDouble(raw_rent_utilities)
            // Same layout for rent_frees. An empty list writes 1, 0, which keeps it distinct from
            // null, which writes 0.
            if (rent_frees != null) {
                writeInt(1)
                writeInt(rent_frees.size)
                rent_frees.forEach { it.writeToParcel(this, 0) }
            } else writeInt(0)
            // rent_order_type is non-null, so writeString always writes a real string, and the
            // non-null assertion on the read side holds.
            writeString(rent_order_type)
            writeDouble(rent_utilities)
            // room and show_status_dict are written with their own writeToParcel but read through
            // parcelableCreator. That works only while both sides use the same generated parcel
            // format for those types.
            if (room != null) {
                writeInt(1)
                room.writeToParcel(this, 0)
            } else writeInt(0)
            writeInt(show_status)
            writeString(show_status_color)
            if (show_status_dict != null) {
                writeInt(1)
                show_status_dict.writeToParcel(this, 0)
            } else writeInt(0)
            writeString(show_status_name)
            writeString(start_time)
            writeDouble(unpaid_rent_utilities)
            // new_order_info is a var, so Kotlin cannot smart-cast it after a null check. Copying
            // it into a local first keeps the check and the write on the same value.
            val newOrderInfo = new_order_info
            if (newOrderInfo != null) {
                writeInt(1)
                newOrderInfo.writeToParcel(this, 0)
            } else writeInt(0)
            writeString(bank_area)
            writeString(bank_card_no)
            writeString(bank_name)
            writeDouble(cleared_amount)
            writeString(cleared_status_display)
            writeString(contract_cycle)
            writeString(created_at)
            writeString(created_by)
            // equipment_list is a var as well, so it is copied to a local before the null check,
            // size and element writes.
            val equipmentList = equipment_list
            if (equipmentList != null) {
                writeInt(1)
                writeInt(equipmentList.size)
                equipmentList.forEach { it.writeToParcel(this, 0) }
            } else writeInt(0)
            writeString(eviction_reason)
            writeString(eviction_time)
            writeString(flow_type)
            writeInt(flow_type_code)
            writeDouble(in_amount)
            writeDouble(in_real_amount)
            // ins is a mutable property, so the same local-copy step keeps the written size
            // consistent with the elements written after it.
            val insList = ins
            if (insList != null) {
                writeInt(1)
                writeInt(insList.size)
                insList.forEach { it.writeToParcel(this, 0) }
            } else writeInt(0)
            writeDouble(out_amount)
            writeDouble(out_real_amount)
            // outs uses the same local copy, then the presence flag, size and elements, mirroring
            // the read just after out_real_amount.
            val outsList = outs
            if (outsList != null) {
                writeInt(1)
                writeInt(outsList.size)
                outsList.forEach { it.writeToParcel(this, 0) }
            } else writeInt(0)
            writeString(pay_method_display)
            writeString(pictures)
            writeString(remark)
            writeInt(status)
            writeString(status_color_code)
            writeString(trade_serial_no)
            writeInt(work_approved_id)
            // work_type is the final value written, matching the final argument read in
            // createFromParcel. Any new property must be added at the same position on both sides.
            writeString(work_type)
        }
    }
}
