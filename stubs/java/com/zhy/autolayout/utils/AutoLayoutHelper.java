// Stand-in for com.zhy.autolayout.utils.AutoLayoutHelper (hongyang AutoLayout; no registry serves it).
// Reads px sizes from a child's layout attributes and scales them to the screen before measuring.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLayoutHelper {
    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /** Applies each child's recorded px sizes, scaled; call before measuring. */
    public void adjustChildren() {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (!config.isInitialized()) {
            // When the manifest lacks the design size, this stub falls back to the screen size, so
            // nothing is scaled; the library instead throws when design_width or design_height is
            // missing.
            config.init(mHost.getContext());
        }
        for (int i = 0, n = mHost.getChildCount(); i < n; i++) {
            View child = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child, config);
                }
            }
        }
    }

    /** Layout params that carry the px sizes read from XML. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        if (attrs == null) {
            return info;
        }
        // Only layout_width, layout_height, margins, padding and textSize are read here; the
        // library also scales min and max sizes and honours its own attributes that choose width
        // or height as the scaling base.
        for (int i = 0, n = attrs.getAttributeCount(); i < n; i++) {
            int px = pxValue(attrs.getAttributeValue(i));
            if (px == Integer.MIN_VALUE) {
                continue;
            }
            int attr = attrs.getAttributeNameResource(i);
            if (attr == android.R.attr.layout_width) {
                info.width = px;
            } else if (attr == android.R.attr.layout_height) {
                info.height = px;
            } else if (attr == android.R.attr.layout_margin) {
                info.marginLeft = info.marginRight = info.marginTop = info.marginBottom = px;
            } else if (attr == android.R.attr.layout_marginLeft) {
                info.marginLeft = px;
            } else if (attr == android.R.attr.layout_marginRight) {
                info.marginRight = px;
            } else if (attr == android.R.attr.layout_marginTop) {
                info.marginTop = px;
            } else if (attr == android.R.attr.layout_marginBottom) {
                info.marginBottom = px;
            } else if (attr == android.R.attr.padding) {
                info.paddingLeft = info.paddingRight = info.paddingTop = info.paddingBottom = px;
            } else if (attr == android.R.attr.paddingLeft) {
                info.paddingLeft = px;
            } else if (attr == android.R.attr.paddingRight) {
                info.paddingRight = px;
            } else if (attr == android.R.attr.paddingTop) {
                info.paddingTop = px;
            } else if (attr == android.R.attr.paddingBottom) {
                info.paddingBottom = px;
            } else if (attr == android.R.attr.textSize) {
                info.textSize = px;
            }
        }
        return info;
    }

    private static final Pattern PX = Pattern.compile("^(-?\\d+(?:\\.\\d+)?)px$");

    /** The value of a literal "NNpx" attribute, or MIN_VALUE. */
    private static int pxValue(String value) {
        if (value == null) {
            return Integer.MIN_VALUE;
        }
        Matcher m = PX.matcher(value.trim());
        if (!m.matches()) {
            return Integer.MIN_VALUE;
        }
        return Math.round(Float.parseFloat(m.group(1)));
    }

    /** Design px sizes of one child; UNSET where the layout gave none in px. */
    public static class AutoLayoutInfo {
        static final int UNSET = Integer.MIN_VALUE;
        int width = UNSET, height = UNSET;
        int marginLeft = UNSET, marginTop = UNSET, marginRight = UNSET, marginBottom = UNSET;
        int paddingLeft = UNSET, paddingTop = UNSET, paddingRight = UNSET, paddingBottom = UNSET;
        int textSize = UNSET;

        void fillAttrs(View view, AutoLayoutConifg config) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (width != UNSET && width > 0) lp.width = scaleX(config, width);
            if (height != UNSET && height > 0) lp.height = scaleY(config, height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                if (marginLeft != UNSET) mlp.leftMargin = scaleX(config, marginLeft);
                if (marginRight != UNSET) mlp.rightMargin = scaleX(config, marginRight);
                if (marginTop != UNSET) mlp.topMargin = scaleY(config, marginTop);
                if (marginBottom != UNSET) mlp.bottomMargin = scaleY(config, marginBottom);
            }
            if (paddingLeft != UNSET || paddingTop != UNSET || paddingRight != UNSET || paddingBottom != UNSET) {
                view.setPadding(
                        paddingLeft != UNSET ? scaleX(config, paddingLeft) : view.getPaddingLeft(),
                        paddingTop != UNSET ? scaleY(config, paddingTop) : view.getPaddingTop(),
                        paddingRight != UNSET ? scaleX(config, paddingRight) : view.getPaddingRight(),
                        paddingBottom != UNSET ? scaleY(config, paddingBottom) : view.getPaddingBottom());
            }
            if (textSize != UNSET && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleY(config, textSize));
            }
        }

        private static int scaleX(AutoLayoutConifg c, int px) {
            return c.getDesignWidth() <= 0 ? px : Math.round(px * 1f * c.getScreenWidth() / c.getDesignWidth());
        }

        private static int scaleY(AutoLayoutConifg c, int px) {
            return c.getDesignHeight() <= 0 ? px : Math.round(px * 1f * c.getScreenHeight() / c.getDesignHeight());
        }
    }
}
