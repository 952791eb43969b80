/*
 * Reads, adds and deletes rows of the _search_histroy table through the database supplied by
 * BaseDao. Listing runs a select, adds a LIMIT clause unless the sentinel page (0, 0) is asked
 * for, and maps each row to a SearchHistroyBean with fetch. Saving first loads every row and
 * inserts only when no stored row has the same name. Deletes either remove rows by name or clear
 * the table.
 */
package com.torvebex.dordador.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvebex.dordador.bean.SearchHistroyBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistroyDao extends BaseDao {
	/**
	 * Both fields stay 0 and act as a sentinel: a call with fromNum 0 and limit 0 skips the LIMIT
	 * clause and returns every row.
	 */
	private int PAGEINDEX = 0;
	private int PAGESIZE = 0;

	public SearchHistroyDao(Context context) {
		super(context);
	}

	public List<SearchHistroyBean> getSearchHistroyList(int fromNum, int limit) {
		StringBuffer sql = new StringBuffer(255);
		sql.append("select * from _search_histroy where 1=1 ");
		if (PAGEINDEX != fromNum || PAGESIZE != limit) {
			// fromNum is a 1-based page number: fromNum 2 and limit 10 give "limit 10 , 10", which
			// is rows 11 to 20.
			sql.append(" limit " + String.valueOf((fromNum - 1) * (limit)) + " , " + limit);
		}
		SQLiteDatabase db = getReadableDatabase();
		List<SearchHistroyBean> searchHistroyList = new ArrayList<SearchHistroyBean>();
		Cursor cur = db.rawQuery(sql.toString(), null);
		// The cursor is closed only after the loop ends, so every row is read first.
		while (cur.moveToNext()) {
			SearchHistroyBean searchHistroyBean = fetch(cur);
			searchHistroyList.add(searchHistroyBean);
		}
		cur.close();
		return searchHistroyList;
	}

	/**
	 * Copies id, name and type from the current row, skipping any column the query did not return,
	 * so the bean keeps its default for that field.
	 */
	private SearchHistroyBean fetch(Cursor cursor) {
		SearchHistroyBean searchHistroyBean = new SearchHistroyBean();
		if (cursor.getColumnIndex("id") != -1) {
			searchHistroyBean.setId(cursor.getString(cursor.getColumnIndex("id")));
		}
		if (cursor.getColumnIndex("name") != -1) {
			searchHistroyBean.setName(cursor.getString(cursor.getColumnIndex("name")));
		}
		if (cursor.getColumnIndex("type") != -1) {
			searchHistroyBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
		}
		return searchHistroyBean;
	}

	public void saveSearchHistroy(SearchHistroyBean searchHistroyBean) {
		SQLiteDatabase db = getReadableDatabase();
		boolean isSave = false;
		// The sentinel (0, 0) loads the whole table without LIMIT, so the duplicate check covers
		// every stored entry.
		List<SearchHistroyBean> list = getSearchHistroyList(0, 0);
		for (SearchHistroyBean histroyBean : list) {
			// Duplicates are found by exact, case-sensitive name equality; id and type play no
			// part.
			if (histroyBean.getName().equals(searchHistroyBean.getName()))
				isSave = true;
		}
		if (!isSave) {
			String sql = "replace into _search_histroy (id,name,type) values(?,?,?)";
			// The three values are passed as bound arguments, not joined into the SQL text.
			db.execSQL(
					sql,
					new Object[] { searchHistroyBean.getId(), searchHistroyBean.getName(),
							searchHistroyBean.getType() });
		}

	}


	/**
	 * Removes every row whose name exactly equals searchName.
	 */
	public void delectBufLocationByName(String searchName) {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.delete("_search_histroy", "name=?", new String[] { searchName });
	}

	/**
	 * A null where clause makes delete remove every row in the table.
	 */
	public void decectAllHistroy() {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.delete("_search_histroy", null, null);
	}

}
