/*
 * Declares an empty DialogFragment subclass that adds nothing of its own.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.support.v4.app.DialogFragment;

public class WorkOrderSelectRoomDialogFragment extends DialogFragment {
}
