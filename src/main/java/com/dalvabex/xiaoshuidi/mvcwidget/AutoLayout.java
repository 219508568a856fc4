/*
 * Builds one checkable label for each entry of a string-array resource and lays them out left to
 * right, wrapping to a new row when the next label would pass the right edge. setStringSet links a
 * caller's set to the labels: it checks the labels whose text is in the set, and each click then
 * adds or removes that label's trimmed text in the same set. getStringSet hands back a list copy.
 * onMeasure and onLayout run the same placement walk, so the height reported by one matches where
 * the other puts the children.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.ArrayList;
import java.util.Set;

public class AutoLayout extends ViewGroup {


    private Set<String> stringSet;
    /**
     * 5dp converted to pixels for the current display, used both as each label's padding and as
     * all four of its margins.
     */
    int itemSpacing;

    /**
     * Keeps the given set itself, not a copy, so later clicks change the caller's set. Every label
     * is first unchecked and then checked only if its trimmed text is in the set, so a null or
     * empty set leaves all labels unchecked. Every child must be a CheckBox or the cast fails.
     */
    public void setStringSet(Set<String> stringSet) {
        this.stringSet = stringSet;
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) getChildAt(i);
            checkBox.setChecked(false);
            String text = checkBox.getText().toString().trim();
            if (stringSet != null && !stringSet.isEmpty()) {
                if (stringSet.contains(text)) {
                    checkBox.setChecked(true);
                }
            }
        }
    }

    /**
     * Builds a fresh list on each call, empty when no set was given, so changing the list does not
     * touch the set.
     */
    public ArrayList<String> getStringSet() {
        ArrayList<String> list = new ArrayList<>();
        if (stringSet != null && !stringSet.isEmpty()) {
            list.addAll(stringSet);
        }
        return list;
    }

    public AutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());

        // One label per array entry, added in array order, which is also the order they flow in.
        String[] strings = getResources().getStringArray(R.array.incidental_array);
        for (int i = 0; i < strings.length; i++) {
            CheckBox textView = new CheckBox(context);
            textView.setOnClickListener(clickListener);
            // With the button drawable removed, only the background and the text color state list
            // show whether a label is checked.
            textView.setButtonDrawable(null);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            // setElevation exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                textView.setElevation(3f);
            }
            textView.setTextColor(getResources().getColorStateList(R.color.autilayout_textcolor));
            textView.setBackgroundResource(R.drawable.autolayout_textview_bg);

            textView.setText(strings[i]);

            textView.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
            MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
            addView(textView, layoutParams);
        }
        // Group padding is zero because the placement walk starts at 0,0 and does not account for
        // padding.
        setPadding(0, 0, 0, 0);


    }

    /**
     * A CheckBox toggles itself before calling its click listener, so isChecked already holds the
     * new state here. With no set given, a click only changes how the label looks.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            boolean isChecked = checkBox.isChecked();
            String text = checkBox.getText().toString().trim();

            if (stringSet != null) {
                if (isChecked) {
                    stringSet.add(text);
                } else {
                    stringSet.remove(text);
                }
            }
        }
    };


    /**
     * Makes children inflated from XML carry MarginLayoutParams, which onMeasure and onLayout cast
     * to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        Rect peekRect = new Rect();
        // The area rows must fit in has the full spec width and unbounded height. When the width
        // spec size is 0 this rect is empty, contains() is always false, and every label gets its
        // own row.
        Rect mesureRect = new Rect(0, 0, MeasureSpec.getSize(widthMeasureSpec), Integer.MAX_VALUE);
        for (int i = 0; i < getChildCount(); i++) {
            View childView = (CheckBox) getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            // The inset and offset below turn the measured box into one at 0,0 that is
            // 2*leftMargin wider and 2*topMargin taller: a 100x40 child with 10px margins becomes
            // 0,0,120,60.
            Rect rect = new Rect(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            rect.inset(-lp.leftMargin, -lp.topMargin);  //将整个大矩形留出外边距
            rect.offset(lp.leftMargin, lp.topMargin);   //将子view矩形留出左边距，上边距

            // The candidate slot sits just right of the current row, aligned with its top.
            Rect tempRect = new Rect(peekRect.right, peekRect.top,
                    peekRect.right + rect.width(), peekRect.top + rect.height());

            if (mesureRect.contains(tempRect)) //如果在可测量矩形内，则添加矩形，并且记录添加的矩形坐标
            {
                // Rect.union on the empty starting rect simply takes the candidate. Example with
                // width 300 and 120-wide boxes: the first takes 0..120, the second 120..240, and
                // the third would end at 360, so it wraps.
                peekRect.union(tempRect);   //将此矩形添加到峰值矩形，用于往后叠加
                tempRect.inset(lp.leftMargin, lp.topMargin);
            } else  //超出范围换行，注意是换行的点是peekRect.left, peekRect.bottom(原来矩形四个坐标（left,bottom,top,right）是根据矩形的bottom值增长的)
            {
                // A new row starts at the current row's left and below its bottom. A label wider
                // than the bounds still starts its own row and overhangs, because nothing checks
                // it again.
                tempRect.set(peekRect.left, peekRect.bottom,
                        peekRect.left + rect.width(),
                        peekRect.bottom + rect.height());
                peekRect.set(tempRect);
                tempRect.inset(lp.leftMargin, lp.topMargin);
            }
        }
        // Width is always the spec size, whatever its mode. Height is the bottom of the last row,
        // because a wrap replaces peekRect with the new row.
        setMeasuredDimension(mesureRect.width(), peekRect.bottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are recomputed only when the bounds changed; otherwise children keep their
        // earlier places.
        if (changed) {
            Rect peekRect = new Rect();
            // This uses the assigned height as well, so a box crossing the bottom edge also fails
            // contains() and wraps.
            Rect mesureRect = new Rect(0, 0, r - l, b - t);
            for (int i = 0; i < getChildCount(); i++) {
                TextView childView = (TextView) getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

                Rect rect = new Rect(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
                rect.inset(-lp.leftMargin, -lp.topMargin);  //将整个大矩形留出外边距
                rect.offset(lp.leftMargin, lp.topMargin);   //将子view矩形留出左边距，上边距

                Rect tempRect = new Rect(peekRect.right, peekRect.top,
                        peekRect.right + rect.width(), peekRect.top + rect.height());

                if (mesureRect.contains(tempRect)) //如果在可测量矩形内，则添加矩形，并且记录添加的矩形坐标
                {
                    peekRect.union(tempRect);   //将此矩形添加到峰值矩形，用于往后叠加
                    // Shrinking by the margin on both sides gives back exactly the measured size,
                    // placed leftMargin and topMargin inside the slot.
                    tempRect.inset(lp.leftMargin, lp.topMargin);
                    childView.layout(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);//添加子view，layout
                } else  //超出范围换行，注意是换行的点是peekRect.left, peekRect.bottom(原来矩形四个坐标（left,bottom,top,right）是根据矩形的bottom值增长的)
                {
                    tempRect.set(peekRect.left, peekRect.bottom,
                            peekRect.left + rect.width(),
                            peekRect.bottom + rect.height()); //换行
                    peekRect.set(tempRect);
                    tempRect.inset(lp.leftMargin, lp.topMargin);
                    childView.layout(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);//添加子view，layout
                }
            }
        }
    }
}
