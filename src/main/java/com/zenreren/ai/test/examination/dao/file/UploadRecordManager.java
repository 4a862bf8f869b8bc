/*
 * Keeps upload records in one SQLite table, opened through a private SQLiteOpenHelper. get looks
 * records up by answering and item, and delete removes them by row id. get builds a new
 * UploadRecord from each row and copies the generated _id into its id, which delete later uses as
 * its only key.
 */
package com.zenreren.ai.test.examination.dao.file;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenreren.ai.test.examination.bean.UploadRecord;

import java.util.ArrayList;

/**
 * The photo and recording answers kept on the device, per answering and item.
 */
public class UploadRecordManager {

    private static final String TABLE = "upload_record";

    private final Helper mHelper;

    public UploadRecordManager(Context context) {
        // The application context keeps the helper from holding an activity alive.
        mHelper = new Helper(context.getApplicationContext());
    }

    /** The records of one item of one answering, in the order they were kept. */
    public ArrayList<UploadRecord> get(String uniqueId, int questionIndex) {
        ArrayList<UploadRecord> list = new ArrayList<>();
        // The getters below read the columns by position, so this array's order must match the
        // indexes 0 to 7 used in the loop.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE,
                new String[]{"_id", "uniqueId", "questionIndex", "answerType", "paragraphIndex",
                        "fileIndex", "localPath", "remotePath"},
                "uniqueId = ? AND questionIndex = ?",
                new String[]{String.valueOf(uniqueId), String.valueOf(questionIndex)},
                null, null, "_id")) {
            while (cursor.moveToNext()) {
                UploadRecord record = new UploadRecord();
                record.setId(cursor.getLong(0));
                record.setUniqueId(cursor.getString(1));
                record.setQuestionIndex(cursor.getInt(2));
                record.setAnswerType(cursor.getInt(3));
                record.setParagraphIndex(cursor.getInt(4));
                record.setFileIndex(cursor.getInt(5));
                record.setLocalPath(cursor.getString(6));
                record.setRemotePath(cursor.getString(7));
                list.add(record);
            }
        }
        // The list is empty, never null, when nothing matches.
        return list;
    }

    public void delete(UploadRecord record) {
        // Only the id is used; a record never read from the table has id 0, which AUTOINCREMENT
        // never assigns, so nothing is deleted for it.
        mHelper.getWritableDatabase().delete(TABLE, "_id = ?",
                new String[]{String.valueOf(record.getId())});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 of ai_exam_upload.db. Raising the version calls onUpgrade, which does
            // nothing, so a schema change needs code there.
            super(context, "ai_exam_upload.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " uniqueId TEXT, questionIndex INTEGER, answerType INTEGER,"
                    + " paragraphIndex INTEGER, fileIndex INTEGER, localPath TEXT, remotePath TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
