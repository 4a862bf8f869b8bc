/*
 * Serves three SQLite tables from TobDBHelper through a content provider. Each URI is the provider
 * authority followed by a table name. onCreate opens one writable database, keeps it for the
 * provider's lifetime and empties the deviceId table, so those rows last only until the provider
 * is next created. query, insert and update map the URI to a table through getTableName and pass
 * everything else straight to SQLiteDatabase; only insert notifies observers. delete removes no
 * rows: on the login-state URI it posts a LoginOutEvent to the default EventBus, and it always
 * returns 0.
 */
package com.zenreren.aiLessonPreparatio.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenreren.toBlibrary.entity.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

public class TobContentProvider extends ContentProvider {
    //主机名， 用于区分其它程序的Content provider
    public static final String AUTOHORITY = "com.zenreren.tobcontentprovider";

    //按照请求的URI匹配相应的数据表
    private static final UriMatcher mMatcher;


    private TobDBHelper dbHelper = null;

    /**
     * Opened once in onCreate and shared by every operation below; nothing here closes it.
     */
    private SQLiteDatabase db = null;


    static {
        // With NO_MATCH, an unknown URI matches -1, and getTableName turns that into a null table;
        // codes 1 to 3 must stay in step with its switch.
        mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mMatcher.addURI(AUTOHORITY, TobDBHelper.TABLE_NAME, 1);
        mMatcher.addURI(AUTOHORITY, TobDBHelper.TABLE_USER_NAME, 2);
        mMatcher.addURI(AUTOHORITY, TobDBHelper.TABLE_LOGIN_STATE_NAME, 3);

    }

    @Override
    public boolean onCreate() {
        dbHelper = new TobDBHelper(getContext());
        db = dbHelper.getWritableDatabase();

        // Runs on each provider creation, so deviceId starts empty every time the provider process
        // comes up.
        db.execSQL("delete from " + TobDBHelper.TABLE_NAME + "");
        return true;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        String table = getTableName(uri);

        // An unmatched URI passes a null table; no groupBy, having or limit is applied, and s1 is
        // the sort order.
        return db.query(table, strings, s, strings1, null, null, s1, null);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        String table = getTableName(uri);
        // The new row id is discarded, and the caller gets back the same URI it passed rather than
        // one for the new row.
        db.insert(table, null, contentValues);
        //notifyChange
        getContext().getContentResolver().notifyChange(uri, null);

        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] strings) {
        // Only the login-state URI has any effect; the selection and its arguments are ignored.
        if (TextUtils.equals(getTableName(uri), TobDBHelper.TABLE_LOGIN_STATE_NAME)) {
            EventBus.getDefault().post(new LoginOutEvent());
        }


        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] strings) {
        String table = getTableName(uri);
        Log.e("66666", "cursor 执行了update ->table：" + table);
        // Returns the row count reported by SQLiteDatabase, so an unmatched URI reaches update
        // with a null table.
        return db.update(table, contentValues, selection, strings);

    }


    /**
     * Maps the match codes registered in the static block to table names, for example a URI ending
     * in userLogin gives code 2 and table userLogin.
     */
    private String getTableName(Uri uri) {
        String table = null;
        switch (mMatcher.match(uri)) {
            case 1:
                table = TobDBHelper.TABLE_NAME;
                break;
            case 2:
                table = TobDBHelper.TABLE_USER_NAME;
                break;
            case 3:
                table = TobDBHelper.TABLE_LOGIN_STATE_NAME;
                break;
            default:
                break;
        }
        return table;
    }

}
