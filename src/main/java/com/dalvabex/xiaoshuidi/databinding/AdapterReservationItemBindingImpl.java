/*
 * Fills a reservation card from two inputs kept apart by dirty bits: 0x1 for the ReservationItem,
 * 0x2 for the ReservationItemViewModel and 0x4 for invalidate-all. executeBindings takes the flags
 * under the lock. It rebuilds the bean texts when mask 0x5 matches, and the urgency label, urgency
 * colour and operator visibility when mask 0x6 matches. Changing one input therefore leaves the
 * views fed by the other untouched. The urgency label sits in a MyCheckedTextView at slot 7, which
 * is kept privately rather than exposed as a field.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationItemViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class AdapterReservationItemBindingImpl extends AdapterReservationItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final CardView mboundView0;
    private final MyCheckedTextView mboundView7;
    private long mDirtyFlags;

    public AdapterReservationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six public views at 1 to 6 and the urgency view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterReservationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyCustomView03) bindings[4]
            , (MyCustomView03) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // All bits stay set until invalidateAll narrows them to 0x4, which matches both masks, so
        // the first pass writes every view.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (MyCheckedTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mcvOperatorName.setTag(null);
        this.mcvOperatorStatus.setTag(null);
        this.tvAppointmentTime.setTag(null);
        this.tvName.setTag(null);
        this.tvOperatorTime.setTag(null);
        this.tvPhoneSource.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The invalidate bit here is 0x4, because 0x2 belongs to the view model.
            this.mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the bean and id 4 the view model; other ids return false.
        if (1 == variableId) {
            this.setBean((ReservationItem) variable);
        } else if (4 == variableId) {
            this.setViewModel((ReservationItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable ReservationItem mBean) {
        this.mBean = mBean;

        synchronized (this) {
            // Bit 0x1 only triggers the 0x5 blocks, so a new bean leaves the urgency and
            // visibility views as they are.
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ReservationItemViewModel mViewModel) {
        this.mViewModel = mViewModel;

        synchronized (this) {
            // For example, flags of 0x2 pass mask 0x6 but fail mask 0x5, so the bean texts are not
            // recomputed.
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets a setter called during this
            // pass trigger a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String mBeanAllocationStateName = null;
        java.lang.String mBeanAppointmentDate = null;
        ReservationItem mBean = this.mBean;
        String mBeanCustomerName = null;
        java.lang.String mBeanSpecificSourceName = null;
        ReservationItemViewModel mViewModel = this.mViewModel;
        int mViewModelVisibleOperator = 0;
        String mBeanFollowerName = null;
        String appointmentText = null;
        String phoneSourceText = null;
        String updatedTimeText = null;
        java.lang.String mBeanCustomerPhone = null;
        java.lang.String mBeanAppointmentTime = null;
        String mViewModelUrgencyLevel = null;
        int mViewModelUrgencyColor = 0;
        java.lang.String mBeanUpdatedTime = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null bean the joined texts still form around the word "null", for example
            // "null / null" for the phone and source line.
            if (mBean != null) {
                mBeanAppointmentDate = mBean.getAppointmentDate();
                mBeanCustomerName = mBean.getCustomerName();
                mBeanSpecificSourceName = mBean.getSpecificSourceName();
                mBeanAllocationStateName = mBean.getAllocationStateName();
                mBeanFollowerName = mBean.getFollowerName();
                mBeanCustomerPhone = mBean.getCustomerPhone();
                mBeanAppointmentTime = mBean.getAppointmentTime();
                mBeanUpdatedTime = mBean.getUpdatedTime();
            }


            // The date and time are joined with one space after the fixed prefix.
            appointmentText = "预约时间：" + mBeanAppointmentDate + " " + mBeanAppointmentTime;
            phoneSourceText = mBeanCustomerPhone + " / " + mBeanSpecificSourceName;

            updatedTimeText = "更新时间：" + mBeanUpdatedTime;

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the visibility stays 0, which equals View.VISIBLE. The colour
            // int stays 0 and the urgency text stays null.
            if (mViewModel != null) {
                mViewModelVisibleOperator = mViewModel.isVisibleOperator();
                mViewModelUrgencyLevel = mViewModel.getUrgencyLevel();
                mViewModelUrgencyColor = mViewModel.getUrgencyColor();
            }
        }


        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mViewModelUrgencyLevel);
            mboundView7.setMtv_solid_color(mViewModelUrgencyColor);
            // One visibility value drives the operator name, operator status and update time views
            // together.
            this.mcvOperatorName.setVisibility(mViewModelVisibleOperator);
            this.mcvOperatorStatus.setVisibility(mViewModelVisibleOperator);
            this.tvOperatorTime.setVisibility(mViewModelVisibleOperator);
        }
        // These writes depend only on the bean, so a change to the view model alone skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mcvOperatorName.setMcv_value(mBeanFollowerName);
            this.mcvOperatorStatus.setMcv_value(mBeanAllocationStateName);
            TextViewBindingAdapter.setText(this.tvAppointmentTime, appointmentText);
            TextViewBindingAdapter.setText(this.tvName, mBeanCustomerName);
            TextViewBindingAdapter.setText(this.tvOperatorTime, updatedTimeText);
            TextViewBindingAdapter.setText(this.tvPhoneSource, phoneSourceText);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
