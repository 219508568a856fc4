/*
 * An EditText that shows an edit icon at its right edge while enabled and removes it when
 * disabled. The icon is the right compound drawable set in XML, or a default resource when none is
 * set. The text-watcher callbacks leave the icon alone.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dalvabex.xiaoshuidi.R;

public class EditTextWithEditIcon extends EditText implements TextWatcher {

    //编辑按钮图标
    private Drawable mEditDrawable;

    public EditTextWithEditIcon(Context context) {
        super(context);
        init();
    }

    public EditTextWithEditIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithEditIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取编辑按钮的drawable
        mEditDrawable = getCompoundDrawables()[2];
        // getCompoundDrawables()[2] is the right drawable, so one set in XML takes the place of
        // the default icon.
        if (mEditDrawable == null) {
            mEditDrawable = getResources().getDrawable(R.drawable.modify);
        }
        // Needed because setCompoundDrawables uses the bounds as given; without them the icon
        // would not show.
        mEditDrawable.setBounds(0, 0, mEditDrawable.getIntrinsicWidth(), mEditDrawable.getIntrinsicHeight());
        //默认显示编辑按钮
        setEditIconVisible(true);
        //输入框内容变化监听
        addTextChangedListener(this);
    }

    /**
     * 设置编辑按钮的显示与隐藏
     * @param flag
     */
    private void setEditIconVisible(boolean flag) {
        // Passing null removes only the right icon; the left, top and bottom drawables are put
        // back as they are.
        Drawable rightIcon = flag ? mEditDrawable : null;
        //设置编辑按钮
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The icon follows the enabled state on every setEnabled call.
        super.setEnabled(enabled);
        if (enabled){
            setEditIconVisible(true);
        }else {
            setEditIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
