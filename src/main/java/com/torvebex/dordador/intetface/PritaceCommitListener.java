/*
 * Reports a boolean choice together with an integer position.
 */
package com.torvebex.dordador.intetface;

public interface PritaceCommitListener {

    public void isStartNexPritace(boolean isStart,int position);
}
