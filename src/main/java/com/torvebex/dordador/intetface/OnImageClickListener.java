/*
 * Reports a tap on an item by its integer position.
 */
package com.torvebex.dordador.intetface;

public interface OnImageClickListener {

    public void onItemClick(int pos);
}
