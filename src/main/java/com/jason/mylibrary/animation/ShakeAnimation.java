/*
 * Runs one ObjectAnimator on translationX that swings the view left and right by 10dp, numOfShakes
 * times within duration ms, and then brings it back to rest. The setters return this, so they can
 * be chained before animate().
 */
package com.jason.mylibrary.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways numOfShakes times within duration ms, e.g. to flag a wrong input.
 */
public class ShakeAnimation implements Animation {
    private final View view;
    private int numOfShakes = 2;
    private long duration = 500;

    public ShakeAnimation(View view) {
        this.view = view;
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void animate() {
        // 10dp in pixels; at density 3 this gives 30px.
        float distance = 10 * view.getResources().getDisplayMetrics().density;
        // With 2 shakes the array is [-d, d, -d, d, 0]: two entries per shake plus a final 0 that
        // returns the view to its rest position.
        float[] values = new float[numOfShakes * 2 + 1];
        for (int i = 0; i < numOfShakes * 2; i++) {
            values[i] = i % 2 == 0 ? -distance : distance;
        }
        values[values.length - 1] = 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.setDuration(duration);
        animator.start();
    }
}
