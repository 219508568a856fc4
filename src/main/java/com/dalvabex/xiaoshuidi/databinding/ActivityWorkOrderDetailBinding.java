/*
 * Declares the typed view holder for the work order detail layout: one public final field for each
 * view the layout exposes, plus a bindable work order detail bean. A concrete subclass passes the
 * views through the constructor and implements setBean. Callers get an instance from the static
 * inflate or bind factories, which inflate the layout or attach to an existing view and cast the
 * binding to this type.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Abstract so that the subclass decides how bean values reach the views; screen code uses the
 * public fields directly for views without binding expressions.
 */
public abstract class ActivityWorkOrderDetailBinding extends ViewDataBinding {
    public final LinearLayout clPhoto;
    public final TextView createTime;
    public final TextView fenpei;
    public final TextView fenpeiButtom;
    public final ImageHorizontalScrollView fujianPic;
    public final GridLayout gridLayout;
    public final GridLayout gridLayout2;
    public final ImageView ivCall;
    public final LinearLayout layout;
    public final MyCustomView03 mcvAddAttachment;
    public final MyCustomView01 mcvAmount;
    public final MyCustomView03 mcvPaymentType;
    public final MyCustomView03 mcvReceivableDate;
    public final MyCustomView03 mcvSerialNumber;
    public final RecyclerView recyclerView;
    public final TextView rentName;
    public final TextView rentPhone;
    public final TextView rentRoom;
    public final TextView servicePhone;
    public final TextView serviceRemark;
    public final TextView serviceTime;
    public final TextView serviceType;
    public final TabLayout tabLayout;
    public final FrameLayout temp;
    public final TextView tvFinishWorkOrder;
    public final TextView tvMark;
    public final TextView tvWorkOrderBill;
    public final ViewPager viewpager;
    @Bindable
    protected WorkOrderDetailBean mBean;
    /**
     * Forwards the observable field count to the base class and stores each view; the subclass
     * must pass the views in exactly this parameter order, because many neighbouring parameters
     * share a type and a swap would compile without error.
     */
    protected ActivityWorkOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clPhoto, TextView createTime, TextView fenpei, TextView fenpeiButtom, ImageHorizontalScrollView fujianPic, GridLayout gridLayout, GridLayout gridLayout2, ImageView ivCall, LinearLayout layout, MyCustomView03 mcvAddAttachment, MyCustomView01 mcvAmount, MyCustomView03 mcvPaymentType, MyCustomView03 mcvReceivableDate, MyCustomView03 mcvSerialNumber, RecyclerView recyclerView, TextView rentName, TextView rentPhone, TextView rentRoom, TextView servicePhone, TextView serviceRemark, TextView serviceTime, TextView serviceType, TabLayout tabLayout, FrameLayout temp, TextView tvFinishWorkOrder, TextView tvMark, TextView tvWorkOrderBill, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPhoto = clPhoto;
        this.createTime = createTime;
        this.fenpei = fenpei;
        this.fenpeiButtom = fenpeiButtom;
        this.fujianPic = fujianPic;
        this.gridLayout = gridLayout;
        this.gridLayout2 = gridLayout2;
        this.ivCall = ivCall;
        this.layout = layout;
        this.mcvAddAttachment = mcvAddAttachment;
        this.mcvAmount = mcvAmount;
        this.mcvPaymentType = mcvPaymentType;
        this.mcvReceivableDate = mcvReceivableDate;
        this.mcvSerialNumber = mcvSerialNumber;
        this.recyclerView = recyclerView;
        this.rentName = rentName;
        this.rentPhone = rentPhone;
        this.rentRoom = rentRoom;
        this.servicePhone = servicePhone;
        this.serviceRemark = serviceRemark;
        this.serviceTime = serviceTime;
        this.serviceType = serviceType;
        this.tabLayout = tabLayout;
        this.temp = temp;
        this.tvFinishWorkOrder = tvFinishWorkOrder;
        this.tvMark = tvMark;
        this.tvWorkOrderBill = tvWorkOrderBill;
        this.viewpager = viewpager;
    }
    /**
     * An implementation stores the bean, marks it dirty and schedules a rebind rather than
     * updating the views at once.
     */
    public abstract void setBean(WorkOrderDetailBean Bean);
    public WorkOrderDetailBean getBean() {
        return mBean;
    }
    /**
     * Uses the default binding component; with attachToRoot true the inflated root is added to
     * root, and with false root only supplies layout parameters.
     */
    public static ActivityWorkOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above but with an explicit binding component; this overload is
     * deprecated.
     */
    @Deprecated
    public static ActivityWorkOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWorkOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, com.dalvabex.xiaoshuidi.R.layout.activity_work_order_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    public static ActivityWorkOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorkOrderDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityWorkOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, com.dalvabex.xiaoshuidi.R.layout.activity_work_order_detail, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityWorkOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorkOrderDetailBinding bind(View view, Object bindingComponent) {
        // The cast assumes view was inflated from activity_work_order_detail.
        return (ActivityWorkOrderDetailBinding)bind(bindingComponent, view, com.dalvabex.xiaoshuidi.R.layout.activity_work_order_detail);
    }
}
