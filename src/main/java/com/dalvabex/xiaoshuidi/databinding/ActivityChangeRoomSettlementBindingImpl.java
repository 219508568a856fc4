/*
 * Binds the change-room settlement screen to a room/contract bean and a settlement view model
 * through the Android data binding library. Each setter stores its value, sets a dirty bit and
 * schedules a rebind. executeBindings then reads the bit mask once, copies text from the bean and
 * view model into six MyCustomView03 rows, and attaches three click listeners on passes that carry
 * the listener bit. Clicks come back through _internalCallbackOnClick, which turns each listener's
 * number into a view-model action. The setters and the binding pass share mDirtyFlags, and every
 * access to it synchronizes on this.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ActivityChangeRoomSettlementBindingImpl extends ActivityChangeRoomSettlementBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to the fixed slots 9 to 20 of the bindings array. Slots 0 to 8 have no
     * id entry and are located by tag instead, which is why the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_ignore_record, 9);
        sViewsWithIds.put(R.id.mct_change_room_date, 10);
        sViewsWithIds.put(R.id.mcv_change_room_reason, 11);
        sViewsWithIds.put(R.id.mcv_remark, 12);
        sViewsWithIds.put(R.id.mcv_receivable_total, 13);
        sViewsWithIds.put(R.id.recycler_view_receivable, 14);
        sViewsWithIds.put(R.id.tv_add_receive, 15);
        sViewsWithIds.put(R.id.mcv_refundable_total, 16);
        sViewsWithIds.put(R.id.recycler_view_refundable, 17);
        sViewsWithIds.put(R.id.tv_add_refund, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
        sViewsWithIds.put(R.id.tv_next, 20);
    }
    // 0x1: bean changed, 0x2: viewModel changed, 0x4: listeners need binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView1;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView5;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView6;
    // listeners
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;

    public ActivityChangeRoomSettlementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 21 slots, one for each index 0 to 20 used below. They are filled from the view
        // tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChangeRoomSettlementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments come from slots 7 to 20 in the fixed order the base constructor
        // expects. Several share a type, so reordering them would still compile but hand views to
        // the wrong fields. The leading 0 is the count of observable fields, which matches
        // onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on these views served only to locate them during mapBindings, so each one is
        // cleared once the view is captured; the same is done for every tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6];
        this.mboundView6.setTag(null);
        this.mcvChangeRoomType.setTag(null);
        this.mcvNewRoom.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the listener bit.
                // 0x4 still passes both the 0x5 and 0x6 masks in executeBindings, so one pass
                // refreshes every text row and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 2 is the bean and 5 is the view model. Any other id changes nothing and
        // reports false, so the caller knows it was not handled.
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Only the bean bit is raised, so the next pass rewrites rows 1, 2 and 4 and leaves
            // the view-model rows and listeners as they are. A null bean is accepted and leads to
            // null being written to those rows.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets outside observers of property 2 react. requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises only the view-model bit, which drives rows 3 and 5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter call that lands during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mBean and mViewModel are read once into locals so the whole pass uses one bean and one
        // view model.
        com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanRoomContractCustomerName = null;
        java.lang.String viewModelContractCycle = null;
        java.lang.String beanRoomContractCustomerIdNumber = null;
        java.lang.String viewModelIdTypeName = null;

        // 0x5 covers the bean bit and the listener bit. Example: after setBean alone the flags are
        // 0x1. Then 0x1 & 0x5 = 1 enters here, while 0x1 & 0x6 = 0 skips the view-model reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null at the bean, room or contract level leaves the matching locals null, and
                // that null is still written to its row below.
                if (bean != null) {
                    // read bean.room
                    com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBean beanRoom = bean.getRoom();
                    // read bean.contract
                    com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean beanContract = bean.getContract();

                    if (beanRoom != null) {
                        // read bean.room.display_name
                        beanRoomDisplayName = beanRoom.getDisplay_name();
                    }
                    if (beanContract != null) {
                        // read bean.contract.customer_name
                        beanRoomContractCustomerName = beanContract.getCustomer_name();
                        // read bean.contract.customer_id_number
                        beanRoomContractCustomerIdNumber = beanContract.getCustomer_id_number();
                    }
                }
        }
        // 0x6 covers the view-model bit and the listener bit, so either a setViewModel call (0x2)
        // or invalidateAll (0x4) reaches here.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both locals null, so rows 3 and 5 receive null.
                if (viewModel != null) {
                    // read viewModel.contractCycle()
                    viewModelContractCycle = viewModel.contractCycle();
                    // read viewModel.idTypeName()
                    viewModelIdTypeName = viewModel.idTypeName();
                }
        }
        // The writes use the same masks as the reads, so a row is only touched when its source may
        // have changed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setMcv03_value(beanRoomDisplayName);
            this.mboundView2.setMcv03_value(beanRoomContractCustomerName);
            this.mboundView4.setMcv03_value(beanRoomContractCustomerIdNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setMcv03_value(viewModelIdTypeName);
            this.mboundView5.setMcv03_value(viewModelContractCycle);
        }
        // Listeners are attached only on passes that carry 0x4, and after construction that bit
        // comes only from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView6.setOnClickListener(mCallback11);
            this.mcvChangeRoomType.setOnClickListener(mCallback12);
            this.mcvNewRoom.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener. Per executeBindings, 1 is mboundView6, 2
        // is mcvChangeRoomType and 3 is mcvNewRoom.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If no view model has been set, the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.skipToRoomAssetsActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view itself is handed to the popup method.
                    viewModel.showPopupMenuChangeRoomType(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.skipToSelectRoomActivity();
                }
                break;
            }
        }
    }

}
