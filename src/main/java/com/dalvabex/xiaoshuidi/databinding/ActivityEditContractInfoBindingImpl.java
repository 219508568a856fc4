/*
 * Fills the contract info editor from a ContractInfoBean.ContractBean. The constructor maps the
 * tree into seven slots, hands the six id views to the parent and calls invalidateAll. setBean
 * sets bit 0x1 and invalidateAll sets 0x4, each followed by a rebind request. executeBindings
 * takes and clears the bits and, when either is present, writes the bean's comments, offline
 * number, signer name and source name into the four custom views. The view model is stored but
 * never read here.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class ActivityEditContractInfoBindingImpl extends ActivityEditContractInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and the finish view are located by id, at slots 5 and 6. The four custom
        // views in slots 1 to 4 are reached without ids.
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.mcvFinish, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditContractInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditContractInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slot 4 is the remark view and slot 1
        // the offline number view, so slot numbers do not follow field order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the four views that executeBindings fills. The list and the
        // finish view are left untouched.
        this.mcvContractRemark.setTag(null);
        this.mcvOfflineContractNumber.setTag(null);
        this.mcvSigner.setTag(null);
        this.mcvTenantSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x5 test below, so values are reapplied even when no bean has
                // been set.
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
        // variable id 1: bean, 4: viewModel
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: setBean on a fresh binding ORs 0x1 into the flags. The next pass sees 0x1 &
            // 0x5 as nonzero and rewrites all four values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        // Stored only. No flag is set, so changing the view model triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a flag raised during the pass
            // schedules a new one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanComments = null;
        java.lang.String beanOffline_no = null;
        java.lang.String beanSigner_name = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean Bean = mBean;
        java.lang.String beanSource_name = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves all four strings null, so each view is given null rather than
                // skipped.
                if (Bean != null) {
                    // read Bean.comments
                    beanComments = Bean.getComments();
                    // read Bean.offline_no
                    beanOffline_no = Bean.getOffline_no();
                    // read Bean.signer_name
                    beanSigner_name = Bean.getSigner_name();
                    // read Bean.source_name
                    beanSource_name = Bean.getSource_name();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvContractRemark.setMcv_value(beanComments);
            this.mcvOfflineContractNumber.setMcv_value(beanOffline_no);
            this.mcvSigner.setMcv_value(beanSigner_name);
            this.mcvTenantSource.setMcv_value(beanSource_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
