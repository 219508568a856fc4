/*
 * PopupMenu whose every constructor wraps the given context in a ContextThemeWrapper carrying
 * R.style.NoPopupAnimation. The menu is therefore built under that theme, and the anchor, gravity
 * and style arguments pass through unchanged.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class NoAnimationPopupMenu extends PopupMenu
{
    public NoAnimationPopupMenu(Context context, View anchor) {
        super(new ContextThemeWrapper(context, R.style.NoPopupAnimation), anchor);
    }

    public NoAnimationPopupMenu(Context context, View anchor, int gravity) {
        super(new ContextThemeWrapper(context, R.style.NoPopupAnimation), anchor, gravity);
    }

    public NoAnimationPopupMenu(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        super(new ContextThemeWrapper(context, R.style.NoPopupAnimation), anchor, gravity, popupStyleAttr, popupStyleRes);
    }
}
