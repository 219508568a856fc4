/*
 * Concrete binding for activity_add_gateway. A static table maps each view id to a slot in an
 * array. mapBindings fills that array from the view tree, and the constructor casts each slot into
 * the matching superclass field. The layout has no binding expressions, so executeBindings only
 * clears the dirty flags. setVariable accepts just the event id.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;

public class ActivityAddGatewayBindingImpl extends ActivityAddGatewayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.myTitleBar maps to slot 1, so bindings[1] is cast to MyTitleBar and
        // becomes myTitleBar.
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.device_id, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.choose_house, 4);
        sViewsWithIds.put(R.id.house_name, 5);
        sViewsWithIds.put(R.id.choose_apartment_floor, 6);
        sViewsWithIds.put(R.id.choose_apartment, 7);
        sViewsWithIds.put(R.id.apartment_name, 8);
        sViewsWithIds.put(R.id.choose_floor, 9);
        sViewsWithIds.put(R.id.floor_name, 10);
        sViewsWithIds.put(R.id.detail, 11);
        sViewsWithIds.put(R.id.up_load, 12);
        sViewsWithIds.put(R.id.help, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddGatewayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: slot 0 for the root LinearLayout plus the 13 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddGatewayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: apartmentName comes
        // from slot 8 and chooseApartment from slot 7. Each cast must stay matched to its slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view before setRootTag puts the binding's tag on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0x2. Any nonzero value counts
                // as pending.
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
        // 4 is the binding id of the "event" variable
        if (4 == variableId) {
            setEvent((android.view.View.OnClickListener) variable);
        }
        else {
            // Returns false for any other id, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable android.view.View.OnClickListener Event) {
        // Only stores the listener. No view expression reads it, so no rebind is needed.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given zero local fields, so no observable is registered that could report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. Field initializers run after super() and before the constructor body, so
     * invalidateAll then overwrites this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
