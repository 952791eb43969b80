/*
 * Base class for data-access classes. It keeps the Context it is given. On each call it casts that
 * context's application object to AppContext and asks its DataBase for a writable or readable
 * SQLiteDatabase.
 */
package com.torvebex.dordador.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.db.DataBase;

public class BaseDao {
	protected Context context;

	public BaseDao(Context context) {
		this.context = context;
	}

	protected SQLiteDatabase getWritableDatabase() {
		// The cast throws ClassCastException if the application object is not an AppContext.
		AppContext app = (AppContext) context.getApplicationContext();
		DataBase db = app.getDataBase();
		return db.getWritableDatabase();
	}

	protected SQLiteDatabase getReadableDatabase() {
		AppContext app = (AppContext) context.getApplicationContext();
		DataBase db = app.getDataBase();
		return db.getReadableDatabase();
	}

}
