/*
 * Binds the surrender bill detail screen: it holds the inflated views, takes a bill data bean and
 * a view model as variables, and copies their values into the custom field views. The setters mark
 * which input changed as a bit in a shared dirty mask and ask for a rebind. executeBindings later
 * snapshots and clears that mask and refreshes only the view groups that depend on the changed
 * input. Bean fields supply the displayed values; the view model supplies visibility, editability
 * and hint texts; and one click listener on the room-assets view forwards to the view model.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ActivityTzClearDetailBindingImpl extends ActivityTzClearDetailBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts whose bindings need to be wired.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 23 of the bindings array for views that have an id but no
     * binding expression; slots 0 to 17 are filled from binding tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_receivable_total, 18);
        sViewsWithIds.put(R.id.recycler_view_receivable, 19);
        sViewsWithIds.put(R.id.mcv_refundable_total, 20);
        sViewsWithIds.put(R.id.recycler_view_refundable, 21);
        sViewsWithIds.put(R.id.node_layout, 22);
        sViewsWithIds.put(R.id.tv_total, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These four views have no id, so these fields are their only handles; they show the room
     * name, customer name, customer phone and contract cycle from the bean.
     */
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView1;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public ActivityTzClearDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the bindings array size, the highest slot (23) plus one; a new slot in the layout
        // or in sViewsWithIds would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTzClearDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the base class's parameter order;
        // each cast throws ClassCastException if the layout's view type at that slot no longer
        // matches.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[20]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[17]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover layout tag.
        this.approvalRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvPaymentMode.setTag(null);
        this.mcvRoomAssets.setTag(null);
        this.mcvSurrender.setTag(null);
        this.mcvSurrenderNumber.setTag(null);
        this.mcvSurrenderReason.setTag(null);
        this.mcvSurrenderRemark.setTag(null);
        this.mcvSurrenderTime.setTag(null);
        this.tvAddReceive.setTag(null);
        this.tvAddRefund.setTag(null);
        // Links this binding to the root view so the data binding library can look it up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback10 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because the requested rebind writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the dirty mask with 0x4 rather than OR-ing it in; 0x4 falls inside both masks
        // 0x5 and 0x6 and the listener check, so the next executeBindings rewrites every bound
        // view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a setter or invalidateAll has run since the last executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 2 goes to setBean and 5 to setViewModel; any other id changes
        // nothing and returns false, and an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean Bean) {
        // A null bean is accepted; the next bind then writes null into every bean-backed view.
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed so only the bean-dependent views are refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that variable 2 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed and selects the visibility, editability and
            // hint group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter that runs while binding sets
            // its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanBankName = null;
        java.lang.String beanCustomerName = null;
        com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean.RoomBean beanRoom = null;
        java.lang.String beanBankArea = null;
        java.lang.String beanCustomerPhone = null;
        java.lang.String beanEvictionReason = null;
        com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean bean = mBean;
        java.lang.String beanPayMethodDisplay = null;
        java.lang.String beanEvictionTime = null;
        java.lang.String beanBankCardNo = null;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanContractCycle = null;
        java.lang.String beanRemark = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel viewModel = mViewModel;
        java.lang.String beanTradeSerialNo = null;

        // Mask 0x5 is the bean bit or the full-refresh bit. For example, after setBean alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so this block runs, while 0x1 & 0x6 is 0, so the
        // view-model block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every local stays null.
                if (bean != null) {
                    // read bean.bank_name
                    beanBankName = bean.getBank_name();
                    // read bean.customer_name
                    beanCustomerName = bean.getCustomer_name();
                    // read bean.trade_serial_no
                    beanTradeSerialNo = bean.getTrade_serial_no();
                    // read bean.pay_method_display
                    beanPayMethodDisplay = bean.getPay_method_display();
                    // read bean.contract_cycle
                    beanContractCycle = bean.getContract_cycle();
                    // read bean.room
                    beanRoom = bean.getRoom();
                    // read bean.bank_area
                    beanBankArea = bean.getBank_area();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.bank_card_no
                    beanBankCardNo = bean.getBank_card_no();
                    // read bean.eviction_time
                    beanEvictionTime = bean.getEviction_time();
                    // read bean.eviction_reason
                    beanEvictionReason = bean.getEviction_reason();
                    // read bean.customer_phone
                    beanCustomerPhone = bean.getCustomer_phone();
                }


                // A null room leaves the display name null even when the bean is present.
                if (beanRoom != null) {
                    // read bean.room.display_name
                    beanRoomDisplayName = beanRoom.getDisplay_name();
                }
        }

        // These defaults apply when the view model is null: visibility 0 (View.VISIBLE), editing
        // off, and therefore the "无" hints.
        int viewModelIsVisibleSurrender = 0;
        int viewModelIsInvisibleSurrender = 0;
        boolean viewModelIsEnableEdit = false;
        java.lang.String apiViewModelIsEnableEditBankCardNoApi = null;
        java.lang.String apiViewModelIsEnableEditTradeSerialRemarkApi = null;
        java.lang.String apiViewModelIsEnableEditTradeSerialNo2Api = null;
        java.lang.String apiViewModelIsEnableEditBankNameApi = null;
        java.lang.String apiViewModelIsEnableEditBankAreaApi = null;

        // Mask 0x6 is the view-model bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isInvisibleSurrender
                    viewModelIsInvisibleSurrender = viewModel.isInvisibleSurrender();
                    // read viewModel.isVisibleSurrender
                    viewModelIsVisibleSurrender = viewModel.isVisibleSurrender();
                    // read viewModel.isEnableEdit
                    viewModelIsEnableEdit = viewModel.isEnableEdit();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsEnableEdit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                    // Each editable field gets its own prompt when editing is on and "无"
                    // otherwise. The value in TradeSerialRemarkApi goes to mcvSurrenderNumber, and
                    // the value in TradeSerialNo2Api goes to mcvSurrenderRemark.
                    apiViewModelIsEnableEditBankCardNoApi = viewModelIsEnableEdit ? "请输入银行卡号" : "无";
                    apiViewModelIsEnableEditTradeSerialRemarkApi = viewModelIsEnableEdit ? "请输入流水号" : "无";
                    apiViewModelIsEnableEditTradeSerialNo2Api = viewModelIsEnableEdit ? "请填写退租备注" : "无";
                    apiViewModelIsEnableEditBankNameApi = viewModelIsEnableEdit ? "请选择银行" : "无";
                    apiViewModelIsEnableEditBankAreaApi = viewModelIsEnableEdit ? "请输入支行名称" : "无";
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // approvalRecord follows isInvisibleSurrender, while mcvSurrender and both add buttons
            // follow isVisibleSurrender; the ints go straight to setVisibility, so they must be
            // View visibility constants.
            this.approvalRecord.setVisibility(viewModelIsInvisibleSurrender);
            // The single isEnableEdit flag drives editability on the MyCustomView01 fields and the
            // end icon and title tag on the MyCustomView03 fields.
            this.mcvBankArea.setMcv01_value_editable(viewModelIsEnableEdit);
            this.mcvBankArea.setMcv01_value_hint(apiViewModelIsEnableEditBankAreaApi);
            this.mcvBankCardNo.setMcv01_value_editable(viewModelIsEnableEdit);
            this.mcvBankCardNo.setMcv01_value_hint(apiViewModelIsEnableEditBankCardNoApi);
            this.mcvBankName.setMcv03_end_icon_visible(viewModelIsEnableEdit);
            this.mcvBankName.setMcv03_value_hint(apiViewModelIsEnableEditBankNameApi);
            this.mcvPaymentMode.setMcv03_end_icon_visible(viewModelIsEnableEdit);
            this.mcvPaymentMode.setMcv03_title_tag_visible(viewModelIsEnableEdit);
            this.mcvSurrender.setVisibility(viewModelIsVisibleSurrender);
            this.mcvSurrenderNumber.setMcv01_value_editable(viewModelIsEnableEdit);
            this.mcvSurrenderNumber.setMcv01_value_hint(apiViewModelIsEnableEditTradeSerialRemarkApi);
            this.mcvSurrenderReason.setMcv03_end_icon_visible(viewModelIsEnableEdit);
            this.mcvSurrenderReason.setMcv03_title_tag_visible(viewModelIsEnableEdit);
            this.mcvSurrenderRemark.setMcv01_value_editable(viewModelIsEnableEdit);
            this.mcvSurrenderRemark.setMcv01_value_hint(apiViewModelIsEnableEditTradeSerialNo2Api);
            this.mcvSurrenderTime.setMcv03_end_icon_visible(viewModelIsEnableEdit);
            this.mcvSurrenderTime.setMcv03_title_tag_visible(viewModelIsEnableEdit);
            this.tvAddReceive.setVisibility(viewModelIsVisibleSurrender);
            this.tvAddRefund.setVisibility(viewModelIsVisibleSurrender);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // MyCustomView03 fields take values through setMcv03_value and MyCustomView01 fields
            // through setMcv01_value.
            this.mboundView1.setMcv03_value(beanRoomDisplayName);
            this.mboundView2.setMcv03_value(beanCustomerName);
            this.mboundView3.setMcv03_value(beanCustomerPhone);
            this.mboundView4.setMcv03_value(beanContractCycle);
            this.mcvBankArea.setMcv01_value(beanBankArea);
            this.mcvBankCardNo.setMcv01_value(beanBankCardNo);
            this.mcvBankName.setMcv03_value(beanBankName);
            this.mcvPaymentMode.setMcv03_value(beanPayMethodDisplay);
            this.mcvSurrenderNumber.setMcv01_value(beanTradeSerialNo);
            this.mcvSurrenderReason.setMcv03_value(beanEvictionReason);
            this.mcvSurrenderRemark.setMcv01_value(beanRemark);
            this.mcvSurrenderTime.setMcv03_value(beanEvictionTime);
        }
        // Only bit 0x4 attaches the listener, that is, on the first bind or after invalidateAll.
        // The callback reads mViewModel when clicked, so a later setViewModel does not need to
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mcvRoomAssets.setOnClickListener(mCallback10);
        }
    }
    /**
     * Receives clicks from mCallback10, the only callback, so sourceId is not checked; a click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks and calls through the local copy, so a concurrent setViewModel cannot swap the
        // view model between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.skipToRoomAssetsActivity(true);
        }
    }

    /**
     * Returns false because the constructor declared no observable local fields to track.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
