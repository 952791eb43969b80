/*
 * Reports which position was selected, as a single integer.
 */
package com.torvebex.dordador.intetface;

public interface PopPositionSelect {

    public void selectPosition(int position);
}
