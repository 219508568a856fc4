/*
 * A base type for room screens that adds nothing to PythonBaseActivity.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;

public abstract class BaseRoomActivity extends PythonBaseActivity {
}
