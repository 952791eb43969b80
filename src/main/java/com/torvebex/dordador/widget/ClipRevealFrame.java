package com.torvebex.dordador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, while clipping is on, draws only what lies inside a circle of the clip
 * radius around the clip center. Animating "ClipRadius" reveals or hides it as a growing or
 * shrinking circle.
 */
public class ClipRevealFrame extends FrameLayout {

    private final Path path = new Path();
    private boolean clipOutLines;
    private int centerX;
    private int centerY;
    private float radius;

    public ClipRevealFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipOutLines(boolean clipOutLines) {
        this.clipOutLines = clipOutLines;
        invalidate();
    }

    public void setClipCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setClipRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!clipOutLines) {
            super.draw(canvas);
            return;
        }
        int saved = canvas.save();
        path.reset();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
