/*
 * A RadioGroup that greys out its checked button when disabled. Disabling swaps that child's
 * button drawable and disables every child, and enabling re-enables every child; the cast requires
 * every child to be a RadioButton.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvabex.xiaoshuidi.R;

public class MyRadioGroup extends RadioGroup {
    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadioButtonGray() {
        for (int i = 0; i < this.getChildCount(); i++) {
            // A child that is not a RadioButton makes this cast throw ClassCastException.
            RadioButton child = (RadioButton) getChildAt(i);
            if (child.isChecked()) {
                child.setButtonDrawable(R.drawable.shape_radio_button_gray);
            }
            child.setEnabled(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            setRadioButtonGray();
            return;
        }
        // Only the enabled flag is restored here; the gray drawable set while disabling stays on
        // the button.
        for (int i = 0; i < this.getChildCount(); i++) {
            getChildAt(i).setEnabled(true);
        }
    }
}
