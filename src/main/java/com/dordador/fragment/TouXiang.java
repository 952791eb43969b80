package com.dordador.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.sql.UserSql;

/**
 * 头像: the header strip of the account screens, the avatar and the name of the current login (the
 * last Userid row); "未登录" when there is none.
 */
public class TouXiang extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.touxiang_fragment, container, false);
		TextView tv_name = (TextView) view.findViewById(R.id.textview_touxiang_name);
		SQLiteDatabase database = new UserSql(getActivity(), "User.db", null, 1).getWritableDatabase();
		Cursor cursor = database.rawQuery("select * from Userid", null);
		String name = "未登录";
		if (cursor.moveToLast()) {
			String name2 = cursor.getString(cursor.getColumnIndex("name2"));
			name = name2 != null && !name2.equals("") ? name2 : cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		database.close();
		tv_name.setText(name);
		return view;
	}
}
