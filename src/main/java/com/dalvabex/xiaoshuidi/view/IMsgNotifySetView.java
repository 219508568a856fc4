/*
 * Hands back two CheckBox widgets directly, so callers read or change their state themselves.
 */
package com.dalvabex.xiaoshuidi.view;

import android.widget.CheckBox;

public interface IMsgNotifySetView extends BaseView {
    CheckBox getCheckBox1();

    CheckBox getCheckBox2();
}
