/*
 * Concrete binding for the work order detail layout that fills in four payment fields from the
 * bean's order info. The constructor finds the views once and hands them to the base class.
 * setBean records a dirty bit and asks for a rebind, and executeBindings then reads the pay
 * amount, pay method name, actual pay time and trade serial number from order_info and writes them
 * into the field views. Every other view is only exposed for the screen's code to use directly.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ActivityWorkOrderDetailBindingImpl extends ActivityWorkOrderDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts with bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 5 to 28 for views with an id but no binding expression; slots 0 to 4 are
     * the root and the four bound payment fields, found through layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gridLayout, 5);
        sViewsWithIds.put(R.id.create_time, 6);
        sViewsWithIds.put(R.id.iv_call, 7);
        sViewsWithIds.put(R.id.rent_name, 8);
        sViewsWithIds.put(R.id.rent_phone, 9);
        sViewsWithIds.put(R.id.rent_room, 10);
        sViewsWithIds.put(R.id.gridLayout2, 11);
        sViewsWithIds.put(R.id.service_type, 12);
        sViewsWithIds.put(R.id.service_remark, 13);
        sViewsWithIds.put(R.id.service_time, 14);
        sViewsWithIds.put(R.id.service_phone, 15);
        sViewsWithIds.put(R.id.fujian_pic, 16);
        sViewsWithIds.put(R.id.cl_photo, 17);
        sViewsWithIds.put(R.id.mcv_add_attachment, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
        sViewsWithIds.put(R.id.fenpei, 22);
        sViewsWithIds.put(R.id.layout, 23);
        sViewsWithIds.put(R.id.tv_work_order_bill, 24);
        sViewsWithIds.put(R.id.fenpei_buttom, 25);
        sViewsWithIds.put(R.id.tv_finish_work_order, 26);
        sViewsWithIds.put(R.id.tv_mark, 27);
        sViewsWithIds.put(R.id.temp, 28);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the array size, the highest slot (28) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the views in the base constructor's parameter order; a
        // view type that changes in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView) bindings[16]
            , (android.support.v7.widget.GridLayout) bindings[5]
            , (android.support.v7.widget.GridLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.support.design.widget.TabLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.support.v4.view.ViewPager) bindings[21]
            );
        // Clears the binding tags used to locate the root and the four bound fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvAmount.setTag(null);
        this.mcvPaymentType.setTag(null);
        this.mcvReceivableDate.setTag(null);
        this.mcvSerialNumber.setTag(null);
        // Links this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // Called last so the first bind runs only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, the full-refresh bit; the bean bit 0x1 and this
                // bit together form the only mask tested, 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means setBean or invalidateAll ran since the last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 2 is known; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setBean during binding leaves its bit set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderInfoPayMethodName = null;
        java.lang.String beanOrderInfoTradeSerialNo = null;
        com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean bean = mBean;
        java.lang.String beanOrderInfoPayAmount = null;
        com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean.OrderInfoBean beanOrderInfo = null;
        java.lang.String beanOrderInfoActualPayTime = null;

        // Both triggers lead here: the first bind has 0x2 & 0x3 = 0x2 and a setBean has 0x1 & 0x3
        // = 0x1, and both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.order_info
                    beanOrderInfo = bean.getOrder_info();
                }


                // If the bean or its order_info is null, all four values stay null.
                if (beanOrderInfo != null) {
                    // read bean.order_info.pay_method_name
                    beanOrderInfoPayMethodName = beanOrderInfo.getPay_method_name();
                    // read bean.order_info.trade_serial_no
                    beanOrderInfoTradeSerialNo = beanOrderInfo.getTrade_serial_no();
                    // read bean.order_info.pay_amount
                    beanOrderInfoPayAmount = beanOrderInfo.getPay_amount();
                    // read bean.order_info.actual_pay_time
                    beanOrderInfoActualPayTime = beanOrderInfo.getActual_pay_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount uses the MyCustomView01 setter; the other three fields are MyCustomView03
            // and use setMcv03_value.
            this.mcvAmount.setMcv01_value(beanOrderInfoPayAmount);
            this.mcvPaymentType.setMcv03_value(beanOrderInfoPayMethodName);
            this.mcvReceivableDate.setMcv03_value(beanOrderInfoActualPayTime);
            this.mcvSerialNumber.setMcv03_value(beanOrderInfoTradeSerialNo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered, so field changes never
        // trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
