package com.torvebex.dordador.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The audio players' progress ring: the older screens' ring (com.dordador.view.RoundProgressBar)
 * with its maximum readable and its ring width settable, in pixels.
 */
public class RoundProgressBar extends com.dordador.view.RoundProgressBar {

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        postInvalidate();
    }
}
