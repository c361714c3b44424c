// Stand-in for the SQLite library of the BASIC-to-Android runtime (outside code, not served by any
// registry here): android.database.sqlite.SQLiteDatabase and a cursor wrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String name, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
		if (createIfNecessary)
			flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(new File(dir, name).getPath(), null, flags);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	/** The list's items are bound to the statement's "?" in order. */
	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public long GetLong(String column) {
			return getObject().getLong(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
