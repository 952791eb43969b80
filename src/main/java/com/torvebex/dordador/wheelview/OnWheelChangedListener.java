package com.torvebex.dordador.wheelview;

/**
 * Wheel changed listener interface
 * <p>The onChanged() method be called after the WheelView's current
 * item has changed. The oldValue and newValue parameters are wheel items
 * indices.
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
