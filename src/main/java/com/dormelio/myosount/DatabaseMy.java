/*
 * Supplies quiz rows from a SQLite file shipped in the app's assets. On first start the asset is
 * copied into the app's databases directory, and the helper then opens that copy under the same
 * name. getquestion reads up to three rows by id and maps each row into a get object.
 */
package com.dormelio.myosount;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DatabaseMy extends SQLiteOpenHelper {
	private static String DB_PATH = "/data/data/com.dormelio.myosount/databases/";
	Context con;
	SQLiteDatabase dbase;

	public DatabaseMy(Context context) {
		super(context, "qes.db", null, 1);
		con = context;
	}

	public void replace_database_formassert() {
		copyDataBase();
	}

	// Copies the bundled database only when the databases directory does not exist yet
	private void copyDataBase() {
		File dir = new File(DB_PATH);
		if (!dir.exists()) {
			dir.mkdir();
			try {
				Copyassertdatabase_to_rom();
			} catch (IOException e) {
				e.printStackTrace();
				// Leave no partial copy, so the next start copies again
				new File(DB_PATH + "qes.db").delete();
				dir.delete();
			}
		}

	}

	private void Copyassertdatabase_to_rom() throws IOException {
		InputStream input = con.getAssets().open("qes.db");
		String outFileName = DB_PATH + "qes.db";
		FileOutputStream output = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read reports no more data.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();

	}

	/**
	 * Left empty because the qes table comes only from the copied file, so a database created here
	 * would have no tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<get> getquestion(int a, int b, int c) {
		ArrayList<get> list = new ArrayList<get>();
		dbase = getReadableDatabase();
		// Matches up to three ids, and each matching row comes back once; for example, ids 5, 5, 7
		// can give at most two rows.
		String query = "SELECT * FROM qes Where id='" + a + "'OR id='" + b + "' OR id='" + c + "' ";
		Cursor cur = dbase.rawQuery(query, null);
		if (cur.moveToFirst()) {
			do {
				get r = new get();
				// Columns are read by position, 0 through 5, so the table's column order must
				// match these six setters.
				r.setNo(cur.getString(0));
				r.setQes(cur.getString(1));
				r.setOne(cur.getString(2));
				r.setTwo(cur.getString(3));
				r.setThree(cur.getString(4));
				r.setFour(cur.getString(5));
				list.add(r);
			} while (cur.moveToNext());
		}
		cur.close();
		// Because the database is closed here, each call reopens it through getReadableDatabase.
		dbase.close();
		return list;

	}
}
