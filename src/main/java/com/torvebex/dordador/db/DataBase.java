/*
 * Subclass of SQLiteManager that fixes the constructor arguments to the name dordador.db and the
 * number 3, so callers pass only a Context.
 */
package com.torvebex.dordador.db;

import android.content.Context;

public class DataBase extends SQLiteManager {
    public DataBase(Context context) {
        super(context, "dordador.db", 3);
    }
}
