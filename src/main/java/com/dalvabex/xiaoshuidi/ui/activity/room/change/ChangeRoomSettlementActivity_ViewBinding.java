/*
 * Wires the views of the room-change settlement screen to the fields of a
 * ChangeRoomSettlementActivity and later releases them. The constructor looks up eleven views by
 * resource id in the given root view and stores each one in a target field. unbind reverses this
 * by nulling the same fields and then dropping the target. A binding can be unbound only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room.change;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class ChangeRoomSettlementActivity_ViewBinding<T extends ChangeRoomSettlementActivity>
        implements Unbinder {
    /**
     * Holds the activity whose fields are filled in. It is set to null by unbind, and unbind uses
     * that null to detect a second call.
     */
    protected T target;

    /**
     * Each Butter Knife lookup throws if the id is absent from source or the view is not of the
     * requested class. The quoted field name appears only in that error message, so a layout that
     * lacks one of these ids fails here rather than later.
     */
    public ChangeRoomSettlementActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Several ids share the MyCustomView03 type, so a wrong id that still points to a
        // MyCustomView03 would pass the type check.
        target.mMcvNewRoom = Utils.findRequiredViewAsType(source, R.id.mcv_new_room,
                "field 'mMcvNewRoom'", MyCustomView03.class);
        target.mRbIgnoreRecord = Utils.findRequiredViewAsType(source, R.id.rb_ignore_record,
                "field 'mRbIgnoreRecord'", RadioButton.class);
        target.mMctChangeRoomDate = Utils.findRequiredViewAsType(source, R.id.mct_change_room_date,
                "field 'mMctChangeRoomDate'", MyCustomView03.class);
        target.mMcvRemark = Utils.findRequiredViewAsType(source, R.id.mcv_remark,
                "field 'mMcvRemark'", MyCustomView01.class);
        target.mMcvReceivableTotal = Utils.findRequiredViewAsType(source,
                R.id.mcv_receivable_total, "field 'mMcvReceivableTotal'", MyCustomView03.class);
        target.mRecyclerViewReceivable = Utils.findRequiredViewAsType(source,
                R.id.recycler_view_receivable, "field 'mRecyclerViewReceivable'",
                RecyclerView.class);
        target.mMcvRefundableTotal = Utils.findRequiredViewAsType(source,
                R.id.mcv_refundable_total, "field 'mMcvRefundableTotal'", MyCustomView03.class);
        target.mRecyclerViewRefundable = Utils.findRequiredViewAsType(source,
                R.id.recycler_view_refundable, "field 'mRecyclerViewRefundable'",
                RecyclerView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'",
                TextView.class);
        target.mMcvChangeRoomType = Utils.findRequiredViewAsType(source,
                R.id.mcv_change_room_type, "field 'mMcvChangeRoomType'", MyCustomView03.class);
        target.mMcvChangeRoomReason = Utils.findRequiredViewAsType(source,
                R.id.mcv_change_room_reason, "field 'mMcvChangeRoomReason'", MyCustomView03.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling every bound field lets the activity drop its view references once the screen is
        // torn down.
        target.mMcvNewRoom = null;
        target.mRbIgnoreRecord = null;
        target.mMctChangeRoomDate = null;
        target.mMcvRemark = null;
        target.mMcvReceivableTotal = null;
        target.mRecyclerViewReceivable = null;
        target.mMcvRefundableTotal = null;
        target.mRecyclerViewRefundable = null;
        target.mTvTotal = null;
        target.mMcvChangeRoomType = null;
        target.mMcvChangeRoomReason = null;

        // Cleared last, so the guard above only trips after every field has been released.
        this.target = null;
    }
}
