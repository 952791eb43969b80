/*
 * Draws a ring with a filled arc for progress / max and the percentage in the centre. setMax and
 * setProgress only store a value and ask for a redraw. onDraw then draws a grey full circle, the
 * coloured arc over it starting at the top, and the text, all with one reused Paint.
 */
package com.dordador.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to progress / max (max is 100 unless
 * set), with the percentage written in its middle.
 */
public class RoundProgressBar extends View {

    private static final int RING_COLOR = 0xffe4e3e2;
    private static final int PROGRESS_COLOR = 0xff72c0c7;
    private static final int TEXT_COLOR = 0xff333333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Ring thickness in pixels: 5 dp converted by the screen density. Being protected, subclasses
     * can change it.
     */
    protected float roundWidth;
    protected int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = 5 * getResources().getDisplayMetrics().density;
    }

    public void setMax(int max) {
        this.max = max;
        // postInvalidate rather than invalidate, so the setters can be called from any thread.
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Half the stroke width is taken off the radius, so the ring stays inside the smaller of
        // the view's half-width and half-height.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(RING_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(PROGRESS_COLOR);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is the top, and the sweep is a share of 360: progress 25 of 100 gives 90
        // degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is shifted by half of ascent plus descent to centre the text vertically.
        // Progress 25 of 100 reads "25%", with any fraction cut off by the int cast.
        canvas.drawText((int) (100f * progress / max) + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
