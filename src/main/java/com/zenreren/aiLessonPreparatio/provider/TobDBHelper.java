/*
 * Opens or creates the SQLite file tob.db at schema version 5, with three tables: deviceId with a
 * name, userLogin with userName, pwdOrg and addressUrl, and userLoginState with an int loginState.
 * A new database gets all three tables in onCreate. An upgrade from any older version only tries
 * to create the two user tables. Each creation catches the exception raised when its table already
 * exists, so an upgrade adds only the missing tables and never alters or drops one.
 */
package com.zenreren.aiLessonPreparatio.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TobDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tob.db";
    /**
     * Raising this number makes existing installs run onUpgrade on their next open.
     */
    private static final int DATABASE_VERSION = 5;

    public static final String TABLE_NAME = "deviceId";
    public static final String TABLE_USER_NAME = "userLogin";
    public static final String TABLE_LOGIN_STATE_NAME = "userLoginState";

    public TobDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)";
        db.execSQL(sql);
        addUserTable(db);
        addUserLoginState(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            addUserTable(db);
            addUserLoginState(db);

        }

    }

    // 创建存储用户数据 表
    private void addUserTable(SQLiteDatabase db) {
        // Uses CREATE TABLE without IF NOT EXISTS, so on an upgrade where the table exists it
        // throws, and the catch turns that into a logged stack trace.
        try {
            String sql = "CREATE TABLE " + TABLE_USER_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, userName TEXT,pwdOrg TEXT,addressUrl TEXT)";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建存储用户是否登录
    private void addUserLoginState(SQLiteDatabase db) {
        try {
            String sql = "CREATE TABLE " + TABLE_LOGIN_STATE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, loginState int)";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
