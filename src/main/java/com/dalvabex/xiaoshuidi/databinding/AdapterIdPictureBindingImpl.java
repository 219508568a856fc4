/*
 * Shows an image item's url in an ImageView inside a LinearLayout by handing it to
 * BaseViewModel.setImageView. setBean stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock
 * and, if either is set, passes the url on.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterIdPictureBindingImpl extends AdapterIdPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public AdapterIdPictureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterIdPictureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root, then replaces the all-ones initial flags with 0x2 to
        // force the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 2, the id setBean notifies, is accepted; other ids return false.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ImgInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ImgInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setBean made during the refresh set its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ImgInfo bean = mBean;
        java.lang.String beanUrl = null;

        // Mask 0x3 fires on a new bean or a full refresh; the url is read from the public field,
        // and a null bean passes a null url to setImageView.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.url
                    beanUrl = bean.url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvabex.xiaoshuidi.bean.viewmodel.base.BaseViewModel.setImageView(this.mboundView1, beanUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
