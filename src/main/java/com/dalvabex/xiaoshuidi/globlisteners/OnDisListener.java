/*
 * When a bottom sheet dialog is dismissed, walks its view tree from the content FrameLayout to the
 * first CoordinatorLayout child, finds the child whose resource entry name is
 * "design_bottom_sheet", and sets that sheet's BottomSheetBehavior to the collapsed state.
 */
package com.dalvabex.xiaoshuidi.globlisteners;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class OnDisListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Other dialog types are ignored, so this listener can be attached to any dialog without
        // effect.
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        //层级 1 FrameLayout
        if (bottomSheetDialog.findViewById(android.R.id.content) == null) return;
        FrameLayout contentLayout = ((FrameLayout) ((bottomSheetDialog).findViewById(android.R.id.content)));

        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View view = contentLayout.getChildAt(i);
            //层级 2 CoordinatorLayout
            if (view instanceof CoordinatorLayout) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                Resources resources = coordinatorLayout.getResources();
                for (int y = 0; y < coordinatorLayout.getChildCount(); y++) {
                    View coordinatorLayoutChild = coordinatorLayout.getChildAt(y);
                    String childResourceEntryName = resources.getResourceEntryName(coordinatorLayoutChild.getId());
                    // The sheet is matched by its resource entry name rather than by id, and the
                    // inner break stops at the first match.
                    if (TextUtils.equals(childResourceEntryName, "design_bottom_sheet")) {
                        //层级 3 BottomSheetBehavior
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(coordinatorLayout.getChildAt(y));
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                // Only the first CoordinatorLayout child of the content layout is searched,
                // whether or not the sheet was found in it.
                break;
            }
        }
    }

}
