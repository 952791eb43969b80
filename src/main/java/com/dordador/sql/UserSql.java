/*
 * Creates and upgrades the app's SQLite schema: four tables for account logins, profile details
 * and two kinds of saved error records. Every column is text except the autoincrement id.
 */
package com.dordador.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserSql extends SQLiteOpenHelper{

	public UserSql(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table Userid(_id integer primary key autoincrement,name text,name2 text,password text,tel text,rand_code text,ID text)");
		db.execSQL("create table User(_id integer primary key autoincrement,realname text,birthday text,weixin text,qq text,email text,userid text,rand_code text)");
		db.execSQL("create table Error1(_id integer primary key autoincrement,ti text,xuan1 text,xuan2 text,daan text,grade text,unit text,types text)");
		db.execSQL("create table Error2(_id integer primary key autoincrement,audio_src text,audio_sic_man text,title_true text,select_val text,grade text,unit text,types text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		boolean hasSex = false;
		Cursor c = db.rawQuery("PRAGMA table_info(Userid)", null);
		try {
			while (c.moveToNext()) {
				if ("sex".equalsIgnoreCase(c.getString(c.getColumnIndex("name")))) {
					hasSex = true;
				}
			}
		} finally {
			c.close();
		}
		// Adding the column only when it is absent keeps the upgrade from failing with a duplicate
		// column if the table already has sex.
		if (!hasSex) {
			db.execSQL("alter table Userid add sex text");
		}
	}
	
}
