package com.dordador.view;

import android.content.Context;
import android.util.AttributeSet;

/** The progress ring of one study level: a RoundProgressBar that is tapped to open the level. */
public class RoundProgressBar2 extends RoundProgressBar {

    public RoundProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
