/*
 * Writes one row to each of the provider's userLogin, userLoginState and deviceId paths through
 * the application's ContentResolver, then queries each path and checks the stored columns. The
 * userLogin update sits between that path's insert and its query, so the read-back shows the
 * changed password next to the unchanged user name on the same first row.
 */
package com.zenreren.aiLessonPreparatio.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The provider's three paths, reached through the ContentResolver as their callers reach them. */
@RunWith(RobolectricTestRunner.class)
public class TobContentProviderTest {
    /**
     * Authority prefix; each path name is appended to it to build the Uri the provider matches on.
     */
    private static final String BASE = "content://com.zenreren.tobcontentprovider/";

    @Test
    public void pathsStoreAndAnswer() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        ContentValues user = new ContentValues();
        user.put("userName", "t0001");
        user.put("pwdOrg", "Teach1234");
        user.put("addressUrl", "http://127.0.0.1:8790/");
        resolver.insert(Uri.parse(BASE + "userLogin"), user);
        ContentValues changed = new ContentValues();
        changed.put("pwdOrg", "New12345");
        // No selection is given, and the test expects exactly one changed row, the one inserted
        // just above.
        assertEquals(1, resolver.update(Uri.parse(BASE + "userLogin"), changed, null, null));

        ContentValues state = new ContentValues();
        state.put("loginState", 1);
        resolver.insert(Uri.parse(BASE + "userLoginState"), state);

        ContentValues device = new ContentValues();
        device.put("name", "device-1");
        resolver.insert(Uri.parse(BASE + "deviceId"), device);

        // Only the first row of each cursor is read, so these checks hold as long as the inserted
        // row comes first; try-with-resources closes each cursor.
        try (Cursor c = resolver.query(Uri.parse(BASE + "userLogin"), null, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals("t0001", c.getString(c.getColumnIndex("userName")));
            assertEquals("New12345", c.getString(c.getColumnIndex("pwdOrg")));
        }
        try (Cursor c = resolver.query(Uri.parse(BASE + "userLoginState"), null, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals(1, c.getInt(c.getColumnIndex("loginState")));
        }
        try (Cursor c = resolver.query(Uri.parse(BASE + "deviceId"), null, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals("device-1", c.getString(c.getColumnIndex("name")));
        }
    }
}
