/*
 * Draws a pill-shaped track coloured by the checked state, with a white knob on it, and relies on
 * CompoundButton's click handling to toggle.
 */
package com.torvebex.dordador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track, coloured when checked and grey when not, with a white knob
 * at its right or left end. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {

    private static final int ON_COLOR = 0xff72c0c7;
    private static final int OFF_COLOR = 0xffcccccc;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the view gets no clicks, so CompoundButton's performClick would never
        // toggle the state.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp unless the spec fixes or caps the size; at density 2 that is 100 by
        // 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(0xffffffff);
        // The knob's centre sits r from the chosen end and its radius is r - 2, leaving a 2 px rim
        // of track around it.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
    }
}
