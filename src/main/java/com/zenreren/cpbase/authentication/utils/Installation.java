/*
 * Produces one identifier per install and caches it in a static field after the first lookup. id()
 * first asks the TOC content provider for a stored device ID; when that gives nothing, it reads or
 * creates a UUID file on external storage. Whichever source supplies the value, insertID writes it
 * to both the TOB and TOC providers. id() is synchronized so concurrent first calls resolve and
 * store the value once.
 */
package com.zenreren.cpbase.authentication.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Installation.java
 *
 * 创建beike生成UUID
 * **/
public class Installation {
	/**
	 * Hidden file under the directory returned by ScopedStorageUtil; the path is computed once,
	 * when the class loads.
	 */
	private static final String INSTALLATION = ScopedStorageUtil.getExternalStorageDirectory()
			+ File.separator + "zenreren" + File.separator + ".INSTALLATION";
	private static String sID = null;

	/**
	 * 生成一个唯一号，保证在应用安装的生命周期中唯一
	 *
	 * @param context :上下文对象
	 **/
	public synchronized static String id(Context context) {

		// An empty or missing ID, or any exception from the query, falls through to the file path
		// below.
		if (sID == null) {
			ContentResolver contentResolver = context.getContentResolver();
			Uri deviceIdUri = Uri
					.parse("content://com.zenreren.toccontentprovider/deviceId");
			try {
				Cursor deviceIdCursor = contentResolver.query(deviceIdUri, null,
						null, null, null);
				if (deviceIdCursor.moveToNext()) {
					int columnIndex = deviceIdCursor.getColumnIndex("name");
					String deviceId = deviceIdCursor.getString(columnIndex);
					Log.e("66666", "cursor 查出来的 deviceId：" + deviceId);
					if (!TextUtils.isEmpty(deviceId)) {
						sID = deviceId;
						deviceIdCursor.close();
						// Re-inserting a value just read from the TOC provider also copies it into
						// the TOB provider.
						insertID(context);
						return sID;
					}
				}
				deviceIdCursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (sID == null) {
			File installation = new File(INSTALLATION);
			try {
				// The file is written only when absent, so its UUID stays the same across runs as
				// long as the file survives.
				if (!installation.exists())
					writeInstallationFile(installation);
				sID = readInstallationFile(installation);
				insertID(context);
			} catch (Exception e) {
				// There is no further fallback here, so any I/O failure surfaces as an unchecked
				// exception and sID stays null for the next call.
				throw new RuntimeException(e);
			}
		}
		return sID;
	}

	private static void insertID(Context context){
		// 把UUID存到TOB和TOC的内容提供者
		ContentResolver contentResolver = context.getContentResolver();
		Uri mgbDeviceIdUri = Uri.parse("content://com.zenreren.tobcontentprovider/deviceId");
		Uri tocDeviceIdUri = Uri.parse("content://com.zenreren.toccontentprovider/deviceId");

		ContentValues values = new ContentValues();
		values.put("name", sID);
		// Each insert has its own try, so a failure in the TOB provider does not prevent writing
		// to the TOC one.
		try {
			contentResolver.insert(mgbDeviceIdUri, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contentResolver.insert(tocDeviceIdUri, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String readInstallationFile(File installation)
			throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		// Decodes with the platform default charset; the file holds only the ASCII UUID text
		// written by writeInstallationFile.
		return new String(bytes);
	}

	private static void writeInstallationFile(File installation)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}
}
