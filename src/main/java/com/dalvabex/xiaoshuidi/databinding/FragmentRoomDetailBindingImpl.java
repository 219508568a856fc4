/*
 * Binds a room-detail screen: a RoomInfoBean and a RoomInfoViewModel are pushed onto a
 * ConstraintLayout of MyCustomView01 rows, a status image and three clickable text views. Each
 * setter records which input changed as a bit in mDirtyFlags (0x1 bean, 0x2 view model, 0x4 full
 * refresh) and asks for a rebind. executeBindings later snapshots those bits and refreshes only
 * the views fed by the changed input. Clicks on the edit, stop and assets views go through shared
 * OnClickListener objects. Those call back into _internalCallbackOnClick with a fixed source id,
 * which forwards to the current view model if one is set.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

/**
 * Implementing OnClickListener.Listener lets the three listener objects built in the constructor
 * route their clicks back here by number.
 */
public class FragmentRoomDetailBindingImpl extends FragmentRoomDetailBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots in the bindings array:
     * ll_container goes to 17 and bg_bottom to 18, so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 17);
        sViewsWithIds.put(R.id.bg_bottom, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 8 and 10 to 13 are kept here as value rows. Slot 9 and slots 14 to 16 are handed
     * to the superclass instead, which is why no mboundView9 exists.
     */
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView10;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView11;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView12;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView13;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView5;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView6;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView7;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each clickable view gets one listener, built once with its source id: mCallback14 carries 1,
     * mCallback15 carries 2 and mCallback16 carries 3. _internalCallbackOnClick switches on
     * exactly these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks root and fills a 19-slot array. Slots 0 to 16 come from the views the
     * layout marks for binding, and slots 17 and 18 come from sViewsWithIds. The private
     * constructor then unpacks the array.
     */
    public FragmentRoomDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRoomDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which is why onFieldChange never has anything to
        // handle. The six views given here become fields of the superclass.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[15]
            );
        // Clearing the marker tag each bound view carried during mapping leaves its View tag free
        // for other code. Every bound view below gets the same treatment.
        this.imgStatus.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAssets.setTag(null);
        this.tvEdit.setTag(null);
        this.tvStop.setTag(null);
        // Registers this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before any pass that attaches them. That only happens once bit
        // 0x4 is set by invalidateAll below.
        mCallback16 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which every block in executeBindings tests (the masks 0x5, 0x6 and
        // 0x4 all include it). So the first pass fills every view even while the bean and view
        // model are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. No update is lost, because 0x4 alone
                // already makes executeBindings refresh every group.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones start value of mDirtyFlags, means a binding
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 are the same numbers the setters pass to notifyPropertyChanged. Any other id
        // returns false, so a caller can tell the variable does not belong to this layout.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.RoomInfoBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.RoomInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean-fed views for the next pass: rows 1, 3 to 5, 7, 8 and 10 to
            // 13, plus the text of tvStop.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view-model-fed values for the next pass: imgStatus, rows 2 and 6,
            // and the enabled state of tvStop.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so nothing ever reports in here. The method
        // therefore returns false for every call and never forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a setter that runs during this
        // pass sets fresh bits. That change then earns its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanProvince_city_district = null;
        java.lang.String beanApartment_name = null;
        java.lang.String beanGetAddress_detail = null;
        java.lang.String beanGetBlock = null;
        java.lang.String beanStatusString = null;
        java.lang.String beanRoomFounder = null;
        java.lang.String beanRemark = null;
        java.lang.String beanName = null;
        boolean beanRoomIs_show = false;
        // mBean and mViewModel are each read once into locals, so the whole pass works on one
        // consistent pair even if a setter swaps them meanwhile.
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean bean = mBean;
        java.lang.String viewModelDecoration = null;
        boolean viewModelRoomEnableStop = false;
        boolean beanRoomIs_stop = false;
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBean beanRoom = null;
        double beanRoomFix_price = 0.0;
        java.lang.String beanRoomFix_priceMean = null;
        java.lang.String beanRoomIs_stopMean = null;
        java.lang.String viewModelRoomType = null;
        java.lang.String beanRoomIs_showMean = null;
        int viewModelShowRoomStatus = 0;
        com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel viewModel = mViewModel;

        // Bean group: runs when bit 0x1 or the full-refresh bit 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.Room
                    beanRoom = bean.getRoom();
                }


                // If the bean or its Room is null, every value keeps its default: null strings,
                // price 0.0 and both flags false.
                if (beanRoom != null) {
                    // read bean.Room.Fix_price
                    beanRoomFix_price = beanRoom.getFix_price();
                    // read bean.Room.Apartment_name
                    beanApartment_name = beanRoom.getApartment_name();
                    // read bean.Room.Province_city_district
                    beanProvince_city_district = beanRoom.getProvince_city_district();
                    // read bean.Room.Address_detail
                    beanGetAddress_detail = beanRoom.getAddress_detail();
                    // read bean.Room.Block
                    beanGetBlock = beanRoom.getBlock();
                    // read bean.Room.Status
                    beanStatusString = beanRoom.getStatus();
                    // read bean.Room.Founder
                    beanRoomFounder = beanRoom.getFounder();
                    // read bean.Room.Remark
                    beanRemark = beanRoom.getRemark();
                    // read bean.Room.Name
                    beanName = beanRoom.getName();
                    // read bean.Room.Is_show
                    beanRoomIs_show = beanRoom.isIs_show();
                    // read bean.Room.Is_stop
                    beanRoomIs_stop = beanRoom.isIs_stop();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanRoomIs_show) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanRoomIs_stop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read bean.Room.Fix_price + "元/月"
                beanRoomFix_priceMean = (beanRoomFix_price) + ("元/月");
                // The price label just before this line is plain string concatenation of the
                // double. A price of 1500 gives "1500.0" followed by the unit suffix, and a
                // missing Room gives "0.0" with the suffix. In the choice here, both branches
                // evaluate the same ternary: true picks the first label, and false (including a
                // null Room) picks the second.
                if(beanRoomIs_show) {
                    // read (bean.Room.Is_show) ? ("对外展示") : ("对外不展示")
                    beanRoomIs_showMean = beanRoomIs_show ? "对外展示" : "对外不展示";
                }
                else {
                    // read (bean.Room.Is_show) ? ("对外展示") : ("对外不展示")
                    beanRoomIs_showMean = beanRoomIs_show ? "对外展示" : "对外不展示";
                }
                // The same two-way choice is made for is_stop. The chosen text becomes tvStop's
                // label in the write step below.
                if(beanRoomIs_stop) {
                    // read (bean.Room.Is_stop) ? ("启用") : ("停用")
                    beanRoomIs_stopMean = beanRoomIs_stop ? "启用" : "停用";
                }
                else {
                    // read (bean.Room.Is_stop) ? ("启用") : ("停用")
                    beanRoomIs_stopMean = beanRoomIs_stop ? "启用" : "停用";
                }
        }
        // View-model group, runs for bit 0x2 or 0x4. A null view model leaves decoration and room
        // type null, the stop flag false and the status code 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.decoration()
                    viewModelDecoration = viewModel.decoration();
                    // read viewModel.isEnableStop()
                    viewModelRoomEnableStop = viewModel.isEnableStop();
                    // read viewModel.showRoomStatus()
                    viewModelShowRoomStatus = viewModel.showRoomStatus();
                    // read viewModel.roomType()
                    viewModelRoomType = viewModel.roomType();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // tvStop takes its enabled state from the view model here but its text from the bean
            // further down, so either input can update it without the other.
            // BaseViewModel.setImageView decides which image the integer status shows.
            com.dalvabex.xiaoshuidi.bean.viewmodel.base.BaseViewModel.setImageView(this.imgStatus, viewModelShowRoomStatus);
            this.mboundView2.setMcv01_value(viewModelRoomType);
            this.mboundView6.setMcv01_value(viewModelDecoration);
            this.tvStop.setEnabled(viewModelRoomEnableStop);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setMcv01_value(beanName);
            this.mboundView10.setMcv01_value(beanApartment_name);
            this.mboundView11.setMcv01_value(beanProvince_city_district);
            this.mboundView12.setMcv01_value(beanGetBlock);
            this.mboundView13.setMcv01_value(beanGetAddress_detail);
            this.mboundView3.setMcv01_value(beanRoomIs_showMean);
            this.mboundView4.setMcv01_value(beanRoomFix_priceMean);
            this.mboundView5.setMcv01_value(beanStatusString);
            this.mboundView7.setMcv01_value(beanRoomFounder);
            this.mboundView8.setMcv01_value(beanRemark);
            // tvStop is a text view rather than a MyCustomView01 row, so its label goes through
            // TextViewBindingAdapter.setText instead of setMcv01_value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStop, beanRoomIs_stopMean);
        }
        // Listeners are attached only on a full refresh (bit 0x4), since they never change after
        // construction. Bean or view-model updates leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAssets.setOnClickListener(mCallback16);
            this.tvEdit.setOnClickListener(mCallback14);
            this.tvStop.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number fixed when each listener was built. 1 comes from tvEdit, 2 from
        // tvStop and 3 from tvAssets.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once. A click before a view model is set, or after it is set
                // to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.skipToEditRoomInfoActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Only this case passes the clicked view on to the view model.
                    viewModel.showDialog(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.skipToRoomAssetsActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
