/*
 * Maps the include_makeshift_info view tree into fields and, on each binding pass, copies strings
 * from the bean's original_room_info and transitional_room_info objects into the rows. One dirty
 * mask tracks two bits: 0x1 is set by setBean and 0x2 by invalidateAll, and both then request a
 * rebind. executeBindings takes and clears the mask under the lock, reads the nested objects with
 * a null check at each level, and then writes every row. No click listeners are attached here.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

// @formatter:off
public class IncludeMakeshiftInfoBindingImpl extends IncludeMakeshiftInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expression go to slots 12 to 15. In the constructor these become
     * mctvEnterprise, mcvStatus, mcvTitle and mcvBottom, which this binding never writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mctv_enterprise, 12);
        sViewsWithIds.put(R.id.mcv_status, 13);
        sViewsWithIds.put(R.id.mcv_title, 14);
        sViewsWithIds.put(R.id.mcv_bottom, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 bean, 0x2 initial bind
    private long mDirtyFlags = -1L;

    /**
     * The 16 sizes the bindings array for slots 0 to 15.
     */
    public IncludeMakeshiftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its super parameter. For example, mcvRoomName is bindings[1], a plain
     * TextView, and mcvMakeshiftReason is bindings[11], a MyCustomView01.
     */
    private IncludeMakeshiftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views that carry expressions have their mapping tag cleared; the four id-only views
        // in slots 12 to 15 are not touched here.
        this.mboundView0.setTag(null);
        this.mcvContractNo.setTag(null);
        this.mcvEndDate.setTag(null);
        this.mcvMakeshiftReason.setTag(null);
        this.mcvMakeshiftRoomName.setTag(null);
        this.mcvOperatorDate.setTag(null);
        this.mcvOperatorName.setTag(null);
        this.mcvOriginalRoomName.setTag(null);
        this.mcvRoomName.setTag(null);
        this.mcvStartDate.setTag(null);
        this.mcvTenantName.setTag(null);
        this.mcvTenantPhone.setTag(null);
        // Tags the root with this binding so later lookups on the same view find it.
        setRootTag(root);
        // Sets the initial-bind bit so the first pass fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2. The single 0x3 test below covers it, so every row is
                // written.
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
        // Only id 1, the bean, is known here; any other id returns false. A value that is not a
        // MakeshiftBean fails the cast.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.MakeshiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.MakeshiftBean Bean) {
        // Stored before the bit is set, so the pass that sees 0x1 reads this bean.
        // notifyPropertyChanged(1) then tells property listeners, and requestRebind schedules the
        // pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so editing the bean in place shows nothing until setBean
     * is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setBean that runs during the pass sets 0x1 again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOriginalRoomInfoRoomName = null;
        com.dalvabex.xiaoshuidi.bean.MakeshiftBean bean = mBean;
        com.dalvabex.xiaoshuidi.bean.OriginalRoomInfo beanOriginalRoomInfo = null;
        java.lang.String beanTransitionalRoomInfoTStartTime = null;
        java.lang.String beanOriginalRoomInfoRoomContractNumber = null;
        java.lang.String beanTransitionalRoomInfoOperateTime = null;
        java.lang.String beanOriginalRoomInfoCustomerPhone = null;
        java.lang.String beanOriginalRoomInfoCustomerName = null;
        java.lang.String beanTransitionalRoomInfoTEndTime = null;
        java.lang.String beanTransitionalRoomInfoReason = null;
        com.dalvabex.xiaoshuidi.bean.TransitionalRoomInfo beanTransitionalRoomInfo = null;
        java.lang.String beanTransitionalRoomInfoRoomName = null;
        java.lang.String beanTransitionalRoomInfoOperateUserName = null;

        // 0x3 covers both bits that exist, so any pass with something pending reads and writes
        // every row.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both nested objects null, so every row below is set to null.
                if (bean != null) {
                    // read bean.original_room_info
                    beanOriginalRoomInfo = bean.getOriginal_room_info();
                    // read bean.transitional_room_info
                    beanTransitionalRoomInfo = bean.getTransitional_room_info();
                }


                // Each nested object is checked on its own. If original_room_info is missing,
                // contract number, original room name, tenant name and tenant phone become null,
                // while the transitional rows still show their values.
                if (beanOriginalRoomInfo != null) {
                    // read bean.original_room_info.room_name
                    beanOriginalRoomInfoRoomName = beanOriginalRoomInfo.getRoom_name();
                    // read bean.original_room_info.room_contract_number
                    beanOriginalRoomInfoRoomContractNumber = beanOriginalRoomInfo.getRoom_contract_number();
                    // read bean.original_room_info.customer_phone
                    beanOriginalRoomInfoCustomerPhone = beanOriginalRoomInfo.getCustomer_phone();
                    // read bean.original_room_info.customer_name
                    beanOriginalRoomInfoCustomerName = beanOriginalRoomInfo.getCustomer_name();
                }


                // If transitional_room_info is missing, the dates, reason, room name and operator
                // fields become null, even when the original room data is present.
                if (beanTransitionalRoomInfo != null) {
                    // read bean.transitional_room_info.t_start_time
                    beanTransitionalRoomInfoTStartTime = beanTransitionalRoomInfo.getT_start_time();
                    // read bean.transitional_room_info.operate_time
                    beanTransitionalRoomInfoOperateTime = beanTransitionalRoomInfo.getOperate_time();
                    // read bean.transitional_room_info.t_end_time
                    beanTransitionalRoomInfoTEndTime = beanTransitionalRoomInfo.getT_end_time();
                    // read bean.transitional_room_info.reason
                    beanTransitionalRoomInfoReason = beanTransitionalRoomInfo.getReason();
                    // read bean.transitional_room_info.room_name
                    beanTransitionalRoomInfoRoomName = beanTransitionalRoomInfo.getRoom_name();
                    // read bean.transitional_room_info.operate_user_name
                    beanTransitionalRoomInfoOperateUserName = beanTransitionalRoomInfo.getOperate_user_name();
                }
        }
        // The same mask test as the reads, so rows are written only when their values were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mcvContractNo.setMcv_value(beanOriginalRoomInfoRoomContractNumber);
            this.mcvEndDate.setMcv_value(beanTransitionalRoomInfoTEndTime);
            // mcvMakeshiftReason is a MyCustomView01, but it gets its text through the same
            // setMcv_value call as the MyCustomView03 rows.
            this.mcvMakeshiftReason.setMcv_value(beanTransitionalRoomInfoReason);
            this.mcvMakeshiftRoomName.setMcv_value(beanTransitionalRoomInfoRoomName);
            this.mcvOperatorDate.setMcv_value(beanTransitionalRoomInfoOperateTime);
            this.mcvOperatorName.setMcv_value(beanTransitionalRoomInfoOperateUserName);
            this.mcvOriginalRoomName.setMcv_value(beanOriginalRoomInfoRoomName);
            // The transitional room name goes to two views: the MyCustomView03 row above and this
            // plain TextView, which is set through TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mcvRoomName, beanTransitionalRoomInfoRoomName);
            this.mcvStartDate.setMcv_value(beanTransitionalRoomInfoTStartTime);
            this.mcvTenantName.setMcv_value(beanOriginalRoomInfoCustomerName);
            this.mcvTenantPhone.setMcv_value(beanOriginalRoomInfoCustomerPhone);
        }
    }
}
