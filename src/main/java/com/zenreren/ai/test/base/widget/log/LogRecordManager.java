/*
 * Stores LogData records as rows of one SQLite table through a private SQLiteOpenHelper. saveLog
 * inserts one row; queryLog reads every row back in the order saved; deleteLog removes all rows.
 * The helper creates the table the first time the database is opened.
 */
package com.zenreren.ai.test.base.widget.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenreren.ai.test.base.widget.log.bean.LogData;

import java.util.ArrayList;

/**
 * Keeps log records in a small database until they are uploaded (queryLog), then clears them
 * (deleteLog).
 */
public class LogRecordManager {

    private static final String TABLE = "log_record";

    private final Helper mHelper;

    public LogRecordManager(Context context) {
        // The application context keeps the helper from holding on to an activity.
        mHelper = new Helper(context.getApplicationContext());
    }

    public void saveLog(LogData data) {
        ContentValues values = new ContentValues();
        values.put("type", data.getType());
        values.put("time", data.getTime());
        values.put("content", data.getContent());
        mHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    public ArrayList<LogData> queryLog() {
        ArrayList<LogData> list = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE,
                new String[]{"type", "time", "content"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                list.add(new LogData(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public void deleteLog() {
        // A null where clause removes every row.
        mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Database file "ai_exam_log.db" at version 1; onCreate runs only when the file does
            // not exist yet.
            super(context, "ai_exam_log.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, time TEXT, content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
