/*
 * Drives the work-order appointment card from a WorkOrderAppointmentBean.DataBean and a
 * WorkOrderAppointmentViewModel. Bit 0x1 marks the bean, 0x2 the view model and 0x4 a full
 * refresh. executeBindings first computes every value under its mask and then writes the views
 * under the same masks. Values from the bean's attributes use mask 0x5, while the urgency badge
 * and the operator rows' visibility use 0x6. The phone-and-source line mixes both variables, so it
 * uses 0x7. Neither object is observed, so edits inside them need a setter call or invalidateAll
 * to show.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterWorkOrderAppointment03BindingImpl extends AdapterWorkOrderAppointment03Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The urgency badge; it has no public field and is written only in executeBindings.
     */
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mboundView7;

    public AdapterWorkOrderAppointment03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings holds eight views. Index 0 is the root card and 7 is the urgency badge. Indices
        // 1 to 6 go to the parent constructor, for example tvName from index 1 and tvOperatorTime
        // from index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterWorkOrderAppointment03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mcvOperatorName.setTag(null);
        this.mcvOperatorStatus.setTag(null);
        this.tvAppointmentTime.setTag(null);
        this.tvName.setTag(null);
        this.tvOperatorTime.setTag(null);
        this.tvPhoneSource.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x4 is enough because each mask tested in executeBindings (0x5, 0x6, 0x7)
                // contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type fails the cast.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean.DataBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.WorkOrderAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A bean-only change gives flags 0x1. This passes the 0x5 and 0x7 tests but not 0x6,
            // so the urgency badge and the operator visibility keep their values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.WorkOrderAppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view-model-only change gives flags 0x2, which passes 0x6 and 0x7. The badge, the
            // visibility of the three operator views and the phone-and-source line are rewritten,
            // but the bean texts are not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // queue another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean.DataBean Bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.WorkOrderAppointmentViewModel ViewModel = mViewModel;
        java.lang.String mcvOperatorStatusMcvValueColor = null;
        java.lang.String beanAttributesStatusDisplay = null;
        java.lang.String tvAppointmentTimeText = null;
        java.lang.String beanAttributesOperatorName = null;
        java.lang.String beanAttributesName = null;
        java.lang.String concate = null;
        int viewModelUrgencyColor = 0;
        java.lang.String beanAttributesBookTime = null;
        java.lang.String viewModelTenantSource = null;
        java.lang.String beanAttributesPhone = null;
        com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean.DataBean.AttributesBean beanAttributes = null;
        java.lang.String tvOperatorTimeText = null;
        java.lang.String beanAttributesStatusColor = null;
        int viewModelVisibleOperator = 0;
        java.lang.String beanAttributesOperatedAt = null;
        java.lang.String viewModelUrgencyLevel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Bean != null) {
                    // read bean.attributes
                    beanAttributes = Bean.getAttributes();
                }
                // tenantSource is read whenever either variable changed, because the
                // phone-and-source line needs it even on a bean-only pass.
                if (ViewModel != null) {
                    // read viewModel.tenantSource
                    viewModelTenantSource = ViewModel.getTenantSource();
                }


                // With a null bean or null attributes every attribute string stays null, yet the
                // prefixed strings are still built. String concatenation turns a null piece into
                // the text "null". For example, a status color "ff8800" yields "#ff8800", but a
                // missing one yields "#null".
                if ((dirtyFlags & 0x5L) != 0) {


                    if (beanAttributes != null) {
                        // read bean.attributes.operatorName
                        beanAttributesOperatorName = beanAttributes.getOperator_name();
                        // read bean.attributes.name
                        beanAttributesName = beanAttributes.getName();
                        // read bean.attributes.statusDisplay
                        beanAttributesStatusDisplay = beanAttributes.getStatus_display();
                        // read bean.attributes.operatedAt
                        beanAttributesOperatedAt = beanAttributes.getOperated_at();
                        // read bean.attributes.statusColor
                        beanAttributesStatusColor = beanAttributes.getStatus_color();
                        // read bean.attributes.bookTime
                        beanAttributesBookTime = beanAttributes.getBook_time();
                    }


                        // read ("#") + ((bean.attributes.statusColor))
                        concate = ("#") + (beanAttributesStatusColor);
                        // "更新时间：" label + ((bean.attributes.operatedAt))
                        tvOperatorTimeText = ("\u66f4\u65b0\u65f6\u95f4\uff1a") + (beanAttributesOperatedAt);
                        // "预约时间：" label + ((bean.attributes.bookTime))
                        tvAppointmentTimeText = ("\u9884\u7ea6\u65f6\u95f4\uff1a") + (beanAttributesBookTime);



                        // read ("#") + ((bean.attributes.statusColor))
                        mcvOperatorStatusMcvValueColor = concate;
                }
                // read ((bean.attributes != null ? bean.attributes.phone : null)) + (" / ")
                beanAttributesPhone = (beanAttributes != null ? beanAttributes.getPhone() : null) + (" / ");

                // read (((bean.attributes != null ? bean.attributes.phone : null)) + (" / ")) + ((viewModel.tenantSource))
                beanAttributesPhone = (beanAttributesPhone) + (viewModelTenantSource);
        }
        // A null view model leaves visibility 0 (View.VISIBLE), a null urgency text and urgency
        // color 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.isVisibleOperator
                    viewModelVisibleOperator = ViewModel.isVisibleOperator();
                    // read viewModel.urgencyLevel
                    viewModelUrgencyLevel = ViewModel.getUrgencyLevel();
                    // read viewModel.urgencyColor
                    viewModelUrgencyColor = ViewModel.getUrgencyColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUrgencyLevel);
            this.mboundView7.setMtv_solid_color(viewModelUrgencyColor);
            // One visibility value goes to all three operator views, so they are shown or hidden
            // together.
            this.mcvOperatorName.setVisibility(viewModelVisibleOperator);
            this.mcvOperatorStatus.setVisibility(viewModelVisibleOperator);
            this.tvOperatorTime.setVisibility(viewModelVisibleOperator);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvOperatorName.setMcv_value(beanAttributesOperatorName);
            this.mcvOperatorStatus.setMcv_value(beanAttributesStatusDisplay);
            // Receives the "#"-prefixed string built above, not the raw status color.
            this.mcvOperatorStatus.setMcv_value_color(mcvOperatorStatusMcvValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppointmentTime, tvAppointmentTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanAttributesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatorTime, tvOperatorTimeText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, phone "123" and tenant source "abc" give "123 / abc". With no
            // attributes the text starts with "null / ", and with no view model it ends with " /
            // null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneSource, beanAttributesPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
