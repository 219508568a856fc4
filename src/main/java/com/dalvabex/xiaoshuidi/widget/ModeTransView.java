/*
 * A two-label widget that swaps its labels between two modes: each click flips a boolean mode
 * flag, rewrites both label texts for the new mode and runs two one-second animator sets, moving
 * tv1 right and down while tv2 moves the mirror way, each scaling to the other's text size. The
 * animators are built lazily on the first click from the measured layout sizes and then reused, so
 * every run starts again from translation 0. The starting mode comes from the first entry of the
 * Mode singleton.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.Mode;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

/**
 * Description 切换对话框模式View
 */
public class ModeTransView extends LinearLayout {

    TextView tv1, tv2;
    /**
     * Built once, on the first doClickEvent, and reused; their keyframes stay fixed at the sizes
     * measured at that moment.
     */
    ObjectAnimator tv1TranslateY, tv1TranslateY_2, tv2TranslateY, tv2TranslateY_2, animator1, animator1_2, animator2, animator2_2;
    private boolean is_central;
    AnimatorSet animatorSeta_b;
    AnimatorSet animatorSetb_a;
    float dp5, dp8;

    {
        // Instance initializers run before the constructor body, so the flag already holds the
        // first Mode entry's value when the layout is inflated.
        is_central = Mode.getInstance().get(0).isInCentral();
    }

    public ModeTransView(Context context) {
        this(context, null);
    }

    public ModeTransView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeTransView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_translate_mode, this, true);

        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);

        // Pixel offsets used as the final resting nudge of the vertical and horizontal
        // translations.
        dp5=getResources().getDimensionPixelSize(R.dimen.dp5);
        dp8 = getResources().getDimensionPixelSize(R.dimen.dp8);

    }

    /*点击展开模式伸缩动画*/
    public void doClickEvent() {

        // The flip comes first so the log and the label texts below reflect the new mode.
        is_central = !is_central;
        LogUtil.log("现在是" + (is_central ? "集中式" : "分散式"));

        // Stopping a running set lets a quick second click restart both sets from their first
        // keyframe instead of letting them overlap.
        if (animatorSeta_b != null && animatorSeta_b.isRunning()) {
            animatorSeta_b.cancel();
        }
        if (animatorSetb_a != null && animatorSetb_a.isRunning()) {
            animatorSetb_a.cancel();
        }

        tv1.setText(is_central ? "分散式" : "集中式");
        tv2.setText(is_central ? "集中式" : "分散式");

        LogUtil.log(tv2.getLeft(), tv2.getWidth());
        // Keyframes are computed with int division: for a width of 302, a tv2 width of 102 and dp8
        // of 16, they are 0, 50, 100, 150 and 184.
        if (tv1TranslateY == null)
            tv1TranslateY = ObjectAnimator.ofFloat(
                    tv1, "translationX", 0f, (getWidth() - tv2.getWidth()) / 4, (getWidth() - tv2.getWidth()) * 2 / 4, (getWidth() - tv2.getWidth()) * 3 / 4, getWidth() - tv2.getWidth() - dp8);

        // The vertical path goes to half the gap between this view's bottom and tv1's bottom, then
        // the full gap, back to half, and settles at dp5, giving a dip.
        if (tv2TranslateY == null)
            tv2TranslateY = ObjectAnimator.ofFloat(
                    tv1, "translationY", 0f, (getBottom() - tv1.getBottom()) / 2, getBottom() - tv1.getBottom(), (getBottom() - tv1.getBottom()) / 2, dp5);

        // Scales tv1 so its text matches tv2's size; for text sizes 14 and 18, that is about 0.78
        // on both axes.
        if (animator1 == null)
            animator1 = ObjectAnimator.ofFloat(tv1, "scaleX", 1f, tv2.getTextSize() / tv1.getTextSize());
        if (animator2 == null)
            animator2 = ObjectAnimator.ofFloat(tv1, "scaleY", 1f,  tv2.getTextSize() / tv1.getTextSize());

        // Mirrors tv1's path on tv2 with every offset negated, so the two labels cross.
        if (tv1TranslateY_2 == null)
            tv1TranslateY_2 = ObjectAnimator.ofFloat(
                    tv2, "translationX", 0f, -(getWidth() - tv2.getWidth()) / 4, -(getWidth() - tv2.getWidth()) * 2 / 4, -(getWidth() - tv2.getWidth()) * 3 / 4, -getWidth() + tv2.getWidth() + dp8);

        if (tv2TranslateY_2 == null)
            tv2TranslateY_2 = ObjectAnimator.ofFloat(
                    tv2, "translationY", 0f, -(getBottom() - tv1.getBottom()) / 2, -getBottom() + tv1.getBottom(), -(getBottom() - tv1.getBottom()) / 2, -dp5);
        if (animator1_2 == null)
            animator1_2 = ObjectAnimator.ofFloat(tv2, "scaleX", 1f, tv1.getTextSize() / tv2.getTextSize());
        if (animator2_2 == null)
            animator2_2 = ObjectAnimator.ofFloat(tv2, "scaleY", 1f,  tv1.getTextSize() / tv2.getTextSize());
        // Each set plays its four animators together for 1000 ms, and both sets are started
        // together below.
        if (animatorSeta_b == null) {
            animatorSeta_b = new AnimatorSet();
            animatorSeta_b.playTogether(tv1TranslateY, tv2TranslateY, animator1, animator2);
            animatorSeta_b.setDuration(1000);
        }
        if (animatorSetb_a == null) {
            animatorSetb_a = new AnimatorSet();
            animatorSetb_a.playTogether(tv1TranslateY_2, tv2TranslateY_2, animator1_2, animator2_2);
            animatorSetb_a.setDuration(1000);
        }
        animatorSeta_b.start();
        animatorSetb_a.start();
    }

    /**
     * True when the widget is in the central mode after the latest click.
     */
    public boolean getMode() {
        return is_central;
    }
}
