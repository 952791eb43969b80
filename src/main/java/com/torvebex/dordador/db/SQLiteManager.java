/*
 * Opens the local database under the caller's name and version and keeps one table,
 * _search_histroy, with a text id as primary key, a name and an integer type.
 */
package com.torvebex.dordador.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: the search history.
 */
public class SQLiteManager extends SQLiteOpenHelper {

	public SQLiteManager(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS _search_histroy (id TEXT PRIMARY KEY, name TEXT, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and builds it again empty, so the saved search history is
		// lost.
		db.execSQL("DROP TABLE IF EXISTS _search_histroy");
		onCreate(db);
	}
}
