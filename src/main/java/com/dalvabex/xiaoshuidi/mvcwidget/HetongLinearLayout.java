/*
 * Abstract base for contract form sections in the HetongInterface flow. setLayoutId replaces any
 * existing children with the given layout, applies BaseActivity.setRed to it and then calls
 * onViewInflate, where subclasses look up their views. checkFilled shows the view's hint as a
 * toast when its text is empty and returns whether it was filled; a null view counts as not
 * filled.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.mvcui.hetong.HetongInterface;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;

public abstract class HetongLinearLayout extends LinearLayout implements HetongInterface {

    public HetongLinearLayout(Context context) {
        super(context);
    }

    public void setLayoutId(int layoutId){
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId,this,true);
        BaseActivity.setRed(this);
        onViewInflate();
    }
    /** inflate完layoutid之后 */
    public abstract void onViewInflate();

    @Override
    public boolean canGoback() {
        return false;
    }

    public boolean checkFilled(TextView view) {
        if (view == null) return false;
        boolean empty = TextUtils.isEmpty(view.getText());
        if (empty) {
            Toast.makeText(getContext(), String.valueOf(view.getHint()), Toast.LENGTH_SHORT).show();
        }
        return !empty;
    }


    @Override
    public void editMode() {

    }

    @Override
    public void saveMode() {

    }
}
