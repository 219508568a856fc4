/*
 * A full-screen popup whose content is inflated from pop_change_apartment and uses the popanim
 * animation. Callers wire the content's child views through getBaseView().
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;

/**
 * 选择项目popwindow
* */
public class ChangeApartmentPop extends PopupWindow {

    private View baseView;
    private Context context;

    public ChangeApartmentPop(Context context) {
        baseView = LayoutInflater.from(context).inflate(R.layout.pop_change_apartment,null);
        this.context = context;
        setContentView(baseView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popanim);
    }

    /**
     * The inflated content root, so callers can find and bind its child views.
     */
    public View getBaseView() {
        return baseView;
    }
}
