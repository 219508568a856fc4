/*
 * Draws one horizontal line across the full width of its bounds, through their vertical center,
 * with a settable colour, thickness and dash pattern. Each setter returns this so calls can be
 * chained, and invalidates the drawable so the new style is redrawn.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class LineDrawable extends Drawable {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Path path = new Path();
    private int height;

    public LineDrawable() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
    }

    public LineDrawable setHeight(int height) {
        this.height = height;
        // The stroke is half the reported height: setHeight(4) gives an intrinsic height of 4 and
        // a 2 px line centered in it.
        paint.setStrokeWidth(height * 0.5f);
        invalidateSelf();
        return this;
    }

    public LineDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    public LineDrawable setDash(float line, float space, float phase) {
        // The pattern is a line length followed by a gap length, repeated; phase shifts where
        // along the pattern drawing starts.
        float[] array = new float[]{line, space};
        DashPathEffect dash = new DashPathEffect(array, phase);
        paint.setPathEffect(dash);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is rebuilt from the current bounds on every draw, so a resize needs no extra
        // bookkeeping.
        path.reset();
        RectF rectF = new RectF(getBounds());
        path.moveTo(rectF.left, rectF.centerY());
        path.lineTo(rectF.right, rectF.centerY());
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the line covers only a strip of the bounds and may be
        // dashed or faded through setAlpha.
        return PixelFormat.TRANSLUCENT;
    }
}
