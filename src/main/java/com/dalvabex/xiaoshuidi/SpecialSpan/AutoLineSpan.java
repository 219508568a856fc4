/*
 * Indents every line of a paragraph except the first by the measured width of a given prefix
 * string, so wrapped lines hang aligned past that prefix. It draws nothing in the margin.
 */
package com.dalvabex.xiaoshuidi.SpecialSpan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

/**
 * Describe:自动换行
 */
public class AutoLineSpan implements LeadingMarginSpan {
    /**
     * Pixel width of the prefix text; it stays 0 when the prefix is empty.
     */
    private int tabgap;

    public AutoLineSpan(String hanging, TextView tv) {
        TextPaint paint = tv.getPaint();
        // A null or empty prefix returns here and leaves no hanging indent.
        if(TextUtils.isEmpty(hanging)) return;
        tabgap = (int) paint.measureText(hanging);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The first line gets no margin, and later lines get the full gap.
        return first ? 0 : tabgap;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom, CharSequence text, int start,
                                  int end, boolean first, Layout layout) {

    }
}
