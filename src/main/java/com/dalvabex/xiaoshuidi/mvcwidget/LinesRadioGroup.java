/*
 * Keeps a single selection across RadioButton children laid out in a GridLayout. Adding a child
 * makes this group its click listener and records the child if it arrives checked. A click checks
 * that button, unchecks every other child and notifies the listeners. setTextandCheck relabels the
 * buttons from a list and checks one by its text without notifying anyone, and previous holds the
 * current choice for all of these paths.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LinesRadioGroup extends GridLayout implements View.OnClickListener {
    /**
     * The currently checked button, or null when none is; every method that changes the checked
     * state updates it.
     */
    RadioButton previous;

    private List<OncheckChangeListener> listeners=new ArrayList<>();

    /**
     * When true, a click on the already checked button is ignored; when false, that click still
     * unchecks the other buttons and notifies the listeners again.
     */
    private boolean isEnableChange=true;

    public LinesRadioGroup(Context context) {
        this(context, null);
    }

    public LinesRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every child must be a RadioButton, because the other methods cast children without
        // checking.
        if (!(child instanceof RadioButton)) {
            throw new IllegalArgumentException("只能是radioButton");
        }
        RadioButton button = (RadioButton) child;
        // A child that arrives checked becomes the selection, and a second checked child is
        // rejected, so at most one button is checked after inflation.
        if (button.isChecked()) {
            if (previous != null) {
                throw new IllegalStateException("只能有一个checked的button");
            } else
                previous = button;
        }
        button.setOnClickListener(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        RadioButton button = (RadioButton) child;
        // Removing the checked child clears the selection, so getCheckedButton does not return a
        // detached view.
        if (button.isChecked()) {
            previous = null;
        }
        button.setOnClickListener(null);
    }

    public void setTextandCheck(List<? extends CharSequence> dataSource, CharSequence checkedText) {
        // Clearing first means the group ends with nothing checked if no button matches
        // checkedText.
        previous=null;
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton button = (RadioButton) getChildAt(i);
            button.setChecked(false);
            button.setVisibility(VISIBLE);
            // With a null list the texts stay as they are; with a short list the extra buttons are
            // blanked and made INVISIBLE but keep their grid cells, so three labels on five
            // buttons hide the last two.
            if (dataSource != null) {
                if (dataSource.size() > i) {
                    button.setText(dataSource.get(i));
                } else {
                    button.setText(null);
                    button.setVisibility(INVISIBLE);
                }
            }
        }
        if (TextUtils.isEmpty(checkedText))
            return;
        ArrayList<View> buttons = new ArrayList<>();
        // This matches visible buttons whose text contains checkedText, ignoring case. A match whose
        // text equals checkedText is preferred, else the first match in child order gets checked,
        // and no listener is notified.
        findViewsWithText(buttons, checkedText, FIND_VIEWS_WITH_TEXT);
        LogUtil.log(buttons);
        if (buttons.isEmpty()) {
            return;
        }
        previous = (RadioButton) buttons.get(0);
        for (View view : buttons) {
            if (TextUtils.equals(((RadioButton) view).getText(), checkedText)) {
                previous = (RadioButton) view;
                break;
            }
        }
        previous.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        RadioButton button = (RadioButton) v;
        LogUtil.log(button.getText(), button.isChecked());
        if (previous == button&&isEnableChange)
            return;

        previous = button;
        previous.setChecked(true);
        // A RadioButton click has already checked the clicked button, so this loop only needs to
        // uncheck the others.
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton child = (RadioButton) getChildAt(i);
			if (child!=button)
				child.setChecked(false);
        }
        // Listeners hear only clicks; setTextandCheck and resetCheckStatus change the state
        // without notifying them.
        for (OncheckChangeListener listener : listeners) {
            listener.onCheckedChanged(this,previous);
        }
    }

    public RadioButton getcheckedButton() {
        return previous;
    }

    public RadioButton getCheckedButton() {
        return previous;
    }

    public void resetCheckStatus() {
        previous = null;
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton button = (RadioButton) getChildAt(i);
            button.setChecked(false);
        }
    }

    public interface OncheckChangeListener{
        void onCheckedChanged(LinesRadioGroup radioGroup,RadioButton checkButton);
    }
    public void setListener(OncheckChangeListener listener){
        // A listener that is already present, compared by equals, is not added a second time.
        if (!listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }

    public void setListener(OncheckChangeListener listener, boolean isEnableChange){
        // The flag applies to the whole group, not only to this listener, and stays until it is
        // set again.
        this.isEnableChange=isEnableChange;
        if (!listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }
}
