/*
 * Stores the logged-in user in SQLite through an SQLiteOpenHelper that creates the user table when
 * the database is first created. save replaces any earlier row, and getOne reads the first row
 * back or returns null when there is none.
 */
package com.us.shipin.actv.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selnelia.cms.Constant;
import com.us.shipin.actv.bean.UserBean;

/** Keeps the logged-in user, one at most, in table Constant.TABLE_USER. */
public class UserDBManager {

	private SQLiteOpenHelper helper;

	public UserDBManager(Context context) {
		helper = new SQLiteOpenHelper(context, Constant.DB_NAME, null, Constant.DB_VERSION) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + Constant.TABLE_USER + " (username TEXT, token TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public UserBean getOne() {
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"SELECT username, token FROM " + Constant.TABLE_USER, null);
		UserBean bean = null;
		if (cursor.moveToFirst()) {
			bean = new UserBean();
			bean.setUsername(cursor.getString(0));
			bean.setToken(cursor.getString(1));
		}
		cursor.close();
		// The helper is closed after each call; the next getReadableDatabase or
		// getWritableDatabase reopens it, so one manager can be used again.
		helper.close();
		return bean;
	}

	public void save(UserBean bean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Deleting every row first keeps at most one user in the table.
		db.delete(Constant.TABLE_USER, null, null);
		// Values are bound rather than spliced into the SQL, so a null name or token is stored as
		// SQL NULL.
		db.execSQL("INSERT INTO " + Constant.TABLE_USER + " (username, token) VALUES (?, ?)",
				new Object[] { bean.getUsername(), bean.getToken() });
		helper.close();
	}
}
