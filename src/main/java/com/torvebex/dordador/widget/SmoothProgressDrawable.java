package com.torvebex.dordador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * The indeterminate drawable of a horizontal ProgressBar: a segment a third of the width long
 * that runs across the bar. The ProgressBar animates the level from 0 to 10000 over and over; the
 * interpolator turns the level into the segment's place.
 */
public class SmoothProgressDrawable extends Drawable {

    private final Paint paint = new Paint();
    private final Interpolator interpolator;

    private SmoothProgressDrawable(int color, Interpolator interpolator) {
        paint.setColor(color);
        this.interpolator = interpolator;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float segment = b.width() / 3f;
        float t = interpolator.getInterpolation(getLevel() / 10000f);
        float left = b.left - segment + t * (b.width() + segment);
        canvas.drawRect(Math.max(left, b.left), b.top, Math.min(left + segment, b.right), b.bottom, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {

        private final int color;
        private Interpolator interpolator = new LinearInterpolator();

        /** The bar takes the platform's light blue. */
        public Builder(Context context) {
            color = context.getResources().getColor(android.R.color.holo_blue_light, null);
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SmoothProgressDrawable build() {
            return new SmoothProgressDrawable(color, interpolator);
        }
    }
}
