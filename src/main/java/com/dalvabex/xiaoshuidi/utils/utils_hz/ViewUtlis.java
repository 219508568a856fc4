/*
 * Static view helpers: find views in a container whose text or content description exactly equals
 * a given string; measure a string's glyph height and advance width with a Paint; attach one click
 * listener to many views. getTextHeight reuses a single static Rect rather than allocating one per
 * call.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewUtlis {
    /**
     * Scratch bounds shared by every getTextHeight call and reset before each use.
     */
    private static Rect rect = new Rect();

    @SuppressWarnings("all")
    public static boolean findViewByText(ArrayList<View> venue, CharSequence text,
                                         boolean first, ViewGroup container) {
        // The caller's list doubles as the output: it is cleared, filled, then filtered in place,
        // so afterwards it holds only the exact matches.
        venue.clear();
        // When first is true the search uses visible text, otherwise content description.
        int mode = first ? View.FIND_VIEWS_WITH_TEXT : View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION;
        // findViewsWithText matches by case-insensitive containment, so the loops below narrow the
        // hits to exact, case-sensitive matches.
        container.findViewsWithText(venue, text, mode);
        if (venue.isEmpty()) {
            return false;
        }
        Iterator<View> iterable = venue.iterator();
        if (first) {
            while (iterable.hasNext()) {
                View view = iterable.next();
                // Views that are not TextViews are dropped, since only TextView text can be
                // compared here.
                if (!(view instanceof TextView)) {
                    iterable.remove();
                    continue;
                }
                TextView textView = (TextView) view;
                CharSequence string = textView.getText();
                // Exact compare: searching "Room" keeps a view showing "Room" but drops "Room 1"
                // and "room".
                if (!TextUtils.equals(string, text)) {
                    iterable.remove();
                }
            }
        } else {
            while (iterable.hasNext()) {
                View view = iterable.next();
                // Same exact, case-sensitive rule applied to the content description; a view with
                // no description is dropped.
                CharSequence string = view.getContentDescription();
                if (!TextUtils.equals(string, text)) {
                    iterable.remove();
                }
            }
        }
        // True only if at least one exact match is left in venue.
        return !venue.isEmpty();
    }

    /**获取指定文本高度*/
    public static int getTextHeight(String text, Paint paint) {
        // Height of the tight bounds of the actual glyphs, so it depends on the characters: "ace"
        // measures shorter than "Ag", which has an ascender and a descender.
        rect.setEmpty();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**获取指定文本宽度*/
    public static float getTextWidth(String text, Paint paint) {
        // Advance width from measureText, which can differ from the width of the glyph bounds used
        // for the height.
        return paint.measureText(text);
    }

    public static void setClickListener(View.OnClickListener listener, View ... views) {
        // No-op for a null listener or a null or empty array; null entries inside the array are
        // skipped rather than failing.
        if (listener == null) {
            return;
        }
        if (views == null) {
            return;
        }
        if (views.length == 0) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] == null) {
                continue;
            }
            views[i].setOnClickListener(listener);
        }
    }

}
