/*
 * Full-screen popup that shows pop_back_help_layout with the popanim animation style; a caller
 * only builds it and shows it, and a touch outside it closes it.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;

//返回帮助的Detial
public class PopBackHelp extends PopupWindow {
    private View baseView;

    public PopBackHelp(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);


        baseView = inflater.inflate(R.layout.pop_back_help_layout, null);
        setContentView(baseView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);//点击屏幕之外，其他区域直接消失
        // Because the popup is not focusable, key events such as Back stay with the window below.
        setFocusable(false);
        setAnimationStyle(R.style.popanim);
    }
}
